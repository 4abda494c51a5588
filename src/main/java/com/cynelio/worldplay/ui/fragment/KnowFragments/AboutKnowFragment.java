/*
 * Tab page that shows the person's introduction, read from the open KnoeLedgePersonActivity_new
 * instance when the view is built.
 */
package com.cynelio.worldplay.ui.fragment.KnowFragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.ui.BaseFragment;
import com.cynelio.worldplay.ui.activity.KnoeLedgePersonActivity_new;

/**
 * 关于Ta：知行客的详细介绍
 */
public class AboutKnowFragment extends BaseFragment {

    /**
     * @param position 标签页位置（这一页只显示介绍，不用它）
     */
    public static Fragment newInstance(int position) {
        // No arguments are stored, so every position yields the same page.
        return new AboutKnowFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_about_know, container, false);
        TextView tvDesc = (TextView) v.findViewById(R.id.tv_desc_pserson);
        // 页面在个人信息返回后才创建，此时介绍已取到
        tvDesc.setText(KnoeLedgePersonActivity_new.activity.getDesc());
        return v;
    }
}

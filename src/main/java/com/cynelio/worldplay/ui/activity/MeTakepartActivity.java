/*
 * Shows two tabs of rewarded content in a pager with a tab strip, under a top bar whose back
 * button closes the screen. findViews binds the views and builds the two fragments. It hands them,
 * with their titles, to a BaseViewPagerAdapter and attaches the pager to the tab strip. getData
 * and showContent do nothing.
 */
package com.cynelio.worldplay.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.adapter.BaseViewPagerAdapter;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.ui.fragment.fragment_belong_to_me.MeTakePartFootFragment;
import com.cynelio.worldplay.ui.fragment.fragment_belong_to_me.MeTakePartWishFragment;
import com.cynelio.worldplay.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class MeTakepartActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopar;
    @Bind(R.id.tv_title_topbar)
    TextView tvTitleTopbar;
    @Bind(R.id.tv_confirm_topbar)
    TextView tvConfirmTopbar;
    @Bind(R.id.pts_base)
    PagerSlidingTabStrip ptsTab;
    @Bind(R.id.vp_base)
    ViewPager viewPager;
    private MeTakePartWishFragment meTakePartWishFragment;
    private MeTakePartFootFragment meTakePartFootFragment;
    /**
     * Holds the pages in tab order. The order of the adds below matches the order of the titles in
     * titleDes, with the wish fragment first.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] titleDes = new String[]{"我打赏的随心发","我打赏的游记"};

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_belong_to_me);
    }

    @Override
    public void findViews() {
        // Binding has to come first, because every bound field used below is null until
        // ButterKnife fills it from the inflated layout.
        ButterKnife.bind(this);
        tvConfirmTopbar.setVisibility(View.INVISIBLE);
        tvTitleTopbar.setText("我打赏的");
        tvBackTopar.setOnClickListener(this);
        meTakePartWishFragment = new MeTakePartWishFragment();
        meTakePartFootFragment = new MeTakePartFootFragment();
        fragments.add(meTakePartWishFragment);
        fragments.add(meTakePartFootFragment);
        BaseViewPagerAdapter pagerAdapter = new BaseViewPagerAdapter(getSupportFragmentManager(), fragments, titleDes);
        viewPager.setAdapter(pagerAdapter);
        ptsTab.setViewPager(viewPager);
    }

    @Override
    public void getData() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void onClick(View v) {
            // Only the back button registers this listener, so any click here closes the activity.
            finish();
    }
}

/*
 * Shows the users who followed the current user, building each row in code rather than from a
 * layout. The list is replaced through setAttentionListAdapter, and getView reuses rows through
 * the ViewHolder kept in each row's tag.
 */
package com.cynelio.worldplay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.Attention;
import com.cynelio.worldplay.utils.ScreenUtils;
import com.cynelio.worldplay.view.CircleImageView.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 谁关注的我：头像、昵称、关注时间
 */
public class AttentionListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Starts as an empty list, so getCount is 0 before any data arrives.
     */
    private List<Attention.DataEntity> data = new ArrayList<>();

    public AttentionListAdapter(Context context) {
        this.mContext = context;
    }

    public void setAttentionListAdapter(List<Attention.DataEntity> data) {
        // A null list is ignored and the old one kept. This method does not call
        // notifyDataSetChanged, so the caller must.
        if (data != null) {
            this.data = data;
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LinearLayout row = new LinearLayout(mContext);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // 10 dp of padding on every side, converted to pixels. The same value is the gap
            // between the avatar and the text column.
            int padding = ScreenUtils.dp2px(10);
            row.setPadding(padding, padding, padding, padding);
            viewHolder.iv_head = new CircleImageView(mContext);
            viewHolder.iv_head.setImageResource(R.drawable.iv_default_head);
            // The avatar is a fixed 40 by 40 dp circle, which gives fit() a known size to scale
            // the image to.
            row.addView(viewHolder.iv_head, new LinearLayout.LayoutParams(ScreenUtils.dp2px(40), ScreenUtils.dp2px(40)));
            LinearLayout texts = new LinearLayout(mContext);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(padding, 0, 0, 0);
            viewHolder.tv_name = new TextView(mContext);
            viewHolder.tv_name.setTextColor(Color.BLACK);
            viewHolder.tv_time = new TextView(mContext);
            viewHolder.tv_time.setTextColor(Color.GRAY);
            texts.addView(viewHolder.tv_name);
            texts.addView(viewHolder.tv_time);
            row.addView(texts);
            convertView = row;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Attention.DataEntity item = data.get(position);
        viewHolder.tv_name.setText(item.getMembersNickName());
        viewHolder.tv_time.setText(item.getCreateTime());
        // The empty branch cancels any load still pending for a recycled row. Otherwise an older
        // user's picture could arrive later and replace the default head.
        if (!TextUtils.isEmpty(item.getMembersImage())) {
            Picasso.with(mContext).load(item.getMembersImage()).fit().placeholder(R.drawable.iv_default_head).into(viewHolder.iv_head);
        } else {
            Picasso.with(mContext).cancelRequest(viewHolder.iv_head);
            viewHolder.iv_head.setImageResource(R.drawable.iv_default_head);
        }
        return convertView;
    }

    static class ViewHolder {
        CircleImageView iv_head;
        TextView tv_name;
        TextView tv_time;
    }
}

/*
 * Binds the user's saved drafts to a grid, reusing views through a ViewHolder stored in each
 * view's tag. The list passed to the constructor is kept as is, so the grid shows whatever that
 * list holds when it is next drawn.
 */
package com.cynelio.worldplay.adapter.adapter_belong_to_me;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynelio.greendao.FootCache;
import com.cynelio.worldplay.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

/**
 * 草稿箱: one row per saved draft, with its cover (a local file), title and the first picture's text.
 */
public class MyDraftsBoxAdapter extends BaseAdapter {

    private Context mContext;
    private List<FootCache> list;

    public MyDraftsBoxAdapter(Context context, List<FootCache> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid.
        return list == null ? 0 : list.size();
    }

    @Override
    public FootCache getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_gridview, null);
            viewHolder = new ViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.start_foot_des);
            viewHolder.desc = (TextView) convertView.findViewById(R.id.start_foot_time);
            viewHolder.cover = (ImageView) convertView.findViewById(R.id.start_foot_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        FootCache footCache = list.get(position);
        // Drafts without a title show 无标题.
        viewHolder.title.setText(TextUtils.isEmpty(footCache.getTitle()) ? "无标题" : footCache.getTitle());
        viewHolder.desc.setText(footCache.getDesc());
        // 封面是本地裁剪后的图片
        if (!TextUtils.isEmpty(footCache.getImg())) {
            // resize then centerCrop scales the file to fill 400 by 240 pixels and cuts off the
            // excess, so every cover has the same 5:3 shape.
            Picasso.with(mContext).load(new File(footCache.getImg())).placeholder(R.drawable.iv_deafult_home).resize(400, 240).centerCrop().into(viewHolder.cover);
        } else {
            // Cancels any load still pending for a recycled cell, so an older draft's cover cannot
            // replace the default image.
            Picasso.with(mContext).cancelRequest(viewHolder.cover);
            viewHolder.cover.setImageResource(R.drawable.iv_deafult_home);
        }
        return convertView;
    }

    class ViewHolder {
        public TextView title;
        public TextView desc;
        public ImageView cover;
    }
}

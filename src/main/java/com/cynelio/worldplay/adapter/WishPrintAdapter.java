/*
 * Shows the image URLs of a post as a three-column grid; tapping any image opens BigImageActivity
 * at that image. setImage replaces the list without refreshing, so the caller must call
 * notifyDataSetChanged.
 */
package com.cynelio.worldplay.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.ui.activity.BigImageActivity;
import com.cynelio.worldplay.utils.ScreenUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * 随心发详情的图片九宫格：封面在前，点击打开大图
 */
public class WishPrintAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<String> images = new ArrayList<String>();

    public WishPrintAdapter(Context context) {
        this.mContext = context;
    }

    public void setImage(ArrayList<String> images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            // 三列的正方形格子
            int size = ScreenUtils.getScreenW() / 3;
            imageView = new ImageView(mContext);
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        Picasso.with(mContext).load(images.get(position)).placeholder(R.drawable.iv_deafult_home).fit().centerCrop().into(imageView);
        // A new listener is set on every bind because the captured position changes when a tile is
        // recycled. The whole list goes with the intent so the large-image page can move between
        // images.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BigImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("Images", images);
                bundle.putInt("position", position);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        return imageView;
    }
}

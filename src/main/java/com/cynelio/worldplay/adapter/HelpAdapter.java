/*
 * Shows the chosen photo paths of a help request as square tiles, one per list entry, including
 * the empty add entry. The adapter keeps the caller's list as given, so changes the caller makes
 * appear once the grid is refreshed.
 */
package com.cynelio.worldplay.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.activity.PhotoWallActivity;
import com.cynelio.worldplay.utils.ScreenUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * 求助的照片格子：每张选好的照片一格；空路径是"添加图片"，点它去选图，选好的照片回到 HelpActivity
 */
public class HelpAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<String> imagePathList;

    public HelpAdapter(Context context, ArrayList<String> imagePathList) {
        this.mContext = context;
        this.imagePathList = imagePathList;
    }

    @Override
    public int getCount() {
        return imagePathList.size();
    }

    @Override
    public Object getItem(int position) {
        return imagePathList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            // 与 HelpActivity 的格子一样宽：屏幕宽减去边距的五分之一
            int size = (ScreenUtils.getScreenW() - ScreenUtils.dp2px(24)) / 5;
            imageView = new ImageView(mContext);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        String path = imagePathList.get(position);
        if (path.equals("")) {
            imageView.setImageResource(R.drawable.iv_add);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // PhotoWallActivity is opened without a Setting extra, so it allows up to four
                    // pictures and sends their paths back to HelpActivity.
                    mContext.startActivity(new Intent(mContext, PhotoWallActivity.class));
                }
            });
        } else {
            Picasso.with(mContext).load(new File(path)).placeholder(R.drawable.iv_deafult_wish).fit().centerCrop()
                    .into(imageView);
            // Clearing the listener matters because a recycled tile may have been the add tile and
            // would otherwise still open the picker.
            imageView.setOnClickListener(null);
        }
        return imageView;
    }
}

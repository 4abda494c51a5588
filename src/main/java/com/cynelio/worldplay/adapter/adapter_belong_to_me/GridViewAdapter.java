/*
 * Shows entries of a MeStart list in a grid, each cell giving a creation time, a description and
 * an image loaded with Picasso. setListData supplies both the context and the list, and the
 * adapter reports no cells until it is called, so getView never runs without a context.
 */
package com.cynelio.worldplay.adapter.adapter_belong_to_me;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.MeStart;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<MeStart.DataEntity.ListEntity> list;

    /**
     * Keeps the caller's list itself rather than a copy; passing null empties the grid.
     */
    public void setListData(List<MeStart.DataEntity.ListEntity> list, Context context) {
        this.mContext = context;
        this.list = list;

    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public MeStart.DataEntity.ListEntity getItem(int position) {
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
            // The three lookups run once per inflated cell; recycled cells take them back from the
            // tag.
            convertView = View.inflate(mContext, R.layout.adapter_gridview, null);
            viewHolder = new ViewHolder();
            viewHolder.footDes = (TextView) convertView.findViewById(R.id.start_foot_des);
            viewHolder.footTime = (TextView) convertView.findViewById(R.id.start_foot_time);
            viewHolder.footImg = (ImageView) convertView.findViewById(R.id.start_foot_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Time and description are written on every call so a recycled cell does not keep the text
        // of its previous entry.
        MeStart.DataEntity.ListEntity listEntity = list.get(position);

        String time = listEntity.getCreateTime();
        String footDes = listEntity.getCrowdfundDesc();
        String footImg = listEntity.getCrowdfundPath();


        viewHolder.footTime.setText(time);
        viewHolder.footDes.setText(footDes);
        // A null or empty path skips the load and shows the default image.
        if (!TextUtils.isEmpty(footImg)) {
            Picasso.with(mContext).load(footImg).placeholder(R.drawable.iv_deafult_wish).resize(400, 240).centerCrop().into(viewHolder.footImg);
        } else {
            // Cancelling stops a load started for the cell's earlier entry from landing over the
            // default image.
            Picasso.with(mContext).cancelRequest(viewHolder.footImg);
            viewHolder.footImg.setImageResource(R.drawable.iv_deafult_wish);
        }

        return convertView;
    }

    class ViewHolder {
        public TextView footTime;
        public TextView footDes;
        public ImageView footImg;
    }
}

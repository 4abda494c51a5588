/*
 * Shows MeStart.DataEntity.ListEntity entries, each row with a picture, a description and a
 * creation time. setData takes the list out of a MeStart response and loadMoreData appends a later
 * page to it. deleteWish drops one entry and refreshes. Both loadMoreData and deleteWish need
 * setData to have run, since the list is null before it.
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

public class MeStartWishAdapter extends BaseAdapter {
    private final Context mContext;
    private List<MeStart.DataEntity.ListEntity> dataEntity;

    public MeStartWishAdapter(Context context) {
        this.mContext = context;

    }

    public void setData(MeStart data) {
        dataEntity = data.getData().getList();
    }

    /**
     * Does not refresh anything itself, so the caller must call notifyDataSetChanged after
     * appending.
     */
    public void loadMoreData(MeStart meStartWish) {
        List<MeStart.DataEntity.ListEntity> morelist = meStartWish.getData().getList();
        for (int i = 0; i < morelist.size(); i++) {
            dataEntity.add(morelist.get(i));
        }
    }

    /**
     * The argument is one greater than the list index: deleteWish(3) removes the entry at index 2.
     * A value of 0, or one above the list size, throws.
     */
    public void deleteWish(int position) {
        dataEntity.remove(position-1);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataEntity != null ? dataEntity.size() : 0;
    }

    @Override
    public MeStart.DataEntity.ListEntity getItem(int position) {
        // Throws if setData has not run, since the list is still null.
        return dataEntity.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_mestart_wish, null);
        }
        ViewHolder holder = ViewHolder.getHolder(convertView);

        MeStart.DataEntity.ListEntity entity = dataEntity.get(position);
        holder.tv_wishDes.setText(entity.getCrowdfundDesc());
        String crowdfundPath = entity.getCrowdfundPath();
        // A null or empty path first cancels any pending load on the recycled image view, then
        // shows the default picture, so an earlier row's image cannot arrive late.
        if (!TextUtils.isEmpty(crowdfundPath)) {
            Picasso.with(mContext).load(crowdfundPath).placeholder(R.drawable.iv_deafult_wish).resize(400, 400).centerCrop().into(holder.imageView);
        } else {
            Picasso.with(mContext).cancelRequest(holder.imageView);
            holder.imageView.setImageResource(R.drawable.iv_deafult_wish);
        }
        holder.tv_time.setText(entity.getCreateTime());
        return convertView;
    }

    static class ViewHolder {
        ImageView imageView;
        TextView tv_wishDes;
        TextView tv_time;

        /**
         * Lookups happen once per row view, because getHolder stores the result in the view's tag
         * for reuse.
         */
        public ViewHolder(View convertView) {
            imageView = (ImageView) convertView.findViewById(R.id.iv_start_img);
            tv_wishDes = (TextView) convertView.findViewById(R.id.tv_start_des);
            tv_time = (TextView) convertView.findViewById(R.id.tv_start_time);
        }

        public static ViewHolder getHolder(View convertView) {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            if (holder == null) {
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            return holder;
        }
    }
}

/*
 * Lists MeAttention entries as rows with the member's avatar, name and time, a cover image and an
 * optional description. setData takes the first page and keeps its list, and loadMoreData appends
 * later pages to that list, so it must follow setData. Each row gets its ViewHolder through
 * getHolder, which builds it and stores it in the view's tag on first use, and getView then
 * refreshes the row's views from the entry at that position.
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
import com.cynelio.worldplay.model.MeAttention;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MeAttentionFootaAdapter extends BaseAdapter {

    private MeAttention.DataEntity dataEntity;
    private Context mContext;
    private List<MeAttention.DataEntity.ListEntity> footList;

    public MeAttentionFootaAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(MeAttention.DataEntity dataEntity) {
        this.dataEntity = dataEntity;
        this.footList = dataEntity.getList();
    }

    public void loadMoreData(MeAttention.DataEntity dataEntity) {
        List<MeAttention.DataEntity.ListEntity> morelist = dataEntity.getList();
        for (int i = 0; i < morelist.size(); i++) {
            footList.add(morelist.get(i));

        }
    }

    @Override
    public int getCount() {
        // No rows until setData has run.
        return footList != null ? footList.size() : 0;
    }

    @Override
    public MeAttention.DataEntity.ListEntity getItem(int position) {
        return footList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_meattention_foot, null);
        }
        // Works for both fresh and recycled views: a new view has no tag yet, so getHolder creates
        // and stores the holder.
        holder = ViewHolder.getHolder(convertView);
        //设置数据
        MeAttention.DataEntity.ListEntity entity = footList.get(position);
        String userImg = entity.getMembersImage();
        String crowdfundPath = entity.getCrowdfundPath();
        if (!TextUtils.isEmpty(userImg)) {
            // fit() makes Picasso wait for the avatar view's measured size and scale to it, unlike
            // the fixed 600 by 330 centre crop used for the cover.
            Picasso.with(mContext).load(userImg).placeholder(R.drawable.iv_default_head).fit().into(holder.imageView);
        } else {
            Picasso.with(mContext).cancelRequest(holder.imageView);
            holder.imageView.setImageResource(R.drawable.iv_default_head);
        }

        if (!TextUtils.isEmpty(crowdfundPath)) {

            Picasso.with(mContext).load(crowdfundPath).placeholder(R.drawable.iv_deafult_home).resize(600, 330).centerCrop().into(holder.footDes);
        } else {
            // Cancelling here keeps a pending load from the row's earlier entry from overwriting
            // the default cover.
            Picasso.with(mContext).cancelRequest(holder.footDes);
            holder.footDes.setImageResource(R.drawable.iv_deafult_home);
        }

        holder.userName.setText(entity.getMembersNickName());
        holder.tv_wishTime.setText(entity.getCreateTime());
        String crowdfundDesc = entity.getCrowdfundDesc();
        // Visibility is set in both branches because a recycled row may still carry the state of
        // its previous entry; an empty description removes the text view from the layout.
        if (!crowdfundDesc.equals("")) {
            holder.tv_wishDes.setVisibility(View.VISIBLE);
            holder.tv_wishDes.setText(crowdfundDesc);
        } else {
            holder.tv_wishDes.setVisibility(View.GONE);
        }
        return convertView;
    }


    static class ViewHolder {

        ImageView imageView;
        ImageView footDes;
        TextView userName;
        TextView tv_wishTime;
        TextView tv_wishDes;

        public ViewHolder(View convertView) {
            imageView = (ImageView) convertView.findViewById(R.id.iv_user_img);
            footDes = (ImageView) convertView.findViewById(R.id.iv_foot_desimg);
            userName = (TextView) convertView.findViewById(R.id.tv_user_name);
            tv_wishTime = (TextView) convertView.findViewById(R.id.tv_time);
            tv_wishDes = (TextView) convertView.findViewById(R.id.tv_foot_des);

        }

        /**
         * The holder is cached in the view's tag, so the five lookups happen once per inflated
         * view.
         */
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

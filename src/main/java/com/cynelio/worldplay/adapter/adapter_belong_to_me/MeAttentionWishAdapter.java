/*
 * Lists MeAttention entries as wish rows with avatar, name, time and description. setData keeps
 * the page's entity and its list, and loadMoreData appends later pages to that list, so it needs
 * setData first. getView fills each row through a ViewHolder cached on the view's tag.
 */
package com.cynelio.worldplay.adapter.adapter_belong_to_me;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.MeAttention;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MeAttentionWishAdapter extends BaseAdapter {

    private final Context mContext;
    private MeAttention.DataEntity dataEntity;
    private List<MeAttention.DataEntity.ListEntity> wishList;

    public MeAttentionWishAdapter(Context context) {
        mContext = context;
    }

    public void setData(MeAttention.DataEntity dataEntity) {
        this.dataEntity = dataEntity;
        wishList = this.dataEntity.getList();
    }

    public void loadMoreData(MeAttention.DataEntity dataEntity) {
        List<MeAttention.DataEntity.ListEntity> morelist = dataEntity.getList();
        for (int i = 0; i < morelist.size(); i++) {
            wishList.add(morelist.get(i));

        }
    }

    @Override
    public int getCount() {
        // Reports no rows until setData has provided a list.
        return wishList != null ? wishList.size() : 0;
    }

    @Override
    public MeAttention.DataEntity.ListEntity getItem(int position) {
        return wishList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_meattention_wish, null);
        }
        // getHolder creates the holder for a new view and reuses the tagged one for a recycled
        // view.
        holder = ViewHolder.getHolder(convertView);
        //设置数据
        MeAttention.DataEntity.ListEntity entity = wishList.get(position);
        String userImg = entity.getMembersImage();
        // A null or empty avatar URL skips the load and shows the default head.
        if (!TextUtils.isEmpty(userImg)) {
            // error() shows the default head when the download fails, so a failed load ends on the
            // same image as a missing URL.
            Picasso.with(mContext).load(entity.getMembersImage()).placeholder(R.drawable.iv_default_head).error(R.drawable.iv_default_head).into(holder.imageView);
        } else {
            // Cancelling keeps a load still pending for this recycled view's earlier entry from
            // replacing the default head.
            Picasso.with(mContext).cancelRequest(holder.imageView);
            holder.imageView.setImageResource(R.drawable.iv_default_head);
        }
        // These three texts are set on each call, so a recycled row does not show them from its
        // earlier entry.
        holder.tv_name.setText(entity.getMembersNickName());
        holder.tv_wishTime.setText(entity.getCreateTime());
        holder.tv_wishDes.setText(entity.getCrowdfundDesc());

        return convertView;
    }

    static class ViewHolder {

        ImageView imageView;
        TextView tv_wishTime;
        TextView tv_wishDes;
        TextView tv_name;
        RelativeLayout all;

        public ViewHolder(View convertView) {
            imageView = (ImageView) convertView.findViewById(R.id.iv_user_img);
            tv_wishTime = (TextView) convertView.findViewById(R.id.tv_time);
            tv_wishDes = (TextView) convertView.findViewById(R.id.tv_wish_des);
            tv_name = (TextView) convertView.findViewById(R.id.tv_user_name);
            all = (RelativeLayout) convertView.findViewById(R.id.all);

        }

        /**
         * Stores a new holder in the tag the first time a view is seen, so the lookups run once
         * per inflated view.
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

/*
 * Shows MeMark.DataEntity.ListEntity entries, one row each with the member's head image, nickname,
 * creation time, description, payment time and amount. setData adopts the list inside a MeMark
 * response, and loadMoreData appends a later page to that same list, so setData must run first.
 * getView recycles rows through the tag-cached ViewHolder and only reads the entries.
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
import com.cynelio.worldplay.model.MeMark;
import com.cynelio.worldplay.utils.CommonUTils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MeTakePartWishAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Null until setData runs. In that state getCount returns zero, while getItem throws.
     */
    private List<MeMark.DataEntity.ListEntity> wishList;

    public MeTakePartWishAdapter(Context context) {
        this.mContext = context;

    }

    public void setData(MeMark data) {
        wishList = data.getData().getList();
    }

    /**
     * Appending changes the list taken from the first response and does not trigger a refresh, so
     * the caller must call notifyDataSetChanged.
     */
    public void loadMoreData(MeMark meMark) {
        List<MeMark.DataEntity.ListEntity> morelist = meMark.getData().getList();
        for (int i = 0; i < morelist.size(); i++) {
            wishList.add(morelist.get(i));
        }
    }

    @Override
    public int getCount() {
        return wishList != null ? wishList.size() : 0 ;
    }

    @Override
    public MeMark.DataEntity.ListEntity getItem(int position) {
        return wishList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_metakepart_wish, null);
        }
        ViewHolder holder = ViewHolder.getHolder(convertView);

        final MeMark.DataEntity.ListEntity entity = wishList.get(position);
        String membersImage = entity.getMembersImage();
        // When the head image has no URL, any Picasso request still bound to the recycled view is
        // cancelled first, so the previous row's picture cannot replace the default later. The
        // image is loaded at its own size, with no resize.
        if (!TextUtils.isEmpty(membersImage)) {
            Picasso.with(mContext).load(membersImage).placeholder(R.drawable.iv_default_head).into(holder.userImg);
        } else {
            Picasso.with(mContext).cancelRequest(holder.userImg);
            holder.userImg.setImageResource(R.drawable.iv_default_head);
        }
        holder.tvUsername.setText(entity.getMembersNickName());
        holder.tv_wishTime.setText(entity.getCreateTime());
        holder.tv_wishDes.setText(entity.getCrowdfundDesc());
        holder.tv_payTime.setText(entity.getCfmCreateTime());
        // The amount passes through CommonUTils.intToDouble and becomes text by concatenation with
        // an empty string.
        holder.tv_payNum.setText(CommonUTils.intToDouble(entity.getMarkAccount())+"");

        return convertView;
    }

    static class ViewHolder {
        ImageView userImg;
        TextView tvUsername;
        TextView tv_wishTime;
        TextView tv_wishDes;
        TextView tv_payTime;
        TextView tv_payNum;
        RelativeLayout all;

        /**
         * Each view is looked up once per inflated row, because getHolder caches the holder in the
         * view's tag and later calls skip findViewById.
         */
        public ViewHolder(View convertView) {
            userImg = (ImageView) convertView.findViewById(R.id.iv_user_img);
            tvUsername = (TextView) convertView.findViewById(R.id.tv_user_name);
            tv_wishTime = (TextView) convertView.findViewById(R.id.tv_time);
            tv_wishDes = (TextView) convertView.findViewById(R.id.tv_wish_des);
            tv_payTime = (TextView) convertView.findViewById(R.id.tv_settime);
            tv_payNum = (TextView) convertView.findViewById(R.id.tv_payMoney);
            all = (RelativeLayout) convertView.findViewById(R.id.all);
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

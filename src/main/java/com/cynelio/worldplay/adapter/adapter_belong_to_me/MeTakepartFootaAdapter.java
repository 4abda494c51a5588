/*
 * Shows MeMark entries with a wish picture, reading rows from a whole MeMark.DataEntity rather
 * than from a bare list. setData stores that entity, and getCount, getItem and getView each read
 * its getList() on every call. loadMoreData appends a later page into that same list, so setData
 * must come first. getView recycles rows through the tag-cached ViewHolder and fills the head
 * image, wish picture, nickname, times, optional description and amount.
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
import com.cynelio.worldplay.model.MeMark;
import com.cynelio.worldplay.utils.CommonUTils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MeTakepartFootaAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Null until setData runs. getCount reports zero in that state, but getItem and getView throw.
     */
    private MeMark.DataEntity dataEntity;
    /**
     * Only ever assigned dataEntity.getList(), so it is an alias of that list and holds no entries
     * of its own.
     */
    private List<MeMark.DataEntity.ListEntity> footList;

    public MeTakepartFootaAdapter(Context context) {
        mContext = context;
    }

    public void setData(MeMark.DataEntity data) {
        dataEntity = data;
    }

    /**
     * footList is pointed at dataEntity's list here as well, so the appended entries show
     * through getCount.
     */
    public void loadMoreData(MeMark meMark) {
        footList = dataEntity.getList();
        // No refresh is triggered here, so notifyDataSetChanged is left to the caller.
        List<MeMark.DataEntity.ListEntity> morelist = meMark.getData().getList();
        for (int i = 0; i < morelist.size(); i++) {
            footList.add(morelist.get(i));
        }
    }

    @Override
    public int getCount() {
        return dataEntity != null ? dataEntity.getList().size() : 0;
    }

    @Override
    public MeMark.DataEntity.ListEntity getItem(int position) {
        return dataEntity.getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_metakepart_foot, null);
        }
        ViewHolder holder = ViewHolder.getHolder(convertView);

        footList = dataEntity.getList();
        MeMark.DataEntity.ListEntity entity = footList.get(position);
        String membersImage = entity.getMembersImage();
        String crowdfundPath = entity.getCrowdfundPath();
        // The head image gets an error drawable as well as a placeholder, so a failed load also
        // ends on the default head. An empty URL first cancels any pending request for the
        // recycled view.
        if (!TextUtils.isEmpty(membersImage)) {
            Picasso.with(mContext).load(membersImage).error(R.drawable.iv_default_head).placeholder(R.drawable.iv_default_head).into(holder.useImg);
        } else {
            Picasso.with(mContext).cancelRequest(holder.useImg);
            holder.useImg.setImageResource(R.drawable.iv_default_head);
        }
        // The wish picture is resized to 600 by 330 with no crop. It falls back to the default
        // wish picture in the same way.
        if(!TextUtils.isEmpty(crowdfundPath)){
            Picasso.with(mContext).load(crowdfundPath).resize(600,330).placeholder(R.drawable.iv_deafult_wish).into(holder.iv_foot_des);
        } else {
            Picasso.with(mContext).cancelRequest(holder.iv_foot_des);
            holder.iv_foot_des.setImageResource(R.drawable.iv_deafult_wish);
        }
        holder.userName.setText(entity.getMembersNickName());
        holder.tv_creatTime.setText(entity.getCreateTime());

        // crowdfunddesc must not be null, because equals is called on it. An empty string hides
        // the description. Setting VISIBLE in the other branch is needed because a recycled row
        // may have been hidden.
        String crowdfunddesc = entity.getCrowdfundDesc();
        if (!crowdfunddesc.equals("")) {
            holder.tv_foot_des.setVisibility(View.VISIBLE);
            holder.tv_foot_des.setText(crowdfunddesc);
        } else {
            holder.tv_foot_des.setVisibility(View.GONE);
        }
        holder.tv_payTime.setText(entity.getCfmCreateTime());
        holder.tv_payNum.setText(CommonUTils.intToDouble(entity.getMarkAccount())+"");

        return convertView;
    }

    static class ViewHolder {
        ImageView useImg;
        TextView userName;
        ImageView iv_foot_des;
        TextView tv_creatTime;
        TextView tv_foot_des;
        TextView tv_payTime;
        TextView tv_payNum;

        public ViewHolder(View convertView) {
            useImg = (ImageView) convertView.findViewById(R.id.iv_user_img);
            iv_foot_des = (ImageView) convertView.findViewById(R.id.iv_foot_desimg);
            tv_creatTime = (TextView) convertView.findViewById(R.id.tv_time);
            tv_foot_des = (TextView) convertView.findViewById(R.id.tv_foot_des);
            tv_payTime = (TextView) convertView.findViewById(R.id.tv_settime);
            tv_payNum = (TextView) convertView.findViewById(R.id.tv_paymoney);
            userName = (TextView) convertView.findViewById(R.id.tv_user_name);

        }

        /**
         * Returns the holder cached in the view's tag, and builds one on the first call for a new
         * row view.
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

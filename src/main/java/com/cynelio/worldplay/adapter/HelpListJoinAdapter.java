/*
 * Binds each crowdfunding entry in the list to a row showing the member's avatar, nickname,
 * amount, two formatted times and the title. getView inflates listitem_mejoin only when no
 * recycled view is passed in, and stores the looked-up child views in a ViewHolder kept as the
 * view's tag. Tapping the avatar opens one of three screens, depending on whether the row belongs
 * to the signed-in member, to an existing contact, or to neither.
 */
package com.cynelio.worldplay.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynelio.worldplay.Application;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.activity.FriendDeatilActivity;
import com.cynelio.worldplay.huanxin.ui.AddContactActivity;
import com.cynelio.worldplay.ui.MainActivity;
import com.cynelio.worldplay.domain.Home_list;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.DateUtils;
import com.cynelio.worldplay.utils.Sputils;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Keeps the caller's list reference rather than a copy, so edits the caller makes are shown once
 * the adapter is told its data changed.
 */
public class HelpListJoinAdapter extends BaseAdapter {
    /**
     * Shared by every getView call and overwritten each time, so it only refers to the holder of
     * the row currently being bound.
     */
    ViewHolder holder = null;
    protected Context mcontext;
    private List<Home_list.DataEntity.ListEntity> list;
    /**
     * Used only inside the avatar click handler, where its contact map is looked up with member
     * IDs in string form as keys.
     */
    private Application helper = new Application();

    public HelpListJoinAdapter(Context context, List<Home_list.DataEntity.ListEntity> mlist) {
        this.mcontext = context;
        this.list = mlist;
    }

    @Override
    public int getCount() {
        return list.size();
    }


    @Override
    public Object getItem(int item) {
        return list.get(item);
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.listitem_mejoin, null);
            holder = new ViewHolder();
            holder.image_photo = (ImageView) convertView.findViewById(R.id.iv_image_photo);
            holder.tv_name_join = (TextView) convertView.findViewById(R.id.tv_name_join);
            holder.tv_time_join = (TextView) convertView.findViewById(R.id.tv_time_join);
            holder.tv_hot_home = (TextView) convertView.findViewById(R.id.tv_hot_home);
            holder.desc = (TextView) convertView.findViewById(R.id.tv_desc_join);
            holder.helptime = (TextView) convertView.findViewById(R.id.tv_creattime_mejoin);
            holder.money_count = (TextView) convertView.findViewById(R.id.tv_money_count);
            convertView.setTag(holder);
        }else
            holder = (ViewHolder) convertView.getTag();
        // The values the click handler needs are copied into final locals because the anonymous
        // listener captures them when the row is bound.
        final String desc = list.get(position).getCrowdfundTitle();
        final int fav_count = list.get(position).getCrowdfundaccTimes();
        final int pv_count = list.get(position).getCrowdfundTimes();
        final int total_pv_count = fav_count+pv_count;
        final String nick_name = list.get(position).getMembersNickName();
        final String head_photo = list.get(position).getMembersImage();
        final String money = list.get(position).getCrowdfundmarkAccount();
        final int membersID = list.get(position).getMembersID();
        final String membersNickName = list.get(position).getMembersNickName();
        // crowdfundPic holds the member image, the same value as head_photo, and is what gets
        // passed on as FriendImage.
        final String crowdfundPic = list.get(position).getMembersImage();

        // An empty URL loads the default head drawable directly; any other value is fetched by
        // Picasso, with that drawable shown until the image arrives.
        if (head_photo.equals("")){
            Picasso.with(mcontext).load(R.drawable.iv_default_head).into(holder.image_photo);
        }else {
            Picasso.with(mcontext).load(head_photo).placeholder(R.drawable.iv_default_head).into(holder.image_photo);
        }
        holder.image_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The signed-in ID is read from Sputils with 0 as the default, so when nothing is
                // stored a row matches only if its membersID is also 0.
                int id = (int) Sputils.get(mcontext, "MembersID",0);
                if (id == membersID){
                    // PAGE = 4 is written to Sputils before MainActivity is started, so the value
                    // is already stored when that activity runs.
                    Sputils.put(mcontext,"PAGE", 4);
                    mcontext.startActivity(new Intent(mcontext, MainActivity.class));
                }else if (helper.getContactList().containsKey(String.valueOf(membersID))) {
                    Intent intent = new Intent();
                    Bundle mbundle = new Bundle();
                    mbundle.putString("FriendName",membersNickName);
                    mbundle.putString("FriendID", String.valueOf(membersID));
                    mbundle.putString("FriendImage",crowdfundPic);
                    intent.putExtras(mbundle);
                    intent.setClass(mcontext, FriendDeatilActivity.class);
                    mcontext.startActivity(intent);
                }else {
                    // Non-contacts get the same three extras, FriendName, FriendID and
                    // FriendImage, but are sent to AddContactActivity instead.
                    Intent intent = new Intent();
                    Bundle mbundle = new Bundle();
                    mbundle.putString("FriendName",membersNickName);
                    mbundle.putString("FriendID", String.valueOf(membersID));
                    mbundle.putString("FriendImage",crowdfundPic);
                    intent.putExtras(mbundle);
                    intent.setClass(mcontext, AddContactActivity.class);
                    mcontext.startActivity(intent);
                }

            }
        });

        holder.tv_name_join.setText(nick_name);
        // The amount string is formatted by CommonUTils.stringTomoney, and then a fixed currency
        // suffix is appended.
        final String mon_money = CommonUTils.stringTomoney(money);
        holder.money_count.setText(mon_money+"元");
        // Both strings must match "yyyy-MM-dd HH:mm:ss". If either parse fails, both time views
        // are cleared.
        try {
            SimpleDateFormat dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            final String publishtime = list.get(position).getCreateTime();
            final String publishtime1 = list.get(position).getCf_createTime();
            Date firstdate = dateString.parse(publishtime);
            Date firstdate1 = dateString.parse(publishtime1);
            final String isTime = DateUtils.formatDateTime(firstdate);
            final String isTime1 = DateUtils.formatDateTime(firstdate1);
            // tv_time_join shows the crowdfund's cf_createTime, while helptime shows the entry's
            // own createTime.
            holder.tv_time_join.setText(isTime1);
            holder.helptime.setText(isTime);
        } catch (ParseException e) {
            e.printStackTrace();
            holder.tv_time_join.setText("");
            holder.helptime.setText("");
        }
        // The title is set after the time block, so it is filled in even when date parsing fails.
        holder.desc.setText(desc);

        return convertView;
    }

    static class ViewHolder {
        public ImageView  iv_location_home,iv_hot_count,iv_show_join;
        public TextView tv_hot_home,desc,tv_name_join,tv_time_join,tv_date_join,money_count,helptime;
        public ImageView image_photo;

    }

}

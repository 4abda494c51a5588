/*
 * Binds collected crowdfunding entries to rows showing the poster's avatar and nickname, two
 * times, the title and an expiry marker. Rows are reused through a ViewHolder kept as the view's
 * tag. Tapping an avatar routes by member ID. The user's own stored ID opens MainActivity with
 * PAGE set to 4, an ID found in the contact list opens FriendDeatilActivity, and any other ID
 * opens AddContactActivity. The two detail screens get the same name, ID and image extras.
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
import com.cynelio.worldplay.utils.DateUtils;
import com.cynelio.worldplay.utils.Sputils;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HelpListCollectAdapter extends BaseAdapter {

    /**
     * Shared by all calls and reassigned on each getView, so it only refers to the row being
     * bound.
     */
    ViewHolder holder = null;
    /**
     * A separate Application instance, used only to read the contact list when an avatar is
     * tapped.
     */
    private Application helper =new Application();
    protected Context mContext;
    private List<Home_list.DataEntity.ListEntity> list;

    public HelpListCollectAdapter(Context context, List<Home_list.DataEntity.ListEntity> mlist) {
        mContext=context;
        this.list=mlist;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_mecollect,null);
            holder = new ViewHolder();
            holder.photo = (ImageView)convertView.findViewById(R.id.iv_photo_collect);
            holder.name = (TextView)convertView.findViewById(R.id.tv_name_collect);
            holder.attentiontime = (TextView)convertView.findViewById(R.id.tv_creattime_collect);
            holder.releasetime = (TextView)convertView.findViewById(R.id.tv_time_collect);
            holder.desc = (TextView)convertView.findViewById(R.id.tv_desc_collect);
            holder.guoqi = (TextView) convertView.findViewById(R.id.guoqi);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        String title = list.get(position).getCrowdfundTitle();
        String name = list.get(position).getMembersNickName();
        final String image = list.get(position).getMembersImage();
        String guoqi = list.get(position).getIsdateline();
        // "1" shows the marker and any other value hides it; both branches set visibility so a
        // recycled row never keeps the previous entry's state.
        if(guoqi.equals("1")){
            holder.guoqi.setVisibility( View.VISIBLE);
        }else{
            holder.guoqi.setVisibility(View.GONE);
        }
        // These final copies are captured by the click listener; each bind installs a new
        // listener, replacing the one left on a recycled row.
        final int membersID = list.get(position).getMembersID();
      final  String membersNickName = list.get(position).getMembersNickName();
      final  String crowdfundPic = list.get(position).getMembersImage();
        // An empty URL loads the default head drawable; otherwise that drawable is the placeholder
        // while the URL loads.
        if(image.equals("")) {
            Picasso.with(mContext).load(R.drawable.iv_default_head).into(holder.photo);
        }else{
            Picasso.with(mContext).load(image).placeholder(R.drawable.iv_default_head).into(holder.photo);
        }
        holder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored ID defaults to 0 when none has been saved.
                int id = (int) Sputils.get(mContext, "MembersID",0);
                if (id==membersID){
                    //自己发的信息,跳入到自己
                    Sputils.put(mContext,"PAGE",4);
                    mContext.startActivity(new Intent(mContext,MainActivity.class));
                }else if(helper.getContactList().containsKey(String.valueOf(membersID))){

                    // FriendDeatilActivity reads three extras: FriendName, FriendID as a string, and
                    // FriendImage; AddContactActivity is given the same.
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("FriendName",membersNickName);
                    bundle.putString("FriendID",String.valueOf(membersID));
                    bundle.putString("FriendImage",crowdfundPic);
                    intent.putExtras(bundle);
                    intent.setClass(mContext, FriendDeatilActivity.class);
                    mContext.startActivity(intent);
                }else{
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("FriendName",membersNickName);
                    bundle.putString("FriendID",String.valueOf(membersID));
                    bundle.putString("FriendImage",crowdfundPic);
                    intent.putExtras(bundle);
                    intent.setClass(mContext, AddContactActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
        String createTime = list.get(position).getCreateTime();
        String releasetime = list.get(position).getCfa_createTime();
        // Both times use the same pattern; if either fails to parse, the stack trace is printed
        // and a still-null date is passed to DateUtils.
        SimpleDateFormat dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        Date date1 = null;
        try {
            date = dateString.parse(createTime);
            date1 = dateString.parse(releasetime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The collect time is shown as a date only, while the release time goes through
        // formatDateTime.
        String time = DateUtils.formatYyyMMdd(date);
        String time1 = DateUtils.formatDateTime(date1);
        holder.name.setText(name);
        holder.attentiontime.setText(time);
        holder.releasetime.setText(time1);
        holder.desc.setText(title);
        return convertView;
     }

    class ViewHolder {
        public ImageView photo;
        public TextView name;
        public TextView attentiontime;
        public TextView releasetime;
        public TextView desc;
        public TextView guoqi;
    }
}

/*
 * Shows a list of replies, each with the replier's name, formatted time and text. The text color
 * depends on whether the replier is the member being replied to. The constructor wraps a single
 * entry in a new list, so the list holds one row, or none when the entry is null. getView recycles
 * rows through a ViewHolder kept in the view tag and reads every field from the entry at the given
 * position.
 */
package com.cynelio.worldplay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.LeaveMessage;
import com.cynelio.worldplay.utils.DateUtils;
import com.cynelio.worldplay.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 留言回复列表适配器
 */
public class LeaveMessage_grandChild_Adapter extends BaseAdapter {

    private Context mContext;
    private List<LeaveMessage.DataEntity.ListEntity> mData = null;
    private LayoutInflater inflater = null;


    /**
     * The adapter starts with a fresh list holding the given reply, if any. mData is still null on
     * entry, so the clear is skipped. getCount and getView rely on mData being non-null.
     */
    public LeaveMessage_grandChild_Adapter(Context mContext, LeaveMessage.DataEntity.ListEntity data) {
        this.mContext = mContext;
        this.inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null entry gives an empty list, so getCount returns 0 and no row is built.
        List<LeaveMessage.DataEntity.ListEntity> replyList =  new ArrayList<>();
        if (data != null) {
            replyList.add(data);
        }
        if (this.mData != null) {
            this.mData.clear();
        }
        mData = replyList;
    }

    @Override
    public int getCount() {
        // Logs the size at error level on every call, then returns it.
        LogUtil.e("孙子运行了"+ mData.size());
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        @Bind(R.id.tv_replyName_grandChild)
        TextView tvReplyName;
        @Bind(R.id.tv_time_grandChild)
        TextView tvTime;
        @Bind(R.id.tv_message_grandChild)
        TextView tvMessage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {


            // With a null parent, the layout parameters of the row's root are not taken from the
            // ListView.
            convertView = inflater.inflate(
                    R.layout.list_message_grandchild, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            // A recycled row reuses the holder stored in its tag, so the views are not looked up
            // again; their contents are overwritten below.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        LeaveMessage.DataEntity.ListEntity replyListEntity = mData.get(position);
        final String nickName = replyListEntity.getMembersNickName();
        final String dateTime = replyListEntity.getCreateTime();
        final String message = replyListEntity.getCrowdfundReply();
        final int membersID = replyListEntity.getMembersID();
        final int replyMembersID = replyListEntity.getReplyMembersID();

        // Any exception from parsing createTime is caught, so a bad value only clears the time
        // text.
        try {
            String time = DateUtils.formatDateTime(DateUtils.formatTimetoDate(dateTime));
            viewHolder.tvTime.setText(time);
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the text keeps a recycled row from showing the time of the reply it
            // displayed before.
            viewHolder.tvTime.setText("");
        }
        viewHolder.tvReplyName.setText(nickName);
        viewHolder.tvMessage.setText(message);
        /**
         * 留言者与被回复者相同时文字显示橙色
         */
        if (membersID == replyMembersID) {
            // Both branches set a color, so a recycled row never keeps the other one. Equal ids
            // give orange ff8300; otherwise the text is dark grey 333333.
            viewHolder.tvMessage.setTextColor(Color.rgb(0xff, 0x83, 0x00));
        } else {
            viewHolder.tvMessage.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        }
        return convertView;
    }
}

/*
 * Lists at most one reply entry. The constructor wraps the given LeaveMessage entry in a
 * one-element list, or leaves the list empty when the entry is null. getView shows that entry's
 * nickname, time and text. The text is orange when the entry's member id equals its reply member
 * id, and dark grey otherwise.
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

public class Wish_LeaveMessage_grandChild_Adapter extends BaseAdapter {

    private Context mContext;
    private List<LeaveMessage.DataEntity.ListEntity> mData = null;
    private LayoutInflater inflater = null;

    public Wish_LeaveMessage_grandChild_Adapter(Context mContext, LeaveMessage.DataEntity.ListEntity data) {
        super();

        this.mContext = mContext;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        List<LeaveMessage.DataEntity.ListEntity> mData = new ArrayList<>();
        if (data != null) {
            mData.add(data);
        }
        if (this.mData != null) {
            this.mData.clear();
        }
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // Logs the size each time the ListView asks for the count.
        LogUtil.e("孙子运行了"+mData.size());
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Reuses the tagged holder of a recycled row, and inflates list_message_grandchild only
        // when convertView is null.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_message_grandchild, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //获取集合中数据
        LeaveMessage.DataEntity.ListEntity replyListEntity = mData.get(position);
        String replyMembersNickName = replyListEntity.getMembersNickName();
        String createTime = replyListEntity.getCreateTime();
        String crowdfundReply = replyListEntity.getCrowdfundReply();

        int CrowdfundReplyMemberId = replyListEntity.getMembersID();
        int replyMembersID = replyListEntity.getReplyMembersID();
        //对时间进行转换
        try {
            // Any exception from parsing or formatting is caught and printed, and tvTime then
            // keeps whatever text it already had.
            String time = DateUtils.formatDateTime(DateUtils.formatTimetoDate(createTime));
            viewHolder.tvTime.setText(time);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //将数据设定
        viewHolder.tvReplyName.setText(replyMembersNickName);
        // The text color is set in both branches below, so a recycled row never keeps the previous
        // entry's color.
        viewHolder.tvMessage.setText(crowdfundReply);

        //对留言内容进行颜色设定
        if (CrowdfundReplyMemberId == replyMembersID) {
            viewHolder.tvMessage.setTextColor(Color.rgb(255, 131, 0));
        } else {
            viewHolder.tvMessage.setTextColor(Color.rgb(51, 51, 51));
        }

        return convertView;
    }

    /**
     * Views of one list_message_grandchild row, which ButterKnife fills in the constructor.
     */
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
}

/*
 * Shows the replies to a crowdfunding mark as rows of "nickname:content", with the nickname
 * coloured, plus a formatted reply time. The adapter keeps the caller's list and edits it in place
 * through addData and deleteData. getView reuses a recycled row when one is given and reads that
 * row's cached views from its tag.
 */
package com.cynelio.worldplay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.domain.Detail;
import com.cynelio.worldplay.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LeaveMessageAdapter extends BaseAdapter {
    private   boolean isFresh =false;
    private List<Detail.DataEntity.CrowdfundMarkInfoEntity.ListEntity.ReplyListEntity> replyList;
    private Context mContext;
    private ViewHolder viewHolder;

    public LeaveMessageAdapter(List<Detail.DataEntity.CrowdfundMarkInfoEntity.ListEntity.ReplyListEntity> replyList,
                               Context context) {
        this.replyList = replyList;
        this.mContext = context;
    }

    /**
     * Appends to the end of the shared list; the ListView only shows the change after
     * notifyDataSetChanged is called.
     */
    public void addData(Detail.DataEntity.CrowdfundMarkInfoEntity.ListEntity.ReplyListEntity replyList) {
        this.replyList.add(replyList);
    }

    /**
     * Removes by index, so an index outside 0..size-1 throws IndexOutOfBoundsException; like
     * addData, it does not refresh the view itself.
     */
    public void deleteData(int position) {
        this.replyList.remove(position);
    }

    @Override
    public int getCount() {
        return replyList.size();
    }

    @Override
    public Object getItem(int position) {
        return replyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_message, null);
            viewHolder = new ViewHolder();

         viewHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_content_message);
         viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time_message);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();
        Detail.DataEntity.CrowdfundMarkInfoEntity.ListEntity.ReplyListEntity mes_list = replyList.get(position);
        String nick_name = mes_list.getMembersNickName();
        String fire_time = mes_list.getCreateTime();
        String content = mes_list.getCrowdfundReply();

        // A parse failure only prints the stack trace, and the time view keeps whatever text it
        // already had.
        SimpleDateFormat dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date firstdate = dateString.parse(fire_time);
            String isTime = DateUtils.formatDateTime(firstdate);
            viewHolder.tv_time.setText(isTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // For nickname "Ann" and content "hi" the text is "Ann:hi", and the span set below covers
        // indices 0 to 2, which leaves the colon and the content uncoloured.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        String rerult = nick_name +":"+content;
        SpannableString sp = new SpannableString(rerult);
        // Highlight the nickname part
        sp.setSpan(new ForegroundColorSpan(Color.rgb(253,103,35)),0,nick_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.tv_content.setText(sp);
        return convertView;
    }

    /**
     * Only tv_content and tv_time are assigned in getView; tv_name is never set.
     */
    class ViewHolder {
       public TextView tv_name, tv_content, tv_time;
    }
}

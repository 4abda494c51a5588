/*
 * Shows the messages left on a wish, one row for each entry of the LeaveMessage list. setData
 * swaps in a new LeaveMessage and refreshes the ListView itself. getView reads one entry, loads
 * the poster's head picture, formats the time, and builds colored text for a tip amount and for a
 * reply. Tapping a head passes that poster's member id to CommonUTils.HeadClickLisnter.
 */
package com.cynelio.worldplay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.LeaveMessage;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.DateUtils;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.view.CircleImageView.CircleImageView;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.Date;

public class Wish_LeaveMessage_Adapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater = null;
    /**
     * Starts as a new LeaveMessage rather than null. getCount reports zero rows through its null
     * check only after setData has been passed null.
     */
    private LeaveMessage leaveMessage = new LeaveMessage();
    private int mMemberId;
    private int mAuthorId;
    private ShowMessageListner showMessageListner;

    public Wish_LeaveMessage_Adapter(Context mContext) {
        super();

        this.mContext = mContext;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The user id from Sputils is read once, at construction, not for each row.
        mMemberId = Sputils.getInstance().getUserId();
    }

    /**
     * Unlike setting the field alone, this calls notifyDataSetChanged, so the ListView redraws at
     * once with the new messages.
     */
    public void setData(LeaveMessage leaveMessage, int authorId) throws ParseException {
        this.leaveMessage = leaveMessage;
        this.mAuthorId = authorId;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return leaveMessage == null ? 0 : leaveMessage.getData().getList().size();
    }

    @Override
    public LeaveMessage.DataEntity.ListEntity getItem(int position) {
        return leaveMessage.getData().getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Clears the current message list in place without notifying. The ListView picks up the change
     * on its next notifyDataSetChanged.
     */
    public void clearVeiw() {
        leaveMessage.getData().getList().clear();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        // When convertView is null, a new row is inflated and its holder is tagged on it.
        // Otherwise the holder stored in the recycled row's tag is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.wish_listview_child_detail, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //获取单条数据
        final LeaveMessage.DataEntity.ListEntity childData = getItem(position);
        final int membersID = childData.getMembersID();//会员id
        int crowdfundReplyState = childData.getCrowdfundReplyState();//有没有回复内容,1表示有
        int crowdfundmarkState = childData.getCrowdfundmarkState();//是否打赏
        // The length of this formatted amount fixes where the tip spans end further down.
        String crowdfundmarkAccount = CommonUTils.stringTomoney(String.valueOf(childData.getCrowdfundmarkAccount()));//打赏金额
        String membersNickName = childData.getMembersNickName();//该条评论发表者
        String createTime = childData.getCreateTime();//评论时间
        String membersImage = childData.getMembersImage();//头像地址
        String replyMembersNickName = childData.getReplyMembersNickName();//获取回复昵称
        String crowdfundReply = childData.getCrowdfundReply();//获取回复数据

        //时间转换
        Date time = null;
        // If parsing fails, time stays null and is still passed to DateUtils.formatDateTime below.
        try {
            time = DateUtils.formatTimetoDate(createTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //view绑定数据
        if (!TextUtils.isEmpty(membersImage)) {
            // A request is made only for a non-empty URL; otherwise the default head is shown.
            Picasso.with(mContext)
                    .load(membersImage).fit()
                    .placeholder(R.drawable.iv_default_head)
                    .into(viewHolder.ivHead);
        } else {
            // Cancelling any pending Picasso load for this recycled view stops an earlier row's
            // picture from arriving after the default head is set.
            Picasso.with(mContext).cancelRequest(viewHolder.ivHead);
            viewHolder.ivHead.setImageResource(R.drawable.iv_default_head);
        }
        viewHolder.tvName.setText(membersNickName);
        viewHolder.tvTime.setText(DateUtils.formatDateTime(time));
        //需要改变展示UI数据
        if (crowdfundmarkState == 1) {
            //字体颜色
            SpannableString sp = new SpannableString("打赏了" + crowdfundmarkAccount + "元");
            // "打赏了" is three characters long, so the amount runs from index 3 to 3 + its length.
            // For an amount "5.00" the text is "打赏了5.00元": indices 3 to 7 get the orange color and
            // the 1.17x size, and the prefix and "元" stay plain.
            sp.setSpan(new ForegroundColorSpan(Color.rgb(255, 131, 0)), 3, 3 + crowdfundmarkAccount.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            //改变字体大小
            sp.setSpan(new RelativeSizeSpan(1.17f), 3, 3 + crowdfundmarkAccount.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            // tvMoney shows the amount only when the tip state is 1. Otherwise it is cleared.
            viewHolder.tvMoney.setText(sp);
        } else {
            viewHolder.tvMoney.setText("");
        }
        // A reply state of 1 adds the prefix "回复" and the replied-to nickname. The color starts at
        // index 2 because "回复" has two characters, so the nickname "Tom" is colored over indices 2
        // to 5, and " : " and the reply follow. Any other state shows crowdfundReply as plain
        // text.
        if (crowdfundReplyState == 1) {
            SpannableString spReply = new SpannableString("回复" + replyMembersNickName + " : " + crowdfundReply);
            spReply.setSpan(new ForegroundColorSpan(Color.rgb(255, 131, 0)), 2, 2 + replyMembersNickName.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tvContent.setText(spReply);

        } else {
            viewHolder.tvContent.setText(crowdfundReply);
        }
        // The listener is set on every bind, so it always holds the membersID of the row being
        // shown.
        viewHolder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUTils.HeadClickLisnter(mContext, membersID);
            }
        });

        return convertView;
    }

    /**
     * Views of one wish_listview_child_detail row, which ButterKnife binds in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.iv_head_message_child)
        CircleImageView ivHead;
        @Bind(R.id.tv_name_message_child)
        TextView tvName;
        @Bind(R.id.tv_content__message_child)
        TextView tvContent;
        @Bind(R.id.tv_money__message_child)
        TextView tvMoney;
        @Bind(R.id.tv_time__message_child)
        TextView tvTime;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setShowMessageListner(ShowMessageListner showMessageListner) {
        this.showMessageListner = showMessageListner;
    }

    public static interface ShowMessageListner {
        void show(boolean show, int position);
    }

}

/*
 * Renders a list of tip messages, each row showing the sender's avatar, name, tip amount and time.
 * A date header appears whenever a row's date prefix differs from the previous row's. setData
 * swaps in a new LeaveMessage model and refreshes, and getView reads each row's entry from that
 * model. The current user id, read once in the constructor, and the author id decide whether the
 * reply button shows. A reply click reports the entry's reply id through ShowMessageListner, which
 * must be set before any click.
 */
package com.cynelio.worldplay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.LeaveMessage;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.DateUtils;
import com.cynelio.worldplay.utils.Sputils;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 留言列表适配器
 */
public class LeaveMessage_Adapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    private Context mContext;
    /**
     * setData replaces this model wholesale; getCount treats a null model as an empty list.
     */
    private LeaveMessage leaveMessage = new LeaveMessage();
    private ShowMessageListner showMessageListner;
    private int mAuthorId;
    /**
     * Read once in the constructor, so a later change to the stored user id takes effect only in a
     * new adapter.
     */
    private int mMemberId ;

    /**
     * 一.提供一个接口回调来实现activity和adapter之间的相互通信
     */
    public interface ShowMessageListner {
        /**
         * Both callers in this class pass true together with the entry's getCrowdfundmarkReplyID
         * value, not its member id.
         */
        public void show(boolean is, int replyID);
    }

    public LeaveMessage_Adapter(Context mContext) {

        this.mContext = mContext;
        this.inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMemberId = Sputils.getInstance().getUserId();
    }

    /**
     * 设置数据
     * @param leaveMessage
     * @param authorId
     * @throws ParseException
     */
    public void setData(LeaveMessage leaveMessage,int authorId) throws ParseException {
        this.leaveMessage = leaveMessage;
        this.mAuthorId = authorId;
        // Triggers a full rebind, so every visible row reads the new model and the new author id.
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @Bind(R.id.iv_head_message_child)
        ImageView ivHead;
        @Bind(R.id.tv_name_message_child)
        TextView tvName;
        @Bind(R.id.tv_time_message_child)
        TextView tvTime;
        @Bind(R.id.tv_money__message_child)
        TextView tvMoney;
        @Bind(R.id.tv_content__message_child)
        TextView tvContent;
        @Bind(R.id.btn_recive_message_child)
        Button btnRecive;
        @Bind(R.id.lv_receive_message_child)
        ListView lvReceiveMessageChild;
        @Bind(R.id.rl_receive)
        RelativeLayout rl_reveive;
        @Bind(R.id.txt_date_time)
        TextView txt_date_time;
        @Bind(R.id.rl_title)
        RelativeLayout rl_title;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public int getCount() {
        return leaveMessage == null ? 0 : leaveMessage.getData().getList().size();
    }

    @Override
    public Object getItem(int position) {
        return leaveMessage.getData().getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Empties the current list in place without calling notifyDataSetChanged, so the ListView
     * refreshes only on a later notify or setData.
     */
    public  void clearVeiw(){
        leaveMessage.getData().getList().clear();
    }


    /**
     * 二、最主要的就是情况处理留言板块
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.listview_child_detail, null);
            viewHolder = new ViewHolder(convertView);
            //tag储存
            convertView.setTag(viewHolder);
        } else {
            //tag 取出來
            viewHolder = (ViewHolder) convertView.getTag();

        }
        LeaveMessage.DataEntity.ListEntity dataEntity = leaveMessage.getData().getList().get(position);
        final int replyID =  dataEntity.getMembersID(); //用户ID
        final int crowdfundID =  dataEntity.getCrowdfundmarkAccount();   //打赏金额
        final String nickName =   dataEntity.getMembersNickName();
        final String dateTime =   dataEntity.getCreateTime();
        String picUrl =   dataEntity.getMembersImage();

        /**
         * 提示时间
         */
        if (position ==  0){

            viewHolder.rl_title.setVisibility(View.VISIBLE);
            viewHolder.txt_date_time.setText(DateUtils.getTimeDisay(leaveMessage.getData().getList().get(position).getCreateTime()));
        }else {

            // Compares the first ten characters of this row's createTime with the previous row's.
            // Rows that share that prefix share one header, shown above the first of them; three
            // rows with equal prefixes show a header only on the first. Both strings must be at
            // least ten characters long, or substring throws.
            String currentDate =  dateTime.substring(0, 10);
            //前一条
            String lastTime =  leaveMessage.getData().getList().get(position - 1).getCreateTime();
            String lastDate =  lastTime.substring(0, 10);

            if(currentDate.equals(lastDate)){
                // GONE must be set explicitly, because a recycled row may still show the header
                // from its earlier position.
                viewHolder.rl_title.setVisibility(View.GONE);
            }else {
                viewHolder.rl_title.setVisibility(View.VISIBLE);
                viewHolder.txt_date_time.setText(DateUtils.getTimeDisay(leaveMessage.getData().getList().get(position).getCreateTime()));
            }

        }


        // Both views are reset to visible on every bind, because a recycled row may still carry
        // GONE from a row where the user could not reply.
        viewHolder.rl_reveive.setVisibility(View.VISIBLE);
        viewHolder.btnRecive.setVisibility(View.VISIBLE);
        String money = CommonUTils.intToDouble(crowdfundID);
        SpannableStringBuilder builder = new SpannableStringBuilder("打赏了"+  money +"元");
        ForegroundColorSpan Span = new   ForegroundColorSpan(Color.rgb(0xff, 0x6d, 0x00));
        // The span starts after the three-character prefix 打赏了 and covers exactly the amount text.
        // For a five-character amount it colors indices 3 to 8 and leaves 元 uncolored.
        builder.setSpan(Span, 3, money.length() + 3  ,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.tvName.setText(nickName);
        viewHolder.tvMoney.setText(builder);
        //内容还没处理
        try {
            // A parse failure is printed, and tvTime keeps whatever text it held before.
            String time = DateUtils.formatDateTime(DateUtils.formatTimetoDate( dateTime));
            viewHolder.tvTime.setText(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // An empty URL skips the load, so the ImageView is left untouched for that row.
        if ( picUrl.length() != 0){
            Picasso.with(mContext)
                    .load( picUrl)
                    .placeholder(R.drawable.iv_default_head)
                    .into(viewHolder.ivHead);
        }

        /**
         * 只有楼主或留言者本人才显示回复按钮
         */
       if (mMemberId != replyID && mMemberId != mAuthorId){
           viewHolder.btnRecive.setVisibility(View.GONE);
       }
        //////////////////一楼复用要注意//////////////////////////
        viewHolder.lvReceiveMessageChild.setAdapter(null);
        // The nested reply list is cleared first so a recycled row does not show the previous
        // row's replies; initListView then sets the reply box background.
        initListView(viewHolder.rl_reveive, viewHolder.lvReceiveMessageChild, replyID,dataEntity,dataEntity.getCrowdfundmarkReplyID());
        // The click listener is replaced on every bind, so a recycled button carries only this
        // row's ids.
        initReplyButton(viewHolder.btnRecive,replyID,position,dataEntity.getCrowdfundmarkReplyID());
        return convertView;
    }



    /**
     * 初始化子孙Listview
     *
     * @param lv
     */
    private void initListView(RelativeLayout rl_reveive,ListView lv, final int mReplyID,LeaveMessage.DataEntity.ListEntity listEntity, final int crowdfundmarkID) {
        List<LeaveMessage.DataEntity.ListEntity> replyList = new ArrayList<>();
        //无用
        if (replyList != null && replyList.size() != 0) {
            LeaveMessage_grandChild_Adapter MGrandAdapter = new LeaveMessage_grandChild_Adapter(mContext,listEntity);
            lv.setAdapter(MGrandAdapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    if (mMemberId == mReplyID || mMemberId == mAuthorId) {
                        showMessageListner.show(true, crowdfundmarkID);
                    }
                }
            });

            rl_reveive.setBackgroundResource(R.drawable.shape_et_bg_money);
        } else {
            rl_reveive.setBackgroundResource(R.drawable.shape_et_bg_money_white);
        }

    }

    /**
     * 初始化回复按钮
     */
    private void initReplyButton(Button btnReply, final int mReplyID, int position, final int crowdfundmarkID) {
        // The click repeats the visibility rule (current user is the message's member or the
        // author) and passes crowdfundmarkID to the listener.
        btnReply.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mMemberId== mReplyID || mMemberId == mAuthorId) {
                    showMessageListner.show(true, crowdfundmarkID);
                }
            }
        });
    }


    /**
     * Must be called before any reply click, because the click handlers call show without a null
     * check.
     */
    public void setShowMessageListner(ShowMessageListner showMessageListner) {
        this.showMessageListner = showMessageListner;
    }


}

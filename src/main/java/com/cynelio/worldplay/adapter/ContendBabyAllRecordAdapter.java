/*
 * Lists participation records for a treasure-draw item, one page of records from each AllRecord
 * response. setDate starts over with the first page's list, loadMoreData appends later pages to
 * that same list object, and getView fills a recycled row from it.
 */
package com.cynelio.worldplay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.AllRecord;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 夺宝商品的参与记录: 头像、昵称、参与人次、时间
 */
public class ContendBabyAllRecordAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Null until setDate runs; getCount then reports 0.
     */
    private List<AllRecord.DataEntity.ListEntity> recordList;

    public ContendBabyAllRecordAdapter(Context context) {
        mContext = context;
    }

    /**
     * 刷新: 替换全部记录, 调用者再 notifyDataSetChanged
     */
    public void setDate(AllRecord allRecord) {
        recordList = allRecord.getData().getList();
    }

    /**
     * 加载更多: 追加到 setDate 的记录之后
     */
    public void loadMoreData(AllRecord allRecord) {
        // setDate must have run first, since this appends into the list it stored. The records are
        // added to the list object that belongs to the first AllRecord.
        recordList.addAll(allRecord.getData().getList());
    }

    @Override
    public int getCount() {
        return recordList != null ? recordList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return recordList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_contendbaby_record, null);
        }
        // The views are looked up on every call because rows keep no holder.
        ImageView ivHead = (ImageView) convertView.findViewById(R.id.iv_head_record);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name_record);
        TextView tvNum = (TextView) convertView.findViewById(R.id.tv_num_record);
        TextView tvTime = (TextView) convertView.findViewById(R.id.tv_time_record);
        AllRecord.DataEntity.ListEntity record = recordList.get(position);
        if (!TextUtils.isEmpty(record.getMembersImage())) {
            Picasso.with(mContext).load(record.getMembersImage()).placeholder(R.drawable.iv_default_head).into(ivHead);
        } else {
            Picasso.with(mContext).cancelRequest(ivHead);
            ivHead.setImageResource(R.drawable.iv_default_head);
        }
        tvName.setText(record.getMembersNickName());
        // For example, an order number of 3 shows as 参与了3人次.
        tvNum.setText("参与了" + record.getOrderNum() + "人次");
        tvTime.setText(record.getCreateTime());
        return convertView;
    }
}

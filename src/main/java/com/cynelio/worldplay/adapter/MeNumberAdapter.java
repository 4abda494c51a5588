/*
 * Lists the user's treasure-draw numbers, one per cell, from the latest MeNumber response.
 */
package com.cynelio.worldplay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.MeNumber;

import java.util.List;

/**
 * 我的夺宝号码: 每格一个号码
 */
public class MeNumberAdapter extends BaseAdapter {

    private Context mContext;
    private List<MeNumber.DataEntity.ListEntity> numberList;

    public MeNumberAdapter(Context context) {
        mContext = context;
    }

    public void setDate(MeNumber meNumber) {
        // Replaces the whole list and refreshes the view itself, so callers need not call
        // notifyDataSetChanged.
        numberList = meNumber.getData().getList();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Reports 0 until setDate has run, while numberList is still null.
        return numberList != null ? numberList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return numberList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_me_number, null);
        }
        TextView tvNumber = (TextView) convertView.findViewById(R.id.tv_number_me);
        tvNumber.setText(numberList.get(position).getIndianaCode());
        return convertView;
    }
}

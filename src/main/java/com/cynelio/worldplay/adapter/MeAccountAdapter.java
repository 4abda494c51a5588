/*
 * Backs the account-details list, where each row shows the other party's avatar, nickname and
 * time, plus an amount marked as received or paid out. Data comes in pages: setDate installs the
 * first page's list and loadMoreData appends later pages to that same list, after which the caller
 * has to call notifyDataSetChanged. getView inflates a row once, keeps its ViewHolder (bound
 * through ButterKnife) in the view tag, and refills the views for each position.
 */
package com.cynelio.worldplay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.AccountDetails;
import com.cynelio.worldplay.utils.CommonUTils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 账户余额界面的ListView的Adapter
 */
public class MeAccountAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Null until setDate runs. loadMoreData adds to it in place, so the list must accept add.
     */
    private List<AccountDetails.DataEntity.ListEntity> accountDeatailsList;
    private LayoutInflater inflater;

    public MeAccountAdapter(Context context) {
        mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setDate(AccountDetails accountDetails) {
        accountDeatailsList = accountDetails.getData().getList();
    }

    /**
     * Needs setDate to have run first, because it appends into the existing list. An empty page
     * adds nothing.
     */
    public void loadMoreData(AccountDetails accountDetails) {
        List<AccountDetails.DataEntity.ListEntity> morelist = accountDetails.getData().getList();
        for (int i = 0; i < morelist.size(); i++) {
            accountDeatailsList.add(morelist.get(i));
        }
    }

    @Override
    public int getCount() {
        // Reports zero rows before setDate, so the list can be shown empty.
        return accountDeatailsList != null ? accountDeatailsList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return accountDeatailsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_account_details_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries its holder in the tag, so the view lookups are not
            // repeated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Picasso.with(mContext).load(accountDeatailsList.get(position).getImage()).placeholder(R.drawable.iv_default_head).into(viewHolder.iv_avatar);
        viewHolder.tv_name.setText(accountDeatailsList.get(position).getNickname());
        viewHolder.tv_time.setText(accountDeatailsList.get(position).getCreateTime());
        // The type arrives as text and is parsed here. A value that is not a whole number throws
        // NumberFormatException while the row is being built.
        int type = Integer.parseInt(accountDeatailsList.get(position).getType());
        int account = accountDeatailsList.get(position).getAccount();
        String money = CommonUTils.intToDouble(account);
        // Only types 1 and 2 write the status, type and amount views. Type 1 shows a "+" amount
        // and type 2 a "-" amount, each in its own color.
        switch (type) {
            case 1:
//                收到
                viewHolder.tv_status.setText("已到账");
                viewHolder.tv_type.setText("收到");
                viewHolder.tv_sendmoney.setText("+" + money);
                viewHolder.tv_sendmoney.setTextColor(Color.parseColor("#FF28A032"));
                break;
            case 2:
                viewHolder.tv_status.setText("已支出");
                viewHolder.tv_type.setText("转出");
                viewHolder.tv_sendmoney.setText("-" + money);
                viewHolder.tv_sendmoney.setTextColor(Color.parseColor("#FFFA821E"));
//                支出转出
                break;
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_avatar)
        ImageView iv_avatar;
        @Bind(R.id.tv_type)
        TextView tv_type;
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.tv_sendmoney)
        TextView tv_sendmoney;
        @Bind(R.id.tv_status)
        TextView tv_status;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Backs the order list, showing for each order the product image, title, quantity, start day and
 * total price. setDate installs the first page and loadMoreData appends later pages to the same
 * list, and the caller notifies the list afterwards. getView recycles rows through a ViewHolder
 * kept in the view tag and fills it from the order at that position.
 */
package com.cynelio.worldplay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.KnowgoOrder;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.List;

/**
 * 订单列表的listView的适配器
 *
 */
public class MeOrderAdapter extends BaseAdapter {

    private Context mContext;
    private List<KnowgoOrder.DataEntity.ListEntity> orderList;

    public MeOrderAdapter(Context context) {
        mContext = context;
    }

    public void setDate(KnowgoOrder knowgoOrder) {
        orderList = knowgoOrder.getData().getList();
    }

    /**
     * Appends into the list set by setDate, so setDate has to run first.
     */
    public void loadMoreData(KnowgoOrder knowgoOrder) {
        List<KnowgoOrder.DataEntity.ListEntity> morelist = knowgoOrder.getData().getList();
        for (int i = 0; i < morelist.size(); i++) {
            orderList.add(morelist.get(i));
        }
    }

    @Override
    public int getCount() {
        // Zero rows until setDate has supplied a list.
        return orderList != null ? orderList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return orderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext,R.layout.activity_meorder_item,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The image is scaled to 400 by 300 with a center crop before it is placed in the row.
        Picasso.with(mContext).load(orderList.get(position).getProductImage()).placeholder(R.drawable.iv_deafult_home)
                .centerCrop().resize(400, 300).into(viewHolder.ivOrderImg);
        viewHolder.tvOrderTitle.setText(orderList.get(position).getProductTitle());
        // The number is turned into text first, because TextView.setText with an int would treat
        // it as a string resource id.
        viewHolder.tvBuySize.setText(orderList.get(position).getOrderNum() + "");
        // For a time string in the form yyyy-MM-dd HH:mm:ss, characters 5 to 9 are the MM-dd part.
        // A string shorter than ten characters makes substring throw.
        String date = orderList.get(position).getProductStartTime().substring(5, 10);
        viewHolder.tvServeTime.setText(date);
        int price = orderList.get(position).getOrderPrice();
        // The price is in cents and keeps its fraction, so 1999 is shown as "19.99元".
        viewHolder.tvMoneyAll.setText(new BigDecimal(price).movePointLeft(2).stripTrailingZeros().toPlainString() + "元");
        return convertView;
    }
    static class ViewHolder {
        @Bind(R.id.tv_order_title)
        TextView tvOrderTitle;
        @Bind(R.id.iv_order_img)
        ImageView ivOrderImg;
        @Bind(R.id.tv_buy_size)
        TextView tvBuySize;
        @Bind(R.id.tv_serve_time)
        TextView tvServeTime;
        @Bind(R.id.tv_money_all)
        TextView tvMoneyAll;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

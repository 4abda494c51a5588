/*
 * Lists the services of a knowledge record, each row showing an image, price, title and start
 * date, and opens KnowServerDeatilActivity for a tapped service. RecordDetailAdapter creates one
 * on each bind of its service row, passes the list through setData and attaches it to a nested
 * ListView. Rows reuse a ButterKnife-bound holder stored as the view's tag.
 */
package com.cynelio.worldplay.adapter.KnowAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.KnowPerson;
import com.cynelio.worldplay.model.RecordKnowDetail;
import com.cynelio.worldplay.ui.activity.KnoeLedgePersonActivity_new;
import com.cynelio.worldplay.ui.activity.KnowServerDeatilActivity;
import com.cynelio.worldplay.view.CircleImageView.RoundedImageView;

import java.util.List;

/**
 * Description:知识档案详情服务集合
 * ViewHolder优化，集合延迟加载图片数据
 */
public class RecordKnowDetailServeAdapter extends BaseAdapter {
    private Context mContext;
    private List<RecordKnowDetail.DataEntity.ProductEntity> dataEntity;

    public RecordKnowDetailServeAdapter(Context mContext) {
        this.mContext = mContext;

    }

    public void setData(List<RecordKnowDetail.DataEntity.ProductEntity> serveList) {
        dataEntity = serveList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Zero until setData is given a non-null list.
        return dataEntity != null ? dataEntity.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {

            convertView = View.inflate(mContext, R.layout.list_serveknow, null);
        }
        // getHolder binds the views only for a freshly inflated row; a recycled row returns the
        // holder already in its tag.
        ViewHolder viewHolder = ViewHolder.getHolder(convertView);

        //取出当前条目的服务
        RecordKnowDetail.DataEntity.ProductEntity serveEntity = dataEntity.get(position);
        //服务图片，进行延迟加载
        Glide.with(mContext).load(serveEntity.getProductImage()).dontAnimate().placeholder(R.drawable.iv_deafult_home).centerCrop().into
                (viewHolder.ivContentRecordKnow);
       /*适配钱数*/
        viewHolder.btnMoneyServeKnows.setText((serveEntity.getProductPrice() / 100) + "元/人");
        //设置标题
        viewHolder.tvTitleServeKnows.setText(serveEntity.getProductTitle());
        //设置服务时间
        String[] times = serveEntity.getProductStartTime().split(" ");
        // Expects the start time as a date part, a space, then the rest, with the date in three
        // dash-separated fields, and drops the year. A date part ending "-05-07" shows "日期05-7"
        // and one ending "-05-17" shows "日期05-17", so only the day loses a leading zero.
        String[] startTime = times[0].split("-");
        // charAt(1) keeps only the digit after the zero, so the day is taken to have two digits.
        if (startTime[2].charAt(0) == '0') {
            viewHolder.tvTimeServeKnows.setText("日期" + startTime[1] + "-" + startTime[2].charAt(1));
        } else {
            viewHolder.tvTimeServeKnows.setText("日期" + startTime[1] + "-" + startTime[2]);
        }

        //为item设置点击事件
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the product from the list using the position captured when the row was
                // bound.
                int productID = dataEntity.get(position).getProductID();
                // Member and talent ids, avatar and nickname come from the KnowPerson returned
                // through the static activity reference on KnoeLedgePersonActivity_new; the
                // product fields come from the tapped row.
                KnowPerson knowPerson = KnoeLedgePersonActivity_new.activity.getUserInfo();
                Intent intent = new Intent();
                intent.setClass(mContext, KnowServerDeatilActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("productId", productID);
                bundle.putInt("tarentoManId", knowPerson.getData().getTarentoManID());
                bundle.putInt("membersId", knowPerson.getData().getMembersID());
                bundle.putString("membersImage", knowPerson.getData().getMembersImage());
                bundle.putString("membersNickName", knowPerson.getData().getMembersNickName());
                bundle.putString("productTitle", dataEntity.get(position).getProductTitle());
                bundle.putString("productImage", dataEntity.get(position).getProductImage());
                bundle.putString("productStartPlace", dataEntity.get(position).getProductStartPlace());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.iv_content_recordKnow)
        RoundedImageView ivContentRecordKnow;
        @Bind(R.id.btn_price_serveKnows)
        Button btnMoneyServeKnows;
        @Bind(R.id.tv_time_serveKnows)
        Button tvTimeServeKnows;
        @Bind(R.id.tv_title_serveKnows)
        TextView tvTitleServeKnows;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public static ViewHolder getHolder(View convertView) {
            ViewHolder tag = (ViewHolder) convertView.getTag();
            if (tag == null) {
                tag = new ViewHolder(convertView);
                convertView.setTag(tag);
            }
            return tag;
        }
    }
}

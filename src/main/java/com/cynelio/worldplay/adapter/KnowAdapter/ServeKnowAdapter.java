/*
 * Feeds a list view with service entries, one row each, showing an image, a day label, a title and
 * a price, and opens KnowServerDeatilActivity when a row's image is tapped. setDate replaces the
 * entries with one page of a KnowServe response, and loadMoreData appends later pages to that same
 * list, so setDate has to come first. getView reuses recycled rows through a ViewHolder that
 * ButterKnife binds, and it rewrites the four views and the click listener on every call.
 */
package com.cynelio.worldplay.adapter.KnowAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.KnowPerson;
import com.cynelio.worldplay.model.KnowServe;
import com.cynelio.worldplay.ui.activity.KnoeLedgePersonActivity_new;
import com.cynelio.worldplay.ui.activity.KnowServerDeatilActivity;
import com.cynelio.worldplay.view.CircleImageView.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ServeKnowAdapter extends BaseAdapter {

    private Context mContext;
    private List<KnowServe.DataEntity.ListEntity> knowServerList;
    private final LayoutInflater inflater;
    private int tarentoManId;
    private int productId;
    private String productTitle;
    private String money;

    /**
     * The inflater is fetched once here, and tarentoManID stays fixed for the adapter's life and
     * is sent with every detail screen it opens.
     */
    public ServeKnowAdapter(Context mContext, int tarentoManID) {
        this.mContext = mContext;
        this.tarentoManId = tarentoManID;
        this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setDate(KnowServe mKnowServe) {
        this.knowServerList = mKnowServe.getData().getList();
    }

    public void loadMoreData(KnowServe mKnowServe) {
        List<KnowServe.DataEntity.ListEntity> morelist = mKnowServe.getData().getList();
        for (int i = 0; i < morelist.size(); i++) {
            knowServerList.add(morelist.get(i));
        }
    }

    @Override
    public int getCount() {
        // Zero rows until setDate supplies a list, so the list view asks for no rows before then.
        return knowServerList != null ? knowServerList.size() : 0;
    }

    @Override
    public KnowServe.DataEntity.ListEntity getItem(int position) {
        return knowServerList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, and loadMoreData only appends, so rows already shown keep their ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_serveknow, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String productImage = knowServerList.get(position).getProductImage();
        String productStartPlace = knowServerList.get(position).getProductStartPlace();
        if (productImage != null) {

            Picasso.with(mContext).load(productImage).placeholder(R.drawable.iv_deafult_home).resize(400, 300).centerCrop().into(viewHolder.ivContentRecordKnow);
        } else {
            // Cancelling stops a load still pending from the row's earlier use, which would
            // otherwise replace the default image once it finished.
            Picasso.with(mContext).cancelRequest(viewHolder.ivContentRecordKnow);
            viewHolder.ivContentRecordKnow.setImageResource(R.drawable.iv_deafult_home);
        }

        // 从获得的数据中取出值
        final KnowServe.DataEntity.ListEntity listEntity = knowServerList.get(position);
        final String productTitle = listEntity.getProductTitle();
        // 价格除以100后显示
        String money = String.valueOf(listEntity.getProductPrice() / 100);
        final int productId = listEntity.getProductID();
        String str = listEntity.getProductStartTime();
        // Only the text before the first space is used, split on "-" into parts whose second and
        // third become month and day; a day starting with '0' loses that character, so parts "05"
        // and "07" show as "日期05-7" while "05" and "17" show as "日期05-17".
        String[] strings = str.split(" ");
        String[] strings1 = strings[0].split("-");
        // 日为两位时去掉高位的0
        if (strings1[2].charAt(0) == '0') {
            viewHolder.tvTimeServeKnows.setText("日期" + strings1[1] + "-" + strings1[2].charAt(1));
        } else {
            viewHolder.tvTimeServeKnows.setText("日期" + strings1[1] + "-" + strings1[2]);
        }

        viewHolder.tvTitleServeKnows.setText(productTitle);
        viewHolder.btnPriceServeKnows.setText(money + "元/人");
        // 监听图片的点击事件
        viewHolder.ivContentRecordKnow.setOnClickListener(new View.OnClickListener() {
            // The listener is set again on each getView call rather than only at inflation,
            // because a recycled row would otherwise keep a listener that opens the entry it
            // showed before.
            @Override
            public void onClick(View v) {
                //这是获取他的个人信息数据
                KnowPerson knowPerson = KnoeLedgePersonActivity_new.activity.getUserInfo();
                Intent intent = new Intent();
                intent.setClass(mContext, KnowServerDeatilActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("productId", productId);
                bundle.putInt("tarentoManId", tarentoManId);
                // The member values come from the KnowPerson fetched when the image is tapped, not
                // when the row was bound.
                bundle.putInt("membersId", knowPerson.getData().getMembersID());
                bundle.putString("membersImage", knowPerson.getData().getMembersImage());
                bundle.putString("membersNickName", knowPerson.getData().getMembersNickName());
                // String.valueOf turns a null title into the text "null".
                bundle.putString("productTitle", String.valueOf(productTitle));
                bundle.putString("productImage", productImage);
                bundle.putString("productStartPlace", productStartPlace);
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
        });


        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_content_recordKnow)
        RoundedImageView ivContentRecordKnow;
        @Bind(R.id.tv_time_serveKnows)
        Button tvTimeServeKnows;
        @Bind(R.id.tv_title_serveKnows)
        TextView tvTitleServeKnows;
        @Bind(R.id.btn_price_serveKnows)
        Button btnPriceServeKnows;

        ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }
}

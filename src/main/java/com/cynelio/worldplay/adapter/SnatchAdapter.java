/*
 * Feeds a grid of snatch items from one SnatchModel page. setData stores the page's list, drops
 * one entry by name and records a time difference; getView then fills a recycled row with the
 * item's cover, title, progress and buy button. Tapping the cover, or tapping the buy button when
 * the login check passes, opens SnatchDetailActivity through startDeatil with the item and that
 * time difference. setData must run before rows are drawn, since getCount reports zero until the
 * list is set.
 */
package com.cynelio.worldplay.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.SnatchModel;
import com.cynelio.worldplay.ui.activity.SnatchDetailActivity;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.DateUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SnatchAdapter extends BaseAdapter {


    private  LayoutInflater inflater;
    private Context mContext;
    private long nowDate;
    /**
     * Derived from the server's nowDate in setData and passed unchanged to every detail screen
     * opened from this grid.
     */
    private long differTime;
    private List<SnatchModel.DataEntity.PaginationEntity.ListEntity> data;



    static class ViewHolder {
        @Bind(R.id.iv_cover_snatch_gv)
        ImageView ivCover;
        @Bind(R.id.tv_title_snatch_gv)
        TextView tvTitle;
        @Bind(R.id.pb_snatch_gv)
        ProgressBar pb;
        @Bind(R.id.tv_rate_snatch_gv)
        TextView tvRate;
        @Bind(R.id.btn_buy_snatch_gv)
        Button btnBuy;
        /**
         * The button's own background, captured once per row view so that a recycled row that was
         * greyed out can get it back when its next item is buyable.
         */
        Drawable buyBackground;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            buyBackground = btnBuy.getBackground();
        }

    }
    public SnatchAdapter(Context mContext) {
        this.mContext=mContext;
        inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Removes only the first entry whose indianaName equals name, then stops scanning; name must
     * be non-null because equals is called on it. For example, with names A, B, B and name B, only
     * the B at index 1 is removed.
     */
    public void setData(SnatchModel snatch,String name){
        this.data=snatch.getData().getPagination().getList();
        for (int i = 0; i < data.size(); i++) {
            SnatchModel.DataEntity.PaginationEntity.ListEntity datas = data.get(i);
            String indianaName = datas.getIndianaName();
            if(name.equals(indianaName)){
                data.remove(i);
                break;
            }
            this.notifyDataSetChanged();
        }
        nowDate = snatch.getData().getNowDate();
        differTime = DateUtils.getDifferTime(nowDate);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Zero before setData, which keeps getView and getItem from indexing a null list.
        return data!=null ?data.size():0;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_item_snatch, null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        final SnatchModel.DataEntity.PaginationEntity.ListEntity listEntity = data.get(position);
        String indianaImage = listEntity.getIndianaImage();
        String indianaName = listEntity.getIndianaName();
        listEntity.getEndTime();
        final float totalCount = listEntity.getIndianaTotalCount();
        final float finalCount = listEntity.getIndianaFinalCount();
        listEntity.getIndianaID();
        final int indianaState = listEntity.getIndianaState();
        // rate is text that is later parsed with Float.valueOf, so getProgress must return a plain
        // decimal string or getView throws.
        final String rate= CommonUTils.getProgress(totalCount,finalCount);

        Picasso.with(mContext).load(indianaImage).
                resize(800, 400).centerCrop()
                .placeholder(R.drawable.iv_deafult_home)
                .into(holder.ivCover);
        holder.tvTitle.setText(indianaName);
        holder.pb.setProgress(CommonUTils.floatToInt(Float.valueOf(rate)));
        holder.tvRate.setText(rate+"%");
        // Both branches set the enabled state and the background, because a recycled row may still
        // carry the previous item's settings.
        if(indianaState!=0){
            holder.btnBuy.setEnabled(false);
            holder.btnBuy.setBackgroundDrawable(new ColorDrawable(Color.rgb(205, 205, 205)));
        }else{
            holder.btnBuy.setEnabled(true);
            holder.btnBuy.setBackgroundDrawable(holder.buyBackground);
        }


        // A new listener is set on each bind so the click refers to this position's entity, not
        // the one the recycled view showed before.
        holder.btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLogin = CommonUTils.isIntoLoginView(mContext);
                // The detail screen opens with isBuy true only when the login check returns true;
                // otherwise the tap does nothing here.
                if(isLogin){
                    startDeatil(listEntity,true);
                }
            }
        });
        holder.ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDeatil(listEntity,false);
            }
        });


        return convertView;
    }


    /**
     * 到商品详细界面
     * isBuy用来判断是点了购买按钮还是点图片
     */
    private void startDeatil(SnatchModel.DataEntity.PaginationEntity.ListEntity listEntity,boolean isBuy) {
        // Packs the entity, the stored differTime, a fixed type of 1 and the isBuy flag into the
        // intent; listEntity must be Serializable for putSerializable to accept it.
        Intent intent=new Intent(mContext,SnatchDetailActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("snatch",listEntity);
        bundle.putLong("differTime",differTime);
        bundle.putInt("type", 1);//用来告诉详细界面来的是夺宝界面
        bundle.putBoolean("isBuy", isBuy);//用来告诉详细界面是点夺宝按钮还是图片
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }


}

/*
 * Feeds a ListView with wish rows. setDate installs the first page of entries, and loadMoreData
 * appends later pages to that same list. getView binds one entry to a recycled row through a
 * ViewHolder and loads the head picture at 200x200 and the wish picture center-cropped to a fixed
 * box. Tapping the wish picture opens WishPrintActivity for that entry's crowdfundID.
 */
package com.cynelio.worldplay.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.Crowdfund;
import com.cynelio.worldplay.ui.activity.WishPrintActivity;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.DateUtils;
import com.cynelio.worldplay.utils.ScreenUtils;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.List;

public class WishListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    //微愿列表数据
    private List<Crowdfund.DataEntity.ListEntity> wishList;
    //屏幕宽高
    private final int mScreenW;
    private final int mScreenH;

    /**
     * The context must be an Activity, because it is cast for ScreenUtils.initScreen. For example,
     * if the screen is 1080 px wide and dp2px(16.0F) returns 48, mScreenW is 1032 and mScreenH is
     * (int) (1032 / 1.5) = 688, a 3:2 box used for every wish picture.
     */
    public WishListAdapter(Context context) {
        this.mContext = context;
        this.inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //求出屏幕宽高
        ScreenUtils.initScreen((Activity) mContext);
        this.mScreenW = ScreenUtils.getScreenW() - ScreenUtils.dp2px(16.0F);
        this.mScreenH = (int) (mScreenW / 1.5);
    }

    //初始化微愿数据
    public void setDate(Crowdfund crowdfund) {
        // Neither this method nor loadMoreData calls notifyDataSetChanged, so the caller has to
        // call it for the ListView to redraw.
        this.wishList = crowdfund.getData().getList();
    }

    //加载更多微愿数据
    public void loadMoreData(Crowdfund crowdfund) {
        List<Crowdfund.DataEntity.ListEntity> morelist = crowdfund.getData()
                .getList();
        // Adds in page order, so new entries follow the ones already shown. setDate must have run
        // first, so that wishList holds a list to add to.
        for (int i = 0; i < morelist.size(); i++) {
            wishList.add(morelist.get(i));
        }
    }


    @Override
    public int getCount() {
        // Before setDate the list is null, and the ListView sees zero rows.
        return (wishList == null) ? 0 : wishList.size();
    }

    @Override
    public Object getItem(int position) {
        return wishList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions, so after setDate replaces the list the same id can name a
        // different wish.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A null convertView means there is no row to recycle, so a new row is inflated and its
        // ViewHolder is stored as its tag. Otherwise the saved holder is reused, so each row's
        // views are looked up only once.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wish_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //加载头像
        Picasso.with(mContext).load(wishList.get(position).getMembersImage()).placeholder(R.drawable.iv_default_head).error(R.drawable.iv_default_head).resize(200, 200).into(viewHolder.iv_head_wish);
        //加载微愿图像
        Picasso.with(mContext).load(wishList.get(position).getCrowdfundPath()).placeholder(R.drawable.iv_deafult_home).resize(mScreenW, mScreenH).centerCrop().config(Bitmap.Config.RGB_565).into(viewHolder.iv_wish_image);
        //设置创建时间
        try {
            // On a ParseException the time view is cleared, so a recycled row does not show the
            // previous item's time.
            String time = DateUtils.formatDateTime(DateUtils.formatTimetoDate(wishList.get(position).getCreateTime()));
            viewHolder.tv_time_wish.setText(time);
        } catch (ParseException e) {
            e.printStackTrace();
            viewHolder.tv_time_wish.setText("");
        }
        final int crowdfundID = wishList.get(position).getCrowdfundID();
        viewHolder.tv_name_wish.setText(wishList.get(position).getMembersNickName());
        viewHolder.tv_collection_wish.setText(wishList.get(position).getCfacount() + "");
        viewHolder.tv_browse_wish.setText(wishList.get(position).getCrowdfundaccTimes() + "");
        viewHolder.tv_money_wish.setText(CommonUTils.intToDouble(wishList.get(position).getCrowdfundAccount()) + " 元");
        viewHolder.tv_wish_desc.setText(wishList.get(position).getCrowdfundDesc());

        // The listener is replaced on every bind, so a recycled row never keeps the id of the wish
        // it showed before.
        initClick(viewHolder.iv_wish_image, position, crowdfundID);
        return convertView;
    }

    private void initClick(ImageView ivContentHome, final int position, final int crowdfundID) {

        ivContentHome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //传递crowdfundID 跳转到微愿界面
                Intent intent = new Intent();
                // The extras carry the tapped wish's crowdfundID and homeOrDetails under those
                // keys. The activity is started from mContext, the Activity given to the
                // constructor.
                intent.setClass(mContext, WishPrintActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("crowdfundID", crowdfundID);
                //0 表示标记是点击微愿列表的
                bundle.putInt("homeOrDetails", 0);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Holds the views of one item_wish_list row. The constructor fills them through ButterKnife,
     * which needs these fields to be non-private.
     */
    static class ViewHolder {
        @Bind(R.id.iv_head_wish)
        ImageView iv_head_wish;
        @Bind(R.id.tv_name_wish)
        TextView tv_name_wish;
        @Bind(R.id.tv_time_wish)
        TextView tv_time_wish;
        @Bind(R.id.tv_collection_wish)
        TextView tv_collection_wish;
        @Bind(R.id.tv_browse_wish)
        TextView tv_browse_wish;
        @Bind(R.id.tv_money_wish)
        TextView tv_money_wish;
        @Bind(R.id.tv_wish_desc)
        TextView tv_wish_desc;
        @Bind(R.id.iv_wish_image)
        ImageView iv_wish_image;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

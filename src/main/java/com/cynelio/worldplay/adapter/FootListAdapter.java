/*
 * Lists crowdfund entries as rows showing the member's avatar and nickname, a formatted creation
 * time, two counts, an amount in 元, a description and a cover picture. setDate replaces the
 * backing list, and loadMoreData appends a further page to it. getView binds one entry into a
 * recycled or newly inflated row and wires the cover so that a tap opens FootPrintActivity with
 * that entry's crowdfundID. The constructor sizes the cover once from the screen width.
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
import com.cynelio.worldplay.ui.activity.FootPrintActivity;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.DateUtils;
import com.cynelio.worldplay.utils.ScreenUtils;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.List;

public class FootListAdapter extends BaseAdapter {
    /**
     * Cover height, two thirds of mScreenW, so the cover keeps a 3:2 shape.
     */
    private final int mScreenH;
    private Context mContext;
    private LayoutInflater inflater;
    private List<Crowdfund.DataEntity.ListEntity> footList;
    private final int mScreenW;


    //加载更多
    public void loadMoreData(Crowdfund myplayCrowfund) {
        // Adds the new page's entries in order after the existing ones, so setDate must have run
        // first; footList is null before it.
        List<Crowdfund.DataEntity.ListEntity> morelist = myplayCrowfund.getData().getList();
        for (int i = 0; i < morelist.size(); i++) {
            footList.add(morelist.get(i));
        }
    }

    //刷新数据
    public void setDate(Crowdfund crowdfund) {
        footList = crowdfund.getData().getList();
    }

    public FootListAdapter(Context mContext) {
        this.mContext = mContext;
        this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The cast requires the context to be an Activity, or a ClassCastException is thrown; the
        // screen is initialised before getScreenW is read.
        ScreenUtils.initScreen((Activity) mContext);
        mScreenW = ScreenUtils.getScreenW() - (ScreenUtils.dp2px(16));
        // Example: if mScreenW is 1032 pixels, mScreenH is 1032 / 1.5 = 688.
        mScreenH = (int) (mScreenW / 1.5);
    }

    @Override
    public int getCount() {
        return footList != null ? footList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return footList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;

    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_wish_list, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The avatar is decoded at 200 by 200 pixels and shows the default head drawable while
        // loading and on error.
        Picasso.with(mContext)
                .load(footList.get(i).getMembersImage())
                .placeholder(R.drawable.iv_default_head)
                .error(R.drawable.iv_default_head)
                .resize(200, 200)
                .into(viewHolder.iv_head_wish);
        // The cover is decoded at exactly mScreenW by mScreenH, cropped from the center, in
        // RGB_565 at two bytes per pixel; only a placeholder is given, no error drawable.
        Picasso.with(mContext)
                .load(footList.get(i).getCrowdfundPath())
                .placeholder(R.drawable.iv_deafult_home)
                .resize(mScreenW, mScreenH)
                .centerCrop()
                .config(Bitmap.Config.RGB_565)
                .into(viewHolder.iv_wish_image);
        viewHolder.tv_name_wish.setText(footList.get(i).getMembersNickName());
        // A creation time that fails to parse is logged and the time is cleared; the rest of the row is still bound.
        try {
            String time = DateUtils.formatDateTime(DateUtils.formatTimetoDate(footList.get(i).getCreateTime()));
            viewHolder.tv_time_wish.setText(time);

        } catch (ParseException e) {
            e.printStackTrace();
            viewHolder.tv_time_wish.setText("");
        }
        final int crowdfundID = footList.get(i).getCrowdfundID();
        // Adding an empty string turns a numeric count into text, so setText shows the number
        // instead of reading it as a string resource id.
        viewHolder.tv_collection_wish.setText(footList.get(i).getCfacount() + "");
        viewHolder.tv_browse_wish.setText(footList.get(i).getCrowdfundaccTimes() + "");
        viewHolder.tv_money_wish.setText(CommonUTils.intToDouble(footList.get(i).getCrowdfundAccount()) + " 元");
        viewHolder.tv_wish_desc.setText(footList.get(i).getCrowdfundDesc());
        // The listener is set again on every bind, so a recycled row always opens the entry it
        // currently shows.
        initClick(viewHolder.iv_wish_image, i, crowdfundID);
        return view;
    }

    //图片的点击事件
    private void initClick(ImageView ivContentHome, final int i, final int footListID) {
        ivContentHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id travels under the key crowdfundID in the intent extras.
                Intent intent = new Intent();
                intent.setClass(mContext, FootPrintActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("crowdfundID", footListID);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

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

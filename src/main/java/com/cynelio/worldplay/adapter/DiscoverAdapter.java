/*
 * Shows the discover carousel as a list in which each row loads an entry's picture with Picasso,
 * shows its name, and opens a screen when the picture is tapped. setDate swaps in the entries from
 * a Carousel, and the BaseAdapter methods index into that list. getView reuses recycled rows
 * through a ViewHolder kept in the row's tag. A tap is routed by the entry's carousel type, and
 * the entry's login flag decides whether CommonUTils.isIntoLoginView must return true before the
 * screen starts.
 */
package com.cynelio.worldplay.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.Carousel;
import com.cynelio.worldplay.ui.activity.FootListActivity;
import com.cynelio.worldplay.ui.activity.SnatchActivity;
import com.cynelio.worldplay.ui.activity.WherePlayActivity;
import com.cynelio.worldplay.ui.activity.WishListActivity;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.ScreenUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DiscoverAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Null until setDate runs; getCount treats that as zero rows, while getItem and getView expect
     * it to be set.
     */
    private List<Carousel.DataEntity.ListEntity> mCarouselList;
    private final int mScreenW;

    /**
     * Replaces the list reference outright rather than merging, and does not call
     * notifyDataSetChanged itself.
     */
    public void setDate(Carousel carousel) {
        mCarouselList = carousel.getData().getList();
    }

    public DiscoverAdapter(Context mContext) {
        this.mContext = mContext;
        this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mScreenW = ScreenUtils.getScreenW() - (ScreenUtils.dp2px(16));
    }

    @Override
    public int getCount() {
        return mCarouselList != null ? mCarouselList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mCarouselList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, so an id names a position, not a particular entry, across
        // setDate calls.
        return i;
    }

    /**
     * Holds the row's two views, looked up once per inflated row by ButterKnife.bind so that
     * recycled rows skip the lookup.
     */
    static class ViewHolder {
        @Bind(R.id.iv_what_image)
        ImageView ivWhatImage;
        @Bind(R.id.tv_what_title)
        TextView tvWhatTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int i, View convertview, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null convertview means no row can be recycled, so a new one is inflated and its holder
        // stored as the tag; otherwise the holder saved earlier is read back.
        if (convertview == null) {
            convertview = inflater.inflate(R.layout.fragment_discover_item, null);
            viewHolder = new ViewHolder(convertview);
            convertview.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertview.getTag();
        }
        // The default home drawable shows while loading and also when the load fails.
        Picasso.with(mContext)
                .load(mCarouselList.get(i).getCarouselPath())
                .error(R.drawable.iv_deafult_home)
                .placeholder(R.drawable.iv_deafult_home)
                .into(viewHolder.ivWhatImage);
        // Each bind replaces the picture's listener, and these final copies fix the type and login
        // flag this row had at bind time.
        final int carouselType = mCarouselList.get(i).getCarouselType();
        final int isLogin = mCarouselList.get(i).getIsLogin();
        //图片点击事件
        viewHolder.ivWhatImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Types 2, 3, 5 and 7 open WishListActivity, FootListActivity, SnatchActivity and
                // WherePlayActivity respectively; a type with no case, or a login flag other than
                // 0 or 1, starts nothing.
                switch (carouselType) {
                    case 0:
                        if (isLogin == 1) {
                            if (CommonUTils.isIntoLoginView(mContext)) {

                            }
                        } else if (isLogin == 0) {

                        }
                        break;
                    case 1:
                        if (isLogin == 1) {
                            if (CommonUTils.isIntoLoginView(mContext)) {

                            }
                        } else if (isLogin == 0) {

                        }
                        break;
                    //入口 2 ：愿望清单
                    case 2:
                        // With flag 1 the screen opens only when
                        // CommonUTils.isIntoLoginView(mContext) returns true; with flag 0 it opens
                        // directly, so type 3 with flag 0 starts FootListActivity at once.
                        if (isLogin == 1) {
                            if (CommonUTils.isIntoLoginView(mContext)) {
                                mContext.startActivity(new Intent(mContext, WishListActivity.class));
                            }
                        } else if (isLogin == 0) {
                            mContext.startActivity(new Intent(mContext, WishListActivity.class));
                        }
                        break;
                    //入口 3 ：足迹清单
                    case 3:
                        if (isLogin == 1) {
                            if (CommonUTils.isIntoLoginView(mContext)) {
                                mContext.startActivity(new Intent(mContext, FootListActivity.class));
                            }
                        } else if (isLogin == 0) {
                            mContext.startActivity(new Intent(mContext, FootListActivity.class));
                        }
                        break;
                    case 4:
                        if (isLogin == 1) {
                            if (CommonUTils.isIntoLoginView(mContext)) {

                            }
                        } else if (isLogin == 0) {

                        }
                        break;
                    case 5:
                        if (isLogin == 1) {
                            if (CommonUTils.isIntoLoginView(mContext)) {
                                mContext.startActivity(new Intent(mContext, SnatchActivity.class));
                            }
                        } else if (isLogin == 0) {
                            mContext.startActivity(new Intent(mContext, SnatchActivity.class));
                        }
                        break;
                    case 6:
                        if (isLogin == 1) {
                            if (CommonUTils.isIntoLoginView(mContext)) {

                            }
                        } else if (isLogin == 0) {

                        }
                        break;
                    //入口 7 ：我要去玩
                    case 7:
                        if (isLogin == 1) {
                            if (CommonUTils.isIntoLoginView(mContext)) {
                                mContext.startActivity(new Intent(mContext, WherePlayActivity.class));
                            }
                        } else if (isLogin == 0) {
                            mContext.startActivity(new Intent(mContext, WherePlayActivity.class));
                        }
                        break;
                }
            }
        });
        viewHolder.tvWhatTitle.setText(mCarouselList.get(i).getCarouselName());
        return convertview;
    }
}

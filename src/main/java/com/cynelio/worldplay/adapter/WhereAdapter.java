/*
 * Backs a list whose first row is an auto-scrolling image carousel and whose other rows are
 * entries of a WherePlayDeatil list. setWhereListData sets the list, loadMoreData appends later
 * pages to it, and setCarouse supplies the slides, which getView adds to the header only once per
 * adapter. Adapter position 0 is the header, so row n draws list entry n minus 1. Tapping a slide
 * calls onSliderClick, which reads the slide's bundle and opens WhereDeatilActivity with its link,
 * title, description and image.
 */
package com.cynelio.worldplay.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.WherePlayCarouse;
import com.cynelio.worldplay.model.WherePlayDeatil;
import com.cynelio.worldplay.ui.activity.WhereDeatilActivity;
import com.cynelio.worldplay.utils.DateUtils;
import com.cynelio.worldplay.utils.ScreenUtils;
import com.cynelio.worldplay.view.autoViewPager.InfiniteIndicatorLayout;
import com.cynelio.worldplay.view.autoViewPager.indicator.CircleIndicator;
import com.cynelio.worldplay.view.autoViewPager.slideview.BaseSliderView;
import com.cynelio.worldplay.view.autoViewPager.slideview.DefaultSliderView;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.List;

public class WhereAdapter extends BaseAdapter implements BaseSliderView.OnSliderClickListener {


    private  LayoutInflater inflater;
    private Context mContext;
    private int mScreenW;
    private int mScreenH;
    /**
     * Stays true until slides have been added to the header once; clearing it keeps later binds of
     * the header from adding the same slides again.
     */
    private boolean isAddCircle=true;
    private List<WherePlayDeatil.DataEntity.ListEntity> crowdfundList;
    private WherePlayDeatil crowdfund;
    private WherePlayCarouse carouse;

    public WhereAdapter(Context mContext) {
        // The context must be an Activity, since it is cast to one for ScreenUtils.initScreen.
        inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mContext=mContext;

        //获得屏幕的长宽
        ScreenUtils.initScreen((Activity)mContext);
        mScreenW = ScreenUtils.getScreenW() - ScreenUtils.dp2px(16);
        // Header height is two thirds of the width left after a 16dp margin; for example, a 1080px
        // screen where 16dp is 48px gives 1032px wide and 688px tall.
        mScreenH = (int) (mScreenW/1.5);

    }

    public void setCarouse(WherePlayCarouse carouse){
        this.carouse =carouse;
    }


    public void setWhereListData(WherePlayDeatil crowdfund){
        this.crowdfund =crowdfund;
        this.crowdfundList = crowdfund.getData().getList();
    }
    /**
     * Requires setWhereListData to have run first, since it appends each new entry to
     * crowdfundList; it does not notify the adapter itself.
     */
    public void loadMoreData(WherePlayDeatil crowdfund){
        List<WherePlayDeatil.DataEntity.ListEntity> morelist = crowdfund.getData().getList();
        for (int i = 0; i < morelist.size(); i++) {
            crowdfundList.add(morelist.get(i));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the carousel header at position 0 and type 1 is every entry row; with
        // getViewTypeCount at 2, the list hands back only a convertView of the same type, so the
        // tag casts in getView match.
        return position > 0 ? 1 : 0;
    }
    @Override
    public int getViewTypeCount() {
        return 2;
    }
    @Override
    public int getCount() {
        // One extra slot for the header; stays zero until setWhereListData runs, so the carousel
        // is not shown before the list exists even if setCarouse was called.
        return crowdfundList!=null ?crowdfundList.size()+1:0;
    }

    @Override
    public WherePlayDeatil.DataEntity.ListEntity getItem(int position) {
        return crowdfundList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        switch (getItemViewType(position)) {
            case 0:
                ViewpagerHolder viewPagerHolder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.viewpager_head_home, null);
                    viewPagerHolder = new ViewpagerHolder(convertView);
                    convertView.setTag(viewPagerHolder);
                } else {
                    viewPagerHolder = (ViewpagerHolder) convertView.getTag();
                }

                //动态设置图片高度
                ViewGroup.LayoutParams params = viewPagerHolder.rl_viewpager.getLayoutParams();
                // Reapplied on every bind so the header keeps the height worked out in the
                // constructor.
                params.height = mScreenH;
                viewPagerHolder.rl_viewpager.setLayoutParams(params);
                // If the carousel arrives after the header was first drawn, the flag is still true
                // and the slides are added on the next bind of position 0.
                if (carouse!=null&&isAddCircle) {
                    List<WherePlayCarouse.DataEntity.ListEntity> carouseList = carouse.getData().getList();
                    for (WherePlayCarouse.DataEntity.ListEntity list : carouseList) {
                        DefaultSliderView textSliderView = new DefaultSliderView(mContext);
                        textSliderView
                                .image(list.getRecommendImg())
                                .setScaleType(BaseSliderView.ScaleType.Fit)
                                .setOnSliderClickListener(this);
                        //添加需传递参数
                        textSliderView.getBundle().putString("content", list.getLink());
                        // Together with content above, these keys are the ones onSliderClick reads
                        // back when the slide is tapped.
                        textSliderView.getBundle().putString("title", list.getNewsTitle());
                        textSliderView.getBundle().putString("img", list.getRecommendImg());
                        textSliderView.getBundle().putString("desc",	list.getNewsBrief());
                        viewPagerHolder.viewpagerHead.addSlider(textSliderView);
                    }

                    viewPagerHolder.viewpagerHead.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Center_Bottom);
                    // Scrolling starts with a 4000 ms interval, and setInterval repeats the same
                    // value.
                    viewPagerHolder.viewpagerHead.startAutoScroll(4000);
                    viewPagerHolder.viewpagerHead.setInterval(4000);
                    viewPagerHolder.viewpagerHead.setScrollDurationFactor(3);


                    CircleIndicator defaultIndicator = (CircleIndicator) viewPagerHolder.viewpagerHead.getPagerIndicator();
                    defaultIndicator.setPageColor(0XFFFFFFFF);
                    defaultIndicator.setFillColor(0XFFff6d00);
                    defaultIndicator.setStrokeColor(0);

                    isAddCircle = false;
                }
                break;

            case 1:
                ViewHolder holder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_where_interesting, null);
                    holder=new ViewHolder(convertView);
                    convertView.setTag(holder);
                }else{
                    holder= (ViewHolder) convertView.getTag();
                }

                final WherePlayDeatil.DataEntity.ListEntity listEntity = getItem(position-1);
                String newsTime = listEntity.getCreateTime();

                String newsImage = listEntity.getNewsImg();
                int newsTimes = listEntity.getNewsTimes();
                String newsBrief = listEntity.getNewsBrief();
                String newsTitle = listEntity.getNewsTitle();

                holder.tv_where_browse.setText(String.valueOf(newsTimes));
                holder.tv_where_desc.setText(newsBrief);
                holder.tv_where_title.setText(newsTitle);


                // Placeholder and error use the same drawable, so a pending or failed load does
                // not leave the recycled row's earlier picture showing.
                Picasso.with(mContext)
                        .load(newsImage)
                        .placeholder(R.drawable.iv_deafult_wish)
                        .error(R.drawable.iv_deafult_wish)
                        .into(holder.iv_where_image);

                // If parsing fails, the time view is cleared.
                try {
                    String time = DateUtils.formatDateTime(DateUtils.formatTimetoDate(newsTime));
                    holder.tv_where_time.setText(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                    // Clearing matters because the holder is recycled and would otherwise keep
                    // showing the previous row's time.
                    holder.tv_where_time.setText("");
                }
                break;
        }


        return convertView;
    }



    static class ViewHolder {
        @Bind(R.id.iv_where_image)
        ImageView iv_where_image;
        @Bind(R.id.tv_where_title)
        TextView tv_where_title;
        @Bind(R.id.tv_where_desc)
        TextView tv_where_desc;
        @Bind(R.id.tv_where_time)
        TextView tv_where_time;
        @Bind(R.id.tv_where_browse)
        TextView tv_where_browse;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    class ViewpagerHolder {
        @Bind(R.id.indicator_default_circle)
        InfiniteIndicatorLayout viewpagerHead;
        @Bind(R.id.rl_viewpager)
        RelativeLayout rl_viewpager;

        ViewpagerHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }




    /* viewpager 点击事件 start */
    @Override
    public void onSliderClick(BaseSliderView slider) {

        // Reads back the four strings stored when the slide was built; a key that was never put
        // yields null.
        Bundle bundle = slider.getBundle();
        String HTML5 = bundle.getString("content");
        String desc = bundle.getString("desc");
        String title = bundle.getString("title");
        String img = bundle.getString("img");


        //点击进入详情界面
        Intent intent = new Intent(mContext, WhereDeatilActivity.class);
        // The slide's link travels under the extra name HTML5, alongside title, desc and img.
        intent.putExtra("HTML5", HTML5);
        intent.putExtra("title",title);
        intent.putExtra("desc",desc);
        intent.putExtra("img",img);
        this.mContext.startActivity(intent);



    }
/* viewpager 点击事件 end */
}

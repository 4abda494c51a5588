/*
 * Supplies rows for a list of crowdfund entries. setHomeData takes the list from a Crowdfund
 * response, loadMoreData appends a later page to that same list, and getView fills a recycled row
 * with the entry's name, counts, amount, time, description and two Picasso images. Rows reuse a
 * ViewHolder kept in the view's tag, so every view whose content depends on the entry is set again
 * on each call. Tapping the main image opens a screen chosen by crowdfundType, and tapping the
 * header area passes the member ID to CommonUTils.HeadClickLisnter.
 */
package com.cynelio.worldplay.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.Carouse;
import com.cynelio.worldplay.model.Crowdfund;
import com.cynelio.worldplay.ui.activity.FootPrintActivity;
import com.cynelio.worldplay.ui.activity.WishPrintActivity;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.DateUtils;
import com.cynelio.worldplay.utils.ScreenUtils;
import com.cynelio.worldplay.utils.Sputils;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class HomeContentAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Crowdfund crowdfund;
    private List<Crowdfund.DataEntity.ListEntity> crowdfundList;
    private Context mContext;
    private int crowdfundType;
    private int crowdfundID;
    private final Sputils mSptils;
    private final int mScreenW;
    private final int mScreenH;
    private ImageView[] imageViews;
    private boolean isAddCircle=true;
    private int homeOrDetails=0;
    private Carouse carouse;


    /**
     * The context is cast to Activity for ScreenUtils.initScreen, so the adapter must be built
     * with an Activity. mScreenW is the screen width less 16dp, and mScreenH keeps a 3:2 ratio.
     * For example, a 1080px screen at density 3 gives 1080-48=1032 wide and (int)(1032/1.5)=688
     * high, which is the size the content image is resized to.
     */
    public HomeContentAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mSptils = Sputils.getInstance();
        ScreenUtils.initScreen((Activity) mContext);
        mScreenW = ScreenUtils.getScreenW()- ScreenUtils.dp2px(16.0F);
        mScreenH = (int) ( mScreenW/ 1.5);
    }
    public void setCarouse(Carouse carouse){
        this.carouse=carouse;
    }
    //设置数据
    public void setHomeData(Crowdfund crowdfund) {
        // Stores the response's list as the row source. Until this runs, getCount reports 0, and
        // loadMoreData has no list to append to.
        this.crowdfund = crowdfund;
        crowdfundList =crowdfund.getData().getList();
    }

    //加载更多
    public void loadMoreData(Crowdfund crowdfund){
        List<Crowdfund.DataEntity.ListEntity> morelist=crowdfund.getData().getList();
        // Only the last ten rows already held are compared with the new page. For each of their
        // IDs, the first new entry with the same crowdfundID is dropped. With 25 rows, indices
        // 15–24 are checked. With fewer than 10 rows, nothing is checked and the whole page is
        // appended.
        if(crowdfundList.size()>=10){
            int size = crowdfundList.size();
            for(int index=size-10;index<size;index++){
                int crowdfundID = crowdfundList.get(index).getCrowdfundID();
                for(int i=0;i<morelist.size();i++){
                    if(morelist.get(i).getCrowdfundID()==crowdfundID){
                        // Leaving the inner loop right after the removal drops at most one new
                        // entry per held ID, and stops the scan from continuing over shifted
                        // indices.
                        morelist.remove(i);
                        break;
                    }
                }
            }

        }
        // The remaining entries are appended in page order. The caller still has to call
        // notifyDataSetChanged before the list shows them.
        for(int i=0;i<morelist.size();i++){
            crowdfundList.add(morelist.get(i));
        }
    }


    @Override
    public int getCount() {
        return crowdfundList!=null?crowdfundList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return crowdfundList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated and bound only when there is no view to recycle. Otherwise the holder
        // saved in the tag is reused, which skips the lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_content_home, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }

        // Visibility is restored first because a recycled row may have hidden its description for
        // an earlier entry with empty text.
        viewHolder.tvContentHome.setVisibility(View.VISIBLE);
        Crowdfund.DataEntity.ListEntity item = (Crowdfund.DataEntity.ListEntity) getItem(position);

        String crowdfundDesc = item.getCrowdfundDesc();
        viewHolder.tvNameHome.setText(item.getMembersNickName());
        // Concatenating with "" turns the numeric counts into text. Passing an int to setText
        // would be treated as a string resource ID.
        viewHolder.tvBrowseHome.setText(""+item.getCrowdfundaccTimes());
        viewHolder.tvCollectionHome.setText(""+item.getCfacount());
        viewHolder.tvMoneyHome.setText(CommonUTils.intToDouble(item.getCrowdfundAccount()));
        // If createTime cannot be parsed, the time view is cleared.
        try {
            Date date = DateUtils.formatTimetoDate(item.getCreateTime());
            String time = DateUtils.formatDateTime(date);
            viewHolder.tvTimeHome.setText(time);
        } catch (ParseException e) {
            e.printStackTrace();
            viewHolder.tvTimeHome.setText("");
        }
        // An empty description hides the view instead of leaving a blank gap. The description must
        // not be null here.
        if(crowdfundDesc.length()!=0){
            viewHolder.tvContentHome.setText(item.getCrowdfundDesc());
        }else{
            viewHolder.tvContentHome.setVisibility(View.GONE);
        }

        String membersImage = item.getMembersImage();
        // With no avatar URL, any pending Picasso request for this recycled ImageView is cancelled
        // before the default head is set. This keeps an earlier entry's download from landing in
        // this row.
        if (!TextUtils.isEmpty(membersImage)) {
            Picasso.with(mContext).load(membersImage)
                    .placeholder(R.drawable.iv_default_head)
                    .error(R.drawable.iv_default_head)
                    .resize(144,144)
                    .into(viewHolder.ivHeadHome);
        }else{
            Picasso.with(mContext).cancelRequest(viewHolder.ivHeadHome);
            viewHolder.ivHeadHome.setImageResource(R.drawable.iv_default_head);
        }
        if(!TextUtils.isEmpty(item.getCrowdfundPath())){
            // The content image is loaded at mScreenW x mScreenH, centre-cropped and decoded as
            // RGB_565 (2 bytes per pixel instead of 4). The "stop" tag lets Picasso pause or
            // resume these requests as a group.
            Picasso.with(mContext).load(item.getCrowdfundPath())
                    .placeholder(R.drawable.iv_deafult_home)
                    .resize(mScreenW,mScreenH)
                    .centerCrop()
                    .config(Bitmap.Config.RGB_565)
                    .tag("stop")
                    .into(viewHolder.ivContentHome);
        }else{
            Picasso.with(mContext).cancelRequest(viewHolder.ivContentHome);
            viewHolder.ivContentHome.setImageResource(R.drawable.iv_deafult_home);
        }
        int crowdfundType = item.getCrowdfundType();
        int crowdfundID = item.getCrowdfundID();
        final int membersID=item.getMembersID();
        // Listeners are set again on every call, so a recycled row never keeps the previous
        // entry's IDs.
        initClick(viewHolder.ivContentHome,crowdfundID , crowdfundType);

        viewHolder.ll_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUTils.HeadClickLisnter(mContext,membersID);
            }
        });
        return convertView;
    }
    //设置行内的点击事件
    private void initClick(final ImageView ivContentHome,final int crowdfundID, final int crowdfundType) {
        // Only crowdfundType 0 and 1 open a screen, and any other value makes the tap do nothing.
        // Both screens receive crowdfundID. Only the type-0 screen also receives homeOrDetails,
        // which no code in this adapter changes from 0.
        ivContentHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(crowdfundType==0){
                    Intent intent = new Intent();
                    intent.setClass(mContext, WishPrintActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("crowdfundID", crowdfundID);
                    bundle.putInt("homeOrDetails",homeOrDetails);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }else if(crowdfundType==1){
                    Intent intent = new Intent();
                    intent.setClass(mContext, FootPrintActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("crowdfundID", crowdfundID);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Holds one row's views, filled by ButterKnife.bind in the constructor. It is created once per
     * inflated row and stored as that row's tag.
     */
    static class ViewHolder {
        @Bind(R.id.iv_head_home)
        ImageView ivHeadHome;
        @Bind(R.id.tv_name_home)
        TextView tvNameHome;
        @Bind(R.id.tv_time_home)
        TextView tvTimeHome;
        @Bind(R.id.tv_content_home)
        TextView tvContentHome;
        @Bind(R.id.iv_content_home)
        ImageView ivContentHome;
        @Bind(R.id.tv_collection_home)
        TextView tvCollectionHome;
        @Bind(R.id.tv_browse_home)
        TextView tvBrowseHome;
        @Bind(R.id.tv_money_home)
        TextView tvMoneyHome;
        @Bind(R.id.ll_head_home)
        LinearLayout ll_home;
        @Bind(R.id.iv_type_home)
        ImageView iv_type;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}

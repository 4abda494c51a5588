/*
 * Builds the detail screen of a knowledge record as one list. It has one row per detail entry with
 * text and image, then one row of supporter avatars with a total, then one row holding a nested
 * list of services. setData stores the three lists from a RecordKnowDetail and rebuilds the image
 * URLs used for full-screen viewing. getCount, getItemViewType and getView then work out each
 * row's kind from its position. Each kind has its own layout and its own holder, kept as the
 * view's tag.
 */
package com.cynelio.worldplay.adapter.KnowAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.RecordKnowDetail;
import com.cynelio.worldplay.ui.activity.BigImageActivity;
import com.cynelio.worldplay.utils.ScreenUtils;
import com.cynelio.worldplay.view.CircleImageView.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecordDetailAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Services shown in the last row through a RecordKnowDetailServeAdapter.
     */
    private  List<RecordKnowDetail.DataEntity.ProductEntity> serveList;
    private RecordKnowDetail dataEntity;
    private List<RecordKnowDetail.DataEntity.DetailEntity> detailContent;
    private List<RecordKnowDetail.DataEntity.MarkListEntity> markList;
    //详情图集合
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * Screen size is read once at construction, and content images are resized to fit within it.
     */
    private final int screenH;
    private final int screenW;


    public RecordDetailAdapter(Context mContext) {
        this.mContext = mContext;
        // The cast requires the adapter to be built with an Activity context; any other Context
        // fails here with a ClassCastException.
        ScreenUtils.initScreen((Activity) mContext);
        screenH = ScreenUtils.getScreenH();
        screenW = ScreenUtils.getScreenW();
    }

    public void setData(RecordKnowDetail recordKnowDetail) {
        this.dataEntity = recordKnowDetail;
        detailContent = dataEntity.getData().getDetail();
        markList = dataEntity.getData().getMarkList();
        serveList = dataEntity.getData().getProduct();
        //Detail的size，
        int size = dataEntity.getData().getDetail().size();
        // Clearing first keeps imageList the same length and order as the detail list when setData
        // runs again, so index i holds the image of content row i.
        imageList.clear();
        for (int i = 0; i < size; i++) {
            //概要图片，用于点击放大
            imageList.add(dataEntity.getData().getDetail().get(i).getTrackRecordImage());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        //在这里改变条目数量
        return dataEntity != null ? (dataEntity.getData().getDetail().size() + 2) : 0;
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
    public int getItemViewType(int position) {
        // The detail count n is the boundary: a position below n is content (1), exactly n is
        // avatars (2), and anything above is services (3). detailContent is read directly, so
        // setData must have run.
        if (position < detailContent.size()) {
            return 1;
        } else if (position == detailContent.size()) {
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    public int getViewTypeCount() {
        //返回多少种类型
        return 5;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (dataEntity != null) {
            ContentViewHolder contentViewHolder;
            MarkViewHolder markViewHolder;
            ServeViewHolder serveViewHolder;

            switch (getItemViewType(position)) {
                //布局每次都填充一次会很消耗资源
                //先判断是否有过
                case 1:
                    // Each kind inflates its own layout, and ListView only hands back views of the
                    // same type, so a recycled convertView already fits this kind.
                    if (convertView == null) {
                        convertView = View.inflate(mContext, R.layout.recordknowdetail_content, null);
                    }
                    contentViewHolder = ContentViewHolder.getHolder(convertView);
                    contentViewHolder.tvRecordKnowDetailContentWord.setText(
                            detailContent.get(position).getTrackRecordTitle());
                    // A content row's position equals its detail index. RGB_565 with centerInside
                    // to the screen size keeps the decoded bitmap at two bytes per pixel and no
                    // larger than the screen.
                    Picasso.with(mContext).load(detailContent.get(position).getTrackRecordImage())
                     .resize(screenW,screenH).centerInside().config(Bitmap.Config.RGB_565).placeholder(R.drawable.iv_deafult_home)
                            .into(contentViewHolder.ivTvRecordKnowDetailContentImg);
                    //点击图片，跳转到大图界面
                   contentViewHolder.ivTvRecordKnowDetailContentImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent2 = new Intent(mContext, BigImageActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("Images", imageList);
                            // Passing position with the full imageList lets BigImageActivity start
                            // at the tapped image; this works because imageList index i matches
                            // content row i.
                            bundle.putInt("position", position);
                            intent2.putExtras(bundle);
                            mContext.startActivity(intent2);

                        }
                    });

                    break;
                case 2:
                    if (convertView == null) {
                        convertView = View.inflate(mContext, R.layout.recordknowdetail_mark, null);
                    }

                    markViewHolder = MarkViewHolder.getHolder(convertView);

                    //设置图片
                    CircleImageView[] imageViews = {
                            markViewHolder.ivTvRecordKnowDetailMarkImg1,
                            markViewHolder.ivTvRecordKnowDetailMarkImg2,
                            markViewHolder.ivTvRecordKnowDetailMarkImg3,
                            markViewHolder.ivTvRecordKnowDetailMarkImg4,
                            markViewHolder.ivTvRecordKnowDetailMarkImg5,
                            markViewHolder.ivTvRecordKnowDetailMarkImg6,
                            markViewHolder.ivTvRecordKnowDetailMarkImg7,
                            markViewHolder.ivTvRecordKnowDetailMarkImg8
                    };
                    // Only eight avatar slots exist. With 10 supporters the first 8 show; with 3,
                    // only the first 3 are made visible and the rest keep the visibility they
                    // already had.
                    int size = Math.min(markList.size(), imageViews.length);
                    for (int i = 0; i < size; i++) {
                        imageViews[i].setVisibility(View.VISIBLE);
                         String membersImage = markList.get(i).getMembersImage();
                        // An empty avatar path starts no load, and the slot stays visible with
                        // whatever image it showed before.
                        if(!TextUtils.isEmpty(membersImage))
                         Picasso.with(mContext).load(markList.get(i).getMembersImage()).placeholder(R.drawable.iv_default_head).into(imageViews[i]);
                    }
                    // The total comes from getCrowdfundTimes, not from the markList size, so it
                    // can be higher than the eight avatars shown.
                    markViewHolder.tvTvRecordKnowDetailMarkTitle.setText("共收到" + dataEntity.getData().getCrowdfundTimes() + "次打赏");

                    break;
                case 3:
                    if (convertView == null) {
                        convertView = View.inflate(mContext, R.layout.recordknowdetail_serve, null);
                    }
                    serveViewHolder = ServeViewHolder.getHolder(convertView);
                    //设置标题可见
                    if (serveList.size() > 0) {
                        serveViewHolder.ll_serve.setVisibility(View.VISIBLE);
                    }
                    // A new inner adapter is built on each bind of this row instead of being kept
                    // in the holder.
                    RecordKnowDetailServeAdapter serveAdapter = new RecordKnowDetailServeAdapter(mContext);
                    serveAdapter.setData(serveList);
                    serveViewHolder.lvRecordKnowServe.setAdapter(serveAdapter);
                    // Runs after setAdapter, so the height is worked out with the service rows
                    // just attached.
                    ScreenUtils.setListViewHeightBasedOnChildren(serveViewHolder.lvRecordKnowServe);
                    break;
                default:
                    break;
            }
        }
        return convertView;
    }

    static class ServeViewHolder {

        ListView lvRecordKnowServe;
        LinearLayout ll_serve;

        ServeViewHolder(View sView) {
            lvRecordKnowServe = (ListView) sView.findViewById(R.id.lv_recordKnow_serve);
            ll_serve = (LinearLayout) sView.findViewById(R.id.ll_serve);

        }


        /**
         * Reuses the holder stored as the view's tag, creating and storing one on first use, so
         * findViewById runs once per inflated view; the other two holders work the same way.
         */
        public static ServeViewHolder getHolder(View convertView) {
            ServeViewHolder tag = (ServeViewHolder) convertView.getTag();
            if (tag == null) {
                tag = new ServeViewHolder(convertView);
                convertView.setTag(tag);
            }
            return tag;
        }
    }

    static class MarkViewHolder {
        CircleImageView ivTvRecordKnowDetailMarkImg1;
        CircleImageView ivTvRecordKnowDetailMarkImg2;
        CircleImageView ivTvRecordKnowDetailMarkImg3;
        CircleImageView ivTvRecordKnowDetailMarkImg4;
        CircleImageView ivTvRecordKnowDetailMarkImg5;
        CircleImageView ivTvRecordKnowDetailMarkImg6;
        CircleImageView ivTvRecordKnowDetailMarkImg7;
        CircleImageView ivTvRecordKnowDetailMarkImg8;
        TextView tvTvRecordKnowDetailMarkTitle;

        /**
         * Looks up the title and the eight avatar views once; getView then puts the eight into an
         * array and fills them in order.
         */
        MarkViewHolder(View mView) {

            tvTvRecordKnowDetailMarkTitle = (TextView) mView.findViewById(R.id.tv_tv_recordKnowDetail_mark_title);
            //设置8张图片
            ivTvRecordKnowDetailMarkImg1 = (CircleImageView) mView.findViewById(R.id.iv_tv_recordKnowDetail_mark_img1);
            ivTvRecordKnowDetailMarkImg2 = (CircleImageView) mView.findViewById(R.id.iv_tv_recordKnowDetail_mark_img2);
            ivTvRecordKnowDetailMarkImg3 = (CircleImageView) mView.findViewById(R.id.iv_tv_recordKnowDetail_mark_img3);
            ivTvRecordKnowDetailMarkImg4 = (CircleImageView) mView.findViewById(R.id.iv_tv_recordKnowDetail_mark_img4);
            ivTvRecordKnowDetailMarkImg5 = (CircleImageView) mView.findViewById(R.id.iv_tv_recordKnowDetail_mark_img5);
            ivTvRecordKnowDetailMarkImg6 = (CircleImageView) mView.findViewById(R.id.iv_tv_recordKnowDetail_mark_img6);
            ivTvRecordKnowDetailMarkImg7 = (CircleImageView) mView.findViewById(R.id.iv_tv_recordKnowDetail_mark_img7);
            ivTvRecordKnowDetailMarkImg8 = (CircleImageView) mView.findViewById(R.id.iv_tv_recordKnowDetail_mark_img8);

        }

        public static MarkViewHolder getHolder(View convertView) {
            MarkViewHolder tag = (MarkViewHolder) convertView.getTag();
            if (tag == null) {
                tag = new MarkViewHolder(convertView);
                convertView.setTag(tag);
            }
            return tag;
        }

    }

    static class ContentViewHolder {
        TextView tvRecordKnowDetailContentWord;
        ImageView ivTvRecordKnowDetailContentImg;

        ContentViewHolder(View contentView) {
            tvRecordKnowDetailContentWord = (TextView) contentView.findViewById(R.id.tv_recordKnowDetail_content_word);
            ivTvRecordKnowDetailContentImg = (ImageView) contentView.findViewById(R.id.iv_tv_recordKnowDetail_content_img);
        }

        public static ContentViewHolder getHolder(View convertView) {
            ContentViewHolder tag = (ContentViewHolder) convertView.getTag();
            if (tag == null) {
                tag = new ContentViewHolder(convertView);
                convertView.setTag(tag);
            }
            return tag;
        }
    }

}

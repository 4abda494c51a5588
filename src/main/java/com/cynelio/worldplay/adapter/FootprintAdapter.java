/*
 * Shows the records of one footprint as rows with a picture, an optional description, an optional
 * location with marker, and a shortened creation time. setData takes the records from a
 * FootPrintDetail and builds a parallel list of picture paths. A tap on any picture sends that
 * list and the row's position to BigImageActivity. Only the last row shows a send button, which
 * calls the SendMessageListner given to setSendMessageListner.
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
import com.cynelio.worldplay.model.FootPrintDetail;
import com.cynelio.worldplay.ui.activity.BigImageActivity;
import com.cynelio.worldplay.utils.ScreenUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FootprintAdapter extends BaseAdapter {
    private FootPrintDetail mFootPrintDetail;
    private List<FootPrintDetail.DataEntity.DetailEntity> data;
    private LayoutInflater mInflater;
    private final int screenH;
    private final int screenW;
    private Context mContext;
    private SendMessageListner sendMessageListner;
    /**
     * Picture paths in the same order as data, so a row position indexes both; setData rebuilds
     * it.
     */
    ArrayList<String> imageList = new ArrayList<String>();

    public void setData(FootPrintDetail footPrintDetail) {
        // A null argument is ignored and the previous records stay. The path list is cleared
        // before refilling so that paths from an earlier call do not linger.
        if (footPrintDetail != null) {
            mFootPrintDetail = footPrintDetail;
            data = mFootPrintDetail.getData().getDetail();
            imageList.clear();
            for (int i = 0; i < data.size(); i++) {
                String image = data.get(i).getTrackRecordImage();
                imageList.add(image);
            }
        }
    }

    public FootprintAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        // The context must be an Activity for this cast.
        ScreenUtils.initScreen((Activity) mContext);
        this.screenH = ScreenUtils.getScreenH();
        this.screenW = ScreenUtils.getScreenW();
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * 初始化足迹显示页面
     */
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = mInflater.inflate(R.layout.list_footdeatil, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        //预设文本显示
        viewHolder.tv_DescFoot.setVisibility(View.VISIBLE);
        //取出对象显示
        FootPrintDetail.DataEntity.DetailEntity writefoot = data.get(i);
        //图片解释内容
        String imageDesc = writefoot.getTrackRecordTitle();
        //图片地点显示
        String imageLocation = writefoot.getTrackRecordLocation();
        //图片时间显示
        String imageTime = writefoot.getTrackRecordCreateTime();
        //图片路径加载
        String imageUri = writefoot.getTrackRecordImage();
        //判断并显示说明文字
        if (imageDesc.isEmpty()) {
            // The description is made visible earlier in this call because a recycled row may
            // still be GONE from an earlier empty description; an empty title hides it again, and
            // the title must be non-null.
            viewHolder.tv_DescFoot.setVisibility(View.GONE);
        }
        viewHolder.tv_DescFoot.setText(imageDesc);

        //当地点大于0时
        if (imageLocation.replace(" ", "").length() > 0) {
            // Spaces are stripped first, so a location of only spaces hides the marker.
            viewHolder.iv_location.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_location.setVisibility(View.GONE);
        }
        //加载地点和文字
        viewHolder.tv_Location.setText(imageLocation);
        // Needs a creation time of at least ten characters; a value shaped yyyy-MM-dd HH:mm:ss
        // shows as yyyy.MM.dd.
        viewHolder.tv_Time.setText(imageTime.substring(0, 10).replace("-", "."));
        //调整容器大小
        viewHolder.iv_Content.setMaxHeight(screenH);
        // ImageView applies the max width and height only while adjustViewBounds is on. That is
        // set at the end of this method, before the row is measured.
        viewHolder.iv_Content.setMaxWidth(screenW);
        // centerInside scales the picture to fit within the screen while keeping its aspect ratio,
        // and RGB_565 halves memory against ARGB_8888. The foot_stop tag lets Picasso's pauseTag,
        // resumeTag and cancelTag act on all these requests at once.
        Picasso.with(mContext)
                .load(imageUri)
                .resize(screenW, screenH)
                .centerInside()
                .config(Bitmap.Config.RGB_565)
                .placeholder(R.drawable.iv_deafult_home)
                .tag("foot_stop")
                .into(viewHolder.iv_Content);
        viewHolder.iv_Content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, BigImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("Images", imageList);
                bundle.putInt("position", i);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        // Only the last row shows the send button; other rows hide it again because a recycled
        // view may earlier have been the last row.
        if (i == getCount() - 1) {
            viewHolder.iv_sendMessage.setVisibility(View.VISIBLE);
            viewHolder.iv_sendMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setSendMessageListner must be called before this button is tapped, because
                    // the listener is used without a null check.
                    sendMessageListner.sendMessage();
                }
            });
        } else {
            viewHolder.iv_sendMessage.setVisibility(View.GONE);
        }
        viewHolder.iv_Content.setAdjustViewBounds(true);
        return view;
    }

    public void setSendMessageListner(SendMessageListner sendMessageListner) {
        this.sendMessageListner = sendMessageListner;
    }

    /**
     * 发送信息的监听回调
     */
    public interface SendMessageListner {
        void sendMessage();
    }


    //ViewHolder类
    static class ViewHolder {
        @Bind(R.id.tv_desc_footdeatil)
        TextView tv_DescFoot;
        @Bind(R.id.iv_content_foot)
        ImageView iv_Content;
        @Bind(R.id.tv_location)
        TextView tv_Location;
        @Bind(R.id.tv_time)
        TextView tv_Time;
        @Bind(R.id.iv_location)
        ImageView iv_location;
        @Bind(R.id.iv_sendMessage)
        ImageView iv_sendMessage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

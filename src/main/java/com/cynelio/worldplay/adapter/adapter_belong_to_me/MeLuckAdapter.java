/*
 * Feeds an adapter view with MeLuck.DataEntity.ListEntity entries kept in one list. setDate
 * replaces that list with the one inside a MeLuck response, and loadMoreData appends the entries
 * of a later response to it, so setDate must come first. getView reuses rows through the
 * tag-cached ViewHolder and fills the image, name, win number, end time and order count. It also
 * wires three click targets that start one of two activities with the row's data.
 */
package com.cynelio.worldplay.adapter.adapter_belong_to_me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.MeLuck;
import com.cynelio.worldplay.ui.activity.MeWinningDeatilsActivity;
import com.cynelio.worldplay.ui.activity.SnatchDetailActivity;
import com.cynelio.worldplay.utils.DateUtils;
import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.List;

public class MeLuckAdapter extends BaseAdapter {
    /**
     * Null until setDate runs, and getCount reports zero in that state. The list object comes from
     * the response itself, so loadMoreData grows that same list.
     */
    private List<MeLuck.DataEntity.ListEntity> meLuckList;
    private Context mContext;

    public MeLuckAdapter(Context context) {
        this.mContext = context;
    }

    public void setDate(MeLuck data) {
        meLuckList = data.getData().getList();
    }

    /**
     * Adds the entries one by one to meLuckList. Neither setter calls notifyDataSetChanged, so the
     * caller must do that to refresh the rows.
     */
    public void loadMoreData(MeLuck meLuck) {
        List<MeLuck.DataEntity.ListEntity> moreList = meLuck.getData().getList();
        for (int i = 0; i < moreList.size(); i++) {
            meLuckList.add(moreList.get(i));
        }
    }

    @Override
    public int getCount() {
        return meLuckList != null ? meLuckList.size() : 0;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {

            convertView = View.inflate(mContext, R.layout.adapter_meluck, null);
        }
        ViewHolder viewHolder = ViewHolder.getHolder(convertView);
        final MeLuck.DataEntity.ListEntity listEntity = meLuckList.get(position);
        String indianaImage = listEntity.getIndianaImage();
        if (!TextUtils.isEmpty(indianaImage)) {
            Picasso.with(mContext).load(indianaImage).resize(400, 400).centerCrop().placeholder(R.drawable.iv_deafult_home).into(viewHolder.ivMeLuck);
        } else {
            // Cancelling first stops a Picasso load started for this recycled view's earlier row
            // from replacing the default image later.
            Picasso.with(mContext).cancelRequest(viewHolder.ivMeLuck);
            viewHolder.ivMeLuck.setImageResource(R.drawable.iv_deafult_home);
        }

        viewHolder.tvMeLuckName.setText(listEntity.getIndianaName());

        // Only state 4 shows btnSend. The GONE branch matters because a recycled row may still
        // have the button visible.
        if (listEntity.getIndianaState() == 4) {
            viewHolder.btnSend.setVisibility(View.VISIBLE);
        } else {
            viewHolder.btnSend.setVisibility(View.GONE);

        }
        final String winNumber = listEntity.getIndianaWinNumber();
        final int orderNum = listEntity.getOrderNum();
        String endTime = listEntity.getEndTime();

        // endTime must hold a date and a time separated by a space, and the time must be at least
        // five characters long, or the split and substring below throw. If the date part D equals
        // today's formatted date, "D 14:30:00" becomes "今日 14:30". Any other value is shown
        // unchanged.
        String[] split = endTime.split(" ");

        // Today's end times are shown as "today HH:mm"
        boolean indianaDay = isToday(split[0]);
        if (indianaDay) {
            endTime = "今日 " + split[1].substring(0, 5);
        }
        viewHolder.tvLuckyTime.setText(endTime);
        viewHolder.tvLuckyNum.setText(winNumber);
        viewHolder.tvTakePartNum.setText(orderNum + "");
        // Listeners are set again on every call so that a recycled row opens the entry it now
        // shows. Each anonymous class captures the final locals of this position.
        viewHolder.btnShowDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MeWinningDeatilsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("orderNum", orderNum);
                bundle.putString("winNumber", winNumber);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }

        });
        // Sends the whole entry as a Serializable with type 3, while the other two click targets
        // pass only the order count and win number.
        viewHolder.ivMeLuck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SnatchDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("snatch", listEntity);
                bundle.putInt("type", 3);
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MeWinningDeatilsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("orderNum", orderNum);
                bundle.putString("winNumber", winNumber);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }


    /**
     * True only when DateUtils.formatYyyMMdd of the current time exactly equals the given text, so
     * both must use the same format.
     */
    public boolean isToday(String indianaDay) {
        Date date = new Date(System.currentTimeMillis());
        String time = DateUtils.formatYyyMMdd(date);
        return time.equals(indianaDay);
    }

    static class ViewHolder {
        @Bind(R.id.iv_meLuck)
        ImageView ivMeLuck;
        @Bind(R.id.tv_meLuckName)
        TextView tvMeLuckName;
        @Bind(R.id.btn_send)
        Button btnSend;
        @Bind(R.id.tv_luckyMan)
        TextView tvLuckyMan;
        @Bind(R.id.tv_luckyNum)
        TextView tvLuckyNum;
        @Bind(R.id.tv_takePartNum)
        TextView tvTakePartNum;
        @Bind(R.id.tv_luckyTime)
        TextView tvLuckyTime;
        @Bind(R.id.btn_showDetail)
        Button btnShowDetail;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Reuses the holder stored in the view's tag and creates and binds one only the first time
         * a row view is seen. This keeps view lookups to once per inflated row.
         */
        public static ViewHolder getHolder(View convertView) {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            if (holder == null) {
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            return holder;
        }
    }
}

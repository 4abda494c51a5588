/*
 * Fills a list with the user's own purchase entries, showing each entry's image, name and one of
 * three status panels chosen by its state code. setDate installs the entries from a response, and
 * loadMoreData appends a later page to that same list, so setDate has to run first. getView reuses
 * a row when one is given and caches its ViewHolder in the row's tag. It then fills the widgets
 * and attaches two click handlers that open other activities with either the entry's id or the
 * whole entry. isToday decides whether an end time is shown in its short same-day form.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.IndianaMeBuy;
import com.cynelio.worldplay.ui.activity.ContendBabyAllRecordActivity;
import com.cynelio.worldplay.ui.activity.SnatchDetailActivity;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.DateUtils;
import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.List;

/**
 * 我的夺宝
 */
public class MeBuyAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, load images through Picasso, build intents and start the activities.
     */
    private Context mContext;
    /**
     * Stays null until setDate runs; getCount reports zero while it is null.
     */
    private List<IndianaMeBuy.DataEntity.ListEntity> indianaList;

    public MeBuyAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the response's list object itself rather than a copy, and later pages are added to
     * that same object.
     */
    public void setDate(IndianaMeBuy indianaMe){
        indianaList = indianaMe.getData().getList();
    }

    /**
     * Appends in order, so a first page of 10 followed by a page of 10 gives getCount 20.
     * indianaList is used without a null check, so setDate must have run before.
     */
    public void loadMoreData(IndianaMeBuy indianaMe){
        List<IndianaMeBuy.DataEntity.ListEntity> list = indianaMe.getData().getList();
        for (int i = 0;i<list.size();i++){
            indianaList.add(list.get(i));
        }

    }


    @Override
    public int getCount() {
        return indianaList != null ? indianaList.size() : 0;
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
        // A null convertView means no recycled row is available, so a new row is inflated from
        // adapter_mebuy without a parent.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_mebuy, null);
        }

        // Reuses the holder stored in the row's tag, or binds a new one on first use, so the view
        // lookups happen once per row object.
        ViewHolder viewHolder = ViewHolder.getHolder(convertView);

        final IndianaMeBuy.DataEntity.ListEntity listEntity = indianaList.get(position);

        String indianaImage = listEntity.getIndianaImage();
        // Images are resized to 400 by 400 and center-cropped, with the default drawable shown
        // until the load finishes.
        if (!TextUtils.isEmpty(indianaImage)) {
            Picasso.with(mContext).load(indianaImage).resize(400, 400)
                    .centerCrop()
                    .placeholder(R.drawable.iv_deafult_home)
                    .into(viewHolder.ivMeBuy);
        } else {
            // On a recycled row, cancelling first stops an image requested for the previous entry
            // from replacing the default drawable set next.
            Picasso.with(mContext).cancelRequest(viewHolder.ivMeBuy);
            viewHolder.ivMeBuy.setImageResource(R.drawable.iv_deafult_home);
        }

        viewHolder.tvMeBuyName.setText(listEntity.getIndianaName());
        final int indianaState = listEntity.getIndianaState();
        String endTime = listEntity.getEndTime();

        // 今天结束的只显示 "今日 HH:mm"
        String[] split = endTime.split(" ");
        boolean isToday = isToday(split[0]);
        if (isToday){
            endTime = "今日 "+split[1].substring(0, 5);
        }

        // Codes 0 and 1 show the in-progress panel, 3 the ended panel, and 2 and 4 the drawn
        // panel. Each case sets all five visibilities because a recycled row may still show
        // another state's panel, and any other code leaves them as they were.
        switch (indianaState){
            case 0:
                viewHolder.btn_end.setVisibility(View.GONE);
                viewHolder.btn_going.setVisibility(View.VISIBLE);
                viewHolder.llStateLottery.setVisibility(View.GONE);
                viewHolder.llStateEnd.setVisibility(View.GONE);
                viewHolder.llStateGoing.setVisibility(View.VISIBLE);
                // Counts are widened to float for CommonUTils.getProgress. Remaining is total
                // minus final, so 100 and 37 show 63. The progress string is parsed back to a
                // float and rounded by floatToInt for the bar, while the text shows the same
                // string with a percent sign.
                float indianaTotalCount0 = listEntity.getIndianaTotalCount();
                float indianaFinalCount0 = listEntity.getIndianaFinalCount();

                viewHolder.tvNeedNum.setText((int) indianaTotalCount0 + "");
                viewHolder.tvRemainNum.setText((int) (indianaTotalCount0 - indianaFinalCount0) + "");

                String progress0 = CommonUTils.getProgress(indianaTotalCount0, indianaFinalCount0);

                viewHolder.pbSchedule.setProgress(CommonUTils.floatToInt(Float.valueOf(progress0)));
                viewHolder.tvProgress.setText(progress0 + "%");

                break;
            // Same display as code 0.
            case 1:
                viewHolder.btn_end.setVisibility(View.GONE);
                viewHolder.btn_going.setVisibility(View.VISIBLE);
                viewHolder.llStateEnd.setVisibility(View.GONE);
                viewHolder.llStateLottery.setVisibility(View.GONE);
                viewHolder.llStateGoing.setVisibility(View.VISIBLE);
                float indianaTotalCount1 = listEntity.getIndianaTotalCount();
                float indianaFinalCount1 = listEntity.getIndianaFinalCount();

                viewHolder.tvNeedNum.setText((int) indianaTotalCount1 + "");
                viewHolder.tvRemainNum.setText((int) (indianaTotalCount1 - indianaFinalCount1) + "");

                String progress1 = CommonUTils.getProgress(indianaTotalCount1, indianaFinalCount1);

                viewHolder.pbSchedule.setProgress(CommonUTils.floatToInt(Float.valueOf(progress1)));
                viewHolder.tvProgress.setText(progress1 + "%");

                break;
            case 2:
                viewHolder.btn_going.setVisibility(View.GONE);
                viewHolder.btn_end.setVisibility(View.VISIBLE);
                viewHolder.llStateGoing.setVisibility(View.GONE);
                viewHolder.llStateEnd.setVisibility(View.GONE);
                viewHolder.llStateLottery.setVisibility(View.VISIBLE);

                // The drawn panel shows the winner's nickname, the winning number, endTime
                // (possibly shortened above) and the order count.
                viewHolder.tvLuckyMan.setText(listEntity.getMembersNickName());
                viewHolder.tvLuckyNum.setText(listEntity.getIndianaWinNumber());
                viewHolder.tvLuckyTime.setText(endTime);
                viewHolder.tvTakePartNum.setText(listEntity.getOrderNum() + "");
                break;
            case 3:
                viewHolder.btn_going.setVisibility(View.GONE);
                viewHolder.btn_end.setVisibility(View.VISIBLE);
                viewHolder.llStateGoing.setVisibility(View.GONE);
                viewHolder.llStateLottery.setVisibility(View.GONE);
                viewHolder.llStateEnd.setVisibility(View.VISIBLE);


                // Read as ints here. The subtraction runs before the string concatenation, so
                // totals 100 and 37 show 63, not 10037.
                int indianaTotalCount3 = listEntity.getIndianaTotalCount();
                int indianaFinalCount3 = listEntity.getIndianaFinalCount();
                viewHolder.tvAllNeedNum.setText(indianaTotalCount3 + "");
                viewHolder.tvLackNum.setText(indianaTotalCount3 - indianaFinalCount3 + "");
                viewHolder.tvEndTime.setText(endTime);
                break;
            // Same panel and fields as code 2, set in a different order.
            case 4:
                viewHolder.btn_going.setVisibility(View.GONE);
                viewHolder.btn_end.setVisibility(View.VISIBLE);
                viewHolder.llStateEnd.setVisibility(View.GONE);
                viewHolder.llStateGoing.setVisibility(View.GONE);
                viewHolder.llStateLottery.setVisibility(View.VISIBLE);

                viewHolder.tvLuckyMan.setText(listEntity.getMembersNickName());
                viewHolder.tvLuckyNum.setText(listEntity.getIndianaWinNumber());
                viewHolder.tvTakePartNum.setText(listEntity.getOrderNum()+"");
                viewHolder.tvLuckyTime.setText(endTime);
                break;
        }

        // Copied into a final local so the handler keeps this entry's id; every getView call sets
        // the listeners again, replacing those of the row's previous entry.
        final int indianaID = listEntity.getIndianaID();
        viewHolder.btnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,ContendBabyAllRecordActivity.class);
                Bundle bundle = new Bundle();
                // The id goes into the extras under the key indianaID.
                bundle.putInt("indianaID",indianaID);
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
        });

        // A tap anywhere on the row sends the whole entry as a Serializable under snatch, together
        // with type 2.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SnatchDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("snatch",listEntity);
                bundle.putInt("type",2);
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
        });

        return convertView;
    }

    /**
     * Formats the current time with DateUtils.formatYyyMMdd and compares the result with the
     * argument by equals, so the argument must be in exactly that format to match.
     */
    public boolean isToday(String today){
        Date date = new Date(System.currentTimeMillis());
        String  now = DateUtils.formatYyyMMdd(date);
        return now.equals(today);

    }


    /**
     * Holds one row's widgets; the fields are package-visible so the binder in the same package
     * can assign them.
     */
    static class ViewHolder {
        @Bind(R.id.btn_going)
        Button btn_going;
        @Bind(R.id.btn_end)
        Button btn_end;
        @Bind(R.id.iv_meBuy)
        ImageView ivMeBuy;
        @Bind(R.id.tv_meBuyName)
        TextView tvMeBuyName;
        @Bind(R.id.tv_nowState)
        TextView tvNowState;
        @Bind(R.id.tv_needNum)
        TextView tvNeedNum;
        @Bind(R.id.tv_remainNum)
        TextView tvRemainNum;
        @Bind(R.id.pb_schedule)
        ProgressBar pbSchedule;
        @Bind(R.id.tv_progress)
        TextView tvProgress;
        @Bind(R.id.ll_state_going)
        LinearLayout llStateGoing;
        @Bind(R.id.tv_allNeedNum)
        TextView tvAllNeedNum;
        @Bind(R.id.tv_lackNum)
        TextView tvLackNum;
        @Bind(R.id.tv_endTime)
        TextView tvEndTime;
        @Bind(R.id.ll_state_end)
        LinearLayout llStateEnd;
        @Bind(R.id.tv_luckyMan)
        TextView tvLuckyMan;
        @Bind(R.id.tv_luckyNum)
        TextView tvLuckyNum;
        @Bind(R.id.tv_luckyTime)
        TextView tvLuckyTime;

        @Bind(R.id.tv_takePartNum)
        TextView tvTakePartNum;

        @Bind(R.id.ll_state_lottery)
        LinearLayout llStateLottery;
        @Bind(R.id.btn_record)
        Button btnRecord;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * The row view's tag caches the holder, so nothing else may store a different object in
         * that tag, or the cast fails.
         */
        public static ViewHolder getHolder(View convertView) {
            ViewHolder tag = (ViewHolder) convertView.getTag();
            if (tag == null) {
                tag = new ViewHolder(convertView);
                convertView.setTag(tag);
            }
            return tag;
        }
    }
}

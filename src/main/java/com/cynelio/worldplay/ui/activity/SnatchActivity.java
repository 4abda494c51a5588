/*
 * Shows a grid of draw items from one paged request, with the first item featured in a header that
 * has a countdown, a progress bar and a buy button. getData queues the request, and its callback
 * fills the adapter and header and starts a Timer. Each second MyTask works out the time left and
 * posts it to mHandler, which updates the header on the main thread. When the countdown reaches
 * zero, the handler greys out the buy button and calls getData again, which restarts the cycle;
 * pull-to-refresh also calls getData. The timer and the pending handler messages are shared state
 * that onBackPressed and onDestroy stop.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.adapter.SnatchAdapter;
import com.cynelio.worldplay.model.SnatchModel;
import com.cynelio.worldplay.net.RequestSnatch;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.DateUtils;
import com.cynelio.worldplay.utils.LogUtil;
import com.cynelio.worldplay.view.HeaderGridView;
import com.cynelio.worldplay.view.RfreshListView.PullToRefreshView;
import com.cynelio.worldplay.view.dialog.WaitDialog;
import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class SnatchActivity extends BaseActivity implements View.OnClickListener,
        PullToRefreshView.OnHeaderRefreshListener {
    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopar;
    @Bind(R.id.tv_title_topbar)
    TextView tvTitleTopbar;
    @Bind(R.id.gv_snatch)
    HeaderGridView gvSnatch;
    @Bind(R.id.tv_order_snatch)
    TextView tvOrderSnatch;
    @Bind(R.id.tv_question_snatch)
    TextView tvQuestionSnatch;
    private WaitDialog dialog;
    @Bind(R.id.pr_snatch)
    PullToRefreshView pr_snatch;
    private ImageView ivCoverSnatch;
    private TextView tvTimeSnatch;
    private TextView tvTitleSnatch;
    private ProgressBar pbSnatch;
    private TextView tvRateSnatch;
    private Button btnBuySnatch;
    private SnatchAdapter mAdapter;
    private Context mContext;
    /**
     * Page never changes in this class, so every request asks for page 1 with up to size (100)
     * items.
     */
    private int Page = 1;
    private final int size = 100;
    /**
     * Written on the main thread by the load callback and read on the timer thread by MyTask.
     */
    private String endTime;
    private int isLoadMore = 1;
    private SnatchModel mSnatchModel;
    private SnatchModel.DataEntity.PaginationEntity.ListEntity coverItem;
    private int mPageCount;
    /**
     * Computed from the server's current time, read by MyTask's countdown, and passed to the
     * detail screen, which adds it to the device time.
     */
    private long differTime;
    private long serverTime;
    private int canBuyNum;

    /**
     * ButterKnife.bind fills the annotated fields, so findViews, which uses them, must come after
     * this. The wait dialog stays up until the first response arrives, whether or not it holds
     * data.
     */
    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_snatch);
        ButterKnife.bind(this);
        mContext = this;
        dialog = new WaitDialog(this);
        dialog.show();
    }

    @Override
    public void findViews() {
        // The header is inflated with no parent and added to the grid, so its child views have to
        // be looked up on headView, not on the activity.
        View headView = getLayoutInflater().inflate(R.layout.head_snatch, null);
        ivCoverSnatch = (ImageView) headView.findViewById(R.id.iv_cover_snatch);
        tvTimeSnatch = (TextView) headView.findViewById(R.id.tv_time_snatch);
        tvTitleSnatch = (TextView) headView.findViewById(R.id.tv_title_snatch);
        pbSnatch = (ProgressBar) headView.findViewById(R.id.pb_snatch);
        tvRateSnatch = (TextView) headView.findViewById(R.id.tv_rate_snatch);
        btnBuySnatch = (Button) headView.findViewById(R.id.btn_buy_snatch);
        tvTitleTopbar.setText("1元夺宝");
        tvBackTopar.setOnClickListener(this);
        btnBuySnatch.setOnClickListener(this);
        tvOrderSnatch.setOnClickListener(this);
        tvQuestionSnatch.setOnClickListener(this);
        ivCoverSnatch.setOnClickListener(this);
        gvSnatch.addHeaderView(headView);
        // Only the header pull-refresh is wired up; footer loading is switched off.
        pr_snatch.setfootLoad(false);
        pr_snatch.setOnHeaderRefreshListener(this);
        mAdapter = new SnatchAdapter(mContext);
        gvSnatch.setAdapter(mAdapter);
    }

    @Override
    public void getData() {
        RequestSnatch requestSnatch = new RequestSnatch();
        // The listener is attached just after the request is queued. Volley delivers responses by
        // posting to the main thread, so the callback cannot fire before this method returns.
        StringRequest snatch = requestSnatch.getSnatch(Page, size, mContext);
        executeRequest(snatch);
        requestSnatch.setRequestJokeDetail(new RequestSnatch.RequestSnatchData() {
            @Override
            public void getSnatchData(SnatchModel snatchModel) {
                // A null model or a page count of zero hides the refresh view instead of filling
                // it; the wait dialog is dismissed in both cases. A non-zero page count is taken
                // to mean the list has at least one entry, because get(0) follows.
                if (snatchModel != null && snatchModel.getData().getPagination().getPageCount() != 0) {
                    mSnatchModel = snatchModel;
                    coverItem = mSnatchModel.getData().getPagination().getList().get(0);
                    mAdapter.setData(snatchModel, coverItem.getIndianaName());
                    getDifferTime();
                    endTime = coverItem.getEndTime();
                    // A cancelled Timer cannot be rescheduled, so any earlier countdown is stopped
                    // and a fresh Timer is made on every load.
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    // The first tick comes one second after the schedule call, then one every
                    // second after that.
                    timer.schedule(new MyTask(), 1000, 1000);
                    String coverImg = coverItem.getIndianaDetailImage();
                    String indianaName = coverItem.getIndianaName();
                    float indianaTotalCount = coverItem.getIndianaTotalCount();
                    float indianaFinalCount = coverItem.getIndianaFinalCount();
                    // The counts are floats truncated to int: a total of 100 and a final count of
                    // 37 give 63.
                    canBuyNum = (int) (indianaTotalCount - indianaFinalCount);
                    int indianaState = coverItem.getIndianaState();
                    // The progress string feeds both the bar, parsed back to a float and converted
                    // to int, and the label, with " %" appended.
                    String progress = CommonUTils.getProgress(indianaTotalCount, indianaFinalCount);
                    Picasso.with(mContext).load(coverImg).fit().placeholder(R.drawable.iv_deafult_home).into(ivCoverSnatch);
                    tvTitleSnatch.setText(indianaName);
                    pbSnatch.setProgress(CommonUTils.floatToInt(Float.valueOf(progress)));
                    tvRateSnatch.setText(progress + " %");
                    tvRateSnatch.setTextColor(Color.rgb(255, 109, 0));
                    // Only state 0 leaves the buy button enabled with its orange shape; any other
                    // state disables it and paints it grey.
                    if (indianaState != 0) {
                        btnBuySnatch.setEnabled(false);
                        btnBuySnatch.setBackgroundColor(Color.rgb(205, 205, 205));
                    } else {
                        btnBuySnatch.setEnabled(true);
                        btnBuySnatch.setBackgroundResource(R.drawable.shape_orange_corner);
                    }
                    // Ends the pull-to-refresh animation, in case this load was started by a pull.
                    pr_snatch.onHeaderRefreshComplete();
                    pr_snatch.setVisibility(View.VISIBLE);
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } else {
                    pr_snatch.setVisibility(View.INVISIBLE);
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Reads nowDate from mSnatchModel, so it must run after the callback has stored the new model.
     */
    private void getDifferTime() {
        serverTime = mSnatchModel.getData().getNowDate();
        differTime = DateUtils.getDifferTime(serverTime);
        LogUtil.e(differTime + "");
    }


    @Override
    public void showContent() {

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_order_snatch:
                // The order list opens only when CommonUTils.isIntoLoginView returns true.
                if (CommonUTils.isIntoLoginView(mContext)) {
                    intent = new Intent(this, IndianaActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_question_snatch:
                // HTMLActivity gets the help page address and the page title under the extras
                // "HTML" and "Title".
                intent = new Intent(this, HTMLActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("HTML","http://api.snatchapp.example/indianaPage/indianaHelp");
                bundle.putString("Title", "常见问题");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_back_topar:
                onBackPressed();
                break;
            case R.id.iv_cover_snatch:
                startDeatil(coverItem,false);
                break;
            case R.id.btn_buy_snatch:
                if (CommonUTils.isIntoLoginView(mContext)) {
                    startDeatil(coverItem,true);
                }
                break;
        }
    }

    /**
     * Sends the item as a Serializable together with differTime. type 1 makes SnatchDetailActivity
     * read the "snatch" extra as this list-entry class, and isBuy true makes it open the pay
     * dialog at once.
     */
    private void startDeatil(SnatchModel.DataEntity.PaginationEntity.ListEntity item,boolean isBuy) {
        Intent intent = new Intent(mContext, SnatchDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("snatch",item);
        bundle.putLong("differTime",differTime);
        bundle.putInt("type", 1);
        bundle.putBoolean("isBuy",isBuy);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        getData();
    }

    /**
     * Runs on the Timer's own thread, so it never touches views; it only posts messages to
     * mHandler.
     */
    class MyTask extends TimerTask {
        @Override
        public void run() {
            Date date = new Date();
            String nowDate = DateUtils.formatMMdd(date);
            // The first three entries of the result are used as a colon-separated clock, so the
            // array must have at least three elements.
            String[] diff = DateUtils.getDiff(differTime, nowDate, endTime);
            Message message = new Message();
            message.what = 1;
            Bundle bundle = new Bundle();
            // Pads each part to two digits, so "7" becomes "07" and a lone "0" becomes "00", which
            // the zero check below relies on.
            for (int i = 0; i < diff.length; i++) {
                diff[i] = addPosition(diff[i]);
            }
            // When all three parts are "00", message 2 is sent once and this task cancels itself,
            // so no further ticks follow.
            if (diff[0].equals("00") && diff[1].equals("00") &&diff[2].equals("00")) {
                message.what = 2;
                mHandler.sendMessage(message);
                cancel();
            } else {
                bundle.putString("differTime", diff[0] + ":" + diff[1] + ":" + diff[2]);
                message.setData(bundle);
                mHandler.sendMessage(message);
            }

        }
    }

    /**
     * Only strings of length 1 get a leading "0": "5" becomes "05", while "12" and "123" are
     * returned unchanged.
     */
    private String addPosition(String value) {
        return (value.length() == 1) ? "0" + value : value;
    }

    /**
     * Replaced on every successful load and cancelled on back and on destroy.
     */
    Timer timer;

    /**
     * The Handler is created during construction on the main thread, so handleMessage runs there
     * and may update views. what 1 carries the formatted time, and what 2 means the countdown has
     * ended.
     */
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Bundle data = msg.getData();
                    if (data != null) {
                        String differTime = data.getString("differTime");
                        tvTimeSnatch.setText(differTime);
                    }
                    break;
                case 2:
                    tvTimeSnatch.setText("00:00:00");
                    btnBuySnatch.setEnabled(false);
                    btnBuySnatch.setBackgroundColor(Color.rgb(205,205,205));
                    // Reloading makes the header show the new first item and starts a new
                    // countdown for it.
                    getData();
                    break;
            }

        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancelling the timer stops further ticks from posting to a closing activity.
        if (timer != null) {
            timer.cancel();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops new ticks, and removing all callbacks and messages drops any
        // tick or reload already queued, so neither reaches views after destroy.
        if (timer != null) {
            timer.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

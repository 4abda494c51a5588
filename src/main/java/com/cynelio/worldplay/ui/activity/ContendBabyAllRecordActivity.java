/*
 * Lists the records for one entry, identified by the indianaID extra, in a paged pull-to-refresh
 * list. netWork sends a request for the current Page, and the response comes back through setDate.
 * setDate either replaces or appends the adapter data, depending on the isLoadMore value that
 * onRefresh and onLoadMore set. These paths share Page and mPageCount: a refresh resets both, and
 * load-more advances Page until it reaches the page count from the server. The top bar's confirm
 * button opens MeNumberActivity for the same entry.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.adapter.ContendBabyAllRecordAdapter;
import com.cynelio.worldplay.model.AllRecord;
import com.cynelio.worldplay.net.RequestAllRecord;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.view.RfreshListView.XListView;

public class ContendBabyAllRecordActivity extends BaseActivity implements XListView.IXListViewListener,
        RequestAllRecord.RequestAllRecordListener ,View.OnClickListener{
    /**
     * Current 1-based page; onRefresh resets it to 1 and onLoadMore increments it before
     * requesting.
     */
    private int Page = 1;
    private ContendBabyAllRecordAdapter adapter;
    @Bind(R.id.tv_title_topbar)
    TextView mTvTitleTopbar;
    @Bind(R.id.tv_confirm_topbar)
    TextView tvConfirmTopBar;
    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopar;
    @Bind(R.id.lv_contendbaby_list)
    XListView mXListView;

    /**
     * Page count from the last refresh response; 0 means not yet known, so onLoadMore requests
     * without checking a limit.
     */
    private int mPageCount;
    private Context mContext;
    private RequestAllRecord mRequestAllRecord;

    /**
     * 1 makes setDate replace the list, 2 makes it append.
     */
    private int isLoadMore = 1;
    private int indianaID;
    /**
     * Sent unchanged to MeNumberActivity as the "style" extra.
     */
    private int style=2;
    @Override
    public void setContentView(Bundle savedInstanceState) {
        mContext=this;
        setContentView(R.layout.activity_contendbabyallrecord);
        ButterKnife.bind(this);
        // Requires the launching intent to carry extras; getInt gives 0 when indianaID is absent
        // from them.
        indianaID = getIntent().getExtras().getInt("indianaID");
        init();
        netWork();
    }

    private void init() {
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);
        adapter = new ContendBabyAllRecordAdapter(mContext);
        mXListView.setAdapter(adapter);
    }

    private void netWork() {
        mRequestAllRecord = new RequestAllRecord();
        // Each fetch builds a new RequestAllRecord, passing indianaID, 20 and the current Page,
        // and registers this activity as its listener so the response reaches setDate.
        StringRequest sr = mRequestAllRecord.getListData(indianaID, 20, Page,mContext);
        executeRequest(sr);
        mRequestAllRecord.setRequestAllRecordListener(this);
    }

    @Override
    public void findViews() {
        tvConfirmTopBar.setOnClickListener(this);
        tvBackTopar.setOnClickListener(this);
    }

    @Override
    public void getData() {

    }

    @Override
    public void showContent() {
        mTvTitleTopbar.setText("我的订单");
        tvConfirmTopBar.setText("我的号码");
    }

    private void onLoadStop() {
        mXListView.stopRefresh();
        mXListView.stopLoadMore();
    }

    @Override
    public void onRefresh() {
        Page = 1;
        mPageCount = 0;
        netWork();
        isLoadMore = 1;
    }

    @Override
    public void onLoadMore() {
        // Example: with mPageCount 3, calls starting from Page 1 fetch pages 2 and 3. At Page 3
        // the toast is shown and the indicators stop without a request.
        if (mPageCount == 0 || Page != mPageCount) {
            Page++;
            netWork();
            isLoadMore = 2;
        } else {
            ToastUtils.showShort(mContext, "暂无更多数据");
            onLoadStop();
        }
    }
    @Override
    public void setDate(AllRecord allRecord) {
        // A null record is ignored, and the refresh or load-more indicator is left running.
        if (allRecord != null) {
            switch (isLoadMore) {
                case 1:
                    adapter.setDate(allRecord);
                    adapter.notifyDataSetChanged();
                    mPageCount = allRecord.getData().getPageCount();
                    // A single page, or none, disables pull-to-load so onLoadMore is not
                    // triggered.
                    if (mPageCount <= 1) {
                        mXListView.setPullLoadEnable(false);
                    } else {
                        mXListView.setPullLoadEnable(true);
                    }
                    break;
                case 2:
                    adapter.loadMoreData(allRecord);
                    adapter.notifyDataSetChanged();
                    break;
            }
            onLoadStop();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back_topar:
                onBackPressed();
                break;
            case R.id.tv_confirm_topbar:
                Intent intent=new Intent(mContext, MeNumberActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("indianaID",indianaID);
                bundle.putInt("style",style);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

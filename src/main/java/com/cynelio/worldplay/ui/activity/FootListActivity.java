/*
 * Shows a paged pull-to-refresh list of Crowdfund data, with a wait dialog on the first load and a
 * return-to-top icon. netWork requests the current Page, and the listener callback
 * getData(Crowdfund) replaces or appends adapter data according to isLoadMore, which onRefresh and
 * onLoadMore set. Page and mPageCount track paging across those calls. Pull-to-load starts
 * disabled and is enabled only once a refresh response reports more than one page. getData()
 * attaches the scroll listener that shows the return-to-top icon whenever the list is scrolled
 * away from its first row.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.adapter.FootListAdapter;
import com.cynelio.worldplay.model.Crowdfund;
import com.cynelio.worldplay.net.RequestWishOrFootList;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.view.RfreshListView.XListView;
import com.cynelio.worldplay.view.dialog.WaitDialog;

/**
 * 足迹列表界面
 */
public class FootListActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener, RequestWishOrFootList.RequestWishOrFootListListener{

    @Bind(R.id.tv_back_topar)
    ImageView tv_back_topar;
    @Bind(R.id.tv_title_topbar)
    TextView mTvTitleTopbar;
    @Bind(R.id.rl_confirm_topbar)
    RelativeLayout mRlConfirmTopbar;
    @Bind(R.id.iv_return_top)
    ImageView iv_return_top;

    private RequestWishOrFootList request;
    private FootListAdapter mFootListAdapter;
    private Context mContext;

    /**
     * Looked up with findViewById rather than Bind, so it is set in setContentView(Bundle) just
     * before init uses it.
     */
    private XListView mXListView;
    private int Page = 1;
    /**
     * Total pages from the last refresh response; 0 means unknown, so onLoadMore keeps requesting.
     */
    private int mPageCount;

    /**
     * Shown when the screen opens and dismissed only by a refresh-mode response in
     * getData(Crowdfund).
     */
    private WaitDialog waitDialog;

    //1:刷新  2：加载更多
    private int isLoadMore = 1;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        mContext = this;
        setContentView(R.layout.activity_foot_list);
        ButterKnife.bind(this);
        mXListView = (XListView) findViewById(R.id.lv_foot_list);
        init();
        netWork();
        waitDialog = new WaitDialog(this);
        waitDialog.setCanceledOnTouchOutside(false);
        waitDialog.show();
    }

    /**
     * 网络部分
     */
    private void netWork() {
        request = new RequestWishOrFootList();
        // Each fetch makes a fresh RequestWishOrFootList, passing the current Page and 1, and
        // registers this activity as its listener.
        StringRequest dataDetail = request.getData(Page, 1, mContext);
        executeRequest(dataDetail);
        request.setRequestFootListListener(this);
    }

    private void init() {
        // Stays disabled until a response shows more than one page; see getData(Crowdfund).
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);
        mFootListAdapter = new FootListAdapter(mContext);
        mXListView.setAdapter(mFootListAdapter);
    }

    @Override
    public void findViews() {
        tv_back_topar.setOnClickListener(this);
    }

    @Override
    public void getData() {
        iv_return_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting position 0 jumps the list back to its top.
                mXListView.setSelection(0);
            }
        });

        mXListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Reads the list's first visible position on every scroll callback, so the icon is
                // hidden exactly when the first row is shown.
                if (mXListView.getFirstVisiblePosition() !=0) {
                    iv_return_top.setVisibility(View.VISIBLE);
                } else {
                    iv_return_top.setVisibility(View.GONE);
                }

            }
        });

    }

    @Override
    public void showContent() {
        mTvTitleTopbar.setText("游记精选");
        mRlConfirmTopbar.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_topar:
                finish();
                break;
        }
    }

    private void onLoadStop() {
        mXListView.stopRefresh();
        mXListView.stopLoadMore();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        Page = 1;
        mPageCount = 0;
        netWork();
        isLoadMore = 1;
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Example: after a refresh that reports 4 pages, load-more fetches pages 2, 3 and 4. At
        // Page 4 it shows the no-more-data toast and stops the indicators.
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
    public void getData(Crowdfund crowdfund) {
        // A null response is skipped entirely, so neither the indicators nor the wait dialog are
        // stopped.
        if (crowdfund != null) {
            switch (isLoadMore) {
                case 1:
                    waitDialog.dismiss();
                    mFootListAdapter.setDate(crowdfund);
                    mFootListAdapter.notifyDataSetChanged();
                    mPageCount = crowdfund.getData().getPageCount();
                    // Zero or one page leaves nothing more to load, so pull-to-load stays off.
                    if ((mPageCount == 0) || (mPageCount == 1)) {
                        mXListView.setPullLoadEnable(false);
                    } else {
                        mXListView.setPullLoadEnable(true);
                    }
                    break;
                case 2:
                    mFootListAdapter.loadMoreData(crowdfund);
                    mFootListAdapter.notifyDataSetChanged();
                    break;
            }
            onLoadStop();
        }
    }
}

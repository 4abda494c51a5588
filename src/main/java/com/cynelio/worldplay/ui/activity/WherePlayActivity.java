/*
 * Shows a paged pull-to-refresh list of places with a carousel, and opens the detail screen for a
 * tapped row. setContentView binds the views, sets up the adapter, queues the first list page and
 * the carousel, and shows a wait dialog until the first page arrives. Replies come back through
 * getWherePlayData and getCarouseData, and isLoadMore tells the list reply whether to replace the
 * rows (1) or append them (2). Page is the last requested page and mPageCount the total the server
 * reported. mPendingRequest is the latest list request, which refresh cancels and load more
 * checks.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.adapter.WhereAdapter;
import com.cynelio.worldplay.model.WherePlayCarouse;
import com.cynelio.worldplay.model.WherePlayDeatil;
import com.cynelio.worldplay.net.RequestWherePlay;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.view.RfreshListView.XListView;
import com.cynelio.worldplay.view.dialog.WaitDialog;

public class WherePlayActivity extends BaseActivity implements
        XListView.IXListViewListener, RequestWherePlay.RequestWherePlayListListener,
        RequestWherePlay.RequestWherePlayCarouseListener {

    private RequestWherePlay requestWherePlay;

    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopar;

    @Bind(R.id.tv_title_topbar)
    TextView tvTitleTopbar;

    @Bind(R.id.lv_content_where)
    XListView mXListView;

    /**
     * 1-based number of the most recently requested list page.
     */
    private int Page = 1;
    /**
     * Total pages from the last first-page reply. A value of 0 means unknown, and load more may
     * then go ahead.
     */
    private int mPageCount;
    private Context mContext;

    /**
     * 1 means the next list reply replaces the rows and sets mPageCount; 2 means it is appended.
     */
    private int isLoadMore = 1;
    //最近一次发出的列表请求
    private StringRequest mPendingRequest;
    private WhereAdapter whereAdapter;
    private WaitDialog waitDialog;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_where);
        ButterKnife.bind(this);
        mContext = this;
        init();
        netWork();

        // Volley delivers replies on the main thread after this method returns, so waitDialog is
        // set before getWherePlayData dismisses it.
        waitDialog = new WaitDialog(this);
        waitDialog.setCanceledOnTouchOutside(false);
        waitDialog.show();
    }

    private void netWork() {
        // Each call makes a new RequestWherePlay. The carousel is therefore fetched again on every
        // refresh and load more.
        requestWherePlay = new RequestWherePlay();
        StringRequest swp = requestWherePlay.getWhereListData(Page, mContext);
        mPendingRequest = swp;
        StringRequest caroutse = requestWherePlay.getCarouse(mContext);

        executeRequest(swp);
        executeRequest(caroutse);

        // The listeners are attached after the requests are queued. This still works because
        // replies arrive later on the main thread.
        requestWherePlay.setRequestCarouseListener(this);
        requestWherePlay.setRequestListListener(this);
    }

    private void init() {
        // Load more starts enabled, and the first page reply turns it off when there is only one
        // page.
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);

        whereAdapter = new WhereAdapter(mContext);
        mXListView.setAdapter(whereAdapter);
    }

    @Override
    public void findViews() {
        tvTitleTopbar.setText("哪儿好玩");

        tvBackTopar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taking 2 from the list position gives the adapter index, so the row at position
                // 2 selects adapter item 0.
                WherePlayDeatil.DataEntity.ListEntity footBean = whereAdapter.getItem(position - 2);

                String HTML5 = footBean.getLink();
                String title = footBean.getNewsTitle();
                String desc = footBean.getNewsBrief();
                String img = footBean.getNewsImg();

                // WhereDeatilActivity reads these four extras under the same keys.
                Intent intent = new Intent(mContext, WhereDeatilActivity.class);
                intent.putExtra("HTML5", HTML5);
                intent.putExtra("title", title);
                intent.putExtra("desc", desc);
                intent.putExtra("img", img);
                startActivity(intent);
            }
        });
    }

    @Override
    public void getData() {

    }

    @Override
    public void showContent() {


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onRefresh() {
        // A pending load more would be appended to the refreshed list, so it is dropped.
        if (mPendingRequest != null) {
            mPendingRequest.cancel();
        }
        // Resetting mPageCount to 0 allows load more until the new first page reports the real
        // total.
        Page = 1;
        mPageCount = 0;
        netWork();
        // The reply arrives after this assignment, so it is handled as a first page and replaces
        // the rows.
        isLoadMore = 1;
    }

    private void onLoadStop() {
        mXListView.stopRefresh();
        mXListView.stopLoadMore();
    }

    @Override
    public void onLoadMore() {
        if (isLoadMore == 1 && mPendingRequest != null && !mPendingRequest.hasHadResponseDelivered()) {
            // The first page is still pending, so there is nothing to append to yet.
            mXListView.stopLoadMore();
        } else if (mPageCount != 0 && Page == mPageCount) {
            ToastUtils.showShort(mContext, "暂无更多数据");
            onLoadStop();
        } else {
            // Page is raised before netWork, which reads it to build the request.
            Page++;
            netWork();
            isLoadMore = 2;
        }
    }

    @Override
    public void getCarouseData(WherePlayCarouse carouse) {
        if (carouse != null) {
            // A null carousel leaves the current one in the adapter.
            whereAdapter.setCarouse(carouse);
            whereAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void getWherePlayData(WherePlayDeatil data) {
        // A null reply leaves the wait dialog and both loading indicators as they are.
        if (data != null) {
            switch (isLoadMore) {
                case 1:
                    waitDialog.dismiss();
                    whereAdapter.setWhereListData(data);
                    whereAdapter.notifyDataSetChanged();
                    // Only first-page replies update the total. With a single page, pull-up
                    // loading is switched off.
                    mPageCount = data.getData().getPageCount();
                    if (mPageCount == 1) {
                        mXListView.setPullLoadEnable(false);
                    } else {
                        mXListView.setPullLoadEnable(true);
                    }
                    break;

                case 2:
                    whereAdapter.loadMoreData(data);
                    whereAdapter.notifyDataSetChanged();
                    break;
            }
            // Stops both indicators, whichever gesture started the request.
            onLoadStop();
        }
    }

}

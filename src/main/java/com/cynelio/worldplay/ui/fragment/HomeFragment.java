/*
 * Drives the home tab: a paged pull-to-refresh list of crowdfunding data plus a carousel, a wait
 * dialog shown until the first page arrives, and a button that jumps back to the top. onCreateView
 * binds the views, configures the list, shows the dialog and requests page Page through
 * RequetHome. The response arrives in getData, where isLoadMore decides whether the page replaces
 * the adapter data (1) or is appended to it (2). Page, mPageCount and isLoadMore are shared by
 * onRefresh, onLoadMore and getData, and mPageCount stays 0 until a first-page response sets it.
 * While the list scrolls, Picasso requests tagged "stop" are paused.
 */
package com.cynelio.worldplay.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.adapter.HomeContentAdapter;
import com.cynelio.worldplay.model.Carouse;
import com.cynelio.worldplay.model.Crowdfund;
import com.cynelio.worldplay.net.RequetHome;
import com.cynelio.worldplay.ui.BaseFragment;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.view.RfreshListView.XListView;
import com.cynelio.worldplay.view.dialog.WaitDialog;
import com.squareup.picasso.Picasso;

public class HomeFragment extends BaseFragment implements RequetHome.RequestHomeListener, RequetHome.RequestCarouseListenr, XListView.IXListViewListener, AbsListView.OnScrollListener {

    @Bind(R.id.lv_content)
    XListView lv_content;
    private Context mContext;
    /**
     * Load mode read by getData when a response arrives: 1 replaces the list, 2 appends a page.
     */
    private int isLoadMore = 1;
    /**
     * Total pages reported by the last first-page response; 0 means not known yet.
     */
    private int mPageCount;
    private WaitDialog waitDialog;
    private HomeContentAdapter mAdapter;
    private View view;
    @Bind(R.id.iv_return_top)
    ImageView iv_return_top;
    @Bind(R.id.tv_back_topar)
    ImageView tv_back;
    /**
     * 主页标题显示控件
     */
    @Bind(R.id.tv_title_topbar)
    TextView tv_title;

    /**
     * Number of the page most recently requested, starting at 1.
     */
    private int Page = 1;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_home, container, false);

        ButterKnife.bind(this, view);

        init();

        // Created before netWork because the dialog is passed into the request, and getData
        // dismisses it on the first page.
        waitDialog = new WaitDialog(getActivity());
        waitDialog.show();

        netWork();

        // Installs a scroll listener that replaces the one set in init, so it forwards state
        // changes to this fragment to keep Picasso pausing during scrolls.
        backTop();

        return view;
    }

    private void backTop() {
        iv_return_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_content.setSelection(0);
            }
        });

        lv_content.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                HomeFragment.this.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The return-to-top image shows whenever the first visible row is not row 0 and
                // hides again at the top.
                if (lv_content.getFirstVisiblePosition() != 0) {
                    iv_return_top.setVisibility(View.VISIBLE);
                } else {
                    iv_return_top.setVisibility(View.GONE);
                }
            }
        });
    }

    private void init() {
        mContext = getActivity();

        tv_back.setVisibility(View.GONE);
        tv_title.setText("玩赚世界");

        // Load-more stays off until getData receives a first page and its page count.
        lv_content.setPullLoadEnable(false);
        lv_content.setXListViewListener(this);
        lv_content.setOnScrollListener(this);
        mAdapter = new HomeContentAdapter(mContext);
        lv_content.setAdapter(mAdapter);

    }

    /**
     * Each call builds a new RequetHome for the current Page and registers this fragment as its
     * listener.
     */
    private void netWork() {

        RequetHome requetHome = new RequetHome();
        StringRequest data = requetHome.getData(Page, mContext, waitDialog);
        executeRequest(data);


        requetHome.setRequestHomeListener(this);

    }

    @Override
    public void getData(Crowdfund data) {
        // A null response is ignored, leaving any running refresh or load-more indicator in place.
        if (data != null) {
            switch (isLoadMore) {
                case 1:
                    if (waitDialog != null && waitDialog.isShowing()) {
                        waitDialog.dismiss();
                    }
                    mAdapter.setHomeData(data);
                    mAdapter.notifyDataSetChanged();

                    // Recorded so onLoadMore can tell when Page reaches the last page; load-more
                    // is enabled again here, even after an earlier end-of-list disabled it.
                    mPageCount = data.getData().getPageCount();
                    lv_content.setPullLoadEnable(true);

                    break;
                case 2:
                    mAdapter.loadMoreData(data);
                    mAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
            onLoadStop();
        }
    }

    @Override
    public void getCarouseData(Carouse data) {

        // A null carousel leaves the adapter's current carousel unchanged.
        if (data != null) {
            mAdapter.setCarouse(data);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onRefresh() {
        // Resetting mPageCount to 0 makes onLoadMore stop at once until the page-1 response sets
        // it again. isLoadMore is read only when that response reaches getData.
        Page = 1;
        mPageCount = 0;
        netWork();
        isLoadMore = 1;
    }

    @Override
    public void onLoadMore() {
        // Fetches the next page while the last known page is not reached. With 3
        // pages, Page 1 and 2 each fetch one more; at Page 3 the toast shows and pull-load turns
        // off.
        if (mPageCount == 0) {
            // A refresh is still waiting for its page-1 response.
            lv_content.stopLoadMore();
        } else if (Page != mPageCount) {
            // Page moves on before netWork so the request asks for the next page, and mode 2 makes
            // getData append it.
            Page++;
            netWork();
            isLoadMore = 2;
        } else {
            // End of the list: pull-load turns off until a refresh's first page enables it again.
            ToastUtils.showShort(mContext, "已没有更多内容");
            lv_content.setPullLoadEnable(false);
            onLoadStop();

        }

    }


    /**
     * 停止刷新刷新状态
     */

    public void onLoadStop() {
        lv_content.stopRefresh();
        lv_content.stopLoadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Any state other than idle (touch scrolling or a fling) pauses the tagged image loads,
        // and idle resumes them.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            //恢复tag为stop的任务
            Picasso.with(mContext).resumeTag("stop");
        } else {
            //Pauses a task with the given tag.
            Picasso.with(mContext).pauseTag("stop");
        }
    }

    /**
     * Left empty; the return-to-top visibility is handled by the listener installed in backTop.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}

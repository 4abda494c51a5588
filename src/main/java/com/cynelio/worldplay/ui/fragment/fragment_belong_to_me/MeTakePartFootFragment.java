/*
 * Shows the footprint items a user took part in as a paged, pull-to-refresh list, and opens
 * FootPrintActivity for a tapped row. onCreateView sets up the list and requests page 1 with
 * crowdfundType 1. Each netWork call builds a new RequestMeTakePart and registers this fragment
 * for its result. getMeMarkData replaces or appends adapter data according to isLoadMore, which
 * onRefresh and onLoadMore set together with Page. mPageCount, taken from page 1, limits how far
 * pull-up loading goes.
 */
package com.cynelio.worldplay.ui.fragment.fragment_belong_to_me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.adapter.adapter_belong_to_me.MeTakepartFootaAdapter;
import com.cynelio.worldplay.model.MeMark;
import com.cynelio.worldplay.net.RequestMeTakePart;
import com.cynelio.worldplay.ui.BaseFragment;
import com.cynelio.worldplay.ui.activity.FootPrintActivity;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.view.RfreshListView.XListView;

public class MeTakePartFootFragment extends BaseFragment implements RequestMeTakePart.RequestMeMarkWish, XListView.IXListViewListener {

    /**
     * Page number sent by the next netWork call; reset to 1 on each refresh.
     */
    private int Page = 1;
    private View inflate;
    private Sputils mSputils;
    private int membersID;
    private Context mContext;
    private XListView meTakePartFootList;
    private MeTakepartFootaAdapter takePartFootAdapter;
    /**
     * Total pages from the latest replace-mode response; 0 before one arrives and while a refresh
     * is pending.
     */
    private int mPageCount;

    /**
     * 1 makes the next response replace the list, 2 makes it append.
     */
    private int isLoadMore = 1;
    int crowdfundType = 1;// 类型(0：许愿，1：脚印)
    private boolean isPullLoadEnable = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_belong_to_me, container, false);
        mSputils = Sputils.getInstance();
        // The list is always for the stored user; no user id is read from the intent here.
        membersID = mSputils.getUserId();
        init();
        netWork();
        return inflate;
    }
/**
 * 初始化
 */
    private void init() {
        getDate();
    }
/**
 * 加载列表
 */
    private void getDate() {
        mContext = getActivity();
        meTakePartFootList = (XListView) inflate.findViewById(R.id.lv_list);
        meTakePartFootList.setPullRefreshEnable(true);
        // Pull-up loading stays off until page 1 reports more than one page.
        meTakePartFootList.setPullLoadEnable(false);
        meTakePartFootList.setXListViewListener(this);

        takePartFootAdapter = new MeTakepartFootaAdapter(getActivity());
        meTakePartFootList.setAdapter(takePartFootAdapter);
        meTakePartFootList.setOnItemClickListener(new MarkFootListener());
    }

    private void netWork() {
        // A new request object per call, each registered with this fragment.
        RequestMeTakePart request = new RequestMeTakePart();
        StringRequest requests = request.getData(Page, crowdfundType, membersID, mContext);
        executeRequest(requests);
        request.setRequestMeStartWish(this);
    }

    /**
     * 解析成功后数据
     *
     * @param meMarkWishs
     */
    @Override
    public void getMeMarkData(MeMark meMarkWishs) {
        if (meMarkWishs != null) {
            switch (isLoadMore) {
                case 1:
                    // The replace path passes the adapter only the data section, while the append
                    // path below passes the whole MeMark.
                    takePartFootAdapter.setData(meMarkWishs.getData());
                    takePartFootAdapter.notifyDataSetChanged();
                    mPageCount = meMarkWishs.getData().getPageCount();
                    // 0 or 1 pages keeps pull-up loading off; 4 pages turns it on.
                    if (mPageCount == 1 || mPageCount == 0) {
                        isPullLoadEnable = false;
                    } else {
                        isPullLoadEnable = true;
                    }
                    meTakePartFootList.setPullLoadEnable(isPullLoadEnable);

                    break;
                case 2:
                    takePartFootAdapter.loadMoreData(meMarkWishs);
                    takePartFootAdapter.notifyDataSetChanged();

                    break;
            }
            // Ends both indicators after either mode.
            onLoadStop();
        }
    }
    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        Page = 1;
        // Zeroing the count makes onLoadMore only stop its indicator until the page-1 response
        // arrives.
        mPageCount = 0;
        netWork();
        isLoadMore = 1;
    }
/**
 * 加载更多
 */
    @Override
    public void onLoadMore() {
        // Stops without a message after the last page. For example, 3 pages are fetched as 1, 2,
        // 3. A count of 0 fetches nothing.
        if (mPageCount == 0) {
            // A refresh is still waiting for its page-1 response.
            meTakePartFootList.stopLoadMore();
        } else if (Page == mPageCount) {
            meTakePartFootList.setPullLoadEnable(false);
            onLoadStop();
        } else {
            Page++;
            netWork();
            isLoadMore = 2;
        }
    }

    private void onLoadStop() {
        meTakePartFootList.stopRefresh();
        meTakePartFootList.stopLoadMore();
    }
/**
 * 跳转活动详情
 */
    private class MarkFootListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The adapter is read at position minus one, so list position 1 opens item 0.
            MeMark.DataEntity.ListEntity listEntity = takePartFootAdapter.getItem(position-1);
            Intent intent = new Intent(mContext, FootPrintActivity.class);
            intent.putExtra("crowdfundID", listEntity.getCrowdfundID());
            startActivity(intent);
        }
    }
}

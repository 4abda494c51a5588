/*
 * Shows the wish items the stored user took part in as a paged, pull-to-refresh list, and opens
 * WishPrintActivity for a tapped row. onCreateView prepares the list and requests page 1 with
 * crowdfundType 0. Each netWork call creates a RequestMeTakePart that reports back to
 * getMeMarkData. That callback replaces the list or appends a page depending on isLoadMore.
 * onRefresh and onLoadMore set that flag and Page, and mPageCount, read from page 1, bounds
 * paging.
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
import com.cynelio.worldplay.adapter.adapter_belong_to_me.MeTakePartWishAdapter;
import com.cynelio.worldplay.model.MeMark;
import com.cynelio.worldplay.net.RequestMeTakePart;
import com.cynelio.worldplay.ui.BaseFragment;
import com.cynelio.worldplay.ui.activity.WishPrintActivity;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.view.RfreshListView.XListView;

public class MeTakePartWishFragment extends BaseFragment implements RequestMeTakePart.RequestMeMarkWish, XListView.IXListViewListener {


    /**
     * Page sent by the next request; 1 after each refresh.
     */
    private int Page = 1;
    private View inflate;
    private Sputils mSputils;
    private int membersID;
    private Context mContext;
    private XListView meTakePartWishList;
    private MeTakePartWishAdapter takePartWishAdapter;
    /**
     * Page total from the latest replace-mode response; 0 until one arrives or while a refresh
     * waits.
     */
    private int mPageCount;

    int crowdfundType = 0;// 类型(0：许愿，1：脚印)
     /**
      * 1 means the next response replaces the list, 2 means it appends.
      */
     private int isLoadMore = 1;
    private boolean isPullLoadEnable = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_belong_to_me, container, false);
        mSputils = Sputils.getInstance();
        // Always the stored user; nothing from the intent changes it.
        membersID = mSputils.getUserId();
        init();
        netWork();
        return inflate;
    }

    private void init() {
        getDate();
    }

    private void getDate() {
        mContext = getActivity();
        meTakePartWishList = (XListView) inflate.findViewById(R.id.lv_list);
        meTakePartWishList.setPullRefreshEnable(true);
        // Pull-up loading starts off and is turned on only when page 1 reports several pages.
        meTakePartWishList.setPullLoadEnable(false);
        meTakePartWishList.setXListViewListener(this);
        takePartWishAdapter = new MeTakePartWishAdapter(getActivity());
        meTakePartWishList.setAdapter(takePartWishAdapter);
        meTakePartWishList.setOnItemClickListener(new MarkWishListener());

        }

    private void netWork() {
        // A new request object per call, registered with this fragment for its result.
        RequestMeTakePart request = new RequestMeTakePart();
        StringRequest requests = request.getData(Page,crowdfundType, membersID, mContext);
        executeRequest(requests);
         request.setRequestMeStartWish(this);

    }

    /**
     * 解析成功后数据
     * @param meMarkWishs
     */
    @Override
    public void getMeMarkData(MeMark meMarkWishs) {
        if (meMarkWishs != null) {
            switch (isLoadMore) {
                case 1:
                    // Unlike the footprint list, both the replace and append paths pass the whole
                    // MeMark to the adapter.
                    takePartWishAdapter.setData(meMarkWishs);
                    takePartWishAdapter.notifyDataSetChanged();
                    mPageCount = meMarkWishs.getData().getPageCount();
                    // 0 or 1 pages keeps pull-up loading off; 2 or more turns it on.
                    if (mPageCount == 1 || mPageCount == 0) {
                        isPullLoadEnable = false;
                    } else {
                        isPullLoadEnable = true;
                    }
                    meTakePartWishList.setPullLoadEnable(isPullLoadEnable);


                    break;
                case 2:
                    takePartWishAdapter.loadMoreData(meMarkWishs);
                    takePartWishAdapter.notifyDataSetChanged();

                    break;
            }
            // Stops both indicators whichever mode ran.
            onLoadStop();

        }

    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        Page = 1;
        // A zero count makes onLoadMore only stop its indicator until the fresh page-1 response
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
        // Stops silently after the last page. For example, with 2 pages the requests go 1, 2. A
        // count of 0 fetches nothing.
        if (mPageCount == 0) {
            // A refresh is still waiting for its page-1 response.
            meTakePartWishList.stopLoadMore();
        } else if (Page == mPageCount) {
            meTakePartWishList.setPullLoadEnable(false);
            onLoadStop();
        } else {
            Page++;
            netWork();
            // Set after queuing; getMeMarkData reads it when the response comes.
            isLoadMore = 2;
        }
    }

    private void onLoadStop() {
        meTakePartWishList.stopRefresh();
        meTakePartWishList.stopLoadMore();
    }
    /**
     * 跳转到活动详情
     */
    private class MarkWishListener implements android.widget.AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
             // The adapter is read at position minus one, so list position 1 opens item 0; no
             // extra besides crowdfundID is sent.
             MeMark.DataEntity.ListEntity listEntity = takePartWishAdapter.getItem(position-1);
            Intent intent = new Intent(mContext, WishPrintActivity.class);
            intent.putExtra("crowdfundID",listEntity.getCrowdfundID());
            startActivity(intent);
        }
    }
}

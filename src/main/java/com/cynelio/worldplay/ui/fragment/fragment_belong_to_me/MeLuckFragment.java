/*
 * Lists the logged-in member's lucky results in an XListView, fetched 10 at a time through
 * RequestMyLucky. onCreateView reads the user id, init sets up the list and adapter, and netWork
 * queues a request whose result comes back to getMyLuckyList. page, mPageCount and isLoadMore are
 * set by the refresh and load-more gestures and read by the callback, which replaces the adapter
 * data for mode 1, appends for mode 2, and then stops both indicators.
 */
package com.cynelio.worldplay.ui.fragment.fragment_belong_to_me;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.adapter.adapter_belong_to_me.MeLuckAdapter;
import com.cynelio.worldplay.model.MeLuck;
import com.cynelio.worldplay.net.RequestMyLucky;
import com.cynelio.worldplay.ui.BaseFragment;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.view.RfreshListView.XListView;

/**
 * 我的幸运
 **/
public class MeLuckFragment extends BaseFragment implements XListView.IXListViewListener,
        RequestMyLucky.RequestMyLuckyListener {

    private View inflate;
    private XListView lv_meLuckList;
    private MeLuckAdapter meLuckAdapter;

    private Context mContext;
    private int memberID;
    /**
     * Mode read by getMyLuckyList: 1 replaces the list, 2 appends to it.
     */
    private int isLoadMore =1;
    int page = 1;
    /**
     * Sent with page on every request and never changed.
     */
    private int size = 10;
    /**
     * Total pages from the latest page-1 response; 0 while unknown.
     */
    private int mPageCount;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        inflate = inflater.inflate(R.layout.fragment_meluck,container,false);
        mContext = getActivity();
        Sputils mSputils = Sputils.getInstance();
        memberID = mSputils.getUserId();
        init();
        // The initial request runs in mode 1, so its response also sets the page count.
        netWork();
        return inflate;
    }

    private void init() {

        lv_meLuckList = (XListView) inflate.findViewById(R.id.lv_meLuck);
        // Load-more starts disabled and is enabled only by a page-1 response with at least two
        // pages.
        lv_meLuckList.setPullLoadEnable(false);
        lv_meLuckList.setXListViewListener(this);
        meLuckAdapter = new MeLuckAdapter(mContext);
        lv_meLuckList.setAdapter(meLuckAdapter);
    }

    /**
     * 网络请求
     */
    private void netWork() {
        RequestMyLucky request = new RequestMyLucky();
        // The request carries the current page, size and memberID; the listener set next routes
        // its result to getMyLuckyList.
        StringRequest request1 = request.getMyLuckyData(page,size,memberID,mContext);
        executeRequest(request1);
        request.setRequestMyLuckyListener(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Zeroing the count makes onLoadMore request nothing until the new page-1 response
        // arrives.
        mPageCount = 0;
        netWork();
        isLoadMore = 1;
    }

    @Override
    public void onLoadMore() {
        // No page count yet, so only the load-more indicator is stopped and no request is made.
        if (mPageCount == 0) {
            // A refresh is still waiting for its page-1 response.
            lv_meLuckList.stopLoadMore();
        } else if (page == mPageCount) {
            // Reached once page equals the count, e.g. page 2 of 2; pulling up is disabled until a
            // later refresh turns it back on.
            ToastUtils.showShort(mContext, "暂无更多数据");
            lv_meLuckList.setPullLoadEnable(false);
            onLoadStop();
        } else {
            // Example: page 2 of 5 becomes page 3, which is appended when it arrives.
            page++;
            netWork();
            isLoadMore = 2;
        }
    }

    private void onLoadStop() {
        lv_meLuckList.stopRefresh();
        lv_meLuckList.stopLoadMore();
    }

    @Override
    public void getMyLuckyList(MeLuck meLuck) {
        if (meLuck != null) {

            switch (isLoadMore) {
                case 1:
                    // The whole response object replaces the adapter's previous data.
                    meLuckAdapter.setDate(meLuck);
                    meLuckAdapter.notifyDataSetChanged();
                    mPageCount = meLuck.getData().getPageCount();
                    // Example: a count of 4 turns pulling up on; a count of 0 or 1 turns it off.
                    if (mPageCount == 1 || mPageCount == 0) {
                        lv_meLuckList.setPullLoadEnable(false);
                    } else {
                        lv_meLuckList.setPullLoadEnable(true);
                    }
                    break;
                case 2:
                    meLuckAdapter.loadMoreData(meLuck);
                    meLuckAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
            // Stops both indicators whichever mode ran; a null response leaves everything
            // unchanged.
            onLoadStop();
        }
    }
}

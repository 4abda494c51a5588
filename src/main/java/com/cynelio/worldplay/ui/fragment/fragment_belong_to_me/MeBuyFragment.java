/*
 * Shows the logged-in member's purchase records in an XListView, fetched in pages of 10 through
 * RequestIndiana. onCreateView resolves the context and user id, init attaches the adapter and
 * gesture listener, and netWork queues the request and registers this fragment to receive
 * getIndianaList. onRefresh and onLoadMore set page, mPageCount and isLoadMore; the callback reads
 * isLoadMore to replace or append the whole response object in the adapter, then stops both
 * indicators.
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
import com.cynelio.worldplay.adapter.adapter_belong_to_me.MeBuyAdapter;
import com.cynelio.worldplay.model.IndianaMeBuy;
import com.cynelio.worldplay.net.RequestIndiana;
import com.cynelio.worldplay.ui.BaseFragment;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.view.RfreshListView.XListView;

/**
 * 我的购买
 **/
public class MeBuyFragment extends BaseFragment implements XListView.IXListViewListener,
        RequestIndiana.RequestIndianaListener {

    private View inflate;
    private XListView lv_meBuyList;
    private MeBuyAdapter meBuyAdapter;

    private Context mContext;
    private int memberID;
    /**
     * 1 marks a refresh (replace), 2 a load-more (append); read when the response arrives.
     */
    private int isLoadMore = 1;
    int page = 1;
    /**
     * Passed with page to every getIndianaData call and never changed.
     */
    private int size = 10;
    /**
     * Page count from the last page-1 response; 0 until one arrives or right after onRefresh.
     */
    private int mPageCount;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        inflate = inflater.inflate(R.layout.fragment_mebuy,container,false);
        // The context is set before init because the adapter is built with it.
        mContext = getActivity();
        Sputils mSputils = Sputils.getInstance();
        memberID = mSputils.getUserId();
        init();
        netWork();
        return inflate;
    }

    private void init() {
        lv_meBuyList = (XListView) inflate.findViewById(R.id.lv_meBuy);
        // Pulling up stays off until a page-1 response reports two or more pages.
        lv_meBuyList.setPullLoadEnable(false);
        lv_meBuyList.setXListViewListener(this);
        meBuyAdapter = new MeBuyAdapter(mContext);
        lv_meBuyList.setAdapter(meBuyAdapter);
    }

    /**
     * 网络请求
     */
    private void netWork() {
        RequestIndiana request = new RequestIndiana();
        // Each request carries the current page, the fixed size and memberID; its result arrives
        // in getIndianaList through the listener set next.
        StringRequest request1 = request.getIndianaData(page, size, memberID, mContext);
        executeRequest(request1);
        request.setRequestIndianaListener(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        mPageCount = 0;
        netWork();
        // Assigned after the request is queued; the callback reads it when the response comes
        // back.
        isLoadMore = 1;
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {

        // While the count is 0 no page is requested, so the load-more indicator is just stopped.
        if (mPageCount == 0) {
            // A refresh is still waiting for its page-1 response.
            lv_meBuyList.stopLoadMore();
        } else if (page == mPageCount) {
            // Shown once page equals the count, e.g. page 4 of 4; load-more stays off until the
            // next refresh enables it again.
            ToastUtils.showShort(mContext, "暂无更多数据");
            lv_meBuyList.setPullLoadEnable(false);
            onLoadStop();
        } else {
            // Example: with 3 pages and page 1 shown, this asks for page 2 and marks its response
            // for appending.
            page++;
            netWork();
            isLoadMore = 2;
        }
    }

    @Override
    public void getIndianaList(IndianaMeBuy indianaMeBuy) {

        if (indianaMeBuy != null) {

            switch (isLoadMore) {
                case 1:
                    // The adapter receives the whole response object, replacing its previous
                    // contents.
                    meBuyAdapter.setDate(indianaMeBuy);
                    meBuyAdapter.notifyDataSetChanged();
                    mPageCount = indianaMeBuy.getData().getPageCount();
                    // Example: a count of 2 enables pulling up once, to page 2; a count of 0 or 1
                    // leaves it off.
                    if (mPageCount == 1 || mPageCount == 0) {
                        lv_meBuyList.setPullLoadEnable(false);
                    } else {
                        lv_meBuyList.setPullLoadEnable(true);
                    }
                    break;
                case 2:
                    meBuyAdapter.loadMoreData(indianaMeBuy);
                    meBuyAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
            // Runs for both modes; a null response skips it, leaving the adapter and indicators
            // unchanged.
            onLoadStop();
        }
    }

    private void onLoadStop() {
        lv_meBuyList.stopRefresh();
        lv_meBuyList.stopLoadMore();
    }
}

/*
 * Lists the logged-in member's followed items of crowdfund type 0 in a pull-to-refresh XListView,
 * loaded page by page from the server. After onCreateView reads the stored user id and init wires
 * the list, netWork queues a RequestMeAttention and registers this fragment to receive the result
 * in getMeAttentionData. The gesture handlers onRefresh and onLoadMore adjust page, mPageCount and
 * isLoadMore, and the callback uses isLoadMore to replace the list on a refresh or append on a
 * load-more, then stops both indicators. A tapped row opens WishPrintActivity with the item's
 * crowdfund id.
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
import com.cynelio.worldplay.adapter.adapter_belong_to_me.MeAttentionWishAdapter;
import com.cynelio.worldplay.model.MeAttention;
import com.cynelio.worldplay.net.RequestMeAttention;
import com.cynelio.worldplay.ui.BaseFragment;
import com.cynelio.worldplay.ui.activity.WishPrintActivity;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.view.RfreshListView.XListView;

public class MeAttentionWishFragment extends BaseFragment implements RequestMeAttention.RequestMeAttentionWish,
        XListView.IXListViewListener {
    /**
     * Sent as the crowdfundType argument of every request; the footprint variant sends 1.
     */
    int crowdfundType = 0;
    private int membersID;
    /**
     * Page number for the next request, starting at 1 and reset by onRefresh.
     */
    int page = 1;
    private Sputils mSputils;
    private MeAttentionWishAdapter attentionWishAdapter;
    private XListView mListView;
    /**
     * Fixed value 2 sent as the homeOrDetails extra whenever a row opens WishPrintActivity.
     */
    private int homeOrDetails = 2;
    private Context mContext;
    private View inflate;
    /**
     * 判断上拉加载或下拉刷新，1：下拉刷新
     */
    private int isLoadMore = 1;
    /**
     * Page count from the last page-1 response. 0 means it is not known yet, so onLoadMore
     * requests no page until a real count arrives.
     */
    private int mPageCount;
    /**
     * Set after each page-1 response: false for zero or one page, true otherwise.
     */
    private boolean isPullLoadEnable = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_belong_to_me,container,false);
        //初始化SharedPreferences
        mSputils = Sputils.getInstance();
        // Taken from stored preferences at view creation and used unchanged for every request from
        // this view.
        membersID = mSputils.getUserId();
        init();
        // The first request runs with isLoadMore at 1, so its response fills the list and sets the
        // page count.
        netWork();
        return inflate;
    }

    private void init() {
        mContext = getActivity();
        mListView = (XListView) inflate.findViewById(R.id.lv_list);
        mListView.setPullRefreshEnable(true);
        // Disabled until the first page-1 response shows at least two pages.
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(this);
        attentionWishAdapter = new MeAttentionWishAdapter(mContext);
        mListView.setAdapter(attentionWishAdapter);
        //ListView 列表项单击处理事件
        mListView.setOnItemClickListener(new AttWishListener());
    }

    /**
     * 网络请求
     */
    private void netWork() {

        // Each call builds its own request from the current page, crowdfundType and membersID;
        // only this fragment listens for its result.
        RequestMeAttention meAttention = new RequestMeAttention();
        //访问服务器得到对象
        StringRequest data = meAttention.getData(page, crowdfundType, membersID, mContext);
        //通过网络请求队列执行请求
        executeRequest(data);
        //接口回调，将数据写入adapter
        meAttention.setRequestMeAttentionWish(this);
    }

    /**
     * 获得数据
     * @param data
     */
    @Override
    public void getMeAttentionData(MeAttention data) {
        if (data != null) {
            // Mode 1 comes from the initial load or onRefresh, mode 2 from onLoadMore; any other
            // value only refreshes the adapter.
            switch (isLoadMore) {
                case 1:
                    attentionWishAdapter.setData(data.getData());
                    // The count is stored only here, so later load-more checks compare page
                    // against the total from the most recent refresh.
                    mPageCount = data.getData().getPageCount();
                    // Example: a count of 5 allows pulling up until page reaches 5; a count of 0
                    // or 1 disables pulling up right away.
                    if (mPageCount == 0 || mPageCount == 1) {
                        isPullLoadEnable = false;
                    } else {
                        isPullLoadEnable = true;
                    }
                    mListView.setPullLoadEnable(isPullLoadEnable);
                    break;
                case 2:
                    attentionWishAdapter.loadMoreData(data.getData());
                    break;
                default:
                    break;
            }
            //数据改变，刷新adapter中的数据
            attentionWishAdapter.notifyDataSetChanged();
            // Ends both animations, since the same callback answers either gesture; nothing here
            // runs when the response is null.
            onLoadStop();
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        page = 1;
        // Clearing the count stops onLoadMore from asking for a page until the new page-1 response
        // arrives.
        mPageCount = 0;
        netWork();
        // Set after queuing; the response is handled later, when it reads this value.
        isLoadMore = 1;
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        if (mPageCount == 0) {
            // A refresh is still waiting for its page-1 response.
            mListView.stopLoadMore();
        } else if (page == mPageCount) {
            // At the last page, e.g. page 2 of 2, a notice is shown and pulling up is disabled
            // until a refresh re-enables it.
            ToastUtils.showShort(mContext, "已没有更多内容");
            mListView.setPullLoadEnable(false);
            onLoadStop();
        } else {
            // Example: page 1 of 3 becomes page 2, and its response is appended because isLoadMore
            // becomes 2.
            page++;
            netWork();
            isLoadMore = 2;
        }

    }
    /**
     * Ends both the refresh and the load-more animation; called after each handled response and
     * when the last page is reached.
     */
    public void onLoadStop() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
    }
    /**
     * ListView 列表项单击事件
     * 内部类
     */
    private class AttWishListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The clicked position is one ahead of the adapter index, so position 2 maps to item
            // 1.
            MeAttention.DataEntity.ListEntity item = attentionWishAdapter.getItem(position - 1);
            Intent intent = new Intent(mContext, WishPrintActivity.class);
            intent.putExtra("crowdfundID", item.getCrowdfundID());
            intent.putExtra("homeOrDetails", homeOrDetails);
            startActivity(intent);
        }
    }
}

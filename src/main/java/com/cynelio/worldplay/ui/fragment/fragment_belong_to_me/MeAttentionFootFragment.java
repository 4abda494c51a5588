/*
 * Shows the logged-in member's followed items of crowdfund type 1 in a pull-to-refresh XListView,
 * fetched one page at a time. onCreateView reads the stored user id and builds the list in init.
 * netWork then queues a request and registers this fragment as its callback, so responses arrive
 * in getMeAttentionData. The fields page, mPageCount and isLoadMore are shared by the gestures and
 * the callback: onRefresh and onLoadMore set them around each request, and the callback reads
 * isLoadMore to decide whether to replace or append. Tapping a row opens FootPrintActivity for
 * that item.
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
import com.cynelio.worldplay.adapter.adapter_belong_to_me.MeAttentionFootaAdapter;
import com.cynelio.worldplay.model.MeAttention;
import com.cynelio.worldplay.net.RequestMeAttention;
import com.cynelio.worldplay.ui.BaseFragment;
import com.cynelio.worldplay.ui.activity.FootPrintActivity;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.view.RfreshListView.XListView;

public class MeAttentionFootFragment extends BaseFragment implements RequestMeAttention.RequestMeAttentionWish,
        XListView.IXListViewListener {
    private MeAttentionFootaAdapter attentionFootAdapter;
    private XListView mListView;
    /**
     * Passed to RequestMeAttention.getData on every request; MeAttentionWishFragment passes 0 here
     * instead.
     */
    int crowdfundType = 1;
    private int membersID;
    /**
     * 1-based page sent with the next request; onRefresh resets it to 1 and each accepted
     * load-more raises it by one.
     */
    int page = 1;
    private Sputils mSputils;
    private View inflate;
    private Context mContext;
    /**
     * Page count from the last page-1 response. 0 means it is not known yet, so onLoadMore
     * requests no page until a real count arrives.
     */
    private int mPageCount;
    /**判断上拉加载或下拉刷新，1：下拉刷新*/
    private int isLoadMore = 1;
    /**
     * Set to false after a response with zero or one page, and back to true otherwise.
     */
    private boolean isPullLoadEnable = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        inflate = inflater.inflate(R.layout.fragment_belong_to_me,container,false);
        //初始化SharedPreferences
        mSputils = Sputils.getInstance();
        // The stored user id is read each time the view is built and is reused for every later
        // request.
        membersID = mSputils.getUserId();
        // init must come before netWork, because the response callback writes into the adapter and
        // list that init creates.
        init();
        netWork();

        return inflate;
    }

    private void init() {
        mContext = getActivity();
        mListView = (XListView) inflate.findViewById(R.id.lv_list);
        // Load-more starts off; getMeAttentionData turns it on only after a page-1 response
        // reports more than one page.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
        attentionFootAdapter = new MeAttentionFootaAdapter(mContext);
        mListView.setAdapter(attentionFootAdapter);
        //ListView 列表项单击处理事件
        mListView.setOnItemClickListener(new AttFootListener());


    }

    /**
     * 网络请求
     */
    private void netWork() {
        // A fresh request object per call carries the current page, crowdfundType and membersID;
        // its result reaches getMeAttentionData through the listener set below.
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
     *
     * @param data
     */
    @Override
    public void getMeAttentionData(MeAttention data) {
        if (data != null) {
            // isLoadMore holds the mode of the latest gesture: 1 replaces the list with page 1, 2
            // appends the next page.
            switch (isLoadMore) {
                case 1:
                    attentionFootAdapter.setData(data.getData());
                    // Only page-1 responses update mPageCount; appended pages leave it unchanged.
                    mPageCount = data.getData().getPageCount();
                    // Example: a count of 3 enables pulling up for pages 2 and 3, while a count of
                    // 0 or 1 leaves nothing more to load.
                    if (mPageCount == 1 || mPageCount == 0) {
                        isPullLoadEnable = false;
                    } else {
                        isPullLoadEnable = true;
                    }
                    mListView.setPullLoadEnable(isPullLoadEnable);
                    break;
                case 2:
                    attentionFootAdapter.loadMoreData(data.getData());
                    break;
                default:
                    break;
            }
            //数据改变，刷新adapter中的数据
            attentionFootAdapter.notifyDataSetChanged();
            // Both indicators stop whichever mode ran; a null response skips this whole block,
            // leaving the adapter and indicators as they were.
            onLoadStop();
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        //拉起重置总页数，总页数为0，是服务器返回之前的一个暂时值
        page = 1;
        // With the count at 0, onLoadMore requests nothing until the new page-1 response stores a
        // count again.
        mPageCount = 0;
        netWork();
        // Assigned after netWork queues the request; the callback reads it only once the response
        // arrives.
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
            // Reached when the last loaded page equals the count, e.g. page 3 of 3; load-more
            // stays off until a refresh reports several pages again.
            ToastUtils.showShort(mContext, "已没有更多内容");
            mListView.setPullLoadEnable(false);
            onLoadStop();
        } else {
            // Example: with 4 pages and page 2 loaded, this requests page 3 and marks its response
            // for appending.
            page++;
            netWork();
            isLoadMore = 2;
        }
    }

    private void onLoadStop() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
    }

    /**
     * ListView 列表项单击事件
     * 内部类
     */
    private class AttFootListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The adapter index is one less than the clicked list position, so tapping position 1
            // reads item 0.
            MeAttention.DataEntity.ListEntity item = attentionFootAdapter.getItem(position - 1);
            Intent intent = new Intent(mContext, FootPrintActivity.class);
            intent.putExtra("crowdfundID", item.getCrowdfundID());
            // This fragment always sends detailType 0; MeStartFootFragment sends 1 when its host
            // activity was opened without a type.
            intent.putExtra("detailType",0);
            startActivity(intent);
        }
    }
}

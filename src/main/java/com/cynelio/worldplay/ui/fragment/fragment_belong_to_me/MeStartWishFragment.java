/*
 * Shows the wishes a member started as a paged, pull-to-refresh list, and opens WishPrintActivity
 * for a tapped row. onCreateView builds the list and queues the page-1 request. RequestMeStart
 * hands the parsed result to getMeStartData, which replaces or appends adapter data depending on
 * isLoadMore. onRefresh and onLoadMore set page and isLoadMore for the next response, and
 * mPageCount from page 1 limits paging. A tap records the row and publishes the fragment in the
 * static instance field, through which haveDelete can drop that row.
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
import com.cynelio.worldplay.adapter.adapter_belong_to_me.MeStartWishAdapter;
import com.cynelio.worldplay.model.MeStart;
import com.cynelio.worldplay.net.RequestMeStart;
import com.cynelio.worldplay.ui.BaseFragment;
import com.cynelio.worldplay.ui.activity.WishPrintActivity;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.view.RfreshListView.XListView;

public class MeStartWishFragment extends BaseFragment implements RequestMeStart.RequestMeStartWish, XListView.IXListViewListener {
    private View inflate;
    private Sputils mSputils;
    private int membersID;
    private RequestMeStart meStart;
    private MeStartWishAdapter meStartWishAdapter;
    private Context mContext;
    private XListView meStartWishList;
    private int otherWish;

    int crowdfundType = 0;// 类型(0：许愿，1：脚印)
    int page = 1;
    private int mPageCount;
    /**
     * Passed to WishPrintActivity: 1 by default, 2 when the launching intent carries otherWish 1.
     */
    private int homeOrDetails = 1;
    private int isLoadMore = 1;// 1 刷新   2 加载更多
    private boolean isPullLoadEnable = true;
    /**
     * List position of the last tapped row, later handed to haveDelete.
     */
    private int mDeletePsition ;
    /**
     * Set on each row tap and cleared in onDestroy only while it still refers to this fragment.
     */
    public static MeStartWishFragment instance;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_belong_to_mestartwish, container, false);
        mSputils = Sputils.getInstance();
        membersID = mSputils.getUserId();

        meStart = new RequestMeStart();
        // The list and adapter must exist before netWork, because the response callback writes to
        // both.
        init();
        netWork();
        return inflate;
    }

    private void init() {
        getDate();
    }

    /**
     * 加载列表
     */
    private void getDate() {
        mContext = getActivity();
        meStartWishList = (XListView) inflate.findViewById(R.id.lv_list);
        // Pull-up loading stays off until a page-1 response reports more than one page.
        meStartWishList.setPullLoadEnable(false);
        meStartWishList.setXListViewListener(this);
        meStartWishAdapter = new MeStartWishAdapter(mContext);
        meStartWishList.setAdapter(meStartWishAdapter);
        meStartWishList.setOnItemClickListener(new StartWishListener());

    }

    /**
     * 网络
     */
    private void netWork() {
        otherWish = getActivity().getIntent().getIntExtra("otherWish", 0);
        if (otherWish == 1) {
            homeOrDetails = 2;
        }
        // A userId extra of 0 or none keeps the stored user; an extra of 42 lists member 42's
        // wishes instead.
        membersID = getActivity().getIntent().getIntExtra("userId", 0) == 0 ? membersID : getActivity().getIntent().getIntExtra("userId", 0);

        // The same RequestMeStart is reused, and each call queues a request for the current page.
        StringRequest request = meStart.getData(page, crowdfundType, membersID, mContext);
        executeRequest(request);
        meStart.setRequestMeStartWish(this);
    }

    /**
     * 解析成功后数据
     *
     * @param meStartWishs
     */
    @Override
    public void getMeStartData(MeStart meStartWishs) {
        if (meStartWishs != null) {
            // Mode from the last onRefresh or onLoadMore call: 1 replaces the list, 2 appends a
            // page. It starts at 1, so the first load replaces.
            switch (isLoadMore) {
                case 1:
                    meStartWishAdapter.setData(meStartWishs);
                    meStartWishAdapter.notifyDataSetChanged();
                    // Only replace-mode responses update mPageCount; 3 pages turns pull-up loading
                    // on, while 0 or 1 keeps it off.
                    mPageCount = meStartWishs.getData().getPageCount();
                    isPullLoadEnable = true;
                    if (mPageCount == 1 || mPageCount == 0) {
                        isPullLoadEnable = false;
                    }
                    meStartWishList.setPullLoadEnable(isPullLoadEnable);
                    break;
                case 2:
                    meStartWishAdapter.loadMoreData(meStartWishs);
                    meStartWishAdapter.notifyDataSetChanged();
                    break;
            }
            // Ends both the refresh and load-more indicators, whichever mode ran.
            onLoadStop();
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        page = 1;
        // With mPageCount at 0, onLoadMore only stops its indicator until the new page-1 response
        // sets the count again.
        mPageCount = 0;
        netWork();
        // Set after the request is queued; it is read only when getMeStartData runs.
        isLoadMore = 1;
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Stops once the last page was fetched. For example, with 3 pages the requests go 1, 2, 3
        // and the next pull shows the toast. A count of 0 fetches nothing.
        if (mPageCount == 0) {
            // A refresh is still waiting for its page-1 response.
            meStartWishList.stopLoadMore();
        } else if (page == mPageCount) {
            ToastUtils.showShort(mContext, "暂无更多数据");
            meStartWishList.setPullLoadEnable(false);
            onLoadStop();
        } else {
            page++;
            netWork();
            isLoadMore = 2;
        }
    }

    private void onLoadStop() {
        meStartWishList.stopRefresh();
        meStartWishList.stopLoadMore();
    }

    public void haveDelete() {
        // Removes the adapter entry at the list position recorded by the last tap.
        meStartWishAdapter.deleteWish(mDeletePsition);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves instance alone if a different fragment has claimed it since.
        if (instance == this) {
            instance = null;
        }
    }

    private class StartWishListener implements android.widget.AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mDeletePsition = position;
            instance = MeStartWishFragment.this;
           // The adapter is read at position minus one, so list position 1 reads item 0.
           MeStart.DataEntity.ListEntity listEntity = meStartWishAdapter.getItem(position-1);
            Intent intent = new Intent(mContext,WishPrintActivity.class);
            intent.putExtra("crowdfundID",listEntity.getCrowdfundID());
            intent.putExtra("homeOrDetails",homeOrDetails);
            startActivity(intent);
        }
    }

}

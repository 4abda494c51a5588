/*
 * Shows a member's record list in a paged list view, loading ten items per page. Once the activity
 * exists, init reads the member id from the host activity and attaches the adapter, then netWork
 * requests the current page. onRefresh and onLoadMore adjust Page and isLoadMore.
 * setKnowRecordList uses that flag to either replace or append the adapter data, then stops the
 * list's loading indicators.
 */
package com.cynelio.worldplay.ui.fragment.KnowFragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.adapter.KnowAdapter.RecordAdapter;
import com.cynelio.worldplay.model.KnowRecord;
import com.cynelio.worldplay.net.RequestKnowRecord;
import com.cynelio.worldplay.ui.BaseFragment;
import com.cynelio.worldplay.ui.activity.KnoeLedgePersonActivity_new;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.view.RfreshListView.XListView;

public class RecordKnowFragment extends BaseFragment implements XListView.IXListViewListener, RequestKnowRecord.RequestKnowRecordListListener {

    private static final String ARG_POSITION = "position";
    private RecordAdapter recordAdapter;
    private int mPosition;
    private Context mContext;
    private XListView mListView;
    /**
     * Page is the 1-based page last requested. mPageCount is the total reported by a first-page
     * response, with 0 meaning not yet known.
     */
    private int Page = 1;
    private int mPageCount;
    private RequestKnowRecord request;
    private int membersID;
    /**
     * 1 means the next response replaces the adapter data; 2 means it is appended.
     */
    private int isLoadMore = 1;

    public static Fragment newInstance(int position) {
        RecordKnowFragment f = new RecordKnowFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPosition = getArguments().getInt(ARG_POSITION);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_list, container, false);
        mListView = (XListView) v.findViewById(R.id.id_stickynavlayout_innerscrollview);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        netWork();
    }

    private void init() {
        // Reads a static field of the host activity, so that activity must already be created.
        membersID = KnoeLedgePersonActivity_new.activity.getMembersID();
        // Both pull gestures start off. Load-more is enabled only once a first-page response
        // reports more than one page.
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(false);
        mListView.setXListViewListener(this);
        recordAdapter = new RecordAdapter(getActivity());
        mListView.setAdapter(recordAdapter);
    }

    private void netWork() {
        request = new RequestKnowRecord();
        StringRequest dataDetail = request.getKnowRecordListData(membersID, 10, Page, mContext);
        executeRequest(dataDetail);
        request.setRequestListListener(this);
    }

    @Override
    public void onRefresh() {
        Page = 1;
        mPageCount = 0;
        netWork();
        isLoadMore = 1;
    }

    @Override
    public void onLoadMore() {
        // Stops at the last known page. For example, with 3 pages two load-more calls fetch pages
        // 2 and 3, and a third only shows a toast and stops the indicators. With mPageCount 0 the
        // next page is always requested.
        if (mPageCount != 0 && Page == mPageCount) {
            ToastUtils.showShort(mContext, "暂无更多数据");
            onLoadStop();
        } else {
            Page++;
            netWork();
            isLoadMore = 2;
        }
    }

    private void onLoadStop() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
    }

    @Override
    public void setKnowRecordList(KnowRecord mKnowRecord) {
        if (mKnowRecord != null) {
            switch (isLoadMore) {
                case 1:
                    recordAdapter.setDate(mKnowRecord);
                    recordAdapter.notifyDataSetChanged();
                    // The page count is taken only from replace responses; append responses leave
                    // it unchanged.
                    mPageCount = mKnowRecord.getData().getPageCount();
                    if (mPageCount == 1 || mPageCount == 0) {
                        mListView.setPullLoadEnable(false);
                    } else {
                        mListView.setPullLoadEnable(true);
                    }
                    break;
                case 2:
                    recordAdapter.loadMoreData(mKnowRecord);
                    recordAdapter.notifyDataSetChanged();
                    break;
            }
            onLoadStop();
        }
    }
}

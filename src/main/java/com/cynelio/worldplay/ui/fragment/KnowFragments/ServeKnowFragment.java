/*
 * Shows a paged list, ten items per page, for the person whose tarentoManID comes from the host
 * activity's intent. The list field is bound in onCreateView, init attaches the adapter once the
 * activity exists, and netWork registers this fragment and sends the request for Page. onRefresh
 * and onLoadMore set Page and isLoadMore. setKnowServerList reads that flag to replace or append
 * the adapter data before stopping the loading indicators.
 */
package com.cynelio.worldplay.ui.fragment.KnowFragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.adapter.KnowAdapter.ServeKnowAdapter;
import com.cynelio.worldplay.model.KnowServe;
import com.cynelio.worldplay.net.RequestKnowServer;
import com.cynelio.worldplay.ui.BaseFragment;
import com.cynelio.worldplay.view.RfreshListView.XListView;

import java.util.ArrayList;

public class ServeKnowFragment extends BaseFragment implements RequestKnowServer.RequestKnowServerListListener, XListView.IXListViewListener  {

    private static final String ARG_POSITION = "position";
    private int mPosition;
    private ArrayList<String> mListItems;
    @Bind(R.id.id_stickynavlayout_innerscrollview)
    XListView mListView;
    private ServeKnowAdapter serveKnowAdapter;
    /**
     * Page is the page last requested. mPageCount is the total from the last replace response, and
     * is 0 while unknown.
     */
    private int Page = 1;
    private int mPageCount;
    private int tarentoManID;
    /**
     * 1 replaces the adapter data on the next response; 2 appends to it.
     */
    private int isLoadMore = 1;
    private RequestKnowServer request;
    private KnowServe.DataEntity dataEntity;

    public static Fragment newInstance(int position) {
        ServeKnowFragment f = new ServeKnowFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPosition = getArguments().getInt(ARG_POSITION);
        mListItems = new ArrayList<>();
        // The host activity must be started with extras holding tarentoManID; the id is also
        // passed to the adapter.
        tarentoManID = getActivity().getIntent().getExtras().getInt("tarentoManID");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.serveknow_fragment_list, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        netWork();
    }

    private void init() {
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(true);
        mListView.setXListViewListener(this);
        serveKnowAdapter = new ServeKnowAdapter(getActivity(), tarentoManID);
        mListView.setAdapter(serveKnowAdapter);
    }

    private void netWork() {
        request = new RequestKnowServer();
        // The listener is registered before the request is handed off.
        request.setRequestServerListListener(this);
        StringRequest dataDetail = request.getKnowServerListData(tarentoManID,10, Page, getActivity());
        executeRequest(dataDetail);
    }
    @Override
    public void setKnowServerList(KnowServe mKnowServe) {
        if(mKnowServe != null) {
            dataEntity = mKnowServe.getData();
            // Load-more is re-evaluated on every response, whether it replaces or appends. For
            // example, a page count of 1 turns it off.
            if (dataEntity.getPageCount() <= 1) {
                mListView.setPullLoadEnable(false);
            } else {
                mListView.setPullLoadEnable(true);
            }

            switch (isLoadMore) {
                case 1:
                    serveKnowAdapter.setDate(mKnowServe);
                    serveKnowAdapter.notifyDataSetChanged();
                    mPageCount = mKnowServe.getData().getPageCount();
                    break;
                case 2:
                    serveKnowAdapter.loadMoreData(mKnowServe);
                    serveKnowAdapter.notifyDataSetChanged();
                    break;
            }
            onLoadStop();
        }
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
        // At the last known page the indicators are stopped and no request is sent. With
        // mPageCount 0 the next page is always requested.
        if (mPageCount != 0 && Page == mPageCount) {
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
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound list view, so mListView is null after this.
        ButterKnife.unbind(this);
    }
}

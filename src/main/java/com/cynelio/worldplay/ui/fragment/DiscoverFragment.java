/*
 * Shows the discover tab as a pull-to-refresh list filled by one network request for page 1, size
 * 10, type 2. onCreateView binds the top bar, hides the back image, sets the title, configures the
 * list through init and then starts the request through netWork. A pull to refresh sends the same
 * request again on the same RequestDiscover object. Results come back through setData, which hands
 * them to the adapter and ends the list's refresh and load-more indicators. Load-more is switched
 * off, so only page 1 is ever requested.
 */
package com.cynelio.worldplay.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.adapter.DiscoverAdapter;
import com.cynelio.worldplay.model.Carousel;
import com.cynelio.worldplay.net.RequestDiscover;
import com.cynelio.worldplay.ui.BaseFragment;
import com.cynelio.worldplay.view.RfreshListView.XListView;

public class DiscoverFragment extends BaseFragment implements XListView.IXListViewListener, RequestDiscover.RequestDiscoverListener {

    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopar;
    @Bind(R.id.tv_title_topbar)
    TextView tvTitleTopbar;

    private XListView mXListView;
    private DiscoverAdapter mDiscoverAdapter;

    private Context mContext;

    /**
     * Fixed request arguments, so every refresh reloads the same first page of ten entries.
     */
    private final int PAGE=1;
    private final int SIZE=10;
    private final int TYPE=2;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private RequestDiscover mRequestDiscover;


    public DiscoverFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Captured before init and netWork, since the adapter and the request both take this
        // context.
        mContext=getActivity();
        View view = inflater.inflate(R.layout.fragment_discover, container, false);
        ButterKnife.bind(this, view);

        tvBackTopar.setVisibility(View.GONE);
        tvTitleTopbar.setText("发现");

        mXListView = (XListView) view.findViewById(R.id.lv_discover_list);

        init();
        netWork();
        return view;
    }

    /**
     * onRefresh reuses mRequestDiscover, so this must run before any refresh or that call would
     * hit a null field.
     */
    private void netWork() {
        mRequestDiscover = new RequestDiscover();
        StringRequest sr = mRequestDiscover.getData(PAGE, SIZE, TYPE,mContext);
        executeRequest(sr);
        mRequestDiscover.setRequestDiscoverListener(this);
    }

    /**
     * Load-more stays off, which is why onLoadMore can be left empty.
     */
    private void init() {
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);

        mDiscoverAdapter=new DiscoverAdapter(mContext);
        mXListView.setAdapter(mDiscoverAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        StringRequest sr = mRequestDiscover.getData(PAGE, SIZE, TYPE,mContext);
        executeRequest(sr);
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * A null result is ignored without stopping either indicator, so a pending refresh header
     * keeps showing until a later non-null result arrives.
     */
    @Override
    public void setData(Carousel carousel) {
        if (carousel != null)
        {
            mDiscoverAdapter.setDate(carousel);
            mDiscoverAdapter.notifyDataSetChanged();

            mXListView.stopRefresh();
            mXListView.stopLoadMore();
        }
    }
}

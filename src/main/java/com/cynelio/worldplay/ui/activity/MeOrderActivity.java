/*
 * Shows the signed-in member's orders as a paged, pull-to-refresh list and opens a detail screen
 * for a tapped order. setContentView inflates the layout, binds views, shows a wait dialog, sets
 * up the list and adapter, then requests page 1. Refresh and load-more set Page and isLoadMore
 * before calling netWork again. getMeOrder reads isLoadMore to decide whether to replace or append
 * both the local order list and the adapter's data. A tap copies the order's fields, requests
 * member info for its source, and getMembersInfo packs everything into a Bundle for
 * KnowServerDeatilActivity.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.adapter.MeOrderAdapter;
import com.cynelio.worldplay.model.KnowgoOrder;
import com.cynelio.worldplay.model.MembersInfo;
import com.cynelio.worldplay.net.RequestMeOrder;
import com.cynelio.worldplay.net.RequestMemberInfo;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.ui.MainActivity;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.view.RfreshListView.XListView;
import com.cynelio.worldplay.view.dialog.WaitDialog;

import java.util.ArrayList;
import java.util.List;

public class MeOrderActivity extends BaseActivity implements XListView.IXListViewListener, View.OnClickListener,
        RequestMeOrder.RequestMeOrderListener, AdapterView.OnItemClickListener, RequestMemberInfo.RequestMemberInfoListener {

    @Bind(R.id.tv_title_topbar)
    TextView mTvTitleTopbar;
    @Bind(R.id.tv_back_topar)
    ImageView tv_back_topar;
    @Bind(R.id.rl_null_order)
    RelativeLayout rlNullOrder;
    @Bind(R.id.btn_go_other)
    Button bthGoOther;
    @Override
    public void setContentView(Bundle bundle) {
        mContext = this;
        // This calls the layout-id overload, not this Bundle override, so it does not recurse.
        setContentView(R.layout.activity_me_order);
        // Binding must follow inflation, because the binder looks the ids up in the inflated
        // layout.
        ButterKnife.bind(this);
        // The order list is not a bound field, so it is looked up by hand.
        mXListView = (XListView) findViewById(R.id.lv_order_list);
        waitDialog = new WaitDialog(mContext);
        // The dialog is dismissed only when a first-page response arrives, in getMeOrder case 1.
        waitDialog.show();
        init();
        netWork();
    }

    private void init() {
        // Load-more stays off until a first-page response reports more than one page.
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);
        mMeOrderAdapter = new MeOrderAdapter(mContext);
        mXListView.setAdapter(mMeOrderAdapter);
    }

    private void netWork() {
        mRequestMeOrder = new RequestMeOrder();
        int memberId = Sputils.getInstance().getUserId();
        // This requests 10 orders per page; Page is 1-based.
        StringRequest sr = mRequestMeOrder.getOrderListData(memberId, 10, Page, mContext);
        executeRequest(sr);
        mRequestMeOrder.setRequestMeOrderListener(this);
    }

    @Override
    public void findViews() {
        tv_back_topar.setOnClickListener(this);
        bthGoOther.setOnClickListener(this);
        mXListView.setOnItemClickListener(this);
    }

    @Override
    public void getData() {

    }
    /**
     * isLoadMore is 1 when a response should replace the list and 2 when it should append;
     * mPageCount 0 means the page count is not known yet.
     */
    private int Page = 1;
    private int isLoadMore = 1;
    private int mPageCount;
    private WaitDialog waitDialog;
    private RequestMeOrder mRequestMeOrder;
    private XListView mXListView;
    private MeOrderAdapter mMeOrderAdapter;
    private Context mContext;

    @Override
    public void showContent() {
        mTvTitleTopbar.setText("我的订单");
    }

    @Override
    public void onRefresh() {
        // Refresh starts over from page 1 and forgets the page count, so onLoadMore cannot wrongly
        // stop.
        Page = 1;
        mPageCount = 0;
        netWork();
        isLoadMore = 1;
    }

    @Override
    public void onLoadMore() {
        // With mPageCount 3 and Page 2, this requests page 3; with Page 3, it shows the
        // no-more-data toast. An unknown count (0) always allows a request.
        if (mPageCount == 0 || Page != mPageCount) {
            Page++;
            netWork();
            isLoadMore = 2;
        } else {
            ToastUtils.showShort(mContext, "暂无更多数据");
            // The spinners must be stopped here, because no response will arrive to stop them.
            onLoadStop();
        }

    }

    private void onLoadStop() {
        mXListView.stopRefresh();
        mXListView.stopLoadMore();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_go_other:
                // This sets the main activity's button state to 1 through its static instance,
                // then closes this screen.
                MainActivity.mainActivity.setButtonState(1);
                finish();
                break;
            case R.id.tv_back_topar:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private List<KnowgoOrder.DataEntity.ListEntity> mKnowgoOrder = null;

    @Override
    public void getMeOrder(KnowgoOrder KnowgoOrder) {
        List<KnowgoOrder.DataEntity.ListEntity> list = KnowgoOrder.getData().getList();
        // keep every loaded page so list positions map to the right order
        if (isLoadMore == 2 && mKnowgoOrder != null) {
            mKnowgoOrder.addAll(list);
        } else {
            // The response list is copied, so later addAll calls never change the response's own
            // list.
            mKnowgoOrder = new ArrayList<>(list);
        }
        int size = list.size();
        switch (isLoadMore) {
            case 1:
                waitDialog.dismiss();
                // An empty first page hides the list and shows the empty-orders view instead.
                if (size == 0) {
                    mXListView.setVisibility(View.GONE);
                    rlNullOrder.setVisibility(View.VISIBLE);
                }
                mMeOrderAdapter.setDate(KnowgoOrder);
                mMeOrderAdapter.notifyDataSetChanged();
                mPageCount = KnowgoOrder.getData().getPageCount();
                // A page count of 0 or 1 means there is nothing more to load.
                if (mPageCount == 1 || mPageCount == 0) {
                    mXListView.setPullLoadEnable(false);
                } else {
                    mXListView.setPullLoadEnable(true);
                }
                break;
            case 2:
                mMeOrderAdapter.loadMoreData(KnowgoOrder);
                mMeOrderAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
        // This stops both the refresh and load-more indicators, whichever one started the request.
        onLoadStop();
    }
    private int productId;
    private int orderSource;
    private int membersId;
    private String membersImage;
    private String membersNickName;
    private String productTitle;
    private String productImage;
    private String productStartPlace;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mKnowgoOrder.size() > 0) {
            // The index is position - 1, so position 1 maps to the first order in mKnowgoOrder.
            orderSource = mKnowgoOrder.get(position - 1).getOrderSource();
            productId = mKnowgoOrder.get(position - 1).getProductID();
            productTitle = mKnowgoOrder.get(position - 1).getProductTitle();
            productImage = mKnowgoOrder.get(position - 1).getProductImage();
            productStartPlace = mKnowgoOrder.get(position - 1).getProductStartPlace();
            // The order fields are kept in fields because they are only sent once the member-info
            // response arrives.
            personNetWork();
        }
    }

    private RequestMemberInfo mRequestMemberInfo;

    private void personNetWork() {
        mRequestMemberInfo = new RequestMemberInfo();
        // Member info is requested for the order's source id.
        StringRequest sr = mRequestMemberInfo.getMembersInfo( orderSource, mContext);
        executeRequest(sr);
        mRequestMemberInfo.setRequestListenter(this);
    }

    @Override
    public void getMembersInfo(MembersInfo membersInfo) {
        // A null response leaves the screen as it is, with no navigation.
        if (membersInfo != null) {
            membersId = membersInfo.getData().getMembersID();
            membersImage = membersInfo.getData().getMembersImage();
            membersNickName = membersInfo.getData().getMembersNickName();
            Intent intent = new Intent();
            intent.setClass(mContext, KnowServerDeatilActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("productId", productId);
            // The order source is passed under the key tarentoManId.
            bundle.putInt("tarentoManId", orderSource);
            bundle.putInt("membersId", membersId);
            bundle.putString("membersImage", membersImage);
            bundle.putString("membersNickName", membersNickName);
            bundle.putString("productTitle", productTitle);
            bundle.putString("productImage", productImage);
            bundle.putString("productStartPlace", productStartPlace);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
    }


}

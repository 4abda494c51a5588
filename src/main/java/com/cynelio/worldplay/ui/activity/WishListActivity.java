/*
 * Shows paged wish posts in an XListView with pull-to-refresh, load-more and a return-to-top
 * button. Each page request comes from a new RequestWishOrFootList, and its parsed Crowdfund comes
 * back through getData(Crowdfund). That callback replaces or appends the adapter data according to
 * isLoadMore. onRefresh resets and onLoadMore advances the shared Page, mPageCount, isLoadMore and
 * mPendingRequest state that the callback reads.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.adapter.WishListAdapter;
import com.cynelio.worldplay.model.Crowdfund;
import com.cynelio.worldplay.net.RequestWishOrFootList;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.view.RfreshListView.XListView;
import com.cynelio.worldplay.view.dialog.WaitDialog;

public class WishListActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener, RequestWishOrFootList.RequestWishOrFootListListener {
	@Bind(R.id.tv_back_topar)
	ImageView tv_back_topar;
	@Bind(R.id.tv_title_topbar)
	TextView mTvTitleTopbar;
	@Bind(R.id.rl_confirm_topbar)
	RelativeLayout mRlConfirmTopbar;
	@Bind(R.id.iv_return_top)
	ImageView iv_return_top;

	private WishListAdapter mWishListAdapter;
	private XListView mXListView;
	/**
	 * Total pages reported by the latest first-page response. 0 means not yet known, and
	 * onLoadMore then puts no upper limit on Page.
	 */
	private int mPageCount;
	private Context mContext;
	private int Page = 1;

	//用来标识分页过滤,1为刷新或者首次访问,2为加载更多
	private int isLoadMore = 1;

	/**
	 * Blocking spinner shown while the first page loads; only the first-page branch of the
	 * callback dismisses it.
	 */
	private WaitDialog waitDialog;

	//随心发广场请求内容
	private RequestWishOrFootList request;

	//最近一次发出的分页请求
	private StringRequest mPendingRequest;

	@Override
	public void setContentView(Bundle savedInstanceState) {
		// The fields bound here stay null until ButterKnife.bind runs, so the other hooks that
		// touch them depend on this step.
		this.mContext = this;
		setContentView(R.layout.activity_wish_list);
		ButterKnife.bind(this);
		mXListView = (XListView) findViewById(R.id.lv_wish_list);
		init();
		netWork();
		waitDialog = new WaitDialog(this);
		waitDialog.setCanceledOnTouchOutside(false);
		waitDialog.show();
	}

	/**
	 * Each call creates a new helper and registers this activity on it, so every page request
	 * reports back to getData(Crowdfund).
	 */
	private void netWork() {
		request = new RequestWishOrFootList();
		// 获取数据
		StringRequest dataDetail = request.getData(Page, 0, mContext);
		mPendingRequest = dataDetail;
		executeRequest(dataDetail);
		request.setRequestFootListListener(this);
	}

	private void init() {
		mXListView.setPullLoadEnable(false);
		mXListView.setXListViewListener(this);
		mWishListAdapter = new WishListAdapter(mContext);
		mXListView.setAdapter(mWishListAdapter);
	}

	@Override
	public void findViews() {
		tv_back_topar.setOnClickListener(this);
	}

	@Override
	public void getData() {
		iv_return_top.setOnClickListener(new View.OnClickListener() {
			// 返回ListView的顶部
			@Override
			public void onClick(View v) {
				mXListView.setSelection(0);
			}
		});

		mXListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {


			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (mXListView.getFirstVisiblePosition() != 0) {
					iv_return_top.setVisibility(View.VISIBLE);
				} else {
					iv_return_top.setVisibility(View.GONE);
				}

			}
		});
	}

	@Override
	public void showContent() {
		mTvTitleTopbar.setText("随心发广场");
		mRlConfirmTopbar.setVisibility(View.GONE);
	}

	private void onLoadStop() {
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
	}

	@Override
	public void onRefresh() {
		// A pending load more would be appended to the refreshed list, so it is dropped.
		if (mPendingRequest != null) {
			mPendingRequest.cancel();
		}
		// Refresh restarts at page 1 and forgets the page count, so the next callback replaces the
		// list and works out paging again.
		Page = 1;
		mPageCount = 0;
		isLoadMore = 1; //刷新
		netWork();
	}

	@Override
	public void onLoadMore() {
		// Example: with mPageCount 3, pulls move Page from 1 to 2 to 3. The next pull meets the
		// equality check and shows the no-more toast instead of asking for page 4.
		if (isLoadMore == 1 && mPendingRequest != null && !mPendingRequest.hasHadResponseDelivered()) {
			// The first page is still pending, so there is nothing to append to yet.
			mXListView.stopLoadMore();
		} else if ((mPageCount != 0) && (Page == mPageCount)) {
			ToastUtils.showShort(mContext, "暂无更多数据");
			onLoadStop();
		} else {
			Page++;
			isLoadMore = 2; //加载更多
			netWork();
		}

	}

	//获取得到的随心发数据
	@Override
	public void getData(Crowdfund crowdfund) {
		// A null result changes nothing, so the wait dialog and the refresh indicators stay as
		// they are.
		if (crowdfund != null) {
			switch (isLoadMore) {
				case 1:
					waitDialog.dismiss();
					mWishListAdapter.setDate(crowdfund);
					mWishListAdapter.notifyDataSetChanged();
					mPageCount = crowdfund.getData().getPageCount();

					// A page count of 0 or 1 disables load-more; 2 or more enables it.
					if (mPageCount != 0 && mPageCount != 1) {
						mXListView.setPullLoadEnable(true);
					} else {
						//没有更多分页数据
						mXListView.setPullLoadEnable(false);
					}
					break;
				// isLoadMore stays 2 after this, so later results keep appending until onRefresh
				// sets it back to 1.
				case 2:
					//追加更多数据
					mWishListAdapter.loadMoreData(crowdfund);
					mWishListAdapter.notifyDataSetChanged();
					break;
			}
			onLoadStop();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_back_topar:
				finish();
				break;

		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}

/*
 * Pull-to-refresh and load-more list. While a move event comes in at the top row, the finger
 * travel resizes the header content's height. At the last row it resizes the footer content's
 * bottom margin instead. On release, a pull past its threshold calls onRefresh or onLoadMore.
 * mPullRefreshing and mPullLoading then block new pulls until stopRefresh or stopLoadMore clears
 * them. The footer appears only after setAdapter adds it and setPullLoadEnable(true) shows it.
 */
package com.cynelio.worldplay.view.RfreshListView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * ListView with pull-down refresh and pull-up (or tap) load-more. Its refresh header is the list's
 * first header view, so adapter rows start at position 1. The footer is added with the adapter
 * and shows only while load-more is enabled. Both are built in code.
 */
public class XListView extends ListView {
    /**
     * Finger travel is divided by this before it resizes header or footer, so a 90 px drag moves
     * them by 50 px.
     */
    private static final float OFFSET_RADIO = 1.8f;
    /**
     * These states pick the hint text and progress visibility in setHeaderState and
     * setFooterState: READY once a pull passes its threshold, LOADING while waiting for the
     * listener.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_LOADING = 2;

    /**
     * Raw Y of the previous touch event; -1 means none is recorded, and it is reset to that when a
     * gesture ends.
     */
    private float mLastY = -1;
    private IXListViewListener mListViewListener;

    private LinearLayout mHeaderView;
    private LinearLayout mHeaderContent;
    private TextView mHeaderHint;
    private ProgressBar mHeaderProgress;
    /**
     * 60dp: the pull needed to trigger a refresh, and also the height the header holds while
     * refreshing.
     */
    private int mHeaderViewHeight;
    private boolean mEnablePullRefresh = true;
    /**
     * True from a release past the threshold until stopRefresh; while set, moves no longer resize
     * the header and a release does not collapse it.
     */
    private boolean mPullRefreshing = false;

    private LinearLayout mFooterView;
    private LinearLayout mFooterContent;
    private TextView mFooterHint;
    private ProgressBar mFooterProgress;
    private boolean mEnablePullLoad;
    /**
     * True from startLoadMore until stopLoadMore or setPullLoadEnable(true); while set, footer
     * pulls and taps are ignored.
     */
    private boolean mPullLoading;
    private boolean mIsFooterReady = false;
    /**
     * Current extra bottom margin of the footer content in px, kept at 0 or more by setFooterPull.
     */
    private int mFooterPull;
    private int mPullLoadDelta;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    /**
     * Converts dips to px, truncating the fraction; for example 60dp at density 2 gives 120.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private void initWithContext(Context context) {
        mHeaderViewHeight = dp(60);
        mPullLoadDelta = dp(50);

        // Header: its content sits at the bottom of a box whose height follows the pull.
        mHeaderView = new LinearLayout(context);
        mHeaderView.setOrientation(LinearLayout.VERTICAL);
        mHeaderContent = new LinearLayout(context);
        mHeaderContent.setOrientation(LinearLayout.HORIZONTAL);
        mHeaderContent.setGravity(Gravity.CENTER);
        mHeaderProgress = new ProgressBar(context);
        mHeaderProgress.setVisibility(View.GONE);
        mHeaderContent.addView(mHeaderProgress, new LinearLayout.LayoutParams(dp(24), dp(24)));
        mHeaderHint = new TextView(context);
        mHeaderHint.setText("下拉刷新");
        mHeaderHint.setTextColor(0xFF666666);
        mHeaderHint.setPadding(dp(8), 0, 0, 0);
        mHeaderContent.addView(mHeaderHint);
        // Height 0 keeps the header closed until pulled; setHeaderHeight later changes this same
        // LayoutParams height.
        mHeaderView.addView(mHeaderContent, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0));
        // Added in the constructor, before any adapter, so the header is row 0, which onTouchEvent
        // checks through getFirstVisiblePosition() == 0.
        addHeaderView(mHeaderView);

        // Footer: a bottom margin under its content grows while the list is pulled up.
        mFooterView = new LinearLayout(context);
        mFooterView.setOrientation(LinearLayout.VERTICAL);
        mFooterContent = new LinearLayout(context);
        mFooterContent.setOrientation(LinearLayout.HORIZONTAL);
        mFooterContent.setGravity(Gravity.CENTER);
        mFooterContent.setPadding(0, dp(12), 0, dp(12));
        mFooterProgress = new ProgressBar(context);
        mFooterProgress.setVisibility(View.GONE);
        mFooterContent.addView(mFooterProgress, new LinearLayout.LayoutParams(dp(24), dp(24)));
        mFooterHint = new TextView(context);
        mFooterHint.setText("查看更多");
        mFooterHint.setTextColor(0xFF666666);
        mFooterHint.setPadding(dp(8), 0, 0, 0);
        mFooterContent.addView(mFooterHint);
        mFooterView.addView(mFooterContent, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The footer row exists once added, but its content stays hidden until
        // setPullLoadEnable(true).
        mFooterContent.setVisibility(View.GONE);
        mFooterContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while a load is running does nothing, so onLoadMore is not called twice.
                if (!mPullLoading) {
                    startLoadMore();
                }
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer is added once, with the first adapter, so it stays the last row.
        if (!mIsFooterReady) {
            mIsFooterReady = true;
            addFooterView(mFooterView);
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        // Only hides the content; with mEnablePullRefresh false the touch code stops opening the
        // header anyway.
        mHeaderContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (!mEnablePullLoad) {
            mFooterContent.setVisibility(View.GONE);
        } else {
            // Enabling also clears a pending load flag, so the footer accepts pulls and taps
            // again.
            mPullLoading = false;
            mFooterContent.setVisibility(View.VISIBLE);
            setFooterState(STATE_NORMAL);
        }
    }

    /**
     * Ends a refresh: the header closes.
     */
    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
        }
        // Runs even when no refresh was in progress, so it also closes a header left open.
        setHeaderState(STATE_NORMAL);
        setHeaderHeight(0);
    }

    /**
     * Ends a load-more: the footer shows its normal text again.
     */
    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
        }
        // Visibility is left as it is; to hide the footer, call setPullLoadEnable(false).
        setFooterState(STATE_NORMAL);
    }

    /**
     * Shows the footer as loading and asks the listener for more.
     */
    public void startLoadMore() {
        // Does not check mEnablePullLoad; its callers, the footer tap and a release past the
        // threshold, only reach it while the footer is shown or load is enabled.
        mPullLoading = true;
        setFooterState(STATE_LOADING);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    public void setXListViewListener(IXListViewListener l) {
        mListViewListener = l;
    }

    private void setHeaderHeight(int height) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeaderContent.getLayoutParams();
        // Clamped because pushing up gives negative values: height 10 and deltaY -36 give 10 - 20
        // = -10, stored as 0.
        lp.height = Math.max(0, height);
        mHeaderContent.setLayoutParams(lp);
    }

    private int getHeaderHeight() {
        // Reads the LayoutParams value rather than the measured height, so it already reflects the
        // last setHeaderHeight call before layout runs.
        return mHeaderContent.getLayoutParams().height;
    }

    private void setHeaderState(int state) {
        mHeaderProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        if (state == STATE_READY) {
            mHeaderHint.setText("松开刷新数据");
        } else if (state == STATE_LOADING) {
            mHeaderHint.setText("正在加载...");
        } else {
            mHeaderHint.setText("下拉刷新");
        }
    }

    private void setFooterState(int state) {
        mFooterProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        if (state == STATE_READY) {
            mFooterHint.setText("松开载入更多");
        } else if (state == STATE_LOADING) {
            mFooterHint.setText("正在加载...");
        } else {
            mFooterHint.setText("查看更多");
        }
    }

    private void setFooterPull(int pull) {
        mFooterPull = Math.max(0, pull);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mFooterContent.getLayoutParams();
        lp.bottomMargin = mFooterPull;
        mFooterContent.setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Seeds the previous Y when a gesture starts without a recorded value, so the first delta
        // is 0 rather than a jump.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down.
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // Applies at the top row while the header is already open or the finger moves
                // down, so pushing back up shrinks an open header. Example at density 2: height
                // 100, move down 45, new height 100 + 25 = 125 > 120, state READY.
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (getHeaderHeight() > 0 || deltaY > 0)) {
                    // Pulled down at the top: the header opens.
                    setHeaderHeight((int) (getHeaderHeight() + deltaY / OFFSET_RADIO));
                    setHeaderState(getHeaderHeight() > mHeaderViewHeight ? STATE_READY : STATE_NORMAL);
                    // Keeps the list pinned at its first row while the header grows.
                    setSelection(0);
                } else if (mEnablePullLoad && !mPullLoading && getLastVisiblePosition() == getCount() - 1
                        && (mFooterPull > 0 || deltaY < 0)) {
                    // Pulled up at the bottom: the footer rises.
                    setFooterPull((int) (mFooterPull - deltaY / OFFSET_RADIO));
                    setFooterState(mFooterPull > mPullLoadDelta ? STATE_READY : STATE_NORMAL);
                }
                break;
            default:
                // Any other action, such as up or cancel, ends the gesture and clears the stored
                // Y.
                mLastY = -1;
                if (getFirstVisiblePosition() == 0 && getHeaderHeight() > 0) {
                    if (mEnablePullRefresh && getHeaderHeight() > mHeaderViewHeight) {
                        // Entering refresh: the header shrinks to its threshold height and stays
                        // there until stopRefresh.
                        mPullRefreshing = true;
                        setHeaderState(STATE_LOADING);
                        setHeaderHeight(mHeaderViewHeight);
                        if (mListViewListener != null) {
                            mListViewListener.onRefresh();
                        }
                    } else if (!mPullRefreshing) {
                        // A release short of the threshold collapses the header unless a refresh
                        // is already running.
                        setHeaderHeight(0);
                    }
                }
                if (mFooterPull > 0) {
                    // Decided before setFooterPull(0), which resets mFooterPull; the footer always
                    // snaps back, and only a pull past 50dp loads.
                    boolean load = mEnablePullLoad && mFooterPull > mPullLoadDelta;
                    setFooterPull(0);
                    if (load) {
                        startLoadMore();
                    }
                }
                break;
        }
        // Every event still reaches ListView, so normal scrolling and clicks keep working.
        return super.onTouchEvent(ev);
    }

    /**
     * Told when the user pulls the list down to refresh or up to load more.
     */
    public interface IXListViewListener {
        /**
         * Called on release past the threshold; the header shows loading until stopRefresh.
         */
        void onRefresh();

        /**
         * Called from startLoadMore; the footer shows loading until stopLoadMore.
         */
        void onLoadMore();
    }
}

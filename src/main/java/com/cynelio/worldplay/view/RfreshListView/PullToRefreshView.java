/*
 * Moves its children by changing only the header's top margin. A margin of 0 shows the whole
 * header, minus the header height is the resting state, and minus header plus footer height shows
 * the whole footer; the vertical layout moves the content and footer along with the header.
 * onInterceptTouchEvent takes over a vertical move once isRefreshViewScroll accepts it, and
 * onTouchEvent then tracks the pull at half the finger's speed. On release, the view either starts
 * a refresh or returns to rest. A started refresh holds its position and blocks new pulls until
 * the caller calls the matching complete method.
 */
package com.cynelio.worldplay.view.RfreshListView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Vertical layout around one list, grid or scroll view (its child in the layout file) that adds a
 * refresh header above it and a load-more footer below it, both built in code. Pulling down while
 * the content is at its top opens the header and, when released far enough, calls
 * onHeaderRefresh; pulling up at its bottom does the same with the footer and onFooterRefresh.
 * Each stays open until the matching ...RefreshComplete call.
 */
public class PullToRefreshView extends LinearLayout {
    /**
     * States of the header and footer hints; REFRESHING blocks new pulls.
     */
    private static final int PULL_TO_REFRESH = 2;
    private static final int RELEASE_TO_REFRESH = 3;
    private static final int REFRESHING = 4;
    /**
     * Direction of the current gesture, reset to PULL_NONE on each touch down.
     */
    private static final int PULL_NONE = -1;
    private static final int PULL_UP = 0;
    private static final int PULL_DOWN = 1;

    private View mHeaderView;
    private TextView mHeaderTextView;
    private ProgressBar mHeaderProgressBar;
    private View mFooterView;
    private TextView mFooterTextView;
    private ProgressBar mFooterProgressBar;
    private int mHeaderViewHeight;
    private int mFooterViewHeight;
    private View mContentView;

    private int mLastMotionY;
    private int mPullState;
    private int mHeaderState;
    private int mFooterState;
    private boolean mHeadRefresh = true;
    private boolean mFootLoad = true;
    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private OnFooterRefreshListener mOnFooterRefreshListener;

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private int dp(int value) {
        // Converts dp to pixels, truncated; 60dp at density 2 gives 120px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** A header or footer: a hidden progress spinner beside its hint. */
    private LinearLayout bar(ProgressBar progress, TextView hint, String text) {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER);
        // The spinner stays hidden until a refresh starts; the refreshing methods show it and the
        // complete methods hide it again.
        progress.setVisibility(View.GONE);
        bar.addView(progress, new LinearLayout.LayoutParams(dp(24), dp(24)));
        hint.setTextColor(0xFF666666);
        hint.setPadding(dp(8), 0, 0, 0);
        hint.setText(text);
        bar.addView(hint);
        return bar;
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        mHeaderViewHeight = dp(60);
        // Both bars are 60dp tall, and these heights set every margin limit below.
        mFooterViewHeight = dp(60);
        mHeaderProgressBar = new ProgressBar(getContext());
        mHeaderTextView = new TextView(getContext());
        mHeaderView = bar(mHeaderProgressBar, mHeaderTextView, "下拉刷新");
        mFooterProgressBar = new ProgressBar(getContext());
        mFooterTextView = new TextView(getContext());
        mFooterView = bar(mFooterProgressBar, mFooterTextView, "上拉加载更多");
        // The header sits above the top edge, hidden by a negative margin.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderViewHeight);
        params.topMargin = -mHeaderViewHeight;
        addView(mHeaderView, params);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The footer goes after the content, below the bottom edge.
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, mFooterViewHeight));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The last list, grid or scroll view among the children becomes the content that is
            // checked for its top and bottom.
            if (child instanceof AdapterView || child instanceof ScrollView) {
                mContentView = child;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Raw screen Y is used here and in onTouchEvent, so both measure the finger in the same
        // coordinates.
        int y = (int) e.getRawY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = y;
                mPullState = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                // mLastMotionY is not updated here, so this delta is counted from the touch-down
                // point.
                int deltaY = y - mLastMotionY;
                if (isRefreshViewScroll(deltaY)) {
                    // Intercepting sends the rest of the gesture to onTouchEvent and cancels it
                    // for the child.
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionY = y;
                mPullState = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaY = y - mLastMotionY;
                // A gesture no child took starts here; it is a pull only where the content allows.
                if (mPullState == PULL_NONE) {
                    isRefreshViewScroll(deltaY);
                }
                if (mPullState == PULL_DOWN) {
                    headerPrepareToRefresh(deltaY);
                } else if (mPullState == PULL_UP) {
                    footerPrepareToRefresh(deltaY);
                }
                // Updated after each move, so from here on deltaY is the step since the previous
                // move.
                mLastMotionY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int topMargin = getHeaderTopMargin();
                if (mPullState == PULL_DOWN) {
                    // Example with 60dp bars: the resting margin is -60dp, and a 120dp drag down
                    // adds 60dp, reaching 0, which starts a refresh on release.
                    if (topMargin >= 0) {
                        headerRefreshing();
                    } else {
                        setHeaderTopMargin(-mHeaderViewHeight);
                    }
                } else if (mPullState == PULL_UP) {
                    // A pull up starts a refresh only with the margin at its lower limit, -(header
                    // + footer), when the footer is fully shown.
                    if (Math.abs(topMargin) >= mHeaderViewHeight + mFooterViewHeight) {
                        footerRefreshing();
                    } else {
                        setHeaderTopMargin(-mHeaderViewHeight);
                    }
                }
                break;
        }
        // Returning true claims each gesture that reaches this view, so it also receives the
        // following moves and the release.
        return true;
    }

    /**
     * Whether a vertical move belongs to this view: down while the content shows its top, or up
     * while it shows its bottom, and no refresh is running.
     */
    private boolean isRefreshViewScroll(int deltaY) {
        // Refused while a refresh is running, or when no list, grid or scroll view was found.
        if (mHeaderState == REFRESHING || mFooterState == REFRESHING || mContentView == null) {
            return false;
        }
        if (mContentView instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) mContentView;
            if (deltaY > 0 && mHeadRefresh) {
                View child = adapterView.getChildAt(0);
                // An empty list counts as being at its top; otherwise the first item must be in
                // the first row and not scrolled above the padding.
                if (child == null || (adapterView.getFirstVisiblePosition() == 0
                        && child.getTop() >= adapterView.getPaddingTop())) {
                    mPullState = PULL_DOWN;
                    return true;
                }
            } else if (deltaY < 0 && mFootLoad) {
                View lastChild = adapterView.getChildAt(adapterView.getChildCount() - 1);
                // An empty list likewise counts as being at its bottom; otherwise the last item
                // must be on screen with its bottom inside the view.
                if (lastChild == null || (lastChild.getBottom() <= adapterView.getHeight()
                        && adapterView.getLastVisiblePosition() == adapterView.getCount() - 1)) {
                    mPullState = PULL_UP;
                    return true;
                }
            }
        } else {
            // Any content that is not an AdapterView is a ScrollView, because onFinishInflate
            // picks only those two.
            ScrollView scrollView = (ScrollView) mContentView;
            View child = scrollView.getChildAt(0);
            if (deltaY > 0 && mHeadRefresh && scrollView.getScrollY() == 0) {
                mPullState = PULL_DOWN;
                return true;
            } else if (deltaY < 0 && mFootLoad && child != null
                    && child.getMeasuredHeight() <= scrollView.getHeight() + scrollView.getScrollY()) {
                // At the bottom when the scroll view's child ends within the visible height plus
                // the scroll offset.
                mPullState = PULL_UP;
                return true;
            }
        }
        return false;
    }

    private void headerPrepareToRefresh(int deltaY) {
        int newTopMargin = changingHeaderViewTopMargin(deltaY);
        // The hint changes only when the margin crosses 0; a margin at exactly minus the header
        // height changes neither the text nor the state.
        if (newTopMargin >= 0 && mHeaderState != RELEASE_TO_REFRESH) {
            mHeaderTextView.setText("松开后刷新");
            mHeaderState = RELEASE_TO_REFRESH;
        } else if (newTopMargin < 0 && newTopMargin > -mHeaderViewHeight) {
            mHeaderTextView.setText("下拉刷新");
            mHeaderState = PULL_TO_REFRESH;
        }
    }

    private void footerPrepareToRefresh(int deltaY) {
        int newTopMargin = changingHeaderViewTopMargin(deltaY);
        // Mirrors the header check with the lower limit as the threshold; RELEASE_TO_REFRESH is
        // set once, while PULL_TO_REFRESH is set again on every move short of the limit.
        if (Math.abs(newTopMargin) >= mHeaderViewHeight + mFooterViewHeight && mFooterState != RELEASE_TO_REFRESH) {
            mFooterTextView.setText("松开后加载");
            mFooterState = RELEASE_TO_REFRESH;
        } else if (Math.abs(newTopMargin) < mHeaderViewHeight + mFooterViewHeight) {
            mFooterTextView.setText("上拉加载更多");
            mFooterState = PULL_TO_REFRESH;
        }
    }

    /**
     * Moves the header (and with it everything below) by half the finger's move, between showing
     * the header whole and showing the footer whole.
     */
    private int changingHeaderViewTopMargin(int deltaY) {
        // Example: a margin of -60 and a 20px move down give -50.
        float newTopMargin = getHeaderTopMargin() + deltaY * 0.5f;
        // During a pull up, a move down leaves the margin unchanged once it is at or above the
        // resting value, and a pull down is held the same way at or below it, so one gesture
        // cannot swing from header to footer.
        if (deltaY > 0 && mPullState == PULL_UP && Math.abs(getHeaderTopMargin()) <= mHeaderViewHeight) {
            return getHeaderTopMargin();
        }
        if (deltaY < 0 && mPullState == PULL_DOWN && Math.abs(getHeaderTopMargin()) >= mHeaderViewHeight) {
            return getHeaderTopMargin();
        }
        // Clamped to the range from minus header plus footer up to 0.
        newTopMargin = Math.max(newTopMargin, -(mHeaderViewHeight + mFooterViewHeight));
        newTopMargin = Math.min(newTopMargin, 0);
        setHeaderTopMargin((int) newTopMargin);
        return (int) newTopMargin;
    }

    private void headerRefreshing() {
        mHeaderState = REFRESHING;
        // Pinned fully open so the header stays visible while the listener's work runs.
        setHeaderTopMargin(0);
        mHeaderProgressBar.setVisibility(View.VISIBLE);
        mHeaderTextView.setText("正在刷新...");
        if (mOnHeaderRefreshListener != null) {
            mOnHeaderRefreshListener.onHeaderRefresh(this);
        }
    }

    private void footerRefreshing() {
        mFooterState = REFRESHING;
        // The lower limit shows the whole footer.
        setHeaderTopMargin(-(mHeaderViewHeight + mFooterViewHeight));
        mFooterProgressBar.setVisibility(View.VISIBLE);
        mFooterTextView.setText("正在加载...");
        if (mOnFooterRefreshListener != null) {
            mOnFooterRefreshListener.onFooterRefresh(this);
        }
    }

    private void setHeaderTopMargin(int topMargin) {
        LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
        params.topMargin = topMargin;
        // Setting the params again requests a new layout, so the moved header is shown.
        mHeaderView.setLayoutParams(params);
    }

    private int getHeaderTopMargin() {
        return ((LayoutParams) mHeaderView.getLayoutParams()).topMargin;
    }

    public void onHeaderRefreshComplete() {
        // Back to rest: the header is hidden above, the footer below, and pulls are allowed again.
        setHeaderTopMargin(-mHeaderViewHeight);
        mHeaderProgressBar.setVisibility(View.GONE);
        mHeaderTextView.setText("下拉刷新");
        mHeaderState = PULL_TO_REFRESH;
    }

    public void onFooterRefreshComplete() {
        // The footer is hidden again by the same resting margin that hides the header.
        setHeaderTopMargin(-mHeaderViewHeight);
        mFooterProgressBar.setVisibility(View.GONE);
        mFooterTextView.setText("上拉加载更多");
        mFooterState = PULL_TO_REFRESH;
    }

    /**
     * Whether pulling down refreshes; on by default.
     */
    public void setHeadRfresh(boolean headRefresh) {
        mHeadRefresh = headRefresh;
    }

    /**
     * Whether pulling up loads more; on by default.
     */
    public void setfootLoad(boolean footLoad) {
        mFootLoad = footLoad;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener headerRefreshListener) {
        mOnHeaderRefreshListener = headerRefreshListener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener footerRefreshListener) {
        mOnFooterRefreshListener = footerRefreshListener;
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }
}

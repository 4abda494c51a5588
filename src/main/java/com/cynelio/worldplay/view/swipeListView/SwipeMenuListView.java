/*
 * The swipe runs across three touch methods sharing mDownX, mDownY, mStartScroll, mSwiping and
 * mTouchView: dispatchTouchEvent records the touched row on each ACTION_DOWN and closes any other
 * open row, onInterceptTouchEvent or onTouchEvent claims a mostly horizontal move beyond the touch
 * slop, and onTouchEvent scrolls the row with the finger and settles it open or shut on release.
 * setAdapter wraps the caller's adapter in SwipeMenuAdapter so every row is a SwipeMenuLayout
 * whose menu the creator builds once, when that row is first made.
 */
package com.cynelio.worldplay.view.swipeListView;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView whose rows slide to the left under a finger to show the buttons of a menu made by the
 * SwipeMenuCreator. A row opens when slid past half its menu's width, and closes when another row
 * is touched or a button is tapped. A tapped button reports the row's adapter position, the menu
 * and the button's index.
 */
public class SwipeMenuListView extends ListView {
    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * The row's scroll offset at touch-down, so dragging an open row starts from its open
     * position.
     */
    private int mStartScroll;
    private boolean mSwiping;
    private SwipeMenuLayout mTouchView;
    /**
     * At most one row is kept open; it is closed by a touch on another row or a tap on its button,
     * and forgotten when its layout is reused.
     */
    private SwipeMenuLayout mOpenView;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // null is passed on unwrapped so the list can clear its adapter.
        super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(adapter));
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.mOnMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mSwiping = false;
            // Off any row pointToPosition gives -1, so getChildAt gets a negative index and
            // returns null; a non-swipe row such as a header also leaves mTouchView null.
            View row = getChildAt(pointToPosition((int) mDownX, (int) mDownY) - getFirstVisiblePosition());
            mTouchView = row instanceof SwipeMenuLayout ? (SwipeMenuLayout) row : null;
            // Touching the open row itself leaves it open, so it can be dragged shut or its button
            // tapped.
            if (mOpenView != null && mOpenView != mTouchView) {
                mOpenView.scrollMenuTo(0);
                mOpenView = null;
            }
            if (mTouchView != null) {
                mStartScroll = mTouchView.getScrollX();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isHorizontalSwipe(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mDownX);
        float dy = Math.abs(ev.getY() - mDownY);
        // Example: with a 16 px slop, a move 20 px sideways and 10 px down counts; 20 px sideways
        // and 25 px down does not.
        return mTouchView != null && dx > mTouchSlop && dx > dy;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(ev)) {
            // Intercepting takes the gesture from the row's children, such as menu buttons, once
            // it becomes a horizontal swipe.
            mSwiping = true;
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!mSwiping && isHorizontalSwipe(ev)) {
                    mSwiping = true;
                    // The list drops its own press and scroll handling of this gesture.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mSwiping) {
                    // Dragging left raises the scroll: from a closed row, a finger 50 px left of
                    // the down point scrolls to 50, which scrollMenuTo clamps to the menu width.
                    mTouchView.scrollMenuTo((int) (mStartScroll - (ev.getX() - mDownX)));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSwiping) {
                    mSwiping = false;
                    // Example: with a 160 px menu, release at scroll 90 opens the row fully, while
                    // 80 closes it.
                    if (mTouchView.getScrollX() > mTouchView.getMenuWidth() / 2) {
                        mTouchView.scrollMenuTo(mTouchView.getMenuWidth());
                        mOpenView = mTouchView;
                    } else {
                        mTouchView.scrollMenuTo(0);
                    }
                    // Consumed so the list does not also treat the release as a press or fling.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * A row: the adapter's view, with the menu's buttons laid out right of it, brought into view
     * by scrolling the row.
     */
    private class SwipeMenuLayout extends ViewGroup {
        private View mContentView;
        private final LinearLayout mMenuView;
        private final SwipeMenu mMenu;
        /**
         * Adapter position set on every getView, so a button reports the row's current item.
         */
        private int mPosition;

        SwipeMenuLayout(View contentView, SwipeMenu menu) {
            super(contentView.getContext());
            mMenu = menu;
            mContentView = contentView;
            // Content is child 0 and the menu follows; setContentView reinserts at 0 to keep that
            // order.
            addView(contentView);
            mMenuView = new LinearLayout(getContext());
            mMenuView.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                final int index = i;
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                button.setText(item.getTitle());
                button.setTextColor(item.getTitleColor());
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                button.setBackground(item.getBackground());
                if (item.getIcon() != 0) {
                    button.setCompoundDrawablesWithIntrinsicBounds(0, item.getIcon(), 0, 0);
                }
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the row before reporting, and clears mOpenView only when it
                        // points to this row.
                        scrollMenuTo(0);
                        if (mOpenView == SwipeMenuLayout.this) {
                            mOpenView = null;
                        }
                        if (mOnMenuItemClickListener != null) {
                            mOnMenuItemClickListener.onMenuItemClick(mPosition, mMenu, index);
                        }
                    }
                });
                // Each button's width comes from its item; its height follows the menu, which
                // onMeasure forces to the content's height.
                mMenuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(),
                        LinearLayout.LayoutParams.MATCH_PARENT));
            }
            addView(mMenuView);
        }

        View getContentView() {
            return mContentView;
        }

        void setContentView(View contentView) {
            removeView(mContentView);
            mContentView = contentView;
            addView(contentView, 0);
        }

        int getMenuWidth() {
            // The measured width, so 0 until the row has been measured.
            return mMenuView.getMeasuredWidth();
        }

        void scrollMenuTo(int x) {
            // Clamps to 0 through the menu width, so the content never moves right and the menu
            // never scrolls past its end.
            scrollTo(Math.max(0, Math.min(x, getMenuWidth())), 0);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            LayoutParams lp = mContentView.getLayoutParams();
            // The content gets the row's full width, and its own height rule, or wrap content when
            // it has no params.
            mContentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, lp == null ? LayoutParams.WRAP_CONTENT : lp.height));
            int height = mContentView.getMeasuredHeight();
            // UNSPECIFIED width lets the menu take the sum of its buttons' widths.
            mMenuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = getMeasuredWidth();
            mContentView.layout(0, 0, width, mContentView.getMeasuredHeight());
            // The menu sits just past the right edge, out of view until the row is scrolled left
            // by up to its width.
            mMenuView.layout(width, 0, width + mMenuView.getMeasuredWidth(), mContentView.getMeasuredHeight());
        }
    }

    /**
     * Wraps the caller's adapter, putting each of its views into a SwipeMenuLayout.
     */
    private class SwipeMenuAdapter extends BaseAdapter {
        private final ListAdapter mAdapter;

        SwipeMenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers register on the wrapped adapter, so its notifyDataSetChanged reaches the
            // list directly.
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeMenuLayout layout;
            // Every row this adapter makes is a SwipeMenuLayout, so a reused row keeps the menu it
            // was built with and the creator runs only for new rows.
            if (convertView instanceof SwipeMenuLayout) {
                layout = (SwipeMenuLayout) convertView;
                // A reused row comes back closed.
                layout.scrollTo(0, 0);
                // The caller's adapter gets its own content view back to recycle; if it returns a
                // different view, that view is swapped in.
                View content = mAdapter.getView(position, layout.getContentView(), parent);
                if (content != layout.getContentView()) {
                    layout.setContentView(content);
                }
            } else {
                SwipeMenu menu = new SwipeMenu(getContext());
                if (mMenuCreator != null) {
                    mMenuCreator.create(menu);
                }
                layout = new SwipeMenuLayout(mAdapter.getView(position, null, parent), menu);
            }
            // The reused layout now shows another item, so it no longer counts as the open row.
            if (layout == mOpenView) {
                mOpenView = null;
            }
            layout.mPosition = position;
            return layout;
        }
    }
}

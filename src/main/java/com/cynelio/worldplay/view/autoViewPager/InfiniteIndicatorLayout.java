/*
 * Carousel whose slides live in mSliders and reach a ViewPager through an inner adapter, with a
 * dot indicator on the same pager. After startAutoScroll, a main-thread Handler runs mScrollTask,
 * which advances one page modulo the count and reposts itself. A touch cancels the pending turn
 * and a release re-arms it. Detaching cancels it, and reattaching re-arms it if auto scroll was
 * started. setScrollDurationFactor swaps the pager's scroller by reflection so page animations run
 * longer.
 */
package com.cynelio.worldplay.view.autoViewPager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.cynelio.worldplay.view.autoViewPager.indicator.CircleIndicator;
import com.cynelio.worldplay.view.autoViewPager.indicator.PageIndicator;
import com.cynelio.worldplay.view.autoViewPager.slideview.BaseSliderView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Carousel: a ViewPager of slides with a dot indicator over it. Once started it turns to the next
 * slide every interval and from the last back to the first, pausing while touched. Pager and
 * indicator are built in code.
 */
public class InfiniteIndicatorLayout extends RelativeLayout {
    /**
     * The adapter reads this list directly; slides go in through addSlider so adapter and
     * indicator are both notified.
     */
    private final List<BaseSliderView> mSliders = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ViewPager mViewPager;
    private CircleIndicator mIndicator;
    private SliderAdapter mAdapter;
    /**
     * Milliseconds between turns, read each time the task is posted, so setInterval applies from
     * the next post.
     */
    private long mInterval = 2500;
    private boolean mIsAutoScroll = false;
    private double mScrollDurationFactor = 1;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter.getCount();
            // With zero or one slide nothing turns, but the task still reposts, so turning begins
            // once more slides are added.
            if (count > 1) {
                // Wraps from the last page to the first: count 3 and current 2 give (2 + 1) % 3 =
                // 0.
                int next = (mViewPager.getCurrentItem() + 1) % count;
                mViewPager.setCurrentItem(next, true);
            }
            mHandler.postDelayed(this, mInterval);
        }
    };

    public InfiniteIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mAdapter = new SliderAdapter();
        mViewPager.setAdapter(mAdapter);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new CircleIndicator(context);
        // Linked before any slide exists; addSlider notifies it as slides arrive.
        mIndicator.setViewPager(mViewPager);
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        params.bottomMargin = margin;
        addView(mIndicator, params);
    }

    public void addSlider(BaseSliderView slider) {
        mSliders.add(slider);
        mAdapter.notifyDataSetChanged();
        mIndicator.notifyDataSetChanged();
    }

    public PageIndicator getPagerIndicator() {
        return mIndicator;
    }

    public void setIndicatorPosition(IndicatorPosition position) {
        LayoutParams params = (LayoutParams) mIndicator.getLayoutParams();
        if (position == IndicatorPosition.Center_Bottom) {
            params.addRule(ALIGN_PARENT_BOTTOM);
            params.addRule(CENTER_HORIZONTAL);
        }
        mIndicator.setLayoutParams(params);
    }

    /**
     * Starts turning the slides; the first turn comes after this delay, the next ones every
     * interval.
     */
    public void startAutoScroll(int delayTimeInMills) {
        mIsAutoScroll = true;
        // Removing first keeps repeated calls from running two chains of turns at once.
        mHandler.removeCallbacks(mScrollTask);
        mHandler.postDelayed(mScrollTask, delayTimeInMills);
    }

    public void setInterval(int interval) {
        mInterval = interval;
    }

    /**
     * Makes a slide change take this many times its usual time.
     */
    public void setScrollDurationFactor(int scrollFactor) {
        // Stored before the swap; FactorScroller reads this field on each startScroll, so later
        // calls change the speed without a new scroller.
        mScrollDurationFactor = scrollFactor;
        // The support ViewPager keeps its Scroller private; a slower one is put in its place.
        try {
            // If the field lookup fails, the trace is printed and the pager keeps its own
            // scroller, so the stored factor has no effect.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(mViewPager, new FactorScroller(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mIsAutoScroll) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // A press cancels the pending turn so the page does not move under the finger.
                mHandler.removeCallbacks(mScrollTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mHandler.removeCallbacks(mScrollTask);
                // Release or cancel restarts the wait, so the next turn comes a full interval
                // after the finger lifts.
                mHandler.postDelayed(mScrollTask, mInterval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mIsAutoScroll) {
            mHandler.removeCallbacks(mScrollTask);
            // Detaching removed the task, so it is posted again here when auto scroll was started.
            mHandler.postDelayed(mScrollTask, mInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removed unconditionally so the handler stops turning a pager that is off screen.
        mHandler.removeCallbacks(mScrollTask);
    }

    public enum IndicatorPosition {
        Center_Bottom
    }

    private class FactorScroller extends Scroller {
        FactorScroller(Context context) {
            super(context, new Interpolator() {
                @Override
                public float getInterpolation(float t) {
                    // Ease-out curve: t = 0.5 becomes -0.5, and (-0.5)^5 + 1 = 0.96875, so most of
                    // the motion happens early.
                    t -= 1.0f;
                    return t * t * t * t * t + 1.0f;
                }
            });
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Only the duration is scaled: with factor 2, a 300 ms scroll takes 600 ms.
            super.startScroll(startX, startY, dx, dy, (int) (duration * mScrollDurationFactor));
        }
    }

    private class SliderAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mSliders.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's view is its own key object, as instantiateItem returns it.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The slider supplies the view; it is added to the pager and returned as the key.
            View v = mSliders.get(position).getView();
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

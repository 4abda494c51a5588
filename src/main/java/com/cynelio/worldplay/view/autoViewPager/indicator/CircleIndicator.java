/*
 * Draws a centred row of page dots for a ViewPager and keeps the highlighted dot in step with it.
 * setViewPager must come first: it stores the pager, makes this view the pager's page-change
 * listener and reads the current page, and both setCurrentItem and getCount go through that pager.
 * Page selections update mCurrentPage and redraw, and every page event is also passed on to the
 * listener given to setOnPageChangeListener. The dot count is read from the pager's adapter on
 * each measure and draw, so notifyDataSetChanged re-measures and redraws after the adapter
 * changes.
 */
package com.cynelio.worldplay.view.autoViewPager.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Row of dots, one per page of a ViewPager: every dot is filled with the page colour and ringed
 * with the stroke colour, and the current page's dot with the fill colour.
 */
public class CircleIndicator extends View implements PageIndicator {
    /**
     * mPaintPageFill fills the dots of other pages, mPaintFill the current page's dot, and
     * mPaintStroke rings every dot.
     */
    private final Paint mPaintPageFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mRadius;
    private float mGap;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mCurrentPage;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3 dp in pixels, with the gap one diameter: on a density-2 screen the radius is 6 px and
        // the gap 12 px.
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        mGap = mRadius * 2;
        mPaintPageFill.setStyle(Paint.Style.FILL);
        mPaintPageFill.setColor(0xFFFFFFFF);
        mPaintStroke.setStyle(Paint.Style.STROKE);
        mPaintStroke.setStrokeWidth(1);
        mPaintStroke.setColor(0xFFDDDDDD);
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setColor(0xFFFF6D00);
    }

    public void setPageColor(int pageColor) {
        mPaintPageFill.setColor(pageColor);
        invalidate();
    }

    public void setFillColor(int fillColor) {
        mPaintFill.setColor(fillColor);
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        mPaintStroke.setColor(strokeColor);
        invalidate();
    }

    private int getCount() {
        // Zero until a pager with an adapter is attached, so onDraw draws nothing and onMeasure
        // asks only for the padding plus 2 px.
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return 0;
        }
        return mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        // Without this guard totalWidth would come out as minus one gap.
        if (count == 0) {
            return;
        }
        // Example: 3 dots of radius 6 px with 12 px gaps span 3*12 + 2*12 = 60 px, so the first
        // centre is (width - 60) / 2 + 6 and each next one is 24 px further right.
        float totalWidth = count * mRadius * 2 + (count - 1) * mGap;
        float left = (getWidth() - totalWidth) / 2 + mRadius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            float cx = left + i * (mRadius * 2 + mGap);
            // The fill goes first so the ring is drawn over its edge.
            canvas.drawCircle(cx, cy, mRadius, i == mCurrentPage ? mPaintFill : mPaintPageFill);
            canvas.drawCircle(cx, cy, mRadius, mPaintStroke);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Math.max keeps zero pages from subtracting a gap; the extra 2 px leave room at the
        // edges, where the 1 px ring is drawn half outside the radius.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * mRadius * 2 + Math.max(0, count - 1) * mGap + 2);
        int height = (int) (getPaddingTop() + getPaddingBottom() + mRadius * 2 + 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void setViewPager(ViewPager view) {
        mViewPager = view;
        // This replaces the pager's single listener, which is why other code receives page events
        // through setOnPageChangeListener on this view instead.
        mViewPager.setOnPageChangeListener(this);
        mCurrentPage = view.getCurrentItem();
        notifyDataSetChanged();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        // Has to follow setViewPager, since setCurrentItem goes through mViewPager.
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        // mViewPager must already be set by setViewPager.
        mViewPager.setCurrentItem(item);
        mCurrentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        // A layout pass is requested because the measured width depends on the page count.
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        invalidate();
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}

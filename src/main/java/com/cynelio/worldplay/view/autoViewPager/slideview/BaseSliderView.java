package com.cynelio.worldplay.view.autoViewPager.slideview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * One page of an InfiniteIndicatorLayout: an image loaded from a URL, a Bundle for whatever the
 * click handler needs, and a click listener.
 */
public abstract class BaseSliderView {
    protected Context mContext;
    private Bundle mBundle;
    private String mUrl;
    private ScaleType mScaleType = ScaleType.Fit;
    private OnSliderClickListener mOnSliderClickListener;

    protected BaseSliderView(Context context) {
        mContext = context;
        mBundle = new Bundle();
    }

    public BaseSliderView image(String url) {
        mUrl = url;
        return this;
    }

    public BaseSliderView setScaleType(ScaleType type) {
        mScaleType = type;
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener l) {
        mOnSliderClickListener = l;
        return this;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    /**
     * The page's view, made anew each time the pager shows the page.
     */
    public abstract View getView();

    /**
     * Makes the whole page report clicks to the listener and loads the image into the target.
     */
    protected void bindEventAndShow(View v, ImageView targetImageView) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSliderClickListener != null) {
                    mOnSliderClickListener.onSliderClick(BaseSliderView.this);
                }
            }
        });
        if (mScaleType == ScaleType.Fit) {
            targetImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        if (mUrl != null && mUrl.length() > 0) {
            Picasso.with(mContext).load(mUrl).fit().into(targetImageView);
        }
    }

    /**
     * Fit stretches the image over the whole page.
     */
    public enum ScaleType {
        Fit
    }

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }
}

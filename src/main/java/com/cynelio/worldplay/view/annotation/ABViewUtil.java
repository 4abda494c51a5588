package com.cynelio.worldplay.view.annotation;

import android.view.View;

/**
 * Helpers that measure a view before it has been laid out.
 */
public class ABViewUtil {
    /**
     * Get view measured height.
     *
     * @param v the view
     * @return the view measured height
     */
    public static int getViewMeasuredHeight(View v) {
        // Measures first so the height reflects the current content even when the view is not laid
        // out yet.
        calcViewMeasure(v);
        return v.getMeasuredHeight();
    }

    /**
     * calculate the view measure;
     *
     * @param v the view
     */
    public static void calcViewMeasure(View v) {
        // UNSPECIFIED lets the view take whatever width its content needs.
        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int height;
        // large upper bound so the view reports its full wrapped height
        int h = Integer.MAX_VALUE >> 2;
        height = View.MeasureSpec.makeMeasureSpec(h,
                View.MeasureSpec.AT_MOST);
        v.measure(width, height);
    }
}

/*
 * Measures a view outside a layout pass to read its natural height.
 */
package com.cynelio.worldplay.utils.view.annotation;

import android.view.View;

/**
 * View相关工具
 */

public class ABViewUtil {


    public static int getViewMeasuredHeight(View view) {
        calcViewMeasure(view);
        return view.getMeasuredHeight();
    }

    public static void calcViewMeasure(View view) {
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int expandSpec = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        view.measure(width, expandSpec);
    }

}

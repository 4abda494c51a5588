package com.cynelio.worldplay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll away from the top to its listener, telling whether the
 * bottom of its content has been reached.
 */
public class BottomScrollView extends ScrollView {
    private OnScrollToBottomListener onScrollToBottom;

    public BottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // A scroll back to the very top is not reported. isBottom is true once the visible part
        // reaches the end of the content.
        if (t != 0 && onScrollToBottom != null && getChildCount() > 0) {
            View child = getChildAt(0);
            boolean isBottom = t + getHeight() - getPaddingTop() - getPaddingBottom() >= child.getHeight();
            onScrollToBottom.onScrollBottomListener(isBottom);
        }
    }

    public void setOnScrollToBottomLintener(OnScrollToBottomListener listener) {
        onScrollToBottom = listener;
    }

    public interface OnScrollToBottomListener {
        void onScrollBottomListener(boolean isBottom);
    }
}

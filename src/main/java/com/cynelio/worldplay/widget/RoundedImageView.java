package com.cynelio.worldplay.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The view.CircleImageView.RoundedImageView under its widget name; it has no behavior of its own.
 */
public class RoundedImageView extends com.cynelio.worldplay.view.CircleImageView.RoundedImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

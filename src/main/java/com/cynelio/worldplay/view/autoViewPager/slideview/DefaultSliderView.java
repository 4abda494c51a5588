/*
 * Slide whose view is a new bare ImageView, serving both as the click target and as the image
 * target of bindEventAndShow.
 */
package com.cynelio.worldplay.view.autoViewPager.slideview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * A slide that is just its image.
 */
public class DefaultSliderView extends BaseSliderView {

    public DefaultSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        ImageView target = new ImageView(mContext);
        bindEventAndShow(target, target);
        return target;
    }
}

/*
 * Holds only a nested callback interface; the class itself has no fields or behaviour.
 */
package com.cynelio.worldplay.widget.photoview;

import android.view.View;

/**
 * PhotoView 的回调
 */
public class PhotoViewAttacher {

    /**
     * 点了图片：x、y 是点在图片上的位置（0–1）
     */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }
}

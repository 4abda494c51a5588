/*
 * Adds single-tap reporting to a pinch-zoom image view. A GestureDetector sees each touch before
 * the zoom handling does. On a confirmed single tap inside the drawn image, it reports the tap as
 * fractions of the image's drawn width and height.
 */
package com.cynelio.worldplay.widget.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.cynelio.worldplay.view.PinchImageView;

/**
 * 可缩放的图片（PinchImageView），点一下图片时告诉 OnPhotoTapListener
 */
public class PhotoView extends PinchImageView {
    private PhotoViewAttacher.OnPhotoTapListener onPhotoTapListener;
    /**
     * Built in the constructor and final, so onTouchEvent can always feed it.
     */
    private final GestureDetector tapDetector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onPhotoTapListener != null && getDrawable() != null) {
                    // Mapping the drawable's bounds through the image matrix gives the image's
                    // rectangle on screen after any zoom and pan.
                    RectF rect = new RectF(getDrawable().getBounds());
                    getImageMatrix().mapRect(rect);
                    if (rect.contains(e.getX(), e.getY())) {
                        // Example: a drawn rect with left 100 and width 400 and a tap at x 300
                        // give (300-100)/400 = 0.5. Taps outside the rect are not reported.
                        onPhotoTapListener.onPhotoTap(PhotoView.this, (e.getX() - rect.left) / rect.width(),
                                (e.getY() - rect.top) / rect.height());
                    }
                }
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        onPhotoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's result is ignored, so the superclass's pinch handling still receives
        // every event.
        tapDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}

/*
 * Draws the image through three matrices: baseMatrix fits the image into the view, outerMatrix
 * holds the user's zoom and pan in view coordinates, and drawMatrix, their product, is what the
 * ImageView shows. Pinches and drags change only outerMatrix. Every change goes through
 * applyMatrix, which corrects the position and sets the image matrix. A new image resets the zoom,
 * and a new size refits the image.
 */
package com.cynelio.worldplay.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that shows its image centred and fitted, and lets the user zoom it with two fingers
 * (1x to 4x) and drag it around while zoomed.
 */
public class PinchImageView extends ImageView {
    private static final float MAX_SCALE = 4f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix outerMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The superclass method is called directly because this class's own setScaleType does
        // nothing.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getCurrentScale();
                float factor = detector.getScaleFactor();
                // Clamps the zoom to 1x through 4x of the fitted size: at 3.5x a factor of 1.5
                // would give 5.25x, so the factor becomes 4 / 3.5, about 1.14.
                if (scale * factor > MAX_SCALE) {
                    factor = MAX_SCALE / scale;
                } else if (scale * factor < 1f) {
                    factor = 1f / scale;
                }
                // Scaling about the fingers' focus point keeps the spot under the fingers in
                // place.
                outerMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    /**
     * The image is always drawn through the fitting matrix, so other scale types are ignored.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor sets an android:src before the matrices exist.
        if (outerMatrix == null) {
            return;
        }
        // A new image starts unzoomed and is refitted.
        outerMatrix.reset();
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    private float getCurrentScale() {
        float[] values = new float[9];
        outerMatrix.getValues(values);
        // Only uniform scales and translations are ever applied to outerMatrix, so its x scale is
        // the zoom factor, which is 1 when unzoomed.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Builds the matrix that scales the image to fit the view and centres it.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        // Without a drawable, a laid-out size or a positive intrinsic size, baseMatrix stays the
        // identity.
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, getWidth(), getHeight());
            // CENTER keeps the aspect ratio: a 2000 by 1000 image in a 1000 by 1000 view is scaled
            // by 0.5 and shifted 250px down.
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /**
     * Keeps a zoomed image covering the view where it is larger than it, and centred where it is
     * smaller, then shows it.
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        // Base is applied first, then outer, so zoom and pan act on the fitted image in view
        // pixels.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(outerMatrix);
        if (drawable != null) {
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = 0;
            float dy = 0;
            // Example on a 1000px wide view: an image mapped to 0 to 800 gets dx 100 to centre it,
            // one mapped to 100 to 1600 gets dx -100 to close the gap on the left, and one at -50
            // to 1450 needs no shift.
            if (rect.width() <= getWidth()) {
                dx = (getWidth() - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < getWidth()) {
                dx = getWidth() - rect.right;
            }
            if (rect.height() <= getHeight()) {
                dy = (getHeight() - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < getHeight()) {
                dy = getHeight() - rect.bottom;
            }
            // The correction also goes into outerMatrix, so it carries over into later gestures.
            outerMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event first, so pinches are tracked alongside the pan
        // logic below.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // While zoomed the drag belongs to the image, not to a surrounding pager.
                if (getCurrentScale() > 1f && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1 && getCurrentScale() > 1f) {
                    outerMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyMatrix();
                }
                // Updated on every move, even when not panning, so a drag that turns into a pan
                // does not jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, the last position switches to a remaining finger: index 1
                // if finger 0 lifted, otherwise index 0, so the next move does not jump.
                lastX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                lastY = event.getY(event.getActionIndex() == 0 ? 1 : 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // Always consuming the event keeps the whole gesture, including later moves, coming to
        // this view.
        return true;
    }
}

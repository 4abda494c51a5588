package com.cynelio.worldplay.view.chosePhoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.cynelio.worldplay.view.PinchImageView;

/**
 * Photo cropper: the image can be zoomed and moved under a square frame, and clip() returns the
 * part of it inside the frame. The frame is as wide as the layout less a margin on each side and
 * is centred; the area outside it is dimmed.
 */
public class ClipImageLayout extends RelativeLayout {
    private PinchImageView mZoomImageView;
    private int mHorizontalPadding;

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHorizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                getResources().getDisplayMetrics());
        mZoomImageView = new PinchImageView(context);
        addView(mZoomImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new ClipBorderView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the image file at this path, decoded at about the screen's size.
     */
    public void setImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= dm.widthPixels
                && options.outHeight / (sampleSize * 2) >= dm.heightPixels) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        mZoomImageView.setImageBitmap(BitmapFactory.decodeFile(path, options));
    }

    private int getClipSize() {
        return Math.min(getWidth(), getHeight()) - 2 * mHorizontalPadding;
    }

    /**
     * The image as shown inside the square frame.
     */
    public Bitmap clip() {
        Bitmap bitmap = Bitmap.createBitmap(mZoomImageView.getWidth(), mZoomImageView.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        mZoomImageView.draw(canvas);
        int size = getClipSize();
        return Bitmap.createBitmap(bitmap, (getWidth() - size) / 2, (getHeight() - size) / 2, size, size);
    }

    /**
     * Draws the frame and dims everything outside it.
     */
    private class ClipBorderView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ClipBorderView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int size = getClipSize();
            int left = (getWidth() - size) / 2;
            int top = (getHeight() - size) / 2;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xAA000000);
            canvas.drawRect(0, 0, getWidth(), top, mPaint);
            canvas.drawRect(0, top + size, getWidth(), getHeight(), mPaint);
            canvas.drawRect(0, top, left, top + size, mPaint);
            canvas.drawRect(left + size, top, getWidth(), top + size, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(0xFFFFFFFF);
            mPaint.setStrokeWidth(2);
            canvas.drawRect(left, top, left + size, top + size, mPaint);
        }
    }
}

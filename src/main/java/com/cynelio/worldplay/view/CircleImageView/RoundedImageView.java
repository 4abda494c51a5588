/*
 * Clips ImageView's own drawing to a rounded rectangle or an oval that is rebuilt on every draw,
 * then strokes the same outline as the border, so the border and the image edge line up.
 */
package com.cynelio.worldplay.view.CircleImageView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cynelio.worldplay.R;

/**
 * ImageView that shows its image with rounded corners, or as an oval, with an optional border.
 * Reads the corner radius (riv_corner_radius or corner_radius), the oval flag (riv_oval or
 * is_oval) and the border (riv_border_width/riv_border_color or sdk_border_width/sdk_border_color).
 * widget.RoundedImageView is this same view.
 */
public class RoundedImageView extends ImageView {
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float cornerRadius;
    private boolean isOval;
    private float borderWidth;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyle, 0);
        // Each attribute pair reads the riv_ name first, then the other name, then the default, so
        // a riv_ value wins when both are set.
        cornerRadius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius,
                a.getDimension(R.styleable.RoundedImageView_corner_radius, 0));
        isOval = a.getBoolean(R.styleable.RoundedImageView_riv_oval,
                a.getBoolean(R.styleable.RoundedImageView_is_oval, false));
        borderWidth = a.getDimension(R.styleable.RoundedImageView_riv_border_width,
                a.getDimension(R.styleable.RoundedImageView_sdk_border_width, 0));
        borderPaint.setColor(a.getColor(R.styleable.RoundedImageView_riv_border_color,
                a.getColor(R.styleable.RoundedImageView_sdk_border_color, Color.BLACK)));
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outline is inset by half the border so the centred stroke stays inside the view: a
        // 100 by 100 view with a 4px border gives a rect from 2 to 98, and the stroke covers 0 to
        // 100.
        rect.set(borderWidth / 2, borderWidth / 2, getWidth() - borderWidth / 2, getHeight() - borderWidth / 2);
        clipPath.reset();
        if (isOval) {
            clipPath.addOval(rect, Path.Direction.CW);
        } else {
            // Both radii take the same value, so the corners are circular arcs; a radius of 0
            // gives square corners.
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            // Drawn after restore, so the stroke is not clipped; its inner half lies over the edge
            // of the image.
            canvas.drawPath(clipPath, borderPaint);
        }
    }
}

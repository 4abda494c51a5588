/*
 * Title bar built in code as a RelativeLayout: a left button, a right button and a centred title.
 * Their texts, colours and title size come from XML attributes, and the bar sits on a fixed orange
 * background.
 */
package com.cynelio.worldplay.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynelio.worldplay.R;

public class Topbar extends RelativeLayout {
    private String leftText;
    private String rightText;
    private String title;

    private int leftTextColor;
    private int rightTextColor;
    private int titleTextColor;

    private Drawable leftBackground;
    private Drawable rightBackground;

    private float titleTextSize;

    private LayoutParams leftParams;
    private LayoutParams rightParams;
    private LayoutParams titleParams;

    private Button leftButton;
    private Button rightButton;
    private TextView tvtitle;

    /**
     * Created this way, no children are added and the bar stays empty.
     */
    public Topbar(Context context) {
        super(context);
    }

    public Topbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by position within the topbar styleable, so each index must match
        // that declaration's order. A missing colour defaults to 0, which is fully transparent,
        // and a missing title size to 0.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.topbar);
        leftTextColor = ta.getColor(3, 0);
        leftText = ta.getString(5);
        leftBackground = ta.getDrawable(4);

        rightTextColor = ta.getColor(6, 0);
        rightText = ta.getString(8);
        rightBackground = ta.getDrawable(7);

        titleTextSize = ta.getFloat(1, 0);
        titleTextColor = ta.getColor(2, 0);
        title = ta.getString(0);

        ta.recycle();

        leftButton = new Button(context);
        rightButton = new Button(context);
        tvtitle = new TextView(context);

        leftButton.setTextColor(leftTextColor);
        leftButton.setText(leftText);
        rightButton.setTextColor(rightTextColor);
        rightButton.setText(rightText);
        tvtitle.setText(title);
        tvtitle.setTextColor(titleTextColor);
        // The float overload of setTextSize treats the value as scaled pixels.
        tvtitle.setTextSize(titleTextSize);
        tvtitle.setGravity(Gravity.CENTER);
        //设置主要背景色
        setBackgroundColor(Color.rgb(255, 97, 0));

        leftParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // -1 is the value of RelativeLayout.TRUE, which switches the rule on.
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        addView(leftButton, leftParams);

        rightParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        addView(rightButton, rightParams);

        titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        // Added last, so the title draws above either button wherever they overlap.
        addView(tvtitle, titleParams);
    }
}

/*
 * Builds the gender dialog's view tree in code in onCreate: a white vertical column 280 dp wide
 * holding a 48 dp header row and two 48 dp choice rows. The header row and both choice rows send
 * their clicks to onClick, which hands the tapped view to the OnOKClickListener, so the listener
 * tells them apart by id. The dialog never dismisses itself.
 */
package com.cynelio.worldplay.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynelio.worldplay.R;

/**
 * Gender choice: a close button (R.id.rl_close) and the two choices 男 (R.id.tv_boy) and 女
 * (R.id.tv_girl). A tap on any of them goes to the listener with the tapped view; the listener
 * closes the dialog. Built in code.
 */
public class ModifyGenderDialog extends Dialog implements View.OnClickListener {
    private OnOKClickListener onOKClickListener;

    public ModifyGenderDialog(Context context) {
        super(context);
    }

    /**
     * Converts dp to whole pixels by truncation, e.g. 48 dp at density 1.5 is 72 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, as the window takes feature requests only before
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        RelativeLayout rlClose = new RelativeLayout(getContext());
        // This id is what the listener checks to tell a close tap from a choice.
        rlClose.setId(R.id.rl_close);
        TextView title = new TextView(getContext());
        title.setText("选择性别");
        title.setTextColor(0xFF333333);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rlClose.addView(title, titleParams);
        TextView close = new TextView(getContext());
        close.setText("关闭");
        close.setTextColor(0xFFFF6D00);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        closeParams.rightMargin = dp(12);
        rlClose.addView(close, closeParams);
        // The click listener is on the whole header row, so a tap on the title also reports as
        // R.id.rl_close.
        rlClose.setOnClickListener(this);
        root.addView(rlClose, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        root.addView(createChoice(R.id.tv_boy, "男"));
        root.addView(createChoice(R.id.tv_girl, "女"));
        // Height wraps the three 48 dp rows plus the choice rows' 1 px top margins.
        setContentView(root, new ViewGroup.LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView createChoice(int id, String text) {
        TextView choice = new TextView(getContext());
        choice.setId(id);
        choice.setText(text);
        choice.setTextColor(0xFF333333);
        choice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        choice.setGravity(Gravity.CENTER);
        choice.setBackgroundColor(0xFFF2F2F2);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        // The 1 px margin lets the white background show as a thin line above each grey row.
        params.topMargin = 1;
        choice.setLayoutParams(params);
        choice.setOnClickListener(this);
        return choice;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps do nothing, including on the close row.
        if (onOKClickListener != null) {
            onOKClickListener.onOKClick(v);
        }
    }

    public void setOnOKClickListener(OnOKClickListener onOKClickListener) {
        this.onOKClickListener = onOKClickListener;
    }

    public interface OnOKClickListener {
        void onOKClick(View view);
    }
}

/*
 * Shows a bottom-anchored popup with a wheel picker for either a day-count list (with an editable
 * day field) or a sex list, and dims the host activity while it is open. showPopWindow fills the
 * wheel from a string array chosen by selectType and preselects an entry that matches the initial
 * selectItem. Each wheel selection keeps selectItem and et_day in step. Pressing confirm swaps in
 * a dismiss listener that restores the window and passes the result to the registered
 * onSelectCancel, while cancel or an outside touch only restores the window.
 */
package com.cynelio.worldplay.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.view.WheelView;

import java.util.Arrays;

public class PopShow {
    public static final int SELCECT_DATE = 1;
    public static final int SELCECT_SEX = 2;
    private Activity context;
    private int selectType;
    private String selectItem;
    private View parent;
    /**
     * Written by the wheel callback with the picked value and read back on confirm as the date
     * result.
     */
    private EditText et_day;
    private onSelectCancel onCancel;

    public PopShow(Activity context, View parent, int selectType, String selectItem) {
        this.context = context;
        this.selectType = selectType;
        this.selectItem = selectItem;
        this.parent = parent;
    }

    /**
     * 设置屏幕背景透明度
     */
    private void screenMask(float alpha) {
        // Alpha on the activity's own window dims the whole screen behind the popup; 0.3 is
        // applied on show and 1 on each dismissal path.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().setAttributes(lp);
    }

    public void showPopWindow() {
        screenMask(0.3f);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vPopWindow = inflater.inflate(R.layout.dialog_chose, null, false);

        final PopupWindow popupWindow = new PopupWindow(vPopWindow, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.menushow);
        // A transparent background drawable, together with setOutsideTouchable below, lets a touch
        // outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        WheelView wheel = (WheelView) vPopWindow.findViewById(R.id.wheel_date);
        et_day = (EditText) vPopWindow.findViewById(R.id.et_day_chosedialog);
        et_day.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Moves the cursor after the last character on every change, including when the
                // wheel rewrites the text.
                et_day.setSelection(et_day.length());
            }
        });
        TextView tv_cancer = (TextView) vPopWindow.findViewById(R.id.tv_cancel_chose);
        TextView tv_certain = (TextView) vPopWindow.findViewById(R.id.tv_certain_chose);

        Resources resources = context.getResources();
        // selectType must be one of the two constants; otherwise items stays null and building the
        // wheel list fails.
        String[] items = null;
        if (selectType == SELCECT_DATE) {
            items = resources.getStringArray(R.array.date);
            et_day.setVisibility(View.VISIBLE);
        } else if (selectType == SELCECT_SEX) {
            items = resources.getStringArray(R.array.sex);
        }

        wheel.setItems(Arrays.asList(items));
        int selectIndex = 0;
        // selectItem must not be null. With no break, the last item that starts with it wins, and
        // an empty value leaves index 0.
        if (selectItem.length() > 0) {
            for (int i = 0; i < items.length; i++) {
                if (items[i].startsWith(selectItem)) {
                    selectIndex = i;
                }
            }
        }
        wheel.setSeletion(selectIndex);
        wheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);
                selectItem = item;
                if (selectItem.length() != 0) {
                    // Drops the item's last character, so an item such as "15天" puts "15" in the
                    // field; this runs for either type.
                    et_day.setText(selectItem.substring(0, selectItem.length() - 1));
                }
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Covers back presses and outside touches, which close the popup without reporting
        // anything.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                screenMask(1f);
            }
        });
        tv_cancer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                screenMask(1f);
            }
        });
        tv_certain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replacing the listener here means a result is delivered only when confirm closed
                // the popup.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        screenMask(1f);
                        String day = et_day.getText().toString().trim();
                        if (onCancel != null) {
                            if (selectType == SELCECT_DATE) {
                                // For dates an empty field falls back to "7天", and a typed "15"
                                // becomes "15天", so the unit is always present.
                                if (day.equals("")) {
                                    day = "7天";
                                }
                                if (!day.contains("天")) {
                                    day += "天";
                                }
                                onCancel.onSelect(day);
                            } else if (selectType == SELCECT_SEX) {
                                // The last item reported by the wheel, or the constructor's value
                                // if the wheel reported none.
                                onCancel.onSelect(selectItem);
                            }
                        }
                    }
                });
                popupWindow.dismiss();
                screenMask(1f);
            }
        });
    }

    /**
     * Without a callback the popup still closes on confirm but nothing is reported.
     */
    public void setOnSelectCancel(onSelectCancel onCancel) {
        this.onCancel = onCancel;
    }

    public interface onSelectCancel {
        void onSelect(String time);
    }
}

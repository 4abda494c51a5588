/*
 * Shows a bottom-anchored popup holding a wheel of either the date or the sex string array, with
 * the current choice preselected by prefix match. While the popup is up, the activity window is
 * dimmed. Dismissing it restores full opacity and hands the last wheel choice to the registered
 * onSelectCancel. setOnSelectCancel must be called before the popup is dismissed, because the
 * dismiss listener calls it unconditionally.
 */
package com.cynelio.worldplay.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.utils.ScreenUtils;

import java.util.Arrays;

public class PopShow {
    public static final int SELCECT_DATE = 1;
    public static final int SELCECT_SEX = 2;
    private int selectType;
    private String selectItem;
    private Activity context;
    private View parent;
    private onSelectCancel onCancel;

    public PopShow(Activity context, View parent, int selectType, String selectItem) {
        this.context = context;
        this.selectType = selectType;
        this.selectItem = selectItem;
        this.parent = parent;
    }


    /**
     * Sets the alpha of the whole activity window: 0.3 dims it behind the popup, and 1.0 restores
     * it.
     */
    private void screenMask(float alpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().setAttributes(lp);
    }


    public void showPopWindow() {
        screenMask(0.3f);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vPopWindow = inflater.inflate(R.layout.dialog_chose, null, false);
        ScreenUtils.initScreen(context);
        int screenHeigh = ScreenUtils.getScreenH();
        // Full screen width, with height wrapped to the layout; the last argument makes the popup
        // focusable.
        PopupWindow popupWindow = new PopupWindow(vPopWindow, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.menushow);
        WheelView wheel = (WheelView) vPopWindow.findViewById(R.id.wheel_date);
        Resources res = context.getResources();
        String[] items = null;
        // selectType must be SELCECT_DATE or SELCECT_SEX, because it decides which string array
        // feeds the wheel.
        if (selectType == SELCECT_DATE) {
            items = res.getStringArray(R.array.date);
        } else if (selectType == SELCECT_SEX) {
            items = res.getStringArray(R.array.sex);
        }
        wheel.setItems(Arrays.asList(items));
        int selectItemInt = 0;
        // selectItem must be non-null. The shortest item starting with selectItem wins, so an
        // exact match is preferred. Empty input or no match keeps index 0.
        if (selectItem.length() > 0) {
            // Example: for items {"12", "1", "15"} and selectItem "1", all three match, and index
            // 1 wins with length 1.
            int matchLen = Integer.MAX_VALUE;
            for (int i = 0; i < items.length; i++) {
                if (items[i].startsWith(selectItem) && items[i].length() < matchLen) {
                    selectItemInt = i;
                    matchLen = items[i].length();
                }
            }
        }
        wheel.setSeletion(selectItemInt);

        wheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);
                // Keeps the latest wheel choice in the field so the dismiss listener reports it.
                selectItem = item;
                if (selectItem.length() != 0) {
                }
            }
        });

        popupWindow.setFocusable(true);
        // Together with focusability, this lets a touch outside the popup dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Runs on every dismissal, including outside touches, so the mask is always lifted and the
        // callback always fires.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                screenMask(1.0f);
                onCancel.onSelect(selectItem);
            }
        });
    }

    public void setOnSelectCancel(onSelectCancel onCancel) {
        this.onCancel = onCancel;
    }

    public interface onSelectCancel {
        void onSelect(String selectItem);
    }
}

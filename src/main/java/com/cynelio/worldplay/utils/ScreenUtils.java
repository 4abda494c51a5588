/*
 * Keeps the screen size captured by initScreen and sizes views: dp to pixels, a dialog stretched
 * to screen width, and a ListView given the total height of its rows so it can sit inside a
 * scrolling parent. Both ListView helpers share setHeight and differ only in the width spec and
 * extra padding.
 */
package com.cynelio.worldplay.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 屏幕尺寸和控件尺寸工具，先调用 initScreen
 */
public class ScreenUtils {
    /**
     * Both stay 0 until initScreen runs, and keep the values of the last call; a rotation is not
     * seen until it is called again.
     */
    private static int screenW;
    private static int screenH;

    private ScreenUtils() {
    }

    public static void initScreen(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenW = dm.widthPixels;
        screenH = dm.heightPixels;
    }

    public static int getScreenW() {
        return screenW;
    }

    public static int getScreenH() {
        return screenH;
    }

    public static int dp2px(Number dp) {
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.75 is 27.5 and
        // becomes 28. The system density is used, not the context's.
        return (int) (dp.floatValue() * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 对话框宽度设为屏幕宽度（在 show 之后调用）
     */
    public static void setDialogWidth(Context context, Dialog dialog) {
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * ScrollView 里的 ListView：高度设为所有行的高度之和
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        setHeight(listView, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0);
    }

    /**
     * 同上，但按 ListView 的宽度测量多行文字，并多留一点余量
     */
    public static void setListViewHeightBasedOnChildrenAddHeight(ListView listView, Context context) {
        // Before layout getWidth is 0, so the screen width serves as the upper bound.
        int width = listView.getWidth() > 0 ? listView.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
        // AT_MOST lets wrapping text make rows taller; 10 dp is added on top.
        setHeight(listView, View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), dp2px(10));
    }

    private static void setHeight(ListView listView, int widthSpec, int extra) {
        ListAdapter adapter = listView.getAdapter();
        // Without an adapter the height is left unchanged.
        if (adapter == null) {
            return;
        }
        int total = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // No recycled view is passed, so each row is inflated anew on every call.
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            total += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers count only between rows: 3 rows of 100 px with a 2 px divider give 304.
        // getLayoutParams must be non-null, so the list must already be in a layout.
        params.height = total + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0) + extra;
        listView.setLayoutParams(params);
    }
}

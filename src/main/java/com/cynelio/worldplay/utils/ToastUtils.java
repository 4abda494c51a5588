/*
 * Shows short toasts; TestShort shows exactly the same toast by calling showShort, with no build
 * check.
 */
package com.cynelio.worldplay.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示工具
 */
public class ToastUtils {
    private ToastUtils() {
    }

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 调试用的提示
     */
    public static void TestShort(Context context, String msg) {
        showShort(context, msg);
    }
}

/*
 * Uses reflection on the activity's class to set its layout and fill its annotated view fields, so
 * it has to run before any of those fields are read.
 */
package com.cynelio.worldplay.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.cynelio.worldplay.utils.view.annotation.ContentView;
import com.cynelio.worldplay.utils.view.annotation.ViewResID;

import java.lang.reflect.Field;

/**
 * 注解注入：页面类上的 @ContentView 设为布局，字段上的 @ViewResID 找到对应控件
 * （parentId 不为 0 时在那个控件里找）
 */
public class ViewUtils {
    private ViewUtils() {
    }

    public static void initView(Context context) {
        // The context must be an Activity; any other context fails this cast with
        // ClassCastException.
        Activity activity = (Activity) context;
        ContentView contentView = activity.getClass().getAnnotation(ContentView.class);
        if (contentView != null) {
            activity.setContentView(contentView.value());
        }
        // Only fields declared on the activity's own class are scanned, not fields inherited from
        // a superclass.
        for (Field field : activity.getClass().getDeclaredFields()) {
            ViewResID resID = field.getAnnotation(ViewResID.class);
            if (resID == null) {
                continue;
            }
            // If the parent id finds no view, parent stays null and the lookup falls back to the
            // whole activity; a target that is not found leaves the field null.
            View parent = resID.parentId() == 0 ? null : activity.findViewById(resID.parentId());
            View view = parent != null ? parent.findViewById(resID.value()) : activity.findViewById(resID.value());
            try {
                field.setAccessible(true);
                field.set(activity, view);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

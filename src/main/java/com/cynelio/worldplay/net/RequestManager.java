/*
 * Keeps one static Volley queue that built requests are added to and cancelled from by tag. init
 * must run before addRequest or cancelAll, since both use the field directly.
 */
package com.cynelio.worldplay.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 网络请求队列（Volley）
 */
public class RequestManager {
    private static RequestQueue mRequestQueue;

    private RequestManager() {
    }

    public static void init(Context context) {
        mRequestQueue = Volley.newRequestQueue(context);
    }

    /**
     * @param tag 请求所属的页面，取消时按它取消
     */
    public static void addRequest(Request<?> request, Object tag) {
        if (tag != null) {
            request.setTag(tag);
        }
        mRequestQueue.add(request);
    }

    public static void cancelAll(Object tag) {
        mRequestQueue.cancelAll(tag);
    }

    public static void cancelAll(Context context) {
        // The cast selects the Object overload; without it, this method would call itself
        // endlessly.
        cancelAll((Object) context);
    }
}

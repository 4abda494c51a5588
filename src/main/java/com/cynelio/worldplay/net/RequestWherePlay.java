/*
 * Builds two Volley POST requests for one screen: a paged list of entries and a short carousel
 * list. Each response is parsed by FastJsonUtils into its own model and passed to its own
 * listener, which is set through a separate setter. The caller queues the returned requests, and
 * each listener has to be set before its response arrives. A list failure is only logged, and a
 * carousel failure is ignored.
 */
package com.cynelio.worldplay.net;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.WherePlayCarouse;
import com.cynelio.worldplay.model.WherePlayDeatil;
import com.cynelio.worldplay.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 踏足哪里界面获取数据的类
 */

public class RequestWherePlay {
    String value = "";

    /**
     * Only page varies between calls; every list request asks for 20 items.
     */
    public StringRequest getWhereListData(final int page, final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST,
                "http://api.travel-app.example/CrowdfundInquiryApi/newsList", new Response.Listener<String>() {


            @Override
            public void onResponse(String s) {

                LogUtil.e("首页", s);
                try {
                    // If no list listener was set, the call throws and the catch below only prints
                    // the stack trace, so the screen gets nothing.
                    WherePlayDeatil wherePlayDeatil = FastJsonUtils.ParserData(s, WherePlayDeatil.class, context);
                    requestListListener.getWherePlayData(wherePlayDeatil);

                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The log tag comes from a string resource, so this needs a live context.
                Log.e(context.getString(R.string.nerWork_error), volleyError.toString());

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject json = new JSONObject();

                Map<String, String> params = new HashMap<>();
                try {
                    // For page 3 the body is the form field params={"page":3,"size":20}.
                    json.put("page", page);
                    json.put("size", 20);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                return params;
            }
        };
        return sr;
    }

    /**
     * Takes no paging input because the body is fixed.
     */
    public StringRequest getCarouse(final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST,
                "http://api.travel-app.example/CrowdfundInquiryApi/funCarouselList", new Response.Listener<String>() {


            @Override
            public void onResponse(String s) {

                try {
                    LogUtil.e(s);
                    WherePlayCarouse carouse = FastJsonUtils.ParserData(s, WherePlayCarouse.class, context);
                    // Uses the carousel listener, which is separate from the list listener, so
                    // each screen part can be wired on its own.
                    requestCarouseListener.getCarouseData(carouse);

                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            // Errors are dropped here, so the carousel listener is never told about a failed
            // request.
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject json = new JSONObject();

                Map<String, String> params = new HashMap<>();
                try {
                    // Always the first page of five entries: params={"page":1,"size":5}.
                    json.put("page", 1);
                    json.put("size", 5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                return params;
            }
        };
        return sr;
    }

    /**
     * 数据接口
     */
    public interface RequestWherePlayListListener {

        void getWherePlayData(WherePlayDeatil wherePlayDeatil);
    }

    /**
     * 数据接口
     */
    public interface RequestWherePlayCarouseListener {

        void getCarouseData(WherePlayCarouse carouse);
    }

    /**
     * Both listeners start null and are set only through the setters below.
     */
    private RequestWherePlayListListener requestListListener;
    private RequestWherePlayCarouseListener requestCarouseListener;

    public void setRequestListListener(RequestWherePlayListListener requestListListener) {
        this.requestListListener = requestListListener;
    }

    public void setRequestCarouseListener(RequestWherePlayCarouseListener requestCarouseListener) {
        this.requestCarouseListener = requestCarouseListener;
    }
}

/*
 * Builds a Volley POST request for one page of a list filtered by crowdfundType. The reply is
 * parsed into a Crowdfund model and passed to the listener set through setRequestFootListListener.
 * The caller queues the returned request and must set the listener before the response arrives,
 * because a network error is only logged.
 */
package com.cynelio.worldplay.net;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.model.Crowdfund;
import com.cynelio.worldplay.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 梦想或是脚印列表数据
 */

public class RequestWishOrFootList {
    private RequestWishOrFootListListener mRequestFootListListener;

    /**
     * The same call serves either list; only crowdfundType changes the result.
     */
    public StringRequest getData(final int page, final int crowdfundType, final Context context
    ) {
        StringRequest sr = new StringRequest(Request.Method.POST,
                "http://api.travel-app.example/CrowdfundInquiryApi/crowdfundRdList", new Response.Listener<String>() {


            @Override
            public void onResponse(String s) {
                LogUtil.e("列表", s.toString());
                try {
                    Crowdfund crowdfund = FastJsonUtils.ParserData(s, Crowdfund.class, context);
                    // With no listener set, this throws, and the catch only prints the trace.
                    mRequestFootListListener.getData(crowdfund);
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // No callback reaches the listener on failure, so the caller gets no signal.
                Log.e("1111111111111111111111", "ssssssss");

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject json = new JSONObject();

                Map<String, String> params = new HashMap<>();
                try {
                    // For page 1 and type 2 the body is
                    // params={"page":1,"size":20,"crowdfundType":2}.
                    json.put("page", page);
                    json.put("size", 20);
                    json.put("crowdfundType", crowdfundType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                LogUtil.e("上传:" + json.toString());
                return params;
            }
        };

        return sr;
    }
    /**
     * 数据接口
     */
    public interface RequestWishOrFootListListener {

        void getData(Crowdfund crowdfund);
    }

    /**
     * Must be called before the request is queued.
     */
    public void setRequestFootListListener(RequestWishOrFootListListener requestFootListListener) {
        mRequestFootListListener = requestFootListListener;
    }
}

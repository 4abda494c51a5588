/*
 * Builds two Volley POST requests for wish labels. One fetches a page of the label library and
 * parses it into a WishLabel. The other attaches labels to a crowdfund item and reports the
 * server's message and result strings. Both report through the same RequestWishLabelLister, set
 * with setRequestWishLabelLister, so one listener must implement both callbacks. Each method only
 * builds its request, and the caller queues it. Parameters are wrapped as JSON text in a single
 * form field named params, and network errors show a toast without calling the listener.
 */
package com.cynelio.worldplay.net;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.WishLabel;
import com.cynelio.worldplay.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 心愿标签: 标签库列表, 给心愿添加标签
 */
public class RequestWishLabel {
    /**
     * Shared by both requests: setData answers getData, and LabelResult answers addLabel.
     */
    private RequestWishLabelLister listener;

    public StringRequest getData(final int page, final int size, final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.app.example/CrowdfundInquiryApi/labelStoreList", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e("标签库", response);
                try {
                    // Parse or callback failures are only printed, and the listener is not told.
                    WishLabel mWishLabel = FastJsonUtils.ParserData(response, WishLabel.class, context);
                    listener.setData(mWishLabel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<String, String>();
                try {
                    json.put("page", page);
                    json.put("size", size);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Page 2 with size 20 is sent as params={"page":2,"size":20}.
                params.put("params", json.toString());
                LogUtil.e("标签库", json.toString());
                return params;
            }
        };
        return sr;
    }

    /**
     * labels: 逗号分隔的标签名
     */
    public StringRequest addLabel(final int crowdfundID, final String labels, final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.app.example/CrowdfundMovementApi/CrowdfundReleaseLabel", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e("添加标签", response);
                try {
                    // The reply must be a JSON object with message and result keys. If either key
                    // is missing, getString throws, the exception is printed, and LabelResult is
                    // not called.
                    JSONObject jsonObject = new JSONObject(response);
                    listener.LabelResult(jsonObject.getString("message"), jsonObject.getString("result"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<String, String>();
                try {
                    // labels goes through as one string: for item 7 with "a,b", the params JSON
                    // holds crowdfundID as the number 7 and labels as the string "a,b".
                    json.put("crowdfundID", crowdfundID);
                    json.put("labels", labels);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                LogUtil.e("添加标签", json.toString());
                return params;
            }
        };
        return sr;
    }

    public void setRequestWishLabelLister(RequestWishLabelLister listener) {
        this.listener = listener;
    }

    /**
     * Neither method is called on a network failure; the toast is the only signal then.
     */
    public interface RequestWishLabelLister {
        void setData(WishLabel wishLabel);

        void LabelResult(String message, String result);
    }
}

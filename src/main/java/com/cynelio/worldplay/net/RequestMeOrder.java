/*
 * Builds a Volley POST that fetches one page of a member's service orders and passes the parsed
 * KnowgoOrder to the listener. The method returns the request unqueued, and the caller adds it to
 * the queue. setRequestMeOrderListener must be called first, because onResponse reads the field
 * when the reply arrives. On a transport error, the only result is a toast.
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
import com.cynelio.worldplay.model.KnowgoOrder;
import com.cynelio.worldplay.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 我的订单 (知行服务)
 */
public class RequestMeOrder {
    /**
     * If still null at reply time, the callback call throws inside the try, and the user sees the
     * network-error toast.
     */
    private RequestMeOrderListener listener;

    /**
     * The int arguments come as membersID, size, page. A swapped call compiles and sends the
     * values under the wrong keys.
     */
    public StringRequest getOrderListData(final int membersID, final int size, final int page, final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.app.example/TarentoInquiryApi/tarentoManOrderList", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e("我的订单", response);
                try {
                    // Parse errors and exceptions from getMeOrder are handled identically by the
                    // catch.
                    KnowgoOrder mKnowgoOrder = FastJsonUtils.ParserData(response, KnowgoOrder.class, context);
                    listener.getMeOrder(mKnowgoOrder);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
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
                // Sent as a single form-encoded params field. For example, membersID 8, size 20
                // and page 1 become params={"membersID":8,"size":20,"page":1}.
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<String, String>();
                try {
                    json.put("membersID", membersID);
                    json.put("size", size);
                    json.put("page", page);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                LogUtil.e("我的订单", json.toString());
                return params;
            }
        };
        return sr;
    }

    public void setRequestMeOrderListener(RequestMeOrderListener listener) {
        this.listener = listener;
    }

    public interface RequestMeOrderListener {
        void getMeOrder(KnowgoOrder mKnowgoOrder);
    }
}

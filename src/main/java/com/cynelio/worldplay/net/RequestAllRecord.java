/*
 * Builds a Volley POST request for the order list of one snatch item, sending its arguments as one
 * JSON string under the form field params. A successful reply is parsed into AllRecord and passed
 * to the registered listener, while a network failure shows a toast instead. The returned request
 * does nothing until the caller adds it to a queue, and the listener must be set before the reply
 * arrives.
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
import com.cynelio.worldplay.model.AllRecord;
import com.cynelio.worldplay.utils.LogUtil;
import com.cynelio.worldplay.utils.Sputils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 我的订单 (一件夺宝商品)
 */
public class RequestAllRecord {
    /**
     * Read only when a reply arrives; if it is still null then, the NullPointerException is caught
     * and printed, and the data is dropped.
     */
    private RequestAllRecordListener listener;

    public StringRequest getListData(final int indianaID, final int size, final int page, final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.app.example/IndianaApi/indianaOrderList", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e("夺宝订单", response);
                try {
                    // Parse or listener failures are only printed; the listener is not called and
                    // no toast is shown.
                    AllRecord mAllRecord = FastJsonUtils.ParserData(response, AllRecord.class, context);
                    listener.setDate(mAllRecord);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Volley delivers error callbacks on the main thread, so the toast can be shown
                // directly.
                Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<String, String>();
                try {
                    json.put("indianaID", indianaID);
                    // getParams runs when Volley builds the body, so the user id is read at send
                    // time, not when getListData was called.
                    json.put("membersID", Sputils.getInstance().getUserId());
                    json.put("size", size);
                    json.put("page", page);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The server receives a single form field, params, whose value is the JSON text;
                // for example, indianaID 5, size 10 and page 1 arrive as one object holding those
                // keys plus membersID.
                params.put("params", json.toString());
                LogUtil.e("夺宝订单", json.toString());
                return params;
            }
        };
        return sr;
    }

    public void setRequestAllRecordListener(RequestAllRecordListener listener) {
        this.listener = listener;
    }

    public interface RequestAllRecordListener {
        void setDate(AllRecord mAllRecord);
    }
}

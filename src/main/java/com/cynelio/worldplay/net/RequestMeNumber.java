/*
 * Builds two Volley POST requests that return a member's numbers for one indiana ID: one covers
 * the member's whole participation and the other is limited to one order ID. Both replies are
 * parsed into MeNumber. The two differ only in endpoint and in the extra indianaOrderId key. Both
 * deliver through the same RequstMeNumberListener and both overwrite the shared mMeNumber field.
 * Callers set the listener, then queue whichever request they need.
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
import com.cynelio.worldplay.model.MeNumber;
import com.cynelio.worldplay.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 我的号码
 */
public class RequestMeNumber {
    /**
     * Written by whichever response arrives last; with both requests in flight, the field reflects
     * the later one.
     */
    private MeNumber mMeNumber;

    /**
     * getParams captures both IDs, so the body uses the values passed here.
     */
    public StringRequest getListData(final int membersID, final int indianaID, final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.app.example/IndianaApi/indianaCodeMyList", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e("我的号码:" + response);
                try {
                    // Parse and listener exceptions are caught and only logged, and the listener
                    // is not called for that response.
                    mMeNumber = FastJsonUtils.ParserData(response, MeNumber.class, context);
                    mRequstMeNumberListener.setDate(mMeNumber);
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
                Map<String, String> params = new HashMap<>();
                try {
                    // Example: membersID 3 and indianaID 8 give
                    // params={"membersID":3,"indianaID":8}.
                    json.put("membersID", membersID);
                    json.put("indianaID", indianaID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                LogUtil.e("我的号码", json.toString());
                return params;
            }
        };
        return sr;
    }

    /**
     * Same flow as getListData, with indianaOrderId added to the body and the indianaCodeOrderList
     * endpoint.
     */
    public StringRequest getMeIndianaCodeOrderList(final int membersID, final int indianaID, final String indianaOrderId, final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.app.example/IndianaApi/indianaCodeOrderList", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e("我的夺宝编号:" + response);
                try {
                    // Replaces the same field getListData writes, so the last response of either
                    // kind wins.
                    mMeNumber = FastJsonUtils.ParserData(response, MeNumber.class, context);
                    mRequstMeNumberListener.setDate(mMeNumber);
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
                Map<String, String> params = new HashMap<>();
                try {
                    json.put("membersID", membersID);
                    json.put("indianaID", indianaID);
                    // With Android's JSONObject, a null indianaOrderId drops the key and leaves
                    // the same body getListData sends.
                    json.put("indianaOrderId", indianaOrderId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                LogUtil.e("我的夺宝编号", json.toString());
                return params;
            }
        };
        return sr;
    }

    /**
     * Receives the MeNumber from either request, so implementations cannot tell which endpoint
     * answered.
     */
    public interface RequstMeNumberListener {
        void setDate(MeNumber mMeNumber);
    }

    public void setRequstMeNumberListener(RequstMeNumberListener requstMeNumberListener) {
        this.mRequstMeNumberListener = requstMeNumberListener;
    }

    /**
     * A single instance serves both requests and must be set before a response arrives.
     */
    private RequstMeNumberListener mRequstMeNumberListener;
}

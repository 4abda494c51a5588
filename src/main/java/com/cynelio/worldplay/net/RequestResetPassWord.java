/*
 * Builds a Volley POST that sets a member's password, sending membersID and password as JSON in
 * the form field "params". Only a reply whose boolean "result" is true reaches the listener, with
 * "success". A false result or an unparsable reply produces no callback and no message, and
 * network errors show a toast. setRequestResetLisnter must be called before the reply arrives.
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
import com.cynelio.worldplay.utils.LogUtil;
import com.cynelio.worldplay.utils.Sputils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestResetPassWord {
    /**
     * Held until the reply arrives; the getter and setter below expose it.
     */
    private RequestResetLisnter mRequestResetLisnter;

    public StringRequest setPassWord(final int membersID,
                                     final String password,
                                     final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.service.example/MemberLogin/membersSetPassword", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e(response);
                try {
                    // A JSONException from a non-JSON body or a missing "result" is only printed,
                    // so the caller hears nothing in that case.
                    JSONObject jsonObject = new JSONObject(response);
                    boolean result = jsonObject.getBoolean("result");
                    if (result) {
                        mRequestResetLisnter.resultData("success");
                    }
                } catch (JSONException e) {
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
                    Sputils.getInstance().getUserNickName();
                    // The JSON object becomes the single "params" form value, e.g.
                    // params={"membersID":12,"password":"..."}.
                    json.put("membersID", membersID);
                    json.put("password", password);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                params.put("params", json.toString());
                return params;
            }
        };
        return sr;
    }

    public RequestResetLisnter getRequestResetLisnter() {
        return mRequestResetLisnter;
    }

    public void setRequestResetLisnter(RequestResetLisnter requestResetLisnter) {
        mRequestResetLisnter = requestResetLisnter;
    }

    /**
     * Callback for a successful password set; result is always "success".
     */
    public interface RequestResetLisnter {
        void resultData(String result);
    }
}

/*
 * Builds a Volley POST over HTTPS that submits a member's identity card details as one JSON object
 * in the form field "params": the name, the number and the two side images. Unlike the other
 * request classes here it shows no toasts. The raw reply text goes to setData and any network
 * error to onError, so the caller decides what to show. The listener must be set before the reply
 * arrives.
 */
package com.cynelio.worldplay.net;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestUserIdCardSubmit {
    private RequestUserIdCardSubmitListener requestUserIdCardSubmitListener;

    public StringRequest setData(final int membersID,
                                 final String idCardName,
                                 final String correctSideImage,
                                 final String oppositeSideImage,
                                 final String idCardNum,
                                 final Context context) {
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.service.example/MembersInfo/userIdCardSubmit", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The reply is passed on unparsed; working out success or failure from it is left
                // to the listener.
                requestUserIdCardSubmitListener.setData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The VolleyError is not passed on, so onError carries no detail about the
                // failure.
                requestUserIdCardSubmitListener.onError();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // A JSONException stops the later puts, but whatever was already added is still
                // sent and logged.
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<>();
                try {
                    json.put("membersID", membersID);
                    json.put("idCardName", idCardName);
                    json.put("correctSideImage", correctSideImage);
                    json.put("oppositeSideImage", oppositeSideImage);
                    json.put("idCardNum", idCardNum);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                LogUtil.e(json.toString());
                return params;
            }
        };
        return request;
    }

    public void setRequestUserIdCardSubmitListener(RequestUserIdCardSubmitListener requestUserIdCardSubmitListener) {
        this.requestUserIdCardSubmitListener = requestUserIdCardSubmitListener;
    }

    /**
     * With Volley's default delivery, both callbacks run on the main thread.
     */
    public interface RequestUserIdCardSubmitListener {
        void setData(String data);

        void onError();
    }

}

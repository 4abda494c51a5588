/*
 * Requests the detail of one tarentoMan record and sends a like count for it. Both are Volley
 * POSTs with their fields in a JSON string under the params form key. getKnowPerson parses the
 * reply into KnowPerson and passes it to the listener set by setListener; getKnowAttentioned only
 * logs its reply. The detail request has Volley's response cache turned off.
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
import com.cynelio.worldplay.model.KnowPerson;
import com.cynelio.worldplay.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RequestKnow {
    private RequestKnowListener listener;
    /**
     * Last parsed detail; it is null after a false result.
     */
    private KnowPerson mKnowPerson;

    public StringRequest getKnowPerson(final int tarentoManID, final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.service.example/TarentoInquiryApi/tarentoManDetail", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e(response);
                try {
                    // RequestManager.cancelAll runs with this context before parsing, so it
                    // happens even when the reply later fails to parse.
                    RequestManager.cancelAll(context);
                    mKnowPerson = FastJsonUtils.ParserData(response, KnowPerson.class, context);
                    // Receives null when the server reports result false, after ParserData toasts
                    // its message.
                    listener.getKnowPersonDeatil(mKnowPerson);

                } catch (Exception e) {
                    // A parse failure is only logged; no toast and no callback follow.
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
                    json.put("tarentoManID", tarentoManID);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtil.e("知行客id", json.toString());
                params.put("params", json.toString());
                return params;
            }
        };
        // With caching off, Volley neither stores nor serves a cached reply for this request, so
        // every call reaches the server.
        sr.setShouldCache(false);
        return sr;
    }

    public StringRequest getKnowAttentioned(final int tarentoManID, final int likeCount, final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.service.example/TarentoInquiryApi/tarentoManLove", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The reply is only logged; no listener is told of the outcome.
                LogUtil.e(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<String, String>();
                try {
                    json.put("tarentoManID", tarentoManID);
                    // likeCount is sent exactly as passed; nothing is computed from it.
                    json.put("likeCount", likeCount);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                return params;
            }
        };
        return sr;
    }

    public void setListener(RequestKnowListener listener) {
        this.listener = listener;
    }

    /**
     * Single callback for getKnowPerson; getKnowAttentioned has none.
     */
    public interface RequestKnowListener {
        void getKnowPersonDeatil(KnowPerson knowPerson);
    }
}

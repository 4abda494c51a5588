/*
 * Builds the Volley POST request that fetches one page of the snatch list and hands the parsed
 * SnatchModel to a RequestSnatchData callback. The caller registers the callback with
 * setRequestJokeDetail and then queues the returned request itself, because getSnatch only builds
 * it. A network error shows a toast and does not call back.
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
import com.cynelio.worldplay.model.SnatchModel;
import com.cynelio.worldplay.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 一元夺宝列表
 */
public class RequestSnatch {
    /**
     * Receives each parsed page, so it must be set before a response arrives; onResponse calls it
     * inside the try block.
     */
    private RequestSnatchData listener;

    public StringRequest getSnatch(final int page, final int size, final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.app.example/IndianaApi/indianaList", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e("夺宝列表", response);
                try {
                    // If parsing or the callback throws, the stack trace is printed and nothing
                    // else happens, so the screen gets neither data nor an error message.
                    SnatchModel mSnatchModel = FastJsonUtils.ParserData(response, SnatchModel.class, context);
                    listener.getSnatchData(mSnatchModel);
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
                // The server reads one form field named params that holds the JSON text; page 1
                // with size 10 is sent as params={"page":1,"size":10}.
                params.put("params", json.toString());
                LogUtil.e("夺宝列表", json.toString());
                return params;
            }
        };
        return sr;
    }

    public void setRequestJokeDetail(RequestSnatchData listener) {
        this.listener = listener;
    }

    public interface RequestSnatchData {
        void getSnatchData(SnatchModel mSnatchModel);
    }
}

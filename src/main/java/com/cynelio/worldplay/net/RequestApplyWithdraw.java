/*
 * Builds a Volley POST that submits a withdrawal application for a member and reports the parsed
 * Withdraw to a listener. The returned StringRequest is not queued here; the caller adds it to a
 * queue. The listener must be set first, because onResponse calls it directly. Form parameters are
 * built when Volley reads the request body, not when getResultData runs.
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
import com.cynelio.worldplay.model.Withdraw;
import com.cynelio.worldplay.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RequestApplyWithdraw {
    private RequestApplyWithdrawListener requestListener;
    /**
     * Holds the last parsed reply; it is null after the server sets result to false.
     */
    private Withdraw mWithdraw;

    public StringRequest getResultData(final int membersID, final String username, final String name, final String account, final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST, "https://api.service.example/MembersAccount/myApplyWithdraw", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e(response);
                try {
                    // A reply like {"result":false,"message":"m"} toasts m and yields null, and
                    // that null is still passed to the listener. A non-JSON reply throws and ends
                    // in the network_error toast instead.
                    mWithdraw = FastJsonUtils.ParserData(response, Withdraw.class, context);
                    requestListener.resultData(mWithdraw);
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
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<>();
                try {
                    json.put("membersID", membersID);
                    json.put("username", username);
                    json.put("type", 0);
                    json.put("name", name);
                    json.put("accont", account);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // All fields travel as one JSON string under the single form key params, e.g.
                // params={"membersID":7,"username":...,"type":0,...}, with type fixed at 0 and the
                // account under the key accont.
                params.put("params", json.toString());
                LogUtil.e("返回：" + json.toString());

                return params;
            }
        };
        return sr;
    }

    public interface RequestApplyWithdrawListener {
        void resultData(Withdraw withdraw);
    }

    public void setRequestListener(RequestApplyWithdrawListener requestListener) {
        this.requestListener = requestListener;
    }
}

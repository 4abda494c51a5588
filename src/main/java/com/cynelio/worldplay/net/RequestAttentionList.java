/*
 * Fetches the follow list of one crowdfund item as an Attention model through a Volley POST and
 * passes it to the registered listener. getData only builds the request; the caller queues it
 * after calling setRequestAttentionListListener. A failed parse and a transport error both end in
 * the same network_error toast.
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
import com.cynelio.worldplay.model.Attention;
import com.cynelio.worldplay.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RequestAttentionList {
    private RequestAttentionListListener requestAttentionListListener;
    /**
     * Last parsed list; it is set to null when the server reports result false, and that null
     * still reaches the listener.
     */
    private Attention attention;

    public StringRequest getData(final int crowdfundID, final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.service.example/CrowdfundInquiryApi/CrowdfundAttentionList", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    LogUtil.e("关注列表", s);
                    // Throws on a reply that is not JSON or lacks result, which skips the listener
                    // call below.
                    attention = FastJsonUtils.ParserData(s, Attention.class, context);
                    requestAttentionListListener.getWishPrintData(attention);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Only the toast runs on a transport error; the listener is not called.
                Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<String, String>();
                try {
                    // crowdfundID is the only field; it is wrapped as {"crowdfundID":n} and sent
                    // under the params form key.
                    json.put("crowdfundID", crowdfundID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                return params;
            }
        };
        return sr;
    }

    public interface RequestAttentionListListener {
        void getWishPrintData(Attention attention);
    }

    public void setRequestAttentionListListener(RequestAttentionListListener requestAttentionListListener) {
        this.requestAttentionListListener = requestAttentionListListener;
    }

}

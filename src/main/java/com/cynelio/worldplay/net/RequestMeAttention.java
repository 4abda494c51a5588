/*
 * Builds a Volley POST that fetches one page of the crowdfunding items a member follows, filtered
 * by crowdfundType, and passes the parsed MeAttention to the listener. The page size is fixed at
 * ten rather than supplied by the caller. The caller queues the returned request and must set the
 * listener before the reply arrives. Transport errors show a toast and never call the listener.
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
import com.cynelio.worldplay.model.MeAttention;
import com.cynelio.worldplay.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 我关注的
 */
public class RequestMeAttention {
    /**
     * Read only when a reply is parsed; if it is null then, the exception lands in the catch and
     * shows the network-error toast.
     */
    private RequestMeAttentionWish listener;

    /**
     * Arguments come as page, crowdfundType, membersID, which is a different order from the keys
     * written below. Callers passing ints positionally must follow this signature.
     */
    public StringRequest getData(final int page, final int crowdfundType, final int membersID, final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.app.example/CrowdfundInquiryApi/CrowdfundMembersAttentionList", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e("我关注的", response);
                try {
                    // Failures in parsing or in getMeAttentionData share the toast below.
                    MeAttention mMeAttention = FastJsonUtils.ParserData(response, MeAttention.class, context);
                    listener.getMeAttentionData(mMeAttention);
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
                // For example, page 1, crowdfundType 2 and membersID 5 are sent as one form field:
                // params={"membersID":5,"page":1,"crowdfundType":2,"size":10}.
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<String, String>();
                try {
                    json.put("membersID", membersID);
                    json.put("page", page);
                    json.put("crowdfundType", crowdfundType);
                    // Always 10, so callers cannot ask for a larger page.
                    json.put("size", 10);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                LogUtil.e("我关注的", json.toString());
                return params;
            }
        };
        return sr;
    }

    public void setRequestMeAttentionWish(RequestMeAttentionWish listener) {
        this.listener = listener;
    }

    public interface RequestMeAttentionWish {
        void getMeAttentionData(MeAttention mMeAttention);
    }
}

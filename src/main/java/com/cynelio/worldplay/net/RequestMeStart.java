/*
 * Builds a Volley POST that fetches one page of the crowdfunding items a member started, filtered
 * by crowdfundType, and passes the parsed MeStart to the listener. It mirrors the followed-items
 * request except for the endpoint and model, including the fixed page size of ten. The caller
 * queues the request and must register the listener before the reply arrives. Network errors show
 * a toast and never reach the listener.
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
import com.cynelio.worldplay.model.MeStart;
import com.cynelio.worldplay.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 我发起的
 */
public class RequestMeStart {
    /**
     * Null until setRequestMeStartWish is called; a reply parsed while it is null ends in the
     * catch and shows the network-error toast.
     */
    private RequestMeStartWish listener;

    /**
     * The parameter order is page, crowdfundType, membersID. Because all three are ints, a
     * positional mix-up goes unnoticed at compile time.
     */
    public StringRequest getData(final int page, final int crowdfundType, final int membersID, final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.app.example/CrowdfundInquiryApi/CrowdfundMembersList", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e("我发起的", response);
                try {
                    // Parsing and the callback share one try, so either failing produces the same
                    // toast.
                    MeStart mMeStart = FastJsonUtils.ParserData(response, MeStart.class, context);
                    listener.getMeStartData(mMeStart);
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
                // For example, page 3, crowdfundType 1 and membersID 5 yield
                // params={"membersID":5,"page":3,"crowdfundType":1,"size":10}.
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<String, String>();
                try {
                    json.put("membersID", membersID);
                    json.put("page", page);
                    json.put("crowdfundType", crowdfundType);
                    // Fixed at 10 whatever the caller wants, so paging steps ten items at a time.
                    json.put("size", 10);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                LogUtil.e("我发起的", json.toString());
                return params;
            }
        };
        return sr;
    }

    public void setRequestMeStartWish(RequestMeStartWish listener) {
        this.listener = listener;
    }

    public interface RequestMeStartWish {
        void getMeStartData(MeStart mMeStart);
    }
}

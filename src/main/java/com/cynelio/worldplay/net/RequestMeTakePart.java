/*
 * Builds a Volley POST request for one page of a member's crowdfund entries of a given type. It
 * parses the reply into MeMark and passes it to the RequestMeMarkWish listener set with
 * setRequestMeStartWish. The request is returned unsent, and the listener must be set before the
 * response arrives.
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
import com.cynelio.worldplay.model.MeMark;
import com.cynelio.worldplay.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我参与的
 *
 */
public class RequestMeTakePart {
    /**
     * page is sent unchanged, so the caller and server decide whether paging starts at 0 or 1.
     */
    public StringRequest getData(final int page, final int crowdfundType, final int membersID, final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.app.example/CrowdfundInquiryApi/CrowdfundMembersMarkList", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                LogUtil.e("我打赏的", s.toString());
                try {
                    // If parsing or the listener throws, the exception is caught and logged, and
                    // the listener gets nothing.
                    MeMark meMarkWish = FastJsonUtils.ParserData(s, MeMark.class, context);
                    requestTakepart.getMeMarkData(meMarkWish);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Transport failures show network_error and do not reach the listener.
                Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<>();
                try {
                    json.put("membersID", membersID);
                    json.put("page", page);
                    json.put("crowdfundType", crowdfundType);
                    // Page size is fixed at 10. For example, page 2, type 1 and member 5 give
                    // {"membersID":5,"page":2,"crowdfundType":1,"size":10}.
                    json.put("size", 10);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                LogUtil.e("我打赏的心愿", json.toString());
                return params;
            }
        };
        return sr;
    }

    /**
     * The only link between the response callback and the caller; a later setter call replaces it.
     */
    private RequestMeMarkWish requestTakepart;

    public void setRequestMeStartWish(RequestMeMarkWish requestTakepart) {
        this.requestTakepart = requestTakepart;
    }

    public interface RequestMeMarkWish {
        void getMeMarkData(MeMark meMark);
    }

}

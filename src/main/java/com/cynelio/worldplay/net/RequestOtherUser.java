/*
 * Builds a Volley POST request that loads another member's space by member ID and passes the
 * parsed OtherUserInfo to the RequestOtherInfoListner. The caller sets the listener, then queues
 * the returned request.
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
import com.cynelio.worldplay.model.OtherUserInfo;
import com.cynelio.worldplay.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 他人中请求的网络数据
 *
 */
public class RequestOtherUser {
    /**
     * The context comes first here and the member ID second; the ID is sent under the key
     * membersID.
     */
    public StringRequest getMemberSpace(final Context context, final int memberId) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.app.example/CrowdfundInquiryApi/otherMemberSpace", new Response.Listener<String>() {

            @Override
            public void onResponse(String s) {
                try {
                    // If parsing or the listener throws, the exception is logged and no callback
                    // is made.
                    OtherUserInfo otherUserInfo = FastJsonUtils.ParserData(s, OtherUserInfo.class, context);
                    requestOtherInfoListner.getInfo(otherUserInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The body is logged after the callback, whether parsing succeeded or not.
                LogUtil.e(s);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Transport failures show network_error and never reach the listener.
                Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<>();
                try {
                    // Example: memberId 42 yields params={"membersID":42}.
                    json.put("membersID", memberId);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                return params;
            }
        };

        return sr;
    }

    private RequestOtherInfoListner requestOtherInfoListner;

    /**
     * Replaces any earlier listener, and must be set before the response arrives.
     */
    public void setRequestOtherInfoListner(RequestOtherInfoListner listner) {
        this.requestOtherInfoListner = listner;
    }

    public interface RequestOtherInfoListner {
        void getInfo(OtherUserInfo info);
    }
}

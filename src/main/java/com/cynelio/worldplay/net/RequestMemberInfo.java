/*
 * Builds a Volley POST request that loads one member's profile by ID. The reply is parsed into
 * MembersInfo, kept in mMembersInfo and passed to the RequestMemberInfoListener. The caller sets
 * the listener and queues the returned request; Volley builds the body from the captured ID when
 * it sends.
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
import com.cynelio.worldplay.model.MembersInfo;
import com.cynelio.worldplay.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 获取会员信息数据
 *
 */
public class RequestMemberInfo {
    /**
     * Last parsed profile; each successful response replaces it.
     */
    private MembersInfo mMembersInfo;
    public StringRequest getMembersInfo(final int membersID, final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.app.example/MembersInfo/getUserinfo", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e("返回个人信息数据"+response);
              try {
                  // If parsing or the listener throws, the exception is only logged, with no toast
                  // and no callback.
                  mMembersInfo = FastJsonUtils.ParserData(response,MembersInfo.class,context);
                  requestListenter.getMembersInfo(mMembersInfo);
              }catch (Exception e){
                  e.printStackTrace();
              }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Transport failures show network_error and do not reach the listener.
                Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject json = new JSONObject();
                Map<String,String> params = new HashMap<String,String>();
                try {
                    json.put("membersID",membersID);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // One form field, params, holds the JSON; for example, membersID 12 gives
                // {"membersID":12}.
                params.put("params", json.toString());
                return params;
            }
        };
        return sr;
    }
    /**
     * Must be set before a response arrives; a later setter call replaces it.
     */
    private RequestMemberInfoListener requestListenter;

    public void setRequestListenter(RequestMemberInfoListener requestListenter) {
        this.requestListenter = requestListenter;
    }

    public interface RequestMemberInfoListener {
        void getMembersInfo(MembersInfo mMembersInfo);

    }



}

/*
 * Builds a Volley POST that registers a member from a phone number and a code, and passes the
 * parsed reply to a listener stored on the instance. getMembersRegister only creates the request;
 * the caller must add it to a queue. setRequestRegisterListener must be called before the reply
 * arrives, because onResponse calls the stored listener directly. The form body is a single field
 * named "params" whose value is a JSON string.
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
import com.cynelio.worldplay.model.MemberInfo;
import com.cynelio.worldplay.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RequestRegister {
    /**
     * Set through setRequestRegisterListener and read only when a reply parses into a non-null
     * MemberInfo.
     */
    private RequestRegisterListener mRequestRegisterListener;
    public StringRequest getMembersRegister(final String membersPhone , final String code, final Context context){
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.service.example/MemberLogin/membersRegister", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    LogUtil.e(response);
                    // FastJsonUtils.ParserData turns the body into a MemberInfo. When it yields
                    // null, nothing is reported. Any exception thrown by the parser or by the
                    // listener ends in the network-error toast.
                    MemberInfo memberInfo = FastJsonUtils.ParserData(response , MemberInfo.class , context);
                    if (memberInfo != null) {
                        String message = memberInfo.getMessage();
                        mRequestRegisterListener.getRegisterCode(memberInfo , message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Transport failures only show a toast; the listener is not told.
                Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Both values go into one JSON object, which is sent as the value of the form
                // field "params", e.g. params={"membersPhone":"...","code":"..."}.
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<>();
                try {
                    json.put("membersPhone", membersPhone);
                    json.put("code", code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                return params;
            }
        };
        return sr;
    }

    public void setRequestRegisterListener(RequestRegisterListener requestRegisterListener) {
        mRequestRegisterListener = requestRegisterListener;
    }

    /**
     * Callback for a parsed registration reply; message is the MemberInfo's own message, passed
     * alongside it.
     */
    public interface RequestRegisterListener{
        void getRegisterCode(MemberInfo memberInfo, String message);
    }
}

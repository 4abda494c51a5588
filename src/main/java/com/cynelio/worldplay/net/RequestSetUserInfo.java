/*
 * Builds a Volley POST that saves a member's profile (nickname, image, location and sex) as one
 * JSON object in the form field "params", sent over HTTPS. The raw response body is handed to the
 * listener unparsed, so deciding whether the save succeeded is left to the caller. Only network
 * errors are handled here, with a toast. The listener must be set before the reply arrives.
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
import com.cynelio.worldplay.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSetUserInfo {
   /**
    * Receives the raw reply text from the request built by getData.
    */
   private   RequestSetUserInfoListener requestSetUserInfoListener;
    /**
     * membersSex is an int sent as given; this code checks no range on it or on the other fields.
     */
    public StringRequest getData(final int membersID,
                                 final String membersNickName,
                                 final String membersImage,
                                 final String membersLocation,
                                 final int membersSex,
                                 final Context context){
        StringRequest sr = new StringRequest(Request.Method.POST, "https://api.service.example/MembersInfo/setinfo", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    new JSONObject();
                    // Exceptions thrown by the listener are caught and only printed.
                    requestSetUserInfoListener.setData(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network error the listener is not called, so the caller sees only the
                // toast.
                Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<>();
               try {
                   json.put("membersID",membersID);
                   json.put("membersNickName",membersNickName);
                   json.put("membersImage",membersImage);
                   json.put("membersLocation",membersLocation);
                   json.put("membersSex",membersSex);
               } catch (JSONException e) {
                   e.printStackTrace();
               }
                // The JSON is logged with a fixed label before being wrapped as the "params" form
                // value.
                LogUtil.e("用户资料",json.toString());
                params.put("params", json.toString());
                return params;
            }
        };
        return sr;
    }

    public void setRequestSetUserInfoListener(RequestSetUserInfoListener requestSetUserInfoListener) {
        this.requestSetUserInfoListener = requestSetUserInfoListener;
    }

    public interface RequestSetUserInfoListener{
        void setData(String data);
    }

}

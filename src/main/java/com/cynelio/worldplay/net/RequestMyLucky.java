/*
 * Builds a Volley POST that fetches one page of a member's prize records and passes the parsed
 * MeLuck to the listener. The returned request is not queued here; the caller adds it.
 * setRequestMyLuckyListener has to run before the reply arrives, because onResponse reads the
 * field then. A transport failure shows a toast and skips the listener.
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
import com.cynelio.worldplay.model.MeLuck;
import com.cynelio.worldplay.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 我的幸运 (中奖记录)
 */
public class RequestMyLucky {
    /**
     * Read only at reply time; if it is null then, the call throws and is turned into the
     * network-error toast.
     */
    private RequestMyLuckyListener listener;

    /**
     * Unlike the other member lists, this signature takes page, size, membersID. A call written in
     * the membersID-first order compiles but swaps the values.
     */
    public StringRequest getMyLuckyData(final int page, final int size, final int membersID, final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.app.example/IndianaApi/indianaMyLuckyList", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e("中奖记录", response);
                try {
                    // Errors from parsing or from getMyLuckyList are caught together below.
                    MeLuck mMeLuck = FastJsonUtils.ParserData(response, MeLuck.class, context);
                    listener.getMyLuckyList(mMeLuck);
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
                // For example, page 1, size 10 and membersID 4 are sent as one form field:
                // params={"page":1,"size":10,"membersID":4}.
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<String, String>();
                try {
                    json.put("page", page);
                    json.put("size", size);
                    json.put("membersID", membersID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                LogUtil.e("中奖记录", json.toString());
                return params;
            }
        };
        return sr;
    }

    public void setRequestMyLuckyListener(RequestMyLuckyListener listener) {
        this.listener = listener;
    }

    public interface RequestMyLuckyListener {
        void getMyLuckyList(MeLuck mMeLuck);
    }
}

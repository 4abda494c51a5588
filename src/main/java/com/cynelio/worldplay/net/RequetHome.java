/*
 * Builds the Volley POST request for one page of the main list. It parses the reply into a
 * Crowdfund model and passes it to the listener set through setRequestHomeListener. A
 * caller-supplied wait dialog is closed only on failure, so on success the listener has to close
 * it. The request waits up to 30 seconds per attempt before Volley retries or reports an error.
 */
package com.cynelio.worldplay.net;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.Carouse;
import com.cynelio.worldplay.model.Crowdfund;
import com.cynelio.worldplay.utils.LogUtil;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.view.dialog.WaitDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 首页列表数据的获取
 */

public class RequetHome {
    /**
     * 30 * 1000 milliseconds, used below as the socket timeout.
     */
    private final int timeOut = (int) 30 * 1000;
    /**
     * waitDialog may be null; both failure paths check for that.
     */
    public StringRequest getData(final int page, final Context context,
                                 final WaitDialog waitDialog) {
        StringRequest sr = new StringRequest(Request.Method.POST,
                "http://api.travel-app.example/CrowdfundInquiryApi/crowdfundList", new Response.Listener<String>() {


            @Override
            public void onResponse(String s) {
                LogUtil.e("首页", s.toString());
                try {
                    Crowdfund crowdfund = FastJsonUtils.ParserData(s, Crowdfund.class, context);
                    requestHomeListener.getData(crowdfund);
                } catch (Exception e) {
                    // A parse failure, or a throw from the listener, is treated like a network
                    // error: dismiss the dialog if it is showing, then show the toast.
                    e.printStackTrace();
                    if (waitDialog != null){
                        if (waitDialog.isShowing()){
                            waitDialog.dismiss();
                        }
                    }
                    Toast.makeText(context,context.getString(R.string.network_error),Toast.LENGTH_SHORT).show();

                }
            }
        }, new Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Checks isShowing before dismissing so that an already closed dialog is left
                // alone.
                if (waitDialog != null){
                    if (waitDialog.isShowing()){
                        waitDialog.dismiss();
                    }
                }
                Toast.makeText(context,context.getString(R.string.network_error),Toast.LENGTH_SHORT).show();

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject json = new JSONObject();

                Map<String, String> params = new HashMap<>();
                Sputils.getInstance().getUserId();
                try {
                    // For page 2 the body is params={"page":2,"size":20}.
                    json.put("page", page);
                    json.put("size", 20);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                LogUtil.e("params:"+json.toString());
                return params;
            }
        };
        int socketTimeout = timeOut;//30秒
        // Volley's default retry count and backoff multiplier apply on top of the 30-second
        // initial timeout.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        sr.setRetryPolicy(policy);
        return sr;
    }

    /**
     * Receives the parsed list page on success, or null if parsing gave nothing.
     */
    public interface RequestHomeListener {

        void getData(Crowdfund crowdfund);
    }

    public interface RequestCarouseListenr {

        void getCarouseData(Carouse carouse);
    }

    private RequestHomeListener requestHomeListener;
    private RequestCarouseListenr requestCarouseListenr;

    public void setRequestHomeListener(RequestHomeListener requestHomeListener) {
        this.requestHomeListener = requestHomeListener;
    }

    public void setRequestCarouseListenr(RequestCarouseListenr requestCarouseListenr) {
        this.requestCarouseListenr = requestCarouseListenr;
    }
}

/*
 * Builds a Volley POST request that fetches one product's detail record by product ID and hands
 * the parsed KnowServerDeatil to a registered listener. The request is returned unsent, so the
 * caller must register the listener with setRequestlistener and then add the request to a queue.
 * The listener field is the only link between the response callback and the caller.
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
import com.cynelio.worldplay.model.KnowServerDeatil;
import com.cynelio.worldplay.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 获取创客详情界面的网络请求数据
 */
public class RequestKnowServerDeatils {

    /**
     * Holds the last parsed detail; each successful response overwrites it before the listener is
     * called.
     */
    private KnowServerDeatil mKnowServerDeatil;
    /**
     * getParams captures the product ID, so the body is built from the value passed here when
     * Volley sends the request.
     */
    public StringRequest getKnowServerDeatilData(final int productID, final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.app.example/TarentoInquiryApi/tarentoManProductDetail", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e(response);
                try {
                    // Parsing goes through FastJsonUtils.ParserData with the context. Any
                    // exception from the parser or the listener is caught below and only logged,
                    // and the listener is then not notified.
                    mKnowServerDeatil =  FastJsonUtils.ParserData(response, KnowServerDeatil.class,context);
                    requestlistener.setKnowServerDeatil(mKnowServerDeatil);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // HTTP and connection failures end here with a short toast and no listener
                        // call.
                        Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }
                }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject json = new JSONObject();
                Map<String,String> params = new HashMap<String,String>();
                try {
                    json.put("productID",productID);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The body is a single form field named params holding JSON; for example,
                // productID 15 gives params={"productID":15}.
                params.put("params", json.toString());
                return params;
            }
        };
        return sr;
    }

    private RequestKnowServerDeatilsListener requestlistener;
    public void setRequestlistener(RequestKnowServerDeatilsListener requestlistener){
        this.requestlistener = requestlistener;
    }
    public interface RequestKnowServerDeatilsListener {
        void setKnowServerDeatil(KnowServerDeatil mKnowServerDeatil);
    }
}

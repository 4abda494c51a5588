/*
 * Builds a Volley POST request for a page of the carousel list and passes the parsed Carousel to
 * the registered listener. Arguments are sent as one JSON string under the form field params, and
 * a network failure shows a toast. The request only runs once the caller queues it.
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
import com.cynelio.worldplay.model.Carousel;
import com.cynelio.worldplay.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 轮播列表: type 1 知行客封面, 2 发现
 */
public class RequestDiscover {
    /**
     * Read only when a reply arrives; if it is still null then, the resulting exception is caught
     * and the reply is dropped.
     */
    private RequestDiscoverListener listener;

    public StringRequest getData(final int page, final int size, final int type, final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.app.example/CrowdfundInquiryApi/carouselList", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e("轮播列表", response);
                try {
                    // A parse failure is only printed: no listener call and no toast, so the
                    // screen simply gets no data.
                    Carousel mCarousel = FastJsonUtils.ParserData(response, Carousel.class, context);
                    listener.setData(mCarousel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Runs on the main thread, as Volley delivers there, so the toast needs no extra
                // handler.
                Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<String, String>();
                try {
                    // The values are read from the captured finals when Volley builds the body.
                    json.put("page", page);
                    json.put("size", size);
                    json.put("type", type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // For example, getData(1, 10, 2, context) sends params holding page 1, size 10 and
                // type 2, which asks for the discover list.
                params.put("params", json.toString());
                LogUtil.e("轮播列表", json.toString());
                return params;
            }
        };
        return sr;
    }

    public void setRequestDiscoverListener(RequestDiscoverListener listener) {
        this.listener = listener;
    }

    public interface RequestDiscoverListener {
        void setData(Carousel mCarousel);
    }
}

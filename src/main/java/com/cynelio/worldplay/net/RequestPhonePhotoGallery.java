/*
 * Builds a Volley POST that fetches one page of the online photo gallery and passes the parsed
 * PhonePhoto to the listener. The caller queues the returned request and must set the listener
 * before the reply arrives, because onResponse reads the field then. A transport error shows a
 * toast, but a parse failure only prints a stack trace, so the user sees nothing in that case.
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
import com.cynelio.worldplay.model.PhonePhoto;
import com.cynelio.worldplay.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 网络图库
 */
public class RequestPhonePhotoGallery {
    /**
     * If unset when a reply is parsed, the exception is caught and only printed; no toast appears.
     */
    private RequestPhonePhotoGalleryListener listener;

    /**
     * Only paging values are sent, with page before size.
     */
    public StringRequest getData(final int page, final int size, final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.app.example/CrowdfundInquiryApi/photoGalleryList", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e("网络图库", response);
                try {
                    // Any exception from parsing or from the listener is caught and printed, with
                    // no message shown to the user.
                    PhonePhoto mPhonePhoto = FastJsonUtils.ParserData(response, PhonePhoto.class, context);
                    listener.getData(mPhonePhoto);
                } catch (Exception e) {
                    e.printStackTrace();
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
                // For example, page 1 and size 30 are sent as params={"page":1,"size":30}.
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<String, String>();
                try {
                    json.put("page", page);
                    json.put("size", size);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                LogUtil.e("网络图库", json.toString());
                return params;
            }
        };
        return sr;
    }

    public void setRequestPhonePhotoGalleryListener(RequestPhonePhotoGalleryListener listener) {
        this.listener = listener;
    }

    public interface RequestPhonePhotoGalleryListener {
        void getData(PhonePhoto mPhonePhoto);
    }
}

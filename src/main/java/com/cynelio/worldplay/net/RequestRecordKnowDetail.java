/*
 * Builds a Volley POST that fetches the detail of one 知行记 entry by crowdfundID and passes the
 * parsed RecordKnowDetail to the listener. The caller queues the request and must register the
 * listener first, since the response handler reads the field when the reply arrives. Transport
 * errors show a toast. Parse or callback failures are only printed, so the screen gets no callback
 * and no message.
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
import com.cynelio.worldplay.model.RecordKnowDetail;
import com.cynelio.worldplay.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 知行记详情
 */
public class RequestRecordKnowDetail {
    /**
     * Read only in onResponse; a null value there causes an exception that is caught and printed,
     * with no toast.
     */
    private RecordKnowDetailListener listener;

    /**
     * Takes a single crowdfundID and no paging arguments; the reply describes one entry.
     */
    public StringRequest getRecordKnowDetailData(final int crowdfundID, final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.app.example/TarentoInquiryApi/tarentoManRecordDetail", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e("知行记详情", response);
                try {
                    // A parse failure or an exception from getRecordKnowDetail is printed below
                    // and not shown to the user.
                    RecordKnowDetail mRecordKnowDetail = FastJsonUtils.ParserData(response, RecordKnowDetail.class, context);
                    listener.getRecordKnowDetail(mRecordKnowDetail);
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
                // The body has one form field; crowdfundID 42 is sent as
                // params={"crowdfundID":42}.
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<String, String>();
                try {
                    json.put("crowdfundID", crowdfundID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                LogUtil.e("知行记详情", json.toString());
                return params;
            }
        };
        return sr;
    }

    public void setRecordKnowDetailListener(RecordKnowDetailListener listener) {
        this.listener = listener;
    }

    public interface RecordKnowDetailListener {
        void getRecordKnowDetail(RecordKnowDetail mRecordKnowDetail);
    }
}

/*
 * Builds a Volley POST that fetches one page of 知行记 records for a member and passes the parsed
 * KnowRecord to the listener set through setRequestListListener. The returned request is not
 * queued here, so the caller adds it to the queue itself. The listener must be set before the
 * response is delivered, since onResponse reads the field then. Transport errors show the
 * network-error toast and skip the listener entirely.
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
import com.cynelio.worldplay.model.KnowRecord;
import com.cynelio.worldplay.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 知行记列表
 */
public class RequestKnowRecord {
    /**
     * Read only inside onResponse, so a null value only matters once a reply comes back; the
     * resulting exception is caught and shown as the network-error toast.
     */
    private RequestKnowRecordListListener listener;

    /**
     * All three arguments are ints in the order membersID, size, page. Swapped values still
     * compile and are sent under the wrong keys.
     */
    public StringRequest getKnowRecordListData(final int membersID, final int size, final int page, final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.app.example/TarentoInquiryApi/tarentoManRecordList", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e("知行记列表", response);
                try {
                    // A parse failure or an exception thrown by the listener drops to the catch
                    // and shows the network-error toast.
                    KnowRecord mKnowRecord = FastJsonUtils.ParserData(response, KnowRecord.class, context);
                    listener.setKnowRecordList(mKnowRecord);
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
                // The JSON object becomes the text of one form field named params. For example,
                // membersID 7, size 10 and page 1 are sent as
                // params={"membersID":7,"size":10,"page":1}.
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<String, String>();
                try {
                    json.put("membersID", membersID);
                    json.put("size", size);
                    json.put("page", page);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                LogUtil.e("知行记列表", json.toString());
                return params;
            }
        };
        return sr;
    }

    public void setRequestListListener(RequestKnowRecordListListener listener) {
        this.listener = listener;
    }

    public interface RequestKnowRecordListListener {
        void setKnowRecordList(KnowRecord mKnowRecord);
    }
}

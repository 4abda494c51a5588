/*
 * Builds a Volley POST that reports a published item, sending reporter and reported-member details
 * as one JSON object in the form field "params". A true "result" in the reply calls the listener
 * with "success". A false result shows the server's message, and unparsable replies or network
 * errors show the network-error string. The listener must be set with setRequestReportLisnter
 * before the reply comes back.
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
import com.cynelio.worldplay.utils.Sputils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestReport {
    private RequestReportLisnter requestReportLisnter;

    public StringRequest getReport(final int reportRecordMumberID,
                                   final String reportRecordPhone,
                                   final String reportRecordName,//举报人昵称
                                   final int crowdfundID,
                                   final int membersID,
                                   final String membersPhone,
                                   final String reportContent,
                                   final String reportImage,
                                   final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.service.example/CrowdfundMovementApi/CrowdfundReleaseReport", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e(response);
                try {
                    // A body that is not JSON, or has no boolean "result", throws JSONException
                    // and shows the network-error string rather than a server message.
                    JSONObject jsonObject = new JSONObject(response);
                    boolean result = jsonObject.getBoolean("result");
                    if (result) {
                        requestReportLisnter.resultData("success");
                    } else {
                        // A missing "message" also throws JSONException here, which ends in the
                        // catch below.
                        Toast.makeText(context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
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
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<>();
                try {
                    // The reporter name that is sent is read from Sputils when Volley asks for the
                    // body, not when getReport is called.
                    String crowdRecorName = Sputils.getInstance(). getUserNickName();
                    // Fields are put one at a time. A JSONException stops the remaining puts, but
                    // whatever was already added is still sent.
                    json.put("reportRecordMumberID", reportRecordMumberID);
                    json.put("reportRecordPhone", reportRecordPhone);
                    json.put("reportRecordName", crowdRecorName);
                    json.put("crowdfundID", crowdfundID);
                    json.put("membersID", membersID);
                    json.put("membersPhone", membersPhone);
                    json.put("reportContent", reportContent);
                    json.put("reportImage", reportImage);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                LogUtil.e(json.toString());
                params.put("params", json.toString());
                return params;
            }
        };
        return sr;
    }

    /**
     * Returns the listener currently set, or null if none was set.
     */
    public RequestReportLisnter getRequestReportLisnter() {
        return requestReportLisnter;
    }

    public void setRequestReportLisnter(RequestReportLisnter requestReportLisnter) {
        this.requestReportLisnter = requestReportLisnter;
    }

    public interface RequestReportLisnter {
        void resultData(String result);
    }
}

/*
 * Builds Volley POST requests that publish a new wish and update an existing one. Each posts a
 * JSON object in the form field "params" and checks the boolean "result" of the JSON reply.
 * Success is passed to the listener held in the one shared field, so it must be set before either
 * reply arrives; failures show a toast instead. getData also closes the caller's upload dialog
 * when the reply is rejected or the network fails; its success path does not dismiss the dialog
 * here. getImageData packs the same wish fields into a ReleaseWishModel without any network call.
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
import com.cynelio.worldplay.model.ReleaseWishModel;
import com.cynelio.worldplay.model.WishPrintDetail;
import com.cynelio.worldplay.utils.LogUtil;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.view.dialog.UploadFootDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestReleaseWish {
    /**
     * Shared by the replies to getData and getUpdate; a single listener receives both kinds of
     * callback.
     */
    private RequestReleaseWishListener requestReleaseWishListener;

    /**
     * other is sent as crowdfundPic, cover as crowdfundPath and day as crowdfundDays.
     */
    public StringRequest getData(final int membersID,
                                 final String desc,
                                 final String other,   //图片信息
                                 final String cover,
                                 final int day,
                                 final Context context,
                                 final UploadFootDialog uploadWishDialog) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.service.example/CrowdfundReleaseApi/CrowdfundReleaseWish", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e(response);

                try {
                    // A body that is not JSON, or lacks a boolean "result", throws JSONException
                    // and ends in the fixed toast without dismissing the dialog.
                    JSONObject jsonObject = new JSONObject(response);
                    boolean result = jsonObject.getBoolean("result");
                    if (result) {
                        // "data" is passed on as an untyped Object with no type check. The result
                        // string given to the listener is always "success".
                        Object crowdfundID = jsonObject.get("data");
                        requestReleaseWishListener.getData("success", crowdfundID);
                    } else {
                        // If "message" is missing, getString throws before the dialog is
                        // dismissed, and the catch shows the fixed toast instead.
                        ToastUtils.showShort(context, jsonObject.getString("message"));
                        uploadWishDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(context, "服务器返回数据失败！");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                try {
                    // Any exception thrown while closing the dialog is swallowed, so the toast
                    // above still stands.
                    uploadWishDialog.dismiss();
                } catch (Exception e) { }

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // All five wish fields are sent in one JSON object as the single "params" form
                // value, which is logged before it is returned.
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<>();
                try {
                    json.put("membersID", membersID);
                    json.put("crowdfundDesc", desc);
                    json.put("crowdfundPath", cover);
                    json.put("crowdfundPic", other);
                    json.put("crowdfundDays", day);

                } catch (Exception e) {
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
     * Updates the wish identified by data.getCrowdfundID(). Only desc is new; the cover and
     * picture strings are taken from data, and no dialog is involved.
     */
    public StringRequest getUpdate(final String desc, final WishPrintDetail.DataEntity data, final Context mContext) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.service.example/CrowdfundMovementApi/CrowdfundReleaseUpdate", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean result = jsonObject.getBoolean("result");
                    // Only a true result reaches the listener, so getUpdate is never called with
                    // false from here.
                    if (result) {
                        requestReleaseWishListener.getUpdate(result);
                    } else {
                        ToastUtils.showShort(mContext, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(mContext, "服务器返回数据失败！");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(mContext, mContext.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<>();
                JSONArray jsonArray = new JSONArray();
                try {
                    json.put("crowdfundID", data.getCrowdfundID());
                    // crowdfundType is fixed at 0 here, while the footprint update in
                    // RequestUploadFootprint sends 1 to the same endpoint.
                    json.put("crowdfundType", 0);
                    json.put("crowdfundDesc", desc);
                    // The regex removes every '[' and ']', so "[a.jpg, b.jpg]" is sent as "a.jpg,
                    // b.jpg". If getCrowdfundPath returns null, the NullPointerException is caught
                    // and the fields after this one are left out of the JSON.
                    json.put("crowdfundPath", data.getCrowdfundPath().replaceAll("\\[|\\]", ""));
                    json.put("crowdfundPic", data.getCrowdfundPic().replaceAll("\\[|\\]", ""));
                    json.put("crowdfundTitle", "");
                    // detail is always sent as an empty array for a wish update.
                    json.put("detail", jsonArray);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                LogUtil.e(json.toString());
                return params;
            }
        };

        return sr;
    }

    public void setRequestReleaseWishListener(RequestReleaseWishListener requestReleaseWishListener) {
        this.requestReleaseWishListener = requestReleaseWishListener;
    }

    public interface RequestReleaseWishListener {
        void getData(String result, Object crowdfundID);

        void getUpdate(boolean result);
    }

    /**
     * Copies the four values into a new ReleaseWishModel, cover to path and image to pic, matching
     * the fields getData sends. It makes no request.
     */
    public static ReleaseWishModel getImageData(String cover,String image,String desc, int day){
        ReleaseWishModel releaseWish = new ReleaseWishModel();
        releaseWish.setCrowdfundDesc(desc);
        releaseWish.setCrowdfundDays(day);
        releaseWish.setCrowdfundPath(cover);
        releaseWish.setCrowdfundPic(image);
        return releaseWish;
    }
}

/*
 * Builds two Volley POST requests that create payment orders: a crowdfund reward order and an
 * indiana order. Both read the member ID from Sputils when the body is built, send one params
 * field of JSON, and report through a shared GetOrderIdListner. The reward order reports an int ID
 * to getOrderId, and the indiana order reports a string to getSnatchOrderID. When the server
 * answers with result false, its message field is shown as a toast and the listener is not called.
 * Only the indiana request takes a progress dialog, which its failure paths dismiss.
 */
package com.cynelio.worldplay.net;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.LogUtil;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 付款的网络请求数据
 *
 */
public class RequestPay {
    /**
     * Must be set before either response arrives.
     */
    private GetOrderIdListner getOrderIdListner;

    /**
     * mWishOrPrint is sent as orderSource and payWay as orderPayType. orderPrice is a string that
     * goes through CommonUTils.stringToDouble before sending.
     */
    public StringRequest getPayOrder(final String orderName, final int crowdfundID, final String orderPrice, final int payWay, final int mWishOrPrint, final String orderMemo, final Context mContext) {
        StringRequest rs = new StringRequest(Request.Method.POST, "https://api.app.example/CrowdfundMovementApi/CrowdfundReleaseReward", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean throws when result is absent, and the catch then logs it with no
                    // toast or callback.
                    boolean result = jsonObject.getBoolean("result");
                    if (result) {
                        // The order ID is read as an int from data; a non-numeric data value
                        // throws and is caught.
                        int data = jsonObject.getInt("data");
                        Integer id = Integer.valueOf(data);
                        getOrderIdListner.getOrderId(id);
                    } else {
                        String messageString = jsonObject.getString("message");
                        ToastUtils.showShort(mContext, messageString);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
                Map<String, String> params = new HashMap<>();
                JSONObject jsonObject = new JSONObject();
                // The converted price is sent as a string, while the indiana order sends its total
                // as an int.
                String money = CommonUTils.stringToDouble(orderPrice);
                try {
                    jsonObject.put("crowdfundID", crowdfundID);
                    jsonObject.put("orderName", orderName);
                    jsonObject.put("orderPrice", money);
                    // Quantity is always 1 for a reward order.
                    jsonObject.put("orderNum", 1);
                    jsonObject.put("orderMemo", orderMemo);
                    // Read when Volley builds the body, so the member ID is whoever Sputils holds
                    // at send time, not when getPayOrder was called.
                    jsonObject.put("membersID", Sputils.getInstance().getUserId());
                    jsonObject.put("orderSource", mWishOrPrint);
                    jsonObject.put("orderPayType", payWay);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", jsonObject.toString());
                System.out.println(params);
                return params;
            }
        };
        return rs;
    }

    /**
     * 夺宝付款
     */
    public StringRequest getSnatchPayOrder(final String orderName, final int indianaID, final int orderPrice, final int orderNum, final int orderPayType, final ProgressDialog mProgressDialog, final Context mContext) {
        // Unlike getPayOrder, data is read as a string here, and orderPrice is an int sent as
        // orderCountPrice.
        StringRequest rs = new StringRequest(Request.Method.POST, "https://api.app.example/IndianaOrderApi/indianaOrder", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // RequestManager.cancelAll(mContext) runs first, before the body is parsed.
                RequestManager.cancelAll(mContext);
                LogUtil.e(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean result = jsonObject.getBoolean("result");
                    if (result) {
                        String data = jsonObject.getString("data");
                        // On success the dialog is left showing; only the false-result, exception
                        // and error paths in this request dismiss it.
                        getOrderIdListner.getSnatchOrderID(data);
                    } else {
                        // The dialog may be null, so every dismissal checks it first.
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        String messageString = jsonObject.getString("message");
                        ToastUtils.showShort(mContext, messageString);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A transport failure closes the dialog before the toast, so the user is not left
                // waiting.
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                Toast.makeText(mContext, mContext.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("indianaID", indianaID);
                    jsonObject.put("membersID", Sputils.getInstance().getUserId());
                    jsonObject.put("orderName", orderName);
                    jsonObject.put("orderCountPrice", orderPrice);
                    jsonObject.put("orderNum", orderNum);
                    jsonObject.put("orderPayType", orderPayType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", jsonObject.toString());
                System.out.println(params);
                return params;
            }
        };
        // Caching is off, so each order submission goes to the server instead of Volley's cache.
        rs.setShouldCache(false);
        return rs;
    }

    public void setGetOrderIdListner(GetOrderIdListner getOrderIdListner) {
        this.getOrderIdListner = getOrderIdListner;
    }

    /**
     * Each request calls only its own method, on Volley's delivery thread.
     */
    public interface GetOrderIdListner {
        void getOrderId(int orderID);

        void getSnatchOrderID(String orderID);
    }

}

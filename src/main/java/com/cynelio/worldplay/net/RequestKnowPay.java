/*
 * Creates a payment order for a product through a Volley POST and hands the server's order id to
 * the listener. The price arrives as a decimal string and is sent as an integer in hundredths. The
 * member id comes from Sputils when Volley builds the body. A false result shows the server
 * message instead of calling the listener, and an unreadable reply or a transport error shows the
 * network_error toast.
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
import com.cynelio.worldplay.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RequestKnowPay {
    /**
     * Single listener; set it before the reply arrives.
     */
    private RequestKnowPayListener requestListener;

    public StringRequest getKnowPayOrder(final int productID, final String orderName, final String orderPrice
            , final int orderNum, final int orderPayType, final int orderSource , final Context mContext) {
        StringRequest rs = new StringRequest(Request.Method.POST, "https://api.service.example/TarentoInquiryApi/tarentoManCreateOrder", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e(response);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    boolean result = jsonObject.getBoolean("result");
                    if (result) {//获取订单id
                        // On success, data holds the order id, read as a string whatever its JSON
                        // type.
                        String id = jsonObject.getString("data");
                        requestListener.getOrderId(id);
                    }else {
                        String messageString = jsonObject.getString("message");
                        // The listener is not called on a false result, so the caller gets neither
                        // an id nor a null.
                        ToastUtils.showShort(mContext,messageString);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, mContext.getString(R.string.network_error),Toast.LENGTH_SHORT).show();
                }

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {

                Toast.makeText(mContext, mContext.getString(R.string.network_error),Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                JSONObject jsonObject = new JSONObject();
                // Scales the price by 100 and drops any remaining fraction: "12.34" becomes 1234
                // and "12.345" becomes 1234. orderPrice must be a plain decimal string for
                // BigDecimal to parse it; a null or non-numeric value throws here.
                int money = new BigDecimal(orderPrice).movePointRight(2).intValue();
                try {
                    jsonObject.put("productID", productID);
                    // Read when the body is built, so it is the user id stored at the time the
                    // request is sent.
                    jsonObject.put("membersID", Sputils.getInstance().getUserId());
                    jsonObject.put("orderName", orderName);
                    jsonObject.put("orderPrice",money);
                    jsonObject.put("orderNum", orderNum);
                    jsonObject.put("orderPayType", orderPayType);
                    jsonObject.put("orderSource", orderSource);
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

    public interface RequestKnowPayListener {
        void getOrderId(String id);
    }

    public void setRequestListener(RequestKnowPayListener requestListener) {
        this.requestListener = requestListener;
    }
}

/*
 * Builds a Volley POST request that asks the server for a verification code for one phone number
 * and code type. The parsed reply goes to the listener stored by setGetCodeListner. The request is
 * only returned, so the caller queues it and should set the listener first. On a network error or
 * an unparsed reply, an optional countdown timer is stopped and its finish step runs at once.
 */
package com.cynelio.worldplay.net;

import android.content.Context;
import android.os.CountDownTimer;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.model.VerificationCode;
import com.cynelio.worldplay.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 获取验证码的地址
 */
public class RequestVerificationCode {
    private GetCodeListner getCodeListner;

    public StringRequest getVerificationCode(final String membersPhone,final int codeType,final Context context,final CountDownTimer timer) {
        StringRequest sr = new StringRequest(Request.Method.POST,
                "http://api.travel-app.example/MemberLogin/getVerificationCode", new Response.Listener<String>() {

            @Override
            public void onResponse(String s) {
                try {
                    RequestManager.cancelAll(context);

                    VerificationCode verificationCode=FastJsonUtils.ParserData(s,VerificationCode.class,context);
                    // The listener gets the result, null included, before the timer check; if this
                    // call throws, the catch below skips the timer reset.
                    getCodeListner.getNetCode(verificationCode);

                    // A null parse counts as failure: cancel stops further ticks, and calling
                    // onFinish directly runs the timer's finish code now instead of at the end of
                    // the countdown.
                    if (verificationCode==null){
                        if (timer!=null) {
                            timer.cancel();
                            timer.onFinish();
                        }
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
                LogUtil.e(s);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (timer!=null) {
                    timer.cancel();
                    timer.onFinish();
                }
                if (getCodeListner!=null) {
                    // A null argument tells the listener that no code was obtained.
                    getCodeListner.getNetCode(null);
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The server gets one form field named params holding JSON text; for example,
                // codeType 2 gives params={"membersPhone":...,"codeType":2}.
                JSONObject json = new JSONObject();

                Map<String, String> params = new HashMap<>();
                try {
                    json.put("membersPhone", membersPhone);
                    json.put("codeType",codeType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                LogUtil.e("注册", json.toString());
                return params;
            }
        };
        // Turns off Volley's response cache so each code request reaches the server.
        sr.setShouldCache(false);
        return sr;
    }

    public void setGetCodeListner(GetCodeListner getCodeListner) {
        this.getCodeListner = getCodeListner;
    }

    public interface GetCodeListner {

        void getNetCode(VerificationCode readCode);

    }
}

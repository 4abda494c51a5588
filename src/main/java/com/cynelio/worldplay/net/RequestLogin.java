/*
 * Builds three Volley POST requests for account access: phone login by password or SMS code, a
 * check whether a third-party account (open ID plus login type) is already bound, and a
 * registration that binds a third-party account to a phone. Each method returns an unsent
 * StringRequest. Its response callback reports through the single GetCodeListner set with
 * setGetCodeListner, so that listener must be in place before any response arrives. Every body is
 * one form field, params, carrying a JSON object, and every transport failure shows the
 * network_error string as a toast.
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
import com.cynelio.worldplay.model.MemberInfo;
import com.cynelio.worldplay.utils.LogUtil;
import com.cynelio.worldplay.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 登录及三方绑定的网络请求数据
 *
 */
public class RequestLogin {
    /**
     * Shared by all three requests; each response callback calls a different method on it.
     */
    private GetCodeListner getCodeListner;

    /**
     * 手机号登录，使用密码或验证码
     * @param membersPhone
     * @param code 密码或验证码
     * @param context
     * @param isUsePassWord true 时按密码登录，否则按验证码登录
     * @param umeng_channel
     */
    public StringRequest getMembersLoginCode(final String membersPhone, final String code, final Context context, final boolean isUsePassWord, final String umeng_channel) {
        // The flag picks both this endpoint and the JSON key for code in getParams, so the two
        // must stay in step. True sends password to membersLoginPass; false sends code to
        // membersLoginCode.
        String url;
        if (isUsePassWord) {
            url = "http://api.app.example/MemberLogin/membersLoginPass";
        } else {
            url = "http://api.app.example/MemberLogin/membersLoginCode";
        }
        StringRequest sr = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    LogUtil.e(s);
                    // RequestManager.cancelAll(context) runs first, before the body is parsed, on
                    // every response that reaches this listener.
                    RequestManager.cancelAll(context);
                    // If parsing or the listener throws, the catch handles it like a network
                    // failure and shows the same toast.
                    MemberInfo memberInfo = FastJsonUtils.ParserData(s, MemberInfo.class, context);
                    getCodeListner.getLoginCode(memberInfo);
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
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<>();
                try {
                    json.put("membersPhone", membersPhone);
                    // The channel is sent as membersSource; with Android's JSONObject, a null
                    // value removes the key instead of storing null.
                    json.put("membersSource", umeng_channel);
                    if (isUsePassWord) {
                        json.put("password", code);
                    } else {
                        json.put("code", code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                return params;
            }
        };
        // Caching is turned off, so a login response is never stored in or answered from Volley's
        // cache.
        sr.setShouldCache(false);
        return sr;
    }

    //获取绑定
    public StringRequest getIsBind(final String androidOpenId, final String androidLoginType, final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.app.example/MemberLogin/subsidiaryLogin", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    LogUtil.e(s);
                    JSONObject jsonObject = new JSONObject(s);
                    // Only the boolean result field is read here. The raw body s is also passed on
                    // so the listener can read any other fields itself. A missing result throws
                    // and the catch logs it.
                    boolean isBind = jsonObject.getBoolean("result");
                    getCodeListner.getIsBind(isBind,s);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The body is logged a second time here, after the try, whether or not parsing
                // succeeded.
                LogUtil.e(s);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtil.e("eroor");
                ToastUtils.showShort(context,context.getString(R.string.network_error));
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<>();
                try {
                    // These keys, OpenId and LoginType, are the same names getBind sends, so a
                    // pair checked here can be bound there.
                    json.put("OpenId", androidOpenId);
                    json.put("LoginType", androidLoginType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                return params;
            }
        };
        return sr;
    }


    //提交绑定
    public StringRequest getBind(final String loginId, final String image_url, final String nickname, final String phone, final String code, final String type, final Context context) {
        // Parsed the same way as a login, so a successful bind gives the listener a MemberInfo.
        // Exceptions here are only logged, with no toast, unlike the login callback.
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.app.example/MemberLogin/subsidiaryRegister", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    LogUtil.e(s);
                    MemberInfo memberInfo = FastJsonUtils.ParserData(s, MemberInfo.class, context);
                    getCodeListner.getBind(memberInfo);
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
                JSONObject jsonObject = new JSONObject();
                Map<String, String> params = new HashMap<>();
                try {
                    // The verification code is sent as checkCode, together with phone, nickname
                    // and image for the new account.
                    jsonObject.put("LoginType", type);
                    jsonObject.put("OpenId", loginId);
                    jsonObject.put("membersImage", image_url);
                    jsonObject.put("membersNickName", nickname);
                    jsonObject.put("phone", phone);
                    jsonObject.put("checkCode", code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Logs the full bind payload, including phone and code, before it is sent.
                LogUtil.e("三方登陆:", jsonObject.toString());
                params.put("params", jsonObject.toString());
                return params;
            }
        };
        return sr;
    }


    /**
     * Volley delivers these callbacks on its delivery thread, which is the main thread by default,
     * so implementations may update views.
     */
    public interface GetCodeListner {
        /**
         * 登录结果回调
         */
        void getLoginCode(MemberInfo info);

        /**
         * isBind is the parsed result flag; IsBind is the raw response body.
         */
        void getIsBind(boolean isBind,String IsBind);

        void getBind(MemberInfo info);

    }

    /**
     * Replaces any earlier listener; the last one set receives all three callbacks.
     */
    public void setGetCodeListner(GetCodeListner getCodeListner) {
        this.getCodeListner = getCodeListner;
    }

}

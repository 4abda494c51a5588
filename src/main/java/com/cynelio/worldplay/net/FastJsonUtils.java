/*
 * Turns server JSON replies into model objects: ParserData reads the boolean result flag with
 * org.json, and only when it is true hands the whole text to getBean for fastjson binding;
 * otherwise it shows the server's message as a toast and returns null.
 */
package com.cynelio.worldplay.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cynelio.worldplay.utils.ToastUtils;

import org.json.JSONObject;

public class FastJsonUtils {
    private FastJsonUtils() {
    }

    /**
     * 返回object bean
     *
     * @param respones 返回值
     * @param t        泛型
     */
    public static <T> T ParserData(String respones, Class<T> t, Context context) throws Exception {
        T t1 = null;
        JSONObject jsonObject = new JSONObject(respones);
        // getBoolean throws if result is missing or not a boolean, and that exception reaches the
        // caller.
        Boolean result = jsonObject.getBoolean("result");  //判断result返回的结果的布尔值

        if (result) {  //如果result为true，
            t1 = getBean(respones, t);

        } else {       //如果result为false
            String message = jsonObject.getString("message");  //取出message的值
            ToastUtils.showShort(context.getApplicationContext(), message);
        }

        return t1;
    }

    /**
     * 根据Type 返回实体类
     *
     * @param response  响应信息
     * @param tClass    字节码
     */
    public static <T> T getBean(String response, Class<T> tClass) {
        T t = null;
        if (response != null) {
            // Binds the full reply, envelope fields included, onto tClass.
            t = JSON.parseObject(response, tClass);
        }
        return t;
    }


}

package com.cynelio.worldplay.utils;

import com.alibaba.fastjson.JSON;

public class FastJsonUtils {

    private static final String TAG = "FASTJSON";

    /**
     * 将json字符串转成java对象</br>
     *
     * @param <T>      </br>
     * @param response </br>
     * @param cls      </br>
     * @return </br>
     */
    public static <T> T getBean(String response, Class<T> cls) {
        // A null response is only logged under the FASTJSON tag and yields null; any other string
        // goes straight to fastjson.
        T t = null;
        if (response != null) {
            t = JSON.parseObject(response, cls);
        } else {
            LogUtils.e(TAG);
        }
        return t;
    }

}

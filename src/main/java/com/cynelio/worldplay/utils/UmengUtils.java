/*
 * Hands out the social-login service object registered under one fixed descriptor, so every call
 * asks the factory for the same key.
 */
package com.cynelio.worldplay.utils;

import android.content.Context;

import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * 友盟社会化组件：第三方登录（微信、新浪微博、QQ）
 */
public class UmengUtils {
    private static final String DESCRIPTOR = "com.umeng.login";

    public UMSocialService initUmeng(Context context) {
        return UMServiceFactory.getUMSocialService(DESCRIPTOR);
    }
}

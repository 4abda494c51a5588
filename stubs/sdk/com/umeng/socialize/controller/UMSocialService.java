// Stand-in for the Umeng social SDK (sign-in and share through WeChat, Weibo, QQ), written for this
// project. There is no platform here; every call answers at once on the caller's thread.
// doOauthVerify signs in as this device's account on the platform: onStart, then onComplete with a
// Bundle holding "uid" (and "openid" for WeChat/QQ). The identity is the platform name and the
// device id: "<platform>_<ANDROID_ID>", or, when the device has no ANDROID_ID, a random id made
// once per process. getPlatformInfo answers status 200 with that identity's profile, keyed as the
// platform would: Weibo "uid", "screen_name", "profile_image_url"; WeChat and QQ "openid",
// "nickname", "headimgurl". postShare answers onStart, then onComplete with 200.
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMSocialService {
    private static String installId;
    private final String descriptor;
    private final SocializeConfig config = new SocializeConfig();
    private String shareContent;
    private UMImage shareImage;

    UMSocialService(String descriptor) {
        this.descriptor = descriptor;
    }

    public SocializeConfig getConfig() {
        return config;
    }

    public void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
        listener.onStart(platform);
        String id = identity(context, platform);
        Bundle value = new Bundle();
        value.putString("uid", id);
        if (platform != SHARE_MEDIA.SINA) value.putString("openid", id);
        listener.onComplete(value, platform);
    }

    public void getPlatformInfo(Context context, SHARE_MEDIA platform, SocializeListeners.UMDataListener listener) {
        listener.onStart();
        String id = identity(context, platform);
        String nick = (platform == SHARE_MEDIA.SINA ? "微博用户" : platform == SHARE_MEDIA.QQ ? "QQ用户" : "微信用户") + id.substring(id.length() - 4);
        String head = "http://sns.example/avatar/" + id + ".png";
        Map<String, Object> info = new HashMap<>();
        if (platform == SHARE_MEDIA.SINA) {
            info.put("uid", id);
            info.put("screen_name", nick);
            info.put("profile_image_url", head);
        } else {
            info.put("openid", id);
            info.put("nickname", nick);
            info.put("headimgurl", head);
        }
        listener.onComplete(200, info);
    }

    public void setShareContent(String content) {
        this.shareContent = content;
    }

    public void setShareMedia(UMImage image) {
        this.shareImage = image;
    }

    public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
        listener.onStart();
        listener.onComplete(platform, 200, new SocializeEntity(descriptor));
    }

    private static synchronized String identity(Context context, SHARE_MEDIA platform) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (device == null || device.isEmpty()) {
            if (installId == null) installId = UUID.randomUUID().toString().replace("-", "");
            device = installId;
        }
        return platform.name().toLowerCase() + "_" + device;
    }
}

package com.cynelio.worldplay;

import com.cynelio.worldplay.huanxin.HxHelper;
import com.cynelio.worldplay.net.RequestManager;
import com.cynelio.worldplay.utils.Sputils;

/**
 * 应用入口：启动时准备本地存储、网络队列和聊天
 */
public class Application extends android.app.Application {
    private static Application instance;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Sputils.init(this);
        RequestManager.init(this);
        HxHelper.getInstance().init(this);
    }
}

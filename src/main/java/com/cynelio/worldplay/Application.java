/*
 * Holds the process-wide Application object and starts shared services in onCreate, in this order:
 * settings storage, the network request queue, then the chat helper. The other methods forward to
 * those services for the older pages. add and cancel both pass this object to RequestManager, and
 * getContactList converts chat contacts into User objects.
 */
package com.cynelio.worldplay;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.domain.User;
import com.cynelio.worldplay.huanxin.HxHelper;
import com.cynelio.worldplay.net.RequestManager;
import com.cynelio.worldplay.utils.Sputils;
import com.easemob.EMCallBack;
import com.easemob.easeui.domain.EaseUser;

import java.util.Hashtable;
import java.util.Map;

/**
 * 应用入口：启动时准备本地存储、网络队列和聊天
 */
public class Application extends android.app.Application {
    private static Application instance;

    /**
     * Returns null until onCreate has run.
     */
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

    // 旧版页面（activity 包）用的网络队列和聊天

    /**
     * 加入网络队列
     */
    public void add(StringRequest request) {
        // Passes this Application along with the request; cancel hands the same object to
        // cancelAll.
        RequestManager.addRequest(request, this);
    }

    /**
     * 取消经 add 加入、还没完成的请求
     */
    public void cancel() {
        RequestManager.cancelAll(this);
    }

    /**
     * 好友列表，按用户名（会员 id）
     */
    public Map<String, User> getContactList() {
        // A new map is built on each call, so changes to it do not reach the chat helper's contact
        // list. The username is both the key and the User's name.
        Map<String, User> users = new Hashtable<String, User>();
        for (EaseUser contact : HxHelper.getInstance().getContactList().values()) {
            User user = new User(contact.getUsername());
            user.setNick(contact.getNick());
            user.setAvatar(contact.getAvatar());
            users.put(contact.getUsername(), user);
        }
        return users;
    }

    /**
     * 退出聊天
     */
    public void logout(EMCallBack callback) {
        HxHelper.getInstance().logout(true, callback);
    }
}

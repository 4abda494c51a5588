/*
 * Device and member helpers: version name through CommonUTils, the ANDROID_ID setting, network
 * state, and a member-profile fetch. getMember sends a RequestMemberInfo, copies six fields from
 * the reply into a MsEntity, writes them to the local Db_UserInfo table through saveUserInfo, and
 * then passes the entity to the callback.
 */
package com.cynelio.worldplay.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.cynelio.worldplay.Application;
import com.cynelio.worldplay.domain.Db_UserInfo;
import com.cynelio.worldplay.domain.UserInfo;
import com.cynelio.worldplay.model.MembersInfo;
import com.cynelio.worldplay.net.RequestMemberInfo;
import com.cynelio.worldplay.utils.listener.InfoCallback;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

/**
 * 手机和会员信息（旧版页面用）
 */
public class TpInfo {
    private TpInfo() {
    }

    public static String getVersionName(Context context) {
        return CommonUTils.getVersionName(context);
    }

    /**
     * 设备标识
     */
    public static String getImei(Context context) {
        // Reads Settings.Secure.ANDROID_ID, which needs no runtime permission.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null and so false; a network that exists but is not connected
        // also gives false.
        return info != null && info.isConnected();
    }

    /**
     * 从服务器取会员资料，存进本地用户表（Db_UserInfo），再交给 callback：
     * UserInfo.DataEntity.MsEntity，服务器拒绝时为 null
     */
    public static void getMember(final Context context, final InfoCallback callback, String membersID) {
        RequestMemberInfo request = new RequestMemberInfo();
        // The listener is attached before the request is handed to Application below.
        request.setRequestListenter(new RequestMemberInfo.RequestMemberInfoListener() {
            @Override
            public void getMembersInfo(MembersInfo membersInfo) {
                // A null reply skips the database write and forwards null to the caller.
                if (membersInfo == null) {
                    callback.callback(null);
                    return;
                }
                MembersInfo.DataEntity data = membersInfo.getData();
                // MsEntity and DataEntity are inner classes, so each needs an enclosing instance;
                // the UserInfo and DataEntity built here serve only that.
                UserInfo.DataEntity.MsEntity ms = new UserInfo().new DataEntity().new MsEntity();
                ms.setMembersID(data.getMembersID());
                ms.setMembersNickName(data.getMembersNickName());
                ms.setMembersImage(data.getMembersImage());
                ms.setMembersSex(data.getMembersSex());
                ms.setMembersLocation(data.getMembersLocation());
                ms.setIdentifyState(data.getIdentifyState());
                // Saved before the callback runs; a DbException there is only printed, and the
                // callback still receives ms.
                saveUserInfo(context, ms);
                callback.callback(ms);
            }
        });
        // Integer.parseInt runs before anything is sent, so a non-numeric or null membersID throws
        // NumberFormatException here.
        Application.getInstance().add(request.getMembersInfo(Integer.parseInt(membersID), context));
    }

    private static void saveUserInfo(Context context, UserInfo.DataEntity.MsEntity ms) {
        try {
            DbUtils db = DbUtils.create(context);
            List<Db_UserInfo> users = db.findAll(Db_UserInfo.class);
            // The table is treated as holding one user: the first row is reused, or a new row is
            // made when the table is empty or findAll returns null.
            Db_UserInfo userInfo = users == null || users.isEmpty() ? new Db_UserInfo() : users.get(0);
            userInfo.setMembersID(ms.getMembersID());
            userInfo.setMembersNickName(ms.getMembersNickName());
            userInfo.setMembersImage(ms.getMembersImage());
            userInfo.setMembersSex(ms.getMembersSex());
            userInfo.setMembersLocation(ms.getMembersLocation());
            userInfo.setIdentifyState(ms.getIdentifyState());
            if (users == null || users.isEmpty()) {
                db.save(userInfo);
            } else {
                db.update(userInfo);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}

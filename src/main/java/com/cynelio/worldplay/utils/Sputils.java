/*
 * Each call fetches its SharedPreferences through the stored application context, and every write
 * uses apply, so the new value is visible in memory at once while the disk write runs in the
 * background. Instance methods reached through getInstance are the main API; the static Context
 * overloads map three legacy member keys onto the member file and send all other keys to settings.
 */
package com.cynelio.worldplay.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储（SharedPreferences）：登录会员的资料放在 member 文件里，退出登录时 clear 清空；
 * 其他设置（put/get/remove）放在 settings 文件里，退出登录后仍保留。
 * 应用启动时先调用 init(Context)。
 */
public class Sputils {
    // 设置的键
    public static final String WISH_PHOTO_GALLERY = "WISH_PHOTO_GALLERY";
    public static final String WISH_DESC = "WISH_DESC";
    public static final String Frist_WRITEWISH = "Frist_WRITEWISH";
    public static final String Frist_WRITEFOOT = "Frist_WRITEFOOT";
    public static final String SystemPayMsg = "SystemPayMsg";
    public static final String CollectionMsg = "CollectionMsg";
    public static final String SHARE_DETAILS = "SHARE_DETAILS";
    public static final String CITY = "CITY";
    // 支付：1 打赏 2 预约达人 3 一元夺宝
    public static final String PayStyle = "PayStyle";
    public static final String WechatMoney = "WechatMoney";
    public static final String SnatchOrderId = "SnatchOrderId";
    public static final String PaySnatchOrderId = "PaySnatchOrderId";
    public static final String FIRST_OPEN = "FIRST_OPEN";

    // 会员资料的键
    private static final String MEMBERS_ID = "membersID";
    private static final String NICK_NAME = "membersNickName";
    private static final String IMAGE = "membersImage";
    private static final String PHONE = "membersPhone";
    private static final String STATE = "membersState";
    private static final String IS_LOGIN = "isLogin";
    private static final String PAY_COMPLETE = "payComplete";

    /**
     * Built eagerly and has no instance fields, so every method goes through sContext.
     */
    private static final Sputils INSTANCE = new Sputils();
    private static Context sContext;

    private Sputils() {
    }

    public static void init(Context context) {
        // Keeping the application context stops the static field from holding an Activity; any
        // other call before this throws NullPointerException.
        sContext = context.getApplicationContext();
    }

    public static Sputils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences member() {
        return sContext.getSharedPreferences("member", Context.MODE_PRIVATE);
    }

    private SharedPreferences settings() {
        return sContext.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型保存 String、Integer、Boolean、Long、Float
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = settings().edit();
        // Double, Short and other types fall to the string branch, so 1.5d is stored as "1.5" and
        // a null value as "null".
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * 返回保存的值（保存时的类型），没有时返回 defaultValue
     */
    public Object get(String key, Object defaultValue) {
        // getAll returns values in their stored types, so an int comes back as Integer and a cast
        // to another type throws ClassCastException.
        Object value = settings().getAll().get(key);
        // defaultValue is used only when the key is absent, not when the stored type differs.
        return value != null ? value : defaultValue;
    }

    public void remove(String key) {
        settings().edit().remove(key).apply();
    }

    /**
     * 清空会员资料（退出登录）
     */
    public void clear() {
        // Only the member file is cleared; settings keys such as CITY or FIRST_OPEN survive
        // logout.
        member().edit().clear().apply();
    }

    /**
     * 设置登录状态
     */
    public void setUser(boolean isLogin) {
        // Only the flag changes; id, nickname and the other member fields are written by their own
        // setters.
        member().edit().putBoolean(IS_LOGIN, isLogin).apply();
    }

    public boolean isLogin() {
        return member().getBoolean(IS_LOGIN, false);
    }

    public void setUserId(int membersID) {
        member().edit().putInt(MEMBERS_ID, membersID).apply();
    }

    public int getUserId() {
        // 0 when no id has been stored.
        return member().getInt(MEMBERS_ID, 0);
    }

    public void setUserNickName(String nickName) {
        member().edit().putString(NICK_NAME, nickName).apply();
    }

    public String getUserNickName() {
        return member().getString(NICK_NAME, "");
    }

    public void setUserImage(String image) {
        member().edit().putString(IMAGE, image).apply();
    }

    public String getUserImage() {
        return member().getString(IMAGE, "");
    }

    public void setUserPhone(String phone) {
        member().edit().putString(PHONE, phone).apply();
    }

    public String getUserPhone() {
        return member().getString(PHONE, "");
    }

    /**
     * 会员状态
     */
    public void setMemberState(int state) {
        member().edit().putInt(STATE, state).apply();
    }

    public int getMemberState() {
        return member().getInt(STATE, 0);
    }

    public void setPayIsComplete(boolean complete) {
        member().edit().putBoolean(PAY_COMPLETE, complete).apply();
    }

    public boolean isPayComplete() {
        return member().getBoolean(PAY_COMPLETE, false);
    }

    // 旧版页面（activity 包）的写法：带 Context 的静态方法。会员资料在那里用旧键名
    // MembersID、NICK_NAME、HEAD，对应上面的会员 id、昵称和头像。

    public static void put(Context context, String key, Object value) {
        if ("MembersID".equals(key)) {
            // Numbers are narrowed with intValue; anything else is parsed, so a non-numeric string
            // throws NumberFormatException.
            INSTANCE.setUserId(value instanceof Number ? ((Number) value).intValue()
                    : Integer.parseInt(String.valueOf(value)));
        } else if ("NICK_NAME".equals(key)) {
            INSTANCE.setUserNickName(String.valueOf(value));
        } else if ("HEAD".equals(key)) {
            INSTANCE.setUserImage(String.valueOf(value));
        } else {
            // Every other key goes to the settings file through the instance put.
            INSTANCE.put(key, value);
        }
    }

    public static Object get(Context context, String key, Object defaultValue) {
        if ("MembersID".equals(key)) {
            // For the three member keys defaultValue is ignored: an absent id returns 0 and absent
            // text returns an empty string.
            return INSTANCE.getUserId();
        } else if ("NICK_NAME".equals(key)) {
            return INSTANCE.getUserNickName();
        } else if ("HEAD".equals(key)) {
            return INSTANCE.getUserImage();
        }
        return INSTANCE.get(key, defaultValue);
    }

    public static void remove(Context context, String key) {
        INSTANCE.remove(key);
    }

    public static void clear(Context context) {
        // Clears member data only, the same as the instance clear.
        INSTANCE.clear();
    }
}

package com.cynelio.worldplay.db;

import android.content.Context;

import com.cynelio.greendao.payMsg;
import com.cynelio.greendao.payMsgDao;

import java.util.List;

/**
 * 打赏消息缓存: the tip messages each user received, written by HxHelper when a tip command
 * arrives.
 */
public class PayMsgCacheUtil {

    private static PayMsgCacheUtil instance;
    private payMsgDao mPayMsgDao;

    private PayMsgCacheUtil() {
    }

    public static synchronized PayMsgCacheUtil getInstance(Context context) {
        if (instance == null) {
            instance = new PayMsgCacheUtil();
        }
        instance.mPayMsgDao = DbCore.getDaoSession(context).getPayMsgDao();
        return instance;
    }

    public void addCache(String memberId, String userid, String userNickName, String userImage, String attentionTime,
            String deatilId, String deatilType, String moneyNum) {
        mPayMsgDao.insert(new payMsg(null, memberId, userid, userNickName, userImage, attentionTime, deatilId,
                deatilType, moneyNum));
    }

    /**
     * Deletes every tip message of this user.
     */
    public void clearCache(int memberId) {
        mPayMsgDao.deleteInTx(mPayMsgDao.queryBuilder()
                .where(payMsgDao.Properties.MemberId.eq(String.valueOf(memberId))).list());
    }

    /**
     * The tip messages of this user, oldest first.
     */
    public List<payMsg> getCache(int memberId) {
        return mPayMsgDao.queryBuilder()
                .where(payMsgDao.Properties.MemberId.eq(String.valueOf(memberId)))
                .orderAsc(payMsgDao.Properties.Id).list();
    }
}

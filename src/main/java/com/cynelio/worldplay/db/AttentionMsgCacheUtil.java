/*
 * Stores follow messages through the AttentionMsg DAO, keyed by the member id of the user who
 * received them. getInstance returns one shared object but fetches the DAO again from DbCore on
 * each call.
 */
package com.cynelio.worldplay.db;

import android.content.Context;

import com.cynelio.greendao.AttentionMsg;
import com.cynelio.greendao.AttentionMsgDao;

import java.util.List;

/**
 * 关注消息缓存: the follow messages each user received, written by HxHelper when a follow command
 * arrives.
 */
public class AttentionMsgCacheUtil {

    private static AttentionMsgCacheUtil instance;
    private AttentionMsgDao attentionMsgDao;

    private AttentionMsgCacheUtil() {
    }

    public static synchronized AttentionMsgCacheUtil getInstance(Context context) {
        if (instance == null) {
            instance = new AttentionMsgCacheUtil();
        }
        // Refreshed on every call, so the DAO comes from whatever session DbCore returns for the
        // given context.
        instance.attentionMsgDao = DbCore.getDaoSession(context).getAttentionMsgDao();
        return instance;
    }

    public void addCache(String memberId, String userid, String userNickName, String userImage, String attentionTime,
            String deatilId, String deatilType) {
        // A null id lets the database assign one, and getCache sorts on that id.
        attentionMsgDao.insert(new AttentionMsg(null, memberId, userid, userNickName, userImage, attentionTime,
                deatilId, deatilType));
    }

    /**
     * Deletes every follow message of this user.
     */
    public void clearCache(int memberId) {
        // MEMBER_ID is stored as text, so memberId is turned into a string before comparing. The
        // matching rows are loaded first and then deleted in one transaction.
        attentionMsgDao.deleteInTx(attentionMsgDao.queryBuilder()
                .where(AttentionMsgDao.Properties.MemberId.eq(String.valueOf(memberId))).list());
    }

    /**
     * The follow messages of this user, oldest first.
     */
    public List<AttentionMsg> getCache(int memberId) {
        return attentionMsgDao.queryBuilder()
                .where(AttentionMsgDao.Properties.MemberId.eq(String.valueOf(memberId)))
                .orderAsc(AttentionMsgDao.Properties.Id).list();
    }
}

package com.cynelio.worldplay.db;

import android.content.Context;

import com.cynelio.greendao.FootCache;
import com.cynelio.greendao.FootCacheDao;

import java.util.List;

/**
 * 游记草稿缓存: the drafts of each user, one row per draft id (footId).
 */
public class FootCacheUtil {

    private static FootCacheUtil instance;
    private FootCacheDao footCacheDao;

    private FootCacheUtil() {
    }

    public static synchronized FootCacheUtil getInstance(Context context) {
        if (instance == null) {
            instance = new FootCacheUtil();
        }
        instance.footCacheDao = DbCore.getDaoSession(context).getFootCacheDao();
        return instance;
    }

    public void addCache(int userId, int footId, String title, String desc, String img) {
        footCacheDao.insert(new FootCache(null, userId, footId, title, desc, img));
    }

    /**
     * Deletes the draft with this id.
     */
    public void clearCache(int footId) {
        footCacheDao.deleteInTx(footCacheDao.queryBuilder()
                .where(FootCacheDao.Properties.FootId.eq(footId)).list());
    }

    /**
     * The drafts of this user, in the order they were saved.
     */
    public List<FootCache> getCache(int userId) {
        return footCacheDao.queryBuilder()
                .where(FootCacheDao.Properties.UserId.eq(userId))
                .orderAsc(FootCacheDao.Properties.Id).list();
    }
}

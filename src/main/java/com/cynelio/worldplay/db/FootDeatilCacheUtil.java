package com.cynelio.worldplay.db;

import android.content.Context;

import com.cynelio.greendao.FootDeatilCache;
import com.cynelio.greendao.FootDeatilCacheDao;

import java.util.List;

/**
 * 游记草稿图片缓存: the pictures of each draft, kept under the draft id (footId).
 */
public class FootDeatilCacheUtil {

    private static FootDeatilCacheUtil instance;
    private FootDeatilCacheDao footDeatilCacheDao;

    private FootDeatilCacheUtil() {
    }

    public static synchronized FootDeatilCacheUtil getInstance(Context context) {
        if (instance == null) {
            instance = new FootDeatilCacheUtil();
        }
        instance.footDeatilCacheDao = DbCore.getDaoSession(context).getFootDeatilCacheDao();
        return instance;
    }

    public void addCache(int footId, String desc, String location, String uri, String time, String serverUri) {
        footDeatilCacheDao.insert(new FootDeatilCache(null, footId, desc, location, uri, time, serverUri));
    }

    /**
     * Deletes every picture of the draft.
     */
    public void clearCache(int footId) {
        footDeatilCacheDao.deleteInTx(footDeatilCacheDao.queryBuilder()
                .where(FootDeatilCacheDao.Properties.FootId.eq(footId)).list());
    }

    /**
     * The pictures of the draft, in the order they were saved.
     */
    public List<FootDeatilCache> getCache(int footId) {
        return footDeatilCacheDao.queryBuilder()
                .where(FootDeatilCacheDao.Properties.FootId.eq(footId))
                .orderAsc(FootDeatilCacheDao.Properties.Id).list();
    }
}

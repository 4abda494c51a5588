/*
 * Builds one database session over five entity tables. The constructor takes a shared map of
 * per-DAO configs, clones each entry and sets up its identity scope with the requested type. It
 * then builds each DAO on its own clone with this session as owner, and registers it under its
 * entity class. The configs must be ready before the DAOs that take them are built. The config
 * fields stay to let clear() reach the identity caches later.
 */
package com.cynelio.greendao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    /**
     * Each config field is this session's private clone, holding the identity scope its DAO uses
     * and clear() empties.
     */
    private final DaoConfig footCacheDaoConfig;
    private final DaoConfig footDeatilCacheDaoConfig;
    private final DaoConfig memberInfoDaoConfig;
    private final DaoConfig attentionMsgDaoConfig;
    private final DaoConfig payMsgDaoConfig;

    private final FootCacheDao footCacheDao;
    private final FootDeatilCacheDao footDeatilCacheDao;
    private final MemberInfoDao memberInfoDao;
    private final AttentionMsgDao attentionMsgDao;
    private final payMsgDao payMsgDao;

    /**
     * Every one of the five DAO classes must be a key in daoConfigMap: a missing key makes get
     * return null, and the clone call then throws NullPointerException before any DAO exists.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The scope is set up on the clone rather than on the map's entry, so one map can seed
        // several sessions, each with its own scope of the given type.
        footCacheDaoConfig = daoConfigMap.get(FootCacheDao.class).clone();
        footCacheDaoConfig.initIdentityScope(type);

        footDeatilCacheDaoConfig = daoConfigMap.get(FootDeatilCacheDao.class).clone();
        footDeatilCacheDaoConfig.initIdentityScope(type);

        memberInfoDaoConfig = daoConfigMap.get(MemberInfoDao.class).clone();
        memberInfoDaoConfig.initIdentityScope(type);

        attentionMsgDaoConfig = daoConfigMap.get(AttentionMsgDao.class).clone();
        attentionMsgDaoConfig.initIdentityScope(type);

        payMsgDaoConfig = daoConfigMap.get(payMsgDao.class).clone();
        payMsgDaoConfig.initIdentityScope(type);

        footCacheDao = new FootCacheDao(footCacheDaoConfig, this);
        footDeatilCacheDao = new FootDeatilCacheDao(footDeatilCacheDaoConfig, this);
        memberInfoDao = new MemberInfoDao(memberInfoDaoConfig, this);
        attentionMsgDao = new AttentionMsgDao(attentionMsgDaoConfig, this);
        this.payMsgDao = new payMsgDao(payMsgDaoConfig, this);

        // Registering under the entity class lets the session's generic entity calls find the
        // matching DAO, so payMsg objects route to payMsgDao.
        registerDao(FootCache.class, footCacheDao);
        registerDao(FootDeatilCache.class, footDeatilCacheDao);
        registerDao(MemberInfo.class, memberInfoDao);
        registerDao(AttentionMsg.class, attentionMsgDao);
        registerDao(payMsg.class, this.payMsgDao);
    }
    
    /**
     * Drops cached entities from all five identity scopes without touching rows in the database,
     * so later loads read fresh objects.
     */
    public void clear() {
        footCacheDaoConfig.getIdentityScope().clear();
        footDeatilCacheDaoConfig.getIdentityScope().clear();
        memberInfoDaoConfig.getIdentityScope().clear();
        attentionMsgDaoConfig.getIdentityScope().clear();
        payMsgDaoConfig.getIdentityScope().clear();
    }

    /**
     * Each getter returns the single DAO instance built in the constructor; no new DAO is made per
     * call.
     */
    public FootCacheDao getFootCacheDao() {
        return footCacheDao;
    }

    public FootDeatilCacheDao getFootDeatilCacheDao() {
        return footDeatilCacheDao;
    }

    public MemberInfoDao getMemberInfoDao() {
        return memberInfoDao;
    }

    public AttentionMsgDao getAttentionMsgDao() {
        return attentionMsgDao;
    }

    public payMsgDao getPayMsgDao() {
        return payMsgDao;
    }

}

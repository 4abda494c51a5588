package com.cynelio.worldplay.db;

import android.content.Context;

import com.cynelio.greendao.MemberInfo;
import com.cynelio.greendao.MemberInfoDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录用户资料缓存: one MemberInfo row per member, keyed by the member id.
 */
public class MemberInfoCacheUtil {

    private static MemberInfoCacheUtil instance;
    private MemberInfoDao memberInfoDao;

    private MemberInfoCacheUtil() {
    }

    public static synchronized MemberInfoCacheUtil getInstance(Context context) {
        if (instance == null) {
            instance = new MemberInfoCacheUtil();
        }
        instance.memberInfoDao = DbCore.getDaoSession(context).getMemberInfoDao();
        return instance;
    }

    /**
     * Saves the member under the id given as text, e.g. "1024"; a row with the same id is replaced.
     */
    public void addCache(String memberId, String nickName, String image, String location, String sex,
            String phone, String identifyState, int membersState) {
        MemberInfo memberInfo = new MemberInfo(Long.valueOf(memberId), nickName, image, location, sex, phone,
                identifyState, membersState);
        memberInfoDao.insertOrReplace(memberInfo);
    }

    public void clearCache(int memberId) {
        memberInfoDao.deleteByKey((long) memberId);
    }

    /**
     * The rows of this member, as an ArrayList: empty or one row.
     */
    public List<MemberInfo> getCache(int memberId) {
        return new ArrayList<MemberInfo>(memberInfoDao.queryBuilder()
                .where(MemberInfoDao.Properties.Id.eq(memberId)).list());
    }
}

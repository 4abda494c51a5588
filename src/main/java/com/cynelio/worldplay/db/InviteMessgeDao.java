package com.cynelio.worldplay.db;

import android.content.Context;

/**
 * The legacy name of the friend-request store: the same store as huanxin.db.InviteMessgeDao.
 */
public class InviteMessgeDao extends com.cynelio.worldplay.huanxin.db.InviteMessgeDao {

    public InviteMessgeDao(Context context) {
        super(context);
    }
}

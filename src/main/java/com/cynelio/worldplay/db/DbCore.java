package com.cynelio.worldplay.db;

import android.content.Context;

import com.cynelio.greendao.DaoMaster;
import com.cynelio.greendao.DaoSession;

/**
 * The one greenDAO session of the app, on the database "worldplay.db". All the cache utils share
 * it. It is opened again when asked for from another application (a new app process).
 */
class DbCore {

    private static final String DB_NAME = "worldplay.db";

    private static Context sAppContext;
    private static DaoSession sDaoSession;

    static synchronized DaoSession getDaoSession(Context context) {
        Context appContext = context.getApplicationContext();
        if (sDaoSession == null || sAppContext != appContext) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(appContext, DB_NAME, null);
            sDaoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
            sAppContext = appContext;
        }
        return sDaoSession;
    }
}

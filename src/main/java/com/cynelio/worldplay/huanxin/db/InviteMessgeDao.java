/*
 * Keeps the friend requests in a small SQLite table, one database file per chat user name. Each
 * public call builds a new DbOpenHelper, runs one statement and closes the helper in finally, so
 * no connection outlives a call. Because the methods are synchronized, calls on the same dao
 * object run one at a time. openHelper reads HxHelper's current user name on every call, so the
 * file that is used follows whoever is logged in at that moment; with no name set, it is
 * "null_invite.db".
 */
package com.cynelio.worldplay.huanxin.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cynelio.worldplay.domain.InviteMessage;
import com.cynelio.worldplay.huanxin.HxHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友请求记录: the friend requests of the chat user, in the database "<user>_invite.db". The
 * database is opened on each call, so the dao may be made before a context is set: with a null
 * context it uses the one HxHelper was initialised with.
 */
public class InviteMessgeDao {
    static final String TABLE_NAME = "new_friends_msgs";

    private final Context context;

    public InviteMessgeDao(Context context) {
        this.context = context;
    }

    /**
     * Appends one row. The autoincrement id gives getMessagesList its newest-first order. The
     * message must have a status, since name() is called on it.
     */
    public synchronized void saveMessage(InviteMessage message) {
        DbOpenHelper helper = openHelper();
        try {
            helper.getWritableDatabase().execSQL("INSERT INTO " + TABLE_NAME
                            + " (username, reason, status, time, headimg, nickname) VALUES (?, ?, ?, ?, ?, ?)",
                    new Object[]{message.getFrom(), message.getReason(), message.getStatus().name(),
                            message.getTime(), message.getHeadImg(), message.getNickName()});
        } finally {
            helper.close();
        }
    }

    /**
     * All requests, newest first.
     */
    public synchronized List<InviteMessage> getMessagesList() {
        List<InviteMessage> msgs = new ArrayList<InviteMessage>();
        DbOpenHelper helper = openHelper();
        try {
            // The loop below reads columns by position, so this SELECT list and the indexes 0 to 5
            // must stay in step.
            Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT username, reason, status, time, headimg, nickname FROM "
                    + TABLE_NAME + " ORDER BY id DESC", null);
            while (cursor.moveToNext()) {
                InviteMessage msg = new InviteMessage();
                msg.setFrom(cursor.getString(0));
                msg.setReason(cursor.getString(1));
                // A stored status with no matching constant makes valueOf throw
                // IllegalArgumentException.
                msg.setStatus(InviteMessage.InviteMesageStatus.valueOf(cursor.getString(2)));
                msg.setTime(cursor.getLong(3));
                msg.setHeadImg(cursor.getString(4));
                msg.setNickName(cursor.getString(5));
                msgs.add(msg);
            }
            cursor.close();
        } finally {
            helper.close();
        }
        return msgs;
    }

    private DbOpenHelper openHelper() {
        Context ctx = context != null ? context : HxHelper.getInstance().getAppContext();
        // For example, the user name "1024" opens "1024_invite.db".
        return new DbOpenHelper(ctx, HxHelper.getInstance().getCurrentUserName() + "_invite.db");
    }

    private static class DbOpenHelper extends SQLiteOpenHelper {

        DbOpenHelper(Context context, String name) {
            // Version 1 with no cursor factory; onCreate runs only when the file does not exist
            // yet.
            super(context, name, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_NAME + " (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, "
                    + "reason TEXT, status TEXT, time INTEGER, headimg TEXT, nickname TEXT)");
        }

        /**
         * With the version fixed at 1, there is nothing to migrate.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}

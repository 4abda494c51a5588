/*
 * Maps AttentionMsg objects to rows of ATTENTION_MSG through greenDAO's AbstractDao. bindValues
 * writes an entity into a prepared statement by 1-based parameter position. readKey and the two
 * readEntity methods read columns starting at a cursor offset. updateKeyAfterInsert stores the row
 * id SQLite assigns, and getKey hands that id back as the entity's key. Properties, createTable,
 * bindValues and readEntity must all keep the same column order, or values land in the wrong
 * fields.
 */
package com.cynelio.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "ATTENTION_MSG": maps AttentionMsg rows, keyed by the Long id column "_id".
 */
public class AttentionMsgDao extends AbstractDao<AttentionMsg, Long> {

    /**
     * createTable and dropTable spell this name out themselves rather than using the constant, so
     * a rename must change all three places.
     */
    public static final String TABLENAME = "ATTENTION_MSG";

    /**
     * Properties of entity AttentionMsg.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's ordinal, the same number readEntity adds to the
         * cursor offset. The true flag marks _id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MemberId = new Property(1, String.class, "memberId", false, "MEMBER_ID");
        public final static Property Userid = new Property(2, String.class, "userid", false, "USERID");
        public final static Property UserNickName = new Property(3, String.class, "userNickName", false, "USER_NICK_NAME");
        public final static Property UserImage = new Property(4, String.class, "userImage", false, "USER_IMAGE");
        public final static Property AttentionTime = new Property(5, String.class, "attentionTime", false, "ATTENTION_TIME");
        public final static Property DeatilId = new Property(6, String.class, "deatilId", false, "DEATIL_ID");
        public final static Property DeatilType = new Property(7, String.class, "deatilType", false, "DEATIL_TYPE");
    }

    public AttentionMsgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, which does nothing
        // when the table is already there instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An INTEGER PRIMARY KEY column is SQLite's row id, so an insert with no id bound gets a
        // fresh key.
        db.execSQL("CREATE TABLE " + constraint + "\"ATTENTION_MSG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MEMBER_ID\" TEXT ," + // 1: memberId
                "\"USERID\" TEXT ," + // 2: userid
                "\"USER_NICK_NAME\" TEXT ," + // 3: userNickName
                "\"USER_IMAGE\" TEXT ," + // 4: userImage
                "\"ATTENTION_TIME\" TEXT ," + // 5: attentionTime
                "\"DEATIL_ID\" TEXT ," + // 6: deatilId
                "\"DEATIL_TYPE\" TEXT );"); // 7: deatilType
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // IF EXISTS keeps the drop from failing when the table was never created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ATTENTION_MSG\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AttentionMsg entity) {
        // The statement is reused between entities, and a null field skips its bind. Without this
        // clear, that column would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Statement parameters are 1-based, so column ordinal n binds at n+1. For example,
            // memberId (ordinal 1) binds at 2.
            stmt.bindLong(1, id);
        }

        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(2, memberId);
        }

        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(3, userid);
        }

        String userNickName = entity.getUserNickName();
        if (userNickName != null) {
            stmt.bindString(4, userNickName);
        }

        String userImage = entity.getUserImage();
        if (userImage != null) {
            stmt.bindString(5, userImage);
        }

        String attentionTime = entity.getAttentionTime();
        if (attentionTime != null) {
            stmt.bindString(6, attentionTime);
        }

        String deatilId = entity.getDeatilId();
        if (deatilId != null) {
            stmt.bindString(7, deatilId);
        }

        String deatilType = entity.getDeatilType();
        if (deatilType != null) {
            // deatilType is ordinal 7 and so binds at 8. When it is null, the column stays NULL
            // because of the clearBindings call above.
            stmt.bindString(8, deatilType);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of the segment that starts at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected AttentionMsg readEntity(Cursor cursor, int offset) {
        // Each field is read at offset plus its ordinal; with offset 3, memberId comes from cursor
        // column 4. A NULL column becomes a null field rather than a number or string.
        AttentionMsg entity = new AttentionMsg( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // memberId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userid
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userNickName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userImage
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // attentionTime
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // deatilId
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // deatilType
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, AttentionMsg entity, int offset) {
        // Refills an existing object in place, using the same column positions as the
        // constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMemberId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserNickName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAttentionTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeatilId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeatilType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected Long updateKeyAfterInsert(AttentionMsg entity, long rowId) {
        // Receives the row id from the insert, so the caller's object carries its new key without
        // the row being read again.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(AttentionMsg entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true marks stored AttentionMsg rows as changeable after insert.
        return true;
    }
}

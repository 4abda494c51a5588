/*
 * Maps FootDeatilCache objects to rows of FOOT_DEATIL_CACHE through AbstractDao, using seven
 * columns in the order id, footId, desc, location, uri, time, serverUri. bindValues writes an
 * entity into a prepared statement by 1-based position. readKey and both readEntity methods read
 * from a cursor starting at an offset. updateKeyAfterInsert copies the assigned row id back into
 * the entity. footId is the only column that is bound and read without a null check.
 */
package com.cynelio.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "FOOT_DEATIL_CACHE": maps FootDeatilCache rows, keyed by the Long id column "_id".
 */
public class FootDeatilCacheDao extends AbstractDao<FootDeatilCache, Long> {

    public static final String TABLENAME = "FOOT_DEATIL_CACHE";

    /**
     * Properties of entity FootDeatilCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The primitive int property matches the INTEGER NOT NULL column, so a stored picture row
         * has a footId value.
         */
        public final static Property FootId = new Property(1, int.class, "footId", false, "FOOT_ID");
        public final static Property Desc = new Property(2, String.class, "desc", false, "DESC");
        public final static Property Location = new Property(3, String.class, "location", false, "LOCATION");
        public final static Property Uri = new Property(4, String.class, "uri", false, "URI");
        public final static Property Time = new Property(5, String.class, "time", false, "TIME");
        public final static Property ServerUri = new Property(6, String.class, "serverUri", false, "SERVER_URI");
    }

    public FootDeatilCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The quotes around column names matter: DESC is an SQL keyword, and unquoted it would
        // make this statement fail.
        db.execSQL("CREATE TABLE " + constraint + "\"FOOT_DEATIL_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FOOT_ID\" INTEGER NOT NULL ," + // 1: footId
                "\"DESC\" TEXT ," + // 2: desc
                "\"LOCATION\" TEXT ," + // 3: location
                "\"URI\" TEXT ," + // 4: uri
                "\"TIME\" TEXT ," + // 5: time
                "\"SERVER_URI\" TEXT );"); // 6: serverUri
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOOT_DEATIL_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, FootDeatilCache entity) {
        // Clearing the reused statement first makes each skipped null String store NULL rather
        // than the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // footId is primitive, so it is bound every time, which meets the NOT NULL constraint.
        stmt.bindLong(2, entity.getFootId());

        String desc = entity.getDesc();
        if (desc != null) {
            // Parameter index is ordinal plus one: desc is ordinal 2 and binds at 3.
            stmt.bindString(3, desc);
        }

        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(4, location);
        }

        String uri = entity.getUri();
        if (uri != null) {
            stmt.bindString(5, uri);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(6, time);
        }

        String serverUri = entity.getServerUri();
        if (serverUri != null) {
            // serverUri is the last column, ordinal 6, bound at 7.
            stmt.bindString(7, serverUri);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of the segment that starts at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected FootDeatilCache readEntity(Cursor cursor, int offset) {
        // Reads each value at offset plus its ordinal; with offset 0, serverUri comes from column
        // 6. NULL Strings become null fields.
        FootDeatilCache entity = new FootDeatilCache( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // footId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // desc
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // location
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // uri
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // time
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // serverUri
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, FootDeatilCache entity, int offset) {
        // Refills an existing object in place, using the same positions as the constructor-based
        // readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFootId(cursor.getInt(offset + 1));
        entity.setDesc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLocation(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUri(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setServerUri(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected Long updateKeyAfterInsert(FootDeatilCache entity, long rowId) {
        // Copies SQLite's new row id into the entity, so the caller's object holds its key once
        // the insert returns.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(FootDeatilCache entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true marks stored FootDeatilCache rows as changeable after insert.
        return true;
    }
}

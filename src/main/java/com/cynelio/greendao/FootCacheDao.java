/*
 * Maps FootCache objects to rows of FOOT_CACHE through AbstractDao, with the columns in the order
 * id, userId, footId, title, desc, img. bindValues writes an entity into a prepared statement.
 * readKey and both readEntity methods read it back from a cursor starting at a given column
 * offset. updateKeyAfterInsert stores the row id SQLite assigns. userId and footId are bound
 * unconditionally, while id and the String columns may be NULL.
 */
package com.cynelio.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "FOOT_CACHE": maps FootCache rows, keyed by the Long id column "_id".
 */
public class FootCacheDao extends AbstractDao<FootCache, Long> {

    public static final String TABLENAME = "FOOT_CACHE";

    /**
     * Properties of entity FootCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The property is a primitive int, which matches the INTEGER NOT NULL column created
         * below.
         */
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property FootId = new Property(2, int.class, "footId", false, "FOOT_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Desc = new Property(4, String.class, "desc", false, "DESC");
        public final static Property Img = new Property(5, String.class, "img", false, "IMG");
    }

    public FootCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // DESC is an SQL keyword, so quoting every column name is what keeps this statement valid.
        // Removing the quotes would break table creation.
        db.execSQL("CREATE TABLE " + constraint + "\"FOOT_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"FOOT_ID\" INTEGER NOT NULL ," + // 2: footId
                "\"TITLE\" TEXT ," + // 3: title
                "\"DESC\" TEXT ," + // 4: desc
                "\"IMG\" TEXT );"); // 5: img
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOOT_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, FootCache entity) {
        // The statement is reused, and null Strings skip their bind. Clearing first makes a null
        // field store NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // userId and footId are primitives and can never be null, so they are bound every time.
        // This satisfies the NOT NULL columns.
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getFootId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(5, desc);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(6, img);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the segment that starts at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected FootCache readEntity(Cursor cursor, int offset) {
        // Reads at offset plus each ordinal. The int columns are read without a null check, which
        // relies on their NOT NULL constraint.
        FootCache entity = new FootCache( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // userId
                cursor.getInt(offset + 2), // footId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // desc
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // img
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, FootCache entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Refills an existing object in place, using the same positions as the constructor-based
        // readEntity.
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setFootId(cursor.getInt(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDesc(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImg(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected Long updateKeyAfterInsert(FootCache entity, long rowId) {
        // Stores the row id from the insert in the entity, so it can later be found by key without
        // being read again.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(FootCache entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true marks stored FootCache rows as changeable after insert.
        return true;
    }
}

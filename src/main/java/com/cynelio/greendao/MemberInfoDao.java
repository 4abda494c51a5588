/*
 * Maps MemberInfo objects to rows of MEMBER_INFO through AbstractDao. bindValues fills a prepared
 * statement from an entity. readKey and both readEntity methods read a row from a cursor at a
 * given offset. updateKeyAfterInsert stores the assigned row id back into the entity. id and the
 * six String columns may be NULL, while membersState, the last column, is bound and read without a
 * null check. Properties, createTable, bindValues and readEntity must keep the same column order.
 */
package com.cynelio.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "MEMBER_INFO": maps MemberInfo rows, keyed by the Long id column "_id".
 */
public class MemberInfoDao extends AbstractDao<MemberInfo, Long> {

    public static final String TABLENAME = "MEMBER_INFO";

    /**
     * Properties of entity MemberInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal given first is the column position that readEntity adds to the cursor
         * offset; true marks _id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MembersNickName = new Property(1, String.class, "membersNickName", false, "MEMBERS_NICK_NAME");
        public final static Property MembersImage = new Property(2, String.class, "membersImage", false, "MEMBERS_IMAGE");
        public final static Property MembersLocation = new Property(3, String.class, "membersLocation", false, "MEMBERS_LOCATION");
        public final static Property MembersSex = new Property(4, String.class, "membersSex", false, "MEMBERS_SEX");
        public final static Property MembersPhone = new Property(5, String.class, "membersPhone", false, "MEMBERS_PHONE");
        public final static Property IdentifyState = new Property(6, String.class, "identifyState", false, "IDENTIFY_STATE");
        /**
         * Ordinal 7 is the last column; its int type matches the INTEGER NOT NULL column.
         */
        public final static Property MembersState = new Property(7, int.class, "membersState", false, "MEMBERS_STATE");
    }

    public MemberInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the table is created only when absent, so a repeat call does not
        // fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MEMBER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MEMBERS_NICK_NAME\" TEXT ," + // 1: membersNickName
                "\"MEMBERS_IMAGE\" TEXT ," + // 2: membersImage
                "\"MEMBERS_LOCATION\" TEXT ," + // 3: membersLocation
                "\"MEMBERS_SEX\" TEXT ," + // 4: membersSex
                "\"MEMBERS_PHONE\" TEXT ," + // 5: membersPhone
                "\"IDENTIFY_STATE\" TEXT ," + // 6: identifyState
                "\"MEMBERS_STATE\" INTEGER NOT NULL );"); // 7: membersState
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEMBER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MemberInfo entity) {
        // The statement is reused, and null Strings skip their bind. Without this clear, a null
        // field would keep the previous member's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Parameters are 1-based: id (ordinal 0) binds at 1, and membersNickName (ordinal 1)
            // at 2.
            stmt.bindLong(1, id);
        }

        String membersNickName = entity.getMembersNickName();
        if (membersNickName != null) {
            stmt.bindString(2, membersNickName);
        }

        String membersImage = entity.getMembersImage();
        if (membersImage != null) {
            stmt.bindString(3, membersImage);
        }

        String membersLocation = entity.getMembersLocation();
        if (membersLocation != null) {
            stmt.bindString(4, membersLocation);
        }

        String membersSex = entity.getMembersSex();
        if (membersSex != null) {
            stmt.bindString(5, membersSex);
        }

        String membersPhone = entity.getMembersPhone();
        if (membersPhone != null) {
            stmt.bindString(6, membersPhone);
        }

        String identifyState = entity.getIdentifyState();
        if (identifyState != null) {
            stmt.bindString(7, identifyState);
        }
        // membersState is a primitive and is bound every time at 8 (ordinal 7), so the NOT NULL
        // column always receives a value.
        stmt.bindLong(8, entity.getMembersState());
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the segment starting at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected MemberInfo readEntity(Cursor cursor, int offset) {
        // Each value comes from offset plus its ordinal; with offset 0, identifyState is read from
        // column 6. membersState is read without a null check, which relies on its NOT NULL
        // constraint.
        MemberInfo entity = new MemberInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // membersNickName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // membersImage
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // membersLocation
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // membersSex
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // membersPhone
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // identifyState
                cursor.getInt(offset + 7) // membersState
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, MemberInfo entity, int offset) {
        // Refills an existing object in place from the same column positions as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMembersNickName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMembersImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMembersLocation(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMembersSex(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMembersPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIdentifyState(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // getInt is used with no isNull test because the column cannot hold NULL.
        entity.setMembersState(cursor.getInt(offset + 7));
    }

    @Override
    protected Long updateKeyAfterInsert(MemberInfo entity, long rowId) {
        // Stores the row id that SQLite returned. When the caller set a member id, this is that
        // same value, because _id is the row id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(MemberInfo entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true marks stored MemberInfo rows as changeable after insert.
        return true;
    }
}

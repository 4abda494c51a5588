// Stand-in for xUtils' database helper, written for this project, over android.database.sqlite.
// A bean class maps to a table named after the class (dots as '_'), one column per instance field
// (numbers, booleans, strings, byte arrays); an int or long field named "id" is the primary key,
// given by the database when it is 0 on save. The table is created on first use. The database file
// is "xUtils.db" in the app's database folder; one instance is kept per database file.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {
    private static final String DB_NAME = "xUtils.db";
    private static final Map<String, DbUtils> INSTANCES = new HashMap<>();
    private final SQLiteDatabase db;

    private DbUtils(SQLiteDatabase db) {
        this.db = db;
    }

    public static DbUtils create(Context context) {
        File file = context.getDatabasePath(DB_NAME);
        synchronized (INSTANCES) {
            DbUtils dbUtils = INSTANCES.get(file.getAbsolutePath());
            if (dbUtils == null || !dbUtils.db.isOpen() || !file.exists()) {
                dbUtils = new DbUtils(context.getApplicationContext().openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null));
                INSTANCES.put(file.getAbsolutePath(), dbUtils);
            }
            return dbUtils;
        }
    }

    public void save(Object entity) throws DbException {
        try {
            createTable(entity.getClass());
            ContentValues values = values(entity, null);
            Field id = idField(entity.getClass());
            if (id != null && ((Number) id.get(entity)).longValue() == 0) values.remove("id");
            long rowId = db.insertOrThrow(table(entity.getClass()), null, values);
            // Writing the new row id back into the entity is what xUtils does in saveBindingId;
            // its save only inserts the row and leaves the entity's id at 0.
            if (id != null && ((Number) id.get(entity)).longValue() == 0) {
                if (id.getType() == int.class || id.getType() == Integer.class) id.set(entity, (int) rowId);
                else id.set(entity, rowId);
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        try {
            // Creating the table first means a class never saved gives an empty list, whereas
            // xUtils returns null from findAll when the table does not exist yet.
            createTable(entityType);
            List<T> result = new ArrayList<>();
            Constructor<T> constructor = entityType.getDeclaredConstructor();
            constructor.setAccessible(true);
            try (Cursor cursor = db.query(table(entityType), null, null, null, null, null, null)) {
                while (cursor.moveToNext()) {
                    T entity = constructor.newInstance();
                    for (Field field : fields(entityType)) {
                        int index = cursor.getColumnIndex(field.getName());
                        if (index >= 0) field.set(entity, read(cursor, index, field.getType()));
                    }
                    result.add(entity);
                }
            }
            return result;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /** Updates the entity's row (by id): the named columns, or all of them when none is named. */
    public void update(Object entity, String... updateColumnNames) throws DbException {
        try {
            Field id = idField(entity.getClass());
            if (id == null) throw new DbException("no id field in " + entity.getClass().getName());
            createTable(entity.getClass());
            ContentValues values = values(entity, updateColumnNames.length == 0 ? null : Arrays.asList(updateColumnNames));
            values.remove("id");
            db.update(table(entity.getClass()), values, "id=?", new String[] {String.valueOf(id.get(entity))});
        } catch (DbException e) {
            throw e;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public void deleteAll(Class<?> entityType) throws DbException {
        try {
            createTable(entityType);
            db.delete(table(entityType), null, null);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    private void createTable(Class<?> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table(type)).append("\" (");
        boolean first = true;
        for (Field field : fields(type)) {
            if (!first) sql.append(", ");
            first = false;
            sql.append('"').append(field.getName()).append("\" ").append(sqlType(field.getType()));
            if (field.getName().equals("id") && isInteger(field.getType())) sql.append(" PRIMARY KEY AUTOINCREMENT");
        }
        db.execSQL(sql.append(")").toString());
    }

    private static String table(Class<?> type) {
        return type.getName().replace('.', '_').replace('$', '_');
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int m = field.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || field.isSynthetic() || sqlType(field.getType()) == null) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Field idField(Class<?> type) {
        for (Field field : fields(type)) {
            // Only a field named exactly id is taken as the key here; xUtils also accepts a field
            // named _id or one marked with its @Id annotation.
            if (field.getName().equals("id") && isInteger(field.getType())) return field;
        }
        return null;
    }

    private static boolean isInteger(Class<?> t) {
        return t == int.class || t == Integer.class || t == long.class || t == Long.class;
    }

    private static String sqlType(Class<?> t) {
        if (isInteger(t) || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == String.class) return "TEXT";
        if (t == byte[].class) return "BLOB";
        // Fields of any other type, such as java.util.Date or char, are silently left out of the
        // table and never saved or read; xUtils stores them through its column converters.
        return null;
    }

    private static ContentValues values(Object entity, List<String> only) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : fields(entity.getClass())) {
            String name = field.getName();
            if (only != null && !only.contains(name)) continue;
            Object v = field.get(entity);
            if (v == null) values.putNull(name);
            else if (v instanceof Boolean) values.put(name, (Boolean) v ? 1 : 0);
            else if (v instanceof Float || v instanceof Double) values.put(name, ((Number) v).doubleValue());
            else if (v instanceof Number) values.put(name, ((Number) v).longValue());
            else if (v instanceof byte[]) values.put(name, (byte[]) v);
            else values.put(name, v.toString());
        }
        return values;
    }

    private static Object read(Cursor cursor, int index, Class<?> t) {
        boolean isNull = cursor.isNull(index);
        if (t == int.class) return isNull ? 0 : cursor.getInt(index);
        if (t == long.class) return isNull ? 0L : cursor.getLong(index);
        if (t == short.class) return isNull ? (short) 0 : cursor.getShort(index);
        if (t == byte.class) return isNull ? (byte) 0 : (byte) cursor.getInt(index);
        if (t == boolean.class) return !isNull && cursor.getInt(index) != 0;
        if (t == float.class) return isNull ? 0f : cursor.getFloat(index);
        if (t == double.class) return isNull ? 0d : cursor.getDouble(index);
        if (isNull) return null;
        if (t == Integer.class) return cursor.getInt(index);
        if (t == Long.class) return cursor.getLong(index);
        if (t == Short.class) return cursor.getShort(index);
        if (t == Byte.class) return (byte) cursor.getInt(index);
        if (t == Boolean.class) return cursor.getInt(index) != 0;
        if (t == Float.class) return cursor.getFloat(index);
        if (t == Double.class) return cursor.getDouble(index);
        if (t == byte[].class) return cursor.getBlob(index);
        return cursor.getString(index);
    }
}

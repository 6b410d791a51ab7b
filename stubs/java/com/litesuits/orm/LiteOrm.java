/*
 * Stand-in for LiteOrm (com.litesuits.orm), which no registry serves: the calls DopamineDao makes, storing in SQLite.
 */
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One table per entity class (named after the class), one column per non-static, non-transient
 * field (named by @Column, else by the field). The @PrimaryKey field is an auto-increment
 * INTEGER key, written back into the object on save. Values always go in as bound arguments.
 */
public class LiteOrm {

    private final SQLiteOpenHelper helper;
    private final Set<Class<?>> createdTables = new HashSet<>();

    private LiteOrm(Context context, String dbName) {
        helper = new SQLiteOpenHelper(context, dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static LiteOrm newSingleInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName);
    }

    /**
     * Inserts the entity, or replaces its row when its key is already set; returns the row id.
     */
    public synchronized long save(Object entity) {
        Class<?> type = entity.getClass();
        SQLiteDatabase db = table(type);
        Field key = keyField(type);
        ContentValues values = values(entity, key);
        try {
            long id = key == null ? 0 : ((Number) key.get(entity)).longValue();
            if (key != null && id > 0) {
                values.put(columnName(key), id);
                return db.replace(tableName(type), null, values);
            }
            long rowId = db.insert(tableName(type), null, values);
            if (key != null && rowId > 0) {
                setNumber(key, entity, rowId);
            }
            return rowId;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes the entity's fields into the row with its key; returns the number of rows changed.
     */
    public synchronized int update(Object entity) {
        Class<?> type = entity.getClass();
        SQLiteDatabase db = table(type);
        Field key = keyField(type);
        if (key == null) {
            return 0;
        }
        try {
            return db.update(tableName(type), values(entity, key), columnName(key) + "=?",
                    new String[]{String.valueOf(key.get(entity))});
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Every stored row of the class, in insertion order.
     */
    public synchronized <T> ArrayList<T> query(Class<T> type) {
        SQLiteDatabase db = table(type);
        ArrayList<T> list = new ArrayList<>();
        Field key = keyField(type);
        Cursor cursor = db.query(tableName(type), null, null, null, null, null,
                key == null ? null : columnName(key) + " ASC");
        try {
            while (cursor.moveToNext()) {
                T item = newInstance(type);
                for (Field field : fields(type)) {
                    int index = cursor.getColumnIndex(columnName(field));
                    if (index >= 0 && !cursor.isNull(index)) {
                        read(cursor, index, field, item);
                    }
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * A new object of the class: through its no-argument constructor, else through its first
     * constructor given null or 0 for each argument (the row's values are set afterwards), as
     * LiteOrm does.
     */
    private static <T> T newInstance(Class<T> type) throws ReflectiveOperationException {
        Constructor<?>[] constructors = type.getDeclaredConstructors();
        Constructor<?> constructor = constructors[0];
        for (Constructor<?> c : constructors) {
            if (c.getParameterTypes().length == 0) {
                constructor = c;
            }
        }
        Class<?>[] params = constructor.getParameterTypes();
        Object[] args = new Object[params.length];
        for (int i = 0; i < params.length; i++) {
            if (params[i].isPrimitive()) {
                args[i] = Array.get(Array.newInstance(params[i], 1), 0);
            }
        }
        constructor.setAccessible(true);
        return type.cast(constructor.newInstance(args));
    }

    /**
     * Deletes the entity's row (found by its key); returns the number of rows deleted.
     */
    public synchronized int delete(Object entity) {
        Class<?> type = entity.getClass();
        SQLiteDatabase db = table(type);
        Field key = keyField(type);
        if (key == null) {
            return 0;
        }
        try {
            return db.delete(tableName(type), columnName(key) + "=?",
                    new String[]{String.valueOf(key.get(entity))});
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void close() {
        helper.close();
        createdTables.clear();
    }

    private SQLiteDatabase table(Class<?> type) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (!createdTables.contains(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                    .append(tableName(type)).append(" (");
            boolean first = true;
            for (Field field : fields(type)) {
                if (!first) {
                    sql.append(", ");
                }
                first = false;
                sql.append(columnName(field)).append(' ').append(sqlType(field.getType()));
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    sql.append(" PRIMARY KEY AUTOINCREMENT");
                }
            }
            db.execSQL(sql.append(')').toString());
            createdTables.add(type);
        }
        return db;
    }

    private static String tableName(Class<?> type) {
        return type.getName().replace('.', '_').replace('$', '_');
    }

    private static String columnName(Field field) {
        Column column = field.getAnnotation(Column.class);
        return column != null ? column.value() : field.getName();
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                list.add(field);
            }
        }
        return list;
    }

    private static Field keyField(Class<?> type) {
        for (Field field : fields(type)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "REAL";
        }
        return "TEXT";
    }

    private static ContentValues values(Object entity, Field key) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(entity.getClass())) {
                if (field.equals(key)) {
                    continue;
                }
                Object v = field.get(entity);
                String name = columnName(field);
                if (v == null) {
                    values.putNull(name);
                } else if (v instanceof Boolean) {
                    values.put(name, ((Boolean) v) ? 1 : 0);
                } else if (v instanceof Double || v instanceof Float) {
                    values.put(name, ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    values.put(name, ((Number) v).longValue());
                } else {
                    values.put(name, String.valueOf(v));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static void read(Cursor cursor, int index, Field field, Object item) throws IllegalAccessException {
        Class<?> t = field.getType();
        if (t == String.class) {
            field.set(item, cursor.getString(index));
        } else if (t == double.class || t == Double.class) {
            field.set(item, cursor.getDouble(index));
        } else if (t == float.class || t == Float.class) {
            field.set(item, cursor.getFloat(index));
        } else if (t == boolean.class || t == Boolean.class) {
            field.set(item, cursor.getLong(index) != 0);
        } else if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class) {
            setNumber(field, item, cursor.getLong(index));
        }
    }

    private static void setNumber(Field field, Object item, long value) throws IllegalAccessException {
        Class<?> t = field.getType();
        if (t == int.class || t == Integer.class) {
            field.set(item, (int) value);
        } else if (t == short.class || t == Short.class) {
            field.set(item, (short) value);
        } else {
            field.set(item, value);
        }
    }
}

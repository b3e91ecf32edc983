package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;
import org.litepal.annotation.Column;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LitePal's model base: a row of the table named after the class, one column per
 * int, long, double, boolean or String field; save() inserts or replaces (unique columns decide),
 * update(id) rewrites the row with that id, delete() removes the row with the same unique values.
 */
public class LitePalSupport {
    private ContentValues values() {
        try {
            ContentValues values = new ContentValues();
            for (Field f : columns(getClass())) {
                Object v = f.get(this);
                if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
                else if (v != null) values.put(f.getName(), v.toString());
                else values.putNull(f.getName());
            }
            return values;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean save() {
        return LitePal.table(getClass()).insertWithOnConflict(LitePal.name(getClass()), null, values(), SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    /** Writes this object's values into the row whose id column is id. */
    public int update(long id) {
        return LitePal.table(getClass()).update(LitePal.name(getClass()), values(), "id = ?", new String[]{String.valueOf(id)});
    }

    public int delete() {
        try {
            StringBuilder where = new StringBuilder();
            List<String> args = new ArrayList<>();
            for (Field f : columns(getClass())) {
                Column c = f.getAnnotation(Column.class);
                if (c == null || !c.unique()) continue;
                where.append(where.length() == 0 ? "" : " and ").append(f.getName()).append(" = ?");
                Object v = f.get(this);
                args.add(v instanceof Boolean ? ((Boolean) v ? "1" : "0") : String.valueOf(v));
            }
            if (where.length() == 0) return 0;
            return LitePal.table(getClass()).delete(LitePal.name(getClass()), where.toString(), args.toArray(new String[0]));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static List<Field> columns(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = type; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Class<?> t = f.getType();
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) || java.lang.reflect.Modifier.isTransient(f.getModifiers())) continue;
                if (t == int.class || t == long.class || t == double.class || t == boolean.class || t == String.class) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }
}

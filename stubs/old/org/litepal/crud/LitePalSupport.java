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
 * delete() removes the row with the same unique values.
 */
public class LitePalSupport {
    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            for (Field f : columns(getClass())) {
                Object v = f.get(this);
                if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
                else if (v != null) values.put(f.getName(), v.toString());
                else values.putNull(f.getName());
            }
            return LitePal.table(getClass()).insertWithOnConflict(LitePal.name(getClass()), null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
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

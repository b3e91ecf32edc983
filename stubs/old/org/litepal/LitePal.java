package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for LitePal (small SQLite ORM): one database file, tables made from the model classes
 * when first used, where(...).find/findFirst read rows back into new model objects.
 */
public class LitePal {
    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<String> tables = new HashSet<>();

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        // The name is fixed and the file sits in the files folder; LitePal takes the name from its
        // configuration and keeps the file among the app's databases.
        if (database == null) database = SQLiteDatabase.openOrCreateDatabase(new File(context.getFilesDir(), "litepal.db"), null);
        return database;
    }

    public static String name(Class<?> type) {
        return type.getSimpleName().toLowerCase();
    }

    public static synchronized SQLiteDatabase table(Class<?> type) {
        SQLiteDatabase db = getDatabase();
        if (tables.add(name(type))) {
            StringBuilder sql = new StringBuilder("create table if not exists " + name(type) + " (");
            List<String> unique = new ArrayList<>();
            for (Field f : LitePalSupport.columns(type)) {
                Class<?> t = f.getType();
                sql.append(f.getName()).append(t == String.class ? " text, " : t == double.class ? " real, " : " integer, ");
                Column c = f.getAnnotation(Column.class);
                if (c != null && c.unique()) unique.add(f.getName());
            }
            // No id column is made; LitePal gives every table an autoincrement id. Here only a
            // table without unique columns gets a hidden key.
            sql.append(unique.isEmpty() ? "litepal_rowid integer primary key)" : "unique (" + String.join(", ", unique) + "))");
            db.execSQL(sql.toString());
        }
        return db;
    }

    public static Query where(String conditions, String... args) {
        return new Query(conditions, args);
    }

    public static class Query {
        private final String conditions;
        private final String[] args;

        Query(String conditions, String[] args) {
            this.conditions = conditions;
            this.args = args;
        }

        public <T> List<T> find(Class<T> type) {
            return read(type, null);
        }

        public <T> T findFirst(Class<T> type) {
            List<T> list = read(type, "1");
            return list.isEmpty() ? null : list.get(0);
        }

        private <T> List<T> read(Class<T> type, String limit) {
            List<T> list = new ArrayList<>();
            try (Cursor c = table(type).query(name(type), null, conditions, args, null, null, null, limit)) {
                while (c.moveToNext()) {
                    T row = type.getDeclaredConstructor().newInstance();
                    for (Field f : LitePalSupport.columns(type)) {
                        int i = c.getColumnIndex(f.getName());
                        if (i < 0 || c.isNull(i)) continue;
                        Class<?> t = f.getType();
                        // Only these five field types are read back; LitePal also handles types
                        // such as float and Date.
                        if (t == String.class) f.set(row, c.getString(i));
                        else if (t == int.class) f.setInt(row, c.getInt(i));
                        else if (t == long.class) f.setLong(row, c.getLong(i));
                        else if (t == double.class) f.setDouble(row, c.getDouble(i));
                        else if (t == boolean.class) f.setBoolean(row, c.getInt(i) != 0);
                    }
                    list.add(row);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return list;
        }
    }
}

// Stand-in for LitePal's LitePalSupport (org.litepal.crud), which no registry serves: base class of
// the app's models; save() inserts the model as a row, or updates the row with the model's id.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class LitePalSupport {

    // Row id for models that declare no "id" field of their own.
    private transient long baseObjId;

    /**
     * Unlike LitePal's own save(), which runs in a transaction and also writes association keys,
     * this stub only inserts or updates this one row.
     */
    public boolean save() {
        try {
            String table = LitePal.prepareTable(getClass());
            SQLiteDatabase db = LitePal.database();
            ContentValues values = LitePal.toValues(this);
            long id = readId();
            if (id > 0 && rowExists(db, table, id)) {
                return db.update(table, values, "id = ?", new String[]{String.valueOf(id)}) > 0;
            }
            long newId = db.insert(table, null, values);
            if (newId == -1) {
                return false;
            }
            assignId(newId);
            return true;
        } catch (RuntimeException e) {
            Log.e("LitePal", "save failed for " + getClass().getName(), e);
            return false;
        }
    }

    /** Internal: stores the row id in the model's "id" field (int or long) if it has one. */
    public void assignId(long id) {
        baseObjId = id;
        Field f = idField();
        if (f == null) {
            return;
        }
        try {
            Class<?> t = f.getType();
            if (t == int.class || t == Integer.class) {
                f.set(this, (int) id);
            } else if (t == long.class || t == Long.class) {
                f.set(this, id);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private long readId() {
        Field f = idField();
        if (f == null) {
            return baseObjId;
        }
        try {
            Object v = f.get(this);
            return v instanceof Number ? ((Number) v).longValue() : baseObjId;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private Field idField() {
        for (Class<?> k = getClass(); k != null && k != LitePalSupport.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (f.getName().equals("id") && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    private static boolean rowExists(SQLiteDatabase db, String table, long id) {
        Cursor c = db.query(table, new String[]{"id"}, "id = ?",
                new String[]{String.valueOf(id)}, null, null, null);
        try {
            return c.moveToFirst();
        } finally {
            c.close();
        }
    }
}

/*
 * Stand-in for LitePal 1.x's org.litepal.crud.DataSupport (LitePal is served by no registry): the
 * base class of the models, with the members the app calls, saving, updating, deleting and finding
 * rows of SQLite tables made from the models' fields (see Tables).
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.Collection;
import java.util.List;

public class DataSupport {
    /** The row id; 0 while the model is not saved. */
    long baseObjId;

    /** Inserts the model, or updates its row when it is saved already; false when that fails. */
    public boolean save() {
        synchronized (DataSupport.class) {
            try {
                Tables.save(this);
                return true;
            } catch (RuntimeException e) {
                Log.e("LitePal", "save failed", e);
                return false;
            }
        }
    }

    /** Writes the fields that differ from a new model's to the row with this id. */
    public int update(long id) {
        return updateAll("id = ?", String.valueOf(id));
    }

    /** Writes the fields that differ from a new model's to every row the conditions match. */
    public int updateAll(String... conditions) {
        synchronized (DataSupport.class) {
            ContentValues values = Tables.values(this, true);
            return values.size() == 0 ? 0 : updateAll(Tables.table(getClass()), values, conditions);
        }
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery().where(conditions);
    }

    public static ClusterQuery order(String column) {
        return new ClusterQuery().order(column);
    }

    public static ClusterQuery limit(int value) {
        return new ClusterQuery().limit(value);
    }

    public static synchronized <T> T find(Class<T> modelClass, long id) {
        List<T> list = Tables.query(modelClass, new String[] {"id = ?", String.valueOf(id)}, null, null, false);
        return list.isEmpty() ? null : list.get(0);
    }

    public static synchronized <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids.length == 0) {
            return Tables.query(modelClass, null, null, null, false);
        }
        StringBuilder where = new StringBuilder("id in (");
        String[] conditions = new String[ids.length + 1];
        for (int i = 0; i < ids.length; i++) {
            where.append(i == 0 ? "?" : ",?");
            conditions[i + 1] = String.valueOf(ids[i]);
        }
        conditions[0] = where.append(')').toString();
        return Tables.query(modelClass, conditions, null, null, false);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T max(Class<?> modelClass, String columnName, Class<T> columnType) {
        android.database.Cursor cursor = Tables.db().rawQuery(
                "select max(" + columnName + ") from " + Tables.table(modelClass), null);
        try {
            return cursor.moveToFirst() ? (T) Tables.read(cursor, 0, columnType) : null;
        } finally {
            cursor.close();
        }
    }

    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        return Tables.db().delete(Tables.table(modelClass), Tables.where(conditions), Tables.args(conditions));
    }

    public static synchronized int update(Class<?> modelClass, ContentValues values, long id) {
        return updateAll(Tables.table(modelClass), values, "id = ?", String.valueOf(id));
    }

    public static synchronized int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return updateAll(Tables.table(modelClass), values, conditions);
    }

    public static synchronized int updateAll(String tableName, ContentValues values, String... conditions) {
        return Tables.db().update(tableName, values, Tables.where(conditions), Tables.args(conditions));
    }

    /** Saves every model of the collection in one transaction. */
    public static synchronized <T extends DataSupport> void saveAll(Collection<T> collection) {
        SQLiteDatabase db = Tables.db();
        db.beginTransaction();
        try {
            for (T model : collection) {
                Tables.save(model);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}

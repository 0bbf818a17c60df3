/*
 * Part of the LitePal 1.x stand-in (see DataSupport): opens the database that assets/litepal.xml
 * names, makes a table for each model it lists, and maps models to rows. A model's table bears its
 * class's simple name; each field of a plain type is a column of the field's name, a field named id
 * holds the row id, and a field that holds another model is the column <ThatModel>_id, which a
 * List<ThisModel> field of the other model shares.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.LitePalApplication;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Tables {
    private static SQLiteDatabase sDb;
    private static Context sOpenedFor;

    private Tables() {
    }

    static synchronized SQLiteDatabase db() {
        Context context = LitePalApplication.getContext();
        if (sDb == null || sOpenedFor != context) {
            String name = "litepal";
            int version = 1;
            final List<String> models = new ArrayList<String>();
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                    if (e != XmlPullParser.START_TAG) continue;
                    if (parser.getName().equals("dbname")) name = parser.getAttributeValue(null, "value");
                    if (parser.getName().equals("version")) version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                    if (parser.getName().equals("mapping")) models.add(parser.getAttributeValue(null, "class"));
                }
            } catch (Exception e) {
                throw new IllegalStateException("assets/litepal.xml can't be read", e);
            }
            if (sDb != null) sDb.close();
            // The name always gets .db appended, so a dbname of shop.db opens shop.db.db; LitePal
            // adds the suffix only when the name lacks it.
            sDb = new SQLiteOpenHelper(context, name + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    createTables(db, models);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // An upgrade here only adds the missing tables and columns; unlike LitePal's,
                    // it drops no column whose field the models no longer have.
                    createTables(db, models);
                }
            }.getWritableDatabase();
            sOpenedFor = context;
        }
        return sDb;
    }

    /** Creates the missing tables, and adds the missing columns to the tables there are. */
    private static void createTables(SQLiteDatabase db, List<String> models) {
        Map<String, Set<String>> tables = new LinkedHashMap<String, Set<String>>();
        try {
            for (String model : models) {
                Class<?> type = Class.forName(model);
                Set<String> columns = columnsOf(tables, table(type));
                for (Field f : fields(type)) {
                    String sqlType = sqlType(f.getType());
                    if (sqlType != null) {
                        if (!isId(f)) columns.add(quote(f.getName()) + " " + sqlType);
                    } else if (DataSupport.class.isAssignableFrom(f.getType())) {
                        columns.add(quote(foreignKey(f.getType())) + " integer");
                    } else if (elementModel(f) != null) {
                        columnsOf(tables, table(elementModel(f))).add(quote(foreignKey(type)) + " integer");
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("litepal.xml maps a missing class", e);
        }
        for (Map.Entry<String, Set<String>> table : tables.entrySet()) {
            StringBuilder sql = new StringBuilder("create table if not exists " + quote(table.getKey())
                    + " (id integer primary key autoincrement");
            for (String column : table.getValue()) sql.append(", ").append(column);
            db.execSQL(sql.append(')').toString());
            Set<String> present = new LinkedHashSet<String>();
            Cursor c = db.rawQuery("pragma table_info(" + quote(table.getKey()) + ")", null);
            while (c.moveToNext()) present.add(quote(c.getString(1)));
            c.close();
            for (String column : table.getValue()) {
                if (!present.contains(column.substring(0, column.lastIndexOf(' ')))) {
                    db.execSQL("alter table " + quote(table.getKey()) + " add column " + column);
                }
            }
        }
    }

    private static Set<String> columnsOf(Map<String, Set<String>> tables, String table) {
        if (!tables.containsKey(table)) tables.put(table, new LinkedHashSet<String>());
        return tables.get(table);
    }

    static String table(Class<?> type) {
        return type.getSimpleName();
    }

    private static String foreignKey(Class<?> referenced) {
        return table(referenced) + "_id";
    }

    private static String quote(String name) {
        return '"' + name + '"';
    }

    private static boolean isId(Field f) {
        // Only a field named id, in any case, is taken as the row id; LitePal takes a field named
        // _id as the id too.
        return f.getName().equalsIgnoreCase("id");
    }

    /** The instance fields of the model and of its superclasses below DataSupport. */
    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = type; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "text";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "real";
        if (t.isPrimitive() || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class
                || t == Boolean.class) return "integer";
        // Any other type, java.util.Date among them, gets no column and is neither saved nor read
        // here, whereas LitePal stores a Date field.
        return null;
    }

    /** The model class a Collection field holds, or null. */
    private static Class<?> elementModel(Field f) {
        if (Collection.class.isAssignableFrom(f.getType()) && f.getGenericType() instanceof ParameterizedType) {
            Object element = ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
            if (element instanceof Class && DataSupport.class.isAssignableFrom((Class<?>) element)) {
                return (Class<?>) element;
            }
        }
        return null;
    }

    private static Object get(Field f, Object model) {
        try {
            return f.get(model);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object model, Object value) {
        try {
            f.set(model, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T newModel(Class<T> type) {
        try {
            java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type + " needs a constructor without parameters", e);
        }
    }

    /**
     * The model's columns. With changedOnly, only the fields whose value differs from a new model's
     * (compared as text), as LitePal's update and updateAll write them.
     */
    static ContentValues values(DataSupport model, boolean changedOnly) {
        Object fresh = changedOnly ? newModel(model.getClass()) : null;
        ContentValues values = new ContentValues();
        for (Field f : fields(model.getClass())) {
            Object value = get(f, model);
            if (sqlType(f.getType()) != null && !isId(f)) {
                if (fresh != null && String.valueOf(value).equals(String.valueOf(get(f, fresh)))) continue;
                String key = quote(f.getName());
                if (value == null) values.putNull(key);
                else if (value instanceof Boolean) values.put(key, (Boolean) value ? 1 : 0);
                else if (value instanceof Float || value instanceof Double) values.put(key, ((Number) value).doubleValue());
                else if (value instanceof Number) values.put(key, ((Number) value).longValue());
                else values.put(key, value.toString());
            } else if (value instanceof DataSupport && ((DataSupport) value).baseObjId > 0) {
                values.put(quote(foreignKey(f.getType())), ((DataSupport) value).baseObjId);
            }
        }
        return values;
    }

    /** Inserts the model or updates its row, then links the saved models of its List fields to it. */
    static void save(DataSupport model) {
        SQLiteDatabase db = db();
        String table = table(model.getClass());
        ContentValues values = values(model, false);
        boolean updated = model.baseObjId > 0
                && db.update(table, values, "id = ?", new String[] {String.valueOf(model.baseObjId)}) > 0;
        if (!updated) {
            setId(model, db.insertOrThrow(table, "id", values));
        }
        for (Field f : fields(model.getClass())) {
            Object list = elementModel(f) == null ? null : get(f, model);
            if (list == null) continue;
            for (Object element : (Collection<?>) list) {
                if (element != null && ((DataSupport) element).baseObjId > 0) {
                    ContentValues link = new ContentValues();
                    link.put(quote(foreignKey(model.getClass())), model.baseObjId);
                    db.update(table(element.getClass()), link, "id = ?",
                            new String[] {String.valueOf(((DataSupport) element).baseObjId)});
                }
            }
        }
    }

    private static void setId(DataSupport model, long id) {
        model.baseObjId = id;
        for (Field f : fields(model.getClass())) {
            if (isId(f)) set(f, model, read(id, f.getType()));
        }
    }

    static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    static <T> List<T> query(Class<T> type, String[] conditions, String orderBy, String limit, boolean eager) {
        List<T> models = new ArrayList<T>();
        Cursor c = db().query(quote(table(type)), null, where(conditions), args(conditions), null, null, orderBy, limit);
        try {
            while (c.moveToNext()) {
                T model = newModel(type);
                setId((DataSupport) model, c.getLong(c.getColumnIndexOrThrow("id")));
                for (Field f : fields(type)) {
                    boolean reference = DataSupport.class.isAssignableFrom(f.getType());
                    int i = c.getColumnIndex(reference ? foreignKey(f.getType()) : f.getName());
                    if (i < 0 || c.isNull(i) || isId(f)) continue;
                    if (sqlType(f.getType()) != null) set(f, model, read(c, i, f.getType()));
                    else if (reference && eager) set(f, model, DataSupport.find(f.getType(), c.getLong(i)));
                }
                models.add(model);
            }
        } finally {
            c.close();
        }
        return models;
    }

    /** The cursor's value in the given column, as the given type. */
    static Object read(Cursor c, int i, Class<?> t) {
        if (t == String.class) return c.getString(i);
        if (t == char.class || t == Character.class) return c.getString(i).charAt(0);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        return read(c.getLong(i), t);
    }

    private static Object read(long value, Class<?> t) {
        if (t == int.class || t == Integer.class) return (int) value;
        if (t == short.class || t == Short.class) return (short) value;
        if (t == byte.class || t == Byte.class) return (byte) value;
        return value;
    }
}

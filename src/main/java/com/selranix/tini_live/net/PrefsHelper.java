/*
 * Thin wrapper over one private SharedPreferences file named tini-live. It offers typed getters
 * with defaults and setters that write each value at once. Every factory call builds a new wrapper
 * around that same file, so all instances see the same stored values.
 */
package com.selranix.tini_live.net;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    SharedPreferences prefs = null;
    Context context;

    public PrefsHelper(Context context) {
        prefs = context.getSharedPreferences("tini-live", Context.MODE_PRIVATE);
        this.context = context;
    }

    /**
     * There is no caching: a new wrapper is returned on each call.
     */
    public static PrefsHelper getInstance(Context ctx) {
        return new PrefsHelper(ctx);
    }

    public static PrefsHelper getInstanceForName(Context ctx, String name) {
        return new PrefsHelper(ctx);
    }

    public long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    /**
     * commit() writes synchronously, and its success flag is dropped. Every put method opens a
     * fresh editor for a single key, so storing several values means several writes.
     */
    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
}

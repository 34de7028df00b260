/*
 * All reads and writes go to the same private preferences file, so ApiHelp, SiteHotActivity and
 * the tests share one set of keys. put picks the typed setter from the value's runtime class, and
 * get returns whatever object was stored, which callers cast or turn into text.
 */
package com.first.browser.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value storage of the app in one preferences file. Values keep their type.
 */
public class SPUtils {

    public static final String FILE_NAME = "browser_data";

    /**
     * Stores a String, Integer, Long, Float or Boolean by its type; anything else as its text.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Strings and any other object, null included, are stored as String.valueOf text, so
            // null is stored as the text "null" and the key is not removed.
            editor.putString(key, String.valueOf(value));
        }
        // apply updates memory at once and the disk in the background, so a get made right after
        // sees the new value.
        editor.apply();
    }

    /**
     * Returns the stored value whatever its type, or defaultValue when the key is not stored.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        // getAll avoids type-specific getters, which throw on a type mismatch. A value keeps the
        // type it was put with: put 5, then get returns the Integer 5.
        Object value = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getAll().get(key);
        return value == null ? defaultValue : value;
    }
}

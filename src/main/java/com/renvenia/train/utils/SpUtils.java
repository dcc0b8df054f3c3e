/*
 * Reads and writes simple values in the app's private SharedPreferences file "config". One static
 * SharedPreferences handle is shared by the instance methods and the static helpers. The
 * constructor always resets that handle, while the static helpers create it only if it is still
 * null. Every write uses commit, which stores the change synchronously.
 */
package com.renvenia.train.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {

    /**
     * Static, so every SpUtils instance and static call uses the same handle.
     */
    private static SharedPreferences sp;
    public static final String FIRST_START = "first_start";


    /**
     * Reassigns the shared static handle, so one constructed instance also serves the static
     * helpers.
     */
    public SpUtils(Context context) {
        sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * The value's runtime type picks the store call: null or String uses putString, Integer uses
     * putInt and Boolean uses putBoolean. Any other type throws a RuntimeException with no
     * message, and the boolean result of commit is ignored.
     */
    @SuppressLint("ApplySharedPref")
    public void save(String key, Object value) {

        if (value == null || value instanceof String) {
            sp.edit().putString(key, (String) value).commit();
        } else if (value instanceof Integer) {
            sp.edit().putInt(key, (int) value).commit();
        } else if (value instanceof Boolean) {
            sp.edit().putBoolean(key, (boolean) value).commit();
        } else {
            throw new RuntimeException();
        }

    }

    /**
     * The type of defaultValue picks the read call, and a null default reads a String. The cast to
     * T is unchecked: get("count", 0) returns an Integer, but reading a key stored with another
     * type makes SharedPreferences throw ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {

        Object t = null;

        if (defaultValue == null || defaultValue instanceof String) {
            t = sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            t = sp.getInt(key, (int) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            t = sp.getBoolean(key, (boolean) defaultValue);
        } else {
            throw new RuntimeException();
        }

        return (T) t;
    }


    @SuppressLint("ApplySharedPref")
    public void remove(String key) {
        sp.edit().remove(key).commit();
    }

    /**
     * Returns false when the key is absent.
     */
    public static boolean getBoolean(Context context, String key) {
        if (sp == null) {
            sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return sp.getBoolean(key, false);
    }

    @SuppressLint("ApplySharedPref")
    public static void setBoolean(Context context, String key, boolean value) {
        if (sp == null) {
            sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        sp.edit().putBoolean(key, value).commit();
    }

    /**
     * Returns null when the key is absent.
     */
    public static String getString(Context context, String key) {
        if (sp == null) {
            sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return sp.getString(key, null);
    }

    @SuppressLint("ApplySharedPref")
    public static void setString(Context context, String key, String value) {
        if (sp == null) {
            sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        sp.edit().putString(key, value).commit();
    }

}

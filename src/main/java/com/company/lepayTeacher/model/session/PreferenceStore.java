/*
 * Wraps one named SharedPreferences file with overloaded put and get methods for strings, ints,
 * longs and booleans, and stores arbitrary objects as JSON through Gson. Every write opens its own
 * editor and calls apply. Each call therefore commits separately and writes to disk
 * asynchronously, while the new value is visible in memory at once.
 */
package com.company.lepayTeacher.model.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Typed access to one SharedPreferences file; objects are kept as JSON.
 */
public class PreferenceStore {
    private final SharedPreferences preferences;

    private PreferenceStore(Context context, String name) {
        preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static PreferenceStore getInstance(Context context, String name) {
        // Creates a new wrapper on every call, but Android hands back the same SharedPreferences
        // object for a given name, so all wrappers share the data.
        return new PreferenceStore(context, name);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String get(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public int get(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public long get(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public boolean get(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return get(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public void putObject(String key, Object value) {
        // The object is stored as a JSON string under key, so get(key, String) on the same key
        // returns that JSON.
        put(key, new Gson().toJson(value));
    }

    public Object getObject(String key, Type type) {
        String json = preferences.getString(key, null);
        // A missing key returns null without parsing. type must describe the stored JSON, for
        // example a TypeToken type for a generic list.
        return json == null ? null : new Gson().fromJson(json, type);
    }

    public void clear() {
        // Removes every key in this file, including keys written by code outside this class.
        preferences.edit().clear().apply();
    }
}

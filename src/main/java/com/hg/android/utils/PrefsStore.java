/*
 * Wraps a private SharedPreferences file opened by name, turning objects and string lists into
 * JSON through JsonUtils and back. Every write goes through an editor with apply, so the new value
 * reads back at once while the disk write happens later.
 */
package com.hg.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.hg.android.jsonorm.JsonUtils;

import java.util.List;

/**
 * Settings kept in one SharedPreferences file; objects and lists are stored as JSON. Putting null
 * removes the key.
 */
public class PrefsStore {
    private final SharedPreferences prefs;

    public PrefsStore(String prefsName, Context context) {
        this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public <T> T getObject(String key, Class<T> clazz) {
        String json = prefs.getString(key, null);
        // A missing key and JSON that won't parse both give null.
        if (json == null) {
            return null;
        }
        try {
            return JsonUtils.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void putObject(String key, Object value) {
        // A null value reaches putString as null and so removes the key.
        putString(key, value == null ? null : JsonUtils.toJson(value));
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

    public List<String> getList(String key) {
        String json = prefs.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            // The TypeToken keeps the List<String> element type, which a Class argument can't
            // carry.
            return JsonUtils.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void putList(String key, List<String> list) {
        // Takes the same JSON path as putObject, so a null list removes the key.
        putObject(key, list);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}

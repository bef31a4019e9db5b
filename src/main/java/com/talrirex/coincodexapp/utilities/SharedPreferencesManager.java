package com.talrirex.coincodexapp.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

// The app's key-value settings, kept in one preferences file. Absent keys read as "", false, 0, 0L or an empty set.
public class SharedPreferencesManager {
    private static final String PREFERENCES_FILE = "talrirex_preferences";

    private final SharedPreferences preferences;

    public SharedPreferencesManager(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putBoolean(String key, Boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public Boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putInteger(String key, Integer value) {
        preferences.edit().putInt(key, value).apply();
    }

    public Integer getInteger(String key) {
        return preferences.getInt(key, 0);
    }

    public void putLong(String key, Long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public Long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public void putSet(String key, Set<String> value) {
        preferences.edit().putStringSet(key, value).apply();
    }

    // a copy: the set SharedPreferences hands out must not be changed, and callers may change theirs
    public Set<String> getSet(String key) {
        return new HashSet<>(preferences.getStringSet(key, new HashSet<String>()));
    }
}

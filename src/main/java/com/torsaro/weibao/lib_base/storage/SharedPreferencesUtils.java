/*
 * Wraps one private SharedPreferences file behind a lazily built singleton that reads and writes
 * through MyApp's current instance. Reads return the caller's default when a key is missing, or
 * else null, false or 0. String and int writes and removals are queued with apply, while booleans
 * are committed synchronously and report success.
 */
package com.torsaro.weibao.lib_base.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.torsaro.weibao.lib_base.MyApp;

/**
 * The app's key-value settings, kept in one SharedPreferences file of the running application.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "weibao_settings";
    private static SharedPreferencesUtils instance;

    private final Context context;
    private final SharedPreferences preferences;

    private SharedPreferencesUtils(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferencesUtils getInstance() {
        // Rebuilt when no instance exists yet or when MyApp.getInstance() is no longer the context
        // it was built with, so the preferences always belong to the running application object.
        // synchronized keeps two threads from building it at once.
        if (instance == null || instance.context != MyApp.getInstance()) {
            instance = new SharedPreferencesUtils(MyApp.getInstance());
        }
        return instance;
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean saveBoolean(String key, boolean value) {
        // commit writes on the calling thread and returns whether the write reached storage; the
        // apply-based setters return before the disk write.
        return preferences.edit().putBoolean(key, value).commit();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void saveInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}

/*
 * Gives named key-value stores backed by SharedPreferences, opened in private mode through the app
 * context that Utils.getApp returns. getInstance caches one instance per name in a static map, so
 * every caller of a name shares the same prefs object. Each put opens its own editor and calls
 * apply. Getters return the given default when a key is absent.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Named key-value store kept in the app's SharedPreferences; one shared instance per name.
 */
public class KeyValueStorage {
    /**
     * Guarded by the class lock that getInstance holds, and no entry is ever removed.
     */
    private static final Map<String, KeyValueStorage> STORES = new HashMap<>();

    private final SharedPreferences prefs;

    private KeyValueStorage(String name) {
        prefs = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The method is synchronized, so two threads asking for a new name at once still get a single
     * shared instance.
     */
    public static synchronized KeyValueStorage getInstance(String name) {
        KeyValueStorage store = STORES.get(name);
        if (store == null) {
            store = new KeyValueStorage(name);
            STORES.put(name, store);
        }
        return store;
    }

    public static KeyValueStorage open(String name) {
        return getInstance(name);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void put(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        // Returns null when the key is absent.
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    /**
     * Clears every key in this named store, including keys written elsewhere under the same name.
     */
    public void clear() {
        prefs.edit().clear().apply();
    }
}

/*
 * Adapts one MMKV store to the SharedPreferences interface: reads, the editor and the listener
 * calls all go unchanged to the store opened for the scope, so code written for SharedPreferences
 * works on that store directly.
 */
package app.novel.base.storage.kv;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;

import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences of one scope kept in MMKV (multi-process). The constructor throws when MMKV is
 * not initialized yet.
 */
public class KvSharedPreferences implements SharedPreferences {
    /**
     * The MMKV store behind every call, set once in the constructor.
     */
    private final MMKV kv;

    public KvSharedPreferences(String scope) {
        // The scope string is the MMKV id, so instances built with the same scope work on the same
        // stored data, and multi-process mode keeps that data consistent across the app's
        // processes.
        kv = MMKV.mmkvWithID(scope, MMKV.MULTI_PROCESS_MODE);
    }

    @Override
    public Map<String, ?> getAll() {
        return kv.getAll();
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        return kv.getString(key, defValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        return kv.getStringSet(key, defValues);
    }

    @Override
    public int getInt(String key, int defValue) {
        return kv.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return kv.getLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return kv.getFloat(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return kv.getBoolean(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return kv.contains(key);
    }

    @Override
    public Editor edit() {
        // MMKV itself implements SharedPreferences.Editor, so puts through the returned editor
        // write straight to this same store.
        return kv.edit();
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        kv.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        kv.unregisterOnSharedPreferenceChangeListener(listener);
    }
}

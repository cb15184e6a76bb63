/*
 * Exposes one remote setting, a ReaderMainThreadConfig kept as JSON text under
 * "reader_main_thread_opt_v454". updateSettings copies the raw value from a SettingsUpdate into
 * the key-value storage and drops the cached model. getModel then parses the stored string with
 * Gson on its next call and keeps the result. With no update passed in, updateSettings chooses one
 * itself from the version, token and migration records in SettingsPreferences. Both methods are
 * synchronized on the instance, so a parse never interleaves with a write.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.config.model.ReaderMainThreadConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IReaderMainThreadOptV454Config$$Impl implements IReaderMainThreadOptV454Config {
    /**
     * Holds the raw JSON strings; may be null, and then getModel returns only a cached model and
     * updateSettings writes nothing.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    /**
     * Written to SettingsPreferences by updateSettings; while the recorded value differs, each
     * call without an update reloads from the cache entry.
     */
    private final static int VERSION = -1115704908;
    private final static Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Parsed models by storage key; only non-null parse results go in, and updateSettings removes
     * the entry whenever it stores a new value.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    public IReaderMainThreadOptV454Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized ReaderMainThreadConfig getModel() {
        String key = "reader_main_thread_opt_v454";
        // Exposure is recorded on every read, cache hits included.
        mExposedManager.markExposed(key);
        ReaderMainThreadConfig result = null;
        if (mCachedSettings.containsKey(key)) {
            result = (ReaderMainThreadConfig)mCachedSettings.get(key);
            return result;
        }
        if (mStorage != null) {
            if (mStorage.contains(key)) {
                String json = mStorage.getString(key);
                try {
                    // A malformed string is only printed; result stays null, nothing is cached,
                    // and the next call parses again.
                    result = (ReaderMainThreadConfig) GSON.fromJson(json, new TypeToken<ReaderMainThreadConfig>() {
                    }.getType());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        if (result != null) {
            mCachedSettings.put(key, result);
        }
        return result;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Joined after the storage key and an underscore, giving
        // "reader_main_thread_opt_v454_com.fenrivel.novel.ssconfig.settings.IReaderMainThreadOptV454Config"
        // as the record key for version, token and migration state.
        String key = "com.fenrivel.novel.ssconfig.settings.IReaderMainThreadOptV454Config";
        if (update == null) {
            // A stored version that differs from this build's means the cached entry has to be reloaded
            if (VERSION != sp.getVersion("reader_main_thread_opt_v454_" + key)) {
                update = AppUtils.getCacheEntry("");
                boolean flag = false;
                try {
                    boolean enabled = mExposedManager.useOneSpForAppSettings;
                    // In shared-preferences mode the version is recorded only if a cache entry was
                    // found, so a miss is retried on the next call; otherwise it is recorded
                    // regardless.
                    if (enabled) {
                        flag = update != null;
                        if (flag) sp.setVersion("reader_main_thread_opt_v454_" + key, VERSION);
                    } else {
                        sp.setVersion("reader_main_thread_opt_v454_" + key, VERSION);
                    }
                } catch (Throwable ex) {
                    // If reading the flag throws, the version is still recorded when an entry was
                    // found, and the failure is reported.
                    boolean flag1 = update != null;
                    if (flag1) sp.setVersion("reader_main_thread_opt_v454_" + key, VERSION);
                    if (iEnsure != null) iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
                }
            } else if (sp.isTokenChanged("reader_main_thread_opt_v454_" + key, "")) {
                update = AppUtils.getCacheEntry("");
            } else {
                try {
                    boolean flag2 = update == null;
                    // Otherwise a one-time load runs in shared-preferences mode; it is marked
                    // migrated even if the load returns null, so it is not retried.
                    if (flag2 && mExposedManager.useOneSpForAppSettings) {
                        if (!sp.isMigrated("reader_main_thread_opt_v454_" + key)) {
                            update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            sp.markMigrated("reader_main_thread_opt_v454_" + key);
                        }
                    }
                } catch (Throwable ex) {
                    if (iEnsure != null) iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
                }
            }
        }
        // Without an update or storage, neither the value nor the token is written.
        if (update == null || mStorage == null) {
            return;
        }
        JSONObject json = update.json;
        String key2 = "reader_main_thread_opt_v454";
        if (json != null) {
            if (json.has(key2)) {
                // optString returns a nested JSON object as its JSON text, which getModel later
                // parses; removing the cached model forces that reparse.
                String value = json.optString(key2);
                mStorage.putString(key2, value);
                mCachedSettings.remove(key2);
            }
        }
        mStorage.apply();
        // Stored under the same prefixed key passed to isTokenChanged, and written even when the
        // JSON lacked this setting.
        AppUtils.putStringPref(sp.prefs, "reader_main_thread_opt_v454_" + key, update.token);
    }
}

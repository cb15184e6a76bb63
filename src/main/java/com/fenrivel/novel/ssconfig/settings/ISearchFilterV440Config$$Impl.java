/*
 * Serves the search_filter_v440 setting as an ExtendedBaseConfig, parsed with Gson from the string
 * held in the injected key-value storage and memoized in a map. updateSettings is the only writer:
 * it stores the new string for the key and drops the memoized object, so getModel parses it again
 * on its next call. With a null argument, updateSettings first tries to obtain an update from a
 * cache entry or the default loader, depending on the stored version, the token check and the
 * migration mark. Synchronizing both methods keeps a read from seeing a half-applied update.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ExtendedBaseConfig;
import app.util2.AppUtils;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import lib.infra.common.settings.service.registry.ServiceManager;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ISearchFilterV440Config$$Impl implements ISearchFilterV440Config {
    private final ConcurrentHashMap<String, Object> mStickySettings;

    private final ConcurrentHashMap<String, Object> mTransientSettings;

    /**
     * Holds each model after a successful parse until updateSettings writes new JSON for the same
     * key.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings;

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    private static final int VERSION = -2140647990;

    /**
     * One static Gson serves every instance, which is possible because Gson is thread-safe.
     */
    private static final Gson GSON = new Gson();

    /**
     * A null storage makes getModel return null and makes updateSettings a no-op beyond the
     * checks.
     */
    private KeyValueStorage mStorage;

    private ExposedSettingsManager mExposedManager;

    /**
     * May be null, so every use is guarded. It reports the throwables caught in updateSettings.
     */
    private IEnsure iEnsure;

    public ISearchFilterV440Config$$Impl(KeyValueStorage storage) {
        this.mStickySettings = new ConcurrentHashMap<>();
        this.mTransientSettings = new ConcurrentHashMap<>();
        this.mCachedSettings = new ConcurrentHashMap<>();
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized ExtendedBaseConfig getModel() {
        // Marked on every call, even when the answer comes from the map.
        mExposedManager.markExposed("search_filter_v440");
        ExtendedBaseConfig ret = null;

        if (mCachedSettings.containsKey("search_filter_v440")) {
            ret = (ExtendedBaseConfig) mCachedSettings.get("search_filter_v440");
        } else if (this.mStorage != null && this.mStorage.contains("search_filter_v440")) {
            String value = this.mStorage.getString("search_filter_v440");
            try {
                // If the stored string cannot be parsed, the exception is printed and null is
                // returned.
                ret = GSON.fromJson(value, new com.google.gson.reflect.TypeToken<ExtendedBaseConfig>() { }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only non-null models are memoized, so a bad or absent value is parsed again each
            // time.
            if (ret != null)
                mCachedSettings.put("search_filter_v440", ret);
        }
        return ret;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // A non-null update bypasses the version, token and migration checks.
        if (update == null) {
            // A different stored version means the locally cached settings have to be reloaded
            if (-2140647990 != settingsPreferences.getVersion("search_filter_v440_com.fenrivel.novel.ssconfig.settings.ISearchFilterV440Config")) {
                // On a version mismatch, the cache entry is fetched first, then the version is
                // recorded as below.
                update = AppUtils.getCacheEntry("");
                try {
                    // With the flag on, an empty fetch leaves the old version in place, so the
                    // next call tries again. With the flag off, the version is updated anyway.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (update != null)
                            settingsPreferences.setVersion("search_filter_v440_com.fenrivel.novel.ssconfig.settings.ISearchFilterV440Config", -2140647990);
                    } else {
                        settingsPreferences.setVersion("search_filter_v440_com.fenrivel.novel.ssconfig.settings.ISearchFilterV440Config", -2140647990);
                    }
                } catch (Throwable th) {
                    // A throw from reading the flag still records the version when an entry was
                    // fetched, and the error is reported.
                    if (update != null)
                        settingsPreferences.setVersion("search_filter_v440_com.fenrivel.novel.ssconfig.settings.ISearchFilterV440Config", -2140647990);
                    if (iEnsure != null) iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                }
            } else if (settingsPreferences.isTokenChanged("search_filter_v440_com.fenrivel.novel.ssconfig.settings.ISearchFilterV440Config", "")) {
                // The version is current but the token differs, so the cache entry is fetched
                // again without touching the version.
                update = AppUtils.getCacheEntry("");
            } else {
                try {
                    // The default loader is consulted once per key when the flag is on. Because
                    // the mark is set after load, a failing load is retried later.
                    if (update == null && mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("search_filter_v440_com.fenrivel.novel.ssconfig.settings.ISearchFilterV440Config")) {
                        update = DefaultSettingsLoader.getInstance(AppContextProvider
                                .getContext()).load("");
                        settingsPreferences.markMigrated("search_filter_v440_com.fenrivel.novel.ssconfig.settings.ISearchFilterV440Config");
                    }
                } catch (Throwable th) {
                    if (iEnsure != null)
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                }
            }
        }
        // Both an update and storage are required. Otherwise nothing is written and no token is
        // kept.
        if (update != null && this.mStorage != null) {
            JSONObject json = update.json;
            if (json != null && json.has("search_filter_v440")) {
                // The value is stored as a string, with nested JSON kept as its text for getModel
                // to parse.
                this.mStorage.putString("search_filter_v440", json.optString("search_filter_v440"));
                // Dropping the memoized model forces the next getModel to parse the new string
                // instead of returning stale data.
                this.mCachedSettings.remove("search_filter_v440");
            }
            // Runs even when the JSON lacked the key, so the token below is still recorded.
            this.mStorage.apply();
            // The token goes under the same combined key name that the version and migration
            // checks use.
            AppUtils.putStringPref(settingsPreferences.prefs, "search_filter_v440_com.fenrivel.novel.ssconfig.settings.ISearchFilterV440Config", update.token);
        }
    }
}

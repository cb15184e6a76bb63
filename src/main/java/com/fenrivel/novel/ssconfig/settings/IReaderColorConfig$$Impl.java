/*
 * Reads and refreshes the JSON setting under the reader_bg_mode_v130 key as a LegacyModeConfig.
 * getConfig parses the stored string with Gson and keeps a non-null result in mCachedSettings.
 * updateSettings copies this key's JSON from an update into KeyValueStorage and evicts the cached
 * entry, so getConfig parses again on its next call. For a null update, SettingsPreferences
 * version, token and migration state decide which fallback update is applied. Both methods are
 * synchronized on the instance.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config4.LegacyModeConfig;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

public class IReaderColorConfig$$Impl implements IReaderColorConfig {
    /**
     * When updateSettings gets null, this is compared with the saved version; inequality selects
     * the cached-entry path, which saves this value.
     */
    private static final int VERSION = 1686063542;
    private final static Gson GSON = new Gson();

    /**
     * Obtained in the constructor and possibly null; only used to report caught errors.
     */
    private IEnsure iEnsure;

    /**
     * storage may be null, which makes getConfig return null and updateSettings return early.
     */
    public IReaderColorConfig$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Stores only parsed, non-null models for reader_bg_mode_v130, cleared by updateSettings after
     * a new write.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() { @Override public <T> T create(Class<T> type) { return null; } };
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;

    @Override
    public synchronized LegacyModeConfig getConfig() {
        // Exposure is recorded before the cache check, so each call counts.
        mExposedManager.markExposed("reader_bg_mode_v130");
        // Because null is never put and the method is synchronized, a present key means a non-null
        // model.
        if (mCachedSettings.containsKey("reader_bg_mode_v130")) {
            return ((LegacyModeConfig) mCachedSettings.get("reader_bg_mode_v130"));
        }
        LegacyModeConfig value = null;
        // No storage or no key means a null result that is not cached.
        if (mStorage != null && mStorage.contains("reader_bg_mode_v130")) {
            String json = mStorage.getString("reader_bg_mode_v130");
            try {
                // Bad JSON is printed and ignored, leaving null; since nothing is cached, each
                // later call re-parses it.
                value = GSON.fromJson(json, new com.google.gson.reflect.TypeToken<LegacyModeConfig>() {}.getType());
            } catch (Exception e) { e.printStackTrace(); }
        }
        if (value != null) {
            mCachedSettings.put("reader_bg_mode_v130", value);
        }
        return value;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (update == null) {
            int savedVersion = preferences.getVersion("reader_bg_mode_v130_com.fenrivel.novel.ssconfig.settings.IReaderColorConfig");
            // Example: with a saved version unequal to VERSION, the cached entry becomes the
            // update and VERSION is stored, so later null calls reach the token check instead.
            if (VERSION != savedVersion) {
                SettingsUpdate placeholder = AppUtils.getCacheEntry("");
                {
                    try {
                        // With the flag set, VERSION is saved only when an entry exists, leaving
                        // the mismatch in place for a retry otherwise; with it clear, VERSION is
                        // saved regardless.
                        if (mExposedManager.useOneSpForAppSettings) {
                            if (placeholder != null) {
                                preferences.setVersion("reader_bg_mode_v130_com.fenrivel.novel.ssconfig.settings.IReaderColorConfig", VERSION);
                            }
                        } else {
                            preferences.setVersion("reader_bg_mode_v130_com.fenrivel.novel.ssconfig.settings.IReaderColorConfig", VERSION);
                        }
                    } catch (Throwable throwable) {
                        // A Throwable from the flag check still saves VERSION when there is an
                        // entry, and is reported rather than rethrown.
                        if (placeholder != null) {
                            preferences.setVersion("reader_bg_mode_v130_com.fenrivel.novel.ssconfig.settings.IReaderColorConfig", VERSION);
                        }
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                        }
                    }
                }
                // A null entry makes the method return at the storage guard.
                update = placeholder;

            } else {

                // True here means the cached entry is used even with matching versions.
                boolean isDone = preferences.isTokenChanged("reader_bg_mode_v130_com.fenrivel.novel.ssconfig.settings.IReaderColorConfig", "");
                if (isDone) {
                    SettingsUpdate placeholder;
                    placeholder = AppUtils.getCacheEntry("");
                    update = placeholder;
                } else {

                    SettingsUpdate currentUpdateFinal = update;
                    if (currentUpdateFinal == null) {
                        try {
                            if (mExposedManager.useOneSpForAppSettings) {
                                // Loading is done only while no migration mark exists, and the
                                // mark is set after it. An exception skips the mark and leaves
                                // update null.
                                if (!preferences.isMigrated("reader_bg_mode_v130_com.fenrivel.novel.ssconfig.settings.IReaderColorConfig")) {
                                    SettingsUpdate loaded = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                                    currentUpdateFinal = loaded;
                                    preferences.markMigrated("reader_bg_mode_v130_com.fenrivel.novel.ssconfig.settings.IReaderColorConfig");

                                }
                            }
                        } catch (Throwable throwable) {
                            if (iEnsure != null) {
                                iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                            }
                        }

                        update = currentUpdateFinal;
                    }
                }
            }
        }
        // Without an update or storage, nothing is written and no token is saved.
        if (update == null || mStorage == null) return;
        org.json.JSONObject jsonObject = update.json;
        // An update lacking this key keeps the old JSON and cache, though apply and the token
        // write still run.
        if (jsonObject != null && jsonObject.has("reader_bg_mode_v130")) {
            // optString turns an object value into its JSON text, which getConfig parses later.
            String jsonString = jsonObject.optString("reader_bg_mode_v130");
            mStorage.putString("reader_bg_mode_v130", jsonString);
            // Evicted after the write so the next getConfig parses the new value instead of
            // returning the old one.
            mCachedSettings.remove("reader_bg_mode_v130");
        }
        mStorage.apply();
        String rawValue = update.token;
        // Saves the update's token under the key string used by the version, token and migration
        // checks, after storage apply.
        AppUtils.putStringPref(preferences.prefs, "reader_bg_mode_v130_com.fenrivel.novel.ssconfig.settings.IReaderColorConfig", rawValue);
    }
}

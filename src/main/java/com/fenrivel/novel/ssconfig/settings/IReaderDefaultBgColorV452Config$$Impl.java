/*
 * Reads and refreshes the JSON setting kept under reader_default_bg_color_v452 as a ColorConfig.
 * getModel parses the stored string with Gson once and caches the non-null result in
 * mCachedSettings until updateSettings writes new JSON and evicts it. For a null update,
 * updateSettings chooses a fallback from the SettingsPreferences state: a version mismatch or a
 * changed token uses AppUtils.getCacheEntry, and otherwise a one-time DefaultSettingsLoader load
 * may apply. Both methods are synchronized, so reads and updates never overlap.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ColorConfig;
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

public class IReaderDefaultBgColorV452Config$$Impl implements IReaderDefaultBgColorV452Config {
    /**
     * Compared with the saved version for null updates; a difference uses the cached entry and
     * then saves this value.
     */
    private static final int VERSION = -761007817;
    private final static Gson GSON = new Gson();

    /**
     * Null when the service is not found; every report checks it first.
     */
    private IEnsure iEnsure;

    /**
     * If storage is null, getModel returns null and updateSettings returns before any write.
     */
    public IReaderDefaultBgColorV452Config$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Caches only successfully parsed models for this key; updateSettings drops the entry when it
     * stores new JSON.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() { @Override public <T> T create(Class<T> type) { return null; } };
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;

    @Override
    public synchronized ColorConfig getModel() {
        // Each call records exposure, even when the result comes from the cache.
        mExposedManager.markExposed("reader_default_bg_color_v452");
        // Null is never stored and the method holds the lock, so a present key yields a non-null
        // ColorConfig.
        if (mCachedSettings.containsKey("reader_default_bg_color_v452")) {
            return ((ColorConfig) mCachedSettings.get("reader_default_bg_color_v452"));
        }
        ColorConfig value = null;
        // A null storage or an absent key leaves value null, and nothing is cached.
        if (mStorage != null && mStorage.contains("reader_default_bg_color_v452")) {
            String json = mStorage.getString("reader_default_bg_color_v452");
            try {
                // Invalid JSON is printed and swallowed; the null result is not cached, so each
                // call parses again.
                value = GSON.fromJson(json, new com.google.gson.reflect.TypeToken<ColorConfig>() {}.getType());
            } catch (Exception e) { e.printStackTrace(); }
        }
        if (value != null) {
            mCachedSettings.put("reader_default_bg_color_v452", value);
        }
        return value;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (update == null) {
            int savedVersion = preferences.getVersion("reader_default_bg_color_v452_com.fenrivel.novel.ssconfig.settings.IReaderDefaultBgColorV452Config");
            // Example: when the saved version is not VERSION, the cached entry is applied and
            // VERSION is saved, so later null calls go to the token branch.
            if (VERSION != savedVersion) {
                SettingsUpdate placeholder = AppUtils.getCacheEntry("");
                {
                    try {
                        // If the flag is on and no entry exists, VERSION stays unsaved and the
                        // next null call retries; if the flag is off, VERSION is always saved
                        // here.
                        if (mExposedManager.useOneSpForAppSettings) {
                            if (placeholder != null) {
                                preferences.setVersion("reader_default_bg_color_v452_com.fenrivel.novel.ssconfig.settings.IReaderDefaultBgColorV452Config", VERSION);
                            }
                        } else {
                            preferences.setVersion("reader_default_bg_color_v452_com.fenrivel.novel.ssconfig.settings.IReaderDefaultBgColorV452Config", VERSION);
                        }
                    } catch (Throwable throwable) {
                        // Even if reading the flag throws, VERSION is saved when an entry exists;
                        // the Throwable is reported and not rethrown.
                        if (placeholder != null) {
                            preferences.setVersion("reader_default_bg_color_v452_com.fenrivel.novel.ssconfig.settings.IReaderDefaultBgColorV452Config", VERSION);
                        }
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                        }
                    }
                }
                // A null value here ends the method at the storage guard.
                update = placeholder;

            } else {

                // A true result reapplies the cached entry despite the matching version.
                boolean isDone = preferences.isTokenChanged("reader_default_bg_color_v452_com.fenrivel.novel.ssconfig.settings.IReaderDefaultBgColorV452Config", "");
                if (isDone) {
                    SettingsUpdate placeholder;
                    placeholder = AppUtils.getCacheEntry("");
                    update = placeholder;
                } else {

                    SettingsUpdate currentUpdateFinal = update;
                    if (currentUpdateFinal == null) {
                        try {
                            if (mExposedManager.useOneSpForAppSettings) {
                                // The load runs only while no migration mark exists, and the mark
                                // follows it. A thrown error skips the mark, is reported, and
                                // leaves update null.
                                if (!preferences.isMigrated("reader_default_bg_color_v452_com.fenrivel.novel.ssconfig.settings.IReaderDefaultBgColorV452Config")) {
                                    SettingsUpdate loaded = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                                    currentUpdateFinal = loaded;
                                    preferences.markMigrated("reader_default_bg_color_v452_com.fenrivel.novel.ssconfig.settings.IReaderDefaultBgColorV452Config");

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
        // Missing update or storage means no JSON write and no token save.
        if (update == null || mStorage == null) return;
        org.json.JSONObject jsonObject = update.json;
        // Without this key in the update, stored JSON and cache are kept, while apply and the
        // token write still run.
        if (jsonObject != null && jsonObject.has("reader_default_bg_color_v452")) {
            // optString gives an object value's JSON text, later parsed by getModel.
            String jsonString = jsonObject.optString("reader_default_bg_color_v452");
            mStorage.putString("reader_default_bg_color_v452", jsonString);
            // Cleared after storing so the next getModel parses the new color data instead of
            // returning the old object.
            mCachedSettings.remove("reader_default_bg_color_v452");
        }
        mStorage.apply();
        String rawValue = update.token;
        // The token is written under the same key string as the version, token and migration
        // checks, after storage apply.
        AppUtils.putStringPref(preferences.prefs, "reader_default_bg_color_v452_com.fenrivel.novel.ssconfig.settings.IReaderDefaultBgColorV452Config", rawValue);
    }
}

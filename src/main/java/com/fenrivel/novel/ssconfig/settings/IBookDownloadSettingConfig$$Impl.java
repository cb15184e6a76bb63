/*
 * Supplies a ReaderConfig parsed from the user_config_v170 entry of a KeyValueStorage.
 * updateSettings writes that entry's JSON text from an update, while the version, migration flag
 * and token it keeps use preference keys built from book_download_config_v190. getConfig parses
 * the stored text with Gson and keeps the object in mCachedSettings until the next write for
 * user_config_v170 removes it. A null update makes updateSettings look for one in the cache entry
 * or the default loader.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.config4.ReaderConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IBookDownloadSettingConfig$$Impl implements IBookDownloadSettingConfig {
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    /**
     * Compared with the version stored under the book_download_config_v190 preference key.
     */
    private static final int VERSION = -1542700291;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();
    /**
     * Caches the parsed ReaderConfig under user_config_v170.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    private IEnsure iEnsure;

    public IBookDownloadSettingConfig$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized ReaderConfig getConfig() {
        // Exposure is marked for user_config_v170 on every call.
        mExposedManager.markExposed("user_config_v170");
        ReaderConfig res = null;
        if (mCachedSettings.containsKey("user_config_v170")) {
            res = (ReaderConfig) mCachedSettings.get("user_config_v170");
        } else {
            // Parse the stored JSON once and keep the result in memory
            if (mStorage != null && mStorage.contains("user_config_v170")) {
                String json = mStorage.getString("user_config_v170");
                try {
                    // Gson errors are caught and printed, so an unparsable value returns null.
                    res = GSON.fromJson(json, new com.google.gson.reflect.TypeToken<ReaderConfig>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Null stays uncached, so the next call tries storage again.
            if (res!= null) {
                mCachedSettings.put("user_config_v170", res);
            }
        }
        return res;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Without an update, fall back to locally cached settings
        if (update == null) {
            // Mismatch: the version is saved unless useOneSpForAppSettings is set and no entry was
            // found, which leaves the branch to run again later.
            if (VERSION != preferences.getVersion("book_download_config_v190_com.fenrivel.novel.ssconfig.settings.IBookDownloadSettingConfig")) {
                update = AppUtils.getCacheEntry("");
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (update != null) {
                            preferences.setVersion("book_download_config_v190_com.fenrivel.novel.ssconfig.settings.IBookDownloadSettingConfig", VERSION);
                        }
                    } else {
                        preferences.setVersion("book_download_config_v190_com.fenrivel.novel.ssconfig.settings.IBookDownloadSettingConfig", VERSION);
                    }
                } catch (Throwable t) {
                    // On a throw, a found entry still saves the version and the error goes to
                    // iEnsure when present.
                    if (update != null) {
                        preferences.setVersion("book_download_config_v190_com.fenrivel.novel.ssconfig.settings.IBookDownloadSettingConfig", VERSION);
                    }
                    if (iEnsure!= null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // Matching version: a changed token re-reads the cache entry; otherwise a one-time
                // migration load may run.
                if (preferences.isTokenChanged("book_download_config_v190_com.fenrivel.novel.ssconfig.settings.IBookDownloadSettingConfig", "")) {
                    update = AppUtils.getCacheEntry("");
                } else {
                    try {
                        if (update == null && mExposedManager.useOneSpForAppSettings && !preferences.isMigrated("book_download_config_v190_com.fenrivel.novel.ssconfig.settings.IBookDownloadSettingConfig")) {
                            // The key is marked migrated only after load returns without throwing.
                            update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            preferences.markMigrated("book_download_config_v190_com.fenrivel.novel.ssconfig.settings.IBookDownloadSettingConfig");
                        }
                    } catch (Throwable t) {
                        if (iEnsure!= null) {
                            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }
        if (update != null && mStorage != null) {
            JSONObject json = update.json;
            // Only an update containing user_config_v170 changes the stored text and evicts the
            // cached object.
            if (json != null && json.has("user_config_v170")) {
                mStorage.putString("user_config_v170", json.optString("user_config_v170"));
                mCachedSettings.remove("user_config_v170");
            }
            // The token is saved for every applied update, even one without user_config_v170.
            mStorage.apply();
            String version = update.token;
            AppUtils.putStringPref(preferences.prefs, "book_download_config_v190_com.fenrivel.novel.ssconfig.settings.IBookDownloadSettingConfig", version);
        }
    }
}

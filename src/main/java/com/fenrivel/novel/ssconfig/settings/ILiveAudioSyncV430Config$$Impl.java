/*
 * Backs the "live_audio_sync_v430" setting, turning its stored JSON string into a
 * LiveAudioSyncConfig. getModel parses the string with Gson on first use and keeps each non-null
 * result in mCachedSettings. updateSettings copies a fresh value from an update into storage and
 * drops the cached model, so the next getModel parses the new value. A null update makes
 * updateSettings find one on its own, led by a version, a token check and a migration flag in
 * SettingsPreferences. Synchronizing both methods on the instance keeps cache reads, fills and
 * evictions from overlapping.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.util2.AppUtils;
import app.config.model.LiveAudioSyncConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ILiveAudioSyncV430Config$$Impl implements ILiveAudioSyncV430Config {

    /**
     * Matched against the version stored in preferences; a mismatch sends a null-argument update
     * to the cache entry, and this value is then recorded.
     */
    private static final int VERSION = 603809283;

    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Caches parsed models keyed by storage key; nulls are never stored, so an absent or bad value
     * is parsed again on each call.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clz) {
            return null;
        }

    };

    /**
     * When null, getModel returns null and updateSettings skips all writes, including the token.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    /**
     * Obtained from ServiceManager and possibly null, hence the null checks before each report.
     */
    private IEnsure iEnsure;

    public ILiveAudioSyncV430Config$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized LiveAudioSyncConfig getModel() {
        String key = "live_audio_sync_v430";
        // Marked on every call, even when the cached model is returned.
        mExposedManager.markExposed(key);

        if (mCachedSettings.containsKey(key)) {
            return (LiveAudioSyncConfig) mCachedSettings.get(key);
        }

        LiveAudioSyncConfig  model = null;
        if (mStorage != null && mStorage.contains(key)) {
            String jsonString = mStorage.getString(key);
            try {
                Type type = new TypeToken<LiveAudioSyncConfig>() {}.getType();
                // A parse failure throws, is caught and printed, and leaves model null, so nothing
                // is cached.
                model = (LiveAudioSyncConfig) GSON.fromJson(jsonString, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (model != null) {
            mCachedSettings.put(key, model);
        }
        return model;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (settingsUpdate == null) {
            int version = preferences.getVersion("live_audio_sync_v430_com.fenrivel.novel.ssconfig.settings.ILiveAudioSyncV430Config");
            // Version mismatch: load the cache entry; with one-SP mode on, VERSION is recorded
            // only when that entry exists, so a missing entry leaves this branch to run again next
            // time.
            if (VERSION != version) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    boolean useOneSp = mExposedManager.useOneSpForAppSettings;
                    if (useOneSp) {
                        if (settingsUpdate != null) {
                            preferences.setVersion("live_audio_sync_v430_com.fenrivel.novel.ssconfig.settings.ILiveAudioSyncV430Config", VERSION);
                        }
                    } else {
                        preferences.setVersion("live_audio_sync_v430_com.fenrivel.novel.ssconfig.settings.ILiveAudioSyncV430Config", VERSION);
                    }
                } catch (Throwable th) {
                    if (settingsUpdate != null) {
                        preferences.setVersion("live_audio_sync_v430_com.fenrivel.novel.ssconfig.settings.ILiveAudioSyncV430Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // Same version: a changed token reloads the cache entry; otherwise the one-time
                // migration may run.
                boolean reloadFromCache = preferences.isTokenChanged("live_audio_sync_v430_com.fenrivel.novel.ssconfig.settings.ILiveAudioSyncV430Config", "");
                if (reloadFromCache) {
                    settingsUpdate = AppUtils.getCacheEntry("");
                } else {
                    try {
                        if (settingsUpdate == null && mExposedManager.useOneSpForAppSettings) {
                            // Migration runs once: markMigrated follows load, so a throwing load
                            // leaves it unmarked for retry, while a null result still marks it.
                            if (!preferences.isMigrated("live_audio_sync_v430_com.fenrivel.novel.ssconfig.settings.ILiveAudioSyncV430Config")) {
                                settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                                preferences.markMigrated("live_audio_sync_v430_com.fenrivel.novel.ssconfig.settings.ILiveAudioSyncV430Config");
                            }
                        }
                    } catch (Throwable th2) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(th2, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }
        // Nothing is stored when there is no update or no storage, and the token is left
        // unchanged.
        if (settingsUpdate != null && mStorage != null) {
            JSONObject jsonObject = settingsUpdate.json;
            if (jsonObject != null) {
                // Only a present key is written; optString turns a nested object into JSON text
                // for getModel to parse, and removing the cached model forces that parse.
                if (jsonObject.has("live_audio_sync_v430")) {
                    mStorage.putString("live_audio_sync_v430", jsonObject.optString("live_audio_sync_v430"));
                    mCachedSettings.remove("live_audio_sync_v430");
                }
            }
            mStorage.apply();
            String jsonString = settingsUpdate.token;
            // The token goes under the same per-setting key string that the version, token and
            // migration checks above use.
            AppUtils.putStringPref(preferences.prefs, "live_audio_sync_v430_com.fenrivel.novel.ssconfig.settings.ILiveAudioSyncV430Config", jsonString);
        }
    }
}

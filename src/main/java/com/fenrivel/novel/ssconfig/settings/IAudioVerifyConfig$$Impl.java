/*
 * Exposes the audio_verify setting as an AudioPresenceConfig. updateSettings moves the key's JSON
 * text from a SettingsUpdate into KeyValueStorage and drops the cached model. getModel parses the
 * stored text with Gson on demand and caches it. The methods are synchronized on the instance, so
 * storage and cache are never changed mid-read. A null update leads updateSettings to check
 * SettingsPreferences' version, token and migration flag before possibly fetching one.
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
import com.google.gson.reflect.TypeToken;
import app.config.model.AudioPresenceConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IAudioVerifyConfig$$Impl implements IAudioVerifyConfig {
    /**
     * Compared with the stored version for this setting. A difference makes a null-argument
     * updateSettings fetch an update.
     */
    private static final int VERSION = -1362490110;
    private static final Gson GSON = new Gson();
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Caches only non-null models from getModel; updateSettings clears the entry when new text is
     * written.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };
    private IEnsure iEnsure;

    /**
     * A null storage makes getModel return null and updateSettings skip the write.
     */
    public IAudioVerifyConfig$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized AudioPresenceConfig getModel() {
        // Exposure is recorded on each call, even on cache hits.
        mExposedManager.markExposed("audio_verify");
        AudioPresenceConfig result = null;
        if (mCachedSettings.containsKey("audio_verify")) {
            result = (AudioPresenceConfig) mCachedSettings.get("audio_verify");
            return result;
        }
        // The result remains null if storage is null, the key is missing, or Gson throws; the
        // throw is only printed.
        if (mStorage != null && mStorage.contains("audio_verify")) {
            String json = mStorage.getString("audio_verify");
            try {
                result =  GSON.fromJson(json, new TypeToken<AudioPresenceConfig>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Nothing is cached on failure, so the next call retries.
        if (result != null) {
            mCachedSettings.put("audio_verify", result);
        }
        return result;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences pref = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Without an update, one may be loaded depending on the stored version
        if (settingsUpdate == null) {
            // The key is "audio_verify_com.fenrivel.novel.ssconfig.settings.IAudioVerifyConfig":
            // storage key, underscore, interface name.
            if (VERSION != pref.getVersion("audio_verify_com.fenrivel.novel.ssconfig.settings.IAudioVerifyConfig")) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    // In one-sp mode with no update found, the version is not recorded and the
                    // fetch repeats on the next null-argument call. If reading the flag throws,
                    // because mExposedManager is null, the catch records the version only when an
                    // update was found.
                    if (!mExposedManager.useOneSpForAppSettings) {
                        pref.setVersion("audio_verify_com.fenrivel.novel.ssconfig.settings.IAudioVerifyConfig", VERSION);
                    } else if (settingsUpdate!=null){
                        pref.setVersion("audio_verify_com.fenrivel.novel.ssconfig.settings.IAudioVerifyConfig", VERSION);
                    }
                } catch (Throwable th) {
                    if (settingsUpdate!=null) {
                        pref.setVersion("audio_verify_com.fenrivel.novel.ssconfig.settings.IAudioVerifyConfig", VERSION);
                    }
                   if (iEnsure!=null) iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                }
            } else {
                // Matching version: a changed token triggers a fetch; otherwise a one-time
                // migration load may run.
                if (pref.isTokenChanged("audio_verify_com.fenrivel.novel.ssconfig.settings.IAudioVerifyConfig", "")){
                    settingsUpdate = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // The null check always holds here. markMigrated runs after load, so a
                        // failed load is retried on a later call.
                        if (settingsUpdate==null && mExposedManager.useOneSpForAppSettings && !pref.isMigrated("audio_verify_com.fenrivel.novel.ssconfig.settings.IAudioVerifyConfig")) {
                            settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            pref.markMigrated("audio_verify_com.fenrivel.novel.ssconfig.settings.IAudioVerifyConfig");
                        }
                    } catch (Throwable th) {
                       if (iEnsure!=null) iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // The token is saved and storage applied even if the JSON lacks this key.
        if (settingsUpdate != null && mStorage != null) {
            JSONObject json = settingsUpdate.json;
            if (json != null && json.has("audio_verify")) {
                // optString gives the JSON text of an object value, which getModel parses later.
                mStorage.putString("audio_verify", json.optString("audio_verify"));
                // Ensures the next getModel parses the new text instead of returning the stale
                // model.
                mCachedSettings.remove("audio_verify");
            }
            mStorage.apply();
            String content = settingsUpdate.token;
            // Writes the update's token into pref.prefs under the combined key.
            AppUtils.putStringPref(pref.prefs,"audio_verify_com.fenrivel.novel.ssconfig.settings.IAudioVerifyConfig", content);
        }
    }
}

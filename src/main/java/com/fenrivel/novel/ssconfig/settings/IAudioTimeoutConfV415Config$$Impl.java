/*
 * Supplies the audio_timeout_conf_v415 setting as a PlayerTimeoutConfig. updateSettings stores
 * that key's JSON text from a SettingsUpdate in KeyValueStorage and removes any cached model.
 * getModel returns the cached model or parses the stored text with Gson and caches a non-null
 * result. Both methods are synchronized on the instance, so the cache and storage change together.
 * With a null update, updateSettings uses the version, token and migration flag kept in
 * SettingsPreferences to decide whether to fetch one.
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
import app.config.model.PlayerTimeoutConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IAudioTimeoutConfV415Config$$Impl implements IAudioTimeoutConfV415Config {
    /**
     * Matched against the version SettingsPreferences holds for this setting. A mismatch sends a
     * null-argument updateSettings to fetch an update.
     */
    private static final int VERSION = -231765034;
    private static final Gson GSON = new Gson();
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Contains an entry only after a successful parse; updateSettings removes it when it writes
     * new text.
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
     * Storage may be null; getModel then returns null and updateSettings skips writing.
     */
    public IAudioTimeoutConfV415Config$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized PlayerTimeoutConfig getModel() {
        // Every call marks the key exposed, whether or not a model is found.
        mExposedManager.markExposed("audio_timeout_conf_v415");
        PlayerTimeoutConfig result = null;
        if (mCachedSettings.containsKey("audio_timeout_conf_v415")) {
            result = (PlayerTimeoutConfig) mCachedSettings.get("audio_timeout_conf_v415");
            return result;
        }
        // Null storage, an absent key or a Gson exception all yield null; exceptions are printed,
        // not thrown.
        if (mStorage != null && mStorage.contains("audio_timeout_conf_v415")) {
            String json = mStorage.getString("audio_timeout_conf_v415");
            try {
                result =  GSON.fromJson(json, new TypeToken<PlayerTimeoutConfig>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Null results are not cached, so storage is read again next time.
        if (result != null) {
            mCachedSettings.put("audio_timeout_conf_v415", result);
        }
        return result;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences pref = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Without an update, one may be loaded depending on the stored version
        if (settingsUpdate == null) {
            // Example key:
            // "audio_timeout_conf_v415_com.fenrivel.novel.ssconfig.settings.IAudioTimeoutConfV415Config",
            // the storage key joined to the interface name.
            if (VERSION != pref.getVersion("audio_timeout_conf_v415_com.fenrivel.novel.ssconfig.settings.IAudioTimeoutConfV415Config")) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    // With the one-sp flag on and nothing fetched, the version is left unrecorded
                    // so the next null-argument call fetches again. If the flag read throws
                    // (mExposedManager null), the catch below records the version only when an
                    // update exists.
                    if (!mExposedManager.useOneSpForAppSettings) {
                        pref.setVersion("audio_timeout_conf_v415_com.fenrivel.novel.ssconfig.settings.IAudioTimeoutConfV415Config", VERSION);
                    } else if (settingsUpdate!=null){
                        pref.setVersion("audio_timeout_conf_v415_com.fenrivel.novel.ssconfig.settings.IAudioTimeoutConfV415Config", VERSION);
                    }
                } catch (Throwable th) {
                    if (settingsUpdate!=null) {
                        pref.setVersion("audio_timeout_conf_v415_com.fenrivel.novel.ssconfig.settings.IAudioTimeoutConfV415Config", VERSION);
                    }
                   if (iEnsure!=null) iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                }
            } else {
                // Same version: a changed token forces a fetch. Otherwise, in one-sp mode, an
                // unmigrated setting is loaded once through DefaultSettingsLoader.
                if (pref.isTokenChanged("audio_timeout_conf_v415_com.fenrivel.novel.ssconfig.settings.IAudioTimeoutConfV415Config", "")){
                    settingsUpdate = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // settingsUpdate is necessarily null here. The flag is set only after load
                        // returns, so a throwing load is retried later.
                        if (settingsUpdate==null && mExposedManager.useOneSpForAppSettings && !pref.isMigrated("audio_timeout_conf_v415_com.fenrivel.novel.ssconfig.settings.IAudioTimeoutConfV415Config")) {
                            settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            pref.markMigrated("audio_timeout_conf_v415_com.fenrivel.novel.ssconfig.settings.IAudioTimeoutConfV415Config");
                        }
                    } catch (Throwable th) {
                       if (iEnsure!=null) iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Even without this key in the JSON, storage is applied and the token is saved.
        if (settingsUpdate != null && mStorage != null) {
            JSONObject json = settingsUpdate.json;
            if (json != null && json.has("audio_timeout_conf_v415")) {
                // For an object value, optString stores its JSON text, which getModel later
                // parses.
                mStorage.putString("audio_timeout_conf_v415", json.optString("audio_timeout_conf_v415"));
                // Clearing the cache makes the next getModel parse the new text.
                mCachedSettings.remove("audio_timeout_conf_v415");
            }
            mStorage.apply();
            String content = settingsUpdate.token;
            // Stores the update's token in pref.prefs under the combined key.
            AppUtils.putStringPref(pref.prefs,"audio_timeout_conf_v415_com.fenrivel.novel.ssconfig.settings.IAudioTimeoutConfV415Config", content);
        }
    }
}

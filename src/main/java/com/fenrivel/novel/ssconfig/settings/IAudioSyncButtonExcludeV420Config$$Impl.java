/*
 * Serves the audio_sync_button_exclude_v420 setting as an AdBannerBaseConfig. updateSettings
 * copies that key's JSON text from a SettingsUpdate into the KeyValueStorage. getModel parses the
 * stored text with Gson and keeps the parsed object in mCachedSettings. Both methods are
 * synchronized on the instance, so a read never runs during a write and the cache cannot be
 * refilled from text that is being replaced. When updateSettings is given null, it uses the stored
 * version, token and migration flag in SettingsPreferences to decide whether to fetch an update
 * itself.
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
import app.config.model.AdBannerBaseConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IAudioSyncButtonExcludeV420Config$$Impl implements IAudioSyncButtonExcludeV420Config {
    /**
     * Compared with the version stored in SettingsPreferences for this setting. A mismatch makes a
     * null-argument updateSettings fetch an update, and then this value is recorded.
     */
    private static final int VERSION = 67634451;
    private static final Gson GSON = new Gson();
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Holds only non-null parsed models, because getModel caches nothing on failure.
     * updateSettings removes the entry whenever it writes new text for the key.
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
     * The storage may be null; getModel then returns null and updateSettings skips the storage
     * write.
     */
    public IAudioSyncButtonExcludeV420Config$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized AdBannerBaseConfig getModel() {
        // Exposure is marked on every call, including cache hits and calls that return null.
        mExposedManager.markExposed("audio_sync_button_exclude_v420");
        AdBannerBaseConfig result = null;
        if (mCachedSettings.containsKey("audio_sync_button_exclude_v420")) {
            result = (AdBannerBaseConfig) mCachedSettings.get("audio_sync_button_exclude_v420");
            return result;
        }
        // A missing key, null storage or text that Gson cannot parse all leave result null; a
        // parse exception is only printed.
        if (mStorage != null && mStorage.contains("audio_sync_button_exclude_v420")) {
            String json = mStorage.getString("audio_sync_button_exclude_v420");
            try {
                result =  GSON.fromJson(json, new TypeToken<AdBannerBaseConfig>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Null is not cached, so a later call reads the storage again.
        if (result != null) {
            mCachedSettings.put("audio_sync_button_exclude_v420", result);
        }
        return result;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences pref = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Without an update, one may be loaded depending on the stored version
        if (settingsUpdate == null) {
            // The preference key is the storage key, an underscore and the interface name:
            // "audio_sync_button_exclude_v420_com.fenrivel.novel.ssconfig.settings.IAudioSyncButtonExcludeV420Config".
            if (VERSION != pref.getVersion("audio_sync_button_exclude_v420_com.fenrivel.novel.ssconfig.settings.IAudioSyncButtonExcludeV420Config")) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    // Reading the flag throws if mExposedManager is null, and the catch block then
                    // still records the version if an update was found. With the flag on and no
                    // update found, the version stays unrecorded, so the next null-argument call
                    // tries the fetch again.
                    if (!mExposedManager.useOneSpForAppSettings) {
                        pref.setVersion("audio_sync_button_exclude_v420_com.fenrivel.novel.ssconfig.settings.IAudioSyncButtonExcludeV420Config", VERSION);
                    } else if (settingsUpdate!=null){
                        pref.setVersion("audio_sync_button_exclude_v420_com.fenrivel.novel.ssconfig.settings.IAudioSyncButtonExcludeV420Config", VERSION);
                    }
                } catch (Throwable th) {
                    if (settingsUpdate!=null) {
                        pref.setVersion("audio_sync_button_exclude_v420_com.fenrivel.novel.ssconfig.settings.IAudioSyncButtonExcludeV420Config", VERSION);
                    }
                   if (iEnsure!=null) iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                }
            } else {
                // With the version matching, a changed token triggers a fetch. Otherwise, in
                // one-sp mode, a load through DefaultSettingsLoader runs once and is then recorded
                // by markMigrated.
                if (pref.isTokenChanged("audio_sync_button_exclude_v420_com.fenrivel.novel.ssconfig.settings.IAudioSyncButtonExcludeV420Config", "")){
                    settingsUpdate = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // This code is reached only when settingsUpdate was null, so the first
                        // test always holds. markMigrated runs after load, so a load that throws
                        // leaves the flag unset and the load is retried on the next call.
                        if (settingsUpdate==null && mExposedManager.useOneSpForAppSettings && !pref.isMigrated("audio_sync_button_exclude_v420_com.fenrivel.novel.ssconfig.settings.IAudioSyncButtonExcludeV420Config")) {
                            settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            pref.markMigrated("audio_sync_button_exclude_v420_com.fenrivel.novel.ssconfig.settings.IAudioSyncButtonExcludeV420Config");
                        }
                    } catch (Throwable th) {
                       if (iEnsure!=null) iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // An update whose JSON is null or lacks this key still applies the storage and records its
        // token.
        if (settingsUpdate != null && mStorage != null) {
            JSONObject json = settingsUpdate.json;
            if (json != null && json.has("audio_sync_button_exclude_v420")) {
                // optString stores a nested JSON object as its text, which getModel later parses
                // into the model.
                mStorage.putString("audio_sync_button_exclude_v420", json.optString("audio_sync_button_exclude_v420"));
                // Dropping the cached object makes the next getModel parse the text just written
                // instead of returning the old model.
                mCachedSettings.remove("audio_sync_button_exclude_v420");
            }
            mStorage.apply();
            String content = settingsUpdate.token;
            // The update's token is written into pref.prefs under the same combined key that is
            // used for the version.
            AppUtils.putStringPref(pref.prefs,"audio_sync_button_exclude_v420_com.fenrivel.novel.ssconfig.settings.IAudioSyncButtonExcludeV420Config", content);
        }
    }
}

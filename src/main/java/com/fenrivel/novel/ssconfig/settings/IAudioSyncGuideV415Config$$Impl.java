/*
 * Provides the audio_sync_guide_v415 setting as a ReaderSettings object. updateSettings writes the
 * key's JSON text from a SettingsUpdate into KeyValueStorage and invalidates the cached model.
 * getModel serves the model from mCachedSettings, or parses the stored text with Gson on a cache
 * miss. Both methods lock the instance, so reads and writes of the cache and storage never
 * overlap. A null update makes updateSettings consult SettingsPreferences (version, token,
 * migration flag) to decide whether to obtain one.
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
import app.config.model.ReaderSettings;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IAudioSyncGuideV415Config$$Impl implements IAudioSyncGuideV415Config {
    /**
     * Checked against the version that SettingsPreferences stores for this setting. While they
     * differ, a null-argument updateSettings fetches an update before recording this value.
     */
    private static final int VERSION = 574884416;
    private static final Gson GSON = new Gson();
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Keeps the last successfully parsed model. It is filled only by getModel with non-null
     * results and emptied for this key by updateSettings.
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
     * A null storage is allowed: getModel then returns null and updateSettings writes nothing to
     * storage.
     */
    public IAudioSyncGuideV415Config$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized ReaderSettings getModel() {
        // Marked before the cache check, so every read counts as an exposure.
        mExposedManager.markExposed("audio_sync_guide_v415");
        ReaderSettings result = null;
        if (mCachedSettings.containsKey("audio_sync_guide_v415")) {
            result = (ReaderSettings) mCachedSettings.get("audio_sync_guide_v415");
            return result;
        }
        // The result stays null when storage is null, the key is absent, or Gson throws; the
        // exception is only printed.
        if (mStorage != null && mStorage.contains("audio_sync_guide_v415")) {
            String json = mStorage.getString("audio_sync_guide_v415");
            try {
                result =  GSON.fromJson(json, new TypeToken<ReaderSettings>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Failed reads are not cached, so each later call retries the storage.
        if (result != null) {
            mCachedSettings.put("audio_sync_guide_v415", result);
        }
        return result;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences pref = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Without an update, one may be loaded depending on the stored version
        if (settingsUpdate == null) {
            // The key is
            // "audio_sync_guide_v415_com.fenrivel.novel.ssconfig.settings.IAudioSyncGuideV415Config":
            // storage key, underscore, interface name.
            if (VERSION != pref.getVersion("audio_sync_guide_v415_com.fenrivel.novel.ssconfig.settings.IAudioSyncGuideV415Config")) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    // If the one-sp flag is on and no update was found, no version is recorded and
                    // the next null-argument call fetches again. A throw here, possible only if
                    // mExposedManager is null, still records the version when an update exists.
                    if (!mExposedManager.useOneSpForAppSettings) {
                        pref.setVersion("audio_sync_guide_v415_com.fenrivel.novel.ssconfig.settings.IAudioSyncGuideV415Config", VERSION);
                    } else if (settingsUpdate!=null){
                        pref.setVersion("audio_sync_guide_v415_com.fenrivel.novel.ssconfig.settings.IAudioSyncGuideV415Config", VERSION);
                    }
                } catch (Throwable th) {
                    if (settingsUpdate!=null) {
                        pref.setVersion("audio_sync_guide_v415_com.fenrivel.novel.ssconfig.settings.IAudioSyncGuideV415Config", VERSION);
                    }
                   if (iEnsure!=null) iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                }
            } else {
                // When versions match, a changed token causes a fresh fetch. Otherwise a one-time
                // migration load may run below.
                if (pref.isTokenChanged("audio_sync_guide_v415_com.fenrivel.novel.ssconfig.settings.IAudioSyncGuideV415Config", "")){
                    settingsUpdate = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // The null test always passes here. markMigrated follows load, so if the
                        // load throws the flag stays unset and the migration is tried again.
                        if (settingsUpdate==null && mExposedManager.useOneSpForAppSettings && !pref.isMigrated("audio_sync_guide_v415_com.fenrivel.novel.ssconfig.settings.IAudioSyncGuideV415Config")) {
                            settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            pref.markMigrated("audio_sync_guide_v415_com.fenrivel.novel.ssconfig.settings.IAudioSyncGuideV415Config");
                        }
                    } catch (Throwable th) {
                       if (iEnsure!=null) iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Storage is applied and the token saved even when the update's JSON lacks this key.
        if (settingsUpdate != null && mStorage != null) {
            JSONObject json = settingsUpdate.json;
            if (json != null && json.has("audio_sync_guide_v415")) {
                // optString turns a nested JSON object into its text form, which is the text
                // getModel parses.
                mStorage.putString("audio_sync_guide_v415", json.optString("audio_sync_guide_v415"));
                // Without this removal, getModel would keep returning the model parsed from the
                // previous text.
                mCachedSettings.remove("audio_sync_guide_v415");
            }
            mStorage.apply();
            String content = settingsUpdate.token;
            // Saves the update's token in pref.prefs under the combined key.
            AppUtils.putStringPref(pref.prefs,"audio_sync_guide_v415_com.fenrivel.novel.ssconfig.settings.IAudioSyncGuideV415Config", content);
        }
    }
}

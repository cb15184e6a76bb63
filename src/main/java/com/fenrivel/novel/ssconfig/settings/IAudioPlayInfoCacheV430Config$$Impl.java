/*
 * Serves one setting, a JSON string kept under "audio_play_info_cache_v430", as a
 * PreloadDefaultConfig object, and keeps it in step with updates. getModel reports each read as an
 * exposure, returns a cached object when there is one, and otherwise parses the stored string with
 * Gson and caches a non-null result. updateSettings stores new strings and clears the cached
 * object so the next read parses them. When passed null, it checks a stored version, a token and a
 * migration flag to decide whether to fetch an update on its own. Both methods are synchronized on
 * the instance, so they cannot overlap.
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
import app.config.model.PreloadDefaultConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IAudioPlayInfoCacheV430Config$$Impl implements IAudioPlayInfoCacheV430Config  {

    /**
     * Checked against the version that SettingsPreferences stores under this class's key. On a
     * mismatch, updateSettings(null) fetches the cached entry and saves this value.
     */
    private static final int VERSION = -241169945;
    /**
     * One shared parser for all instances, used only by getModel.
     */
    private static final Gson GSON = new Gson();

    /**
     * Holds the raw JSON string and may be null. getModel then returns only an already cached
     * object, and updateSettings writes nothing there and saves no token.
     */
    private KeyValueStorage mStorage;
    /**
     * Taken per instance from the application context. getModel reports every read to it, and its
     * useOneSpForAppSettings flag chooses the null-update behaviour.
     */
    private ExposedSettingsManager mExposedManager;

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Holds the parsed object under the storage key. It is filled only by a non-null parse and
     * cleared whenever updateSettings writes a new string.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> tClass) {
            return null;
        }
    };

    /**
     * The storage is kept as passed. If the registry lacks an IEnsure service, iEnsure stays null
     * and error reporting is skipped.
     */
    public IAudioPlayInfoCacheV430Config$$Impl(KeyValueStorage mStorage) {
        this.mStorage = mStorage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized PreloadDefaultConfig getModel() {
        // The exposure mark comes before the cache check, so cached reads are counted too.
        mExposedManager.markExposed("audio_play_info_cache_v430");
        PreloadDefaultConfig result = null;
        // The two-step cache read is safe against removal only because updateSettings holds the
        // same lock.
        if (mCachedSettings.containsKey("audio_play_info_cache_v430")) {
            result = (PreloadDefaultConfig)mCachedSettings.get("audio_play_info_cache_v430");
        }
        else {
            if (mStorage != null && mStorage.contains("audio_play_info_cache_v430")) {
                 String settings = mStorage.getString("audio_play_info_cache_v430");
                // The anonymous TypeToken subclass makes Gson produce a PreloadDefaultConfig.
                TypeToken<PreloadDefaultConfig> settingType = new TypeToken<PreloadDefaultConfig>() {
                };
                // A parse exception is printed and dropped, and result stays null. Nothing is
                // cached, so the next call parses storage again.
                try {
                    result = GSON.fromJson(settings, settingType.getType());
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Null results are not cached. For example, a stored "null" parses to null, so every
            // call reads storage again.
            if (result != null) {
                mCachedSettings.put("audio_play_info_cache_v430", result);
            }
        }
        return result;
    }

    /**
     * A non-null update is applied as given. For null, the method finds one itself from the cached
     * entry or, once per key, from the default loader.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        // Version, token and migration records share one key, the storage key joined with the
        // interface name.
        SettingsPreferences sp = SettingsPreferences.getInstance( AppContextProvider.getContext());
        if (update == null) {
            int cachedVersion = sp.getVersion("audio_play_info_cache_v430_com.fenrivel.novel.ssconfig.settings.IAudioPlayInfoCacheV430Config");
            // Matching version: a fetch happens only on a token change or a pending migration.
            // Otherwise the method writes nothing.
            if (VERSION == cachedVersion) {
                // When a token change is reported, the cached entry for the empty id becomes the
                // update.
                if (sp.isTokenChanged("audio_play_info_cache_v430_com.fenrivel.novel.ssconfig.settings.IAudioPlayInfoCacheV430Config", "")) {
                    update = AppUtils.getCacheEntry( "");
                } else {
                    try {
                        // Because markMigrated runs only after load returns, one successful load
                        // ends this branch for later calls. A throwing load leaves the flag unset
                        // so the next call retries, with the error sent to IEnsure if present.
                        if (update == null && mExposedManager.useOneSpForAppSettings && !sp.isMigrated("audio_play_info_cache_v430_com.fenrivel.novel.ssconfig.settings.IAudioPlayInfoCacheV430Config")) {
                            update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            sp.markMigrated("audio_play_info_cache_v430_com.fenrivel.novel.ssconfig.settings.IAudioPlayInfoCacheV430Config");
                        }
                    } catch (Throwable ex) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
            else {
                // Mismatched version: the cached entry is used regardless of token or migration
                // state.
                update = AppUtils.getCacheEntry("");
                try {
                    // With the flag on, the version is saved only if an entry exists, so a missing
                    // entry is tried again on the next null call. With the flag off, it is saved
                    // immediately.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (update != null) {
                            sp.setVersion("audio_play_info_cache_v430_com.fenrivel.novel.ssconfig.settings.IAudioPlayInfoCacheV430Config", VERSION);
                        }
                    }
                    else {
                        sp.setVersion("audio_play_info_cache_v430_com.fenrivel.novel.ssconfig.settings.IAudioPlayInfoCacheV430Config", VERSION);
                    }
                } catch (Throwable ex) {
                    // If anything above throws, the version is still saved when an update exists,
                    // and then the error is reported.
                    if (update != null) {
                        sp.setVersion("audio_play_info_cache_v430_com.fenrivel.novel.ssconfig.settings.IAudioPlayInfoCacheV430Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Nothing is written without both an update and a storage. A null json still leads to the
        // commit and the token write.
        if(update != null && mStorage != null) {
            JSONObject json = update.json;
            if (json != null) {
                // A key absent from update.json leaves both the stored string and the cached
                // object unchanged.
                if (json.has("audio_play_info_cache_v430")) {
                    // optString yields string forms of nested objects or numbers, which getModel
                    // later parses. Removing the cached object triggers that parse.
                    mStorage.putString("audio_play_info_cache_v430", json.optString("audio_play_info_cache_v430"));
                    mCachedSettings.remove("audio_play_info_cache_v430");
                }
            }

            // Commits the writes above; this runs whether or not json had the key.
            mStorage.apply();
            // The token goes under the same per-class key that the version, token and migration
            // checks use.
            String channel = update.token;
            AppUtils.putStringPref( sp.prefs, "audio_play_info_cache_v430_com.fenrivel.novel.ssconfig.settings.IAudioPlayInfoCacheV430Config", channel);
        }
    }

    /**
     * Error reporter from the service registry; null is possible, and each use checks for it.
     */
    private IEnsure iEnsure;
}

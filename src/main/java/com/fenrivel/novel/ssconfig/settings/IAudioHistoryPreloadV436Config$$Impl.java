/*
 * Serves one setting, a JSON string stored under the key "audio_history_preload_v436", as a
 * SharedInstanceConfig object, and keeps it current as updates arrive. getModel reports the read
 * as an exposure, returns the cached object if there is one, and otherwise parses the stored
 * string with Gson and caches the result. updateSettings writes a new string into storage and
 * drops the cached object, so the next getModel parses it again. When given a null update, it uses
 * a stored version number, a token check and a migration flag to decide whether to fetch an update
 * itself. Both methods are synchronized on the instance, so they never interleave.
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
import app.config.model.SharedInstanceConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IAudioHistoryPreloadV436Config$$Impl implements IAudioHistoryPreloadV436Config  {

    /**
     * Compared with the version that SettingsPreferences holds under this class's key. On a
     * mismatch, updateSettings(null) takes the cached entry and records this value.
     */
    private static final int VERSION = -1039790997;
    /**
     * One Gson instance shared by all instances of this class; it is used only to parse the stored
     * string in getModel.
     */
    private static final Gson GSON = new Gson();

    /**
     * Holds the raw JSON string and may be null. In that case getModel can only return an object
     * already cached, and updateSettings skips the write and token steps.
     */
    private KeyValueStorage mStorage;
    /**
     * Taken once per instance from the application context. getModel reports every read to it, and
     * its useOneSpForAppSettings flag steers the null-update path.
     */
    private ExposedSettingsManager mExposedManager;

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Holds the parsed object under the storage key. An entry exists only after a parse that gave
     * a non-null result, and updateSettings removes it whenever it writes a new string.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> tClass) {
            return null;
        }
    };

    /**
     * The storage is kept as given. If the registry has no IEnsure service, iEnsure stays null and
     * the error reports in updateSettings are skipped.
     */
    public IAudioHistoryPreloadV436Config$$Impl(KeyValueStorage mStorage) {
        this.mStorage = mStorage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized SharedInstanceConfig getModel() {
        // Marking happens before the cache check, so cached reads are reported as well.
        mExposedManager.markExposed("audio_history_preload_v436");
        SharedInstanceConfig result = null;
        // The containsKey-then-get pair is consistent only because updateSettings removes entries
        // while holding the same lock.
        if (mCachedSettings.containsKey("audio_history_preload_v436")) {
            result = (SharedInstanceConfig)mCachedSettings.get("audio_history_preload_v436");
        }
        else {
            if (mStorage != null && mStorage.contains("audio_history_preload_v436")) {
                 String settings = mStorage.getString("audio_history_preload_v436");
                // The anonymous TypeToken subclass fixes SharedInstanceConfig as the target type
                // for Gson.
                TypeToken<SharedInstanceConfig> settingType = new TypeToken<SharedInstanceConfig>() {
                };
                // A malformed string is printed and swallowed, leaving result null. Nothing is
                // cached in that case, so the next call reads and parses storage again.
                try {
                    result = GSON.fromJson(settings, settingType.getType());
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Only non-null results are cached. For example, a stored string "null" makes Gson
            // return null, so null is returned and storage is read again on every call.
            if (result != null) {
                mCachedSettings.put("audio_history_preload_v436", result);
            }
        }
        return result;
    }

    /**
     * A non-null update is applied directly. A null update makes the method look for one itself,
     * either from the cached entry or, once per key, from the default loader.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        // Version, token and migration records are all kept under one key: the storage key joined
        // with the interface name.
        SettingsPreferences sp = SettingsPreferences.getInstance( AppContextProvider.getContext());
        if (update == null) {
            int cachedVersion = sp.getVersion("audio_history_preload_v436_com.fenrivel.novel.ssconfig.settings.IAudioHistoryPreloadV436Config");
            // Same version: only a changed token or a pending migration leads to a fetch.
            // Otherwise update stays null and nothing is written.
            if (VERSION == cachedVersion) {
                // A reported token change makes the cached entry for the empty id the update.
                if (sp.isTokenChanged("audio_history_preload_v436_com.fenrivel.novel.ssconfig.settings.IAudioHistoryPreloadV436Config", "")) {
                    update = AppUtils.getCacheEntry( "");
                } else {
                    try {
                        // markMigrated runs only after load returns, so once load succeeds this
                        // branch is skipped on later calls. If load throws, the next call tries
                        // again, and the Throwable goes to IEnsure when it is present.
                        if (update == null && mExposedManager.useOneSpForAppSettings && !sp.isMigrated("audio_history_preload_v436_com.fenrivel.novel.ssconfig.settings.IAudioHistoryPreloadV436Config")) {
                            update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            sp.markMigrated("audio_history_preload_v436_com.fenrivel.novel.ssconfig.settings.IAudioHistoryPreloadV436Config");
                        }
                    } catch (Throwable ex) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
            else {
                // Version mismatch: the cached entry becomes the update whatever the token or
                // migration state.
                update = AppUtils.getCacheEntry("");
                try {
                    // With the flag on, the version is recorded only when an entry was found, so a
                    // missing entry is looked for again on the next null call. With the flag off,
                    // it is recorded at once.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (update != null) {
                            sp.setVersion("audio_history_preload_v436_com.fenrivel.novel.ssconfig.settings.IAudioHistoryPreloadV436Config", VERSION);
                        }
                    }
                    else {
                        sp.setVersion("audio_history_preload_v436_com.fenrivel.novel.ssconfig.settings.IAudioHistoryPreloadV436Config", VERSION);
                    }
                } catch (Throwable ex) {
                    // If reading the flag or setting the version throws, the version is still
                    // recorded when an update exists, and then the error is reported.
                    if (update != null) {
                        sp.setVersion("audio_history_preload_v436_com.fenrivel.novel.ssconfig.settings.IAudioHistoryPreloadV436Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Nothing is written without both an update and a storage. A null json still commits the
        // storage and records the token.
        if(update != null && mStorage != null) {
            JSONObject json = update.json;
            if (json != null) {
                // A key absent from update.json leaves both the stored string and the cached
                // object unchanged.
                if (json.has("audio_history_preload_v436")) {
                    // optString gives the string form of a nested object or number, which is the
                    // text getModel later parses. Removing the cached object forces that parse.
                    mStorage.putString("audio_history_preload_v436", json.optString("audio_history_preload_v436"));
                    mCachedSettings.remove("audio_history_preload_v436");
                }
            }

            // Commits the writes above; it runs even when json was null or lacked the key.
            mStorage.apply();
            // The update's token is saved under the same per-class key that the version, token and
            // migration checks use.
            String channel = update.token;
            AppUtils.putStringPref( sp.prefs, "audio_history_preload_v436_com.fenrivel.novel.ssconfig.settings.IAudioHistoryPreloadV436Config", channel);
        }
    }

    /**
     * Error reporter from the service registry; may be null, and every use checks for that.
     */
    private IEnsure iEnsure;
}

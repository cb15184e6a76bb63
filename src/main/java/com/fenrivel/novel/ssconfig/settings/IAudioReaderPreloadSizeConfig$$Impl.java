/*
 * Serves one setting, a JSON string stored as "audio_reader_preload_size", as a PreloadSizeConfig2
 * object, and updates it as new data arrives. getModel reports the read as an exposure, returns
 * the cached object if present, and otherwise parses the stored string with Gson and caches a
 * non-null result. updateSettings puts new strings into storage and clears the cached object, so
 * the next read parses afresh. For a null update, it uses a stored version, a token check and a
 * migration flag to decide whether to fetch one itself. Both methods synchronize on the instance
 * and never interleave.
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
import app.config.model.PreloadSizeConfig2;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IAudioReaderPreloadSizeConfig$$Impl implements IAudioReaderPreloadSizeConfig  {

    /**
     * Compared to the version that SettingsPreferences keeps for this class's key. A mismatch
     * makes updateSettings(null) take the cached entry and record this value.
     */
    private static final int VERSION = -1850470262;
    /**
     * Shared across all instances of this class and used only to parse in getModel.
     */
    private static final Gson GSON = new Gson();

    /**
     * Holds the raw JSON string and may be null. In that case getModel can only return a cached
     * object, and updateSettings performs no write and saves no token.
     */
    private KeyValueStorage mStorage;
    /**
     * Got per instance from the application context. Every read is reported to it, and its
     * useOneSpForAppSettings flag governs the null-update path.
     */
    private ExposedSettingsManager mExposedManager;

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Maps the storage key to its parsed object. An entry is set only after a non-null parse and
     * removed whenever updateSettings stores a new string.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> tClass) {
            return null;
        }
    };

    /**
     * The storage is kept as given. iEnsure is null if the registry has no IEnsure service, and
     * error reports are then skipped.
     */
    public IAudioReaderPreloadSizeConfig$$Impl(KeyValueStorage mStorage) {
        this.mStorage = mStorage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized PreloadSizeConfig2 getModel() {
        // The exposure is reported before the cache lookup, so cached reads count too.
        mExposedManager.markExposed("audio_reader_preload_size");
        PreloadSizeConfig2 result = null;
        // The containsKey-then-get pair holds together only because updateSettings removes entries
        // under the same lock.
        if (mCachedSettings.containsKey("audio_reader_preload_size")) {
            result = (PreloadSizeConfig2)mCachedSettings.get("audio_reader_preload_size");
        }
        else {
            if (mStorage != null && mStorage.contains("audio_reader_preload_size")) {
                 String settings = mStorage.getString("audio_reader_preload_size");
                // The anonymous TypeToken subclass makes PreloadSizeConfig2 the type Gson builds.
                TypeToken<PreloadSizeConfig2> settingType = new TypeToken<PreloadSizeConfig2>() {
                };
                // A bad string is printed and ignored, so result stays null and no entry is
                // cached. The next call parses storage again.
                try {
                    result = GSON.fromJson(settings, settingType.getType());
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Null is never cached. For example, a stored "null" parses to null, so later calls
            // keep reading storage.
            if (result != null) {
                mCachedSettings.put("audio_reader_preload_size", result);
            }
        }
        return result;
    }

    /**
     * A non-null update is applied directly. For null, the method looks for one from the cached
     * entry or, once per key, from the default loader.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        // Version, token and migration records all sit under the storage key joined with the
        // interface name.
        SettingsPreferences sp = SettingsPreferences.getInstance( AppContextProvider.getContext());
        if (update == null) {
            int cachedVersion = sp.getVersion("audio_reader_preload_size_com.fenrivel.novel.ssconfig.settings.IAudioReaderPreloadSizeConfig");
            // Same version: an update is fetched only for a token change or a pending migration.
            // Otherwise nothing is written.
            if (VERSION == cachedVersion) {
                // A reported token change makes the cached entry for the empty id the update.
                if (sp.isTokenChanged("audio_reader_preload_size_com.fenrivel.novel.ssconfig.settings.IAudioReaderPreloadSizeConfig", "")) {
                    update = AppUtils.getCacheEntry( "");
                } else {
                    try {
                        // markMigrated comes after load returns, so once a load succeeds this
                        // branch is skipped. A throwing load leaves the flag unset for a retry,
                        // and the error goes to IEnsure if present.
                        if (update == null && mExposedManager.useOneSpForAppSettings && !sp.isMigrated("audio_reader_preload_size_com.fenrivel.novel.ssconfig.settings.IAudioReaderPreloadSizeConfig")) {
                            update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            sp.markMigrated("audio_reader_preload_size_com.fenrivel.novel.ssconfig.settings.IAudioReaderPreloadSizeConfig");
                        }
                    } catch (Throwable ex) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
            else {
                // Different version: the cached entry is taken whatever the token or migration
                // state.
                update = AppUtils.getCacheEntry("");
                try {
                    // With the flag on, the version is set only when an entry was found, so a
                    // missing one is sought again later. With the flag off, it is set at once.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (update != null) {
                            sp.setVersion("audio_reader_preload_size_com.fenrivel.novel.ssconfig.settings.IAudioReaderPreloadSizeConfig", VERSION);
                        }
                    }
                    else {
                        sp.setVersion("audio_reader_preload_size_com.fenrivel.novel.ssconfig.settings.IAudioReaderPreloadSizeConfig", VERSION);
                    }
                } catch (Throwable ex) {
                    // If the steps above throw, the version is still set when an update exists,
                    // and the error is then reported.
                    if (update != null) {
                        sp.setVersion("audio_reader_preload_size_com.fenrivel.novel.ssconfig.settings.IAudioReaderPreloadSizeConfig", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Both an update and a storage are needed to write. A null json still gets the commit and
        // the token write.
        if(update != null && mStorage != null) {
            JSONObject json = update.json;
            if (json != null) {
                // A key absent from update.json leaves the stored string and the cached object as
                // they were.
                if (json.has("audio_reader_preload_size")) {
                    // optString returns nested objects or numbers as strings, which is the text
                    // getModel parses. Removing the cached object makes it parse that text.
                    mStorage.putString("audio_reader_preload_size", json.optString("audio_reader_preload_size"));
                    mCachedSettings.remove("audio_reader_preload_size");
                }
            }

            // Commits the writes above, whether or not json held the key.
            mStorage.apply();
            // The token is saved under the same per-class key that the version, token and
            // migration checks use.
            String channel = update.token;
            AppUtils.putStringPref( sp.prefs, "audio_reader_preload_size_com.fenrivel.novel.ssconfig.settings.IAudioReaderPreloadSizeConfig", channel);
        }
    }

    /**
     * Error reporter from the service registry; may be null, and every use checks for that.
     */
    private IEnsure iEnsure;
}

/*
 * Serves the JSON stored under key thread_pool_opt_v452 as a PreloadCacheConfig and refreshes that
 * stored text from settings updates. getModel reads the raw string from the KeyValueStorage,
 * parses it with Gson and caches the result. updateSettings writes new text to the same key and
 * evicts the cache entry, so the next read parses it again. When updateSettings gets a null
 * update, it picks a source using a version constant, a token check and a migration marker kept in
 * SettingsPreferences. Both methods are synchronized, so a read never interleaves with a write and
 * eviction.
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
import app.config.model.PreloadCacheConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IThreadPoolOptV452Config$$Impl implements IThreadPoolOptV452Config {

    private KeyValueStorage mStorage;
    /**
     * Compared in updateSettings with the version saved under the per-class preference key. A
     * mismatch sends a null update down the refresh path, which may then save this value so later
     * calls take the matching branch.
     */
    private static final int VERSION = -1888211211;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();
    /**
     * Holds parsed models by storage key. getModel adds only non-null results, and updateSettings
     * removes the entry whenever it stores new raw text.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };

    /**
     * storage may be null, in which case getModel returns null and updateSettings skips its write
     * step. iEnsure is null-checked before each use.
     */
    public IThreadPoolOptV452Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(
                AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized PreloadCacheConfig getModel() {
        // Runs before the cache check, so every call counts as an exposure, cache hits included.
        mExposedManager.markExposed("thread_pool_opt_v452");
        if (mCachedSettings.containsKey("thread_pool_opt_v452")) {
            return (PreloadCacheConfig) mCachedSettings.get("thread_pool_opt_v452");
        }
        PreloadCacheConfig result = null;
        if (mStorage != null && mStorage.contains("thread_pool_opt_v452")) {
            String value = mStorage.getString("thread_pool_opt_v452");
            try {
                result = GSON.fromJson(value, new TypeToken<PreloadCacheConfig>(
                ) {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only non-null models are cached, so a missing key or unparsable text is read and parsed
        // again on every call until a usable value is stored.
        if (result != null) {
            mCachedSettings.put("thread_pool_opt_v452", result);
        }
        return result;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // A non-null update skips this block and goes straight to the write step. Only a null one
        // is replaced from local sources.
        if (settingsUpdate == null) {
            int version = sp.getVersion("thread_pool_opt_v452_com.fenrivel.novel.ssconfig.settings.IThreadPoolOptV452Config");
            // Settings version changed since the last stored update
            if (version != VERSION) {
                String rawString = "";
                settingsUpdate = AppUtils.getCacheEntry(rawString);
                try {
                    // With the flag on, the version is saved only when an update was found, so a
                    // null result keeps the mismatch and the next call retries. With it off, the
                    // version is saved even when nothing was found.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                            sp.setVersion("thread_pool_opt_v452_com.fenrivel.novel.ssconfig.settings.IThreadPoolOptV452Config", VERSION);
                        }
                    } else {
                        sp.setVersion("thread_pool_opt_v452_com.fenrivel.novel.ssconfig.settings.IThreadPoolOptV452Config", VERSION);
                    }
                } catch (Throwable throwable) {
                    // Any Throwable from the block above still saves the version if an update was
                    // found, then goes to IEnsure when that service was obtained.
                    if (settingsUpdate != null) {
                        sp.setVersion("thread_pool_opt_v452_com.fenrivel.novel.ssconfig.settings.IThreadPoolOptV452Config", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // Version matches. With an empty stored value, exposure enabled and no cached
                // value, the default loader supplies the update and the preference key is dropped.
                if (!sp.isTokenChanged("thread_pool_opt_v452_com.fenrivel.novel.ssconfig.settings.IThreadPoolOptV452Config", "")) {
                    try {
                        // settingsUpdate is always null here, so the test turns on the flag and
                        // the migration marker. markMigrated runs after load, so a throwing load
                        // leaves the key unmarked for a later retry.
                        if (settingsUpdate == null && mExposedManager.useOneSpForAppSettings && !sp.isMigrated("thread_pool_opt_v452_com.fenrivel.novel.ssconfig.settings.IThreadPoolOptV452Config")) {
                            settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            sp.markMigrated("thread_pool_opt_v452_com.fenrivel.novel.ssconfig.settings.IThreadPoolOptV452Config");
                        }
                    } catch (Throwable throwable2) {
                        IEnsure iEnsure2 = this.iEnsure;
                        if (iEnsure2 != null) {
                            iEnsure2.ensureNotReachHere(throwable2, "isUseOneSpForAppSettings error");
                        }
                    }
                } else {
                    settingsUpdate = AppUtils.getCacheEntry("");
                }
            }
        }

        if (settingsUpdate != null && mStorage != null) {
            JSONObject json = settingsUpdate.json;
            // Only an update whose JSON has this key replaces the stored text. optString yields it
            // as a string for getModel to parse, and dropping the cache entry makes the next read
            // do that parse.
            if (json != null && json.has("thread_pool_opt_v452")) {
                mStorage.putString(
                        "thread_pool_opt_v452",
                        json.optString("thread_pool_opt_v452")
                );
                mCachedSettings.remove("thread_pool_opt_v452");
            }
            mStorage.apply();

            // The token is saved under the same key string used for the version, token and
            // migration checks above.
            AppUtils.putStringPref(sp.prefs, "thread_pool_opt_v452_com.fenrivel.novel.ssconfig.settings.IThreadPoolOptV452Config", settingsUpdate.token);
        }
    }
}

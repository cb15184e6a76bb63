/*
 * Serves one remote-configured value, stored under the key memory_release_opt_v450, as a parsed
 * MemoryOptConfig. updateSettings takes a SettingsUpdate, or rebuilds one from a cache entry or a
 * one-time loader migration when given null. It copies this key's JSON text into the
 * KeyValueStorage and saves the update's token. getModel reads that text back, parses it with Gson
 * and memoizes the result until the next update replaces it. Both methods are synchronized on the
 * instance, so a read never interleaves with an update.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.config.model.MemoryOptConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IMemoryReleaseOptV450Config$$Impl implements IMemoryReleaseOptV450Config {
    /**
     * Compared with the version recorded in SettingsPreferences; a mismatch makes a null update
     * fall back to the cache entry and then record this value.
     */
    private static    final int VERSION = 1543305307;

    /**
     * May be null; then getModel returns null and updateSettings writes nothing.
     */
    private            KeyValueStorage         mStorage;
    private            ExposedSettingsManager  mExposedManager;
    private            IEnsure                 iEnsure;
    private static     final Gson              GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Maps the storage key to the parsed model; only non-null results are stored, and
     * updateSettings removes the entry whenever new text is written.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    public IMemoryReleaseOptV450Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized MemoryOptConfig getModel() {
        // Exposure is marked on every call, before the cache check, so cached reads count too.
        mExposedManager.markExposed("memory_release_opt_v450");

        if (mCachedSettings.containsKey("memory_release_opt_v450")) {
            return (MemoryOptConfig)mCachedSettings.get("memory_release_opt_v450");
        }

        MemoryOptConfig model = null;
        if (mStorage != null && mStorage.contains("memory_release_opt_v450")) {
            String jsonString = mStorage.getString("memory_release_opt_v450");
            try {
                // A parse failure is caught and printed, leaving model null and uncached, so the
                // next call reads storage again.
                model = GSON.fromJson(jsonString, new TypeToken<MemoryOptConfig>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (model != null) {
            mCachedSettings.put("memory_release_opt_v450", model);
        }

        return model;
    }

    /**
     * A non-null data skips straight to the write step. For null, the method picks a source in
     * this order: a VERSION mismatch or a changed token reads the cache entry, and otherwise a
     * one-time DefaultSettingsLoader migration may run.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate data) {
        SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());

        if (data == null) {
            // The preferences key joins the storage key, an underscore and the interface name,
            // giving
            // memory_release_opt_v450_com.fenrivel.novel.ssconfig.settings.IMemoryReleaseOptV450Config;
            // the token is saved under the same string.
            if (VERSION != prefs.getVersion("memory_release_opt_v450" + "_" + "com.fenrivel.novel.ssconfig.settings.IMemoryReleaseOptV450Config")) {
                data = AppUtils.getCacheEntry("");
                try {
                    // In single-preferences mode the version is recorded only when an entry was
                    // found, so a miss is retried on the next null update. Otherwise it is
                    // recorded unconditionally.
                    if (mExposedManager.useOneSpForAppSettings) {
                        // only write value when data is got.
                        if (data != null) {
                            prefs.setVersion("memory_release_opt_v450" + "_" + "com.fenrivel.novel.ssconfig.settings.IMemoryReleaseOptV450Config", VERSION);
                        }
                    } else {
                        prefs.setVersion("memory_release_opt_v450" + "_" + "com.fenrivel.novel.ssconfig.settings.IMemoryReleaseOptV450Config", VERSION);
                    }
                } catch (Throwable t) {
                    if (data != null) {
                        prefs.setVersion("memory_release_opt_v450" + "_" + "com.fenrivel.novel.ssconfig.settings.IMemoryReleaseOptV450Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                if (prefs.isTokenChanged("memory_release_opt_v450" + "_" + "com.fenrivel.novel.ssconfig.settings.IMemoryReleaseOptV450Config", "")) {
                    data = AppUtils.getCacheEntry("");
                } else {
                    try {
                        if (data == null) {
                            if (mExposedManager.useOneSpForAppSettings) {
                                // markMigrated runs only after load returns, so a throw from load
                                // leaves the key unmarked and the migration is tried again next
                                // time.
                                if (!prefs.isMigrated("memory_release_opt_v450" + "_" + "com.fenrivel.novel.ssconfig.settings.IMemoryReleaseOptV450Config")) {
                                    data = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                                    prefs.markMigrated("memory_release_opt_v450" + "_" + "com.fenrivel.novel.ssconfig.settings.IMemoryReleaseOptV450Config");
                                }
                            }
                        }
                    } catch (Throwable t) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }

        if (data != null && mStorage != null) {
            JSONObject jsonObject = data.json;

            // An update without this key leaves both the stored text and the cached model as they
            // are. optString turns a nested object into its JSON text, and removing the cache
            // entry makes the next getModel parse that new text.
            if (jsonObject != null && jsonObject.has("memory_release_opt_v450")) {
                mStorage.putString("memory_release_opt_v450", jsonObject.optString("memory_release_opt_v450"));
                mCachedSettings.remove("memory_release_opt_v450");
            }

            // apply runs even when this key was absent, and the update's token is then saved.
            mStorage.apply();
            String etag = data.token;
            AppUtils.putStringPref(prefs.prefs,"memory_release_opt_v450" + "_" + "com.fenrivel.novel.ssconfig.settings.IMemoryReleaseOptV450Config", etag);
        }
    }

}

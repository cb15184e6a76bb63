/*
 * Serves the reader_detail_time_config_v435 setting as an IntervalConfig object, read lazily from
 * a key-value store and refreshed from settings updates. getModel records exposure, returns a
 * cached parsed object if one exists, and otherwise parses the stored JSON string with Gson,
 * caching only non-null results. When updateSettings is called with null, it decides from a stored
 * version, a token change or a one-time migration flag whether to fetch an update on its own. An
 * update that reaches storage replaces the raw string, evicts the cached object and saves the
 * update's token. Both methods are synchronized on the instance, so reads and updates on one
 * instance do not overlap.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.IntervalConfig;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IReaderDetailTimeConfigV435Config$$Impl implements IReaderDetailTimeConfigV435Config {
    private static final int VERSION = 1250303101;
    /**
     * Shared by all instances of this class and built once in the static initializer.
     */
    private static final Gson GSON;
    private final ConcurrentHashMap<String, Object> mStickySettings;
    private final ConcurrentHashMap<String, Object> mTransientSettings;
    /**
     * Maps the storage key to its parsed IntervalConfig. Entries are added only for non-null
     * parses and are removed when updateSettings stores a new string.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings;
    /**
     * Null storage makes getModel return null on a cache miss, and makes updateSettings skip both
     * the write and the token.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private final InstanceCreator mInstanceCreator;

    /**
     * iEnsure may be null if the registry has no such service, and it is checked before each use.
     */
    public IReaderDetailTimeConfigV435Config$$Impl(KeyValueStorage storage) {
        this.mStickySettings = new ConcurrentHashMap();
        this.mTransientSettings = new ConcurrentHashMap();
        this.mCachedSettings = new ConcurrentHashMap();
        this.mInstanceCreator = new InstanceCreator() {
            public <T> T create(Class<T> clazz) {
                return null;
            }
        };
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    private IEnsure iEnsure;

    @Override
    public synchronized IntervalConfig getModel() {
        // Exposure is marked first, whether or not a value is found.
        this.mExposedManager.markExposed("reader_detail_time_config_v435");
        IntervalConfig model;
        // Because the cache never holds null, a hit returns a parsed object directly.
        if (this.mCachedSettings.containsKey("reader_detail_time_config_v435")) {
            model = (IntervalConfig)this.mCachedSettings.get("reader_detail_time_config_v435");
        } else {
            model = null;
            KeyValueStorage storage = this.mStorage;
            if (storage != null && storage.contains("reader_detail_time_config_v435")) {
                String value = this.mStorage.getString("reader_detail_time_config_v435");

                // Bad JSON is caught and printed and the method returns null. With nothing cached,
                // the next call tries the stored string again.
                try {
                    model = (IntervalConfig)GSON.fromJson(value, (new TypeToken<IntervalConfig>() {
                    }).getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Null results stay out of the cache, so later storage writes are picked up.
            if (model != null) {
                this.mCachedSettings.put("reader_detail_time_config_v435", model);
            }
        }

        return model;
    }

    /**
     * If settings is null, the method first looks for an update. A non-null update is applied as
     * given.
     */
    public synchronized void updateSettings(SettingsUpdate settings) {
        SettingsPreferences preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        JSONObject json;

            if (settings == null) {
                // The stored version lives under the storage key joined with the interface name. A
                // value different from this class's constant (the same as VERSION) triggers a
                // fetch from the cache entry.
                if (1250303101 != preferences.getVersion("reader_detail_time_config_v435_com.fenrivel.novel.ssconfig.settings.IReaderDetailTimeConfigV435Config")) {
                    settings = AppUtils.getCacheEntry("");

                    try {
                        // With useOneSpForAppSettings on, the version is saved only when an update
                        // was found, so a missing update is fetched again next time. With it off,
                        // the version is always saved.
                        if (this.mExposedManager.useOneSpForAppSettings) {
                            if (settings != null) {
                                preferences.setVersion("reader_detail_time_config_v435_com.fenrivel.novel.ssconfig.settings.IReaderDetailTimeConfigV435Config", 1250303101);
                            }
                        } else {
                            preferences.setVersion("reader_detail_time_config_v435_com.fenrivel.novel.ssconfig.settings.IReaderDetailTimeConfigV435Config", 1250303101);
                        }
                    } catch (Throwable e) {
                        if (settings != null) {
                            preferences.setVersion("reader_detail_time_config_v435_com.fenrivel.novel.ssconfig.settings.IReaderDetailTimeConfigV435Config", 1250303101);
                        }

                        if (this.iEnsure != null) {
                            this.iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                        }
                    }
                } else if (preferences.isTokenChanged("reader_detail_time_config_v435_com.fenrivel.novel.ssconfig.settings.IReaderDetailTimeConfigV435Config", "")) {
                    settings = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // A migration load runs only once. markMigrated follows the load whether
                        // or not it returned an update.
                        if (settings == null && this.mExposedManager.useOneSpForAppSettings && !preferences.isMigrated("reader_detail_time_config_v435_com.fenrivel.novel.ssconfig.settings.IReaderDetailTimeConfigV435Config")) {
                            settings = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            preferences.markMigrated("reader_detail_time_config_v435_com.fenrivel.novel.ssconfig.settings.IReaderDetailTimeConfigV435Config");
                        }
                    } catch (Throwable e) {
                        if (this.iEnsure != null) {
                            this.iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }

            // An update and storage are both needed. Otherwise nothing is written and no token is
            // saved.
            if (settings != null) {
                if (this.mStorage != null) {
                    json = settings.json;
                    if (json != null) {
                        // The string is overwritten only when the update carries this key.
                        // Evicting the cache entry makes getModel re-parse it.
                        if (json.has("reader_detail_time_config_v435")) {
                            this.mStorage.putString("reader_detail_time_config_v435", json.optString("reader_detail_time_config_v435"));
                            this.mCachedSettings.remove("reader_detail_time_config_v435");
                        }
                    }

                    // apply runs even without the key, and the token is then saved under the same
                    // key string used by the version and token checks.
                    this.mStorage.apply();
                    String content = settings.token;
                    AppUtils.putStringPref(preferences.prefs, "reader_detail_time_config_v435_com.fenrivel.novel.ssconfig.settings.IReaderDetailTimeConfigV435Config", content);
                }
            }
    }

    static {
        // Built once, at class load.
        GSON = new Gson();
    }
}

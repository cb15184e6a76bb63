/*
 * Serves the reader_default_line_space_v452 setting as a GroupConfig4 object, read lazily from a
 * key-value store and refreshed from settings updates. getModel marks the key as exposed, then
 * returns the cached parsed object, or parses the stored JSON string with Gson and caches any
 * non-null result. When updateSettings is called with null, it checks a stored version, then a
 * token, then a one-time migration flag to decide whether to fetch an update itself. Any update
 * found writes the key's raw string into storage, evicts the cached object and saves the update's
 * token. Both methods are synchronized on the instance, so on one instance reads and updates run
 * one at a time.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.GroupConfig4;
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

public class IReaderDefaultLineSpaceV452Config$$Impl implements IReaderDefaultLineSpaceV452Config {
    private static final int VERSION = -807117595;
    /**
     * A single Gson instance, shared by all instances and created in the static initializer.
     */
    private static final Gson GSON;
    private final ConcurrentHashMap<String, Object> mStickySettings;
    private final ConcurrentHashMap<String, Object> mTransientSettings;
    /**
     * Parsed GroupConfig4 values keyed by storage key. Only non-null parses are stored, and
     * updateSettings evicts the entry when it writes a new string.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings;
    /**
     * Can be null. In that case getModel misses the cache and returns null, and updateSettings
     * neither writes nor saves the token.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private final InstanceCreator mInstanceCreator;

    /**
     * Storage is taken as given. The exposure manager and iEnsure come from the app context and
     * the service registry, and iEnsure is null-checked wherever it is used.
     */
    public IReaderDefaultLineSpaceV452Config$$Impl(KeyValueStorage storage) {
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
    public synchronized GroupConfig4 getModel() {
        // Marked as exposed on every call, before the cache is checked.
        this.mExposedManager.markExposed("reader_default_line_space_v452");
        GroupConfig4 model;
        // A hit always yields a non-null object, because null results are never put into the
        // cache.
        if (this.mCachedSettings.containsKey("reader_default_line_space_v452")) {
            model = (GroupConfig4)this.mCachedSettings.get("reader_default_line_space_v452");
        } else {
            model = null;
            KeyValueStorage storage = this.mStorage;
            if (storage != null && storage.contains("reader_default_line_space_v452")) {
                String value = this.mStorage.getString("reader_default_line_space_v452");

                // A parse failure is caught and printed, leaving model null. Because nothing is
                // cached, each later call re-reads and re-parses the same bad string until an
                // update overwrites it.
                try {
                    model = (GroupConfig4)GSON.fromJson(value, (new TypeToken<GroupConfig4>() {
                    }).getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Caching only non-null results lets a value that arrives later be seen on the next
            // call.
            if (model != null) {
                this.mCachedSettings.put("reader_default_line_space_v452", model);
            }
        }

        return model;
    }

    /**
     * A null argument makes this method look for an update itself. A non-null argument skips
     * straight to applying it.
     */
    public synchronized void updateSettings(SettingsUpdate settings) {
        SettingsPreferences preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        JSONObject json;

            if (settings == null) {
                // The per-class version, stored under the storage key joined with the interface
                // name, is compared with this class's constant (equal to VERSION). A mismatch
                // triggers a fetch from the cache entry.
                if (-807117595 != preferences.getVersion("reader_default_line_space_v452_com.fenrivel.novel.ssconfig.settings.IReaderDefaultLineSpaceV452Config")) {
                    settings = AppUtils.getCacheEntry("");

                    try {
                        // When useOneSpForAppSettings is on, the version is saved only if an
                        // update was found, so a miss is retried on the next call. When it is off,
                        // the version is saved regardless.
                        if (this.mExposedManager.useOneSpForAppSettings) {
                            if (settings != null) {
                                preferences.setVersion("reader_default_line_space_v452_com.fenrivel.novel.ssconfig.settings.IReaderDefaultLineSpaceV452Config", -807117595);
                            }
                        } else {
                            preferences.setVersion("reader_default_line_space_v452_com.fenrivel.novel.ssconfig.settings.IReaderDefaultLineSpaceV452Config", -807117595);
                        }
                    } catch (Throwable e) {
                        if (settings != null) {
                            preferences.setVersion("reader_default_line_space_v452_com.fenrivel.novel.ssconfig.settings.IReaderDefaultLineSpaceV452Config", -807117595);
                        }

                        if (this.iEnsure != null) {
                            this.iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                        }
                    }
                } else if (preferences.isTokenChanged("reader_default_line_space_v452_com.fenrivel.novel.ssconfig.settings.IReaderDefaultLineSpaceV452Config", "")) {
                    settings = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // A one-time load through DefaultSettingsLoader. It is marked migrated
                        // straight after the load, even if nothing was returned, so it is never
                        // repeated for this key.
                        if (settings == null && this.mExposedManager.useOneSpForAppSettings && !preferences.isMigrated("reader_default_line_space_v452_com.fenrivel.novel.ssconfig.settings.IReaderDefaultLineSpaceV452Config")) {
                            settings = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            preferences.markMigrated("reader_default_line_space_v452_com.fenrivel.novel.ssconfig.settings.IReaderDefaultLineSpaceV452Config");
                        }
                    } catch (Throwable e) {
                        if (this.iEnsure != null) {
                            this.iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }

            // Both an update and storage are needed. Without either, nothing is stored and no
            // token is saved.
            if (settings != null) {
                if (this.mStorage != null) {
                    json = settings.json;
                    if (json != null) {
                        // Only an update that contains this key replaces the stored string, using
                        // optString's string form. The cache entry is evicted so the next read
                        // parses the new value.
                        if (json.has("reader_default_line_space_v452")) {
                            this.mStorage.putString("reader_default_line_space_v452", json.optString("reader_default_line_space_v452"));
                            this.mCachedSettings.remove("reader_default_line_space_v452");
                        }
                    }

                    // apply runs even if the key was missing. The token is then saved under the
                    // same preference key string used for the version and token checks.
                    this.mStorage.apply();
                    String content = settings.token;
                    AppUtils.putStringPref(preferences.prefs, "reader_default_line_space_v452_com.fenrivel.novel.ssconfig.settings.IReaderDefaultLineSpaceV452Config", content);
                }
            }
    }

    static {
        // Created once, when the class loads.
        GSON = new Gson();
    }
}

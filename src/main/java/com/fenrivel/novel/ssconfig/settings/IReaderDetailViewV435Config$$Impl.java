/*
 * Serves the reader_detail_view_v435 setting as an EnableOffConfig object, read lazily from a
 * key-value store and refreshed from settings updates. getModel marks the key as exposed, then
 * returns the cached object, or parses the stored JSON string with Gson and caches any non-null
 * result. When updateSettings is called with null, a stored version, a token check and a one-time
 * migration flag decide whether it fetches an update itself. An applied update writes the raw
 * string, drops the cached object so the next read parses again, and saves the token. Both methods
 * are synchronized on the instance, so one instance's reads and updates never interleave.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.EnableOffConfig;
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

public class IReaderDetailViewV435Config$$Impl implements IReaderDetailViewV435Config {
    private static final int VERSION = -2067418040;
    /**
     * One shared Gson, created in the static initializer.
     */
    private static final Gson GSON;
    private final ConcurrentHashMap<String, Object> mStickySettings;
    private final ConcurrentHashMap<String, Object> mTransientSettings;
    /**
     * Parsed EnableOffConfig values by storage key. Only non-null parses go in, and updateSettings
     * removes the entry when it writes a new string.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings;
    /**
     * When null, getModel returns null after a cache miss, and updateSettings writes nothing and
     * saves no token.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private final InstanceCreator mInstanceCreator;

    /**
     * The exposure manager and iEnsure are fetched once, here. iEnsure can be null and is checked
     * wherever it is used.
     */
    public IReaderDetailViewV435Config$$Impl(KeyValueStorage storage) {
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
    public synchronized EnableOffConfig getModel() {
        // Exposure is recorded on each call, before the cache lookup.
        this.mExposedManager.markExposed("reader_detail_view_v435");
        EnableOffConfig model;
        // A cache hit is never null, since only non-null results are cached.
        if (this.mCachedSettings.containsKey("reader_detail_view_v435")) {
            model = (EnableOffConfig)this.mCachedSettings.get("reader_detail_view_v435");
        } else {
            model = null;
            KeyValueStorage storage = this.mStorage;
            if (storage != null && storage.contains("reader_detail_view_v435")) {
                String value = this.mStorage.getString("reader_detail_view_v435");

                // Parse errors are caught and printed, and null is returned. Since nothing is
                // cached, later calls retry the parse.
                try {
                    model = (EnableOffConfig)GSON.fromJson(value, (new TypeToken<EnableOffConfig>() {
                    }).getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Leaving null out of the cache lets a value stored later be read on the next call.
            if (model != null) {
                this.mCachedSettings.put("reader_detail_view_v435", model);
            }
        }

        return model;
    }

    /**
     * Null means this method should look for an update itself. A non-null update is applied
     * directly.
     */
    public synchronized void updateSettings(SettingsUpdate settings) {
        SettingsPreferences preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        JSONObject json;

            if (settings == null) {
                // The version stored under the storage key joined with the interface name is
                // compared with this class's constant (the same as VERSION). On a mismatch, the
                // cached update is fetched.
                if (-2067418040 != preferences.getVersion("reader_detail_view_v435_com.fenrivel.novel.ssconfig.settings.IReaderDetailViewV435Config")) {
                    settings = AppUtils.getCacheEntry("");

                    try {
                        // If useOneSpForAppSettings is set, the version is saved only when an
                        // update was found, so a miss repeats next time. Otherwise it is saved
                        // without condition.
                        if (this.mExposedManager.useOneSpForAppSettings) {
                            if (settings != null) {
                                preferences.setVersion("reader_detail_view_v435_com.fenrivel.novel.ssconfig.settings.IReaderDetailViewV435Config", -2067418040);
                            }
                        } else {
                            preferences.setVersion("reader_detail_view_v435_com.fenrivel.novel.ssconfig.settings.IReaderDetailViewV435Config", -2067418040);
                        }
                    } catch (Throwable e) {
                        if (settings != null) {
                            preferences.setVersion("reader_detail_view_v435_com.fenrivel.novel.ssconfig.settings.IReaderDetailViewV435Config", -2067418040);
                        }

                        if (this.iEnsure != null) {
                            this.iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                        }
                    }
                } else if (preferences.isTokenChanged("reader_detail_view_v435_com.fenrivel.novel.ssconfig.settings.IReaderDetailViewV435Config", "")) {
                    settings = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // A migration load happens once. It is marked migrated even when load
                        // returns null.
                        if (settings == null && this.mExposedManager.useOneSpForAppSettings && !preferences.isMigrated("reader_detail_view_v435_com.fenrivel.novel.ssconfig.settings.IReaderDetailViewV435Config")) {
                            settings = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            preferences.markMigrated("reader_detail_view_v435_com.fenrivel.novel.ssconfig.settings.IReaderDetailViewV435Config");
                        }
                    } catch (Throwable e) {
                        if (this.iEnsure != null) {
                            this.iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }

            // With no update or no storage, the method ends without writing or saving the token.
            if (settings != null) {
                if (this.mStorage != null) {
                    json = settings.json;
                    if (json != null) {
                        // Only an update that has this key overwrites the string, using
                        // optString's string form. The cache entry is removed so the next read
                        // re-parses.
                        if (json.has("reader_detail_view_v435")) {
                            this.mStorage.putString("reader_detail_view_v435", json.optString("reader_detail_view_v435"));
                            this.mCachedSettings.remove("reader_detail_view_v435");
                        }
                    }

                    // apply is called even if the key was absent, and then the token is saved
                    // under the same key string used for the version and token checks.
                    this.mStorage.apply();
                    String content = settings.token;
                    AppUtils.putStringPref(preferences.prefs, "reader_detail_view_v435_com.fenrivel.novel.ssconfig.settings.IReaderDetailViewV435Config", content);
                }
            }
    }

    static {
        // Gson is created once, at class load.
        GSON = new Gson();
    }
}

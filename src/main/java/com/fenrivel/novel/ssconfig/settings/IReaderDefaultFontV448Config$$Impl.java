/*
 * Serves the reader_default_font_v448 setting as a ReaderFontCache object, read lazily from a
 * key-value store and refreshed from settings updates. getModel marks the key as exposed, then
 * returns the cached parsed object, or parses the stored JSON string with Gson and caches any
 * non-null result. When updateSettings is called with null, it uses a stored version, a token
 * check or a one-time migration flag to decide whether to pull an update itself. It then writes
 * the key's raw string into storage, drops the cached object so the next getModel parses again,
 * and saves the update's token. Both methods are synchronized on the instance, so on one instance
 * a read and an update never interleave.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ReaderFontCache;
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

public class IReaderDefaultFontV448Config$$Impl implements IReaderDefaultFontV448Config {
    private static final int VERSION = 886365816;
    /**
     * One Gson instance, built in the static initializer at the end of the class, is shared by
     * every instance.
     */
    private static final Gson GSON;
    private final ConcurrentHashMap<String, Object> mStickySettings;
    private final ConcurrentHashMap<String, Object> mTransientSettings;
    /**
     * Holds the parsed model under its storage key. Only a non-null parse result is put here, and
     * updateSettings removes it whenever a new string is written.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings;
    /**
     * May be null. getModel then returns null on a cache miss, and updateSettings writes nothing
     * and saves no token.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private final InstanceCreator mInstanceCreator;

    /**
     * The exposure manager and iEnsure are looked up once, from the app context and the service
     * registry. iEnsure may come back null, and each use checks for that.
     */
    public IReaderDefaultFontV448Config$$Impl(KeyValueStorage storage) {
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
    public synchronized ReaderFontCache getModel() {
        // Exposure is recorded on every call, including cache hits and calls that end up returning
        // null.
        this.mExposedManager.markExposed("reader_default_font_v448");
        ReaderFontCache model;
        // The cache only ever holds non-null values, so a hit always returns a parsed object
        // without touching storage.
        if (this.mCachedSettings.containsKey("reader_default_font_v448")) {
            model = (ReaderFontCache)this.mCachedSettings.get("reader_default_font_v448");
        } else {
            model = null;
            KeyValueStorage storage = this.mStorage;
            if (storage != null && storage.contains("reader_default_font_v448")) {
                String value = this.mStorage.getString("reader_default_font_v448");

                // Malformed JSON is caught and printed, and model stays null. Nothing is cached in
                // that case, so every later call reads and parses the stored string again until an
                // update replaces it.
                try {
                    model = (ReaderFontCache)GSON.fromJson(value, (new TypeToken<ReaderFontCache>() {
                    }).getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A null result is not cached, so a key that is absent now is picked up as soon as an
            // update stores it.
            if (model != null) {
                this.mCachedSettings.put("reader_default_font_v448", model);
            }
        }

        return model;
    }

    /**
     * A non-null argument is applied directly. With null, this method first decides whether to
     * fetch an update from the cache entry or the default loader.
     */
    public synchronized void updateSettings(SettingsUpdate settings) {
        SettingsPreferences preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        JSONObject json;

            if (settings == null) {
                // The version key joins the storage key and the interface name. When the stored
                // version differs from this class's constant (the same value as VERSION), the
                // cached update is fetched.
                if (886365816 != preferences.getVersion("reader_default_font_v448_com.fenrivel.novel.ssconfig.settings.IReaderDefaultFontV448Config")) {
                    settings = AppUtils.getCacheEntry("");

                    try {
                        // With useOneSpForAppSettings set, the version is saved only when a cached
                        // update was found, so a miss makes the next call try again. Without the
                        // flag, it is saved unconditionally.
                        if (this.mExposedManager.useOneSpForAppSettings) {
                            if (settings != null) {
                                preferences.setVersion("reader_default_font_v448_com.fenrivel.novel.ssconfig.settings.IReaderDefaultFontV448Config", 886365816);
                            }
                        } else {
                            preferences.setVersion("reader_default_font_v448_com.fenrivel.novel.ssconfig.settings.IReaderDefaultFontV448Config", 886365816);
                        }
                    } catch (Throwable e) {
                        if (settings != null) {
                            preferences.setVersion("reader_default_font_v448_com.fenrivel.novel.ssconfig.settings.IReaderDefaultFontV448Config", 886365816);
                        }

                        if (this.iEnsure != null) {
                            this.iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                        }
                    }
                } else if (preferences.isTokenChanged("reader_default_font_v448_com.fenrivel.novel.ssconfig.settings.IReaderDefaultFontV448Config", "")) {
                    settings = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // Runs at most once per key. markMigrated is called right after load, even
                        // when load returns null, so a later call does not load again.
                        if (settings == null && this.mExposedManager.useOneSpForAppSettings && !preferences.isMigrated("reader_default_font_v448_com.fenrivel.novel.ssconfig.settings.IReaderDefaultFontV448Config")) {
                            settings = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            preferences.markMigrated("reader_default_font_v448_com.fenrivel.novel.ssconfig.settings.IReaderDefaultFontV448Config");
                        }
                    } catch (Throwable e) {
                        if (this.iEnsure != null) {
                            this.iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }

            // With no update or no storage, nothing is written, and the token is not saved either.
            if (settings != null) {
                if (this.mStorage != null) {
                    json = settings.json;
                    if (json != null) {
                        // The stored string is replaced only when the update carries this key, and
                        // optString gives the value's string form. Removing the cache entry makes
                        // the next getModel parse the new string.
                        if (json.has("reader_default_font_v448")) {
                            this.mStorage.putString("reader_default_font_v448", json.optString("reader_default_font_v448"));
                            this.mCachedSettings.remove("reader_default_font_v448");
                        }
                    }

                    // apply runs even when the key was absent. The token is then saved under the
                    // same key string used for the version and token checks.
                    this.mStorage.apply();
                    String content = settings.token;
                    AppUtils.putStringPref(preferences.prefs, "reader_default_font_v448_com.fenrivel.novel.ssconfig.settings.IReaderDefaultFontV448Config", content);
                }
            }
    }

    static {
        // Gson is created once, when the class loads.
        GSON = new Gson();
    }
}

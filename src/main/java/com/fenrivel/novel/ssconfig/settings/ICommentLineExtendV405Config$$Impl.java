/*
 * Reads the comment_line_extend_v405 setting from the injected KeyValueStorage as a
 * LineCountConfig, parses the stored JSON string with Gson and holds the parsed object in an
 * in-memory cache. updateSettings copies that key's raw string from an update into storage, evicts
 * the cached object and records the update's token. Given null, it first tries to get an update
 * itself, from AppUtils.getCacheEntry or a one-time DefaultSettingsLoader load, depending on
 * version and migration state in SettingsPreferences. Both methods are synchronized, so a read
 * never overlaps an update's eviction.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.config.model.LineCountConfig;
import app.util2.AppUtils;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import lib.infra.common.settings.service.registry.ServiceManager;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ICommentLineExtendV405Config$$Impl implements ICommentLineExtendV405Config {
    private static final int VERSION = -464083683;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings;
    private final ConcurrentHashMap<String, Object> mTransientSettings;
    /**
     * Holds parsed objects by storage key. getModel fills it after a successful parse, and
     * updateSettings removes the key whenever its stored string is rewritten, so the next read
     * parses the new text.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings;
    private final InstanceCreator mInstanceCreator;
    /**
     * When this is null, nothing is parsed or cached, so getModel returns null and updateSettings
     * writes neither the value nor the token.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    public ICommentLineExtendV405Config$$Impl(KeyValueStorage iStorage) {
        mStickySettings = new ConcurrentHashMap<>();
        mTransientSettings = new ConcurrentHashMap<>();
        mCachedSettings = new ConcurrentHashMap<>();
        mInstanceCreator = new InstanceCreator() {
            @Override
            public <T> T create(Class<T> clazz) {
                return null;
            }
        };

        mStorage = iStorage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized LineCountConfig getModel() {
        mExposedManager.markExposed("comment_line_extend_v405");
        LineCountConfig item = null;
        // Only non-null items are ever cached, so a hit always returns a parsed object and a null
        // result means the cache missed.
        if (mCachedSettings.containsKey("comment_line_extend_v405")) {
            return (LineCountConfig) mCachedSettings.get("comment_line_extend_v405");
        }
        String key = "comment_line_extend_v405";
        if (mStorage != null) {
            if (mStorage.contains(key)) {
                String value = mStorage.getString(key);
                try {
                    // A parse failure is printed and swallowed, which leaves item null. For
                    // example, a stored string that is not valid JSON is never cached, so every
                    // call tries to parse it again.
                    item = GSON.fromJson(value,
                            new TypeToken<LineCountConfig>() {
                            }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (item != null) {
                mCachedSettings.put(key, item);
            }
        }
        return item;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate entry) {
        SettingsPreferences mPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (entry == null) {
            // The stored version tells whether the cached settings were already migrated for this class
            int lb = mPreferences.getVersion("comment_line_extend_v405_com.fenrivel.novel.ssconfig.settings.ICommentLineExtendV405Config");
            // When the versions match, a changed token re-reads the cache entry. Otherwise the
            // loader runs only if mExposedManager.useOneSpForAppSettings is true and this class is
            // not yet marked migrated.
            if (VERSION == lb) {
                if (mPreferences.isTokenChanged("comment_line_extend_v405_com.fenrivel.novel.ssconfig.settings.ICommentLineExtendV405Config", "")) {
                    entry = AppUtils.getCacheEntry("");
                } else {
                    try {
                        if (entry == null) {
                            if (mExposedManager.useOneSpForAppSettings) {
                                if (!mPreferences.isMigrated("comment_line_extend_v405_com.fenrivel.novel.ssconfig.settings.ICommentLineExtendV405Config")) {
                                    entry = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                                    // The mark is set even if the load returns null, so later null
                                    // updates skip the loader.
                                    mPreferences.markMigrated("comment_line_extend_v405_com.fenrivel.novel.ssconfig.settings.ICommentLineExtendV405Config");
                                }
                            }
                        }
                    } catch (Throwable ensure) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(ensure, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            } else {
                // This branch runs when the stored version differs from VERSION. The cache entry
                // is read, and the version is then stored so that the next null update takes the
                // matching branch instead.
                entry = AppUtils.getCacheEntry("");
                try {
                    // With the flag on, the version is stored only if an entry was found, so a
                    // missing entry repeats this branch next time. With the flag off, it is stored
                    // unconditionally.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (entry != null) {
                            mPreferences.setVersion("comment_line_extend_v405_com.fenrivel.novel.ssconfig.settings.ICommentLineExtendV405Config", VERSION);
                        }
                    } else {
                        mPreferences.setVersion("comment_line_extend_v405_com.fenrivel.novel.ssconfig.settings.ICommentLineExtendV405Config", VERSION);
                    }
                } catch (Throwable ensure) {
                    if (entry != null) {
                        mPreferences.setVersion("comment_line_extend_v405_com.fenrivel.novel.ssconfig.settings.ICommentLineExtendV405Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(ensure, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        if (entry != null) {
            if (mStorage != null) {
                JSONObject obj = entry.json;
                if (obj != null) {
                    String key = "comment_line_extend_v405";
                    // Only this class's key is copied, as raw JSON text, and its cached object is
                    // evicted. If the key is absent, storage and cache are left untouched.
                    if (obj.has(key)) {
                        mStorage.putString(key, entry.json.optString(key));
                        mCachedSettings.remove(key);
                    }
                }
                mStorage.apply();
                String raw = entry.token;
                // The token is saved under the same preference key that isTokenChanged checks on
                // later null updates.
                AppUtils.putStringPref(mPreferences.prefs, "comment_line_extend_v405_com.fenrivel.novel.ssconfig.settings.ICommentLineExtendV405Config", raw);
            }
        }
    }
}

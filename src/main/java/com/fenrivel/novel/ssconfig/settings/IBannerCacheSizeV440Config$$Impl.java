/*
 * Keeps one remote setting, a CacheSizeConfig held as JSON text under the key
 * banner_cache_size_v440 in a KeyValueStorage. getModel parses that text with Gson and keeps the
 * parsed object in mCachedSettings. updateSettings writes new text from a SettingsUpdate, drops
 * the cached object so the next getModel parses again, and records the update's token in
 * SettingsPreferences. When updateSettings is given null, it picks a substitute from a cache entry
 * or a default loader, guided by a stored version number and a migrated flag. Both methods
 * synchronize on the instance, so a read and a write never interleave.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.CacheSizeConfig;
import app.util2.AppUtils;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IBannerCacheSizeV440Config$$Impl implements IBannerCacheSizeV440Config {

    /**
     * Compared with the number SettingsPreferences holds for this class's key; when they differ, a
     * null update takes the cached-entry path and this value may be written back.
     */
    private static final int VERSION = -1894986904;
    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /** Cached settings from storage */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private IEnsure iEnsure;

    /** Instance creator - returns null for every type */
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;

    public IBannerCacheSizeV440Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(
                AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    /**
     * Marks the key exposed on every call, cache hits included. Only a non-null result is cached,
     * so a missing key or unparsable text is looked up again on each call.
     */
    @Override
    public synchronized CacheSizeConfig getModel() {
        mExposedManager.markExposed("banner_cache_size_v440");

        // Cache lookup for model field
        if (mCachedSettings.containsKey("banner_cache_size_v440")) {
            return (CacheSizeConfig) mCachedSettings.get("banner_cache_size_v440");
        }

        // Read from storage
        CacheSizeConfig value = null;
        if (mStorage != null && mStorage.contains("banner_cache_size_v440")) {
            String json = mStorage.getString("banner_cache_size_v440");
            try {
                // A parse failure goes to the catch, which prints it and leaves value null, so the
                // caller gets null and the next call tries again.
                value = GSON.fromJson(json, new TypeToken<CacheSizeConfig>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (value != null) {
            mCachedSettings.put("banner_cache_size_v440", value);
        }
        return value;
    }

    
    /**
     * A non-null update is applied as given. A null one is replaced by the steps below, and if it
     * is still null, or storage is null, the method returns with storage and the token untouched.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // No update given: fall back to cached or default settings
        if(update == null) {
            int settingVersion = sp.getVersion("banner_cache_size_v440_com.fenrivel.novel.ssconfig.settings.IBannerCacheSizeV440Config");
            // Example: the versions differ, useOneSpForAppSettings is true and no cached entry
            // exists. The version stays unstamped and update stays null, so the method returns
            // early and the next null call takes this path again.
            if (VERSION != settingVersion) {
                // Version mismatch - load from cache
                SettingsUpdate cached = AppUtils.getCacheEntry("");
                try {
                    // With the flag on, the version is stamped only when a cached entry exists;
                    // with it off, it is stamped either way.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (cached != null) {
                            sp.setVersion("banner_cache_size_v440_com.fenrivel.novel.ssconfig.settings.IBannerCacheSizeV440Config", VERSION);
                        }
                    } else {
                        sp.setVersion("banner_cache_size_v440_com.fenrivel.novel.ssconfig.settings.IBannerCacheSizeV440Config", VERSION);
                    }
                } catch (Throwable throwable) {
                    // If reading the flag throws, the version is still stamped when a cached entry
                    // exists.
                    if (cached != null) {
                        sp.setVersion("banner_cache_size_v440_com.fenrivel.novel.ssconfig.settings.IBannerCacheSizeV440Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
                update = cached;
            } else {
                if(sp.isTokenChanged("banner_cache_size_v440_com.fenrivel.novel.ssconfig.settings.IBannerCacheSizeV440Config", "")) {
                    // Load from cache
                    update = AppUtils.getCacheEntry("");
                } else {
                    // Load default settings once when enabled
                    try {
                        // markMigrated runs only after load returns, so if load throws, the key
                        // stays unmarked and a later null update retries the default load.
                        if(update == null && mExposedManager.useOneSpForAppSettings && !sp.isMigrated("banner_cache_size_v440_com.fenrivel.novel.ssconfig.settings.IBannerCacheSizeV440Config")) {
                            update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            sp.markMigrated("banner_cache_size_v440_com.fenrivel.novel.ssconfig.settings.IBannerCacheSizeV440Config");
                        }
                    } catch (Throwable throwable) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }

        if (update == null || mStorage == null) return;

        JSONObject json = update.json;

        // Update banner_cache_size_v440 field if present (top-level)
        if (json != null && json.has("banner_cache_size_v440")) {
            // optString stores the value's text form, so a nested JSON object is kept as its JSON
            // string for getModel to parse. Removing the cached object forces that parse.
            mStorage.putString("banner_cache_size_v440", json.optString("banner_cache_size_v440"));
            mCachedSettings.remove("banner_cache_size_v440"); // Invalidate cache
        }

        // Apply storage changes
        mStorage.apply();

        // Store the etag
        String etag = update.token;
        // Saved under the same key that isTokenChanged checks on a later null update.
        AppUtils.putStringPref(sp.prefs, "banner_cache_size_v440_com.fenrivel.novel.ssconfig.settings.IBannerCacheSizeV440Config", etag);

    }

}

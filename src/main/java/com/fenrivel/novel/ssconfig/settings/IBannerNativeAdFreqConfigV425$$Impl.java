/*
 * Serves the setting stored under the key ad_ahead_schedule_adjust, returned as a
 * BannerNativeAdFreq parsed by Gson from JSON text in a KeyValueStorage. getModel reads and parses
 * that text, then memoizes the object in mCachedSettings. updateSettings replaces the text from a
 * SettingsUpdate, evicts the memoized object, and saves the update's token in SettingsPreferences.
 * A null update is first swapped for a cache entry or a default load, depending on a stored
 * version and a migrated flag. Both methods lock the instance, so the cache check in one and the
 * eviction in the other can't overlap.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.BannerNativeAdFreq;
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

public class IBannerNativeAdFreqConfigV425$$Impl implements IBannerNativeAdFreqConfigV425 {

    /**
     * When the version stored in SettingsPreferences for this class's key differs from this value,
     * a null update takes the cached-entry path.
     */
    private static final int VERSION = 1664255133;
    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /** Cached settings from storage */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    /**
     * Fetched once in the constructor and possibly null, so each error report checks it first.
     */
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

    /**
     * storage may be null; getModel then returns null and updateSettings stops before any write.
     */
    public IBannerNativeAdFreqConfigV425$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(
                AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    /**
     * The exposure mark comes before the cache check, so it happens even when the memoized object
     * is returned.
     */
    @Override
    public synchronized BannerNativeAdFreq getModel() {
        mExposedManager.markExposed("ad_ahead_schedule_adjust");

        // Cache lookup for model field
        if (mCachedSettings.containsKey("ad_ahead_schedule_adjust")) {
            return (BannerNativeAdFreq) mCachedSettings.get("ad_ahead_schedule_adjust");
        }

        // Read from storage
        BannerNativeAdFreq value = null;
        if (mStorage != null && mStorage.contains("ad_ahead_schedule_adjust")) {
            String json = mStorage.getString("ad_ahead_schedule_adjust");
            try {
                // On malformed text the exception is printed and value stays null. Nothing is
                // memoized, and every later call parses the same text again until an update
                // replaces it.
                value = GSON.fromJson(json, new TypeToken<BannerNativeAdFreq>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (value != null) {
            mCachedSettings.put("ad_ahead_schedule_adjust", value);
        }
        return value;
    }

    
    /**
     * Null input is resolved first; the field write, apply and token save below then run only for
     * a non-null update with non-null storage.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // No update given: fall back to cached or default settings
        if(update == null) {
            int settingVersion = sp.getVersion("ad_ahead_schedule_adjust_com.fenrivel.novel.ssconfig.settings.IBannerNativeAdFreqConfigV425");
            if (VERSION != settingVersion) {
                // Version mismatch - load from cache
                SettingsUpdate cached = AppUtils.getCacheEntry("");
                try {
                    // When the flag is on, the version is stamped only if a cached entry exists,
                    // so a missing entry leaves the mismatch in place for the next null call.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (cached != null) {
                            sp.setVersion("ad_ahead_schedule_adjust_com.fenrivel.novel.ssconfig.settings.IBannerNativeAdFreqConfigV425", VERSION);
                        }
                    } else {
                        sp.setVersion("ad_ahead_schedule_adjust_com.fenrivel.novel.ssconfig.settings.IBannerNativeAdFreqConfigV425", VERSION);
                    }
                } catch (Throwable throwable) {
                    if (cached != null) {
                        sp.setVersion("ad_ahead_schedule_adjust_com.fenrivel.novel.ssconfig.settings.IBannerNativeAdFreqConfigV425", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
                // Runs after the try or catch in both cases, so the cached entry, which may be
                // null, becomes the update.
                update = cached;
            } else {
                if(sp.isTokenChanged("ad_ahead_schedule_adjust_com.fenrivel.novel.ssconfig.settings.IBannerNativeAdFreqConfigV425", "")) {
                    // Load from cache
                    update = AppUtils.getCacheEntry("");
                } else {
                    // Load default settings once when enabled
                    try {
                        // The default load needs the flag on and the key not yet marked migrated.
                        // Because the mark follows the load, a throwing load leaves the key
                        // unmarked for a retry.
                        if(update == null && mExposedManager.useOneSpForAppSettings && !sp.isMigrated("ad_ahead_schedule_adjust_com.fenrivel.novel.ssconfig.settings.IBannerNativeAdFreqConfigV425")) {
                            update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            sp.markMigrated("ad_ahead_schedule_adjust_com.fenrivel.novel.ssconfig.settings.IBannerNativeAdFreqConfigV425");
                        }
                    } catch (Throwable throwable) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }

        // update can be null here after any of the branches above, and then nothing is written.
        if (update == null || mStorage == null) return;

        JSONObject json = update.json;

        // Update ad_ahead_schedule_adjust field if present (top-level)
        if (json != null && json.has("ad_ahead_schedule_adjust")) {
            // optString gives the value's text, so a JSON object arrives in storage as its
            // serialized form; evicting the memoized copy makes getModel parse the new text.
            mStorage.putString("ad_ahead_schedule_adjust", json.optString("ad_ahead_schedule_adjust"));
            mCachedSettings.remove("ad_ahead_schedule_adjust"); // Invalidate cache
        }

        // Apply storage changes
        mStorage.apply();

        // Store the etag
        String etag = update.token;
        // Saved under the key isTokenChanged checks, so the next null update compares against this
        // token.
        AppUtils.putStringPref(sp.prefs, "ad_ahead_schedule_adjust_com.fenrivel.novel.ssconfig.settings.IBannerNativeAdFreqConfigV425", etag);

    }

}

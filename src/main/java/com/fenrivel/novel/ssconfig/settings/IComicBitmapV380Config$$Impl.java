/*
 * Exposes the comic_bitmap_v380 setting as an AndroidCacheConfig parsed from JSON. updateSettings
 * obtains data from the caller, from a cached entry or from a one-time migration load, stores the
 * raw string and drops any parsed copy. getModel lazily parses the stored string with Gson and
 * keeps the result in mCachedSettings until the next write. Both methods lock the instance. A
 * version and a token in SettingsPreferences, keyed by storage key plus interface name, steer the
 * update logic.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.config.model.AndroidCacheConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IComicBitmapV380Config$$Impl implements IComicBitmapV380Config {
    /**
     * A saved version that differs from this one triggers a reload from the cached entry when
     * updateSettings gets null.
     */
    private static final int VERSION = 1766225761;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override // lib.platform.settings.common.core.internal.InstanceCreator
        public <T> T create(Class<T> cls) {
            return null;
        }
    };
    /**
     * Nullable; with no storage, getModel always yields null and updateSettings stores neither
     * value nor token.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    public IComicBitmapV380Config$$Impl(KeyValueStorage keyValueStorage) {
        this.mStorage = keyValueStorage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        // This service may be absent, so each use below is null-checked.
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override // com.fenrivel.novel.ssconfig.settings.IComicBitmapV380Config
    public synchronized AndroidCacheConfig getModel() {
        AndroidCacheConfig androidCacheConfig;
        // Recorded before the cache check, so every read counts, not just the first.
        this.mExposedManager.markExposed("comic_bitmap_v380");
        if (this.mCachedSettings.containsKey("comic_bitmap_v380")) {
            return (AndroidCacheConfig) this.mCachedSettings.get("comic_bitmap_v380");
        }
        KeyValueStorage keyValueStorage = this.mStorage;
        if (keyValueStorage == null || !keyValueStorage.contains("comic_bitmap_v380")) {
            androidCacheConfig = null;
        } else {
            String string = this.mStorage.getString("comic_bitmap_v380");
            androidCacheConfig = null;
            try {
                // A parse failure is caught, its trace printed, and the method falls through to
                // return null.
                androidCacheConfig = (AndroidCacheConfig) GSON.fromJson(string, new TypeToken<AndroidCacheConfig>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null result is not cached, so a later call retries storage instead of remembering the
        // miss.
        if (androidCacheConfig != null) {
            this.mCachedSettings.put("comic_bitmap_v380", androidCacheConfig);
        }
        return androidCacheConfig;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // A null argument means a self-triggered refresh: version mismatch first, then token
        // change, then migration.
        if (settingsUpdate == null) {
            if (VERSION != settingsPreferences.getVersion("comic_bitmap_v380_com.fenrivel.novel.ssconfig.settings.IComicBitmapV380Config")) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    // With useOneSpForAppSettings on, the version is recorded only once an entry
                    // exists, so a call that found nothing retries later.
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                            settingsPreferences.setVersion("comic_bitmap_v380_com.fenrivel.novel.ssconfig.settings.IComicBitmapV380Config", VERSION);
                        }
                    } else {
                        settingsPreferences.setVersion("comic_bitmap_v380_com.fenrivel.novel.ssconfig.settings.IComicBitmapV380Config", VERSION);
                    }
                } catch (Throwable th) {
                    // Even on error the version is recorded if data was obtained, and the
                    // throwable is sent to IEnsure when present.
                    if (settingsUpdate != null) {
                        settingsPreferences.setVersion("comic_bitmap_v380_com.fenrivel.novel.ssconfig.settings.IComicBitmapV380Config", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (settingsPreferences.isTokenChanged("comic_bitmap_v380_com.fenrivel.novel.ssconfig.settings.IComicBitmapV380Config", "")) {
                // Matching version but changed token: fetch the cached entry again.
                settingsUpdate = AppUtils.getCacheEntry("");
            } else {
                try {
                    // Only with useOneSpForAppSettings on and the key not yet migrated; the flag
                    // is set after the load, so a load that throws leaves it unset for another
                    // try.
                    if (settingsUpdate == null && this.mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("comic_bitmap_v380_com.fenrivel.novel.ssconfig.settings.IComicBitmapV380Config")) {
                        settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        settingsPreferences.markMigrated("comic_bitmap_v380_com.fenrivel.novel.ssconfig.settings.IComicBitmapV380Config");
                    }
                } catch (Throwable th2) {
                    IEnsure iEnsure2 = this.iEnsure;
                    if (iEnsure2 != null) {
                        iEnsure2.ensureNotReachHere(th2, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // The write-back needs both an update and a storage; otherwise the method ends here.
        if (settingsUpdate != null && this.mStorage != null) {
            JSONObject jSONObject = settingsUpdate.json;
            if (jSONObject != null && jSONObject.has("comic_bitmap_v380")) {
                // optString renders the value as text, so a nested object such as {"a":1} is
                // stored as its string form for getModel to parse.
                this.mStorage.putString("comic_bitmap_v380", jSONObject.optString("comic_bitmap_v380"));
                // Dropping the parsed copy after the write keeps getModel from returning the old
                // object.
                this.mCachedSettings.remove("comic_bitmap_v380");
            }
            this.mStorage.apply();
            String str = settingsUpdate.token;
            // Records the update's token under the composite key used in the isTokenChanged check.
            AppUtils.putStringPref(settingsPreferences.prefs, "comic_bitmap_v380_com.fenrivel.novel.ssconfig.settings.IComicBitmapV380Config", str);
        }
    }
}

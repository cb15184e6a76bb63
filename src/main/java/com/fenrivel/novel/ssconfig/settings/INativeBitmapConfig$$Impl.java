/*
 * Stores the "comic_native_bitmap_config_v280" setting as raw JSON text in a key-value store and
 * returns it parsed into a MemoryMonitorConfig through getConfig. updateSettings writes new text
 * for that key and evicts the cached object, so the next getConfig parses the stored text with
 * Gson and caches the result. When given null, updateSettings first tries to get an update by
 * itself, via a version check, a token check or a one-time migration. Both methods are
 * synchronized, so reads and updates never overlap.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config4.MemoryMonitorConfig;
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

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class INativeBitmapConfig$$Impl implements INativeBitmapConfig {
    private KeyValueStorage mStorage;

    /**
     * Compared with the version stored in SettingsPreferences; while the two differ, a null update
     * fetches a cached entry and records this value.
     */
    private static final int VERSION = -935260539;

    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Holds the parsed config under its storage key. Only non-null results go in, so a value that
     * is missing or can't be parsed is read from storage again on every call.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    private ExposedSettingsManager mExposedManager;

    private IEnsure iEnsure;

    public INativeBitmapConfig$$Impl(KeyValueStorage mStorage) {
        this.mStorage = mStorage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized MemoryMonitorConfig getConfig() {
        mExposedManager.markExposed("comic_native_bitmap_config_v280");
        if (mCachedSettings.containsKey("comic_native_bitmap_config_v280")) {
            Object result = mCachedSettings.get("comic_native_bitmap_config_v280");
            return (MemoryMonitorConfig) result;
        }
        MemoryMonitorConfig result = null;
        if (mStorage != null && mStorage.contains("comic_native_bitmap_config_v280")) {
            String content = mStorage.getString("comic_native_bitmap_config_v280");

            try {
                Type type = new TypeToken<MemoryMonitorConfig>() {
                }.getType();
                result = GSON.fromJson(content, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (result != null) {
            mCachedSettings.put("comic_native_bitmap_config_v280", result);
        }
        return result;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());

        // With no update passed in, the sources are tried in order: a cached entry on a version
        // mismatch, then a cached entry on a token change, then the default loader on the first
        // run with useOneSpForAppSettings set.
        if (settingsUpdate == null) {
            if (VERSION != sp.getVersion("comic_native_bitmap_config_v280_com.fenrivel.novel.ssconfig.settings.INativeBitmapConfig")) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    // With useOneSpForAppSettings set, the version is recorded only if an entry
                    // was found, so a miss is retried on the next call. If this block throws, the
                    // version is still recorded when an entry exists.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                            sp.setVersion("comic_native_bitmap_config_v280_com.fenrivel.novel.ssconfig.settings.INativeBitmapConfig", VERSION);
                        }
                    } else {
                        sp.setVersion("comic_native_bitmap_config_v280_com.fenrivel.novel.ssconfig.settings.INativeBitmapConfig", VERSION);
                    }
                } catch (Throwable e) {
                    if (settingsUpdate != null) {
                        sp.setVersion("comic_native_bitmap_config_v280_com.fenrivel.novel.ssconfig.settings.INativeBitmapConfig", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (sp.isTokenChanged("comic_native_bitmap_config_v280_com.fenrivel.novel.ssconfig.settings.INativeBitmapConfig", "")) {
                settingsUpdate = AppUtils.getCacheEntry("");
            } else {
                try {
                    // A throw from the flag, the loader or markMigrated is reported when IEnsure
                    // is available, and any update already loaded is still applied below.
                    if (settingsUpdate == null && mExposedManager.useOneSpForAppSettings && !sp.isMigrated("comic_native_bitmap_config_v280_com.fenrivel.novel.ssconfig.settings.INativeBitmapConfig")) {
                        //首次用oneSP，需要读取配置项
                        settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        //标记检查过配置项
                        sp.markMigrated("comic_native_bitmap_config_v280_com.fenrivel.novel.ssconfig.settings.INativeBitmapConfig");
                    }
                } catch (Throwable e) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }

        if (settingsUpdate != null && mStorage != null) {
            JSONObject json = settingsUpdate.json;
            if (json != null) {
                // Only a key that is present is written, and optString turns an object value into
                // its JSON text. If the json lacks this key, the stored text and the cache are
                // left as they were, but apply and the token write still run.
                if (json.has("comic_native_bitmap_config_v280")) {
                    mStorage.putString("comic_native_bitmap_config_v280", json.optString("comic_native_bitmap_config_v280"));
                    // Without this eviction, getConfig would keep returning the config parsed from
                    // the old text.
                    mCachedSettings.remove("comic_native_bitmap_config_v280");
                }

            }
            mStorage.apply();
            String content = settingsUpdate.token;
            // The token is saved under the same composite key that the version and migration
            // checks above use.
            AppUtils.putStringPref(sp.prefs, "comic_native_bitmap_config_v280_com.fenrivel.novel.ssconfig.settings.INativeBitmapConfig", content);
        }
    }
}

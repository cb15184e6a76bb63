/*
 * Provides the remote setting under "app_config_android" as an AppFeatureConfig. Incoming updates
 * have their JSON text for that key written to the KeyValueStorage. Their token is then saved in
 * the shared settings preferences under a composite key of storage key and interface name. A null
 * update falls back to a cache entry, or to a default load done once. Reads parse the stored text
 * with Gson and reuse the parsed object until an update evicts it. Both entry points are
 * synchronized, so cache and storage change together.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.AppFeatureConfig;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IAppConfigAndroidConfig$$Impl implements IAppConfigAndroidConfig {
    private static final Gson GSON = new Gson();
    private static final int VERSION = 1706970192;
    private IEnsure iEnsure;
    /**
     * Cache of parsed AppFeatureConfig by storage key. It is emptied for the key on each write, so
     * stale objects are never returned after an update.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    private ExposedSettingsManager mExposedManager = null;
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clazz) {
            return null;
        }
    };
    private KeyValueStorage mStorage = null;

    /**
     * Keeps the given storage, possibly null. When it is null, getModel returns null and
     * updateSettings does nothing past the fallback lookup.
     */
    public IAppConfigAndroidConfig$$Impl(KeyValueStorage keyValueStorage) {
        this.mStorage = keyValueStorage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized AppFeatureConfig getModel() {
        AppFeatureConfig appFeatureConfig;
        // Exposure is marked on each call, before the cache is consulted.
        this.mExposedManager.markExposed("app_config_android");
        if (this.mCachedSettings.containsKey("app_config_android")) {
            appFeatureConfig = (AppFeatureConfig) this.mCachedSettings.get("app_config_android");
        } else {
            appFeatureConfig = null;
            KeyValueStorage keyValueStorage = this.mStorage;
            // Missing key or missing storage leaves the result null and skips parsing.
            if (keyValueStorage != null && keyValueStorage.contains("app_config_android")) {
                String string = this.mStorage.getString("app_config_android");
                try {
                    appFeatureConfig = (AppFeatureConfig) GSON.fromJson(string, new TypeToken<AppFeatureConfig>() {
                    }.getType());
                } catch (Exception e) {
                    // Unparsable text is printed and yields null. Null is not cached, so each
                    // later call retries the parse.
                    e.printStackTrace();
                }
            }
            if (appFeatureConfig != null) {
                this.mCachedSettings.put("app_config_android", appFeatureConfig);
            }
        }
        return appFeatureConfig;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Without incoming data, fall back to locally cached or default settings
        if (settingsUpdate == null) {
            // The composite key pairs the storage key with the interface name. This branch runs
            // when the version stored under it differs from VERSION.
            if (VERSION != settingsPreferences.getVersion("app_config_android_com.fenrivel.novel.ssconfig.settings.IAppConfigAndroidConfig")) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    // If the flag is on, the version is saved only after a cache entry was found.
                    // If it is off, the version is saved regardless, so a missing entry is not
                    // retried at this version.
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                            settingsPreferences.setVersion("app_config_android_com.fenrivel.novel.ssconfig.settings.IAppConfigAndroidConfig", VERSION);
                        }
                    } else {
                        settingsPreferences.setVersion("app_config_android_com.fenrivel.novel.ssconfig.settings.IAppConfigAndroidConfig", VERSION);
                    }
                } catch (Throwable throwable) {
                    // A throwable here still records the version if an entry was found, then goes
                    // to the ensure service when that service is present.
                    if (settingsUpdate != null) {
                        settingsPreferences.setVersion("app_config_android_com.fenrivel.novel.ssconfig.settings.IAppConfigAndroidConfig", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (settingsPreferences.isTokenChanged("app_config_android_com.fenrivel.novel.ssconfig.settings.IAppConfigAndroidConfig", "")) {
                // A changed token reloads the cache entry even though the version already matches.
                settingsUpdate = AppUtils.getCacheEntry("");
            } else {
                try {
                    // The default load happens once per key: markMigrated follows it, so the next
                    // call with an unchanged version and token skips this.
                    if (settingsUpdate == null && this.mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("app_config_android_com.fenrivel.novel.ssconfig.settings.IAppConfigAndroidConfig")) {
                        settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        settingsPreferences.markMigrated("app_config_android_com.fenrivel.novel.ssconfig.settings.IAppConfigAndroidConfig");
                    }
                } catch (Throwable throwable) {
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Stops here if no update was found or no storage exists; the token is not saved then.
        if (settingsUpdate == null || this.mStorage == null) {
            return;
        }
        JSONObject settingsJson = settingsUpdate.json;
        if (settingsJson != null && settingsJson.has("app_config_android")) {
            // Stored as a string via optString; an object value is kept as its JSON text, such as
            // {"a":true}, ready for getModel to parse.
            this.mStorage.putString("app_config_android", settingsJson.optString("app_config_android"));
            this.mCachedSettings.remove("app_config_android");
        }
        // Applies even when this key was absent. The token is saved afterwards in either case.
        this.mStorage.apply();
        AppUtils.putStringPref(settingsPreferences.prefs, "app_config_android_com.fenrivel.novel.ssconfig.settings.IAppConfigAndroidConfig", settingsUpdate.token);
    }
}

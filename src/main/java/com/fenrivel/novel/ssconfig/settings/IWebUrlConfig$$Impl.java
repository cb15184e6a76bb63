/*
 * Serves a WebUrlConfig read from data key "webview_url_config_v210". updateSettings copies that
 * key's JSON text from a SettingsUpdate into the injected KeyValueStorage, and
 * getWebUrlConfigModel parses it with Gson and caches the result. Both methods are synchronized,
 * so reads never overlap a write's cache removal. Version, token and migration state, used when
 * updateSettings gets null, lives in SettingsPreferences under a key built from "IWebUrlConfig"
 * and the interface name. That prefix differs from the data key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config4.WebUrlConfig;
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
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

public class IWebUrlConfig$$Impl implements IWebUrlConfig {
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Holds the parsed WebUrlConfig; it is removed when updateSettings writes new text.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private IEnsure iEnsure;

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clazz) {
            return null;
        }
    };

    private KeyValueStorage mStorage;

    private ExposedSettingsManager mExposedManager;

    public IWebUrlConfig$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        // Can be null, so every report below checks it first.
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override()
    public synchronized WebUrlConfig getWebUrlConfigModel() {
        // Exposure is recorded on every call, even one returning null.
        mExposedManager.markExposed("webview_url_config_v210");
        WebUrlConfig result = null;
        // A hit returns the cached object without a storage read; null is never cached.
        if (mCachedSettings.containsKey("webview_url_config_v210")) {
            result = (WebUrlConfig) mCachedSettings.get("webview_url_config_v210");
        } else {
            if (mStorage != null && mStorage.contains("webview_url_config_v210")) {
                String json = mStorage.getString("webview_url_config_v210");
                try {
                    java.lang.reflect.Type type = new TypeToken<WebUrlConfig>() {
                    }.getType();

                    // A parse failure is printed and leaves result null.
                    result = GSON.fromJson(json, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Uncached nulls mean absent or unparsable text is re-read and re-parsed on every
            // call.
            if (result != null) {
                mCachedSettings.put("webview_url_config_v210", result);
            }
        }
        return result;
    }

    @Override()
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // A null argument makes this method choose the update; a non-null one is written directly.
        if (settingsUpdate == null) {
            // Stored settings version differs from VERSION
            if (VERSION != sp.getVersion("IWebUrlConfig_com.fenrivel.novel.ssconfig.settings.IWebUrlConfig")) {

                // Read before recording VERSION, since in one-prefs mode the version is written
                // only when this is non-null.
                SettingsUpdate settingsData = AppUtils.getCacheEntry("");

                try {
                    // With the one-prefs flag off, VERSION is written at once; with it on and no
                    // cached entry, the old version stays and this path reruns next call.
                    if (!mExposedManager.useOneSpForAppSettings) {
                        sp.setVersion("IWebUrlConfig_com.fenrivel.novel.ssconfig.settings.IWebUrlConfig", VERSION);
                    } else if (settingsData != null) {
                        sp.setVersion("IWebUrlConfig_com.fenrivel.novel.ssconfig.settings.IWebUrlConfig", VERSION);
                    }
                } catch (Throwable t) {
                    // On failure, the version is still written if data exists, then the error is
                    // reported.
                    if (settingsData != null) {
                        sp.setVersion("IWebUrlConfig_com.fenrivel.novel.ssconfig.settings.IWebUrlConfig", VERSION);
                    }
                    if (iEnsure != null) iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                }
                settingsUpdate = settingsData;
            } else if (sp.isTokenChanged("IWebUrlConfig_com.fenrivel.novel.ssconfig.settings.IWebUrlConfig", "")) {
                settingsUpdate = AppUtils.getCacheEntry("");
            } else {
                try {
                    // markMigrated follows the load, limiting it to one load per prefs key in
                    // one-prefs mode.
                    if (settingsUpdate == null && mExposedManager.useOneSpForAppSettings && !sp.isMigrated("IWebUrlConfig_com.fenrivel.novel.ssconfig.settings.IWebUrlConfig")) {
                        settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        sp.markMigrated("IWebUrlConfig_com.fenrivel.novel.ssconfig.settings.IWebUrlConfig");
                    }
                } catch (Throwable t) {
                    if (iEnsure != null) iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                }
            }
        }

        // Without both an update and a storage, nothing is written and the token stays unchanged.
        if (settingsUpdate != null && mStorage != null) {
            org.json.JSONObject json = settingsUpdate.json;
            if (json != null) {

                if (json.has("webview_url_config_v210")) {
                    // optString gives text form, so a nested object like {"host":"x"} is stored as
                    // that string.
                    mStorage.putString("webview_url_config_v210", json.optString("webview_url_config_v210"));
                    // An update without this key keeps the old text and cached object.
                    mCachedSettings.remove("webview_url_config_v210");
                }

            }
            // Called whether or not anything for this key was written.
            mStorage.apply();
            String etag = settingsUpdate.token;
            // Stored under the "IWebUrlConfig"-based key, not the data key.
            AppUtils.putStringPref(sp.prefs, "IWebUrlConfig_com.fenrivel.novel.ssconfig.settings.IWebUrlConfig", etag);
        }
    }

    /**
     * When this differs from the stored version, a null-argument update reapplies the cached
     * entry.
     */
    private static final int VERSION = 1690913122;

    private static final com.google.gson.Gson GSON = new com.google.gson.Gson();
}

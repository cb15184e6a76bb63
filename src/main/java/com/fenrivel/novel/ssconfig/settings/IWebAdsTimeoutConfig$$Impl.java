/*
 * Serves the "web_ads_timeout" setting as a WebViewTimeoutConfig. updateSettings stores that key's
 * JSON text from a SettingsUpdate in the injected KeyValueStorage, while getModel parses the
 * stored text with Gson on first use and caches the object. Both methods are synchronized on the
 * instance, so a write's cache removal cannot race a read. If updateSettings receives null, it
 * decides what to apply from version, token and migration state that SettingsPreferences keeps
 * under a single key joining the storage key and interface name.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.WebViewTimeoutConfig;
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

public class IWebAdsTimeoutConfig$$Impl implements IWebAdsTimeoutConfig {
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Caches the parsed timeout model; updateSettings removes the entry when new text for the key
     * is stored.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    /**
     * Comes from ServiceManager in the constructor and can be null, hence the null checks before
     * each report.
     */
    private IEnsure iEnsure;

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clazz) {
            return null;
        }
    };

    private KeyValueStorage mStorage;

    private ExposedSettingsManager mExposedManager;

    public IWebAdsTimeoutConfig$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override()
    public synchronized WebViewTimeoutConfig getModel() {
        // Every call marks the key exposed, whether or not a model is found.
        mExposedManager.markExposed("web_ads_timeout");
        WebViewTimeoutConfig result = null;
        // On a hit, the cached object is returned with no storage read; only non-null objects are
        // ever stored here.
        if (mCachedSettings.containsKey("web_ads_timeout")) {
            result = (WebViewTimeoutConfig) mCachedSettings.get("web_ads_timeout");
        } else {
            if (mStorage != null && mStorage.contains("web_ads_timeout")) {
                String json = mStorage.getString("web_ads_timeout");
                try {
                    java.lang.reflect.Type type = new TypeToken<WebViewTimeoutConfig>() {
                    }.getType();

                    // Invalid JSON ends in the catch below, which prints the error and leaves
                    // result null.
                    result = GSON.fromJson(json, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Skipping null keeps the cache empty, so missing or broken text is read and parsed
            // again every call.
            if (result != null) {
                mCachedSettings.put("web_ads_timeout", result);
            }
        }
        return result;
    }

    @Override()
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // A null argument means this method finds the update itself; otherwise the given update is
        // written as is.
        if (settingsUpdate == null) {
            // Stored settings version differs from VERSION
            if (VERSION != sp.getVersion("web_ads_timeout_com.fenrivel.novel.ssconfig.settings.IWebAdsTimeoutConfig")) {

                // Obtained before the version write, because one-prefs mode records VERSION only
                // if this is non-null.
                SettingsUpdate settingsData = AppUtils.getCacheEntry("");

                try {
                    // With the one-prefs flag off, VERSION is written immediately; with it on and
                    // no cached entry, the old version remains and this path repeats on the next
                    // call.
                    if (!mExposedManager.useOneSpForAppSettings) {
                        sp.setVersion("web_ads_timeout_com.fenrivel.novel.ssconfig.settings.IWebAdsTimeoutConfig", VERSION);
                    } else if (settingsData != null) {
                        sp.setVersion("web_ads_timeout_com.fenrivel.novel.ssconfig.settings.IWebAdsTimeoutConfig", VERSION);
                    }
                } catch (Throwable t) {
                    // If the write fails, the version is still saved when there is data to apply,
                    // and the error is reported.
                    if (settingsData != null) {
                        sp.setVersion("web_ads_timeout_com.fenrivel.novel.ssconfig.settings.IWebAdsTimeoutConfig", VERSION);
                    }
                    if (iEnsure != null) iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                }
                settingsUpdate = settingsData;
            } else if (sp.isTokenChanged("web_ads_timeout_com.fenrivel.novel.ssconfig.settings.IWebAdsTimeoutConfig", "")) {
                settingsUpdate = AppUtils.getCacheEntry("");
            } else {
                try {
                    // markMigrated follows the load so the migration load is done at most once per
                    // prefs key in one-prefs mode.
                    if (settingsUpdate == null && mExposedManager.useOneSpForAppSettings && !sp.isMigrated("web_ads_timeout_com.fenrivel.novel.ssconfig.settings.IWebAdsTimeoutConfig")) {
                        settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        sp.markMigrated("web_ads_timeout_com.fenrivel.novel.ssconfig.settings.IWebAdsTimeoutConfig");
                    }
                } catch (Throwable t) {
                    if (iEnsure != null) iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                }
            }
        }

        // No update or no storage means no write, and the saved token is left alone.
        if (settingsUpdate != null && mStorage != null) {
            org.json.JSONObject json = settingsUpdate.json;
            if (json != null) {

                if (json.has("web_ads_timeout")) {
                    // optString yields text even for a nested object, so {"timeout":5} is kept as
                    // that string for getModel to parse.
                    mStorage.putString("web_ads_timeout", json.optString("web_ads_timeout"));
                    // If the update lacks this key, the stored text and cached object remain as
                    // before.
                    mCachedSettings.remove("web_ads_timeout");
                }

            }
            // Called even when nothing for this key was written.
            mStorage.apply();
            String etag = settingsUpdate.token;
            // Stored under the key string also used by the version, token and migration calls.
            AppUtils.putStringPref(sp.prefs, "web_ads_timeout_com.fenrivel.novel.ssconfig.settings.IWebAdsTimeoutConfig", etag);
        }
    }

    /**
     * A stored version different from this makes a null-argument update reapply the cached entry.
     */
    private static final int VERSION = -1159165849;

    private static final com.google.gson.Gson GSON = new com.google.gson.Gson();
}

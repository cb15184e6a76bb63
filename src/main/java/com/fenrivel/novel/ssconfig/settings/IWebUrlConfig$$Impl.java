package com.fenrivel.novel.ssconfig.settings;

import app.config4.WebUrlConfig;
import app.sdk.common.core.service.locator.ServiceLocator;
import app.sdk.common.core.settings.api.KeyValueStorage;
import app.sdk.common.core.settings.api.SettingsUpdate;
import app.sdk.common.core.settings.api.exposed.ExposedSettingsManager;
import app.sdk.common.core.settings.internal.AppContextProvider;
import app.sdk.common.core.settings.internal.DefaultSettingsLoader;
import app.sdk.common.core.settings.internal.InstanceCreator;
import app.sdk.common.core.settings.internal.SettingsPreferences;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Stores under webview_url_config_v210, while preference keys use the IWebUrlConfig prefix from
 * the annotation.
 */
public class IWebUrlConfig$$Impl implements IWebUrlConfig {
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    /**
     * Absent when no IEnsure is registered. Reports are guarded by a null check.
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

    public IWebUrlConfig$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.create(AppContextProvider.getContext());
        iEnsure = ServiceLocator.get(IEnsure.class);
    }

    @Override()
    public WebUrlConfig getWebUrlConfigModel() {
        // Counted on every read, cached or not.
        mExposedManager.recordAccess("webview_url_config_v210");
        WebUrlConfig result = null;
        // Only successful parses enter the cache, so nulls are re-read from storage.
        if (mCachedSettings.containsKey("webview_url_config_v210")) {
            result = (WebUrlConfig) mCachedSettings.get("webview_url_config_v210");
        } else {
            if (mStorage != null && mStorage.contains("webview_url_config_v210")) {
                String json = mStorage.getString("webview_url_config_v210");
                try {
                    java.lang.reflect.Type type = new TypeToken<WebUrlConfig>() {
                    }.getType();

                    // A null stored string gives null. Malformed JSON throws and is caught.
                    result = GSON.fromJson(json, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (result != null) {
                mCachedSettings.put("webview_url_config_v210", result);
            }
        }
        return result;
    }

    @Override()
    public void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // A null update falls back to the cache entry or the default loader.
        if (settingsUpdate == null) {
            // Stored settings version differs from VERSION
            if (VERSION != sp.getInt("IWebUrlConfig_com.fenrivel.novel.ssconfig.settings.IWebUrlConfig")) {

                SettingsUpdate settingsData = AppUtils.getCacheEntry("");

                try {
                    // When enabled with no cache entry, VERSION is not stored and this branch runs
                    // again next time.
                    if (!mExposedManager.enabled) {
                        sp.putInt("IWebUrlConfig_com.fenrivel.novel.ssconfig.settings.IWebUrlConfig", VERSION);
                    } else if (settingsData != null) {
                        sp.putInt("IWebUrlConfig_com.fenrivel.novel.ssconfig.settings.IWebUrlConfig", VERSION);
                    }
                } catch (Throwable t) {
                    if (settingsData != null) {
                        sp.putInt("IWebUrlConfig_com.fenrivel.novel.ssconfig.settings.IWebUrlConfig", VERSION);
                    }
                    if (iEnsure != null) iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                }
                settingsUpdate = settingsData;
            } else if (sp.isEmptyValue("IWebUrlConfig_com.fenrivel.novel.ssconfig.settings.IWebUrlConfig", "")) {
                settingsUpdate = AppUtils.getCacheEntry("");
            } else {
                try {
                    // Defaults load once per key. A throw before setLoaded leaves the key eligible
                    // again.
                    if (settingsUpdate == null && mExposedManager.enabled && !sp.isLoaded("IWebUrlConfig_com.fenrivel.novel.ssconfig.settings.IWebUrlConfig")) {
                        settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).loadSettings("");
                        sp.setLoaded("IWebUrlConfig_com.fenrivel.novel.ssconfig.settings.IWebUrlConfig");
                    }
                } catch (Throwable t) {
                    if (iEnsure != null) iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                }
            }
        }

        if (settingsUpdate != null && mStorage != null) {
            org.json.JSONObject json = settingsUpdate.json;
            if (json != null) {

                // Written under webview_url_config_v210, the same key getWebUrlConfigModel reads.
                // The cache is cleared so it parses again.
                if (json.has("webview_url_config_v210")) {
                    mStorage.putString("webview_url_config_v210", json.optString("webview_url_config_v210"));
                    mCachedSettings.remove("webview_url_config_v210");
                }

            }
            mStorage.apply();
            String etag = settingsUpdate.etag;
            // This key is also the one read by the version and empty-value checks.
            AppUtils.putStringPref(sp.sharedPrefs, "IWebUrlConfig_com.fenrivel.novel.ssconfig.settings.IWebUrlConfig", etag);
        }
    }

    private static final int VERSION = 1690913122;

    private static final com.google.gson.Gson GSON = new com.google.gson.Gson();
}

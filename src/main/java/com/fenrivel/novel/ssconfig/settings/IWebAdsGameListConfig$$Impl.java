/*
 * Serves the "web_ads_game_list" setting as a StringListConfig. updateSettings writes the JSON
 * text for that key from a SettingsUpdate into the injected KeyValueStorage, and getModel turns it
 * into an object with Gson and keeps that object in mCachedSettings. Both methods are
 * synchronized, so clearing the cache and reading it cannot overlap. A null update makes
 * updateSettings choose a source itself, guided by version, token and migration flags in
 * SettingsPreferences. Those flags sit under one prefs key built from the storage key plus the
 * interface name.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.StringListConfig;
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

public class IWebAdsGameListConfig$$Impl implements IWebAdsGameListConfig {
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Keeps the parsed StringListConfig after the first successful read; updateSettings removes it
     * when fresh text is written.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    /**
     * Null when ServiceManager has no IEnsure. Each report is guarded.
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

    public IWebAdsGameListConfig$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override()
    public synchronized StringListConfig getModel() {
        // Exposure is recorded before the lookup, so even a read that yields null counts.
        mExposedManager.markExposed("web_ads_game_list");
        StringListConfig result = null;
        // A cache hit skips storage and parsing; nothing null is ever put here.
        if (mCachedSettings.containsKey("web_ads_game_list")) {
            result = (StringListConfig) mCachedSettings.get("web_ads_game_list");
        } else {
            if (mStorage != null && mStorage.contains("web_ads_game_list")) {
                String json = mStorage.getString("web_ads_game_list");
                try {
                    java.lang.reflect.Type type = new TypeToken<StringListConfig>() {
                    }.getType();

                    // Parse errors are printed and swallowed, leaving result null.
                    result = GSON.fromJson(json, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Null results are not cached, so absent or unparsable text is fetched and parsed
            // again on each call.
            if (result != null) {
                mCachedSettings.put("web_ads_game_list", result);
            }
        }
        return result;
    }

    @Override()
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Only when the caller passes null is a source chosen here; a non-null update goes
        // straight to the write step below.
        if (settingsUpdate == null) {
            // Stored settings version differs from VERSION
            if (VERSION != sp.getVersion("web_ads_game_list_com.fenrivel.novel.ssconfig.settings.IWebAdsGameListConfig")) {

                // Read before any version write, since in one-prefs mode VERSION is recorded only
                // if this entry is non-null.
                SettingsUpdate settingsData = AppUtils.getCacheEntry("");

                try {
                    // When the one-prefs flag is off the version is updated unconditionally; when
                    // it is on and the entry is null, the old version stays and the mismatch is
                    // seen again next call.
                    if (!mExposedManager.useOneSpForAppSettings) {
                        sp.setVersion("web_ads_game_list_com.fenrivel.novel.ssconfig.settings.IWebAdsGameListConfig", VERSION);
                    } else if (settingsData != null) {
                        sp.setVersion("web_ads_game_list_com.fenrivel.novel.ssconfig.settings.IWebAdsGameListConfig", VERSION);
                    }
                } catch (Throwable t) {
                    // On failure the version is still stored if there is data, then the error is
                    // reported.
                    if (settingsData != null) {
                        sp.setVersion("web_ads_game_list_com.fenrivel.novel.ssconfig.settings.IWebAdsGameListConfig", VERSION);
                    }
                    if (iEnsure != null) iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                }
                settingsUpdate = settingsData;
            } else if (sp.isTokenChanged("web_ads_game_list_com.fenrivel.novel.ssconfig.settings.IWebAdsGameListConfig", "")) {
                settingsUpdate = AppUtils.getCacheEntry("");
            } else {
                try {
                    // markMigrated follows the load, so this load happens once per prefs key in
                    // one-prefs mode.
                    if (settingsUpdate == null && mExposedManager.useOneSpForAppSettings && !sp.isMigrated("web_ads_game_list_com.fenrivel.novel.ssconfig.settings.IWebAdsGameListConfig")) {
                        settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        sp.markMigrated("web_ads_game_list_com.fenrivel.novel.ssconfig.settings.IWebAdsGameListConfig");
                    }
                } catch (Throwable t) {
                    if (iEnsure != null) iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                }
            }
        }

        // Needs both an update and a storage; otherwise nothing is written and the token stays
        // unchanged.
        if (settingsUpdate != null && mStorage != null) {
            org.json.JSONObject json = settingsUpdate.json;
            if (json != null) {

                if (json.has("web_ads_game_list")) {
                    // optString keeps the value as text, so a JSON array like ["a","b"] is stored
                    // as that string and parsed later by getModel.
                    mStorage.putString("web_ads_game_list", json.optString("web_ads_game_list"));
                    // Without this key in the update, the old text and cached object are kept.
                    mCachedSettings.remove("web_ads_game_list");
                }

            }
            // Runs even when the update carried no JSON or not this key.
            mStorage.apply();
            String etag = settingsUpdate.token;
            // The token goes under the same key string used by the version, token and migration
            // checks.
            AppUtils.putStringPref(sp.prefs, "web_ads_game_list_com.fenrivel.novel.ssconfig.settings.IWebAdsGameListConfig", etag);
        }
    }

    /**
     * Compared with the stored version; any difference makes a null-argument update reapply the
     * cached entry.
     */
    private static final int VERSION = -612411823;

    private static final com.google.gson.Gson GSON = new com.google.gson.Gson();
}

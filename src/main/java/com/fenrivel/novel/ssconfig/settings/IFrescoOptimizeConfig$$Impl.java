/*
 * Exposes the remote setting kept under fresco_optimize_config as a CacheConfig object.
 * updateSettings copies the JSON string for that key from an incoming payload into KeyValueStorage
 * and clears the cached model; getConfigModel parses the stored string with Gson on the next read
 * and caches it in mCachedSettings. A null argument to updateSettings makes it consult a saved
 * version number, a token check and a migration flag before possibly fetching a payload on its
 * own. Both public methods lock the same instance, so parsing and updating never overlap.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.config4.CacheConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IFrescoOptimizeConfig$$Impl implements IFrescoOptimizeConfig {
    private static final Gson GSON = new Gson();
    /**
     * Compared with the number saved for this class on null updates, and written back after a
     * fallback fetch.
     */
    private static final int VERSION = 1040572683;

    /**
     * Parsed models by storage key; getConfigModel fills it and updateSettings evicts from it.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    /**
     * Null storage makes reads return null and updates write nothing.
     */
    private KeyValueStorage mStorage;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    private IEnsure iEnsure;
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clazz) {
            return null;
        }
    };
    private ExposedSettingsManager mExposedManager;

    /**
     * Stores the given storage and resolves the exposure manager and IEnsure once; a null IEnsure
     * is tolerated by every caller below.
     */
    public IFrescoOptimizeConfig$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;

        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized CacheConfig getConfigModel() {
        // Recorded as exposed on each call, whether or not a model is found.
        mExposedManager.markExposed("fresco_optimize_config");
        CacheConfig result = null;
        
        // Null is never cached, so a present key always maps to a parsed model.
        if (mCachedSettings.containsKey("fresco_optimize_config")) {
            result = (CacheConfig) mCachedSettings.get("fresco_optimize_config");
        } else {
            if (mStorage != null && mStorage.contains("fresco_optimize_config")) {
                String storedJson = mStorage.getString("fresco_optimize_config");
                try {
                    // A parse failure is printed and leaves result null instead of propagating.
                    result = GSON.fromJson(storedJson, new TypeToken<CacheConfig>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failed or absent values stay uncached, so each call retries the parse until valid
            // JSON is stored.
            if (result != null) {
                mCachedSettings.put("fresco_optimize_config", result);
            }
        }
        return result;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences spWrapper = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // No payload supplied; the branches below may obtain one, otherwise nothing is written at
        // the end.
        if (settingsUpdate == null) {
            int savedVersion = spWrapper.getVersion("fresco_optimize_config_com.fenrivel.novel.ssconfig.settings.IFrescoOptimizeConfig");
            // Saved version differs from VERSION: fetch via getCacheEntry and record VERSION so
            // the next null call skips this branch.
            if (VERSION != savedVersion) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    // With the single-preference flag set, VERSION is saved only if a payload came
                    // back, so an empty result is retried; without it, it is saved
                    // unconditionally.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                             spWrapper.setVersion("fresco_optimize_config_com.fenrivel.novel.ssconfig.settings.IFrescoOptimizeConfig", VERSION);
                        }
                    } else {
                         spWrapper.setVersion("fresco_optimize_config_com.fenrivel.novel.ssconfig.settings.IFrescoOptimizeConfig", VERSION);
                    }
                } catch (Throwable e) {
                    // On an error reading the flag, VERSION is still saved when a payload exists,
                    // and the error is reported through IEnsure.
                    if (settingsUpdate != null) {
                         spWrapper.setVersion("fresco_optimize_config_com.fenrivel.novel.ssconfig.settings.IFrescoOptimizeConfig", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // Versions match; a true isTokenChanged result for this key triggers the same
                // fetch while leaving the version alone.
                if (spWrapper.isTokenChanged("fresco_optimize_config_com.fenrivel.novel.ssconfig.settings.IFrescoOptimizeConfig", "")) {
                    settingsUpdate = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // Always true at this point, as settingsUpdate is still the null that was
                        // passed in.
                        if (settingsUpdate == null) {
                            // One-time load through DefaultSettingsLoader in single-preference
                            // mode; markMigrated prevents it from repeating.
                            if (mExposedManager.useOneSpForAppSettings && !spWrapper.isMigrated("fresco_optimize_config_com.fenrivel.novel.ssconfig.settings.IFrescoOptimizeConfig")) {
                                settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                                spWrapper.markMigrated("fresco_optimize_config_com.fenrivel.novel.ssconfig.settings.IFrescoOptimizeConfig");
                            }
                        }
                    } catch (Throwable e) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }

        // Both supplied and self-fetched payloads end here; without storage the payload and its
        // token are discarded.
        if (settingsUpdate != null && mStorage != null) {
             JSONObject updateParams = settingsUpdate.json;
             if (updateParams != null) {
                 // A payload lacking this key leaves the stored JSON and cached model untouched.
                 if (updateParams.has("fresco_optimize_config")) {
                     String json = updateParams.optString("fresco_optimize_config");
                     mStorage.putString("fresco_optimize_config", json);
                     mCachedSettings.remove("fresco_optimize_config");
                 }
             }
             // Commits even when this payload wrote nothing for the key.
             mStorage.apply();
             
             // The token is stored under the composite key shared with the version and migration
             // checks, after the storage commit.
             String rawData = settingsUpdate.token;
             AppUtils.putStringPref(spWrapper.prefs, "fresco_optimize_config_com.fenrivel.novel.ssconfig.settings.IFrescoOptimizeConfig", rawData);
        }
    }
}

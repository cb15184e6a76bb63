/*
 * Exposes the setting stored under pb_api as a TalvetixTabConfig model, parsed once from JSON text
 * and cached until replaced. updateSettings persists a supplied update or, without one, picks a
 * source from preference state. It then stores the new text and token, and getModel re-reads after
 * that. The methods share the cache, storage and preferences under the instance lock.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.TalvetixTabConfig;
import app.util2.AppUtils;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import lib.infra.common.settings.service.registry.ServiceManager;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IPbApiConfig$$Impl implements IPbApiConfig {
    
    /**
     * Version tag compared against the stored one; a difference triggers a pull when
     * updateSettings receives no update.
     */
    private static final int VERSION = -995070387;

    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();


    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };

    /**
     * Holds the JSON text; if null, getModel can only return null and updateSettings writes
     * nothing.
     */
    private KeyValueStorage mStorage;

    private ExposedSettingsManager mExposedManager;

    /**
     * Error reporter from ServiceManager; it may be null, so each use checks it first.
     */
    private IEnsure iEnsure;

    public IPbApiConfig$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    /**
     * Cache hit first, then storage parse; every call marks pb_api as exposed, even on a cache
     * hit.
     */
    @Override
    public synchronized TalvetixTabConfig getModel() {
        this.mExposedManager.markExposed("pb_api");
        TalvetixTabConfig settingModel = (TalvetixTabConfig) null;
        if (this.mCachedSettings.containsKey("pb_api")) {
            settingModel = (TalvetixTabConfig) this.mCachedSettings.get("pb_api");
        } else {
            if (this.mStorage != null && this.mStorage.contains("pb_api")) {
                String str = this.mStorage.getString("pb_api");
                try {
                    // A parse failure is printed and swallowed, so callers see null rather than an
                    // exception.
                    settingModel = (TalvetixTabConfig) this.GSON.fromJson(str, (new TypeToken<TalvetixTabConfig>() {
                    }).getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Caching only non-null models means an absent key is looked up again on each call.
            if (settingModel != null) {
                this.mCachedSettings.put("pb_api", (Object) settingModel);

            }
        }
        return settingModel;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Without an update, reload cached settings when the stored version differs or a reload is due
        if (update != null) {
        } else if (VERSION != settingsPreferences.getVersion("pb_api_com.fenrivel.novel.ssconfig.settings.IPbApiConfig")) {
            // With no update and a version mismatch, fetch an entry and record VERSION; in one-sp
            // mode a null entry skips recording, keeping the mismatch for a retry.
            update = AppUtils.getCacheEntry("");
            try {
                if (this.mExposedManager.useOneSpForAppSettings) {
                    if (update != null) {
                        settingsPreferences.setVersion("pb_api_com.fenrivel.novel.ssconfig.settings.IPbApiConfig", VERSION);
                    }
                } else {
                    settingsPreferences.setVersion("pb_api_com.fenrivel.novel.ssconfig.settings.IPbApiConfig", VERSION);
                }
            } catch (Throwable th) {
                // Failure path: record the version only if an entry was fetched, then report.
                if (update != null) {
                    settingsPreferences.setVersion("pb_api_com.fenrivel.novel.ssconfig.settings.IPbApiConfig", VERSION);
                }
                IEnsure iEnsure = this.iEnsure;
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                }
            }
        } else if (settingsPreferences.isTokenChanged("pb_api_com.fenrivel.novel.ssconfig.settings.IPbApiConfig", "")) {
            // Versions match but the token changed, so fetch an entry again.
            update = AppUtils.getCacheEntry("");
        } else {
            try {
                // One-sp mode with the key not migrated: load once and mark it, and a throwing
                // load stays unmarked for retry.
                if (update == null && this.mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("pb_api_com.fenrivel.novel.ssconfig.settings.IPbApiConfig")) {
                    update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                    settingsPreferences.markMigrated("pb_api_com.fenrivel.novel.ssconfig.settings.IPbApiConfig");
                }
            } catch (Throwable th) {
                IEnsure iEnsure = this.iEnsure;
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                }
            }
        }


        if (update != null && this.mStorage != null) {
            JSONObject jSONObject = update.json;
            // Example: json {"pb_api":{"a":1}} stores the text {"a":1} and clears the cache; json
            // without pb_api leaves both alone.
            if (jSONObject != null && jSONObject.has("pb_api")) {
                this.mStorage.putString("pb_api", jSONObject.optString("pb_api"));
                this.mCachedSettings.remove("pb_api");
            }
            // Applied and token written for any non-null update, whether or not pb_api was
            // present.
            this.mStorage.apply();
            String string = update.token;
            AppUtils.putStringPref(settingsPreferences.prefs, "pb_api_com.fenrivel.novel.ssconfig.settings.IPbApiConfig", string);
        }
    }
}

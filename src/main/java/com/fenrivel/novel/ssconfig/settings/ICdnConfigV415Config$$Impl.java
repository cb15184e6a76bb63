/*
 * Provides the cdn_config_v415 setting, held as a JSON string, as a CdnImageConfig object.
 * getModel uses a cached object if one exists, otherwise parses the stored text with Gson and
 * caches non-null results. updateSettings stores new text from an update, removes the cached
 * object and saves the token, and on a null argument first picks a source by comparing a saved
 * version, checking the token and running a one-time migration load. Both methods synchronize on
 * the instance so cache and storage stay consistent to readers.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.util2.AppUtils;
import app.config.model.CdnImageConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ICdnConfigV415Config$$Impl implements ICdnConfigV415Config {
    /**
     * A saved version different from this constant forces a reload on a null update; the constant
     * is saved afterwards.
     */
    private static final int VERSION = 1388404461;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Keyed by storage key; holds a model only after a successful parse and loses it when a new
     * string is stored.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };
    /**
     * If null, no value can be read or written and the token is not saved.
     */
    private KeyValueStorage mStorage;

    public ICdnConfigV415Config$$Impl(KeyValueStorage mStorage) {
        this.mStorage = mStorage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        // Looked up once; null checks before each use mean a missing service only drops error
        // reports.
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    @Override
    public synchronized CdnImageConfig getModel() {
        // Every call is recorded as an exposure, whether or not a model is found.
        mExposedManager.markExposed("cdn_config_v415");
        CdnImageConfig model = null;
        // A cached model is returned without reading storage until updateSettings evicts it.
        if (this.mCachedSettings.containsKey("cdn_config_v415")) {
            CdnImageConfig cachedModel = (CdnImageConfig) this.mCachedSettings.get("cdn_config_v415");
            return cachedModel;
        }
        KeyValueStorage keyValueStorage = this.mStorage;
        // No storage or no key gives null with nothing cached, so later calls look again.
        if (keyValueStorage != null && keyValueStorage.contains("cdn_config_v415")) {
            CdnImageConfig parsedModel = null;
            String string = this.mStorage.getString("cdn_config_v415");
            // Parse failures are printed, not thrown; null is returned and not cached.
            try {
                parsedModel = (CdnImageConfig) GSON.fromJson(string, new com.google.gson.reflect.TypeToken<CdnImageConfig>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            model = parsedModel;
        }
        if (model != null) {
            this.mCachedSettings.put("cdn_config_v415", model);
        }
        return model;
    }

    /**
     * Null means the method finds its own update; a non-null update is written directly.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (settingsUpdate == null) {
            // Reload settings when the stored version differs from this build's
            if (VERSION != settingsPreferences.getVersion("cdn_config_v415_com.fenrivel.novel.ssconfig.settings.ICdnConfigV415Config")) {
                // Version mismatch: take the update from AppUtils.getCacheEntry.
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    // With useOneSpForAppSettings set, the version is saved only when an entry was
                    // found, so a null entry keeps the mismatch for a retry; unset, it is saved
                    // regardless.
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                            settingsPreferences.setVersion("cdn_config_v415_com.fenrivel.novel.ssconfig.settings.ICdnConfigV415Config", VERSION);
                        }
                    } else {
                        settingsPreferences.setVersion("cdn_config_v415_com.fenrivel.novel.ssconfig.settings.ICdnConfigV415Config", VERSION);
                    }
                } catch (Throwable throwable) {
                    // If reading the flag throws, a found entry still gets the version saved, and
                    // the error is reported.
                    if (settingsUpdate != null) {
                        settingsPreferences.setVersion("cdn_config_v415_com.fenrivel.novel.ssconfig.settings.ICdnConfigV415Config", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // Version matches yet the token changed: reload from the cache entry.
                if (settingsPreferences.isTokenChanged("cdn_config_v415_com.fenrivel.novel.ssconfig.settings.ICdnConfigV415Config", "")) {
                    settingsUpdate = AppUtils.getCacheEntry("");
                } else {
                    if (settingsUpdate == null) {
                        try {
                            // Unmigrated key: load through DefaultSettingsLoader, then mark
                            // migrated even when the load returned null.
                            if (this.mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("cdn_config_v415_com.fenrivel.novel.ssconfig.settings.ICdnConfigV415Config")) {
                                settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                                settingsPreferences.markMigrated("cdn_config_v415_com.fenrivel.novel.ssconfig.settings.ICdnConfigV415Config");
                            }
                        } catch (Throwable throwable) {
                            // If the load threw, no update exists and nothing is written.
                            IEnsure iEnsure = this.iEnsure;
                            if (iEnsure != null) {
                                iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                            }
                        }
                    }
                }
            }
        }
        if (settingsUpdate != null && this.mStorage != null) {
            JSONObject json = settingsUpdate.json;
            // Only JSON carrying this key replaces the stored string and clears the cached model.
            if (json != null && json.has("cdn_config_v415")) {
                this.mStorage.putString("cdn_config_v415", json.optString("cdn_config_v415"));
                this.mCachedSettings.remove("cdn_config_v415");
            }
            // Runs on each write pass, even when nothing was put.
            this.mStorage.apply();
            String token = settingsUpdate.token;
            // The token goes under the key isTokenChanged compares, even if this setting was
            // absent from the JSON.
            AppUtils.putStringPref(settingsPreferences.prefs, "cdn_config_v415_com.fenrivel.novel.ssconfig.settings.ICdnConfigV415Config", token);
        }
    }
}

/*
 * Exposes the category_filter_opt_v430 setting, stored as a JSON string, as a ReservedAbConfigOne
 * object. Reads go through getModel, which returns a cached object when present and otherwise
 * parses the stored string with Gson and caches any non-null result. updateSettings stores a fresh
 * string from an update, evicts the cached object and records the token; with a null argument it
 * first chooses a source from a saved version, a token-change check or a one-time migration. Both
 * methods lock the instance, so storage writes and cache eviction happen together from a reader's
 * view.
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
import app.config.model.ReservedAbConfigOne;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ICategoryFilterOptV430Config$$Impl implements ICategoryFilterOptV430Config {
    /**
     * A saved version unequal to this constant triggers a reload on the next null update; the
     * constant is then written back.
     */
    private static final int VERSION = 1341379341;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Filled by getModel after a successful parse and emptied for this key whenever a new string
     * is stored.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };
    /**
     * When null, getModel returns null and updateSettings skips both the value and the token
     * write.
     */
    private KeyValueStorage mStorage;

    public ICategoryFilterOptV430Config$$Impl(KeyValueStorage mStorage) {
        this.mStorage = mStorage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        // Fetched once; each use below checks it for null, so without it failures are simply not
        // reported.
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    @Override
    public synchronized ReservedAbConfigOne getModel() {
        mExposedManager.markExposed("category_filter_opt_v430");
        ReservedAbConfigOne model = null;
        // Cached objects win over storage until updateSettings evicts them.
        if (this.mCachedSettings.containsKey("category_filter_opt_v430")) {
            ReservedAbConfigOne cachedModel = (ReservedAbConfigOne) this.mCachedSettings.get("category_filter_opt_v430");
            return cachedModel;
        }
        KeyValueStorage keyValueStorage = this.mStorage;
        // A missing key yields null without caching, so storage is consulted again on every call.
        if (keyValueStorage != null && keyValueStorage.contains("category_filter_opt_v430")) {
            ReservedAbConfigOne parsedModel = null;
            String string = this.mStorage.getString("category_filter_opt_v430");
            // Parse errors are printed and swallowed; the resulting null is not cached.
            try {
                parsedModel = (ReservedAbConfigOne) GSON.fromJson(string, new com.google.gson.reflect.TypeToken<ReservedAbConfigOne>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            model = parsedModel;
        }
        if (model != null) {
            this.mCachedSettings.put("category_filter_opt_v430", model);
        }
        return model;
    }

    /**
     * Passing null asks the method to locate an update itself; a non-null update is written as
     * given.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (settingsUpdate == null) {
            // Reload settings when the stored version differs from this build's
            if (VERSION != settingsPreferences.getVersion("category_filter_opt_v430_com.fenrivel.novel.ssconfig.settings.ICategoryFilterOptV430Config")) {
                // Version differs: the update comes from AppUtils.getCacheEntry.
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    // The version is recorded only when an entry exists if useOneSpForAppSettings
                    // is set; a missing entry leaves the mismatch so the next null call tries
                    // again.
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                            settingsPreferences.setVersion("category_filter_opt_v430_com.fenrivel.novel.ssconfig.settings.ICategoryFilterOptV430Config", VERSION);
                        }
                    } else {
                        settingsPreferences.setVersion("category_filter_opt_v430_com.fenrivel.novel.ssconfig.settings.ICategoryFilterOptV430Config", VERSION);
                    }
                } catch (Throwable throwable) {
                    // Even when the flag read throws, a found entry still gets the version
                    // recorded before the error is reported.
                    if (settingsUpdate != null) {
                        settingsPreferences.setVersion("category_filter_opt_v430_com.fenrivel.novel.ssconfig.settings.ICategoryFilterOptV430Config", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // Same version but a changed token: reload from the cache entry.
                if (settingsPreferences.isTokenChanged("category_filter_opt_v430_com.fenrivel.novel.ssconfig.settings.ICategoryFilterOptV430Config", "")) {
                    settingsUpdate = AppUtils.getCacheEntry("");
                } else {
                    if (settingsUpdate == null) {
                        try {
                            // A key not yet migrated is loaded once via DefaultSettingsLoader and
                            // then marked, even if the load produced nothing.
                            if (this.mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("category_filter_opt_v430_com.fenrivel.novel.ssconfig.settings.ICategoryFilterOptV430Config")) {
                                settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                                settingsPreferences.markMigrated("category_filter_opt_v430_com.fenrivel.novel.ssconfig.settings.ICategoryFilterOptV430Config");
                            }
                        } catch (Throwable throwable) {
                            // A throw here leaves settingsUpdate null whenever the loader did not
                            // return, so nothing is stored.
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
            // Storage and cache are touched only if the update's JSON has this key.
            if (json != null && json.has("category_filter_opt_v430")) {
                this.mStorage.putString("category_filter_opt_v430", json.optString("category_filter_opt_v430"));
                this.mCachedSettings.remove("category_filter_opt_v430");
            }
            // Applied on every write pass, including ones that put nothing.
            this.mStorage.apply();
            String token = settingsUpdate.token;
            // The token is saved even when the JSON lacked this key, under the key isTokenChanged
            // compares against.
            AppUtils.putStringPref(settingsPreferences.prefs, "category_filter_opt_v430_com.fenrivel.novel.ssconfig.settings.ICategoryFilterOptV430Config", token);
        }
    }
}

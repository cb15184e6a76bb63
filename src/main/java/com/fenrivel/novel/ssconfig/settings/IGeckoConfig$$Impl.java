/*
 * Provides the remote setting stored under reading_gecko_packages as a GeckoConfigModel, a key
 * that differs from the interface's name. updateSettings saves the key's raw JSON from an incoming
 * payload into KeyValueStorage and drops the cached model, and getGeckoConfig parses that JSON
 * with Gson on demand and keeps the result in mCachedSettings. When updateSettings gets null, it
 * checks a stored version, a token and a migration flag to decide whether to fetch a payload
 * itself. Both methods synchronize on the instance, so reads and updates run one at a time.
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
import app.config4.GeckoConfigModel;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IGeckoConfig$$Impl implements IGeckoConfig {
    private static final Gson GSON = new Gson();
    /**
     * Checked against the stored number on null updates and stored after a fallback fetch, keyed
     * by the composite name used below.
     */
    private static final int VERSION = -1427365098;

    /**
     * Holds parsed models by storage key; getGeckoConfig populates it, updateSettings clears its
     * entry.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    /**
     * If null, getGeckoConfig returns null and updateSettings skips all writes.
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
     * Saves the storage and obtains the exposure manager and IEnsure once; IEnsure can be null,
     * and each use checks it.
     */
    public IGeckoConfig$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;

        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized GeckoConfigModel getGeckoConfig() {
        // Marked on every call, regardless of whether a model results.
        mExposedManager.markExposed("reading_gecko_packages");
        GeckoConfigModel result = null;
        
        // Because null is never stored, containsKey alone guarantees a parsed model.
        if (mCachedSettings.containsKey("reading_gecko_packages")) {
            result = (GeckoConfigModel) mCachedSettings.get("reading_gecko_packages");
        } else {
            if (mStorage != null && mStorage.contains("reading_gecko_packages")) {
                String storedJson = mStorage.getString("reading_gecko_packages");
                try {
                    // Invalid JSON is printed and leaves result null.
                    result = GSON.fromJson(storedJson, new TypeToken<GeckoConfigModel>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Null results are not cached, so later calls parse the stored text again.
            if (result != null) {
                mCachedSettings.put("reading_gecko_packages", result);
            }
        }
        return result;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences spWrapper = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // No payload given; later branches may fetch one, else the final write block is skipped.
        if (settingsUpdate == null) {
            int savedVersion = spWrapper.getVersion("reading_gecko_packages_com.fenrivel.novel.ssconfig.settings.IGeckoConfig");
            // Stored version differs from VERSION: fetch from getCacheEntry and save VERSION, so
            // subsequent null calls go to the else branch.
            if (VERSION != savedVersion) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    // In single-preference mode VERSION is saved only if the fetch found a
                    // payload, so an empty fetch recurs; otherwise it is saved in any case.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                             spWrapper.setVersion("reading_gecko_packages_com.fenrivel.novel.ssconfig.settings.IGeckoConfig", VERSION);
                        }
                    } else {
                         spWrapper.setVersion("reading_gecko_packages_com.fenrivel.novel.ssconfig.settings.IGeckoConfig", VERSION);
                    }
                } catch (Throwable e) {
                    // If the flag read throws, VERSION is saved when a payload exists and the
                    // error is sent to IEnsure.
                    if (settingsUpdate != null) {
                         spWrapper.setVersion("reading_gecko_packages_com.fenrivel.novel.ssconfig.settings.IGeckoConfig", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // Versions agree; a true isTokenChanged result for this key refetches through
                // getCacheEntry without changing the version.
                if (spWrapper.isTokenChanged("reading_gecko_packages_com.fenrivel.novel.ssconfig.settings.IGeckoConfig", "")) {
                    settingsUpdate = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // Always true here because settingsUpdate has not been reassigned on this
                        // path.
                        if (settingsUpdate == null) {
                            // Single-preference mode loads once via DefaultSettingsLoader;
                            // markMigrated stops repeat loads.
                            if (mExposedManager.useOneSpForAppSettings && !spWrapper.isMigrated("reading_gecko_packages_com.fenrivel.novel.ssconfig.settings.IGeckoConfig")) {
                                settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                                spWrapper.markMigrated("reading_gecko_packages_com.fenrivel.novel.ssconfig.settings.IGeckoConfig");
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

        // Handles given and fetched payloads alike; with null storage the payload and token are
        // both ignored.
        if (settingsUpdate != null && mStorage != null) {
             JSONObject updateParams = settingsUpdate.json;
             if (updateParams != null) {
                 // Without this key in the payload, the stored JSON and cached model stay as they
                 // were.
                 if (updateParams.has("reading_gecko_packages")) {
                     String json = updateParams.optString("reading_gecko_packages");
                     mStorage.putString("reading_gecko_packages", json);
                     mCachedSettings.remove("reading_gecko_packages");
                 }
             }
             // Commits even if nothing was written for this key.
             mStorage.apply();
             
             // The token is saved under the composite key also used for version and migration
             // checks, after the commit.
             String rawData = settingsUpdate.token;
             AppUtils.putStringPref(spWrapper.prefs, "reading_gecko_packages_com.fenrivel.novel.ssconfig.settings.IGeckoConfig", rawData);
        }
    }
}

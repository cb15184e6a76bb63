/*
 * Makes the remote setting stored under gecko_init_delay_v454 available as an EnableFlagConfig2
 * object. updateSettings puts the key's JSON string from an incoming payload into KeyValueStorage
 * and removes the cached model; getModel parses the stored string with Gson when next asked and
 * caches it in mCachedSettings. On a null argument, updateSettings uses a saved version number, a
 * token check and a migration flag to decide whether to obtain a payload itself. Both public
 * methods synchronize on the instance, so an update cannot run in the middle of a read.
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
import app.config.model.EnableFlagConfig2;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IGeckoInitDelayV454Config$$Impl implements IGeckoInitDelayV454Config {
    private static final Gson GSON = new Gson();
    /**
     * Compared with the saved number during null updates and written after a fallback fetch
     * succeeds or when the flag is off.
     */
    private static final int VERSION = -330870638;

    /**
     * Parsed models by storage key; getModel inserts, updateSettings removes.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    /**
     * A null storage makes getModel return null and updateSettings write nothing.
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
     * Keeps the given storage and fetches the exposure manager and IEnsure once; IEnsure may be
     * null and is checked before each use.
     */
    public IGeckoInitDelayV454Config$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;

        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized EnableFlagConfig2 getModel() {
        // Exposure is marked on every call, even on a cache hit or a null result.
        mExposedManager.markExposed("gecko_init_delay_v454");
        EnableFlagConfig2 result = null;
        
        // Null is never cached, so a present key always holds a parsed model.
        if (mCachedSettings.containsKey("gecko_init_delay_v454")) {
            result = (EnableFlagConfig2) mCachedSettings.get("gecko_init_delay_v454");
        } else {
            if (mStorage != null && mStorage.contains("gecko_init_delay_v454")) {
                String storedJson = mStorage.getString("gecko_init_delay_v454");
                try {
                    // Bad JSON is printed and swallowed, leaving result null.
                    result = GSON.fromJson(storedJson, new TypeToken<EnableFlagConfig2>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failed or missing values are not cached, so later calls reparse the stored text.
            if (result != null) {
                mCachedSettings.put("gecko_init_delay_v454", result);
            }
        }
        return result;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences spWrapper = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Nothing supplied; the branches below may fetch a payload, otherwise the final write
        // block does not run.
        if (settingsUpdate == null) {
            int savedVersion = spWrapper.getVersion("gecko_init_delay_v454_com.fenrivel.novel.ssconfig.settings.IGeckoInitDelayV454Config");
            // Example: any saved number other than VERSION sends control here to fetch via
            // getCacheEntry; after VERSION is stored, later null calls take the else branch.
            if (VERSION != savedVersion) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    // Single-preference mode stores VERSION only when a payload came back, so an
                    // empty fetch repeats; without the flag it is stored regardless.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                             spWrapper.setVersion("gecko_init_delay_v454_com.fenrivel.novel.ssconfig.settings.IGeckoInitDelayV454Config", VERSION);
                        }
                    } else {
                         spWrapper.setVersion("gecko_init_delay_v454_com.fenrivel.novel.ssconfig.settings.IGeckoInitDelayV454Config", VERSION);
                    }
                } catch (Throwable e) {
                    // If the flag read throws, VERSION is still stored when a payload exists, and
                    // IEnsure receives the error.
                    if (settingsUpdate != null) {
                         spWrapper.setVersion("gecko_init_delay_v454_com.fenrivel.novel.ssconfig.settings.IGeckoInitDelayV454Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // Versions equal; a true isTokenChanged result for this key causes a getCacheEntry
                // fetch with the version left as is.
                if (spWrapper.isTokenChanged("gecko_init_delay_v454_com.fenrivel.novel.ssconfig.settings.IGeckoInitDelayV454Config", "")) {
                    settingsUpdate = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // Always true here, since settingsUpdate still holds the null passed in.
                        if (settingsUpdate == null) {
                            // In single-preference mode a one-time load runs through
                            // DefaultSettingsLoader, and markMigrated keeps it from running again.
                            if (mExposedManager.useOneSpForAppSettings && !spWrapper.isMigrated("gecko_init_delay_v454_com.fenrivel.novel.ssconfig.settings.IGeckoInitDelayV454Config")) {
                                settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                                spWrapper.markMigrated("gecko_init_delay_v454_com.fenrivel.novel.ssconfig.settings.IGeckoInitDelayV454Config");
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

        // Both passed and fetched payloads reach this block; with null storage they are discarded
        // along with their token.
        if (settingsUpdate != null && mStorage != null) {
             JSONObject updateParams = settingsUpdate.json;
             if (updateParams != null) {
                 // Only a payload containing this key overwrites the stored JSON and evicts the
                 // cached model.
                 if (updateParams.has("gecko_init_delay_v454")) {
                     String json = updateParams.optString("gecko_init_delay_v454");
                     mStorage.putString("gecko_init_delay_v454", json);
                     mCachedSettings.remove("gecko_init_delay_v454");
                 }
             }
             // Commits even when the payload had nothing for this key.
             mStorage.apply();
             
             // The token is saved under the composite key shared with the version and migration
             // checks, after the commit.
             String rawData = settingsUpdate.token;
             AppUtils.putStringPref(spWrapper.prefs, "gecko_init_delay_v454_com.fenrivel.novel.ssconfig.settings.IGeckoInitDelayV454Config", rawData);
        }
    }
}

/*
 * Serves one remote setting, stored under the key fizzo_quality_reversal_2024, as an
 * OptEnableConfig2 object. updateSettings writes the raw JSON for that key into the injected
 * KeyValueStorage and evicts the in-memory copy, and getModel later parses that JSON with Gson and
 * keeps the result in mCachedSettings until the next update for the key. When updateSettings
 * receives null, a stored version number, a token check and a migration flag decide whether it
 * fetches a payload itself. Both public methods synchronize on the instance, so a read cannot
 * interleave with a half-applied update.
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
import app.config.model.OptEnableConfig2;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IFizzoQualityReversal2024Config$$Impl implements IFizzoQualityReversal2024Config {
    private static final Gson GSON = new Gson();
    /**
     * Recorded under this class's preference key after a fallback fetch; each null update compares
     * the stored number with this one to choose its branch.
     */
    private static final int VERSION = 1610575774;

    /**
     * Maps the storage key to its parsed model; only getModel adds to it and only updateSettings
     * removes from it.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    /**
     * May be null, in which case getModel returns null and updateSettings writes nothing.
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
     * Keeps the storage as given and looks up the exposure manager and IEnsure once; IEnsure may
     * be null, which every use below checks.
     */
    public IFizzoQualityReversal2024Config$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;

        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized OptEnableConfig2 getModel() {
        // Marked on every call, including cache hits and calls that end up returning null.
        mExposedManager.markExposed("fizzo_quality_reversal_2024");
        OptEnableConfig2 result = null;
        
        // A containsKey test is enough because null is never put into the cache, so a hit always
        // yields a parsed model.
        if (mCachedSettings.containsKey("fizzo_quality_reversal_2024")) {
            result = (OptEnableConfig2) mCachedSettings.get("fizzo_quality_reversal_2024");
        } else {
            if (mStorage != null && mStorage.contains("fizzo_quality_reversal_2024")) {
                String storedJson = mStorage.getString("fizzo_quality_reversal_2024");
                try {
                    // Malformed JSON is printed and swallowed, leaving result null.
                    result = GSON.fromJson(storedJson, new TypeToken<OptEnableConfig2>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A missing key or failed parse is not cached, so the next call reads and parses the
            // stored text again.
            if (result != null) {
                mCachedSettings.put("fizzo_quality_reversal_2024", result);
            }
        }
        return result;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences spWrapper = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // No payload was handed in; the steps below may find one, or leave it null so the write
        // block at the end is skipped.
        if (settingsUpdate == null) {
            int savedVersion = spWrapper.getVersion("fizzo_quality_reversal_2024_com.fenrivel.novel.ssconfig.settings.IFizzoQualityReversal2024Config");
            // Example: if the preference holds any number other than VERSION, a payload is fetched
            // here; once setVersion stores VERSION, later null calls take the else branch instead.
            if (VERSION != savedVersion) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    // In single-preference mode VERSION is recorded only when the fetch returned
                    // something, so an empty fetch repeats on the next null call; otherwise it is
                    // recorded either way.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                             spWrapper.setVersion("fizzo_quality_reversal_2024_com.fenrivel.novel.ssconfig.settings.IFizzoQualityReversal2024Config", VERSION);
                        }
                    } else {
                         spWrapper.setVersion("fizzo_quality_reversal_2024_com.fenrivel.novel.ssconfig.settings.IFizzoQualityReversal2024Config", VERSION);
                    }
                } catch (Throwable e) {
                    // If reading the flag throws, VERSION is still recorded when a payload was
                    // found, and the error goes to IEnsure.
                    if (settingsUpdate != null) {
                         spWrapper.setVersion("fizzo_quality_reversal_2024_com.fenrivel.novel.ssconfig.settings.IFizzoQualityReversal2024Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // Version already matches; when isTokenChanged reports true for this key, the same
                // getCacheEntry fetch runs without touching the stored version.
                if (spWrapper.isTokenChanged("fizzo_quality_reversal_2024_com.fenrivel.novel.ssconfig.settings.IFizzoQualityReversal2024Config", "")) {
                    settingsUpdate = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // Always true here, since nothing on this path has assigned settingsUpdate
                        // yet.
                        if (settingsUpdate == null) {
                            // In single-preference mode the key is loaded through
                            // DefaultSettingsLoader once; markMigrated makes later calls skip this
                            // load.
                            if (mExposedManager.useOneSpForAppSettings && !spWrapper.isMigrated("fizzo_quality_reversal_2024_com.fenrivel.novel.ssconfig.settings.IFizzoQualityReversal2024Config")) {
                                settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                                spWrapper.markMigrated("fizzo_quality_reversal_2024_com.fenrivel.novel.ssconfig.settings.IFizzoQualityReversal2024Config");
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

        // Reached by a passed-in payload and by one found above alike; with null storage the
        // payload is dropped and no token is saved.
        if (settingsUpdate != null && mStorage != null) {
             JSONObject updateParams = settingsUpdate.json;
             if (updateParams != null) {
                 // Only a payload that names this key replaces the stored JSON and evicts the
                 // cached model; otherwise getModel keeps returning the previous value.
                 if (updateParams.has("fizzo_quality_reversal_2024")) {
                     String json = updateParams.optString("fizzo_quality_reversal_2024");
                     mStorage.putString("fizzo_quality_reversal_2024", json);
                     mCachedSettings.remove("fizzo_quality_reversal_2024");
                 }
             }
             // Runs even when nothing was written for this key.
             mStorage.apply();
             
             // The payload's token is saved under the same composite key used by the version,
             // token and migration checks, after the storage commit.
             String rawData = settingsUpdate.token;
             AppUtils.putStringPref(spWrapper.prefs, "fizzo_quality_reversal_2024_com.fenrivel.novel.ssconfig.settings.IFizzoQualityReversal2024Config", rawData);
        }
    }
}

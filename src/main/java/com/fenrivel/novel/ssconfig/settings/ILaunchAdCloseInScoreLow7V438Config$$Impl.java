/*
 * Serves the launch_ad_close_in_score_low_7_v438 setting as a FeatureToggleConfig3, parsed by Gson
 * from a JSON string in the KeyValueStorage handed to the constructor. getModel parses the string
 * the first time it is needed and memoizes the object in mCachedSettings; updateSettings stores a
 * fresh raw string and drops that object so it is parsed again. When updateSettings gets null, it
 * recovers a payload from a cache entry if the saved version differs or the token changed, or from
 * a one-time default load in one-sp mode. Both entry points are synchronized on the instance.
 */
package com.fenrivel.novel.ssconfig.settings;

import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.config.model.FeatureToggleConfig3;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ILaunchAdCloseInScoreLow7V438Config$$Impl implements ILaunchAdCloseInScoreLow7V438Config {
    /**
     * Matched against the version saved under this setting's preference key; a difference makes a
     * null update read the cache entry and save this value.
     */
    private static final int VERSION = 2046305926;

    private KeyValueStorage mStorage;

    private ExposedSettingsManager mExposedManager;

    private static final Gson GSON = new Gson();

    private IEnsure iEnsure;

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Holds the parsed model only after a successful parse; an incoming raw value for the key
     * removes it.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    /**
     * If the storage is null, getModel always returns null and updateSettings never writes;
     * IEnsure is checked for null before use.
     */
    public ILaunchAdCloseInScoreLow7V438Config$$Impl(KeyValueStorage settingsStorage) {
        mStorage = settingsStorage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized FeatureToggleConfig3 getModel() {
        // Marked as exposed on every call, regardless of whether a value is found.
        mExposedManager.markExposed("launch_ad_close_in_score_low_7_v438");
        FeatureToggleConfig3 retVal = null;
        Object cachedVal = mCachedSettings.get("launch_ad_close_in_score_low_7_v438");
        // Nothing is cached on a null result, so an absent or malformed value is read from storage
        // and parsed again on each call.
        if (null == cachedVal) {
            if (mStorage != null && mStorage.contains("launch_ad_close_in_score_low_7_v438")) {
                String localValue = mStorage.getString("launch_ad_close_in_score_low_7_v438");
                try {
                    retVal = GSON.fromJson(localValue, new TypeToken<FeatureToggleConfig3>() {}.getType());
                } catch (Exception e) {
                    // The stack trace is printed and retVal stays null, which the caller receives.
                    e.printStackTrace();
                }
            }

            if (null != retVal) {
                mCachedSettings.put("launch_ad_close_in_score_low_7_v438", retVal);
            }
        } else {
            retVal = (FeatureToggleConfig3) cachedVal;
        }
        return retVal;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settings) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());

        // Null input means no new payload; the steps below may recover one, and if all yield null
        // the write block at the end does nothing.
        if (settings == null) {
            // Reload from the local cache when the stored version differs from this one
            int VERSION_CACHE = sp.getVersion("launch_ad_close_in_score_low_7_v438_com.fenrivel.novel.ssconfig.settings.ILaunchAdCloseInScoreLow7V438Config");
            // For example, a saved version of 0 differs from VERSION, so the cache entry is
            // fetched; in one-sp mode VERSION is saved only when an entry came back, so an empty
            // cache is retried on the next null update.
            if (VERSION != VERSION_CACHE) {
                settings = AppUtils.getCacheEntry("");
                try {
                    boolean isUseOneSpForAppSettings = mExposedManager.useOneSpForAppSettings;
                    if (isUseOneSpForAppSettings) {
                        if (settings != null) {
                            sp.setVersion("launch_ad_close_in_score_low_7_v438_com.fenrivel.novel.ssconfig.settings.ILaunchAdCloseInScoreLow7V438Config", VERSION);
                        }
                    } else {
                        sp.setVersion("launch_ad_close_in_score_low_7_v438_com.fenrivel.novel.ssconfig.settings.ILaunchAdCloseInScoreLow7V438Config", VERSION);
                    }
                } catch (Throwable th) {
                    if (settings != null) {
                        sp.setVersion("launch_ad_close_in_score_low_7_v438_com.fenrivel.novel.ssconfig.settings.ILaunchAdCloseInScoreLow7V438Config", VERSION);
                    }

                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }

            } else {
                // With equal versions, a changed token picks the cache entry; otherwise the
                // default loader runs once in one-sp mode, guarded by the migrated flag.
                boolean hasTubeOSettingsCache = sp.isTokenChanged("launch_ad_close_in_score_low_7_v438_com.fenrivel.novel.ssconfig.settings.ILaunchAdCloseInScoreLow7V438Config", "");
                if (hasTubeOSettingsCache) {
                    settings = AppUtils.getCacheEntry("");
                } else {
                    try {
                        boolean isUseOneSpForAppSettings = mExposedManager.useOneSpForAppSettings;
                        if (settings == null && isUseOneSpForAppSettings && !sp.isMigrated("launch_ad_close_in_score_low_7_v438_com.fenrivel.novel.ssconfig.settings.ILaunchAdCloseInScoreLow7V438Config")) {
                            settings = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            // Not reached if load throws, so the key stays unmigrated and the load
                            // is retried later.
                            sp.markMigrated("launch_ad_close_in_score_low_7_v438_com.fenrivel.novel.ssconfig.settings.ILaunchAdCloseInScoreLow7V438Config");
                        }
                    } catch (Throwable th) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }


        if (settings != null && mStorage != null) {
            JSONObject sourceData = settings.json;
            // Without this key in the payload, the stored string and memoized model stay as they
            // were; optString saves the value in string form for Gson.
            if (sourceData != null && sourceData.has("launch_ad_close_in_score_low_7_v438")) {
                mStorage.putString("launch_ad_close_in_score_low_7_v438", sourceData.optString("launch_ad_close_in_score_low_7_v438"));
                // Dropping the old object right after the write keeps getModel from returning the
                // model parsed from the previous string.
                mCachedSettings.remove("launch_ad_close_in_score_low_7_v438");
            }
            // Called even when no value was put.
            mStorage.apply();

            // The token is saved under the same key that isTokenChanged receives.
            String rawSettings = settings.token;
            AppUtils.putStringPref(sp.prefs, "launch_ad_close_in_score_low_7_v438_com.fenrivel.novel.ssconfig.settings.ILaunchAdCloseInScoreLow7V438Config", rawSettings);
        }
    }
}

/*
 * Serves the book_end_recommend_opt_v415 setting as a FeatureEnableConfig that is stored as a JSON
 * string in key-value storage. getModel marks the key as exposed and returns a cached model if
 * there is one; otherwise it parses the stored string with Gson and caches any non-null result.
 * updateSettings picks the SettingsUpdate to apply: the argument, or, when that is null, an entry
 * chosen by a stored version, a token check and a migration mark. It then copies the key's raw
 * JSON into storage, drops the cached model so the next getModel reparses it, and saves the
 * update's token.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.util2.AppUtils;
import app.config.model.FeatureEnableConfig;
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

/**
 * Settings Impl Class
 */
public class IBookEndRecommendOptV415Config$$Impl implements IBookEndRecommendOptV415Config {

    // Settings Version
    private static final int VERSION = -316574901;

    // Gson instance used for model conversion
    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Holds the parsed model under the storage key; getModel fills it and updateSettings removes
     * it whenever it writes a new string.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();


    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    // Local storage
    private KeyValueStorage mStorage;

    // Exposed Manager
    private ExposedSettingsManager mExposedManager;

    // Ensure
    private IEnsure iEnsure;


    /**
     * storage may be null; getModel then returns null and updateSettings stops before any storage
     * write.
     */
    public IBookEndRecommendOptV415Config$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }


    @Override
    public synchronized FeatureEnableConfig getModel() {
        // Exposure is recorded on every call, including cache hits.
        mExposedManager.markExposed("book_end_recommend_opt_v415");
        if (mCachedSettings.containsKey("book_end_recommend_opt_v415")) {
            return (FeatureEnableConfig) mCachedSettings.get("book_end_recommend_opt_v415");
        }


        FeatureEnableConfig modelVar = null;

        if (mStorage != null && mStorage.contains("book_end_recommend_opt_v415")) {
            String string = mStorage.getString("book_end_recommend_opt_v415");
            // A parse failure is only printed, leaving modelVar null.
            try {
                modelVar = GSON.fromJson(string, new TypeToken<FeatureEnableConfig>() { }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Null is never cached, so a missing or unparsable entry is looked up again on each call.
        if (modelVar != null) {
            mCachedSettings.put("book_end_recommend_opt_v415", modelVar);
        }

        return modelVar;
    }


    @Override
    public synchronized void updateSettings(SettingsUpdate updates) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Joins the storage key and the interface's full name, e.g.
        // book_end_recommend_opt_v415_com.fenrivel.novel.ssconfig.settings.IBookEndRecommendOptV415Config;
        // curPrefKey below rebuilds the same string.
        String prefKey = "book_end_recommend_opt_v415" + "_" + IBookEndRecommendOptV415Config.class.getName();
        SettingsUpdate settingToApply = updates;

        if (updates == null) {
            // On a version mismatch the cache entry is taken. With useOneSpForAppSettings on,
            // VERSION is saved only if that entry is non-null, so a missing entry lets the check
            // fire again on the next null update.
            if (VERSION != settingsPreferences.getVersion(prefKey)) {
                settingToApply = AppUtils.getCacheEntry("");
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settingToApply != null) {
                            settingsPreferences.setVersion(prefKey, VERSION);
                        }
                    } else {
                        settingsPreferences.setVersion(prefKey, VERSION);
                    }
                } catch (Throwable e) {
                    if (settingToApply != null) {
                        settingsPreferences.setVersion(prefKey, VERSION);
                    }

                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                if (settingsPreferences.isTokenChanged(prefKey, "")) {
                    settingToApply = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // Defaults load only with the flag on and no migration mark; the mark is
                        // set only after load returns.
                        if (settingToApply == null && mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated(prefKey)) {
                            // first exposure: load the default settings once
                            settingToApply = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            settingsPreferences.markMigrated(prefKey);
                        }
                    } catch (Throwable e) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }

        }

        if (settingToApply == null  || mStorage == null) {
            return;
        }

        JSONObject json = settingToApply.json;

        // Only a key that is present is copied, as raw JSON text. An update without it leaves the
        // stored string and cached model alone, though apply and the token write still run.
        if (json != null && json.has("book_end_recommend_opt_v415")) {
            mStorage.putString("book_end_recommend_opt_v415", json.optString("book_end_recommend_opt_v415"));
            mCachedSettings.remove("book_end_recommend_opt_v415");
        }


        mStorage.apply();

        String curPrefKey = "book_end_recommend_opt_v415" + "_" + IBookEndRecommendOptV415Config.class.getName();
        AppUtils.putStringPref(settingsPreferences.prefs, curPrefKey, settingToApply.token);

    }
}

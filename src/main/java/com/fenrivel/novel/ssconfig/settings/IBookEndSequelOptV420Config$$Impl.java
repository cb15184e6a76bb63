/*
 * Exposes the book_end_sequel_opt_v420 setting as a ConfigSubtypeA parsed from a JSON string in
 * key-value storage. getModel records the exposure, serves a cached model when present, and
 * otherwise parses the stored string with Gson, caching only a non-null result. updateSettings
 * applies the given SettingsUpdate, or, for a null argument, a cached or default entry picked by
 * stored version, token and migration checks. It writes the key's JSON text to storage, clears the
 * cached model so getModel parses the new text, and stores the update's token. Both methods lock
 * the instance, so a read cannot run during a write.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.util2.AppUtils;
import app.config.model.ConfigSubtypeA;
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
public class IBookEndSequelOptV420Config$$Impl implements IBookEndSequelOptV420Config {

    // Settings Version
    private static final int VERSION = 384425072;

    // Gson instance used for model conversion
    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Parsed model keyed by the storage key; it is filled by getModel and removed by
     * updateSettings each time a new string is stored.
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
     * A null storage makes getModel return null and updateSettings return before touching storage.
     */
    public IBookEndSequelOptV420Config$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }


    @Override
    public synchronized ConfigSubtypeA getModel() {
        // Marked on each call, whether or not the cache answers.
        mExposedManager.markExposed("book_end_sequel_opt_v420");
        if (mCachedSettings.containsKey("book_end_sequel_opt_v420")) {
            return (ConfigSubtypeA) mCachedSettings.get("book_end_sequel_opt_v420");
        }


        ConfigSubtypeA modelVar = null;

        if (mStorage != null && mStorage.contains("book_end_sequel_opt_v420")) {
            String string = mStorage.getString("book_end_sequel_opt_v420");
            // Bad JSON is printed, and modelVar stays null.
            try {
                modelVar = GSON.fromJson(string, new TypeToken<ConfigSubtypeA>() { }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A null model is not cached, so an absent or unreadable entry is re-read on every call.
        if (modelVar != null) {
            mCachedSettings.put("book_end_sequel_opt_v420", modelVar);
        }

        return modelVar;
    }


    @Override
    public synchronized void updateSettings(SettingsUpdate updates) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Example value:
        // book_end_sequel_opt_v420_com.fenrivel.novel.ssconfig.settings.IBookEndSequelOptV420Config;
        // the token is later saved under this same string.
        String prefKey = "book_end_sequel_opt_v420" + "_" + IBookEndSequelOptV420Config.class.getName();
        SettingsUpdate settingToApply = updates;

        if (updates == null) {
            // A version other than VERSION selects the cache entry. Under useOneSpForAppSettings,
            // VERSION is written only for a non-null entry, so a null entry repeats this branch on
            // the next null update.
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
                        // The default load runs only with the flag set and the key not yet marked
                        // migrated; marking follows a load that returned.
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

        // Copies the key only when the update contains it. Without it, storage and cache keep
        // their values, but apply and the token write still happen.
        if (json != null && json.has("book_end_sequel_opt_v420")) {
            mStorage.putString("book_end_sequel_opt_v420", json.optString("book_end_sequel_opt_v420"));
            mCachedSettings.remove("book_end_sequel_opt_v420");
        }


        mStorage.apply();

        String curPrefKey = "book_end_sequel_opt_v420" + "_" + IBookEndSequelOptV420Config.class.getName();
        AppUtils.putStringPref(settingsPreferences.prefs, curPrefKey, settingToApply.token);

    }
}

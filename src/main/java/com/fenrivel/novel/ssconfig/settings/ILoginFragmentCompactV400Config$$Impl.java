/*
 * Exposes the setting stored under "login_fragment_compact_v400" as a LoginFragmentCompactConfig.
 * getModel turns the stored JSON string into a model with Gson and remembers each non-null result
 * in mCachedSettings. updateSettings puts an update's new string into storage and forgets the
 * remembered model so that getModel parses the new value. If the update passed in is null,
 * updateSettings sources one itself, deciding through a recorded version, a token check and a
 * migration flag in SettingsPreferences, all under one per-setting key. Both methods lock the
 * instance, so a read cannot observe a half-finished eviction.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.util2.AppUtils;
import app.config.model.LoginFragmentCompactConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ILoginFragmentCompactV400Config$$Impl implements ILoginFragmentCompactV400Config {

    /**
     * Checked against the version saved in preferences; while they differ, a null-argument
     * updateSettings fetches a cache entry and tries to save this value.
     */
    private static final int VERSION = 1489763795;

    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Remembered models by storage key; nulls are never put, so missing or unparsable JSON is
     * retried on each getModel.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clz) {
            return null;
        }

    };

    /**
     * If null, getModel returns null and updateSettings writes neither the value nor the token.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    /**
     * Looked up from ServiceManager and possibly null, so reports are made only when it exists.
     */
    private IEnsure iEnsure;

    public ILoginFragmentCompactV400Config$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized LoginFragmentCompactConfig getModel() {
        String key = "login_fragment_compact_v400";
        // Marked before the cache lookup, so every call counts, including cache hits.
        mExposedManager.markExposed(key);

        if (mCachedSettings.containsKey(key)) {
            return (LoginFragmentCompactConfig) mCachedSettings.get(key);
        }

        LoginFragmentCompactConfig  model = null;
        if (mStorage != null && mStorage.contains(key)) {
            String jsonString = mStorage.getString(key);
            try {
                Type type = new TypeToken<LoginFragmentCompactConfig>() {}.getType();
                // Bad JSON throws inside Gson; the exception is caught and printed, and model
                // remains null and uncached.
                model = (LoginFragmentCompactConfig) GSON.fromJson(jsonString, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (model != null) {
            mCachedSettings.put(key, model);
        }
        return model;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (settingsUpdate == null) {
            int version = preferences.getVersion("login_fragment_compact_v400_com.fenrivel.novel.ssconfig.settings.ILoginFragmentCompactV400Config");
            // Versions differ: take the cache entry; in one-SP mode VERSION is saved only if an
            // entry was found, so, for example, an empty cache leaves the old version and the next
            // null call comes back here.
            if (VERSION != version) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    boolean useOneSp = mExposedManager.useOneSpForAppSettings;
                    if (useOneSp) {
                        if (settingsUpdate != null) {
                            preferences.setVersion("login_fragment_compact_v400_com.fenrivel.novel.ssconfig.settings.ILoginFragmentCompactV400Config", VERSION);
                        }
                    } else {
                        preferences.setVersion("login_fragment_compact_v400_com.fenrivel.novel.ssconfig.settings.ILoginFragmentCompactV400Config", VERSION);
                    }
                } catch (Throwable th) {
                    if (settingsUpdate != null) {
                        preferences.setVersion("login_fragment_compact_v400_com.fenrivel.novel.ssconfig.settings.ILoginFragmentCompactV400Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // Versions equal: a changed token reloads the cache entry; an unchanged one falls
                // through to the migration check.
                boolean reloadFromCache = preferences.isTokenChanged("login_fragment_compact_v400_com.fenrivel.novel.ssconfig.settings.ILoginFragmentCompactV400Config", "");
                if (reloadFromCache) {
                    settingsUpdate = AppUtils.getCacheEntry("");
                } else {
                    try {
                        if (settingsUpdate == null && mExposedManager.useOneSpForAppSettings) {
                            // The default loader runs once; markMigrated follows load, so if load
                            // throws the flag remains unset and is retried, while a null load
                            // result still sets it.
                            if (!preferences.isMigrated("login_fragment_compact_v400_com.fenrivel.novel.ssconfig.settings.ILoginFragmentCompactV400Config")) {
                                settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                                preferences.markMigrated("login_fragment_compact_v400_com.fenrivel.novel.ssconfig.settings.ILoginFragmentCompactV400Config");
                            }
                        }
                    } catch (Throwable th2) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(th2, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }
        // Without an update or storage nothing is written, and the earlier token stays.
        if (settingsUpdate != null && mStorage != null) {
            JSONObject jsonObject = settingsUpdate.json;
            if (jsonObject != null) {
                // Only a present key is written; optString keeps a nested object as JSON text for
                // getModel to parse, and removing the cached model makes that parse happen.
                if (jsonObject.has("login_fragment_compact_v400")) {
                    mStorage.putString("login_fragment_compact_v400", jsonObject.optString("login_fragment_compact_v400"));
                    mCachedSettings.remove("login_fragment_compact_v400");
                }
            }
            mStorage.apply();
            String jsonString = settingsUpdate.token;
            // Saves the token under the same key string that the version, token and migration
            // checks above use.
            AppUtils.putStringPref(preferences.prefs, "login_fragment_compact_v400_com.fenrivel.novel.ssconfig.settings.ILoginFragmentCompactV400Config", jsonString);
        }
    }
}

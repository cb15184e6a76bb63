/*
 * Provides the "low_user_lt_promote_test" setting as a LowUserLtPromoteTestModel parsed from a
 * stored JSON string. getModel parses with Gson and caches each non-null model in mCachedSettings.
 * updateSettings stores a new string from an update and evicts the cached model, so the next
 * getModel sees the new value. For a null update, updateSettings first finds one, guided by a
 * recorded version, a token check and a migration flag that SettingsPreferences holds under one
 * per-setting key. Both methods are synchronized on the instance, so the cache check and fill in
 * getModel never race with eviction.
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
import app.config.model.LowUserLtPromoteTestModel;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ILowUserLtPromoteTestConfig$$Impl implements ILowUserLtPromoteTestConfig {

    /**
     * Weighed against the version recorded in preferences; a mismatch makes a null-argument
     * updateSettings pull a cache entry and try to record this value.
     */
    private static final int VERSION = 1357282975;

    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Parsed models by storage key; a null parse is never cached, so an absent or broken value is
     * re-read on each call.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clz) {
            return null;
        }

    };

    /**
     * When null, getModel returns null and updateSettings stores neither the value nor the token.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    /**
     * Comes from ServiceManager and may be null, so every report is guarded.
     */
    private IEnsure iEnsure;

    public ILowUserLtPromoteTestConfig$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized LowUserLtPromoteTestModel getModel() {
        String key = "low_user_lt_promote_test";
        // Exposure is recorded on each call, cache hits included.
        mExposedManager.markExposed(key);

        if (mCachedSettings.containsKey(key)) {
            return (LowUserLtPromoteTestModel) mCachedSettings.get(key);
        }

        LowUserLtPromoteTestModel  model = null;
        if (mStorage != null && mStorage.contains(key)) {
            String jsonString = mStorage.getString(key);
            try {
                Type type = new TypeToken<LowUserLtPromoteTestModel>() {}.getType();
                // Gson throws on malformed JSON; the exception is caught and printed, and model
                // stays null.
                model = (LowUserLtPromoteTestModel) GSON.fromJson(jsonString, type);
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
            int version = preferences.getVersion("low_user_lt_promote_test_com.fenrivel.novel.ssconfig.settings.ILowUserLtPromoteTestConfig");
            // Version mismatch: fetch the cache entry; with one-SP mode on, VERSION is recorded
            // only when an entry came back, so a missing entry means this branch runs again on the
            // next null call.
            if (VERSION != version) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    boolean useOneSp = mExposedManager.useOneSpForAppSettings;
                    if (useOneSp) {
                        if (settingsUpdate != null) {
                            preferences.setVersion("low_user_lt_promote_test_com.fenrivel.novel.ssconfig.settings.ILowUserLtPromoteTestConfig", VERSION);
                        }
                    } else {
                        preferences.setVersion("low_user_lt_promote_test_com.fenrivel.novel.ssconfig.settings.ILowUserLtPromoteTestConfig", VERSION);
                    }
                } catch (Throwable th) {
                    if (settingsUpdate != null) {
                        preferences.setVersion("low_user_lt_promote_test_com.fenrivel.novel.ssconfig.settings.ILowUserLtPromoteTestConfig", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // Versions agree: a changed token reloads the cache entry; otherwise the one-time
                // migration check follows.
                boolean reloadFromCache = preferences.isTokenChanged("low_user_lt_promote_test_com.fenrivel.novel.ssconfig.settings.ILowUserLtPromoteTestConfig", "");
                if (reloadFromCache) {
                    settingsUpdate = AppUtils.getCacheEntry("");
                } else {
                    try {
                        if (settingsUpdate == null && mExposedManager.useOneSpForAppSettings) {
                            // Migration happens once: markMigrated comes after load, so a throwing
                            // load keeps the flag unset for retry, and a null result still marks
                            // it.
                            if (!preferences.isMigrated("low_user_lt_promote_test_com.fenrivel.novel.ssconfig.settings.ILowUserLtPromoteTestConfig")) {
                                settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                                preferences.markMigrated("low_user_lt_promote_test_com.fenrivel.novel.ssconfig.settings.ILowUserLtPromoteTestConfig");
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
        // No update or no storage means no writes, and the earlier token is kept.
        if (settingsUpdate != null && mStorage != null) {
            JSONObject jsonObject = settingsUpdate.json;
            if (jsonObject != null) {
                // Written only when the key is present; optString renders a nested object as JSON
                // text for getModel to parse, and evicting the cached model triggers that parse.
                if (jsonObject.has("low_user_lt_promote_test")) {
                    mStorage.putString("low_user_lt_promote_test", jsonObject.optString("low_user_lt_promote_test"));
                    mCachedSettings.remove("low_user_lt_promote_test");
                }
            }
            mStorage.apply();
            String jsonString = settingsUpdate.token;
            // The token is kept under the same key string used by the version, token and migration
            // checks above.
            AppUtils.putStringPref(preferences.prefs, "low_user_lt_promote_test_com.fenrivel.novel.ssconfig.settings.ILowUserLtPromoteTestConfig", jsonString);
        }
    }
}

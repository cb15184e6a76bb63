/*
 * Backs the score_task setting, kept as JSON and read as a ScoreTaskAbModel. getModel checks
 * mCachedSettings, then parses the string from the supplied KeyValueStorage and caches any
 * non-null result. updateSettings writes fresh JSON into storage and evicts the cached model.
 * Given no update, it uses this setting's version, token and migration flag in SettingsPreferences
 * to decide whether to take the app cache entry or a one-time migration load. Both methods are
 * synchronized on the instance, so updates and reads run one at a time.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ScoreTaskAbModel;
import app.util2.AppUtils;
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

public class IScoreTaskConfig$$Impl implements IScoreTaskConfig {

    /**
     * Compared with the stored version for this setting; a difference makes updateSettings fetch
     * the cache entry and store this value.
     */
    private final static int VERSION = 1583872786;
    private static final Gson GSON = new Gson();
    private KeyValueStorage mStorage;

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
    /**
     * Parsed ScoreTaskAbModel under its storage key. Nulls are never put, since ConcurrentHashMap
     * disallows them, and new JSON evicts the entry.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    /**
     * A null storage makes getModel return null and updateSettings return before writing. iEnsure
     * is looked up once, may be null, and is checked before every use.
     */
    public IScoreTaskConfig$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized ScoreTaskAbModel getModel() {
        // Marking precedes the cache check, so every call is recorded.
        mExposedManager.markExposed("score_task");
        if (mCachedSettings.containsKey("score_task")) {
            return (ScoreTaskAbModel) mCachedSettings.get("score_task");
        }
        ScoreTaskAbModel localValue = null;
        if (mStorage != null) {
            if (mStorage.contains("score_task")) {
                String savedStr = mStorage.getString("score_task");
                // A parse exception is only printed; localValue remains null, so nothing is cached
                // and the next call parses again.
                try {
                    localValue = GSON.fromJson(savedStr,
                            new TypeToken<ScoreTaskAbModel>() {
                            }.getType()
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Caching only non-null models means missing or bad JSON is looked up in storage each
        // time.
        if (localValue != null) {
            mCachedSettings.put("score_task", localValue);
        }
        return localValue;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        // All preference calls use score_task plus "_" plus this interface's full name as the key
        // for version, token and migration state.
        SettingsPreferences settingsStorage = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // A caller-supplied update skips every check below.
        if (update == null) {
            int version = settingsStorage.getVersion("score_task_com.fenrivel.novel.ssconfig.settings.IScoreTaskConfig");
            // On a version match, a changed token takes the cache entry; otherwise only the
            // migration branch can produce an update.
            if (VERSION == version) {
                if (settingsStorage.isTokenChanged("score_task_com.fenrivel.novel.ssconfig.settings.IScoreTaskConfig", "")) {
                    update = AppUtils.getCacheEntry("");
                }
                else {
                    try {
                        if (update == null) {
                            if (mExposedManager.useOneSpForAppSettings) {
                                // markMigrated follows the load even when it returns null, so the
                                // load runs at most once per key.
                                if (!settingsStorage.isMigrated("score_task_com.fenrivel.novel.ssconfig.settings.IScoreTaskConfig")) {
                                    update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                                    settingsStorage.markMigrated("score_task_com.fenrivel.novel.ssconfig.settings.IScoreTaskConfig");
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // Reported through iEnsure when present; the method continues with update
                        // unchanged.
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(e,"isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
            else {
                // A version that differs from VERSION always leads to a cache entry fetch.
                update = AppUtils.getCacheEntry("");

                try {
                    // In one-sp mode the version is stored only if an entry came back, so a miss
                    // is retried on the next call; otherwise it is stored regardless.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (update != null) {
                            settingsStorage.setVersion("score_task_com.fenrivel.novel.ssconfig.settings.IScoreTaskConfig", VERSION);
                        }
                    } else {
                        settingsStorage.setVersion("score_task_com.fenrivel.novel.ssconfig.settings.IScoreTaskConfig", VERSION);
                    }
                } catch (Throwable e) {
                    // A found entry still has its version stored when the flag read throws, and
                    // then the error is reported.
                    if (update != null) {
                        settingsStorage.setVersion("score_task_com.fenrivel.novel.ssconfig.settings.IScoreTaskConfig", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e,"isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // With no update or no storage, the method ends without writing JSON or a token.
        if (update == null || mStorage == null) {
            return;
        }
        JSONObject jsonObject = update.json;
        // If the key is absent, stored JSON and the cached model are left alone; an object value
        // is saved by optString as JSON text.
        if (jsonObject != null && jsonObject.has("score_task")) {
            mStorage.putString("score_task", jsonObject.optString("score_task"));
            // Evicting after the put makes the next getModel parse the new value.
            mCachedSettings.remove("score_task");
        }
        // apply runs even when no value was put.
        mStorage.apply();
        // The token is saved under the setting's preference key after the data has been applied.
        String str = update.token;
        AppUtils.putStringPref(settingsStorage.prefs, "score_task_com.fenrivel.novel.ssconfig.settings.IScoreTaskConfig", str);
    }
}

/*
 * Backs the safe_mode_config setting, stored as a JSON string and read back as a SafeModeConfig.
 * getModel answers from mCachedSettings when it can; otherwise it parses the string held in the
 * supplied KeyValueStorage and caches the result. updateSettings stores new JSON and evicts the
 * cached model so the next read reparses it. With no update passed in, it uses this setting's
 * version, token and migration flag in SettingsPreferences to pick the app cache entry or a
 * one-time migration load. Both methods are synchronized on the instance.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.SafeModeConfig;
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

public class ISafeModeConfigConfig$$Impl implements ISafeModeConfigConfig {

    /**
     * Matched against the stored version for this setting; when they differ, updateSettings
     * fetches the cache entry and saves this value.
     */
    private final static int VERSION = -601887828;
    private static final Gson GSON = new Gson();
    private KeyValueStorage mStorage;

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
    /**
     * Parsed SafeModeConfig keyed by its storage key. Only non-null values are put, because
     * ConcurrentHashMap rejects null, and an update that writes new JSON clears the entry.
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
     * If storage is null, getModel returns null and updateSettings stops before writing. iEnsure
     * may be null, and every use guards against that.
     */
    public ISafeModeConfigConfig$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized SafeModeConfig getModel() {
        // Marking happens before the lookup, so cache hits are recorded too.
        mExposedManager.markExposed("safe_mode_config");
        // A single get with a null check is enough, since the cache never holds null values.
        Object cached = mCachedSettings.get("safe_mode_config");
        if (cached != null) {
            return (SafeModeConfig) cached;
        }
        SafeModeConfig localValue = null;
        if (mStorage != null) {
            if (mStorage.contains("safe_mode_config")) {
                String savedStr = mStorage.getString("safe_mode_config");
                // On a parse error the trace is printed, localValue stays null and nothing is
                // cached, so the next call parses again.
                try {
                    localValue = GSON.fromJson(savedStr,
                            new TypeToken<SafeModeConfig>() {
                            }.getType()
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Only a non-null model is cached; a missing or unparsable value is looked up in storage
        // on every call.
        if (localValue != null) {
            mCachedSettings.put("safe_mode_config", localValue);
        }
        return localValue;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        // The preference key is safe_mode_config plus "_" plus this interface's full name, and it
        // is shared by the version, token and migration calls and the token write.
        SettingsPreferences settingsStorage = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // If the caller passes an update, all the lookup below is skipped and the update is
        // applied directly.
        if (update == null) {
            int version = settingsStorage.getVersion("safe_mode_config_com.fenrivel.novel.ssconfig.settings.ISafeModeConfigConfig");
            // With a matching version, a changed token yields the cache entry; otherwise only the
            // migration branch can provide an update.
            if (VERSION == version) {
                if (settingsStorage.isTokenChanged("safe_mode_config_com.fenrivel.novel.ssconfig.settings.ISafeModeConfigConfig", "")) {
                    update = AppUtils.getCacheEntry("");
                }
                else {
                    try {
                        if (update == null) {
                            if (mExposedManager.useOneSpForAppSettings) {
                                // The key is marked migrated even when load returns null, so this
                                // load runs once, and later null updates end at the early return.
                                if (!settingsStorage.isMigrated("safe_mode_config_com.fenrivel.novel.ssconfig.settings.ISafeModeConfigConfig")) {
                                    update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                                    settingsStorage.markMigrated("safe_mode_config_com.fenrivel.novel.ssconfig.settings.ISafeModeConfigConfig");
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // The failure goes to iEnsure if it exists; execution continues with
                        // update as it stands.
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(e,"isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
            else {
                // With a version that differs from VERSION, the cache entry is fetched
                // unconditionally.
                update = AppUtils.getCacheEntry("");

                try {
                    // In one-sp mode the version is saved only when an entry was found, so a miss
                    // is retried later; in the other mode it is saved either way.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (update != null) {
                            settingsStorage.setVersion("safe_mode_config_com.fenrivel.novel.ssconfig.settings.ISafeModeConfigConfig", VERSION);
                        }
                    } else {
                        settingsStorage.setVersion("safe_mode_config_com.fenrivel.novel.ssconfig.settings.ISafeModeConfigConfig", VERSION);
                    }
                } catch (Throwable e) {
                    // If the flag read throws, a found entry still has its version saved before
                    // the error is reported.
                    if (update != null) {
                        settingsStorage.setVersion("safe_mode_config_com.fenrivel.novel.ssconfig.settings.ISafeModeConfigConfig", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e,"isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Returning here writes no JSON and no token.
        if (update == null || mStorage == null) {
            return;
        }
        JSONObject jsonObject = update.json;
        // Absent keys leave the stored JSON and the cached model intact. An object value is stored
        // through optString as JSON text.
        if (jsonObject != null && jsonObject.has("safe_mode_config")) {
            mStorage.putString("safe_mode_config", jsonObject.optString("safe_mode_config"));
            // Eviction after the put lets the next getModel see the new JSON.
            mCachedSettings.remove("safe_mode_config");
        }
        // apply is called whether or not a value was put.
        mStorage.apply();
        // The token is written under the setting's preference key after the data has been applied.
        String str = update.token;
        AppUtils.putStringPref(settingsStorage.prefs, "safe_mode_config_com.fenrivel.novel.ssconfig.settings.ISafeModeConfigConfig", str);
    }
}

/*
 * Serves the tts_sdk_play_address_cache_config setting as an AddressCacheConfig. The setting's
 * JSON string is kept in a KeyValueStorage, with the Gson-parsed object cached in memory. getModel
 * marks the key exposed and returns the cached object, or else parses the stored string.
 * updateSettings copies this key's string out of a SettingsUpdate into storage and clears the
 * cached object, so the following read reparses it. Given null, updateSettings first chooses an
 * update source based on version, token and migration state in SettingsPreferences. Both methods
 * lock the instance, keeping cache checks and storage writes from overlapping.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.AddressCacheConfig;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ITtsSdkPlayAddressCacheConfigConfig$$Impl implements ITtsSdkPlayAddressCacheConfigConfig {

    /**
     * Checked against the version stored under the composite preferences key; a mismatch sends a
     * null update to AppUtils.getCacheEntry.
     */
    private static final int VERSION = -1277684700;

    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clazz) {
            return null;
        }
    };
    /**
     * Caches the parsed model by setting key. Entries are added only for non-null results and are
     * removed by updateSettings whenever it stores new content.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    /**
     * Can be null; getModel then yields null and updateSettings skips persisting.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    /**
     * Can be null if ServiceManager has no instance, hence the null checks before each report.
     */
    private IEnsure iEnsure;
    public ITtsSdkPlayAddressCacheConfigConfig$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized AddressCacheConfig getModel() {
        // Happens on every call, even a cache hit or a call that returns null.
        mExposedManager.markExposed("tts_sdk_play_address_cache_config");
        AddressCacheConfig data = null;
        if (mCachedSettings.containsKey("tts_sdk_play_address_cache_config")) {
            data = (AddressCacheConfig) mCachedSettings.get("tts_sdk_play_address_cache_config");
        } else {
            if (mStorage != null && mStorage.contains("tts_sdk_play_address_cache_config")) {
                String content = mStorage.getString("tts_sdk_play_address_cache_config");
                try {
                    // A malformed string raises an exception that is printed and swallowed, so
                    // data stays null.
                    data = GSON.fromJson(content, new com.google.gson.reflect.TypeToken<AddressCacheConfig>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Null results are not cached, so an absent or unparseable entry is read from storage
            // again on each call.
            if (data != null) {
                mCachedSettings.put("tts_sdk_play_address_cache_config", data);
            }
        }
        return data;
    }

    /**
     * A non-null update is persisted directly. For null, the source is chosen in this order:
     * version mismatch, then token change, then migration not yet done.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate settings) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (settings == null) {
            if (VERSION != settingsPreferences.getVersion("tts_sdk_play_address_cache_config_com.fenrivel.novel.ssconfig.settings.ITtsSdkPlayAddressCacheConfigConfig")) {
                // Example: useOneSpForAppSettings true and no cache entry leaves settings null,
                // with no version recorded, so the next null call repeats this branch.
                settings = AppUtils.getCacheEntry("");
                try {
                    // With the flag on, the version is saved only if an entry was found; with it
                    // off, the version is always saved.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settings != null) {
                            settingsPreferences.setVersion("tts_sdk_play_address_cache_config_com.fenrivel.novel.ssconfig.settings.ITtsSdkPlayAddressCacheConfigConfig", VERSION);
                        }
                    } else {
                        settingsPreferences.setVersion("tts_sdk_play_address_cache_config_com.fenrivel.novel.ssconfig.settings.ITtsSdkPlayAddressCacheConfigConfig", VERSION);
                    }
                } catch (Throwable e) {
                    // If reading the flag throws, the version is saved only when an entry was
                    // found, and the error is reported.
                    if (settings != null) {
                        settingsPreferences.setVersion("tts_sdk_play_address_cache_config_com.fenrivel.novel.ssconfig.settings.ITtsSdkPlayAddressCacheConfigConfig", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (settingsPreferences.isTokenChanged("tts_sdk_play_address_cache_config_com.fenrivel.novel.ssconfig.settings.ITtsSdkPlayAddressCacheConfigConfig", "")) {
                // The stored token no longer matches, so the cached entry is reused and the
                // version is left alone.
                settings = AppUtils.getCacheEntry("");
            } else {
                try {
                    // Loads once through DefaultSettingsLoader, and only while the flag is on and
                    // this key has not been marked migrated.
                    if (settings == null && mExposedManager.useOneSpForAppSettings &&
                        !settingsPreferences.isMigrated("tts_sdk_play_address_cache_config_com.fenrivel.novel.ssconfig.settings.ITtsSdkPlayAddressCacheConfigConfig")) {
                        settings = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        // Executes only after load returns normally. If load throws, the key stays
                        // unmigrated and is retried later. A null load result still marks it
                        // migrated.
                        settingsPreferences.markMigrated("tts_sdk_play_address_cache_config_com.fenrivel.novel.ssconfig.settings.ITtsSdkPlayAddressCacheConfigConfig");
                    }
                } catch (Throwable throwable) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // With no update found or no storage, nothing is persisted.
        if (settings != null && mStorage != null) {
            JSONObject settingsObject = settings.json;
            // Only an update that contains this key overwrites the stored string.
            if (settingsObject != null && settingsObject.has("tts_sdk_play_address_cache_config")) {
                String content = settingsObject.optString("tts_sdk_play_address_cache_config");
                mStorage.putString("tts_sdk_play_address_cache_config", content);
                // Clearing the cache forces the next getModel to parse the newly stored string.
                mCachedSettings.remove("tts_sdk_play_address_cache_config");
            }
            // Applied even when the update lacked this key.
            mStorage.apply();
            String content = settings.token;
            // Stores the update's token under the key string shared by the version, token and
            // migration checks above.
            AppUtils.putStringPref(settingsPreferences.prefs, "tts_sdk_play_address_cache_config_com.fenrivel.novel.ssconfig.settings.ITtsSdkPlayAddressCacheConfigConfig", content);
        }
    }

}

/*
 * Holds the "spark_settings" setting as JSON text in a key-value store and exposes it as a
 * CellChannelConfig. getModel reads and parses lazily, caching each success until updateSettings
 * writes new text and evicts it. updateSettings first settles the update to apply: it uses the
 * argument, or for null a cached entry or one DefaultSettingsLoader load chosen by version, token
 * and migration state. It then stores this key's text and the update's token. Both methods lock
 * the instance, so their cache steps happen one at a time.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.CellChannelConfig;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ISparkSettingsConfig$$Impl implements ISparkSettingsConfig {
    /**
     * Matched against the version saved in SettingsPreferences for this class key to decide
     * whether a null update pulls the cached entry.
     */
    private static final int VERSION = 2109072197;

    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    public ISparkSettingsConfig$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Memoizes the parsed model; updateSettings removes it after each write so getModel never
     * returns an object older than the stored text.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clazz) {
            return null;
        }
    };

    /**
     * Marks "spark_settings" exposed first, then serves from the cache or parses the stored text.
     */
    @Override
    public synchronized CellChannelConfig getModel() {
        mExposedManager.markExposed("spark_settings");
        if (mCachedSettings.containsKey("spark_settings")) {
            return (CellChannelConfig)mCachedSettings.get("spark_settings");
        }
        if (mStorage == null || !mStorage.contains("spark_settings")) {
            return null;
        }
        final String json = mStorage.getString("spark_settings");
        CellChannelConfig result = null;
        try {
            // On a parse error the exception is printed and null returned; no null is cached, so
            // every call retries until the stored text is valid.
            result = (CellChannelConfig) GSON.fromJson(json, new com.google.gson.reflect.TypeToken<CellChannelConfig>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result != null) {
            mCachedSettings.put("spark_settings", result);
        }
        return result;
    }

    /**
     * A null argument is resolved through SettingsPreferences before any write; an update that
     * stays null leaves everything untouched.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate settings) {
        SettingsPreferences cahcePreference = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if(settings == null) {
            // Mismatched version: pull the cached entry and record VERSION as governed below.
            if(VERSION != cahcePreference.getVersion("spark_settings_com.fenrivel.novel.ssconfig.settings.ISparkSettingsConfig")){
                settings = AppUtils.getCacheEntry("");
                try {
                    // With the flag on, a null entry keeps VERSION unrecorded so the next null
                    // update retries; with it off, VERSION is recorded regardless.
                    if (mExposedManager.useOneSpForAppSettings){
                        if (settings != null){
                            cahcePreference.setVersion("spark_settings_com.fenrivel.novel.ssconfig.settings.ISparkSettingsConfig", VERSION);
                        }
                    } else {
                        cahcePreference.setVersion("spark_settings_com.fenrivel.novel.ssconfig.settings.ISparkSettingsConfig", VERSION);
                    }
                } catch (Throwable e) {
                    if (settings != null){
                        cahcePreference.setVersion("spark_settings_com.fenrivel.novel.ssconfig.settings.ISparkSettingsConfig", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // A token change while the version matches reloads the cached entry.
                if (cahcePreference.isTokenChanged("spark_settings_com.fenrivel.novel.ssconfig.settings.ISparkSettingsConfig", "")) {
                    settings = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // This branch has a null argument, so the flag alone decides; a migration
                        // load runs once, and markMigrated then skips it for this key.
                        if (settings != null || !mExposedManager.useOneSpForAppSettings) {
                            // ignored
                        } else {
                            if (!cahcePreference.isMigrated("spark_settings_com.fenrivel.novel.ssconfig.settings.ISparkSettingsConfig")) {
                                DefaultSettingsLoader loader = DefaultSettingsLoader.getInstance(AppContextProvider.getContext());
                                settings = loader.load("");
                                cahcePreference.markMigrated("spark_settings_com.fenrivel.novel.ssconfig.settings.ISparkSettingsConfig");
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

        // Stops when recovery found nothing or there is no store to write to.
        if (settings == null) {
            return;
        }
        if (mStorage == null) {
            return;
        }
        JSONObject settingsJson = settings.json;

        // {"spark_settings": {"id": 7}} stores the text {"id":7}; with the key absent, the old
        // value and cached model stay.
        if (settingsJson != null && settingsJson.has("spark_settings")) {
            mStorage.putString("spark_settings",settingsJson.optString("spark_settings"));
            mCachedSettings.remove("spark_settings");
        }
        // Runs whether or not the key was present, and the token is then saved under the key the
        // token check reads.
        mStorage.apply();
        String rawString = settings.token;
        AppUtils.putStringPref(cahcePreference.prefs, "spark_settings_com.fenrivel.novel.ssconfig.settings.ISparkSettingsConfig", rawString);
    }
}

/*
 * Keeps the quality_opt_config setting in a KeyValueStorage and hands it out as a
 * PerformanceFlagsConfig. Reads go through mCachedSettings first and fall back to a Gson parse of
 * the stored string. Writes replace that string and evict the cached object. A null update is
 * resolved from SettingsPreferences: a cache entry when the version or token differs, otherwise a
 * single default load while the key is unmigrated in one-SP mode. Both public methods hold the
 * instance lock.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.PerformanceFlagsConfig;
import app.util2.AppUtils;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IQualityOptConfigConfig$$Impl implements IQualityOptConfigConfig {
    private static final Gson GSON = new Gson();
    /**
     * Compared with the version saved for this interface's preference key; on the first null
     * update after it differs, the cache entry is reloaded.
     */
    private static final int VERSION = -896941682;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Holds at most one parsed PerformanceFlagsConfig under quality_opt_config; updateSettings
     * removes it whenever it writes new JSON for that key.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    /**
     * If null, getModel returns null and updateSettings stores neither JSON nor token.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };
    private IEnsure iEnsure;

    public IQualityOptConfigConfig$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    /**
     * Exposure is recorded before the cache check, so cache hits count too. Example: storage holds
     * text Gson cannot parse; the exception is printed, null is returned, and nothing is cached,
     * so each later call parses it again.
     */
    @Override
    public synchronized PerformanceFlagsConfig getModel() {
        // Record that this setting was read
        mExposedManager.markExposed("quality_opt_config");

        if (mCachedSettings.containsKey("quality_opt_config")) {
            return (PerformanceFlagsConfig) mCachedSettings.get("quality_opt_config");
        }
        PerformanceFlagsConfig object = null;
        if (mStorage != null && mStorage.contains("quality_opt_config")) {
            String json = mStorage.getString("quality_opt_config");
            try {
                Type type = (new TypeToken<PerformanceFlagsConfig>() {
                }).getType();
                object = GSON.fromJson(json, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (object != null) {
            mCachedSettings.put("quality_opt_config", object);
        }
        return object;
    }

    @Override
    public synchronized void updateSettings(final SettingsUpdate update) {
        final SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
        String cacheValue = "";
        SettingsUpdate updateParam = update;
        if (updateParam == null) {
            // Stored version differs: fetch the cache entry, then store VERSION. In one-SP mode
            // the version is stored only when an entry came back, so a null entry leaves this
            // branch active for the next null update.
            if (VERSION != sp.getVersion("quality_opt_config_com.fenrivel.novel.ssconfig.settings.IQualityOptConfigConfig")) {
                updateParam = AppUtils.getCacheEntry(cacheValue);
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (updateParam != null) {
                            sp.setVersion("quality_opt_config_com.fenrivel.novel.ssconfig.settings.IQualityOptConfigConfig", VERSION);
                        }
                    } else {
                        sp.setVersion("quality_opt_config_com.fenrivel.novel.ssconfig.settings.IQualityOptConfigConfig", VERSION);
                    }
                } catch (Throwable throwable) {
                    // The mode read or setVersion threw: VERSION is still stored if an entry was
                    // found, and the error goes to IEnsure when that service exists.
                    if (updateParam != null) {
                        sp.setVersion("quality_opt_config_com.fenrivel.novel.ssconfig.settings.IQualityOptConfigConfig", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (sp.isTokenChanged("quality_opt_config_com.fenrivel.novel.ssconfig.settings.IQualityOptConfigConfig", cacheValue)) {
                // Same version, but isTokenChanged reports a change against cacheValue, so the
                // cache entry is taken as the update.
                updateParam = AppUtils.getCacheEntry(cacheValue);
            } else {
                try {
                    // Fallback when neither version nor token changed: one default load per key in
                    // one-SP mode, guarded by isMigrated. If the load throws, markMigrated is
                    // never reached, so it is tried again.
                    if (updateParam == null && mExposedManager.useOneSpForAppSettings) {
                        if (!sp.isMigrated("quality_opt_config_com.fenrivel.novel.ssconfig.settings.IQualityOptConfigConfig")) {
                            DefaultSettingsLoader defaultLoader = DefaultSettingsLoader.getInstance(AppContextProvider.getContext());
                            SettingsUpdate defaultUpdate = defaultLoader.load(cacheValue);
                            updateParam = defaultUpdate;
                            sp.markMigrated("quality_opt_config_com.fenrivel.novel.ssconfig.settings.IQualityOptConfigConfig");
                        }
                    }
                } catch (Throwable throwable) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Runs for any found update, even one without this key: storage is applied and the
        // update's token is saved regardless.
        if (updateParam != null && mStorage != null) {
            JSONObject settings = updateParam.json;
            if (settings != null && settings.has("quality_opt_config")) {
                // The value is stored as text via optString; evicting the cached object makes the
                // next getModel parse this new text.
                mStorage.putString("quality_opt_config", settings.optString("quality_opt_config"));
                mCachedSettings.remove("quality_opt_config");
            }
            mStorage.apply();
            String finalCacheValue = updateParam.token;
            AppUtils.putStringPref(sp.prefs, "quality_opt_config_com.fenrivel.novel.ssconfig.settings.IQualityOptConfigConfig", finalCacheValue);
        }
    }

}

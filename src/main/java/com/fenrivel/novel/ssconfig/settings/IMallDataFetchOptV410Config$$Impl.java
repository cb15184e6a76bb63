/*
 * Keeps one remote settings entry, stored under key mall_data_fetch_opt_v410, and returns it
 * parsed as a DataFetchConfig. updateSettings stores the entry's raw JSON text, clears the
 * in-memory copy and records the update's token. getModel parses the stored text with Gson and
 * caches it until an update carrying the key arrives. Both methods are synchronized on the
 * instance, so reads and updates do not interleave.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.DataFetchConfig;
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

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IMallDataFetchOptV410Config$$Impl implements IMallDataFetchOptV410Config
{
    /**
     * Storage may be null, in which case nothing is stored and getModel yields null. iEnsure may
     * be null too, and each use checks first.
     */
    public IMallDataFetchOptV410Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    /**
     * Exposure is marked on every call, cache hit or not. A missing key, a printed parse failure
     * or JSON parsing to null all return null without caching. The next call then reads storage
     * again. One update followed by two calls parses once and returns one object.
     */
    @Override
    public synchronized DataFetchConfig getModel() {
        mExposedManager.markExposed("mall_data_fetch_opt_v410");
        DataFetchConfig model = null;
        if (mCachedSettings.containsKey("mall_data_fetch_opt_v410")) {
            model = (DataFetchConfig) mCachedSettings.get("mall_data_fetch_opt_v410");
        } else {
            if (mStorage != null && mStorage.contains("mall_data_fetch_opt_v410")) {
                String modelString = mStorage.getString("mall_data_fetch_opt_v410");
                try {
                    model = GSON.fromJson(modelString, new TypeToken<DataFetchConfig>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (model != null) {
                mCachedSettings.put("mall_data_fetch_opt_v410", model);
            }
        }
        return model;
    }

    /**
     * A null update makes the method look for one locally. Version, token and migration flag share
     * one preferences key built from the storage key, an underscore and the interface's full name.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences preference = SettingsPreferences.getInstance(AppContextProvider.getContext());

        if (settingsUpdate == null) {
            // No update passed in: fall back to the locally kept settings
            if (VERSION != preference.getVersion("mall_data_fetch_opt_v410_com.fenrivel.novel.ssconfig.settings.IMallDataFetchOptV410Config")) {
                // The stored version differs from VERSION, so the local cached update is read.
                // With useOneSpForAppSettings on, the version is recorded only if an entry was
                // found, and a miss is retried on the next null call. With it off, the version is
                // recorded regardless.
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                            preference.setVersion("mall_data_fetch_opt_v410_com.fenrivel.novel.ssconfig.settings.IMallDataFetchOptV410Config", VERSION);
                        }
                    } else {
                        preference.setVersion("mall_data_fetch_opt_v410_com.fenrivel.novel.ssconfig.settings.IMallDataFetchOptV410Config", VERSION);
                    }
                } catch (Throwable th) {
                    // When reading the flag throws, the version is still recorded if an entry was
                    // found, and the error is reported to IEnsure.
                    if (settingsUpdate != null) {
                        preference.setVersion("mall_data_fetch_opt_v410_com.fenrivel.novel.ssconfig.settings.IMallDataFetchOptV410Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (preference.isTokenChanged("mall_data_fetch_opt_v410_com.fenrivel.novel.ssconfig.settings.IMallDataFetchOptV410Config", "")) {
                // The versions match but isTokenChanged is true, so the cached update is read
                // again and the version is left alone.
                settingsUpdate = AppUtils.getCacheEntry("");
            } else {
                try {
                    if (settingsUpdate == null && mExposedManager.useOneSpForAppSettings && !preference.isMigrated("mall_data_fetch_opt_v410_com.fenrivel.novel.ssconfig.settings.IMallDataFetchOptV410Config")) {
                        // markMigrated follows the load. A load that throws leaves the key
                        // unmigrated, and a later null call retries it.
                        settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        preference.markMigrated("mall_data_fetch_opt_v410_com.fenrivel.novel.ssconfig.settings.IMallDataFetchOptV410Config");
                    }
                } catch (Throwable th) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        if (settingsUpdate == null || mStorage == null) {
            return;
        }
        JSONObject originData = settingsUpdate.json;
        // Only JSON containing the key replaces the stored value. optString turns a nested object
        // into its JSON text.
        if (originData != null && originData.has("mall_data_fetch_opt_v410")) {
            mStorage.putString("mall_data_fetch_opt_v410", originData.optString("mall_data_fetch_opt_v410"));
            mCachedSettings.remove("mall_data_fetch_opt_v410");
        }

        // apply and the token write happen even when the JSON lacked the key.
        mStorage.apply();
        String bddidLocal = settingsUpdate.token;
        AppUtils.putStringPref(preference.prefs, "mall_data_fetch_opt_v410_com.fenrivel.novel.ssconfig.settings.IMallDataFetchOptV410Config", bddidLocal);
    }

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Non-null parsed models by storage key, set by getModel and removed by updateSettings.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clazz) {
            return null;
        }
    };
    private KeyValueStorage mStorage;
    private static final Gson GSON = new Gson();
    private ExposedSettingsManager mExposedManager;
    
    private IEnsure iEnsure;
    /**
     * Checked against the stored version; on mismatch a null update reads the cached entry.
     */
    private static final int VERSION = 99582360;

}

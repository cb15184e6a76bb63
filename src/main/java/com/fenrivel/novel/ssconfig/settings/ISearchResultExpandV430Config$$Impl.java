/*
 * Serves one remote setting, kept as a JSON string under the key search_result_expand_v430 and
 * read as an AppReportBaseConfig. updateSettings writes the raw string from a SettingsUpdate into
 * the KeyValueStorage and drops any parsed copy. The next getModel call parses it with Gson and
 * caches the result. When updateSettings gets null, it chooses a holder itself from the version,
 * token and migration state that SettingsPreferences keeps under one per-class key. Both methods
 * are synchronized on the instance, so a read never interleaves with an update.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.AppReportBaseConfig;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

public class ISearchResultExpandV430Config$$Impl implements ISearchResultExpandV430Config {
    private static final int VERSION = -44324171;
    private static final Gson GSON = new Gson();

    private KeyValueStorage mStorage;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private ExposedSettingsManager mExposedManager;
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }};
    private IEnsure iEnsure;

    public ISearchResultExpandV430Config$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized AppReportBaseConfig getModel() {
        // Exposure is marked before the lookup on every call, including calls that end up
        // returning null.
        this.mExposedManager.markExposed("search_result_expand_v430");
        AppReportBaseConfig value = null;
        if (mCachedSettings.containsKey("search_result_expand_v430")) {
            value = (AppReportBaseConfig) mCachedSettings.get("search_result_expand_v430");
        } else {
            if (this.mStorage != null && this.mStorage.contains("search_result_expand_v430")) {
                String json = this.mStorage.getString("search_result_expand_v430");
                try {
                    TypeToken<AppReportBaseConfig> token = new TypeToken<AppReportBaseConfig>() {};
                    value = GSON.fromJson(json, token.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A null result is not cached, whether storage or the key is missing or the JSON
            // failed to parse. Each later call therefore reads storage again until a value parses.
            if (value != null) {
                mCachedSettings.put("search_result_expand_v430", value);
            }
        }
        return value;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate dataHolder) {
        SettingsPreferences pre = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (dataHolder == null) {
            // stored version differs from this build's version: reload from the cache entry
            int defaultVersion = VERSION;
            // Example: if the recorded version differs from VERSION and the flag is off, the first
            // null update records VERSION here. A second null update then finds them equal and
            // goes on to the token check.
            if (defaultVersion != pre.getVersion("search_result_expand_v430_com.fenrivel.novel.ssconfig.settings.ISearchResultExpandV430Config")) {
                SettingsUpdate entry = AppUtils.getCacheEntry("");
                try {
                    // With the flag on, VERSION is recorded only when a cache entry exists, so a
                    // missing entry keeps the mismatch and the next null update retries. With the
                    // flag off, VERSION is recorded even for a null entry.
                    if (!mExposedManager.useOneSpForAppSettings) {
                        pre.setVersion("search_result_expand_v430_com.fenrivel.novel.ssconfig.settings.ISearchResultExpandV430Config", defaultVersion);
                        dataHolder = entry;
                    } else {
                        if (entry != null) {
                            pre.setVersion("search_result_expand_v430_com.fenrivel.novel.ssconfig.settings.ISearchResultExpandV430Config", defaultVersion);
                            dataHolder = entry;
                        }
                    }
                } catch (Throwable t) {
                    // If reading the flag throws, the cache entry is still used and the version is
                    // recorded when the entry exists. The failure is reported through IEnsure when
                    // that service was found.
                    dataHolder = entry;
                    if (dataHolder != null) {
                        pre.setVersion("search_result_expand_v430_com.fenrivel.novel.ssconfig.settings.ISearchResultExpandV430Config", defaultVersion);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // The versions match, but a changed token for this key still reloads the cache
                // entry and skips the migration step.
                if (pre.isTokenChanged("search_result_expand_v430_com.fenrivel.novel.ssconfig.settings.ISearchResultExpandV430Config", "")) {
                    dataHolder = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // This is a one-time migration from the default loader. If load throws,
                        // markMigrated is never reached, so a later null update tries the
                        // migration again.
                        if (dataHolder == null && mExposedManager.useOneSpForAppSettings && !pre.isMigrated("search_result_expand_v430_com.fenrivel.novel.ssconfig.settings.ISearchResultExpandV430Config")) {
                            dataHolder = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            pre.markMigrated("search_result_expand_v430_com.fenrivel.novel.ssconfig.settings.ISearchResultExpandV430Config");
                        }
                    } catch (Throwable t) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }
        // Without a holder or a storage nothing is written, and the token below is not recorded
        // either.
        if (dataHolder == null || mStorage == null) {
            return;
        }
        // Only a holder whose JSON has this key replaces the stored string. Removing the cached
        // model makes the next getModel parse the new string.
        if (dataHolder.json != null && dataHolder.json.has("search_result_expand_v430")) {
            mStorage.putString("search_result_expand_v430", dataHolder.json.optString("search_result_expand_v430"));
            mCachedSettings.remove("search_result_expand_v430");
        }
        mStorage.apply();
        String srcContent = dataHolder.token;
        // The token is saved under the same per-class key used by the version and migration
        // checks, even when the JSON lacked this setting.
        AppUtils.putStringPref(pre.prefs, "search_result_expand_v430_com.fenrivel.novel.ssconfig.settings.ISearchResultExpandV430Config", srcContent);
    }
}

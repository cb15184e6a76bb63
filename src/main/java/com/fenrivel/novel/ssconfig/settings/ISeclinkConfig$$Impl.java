/*
 * Backs one setting whose value is stored under seclink_config and read as a DomainConfig. Its
 * version, token and migration state live under a separate key that starts with ISeclinkConfig.
 * updateSettings copies the JSON string into KeyValueStorage and evicts the cached model.
 * getSecLinkConfig parses and caches on demand. A null update resolves a holder from
 * SettingsPreferences before applying it, and both methods are synchronized on the instance.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config4.DomainConfig;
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

public class ISeclinkConfig$$Impl implements ISeclinkConfig {
    /**
     * Compared with the version recorded under the ISeclinkConfig key to decide whether a null
     * update reloads the cache entry.
     */
    private static final int VERSION = -36316618;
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

    public ISeclinkConfig$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized DomainConfig getSecLinkConfig() {
        // The exposure mark uses the value key seclink_config, not the ISeclinkConfig key used for
        // versions.
        this.mExposedManager.markExposed("seclink_config");
        DomainConfig value = null;
        if (mCachedSettings.containsKey("seclink_config")) {
            value = (DomainConfig)mCachedSettings.get("seclink_config");
        } else {
            // Without storage or a stored string, value stays null and is returned uncached.
            if (this.mStorage != null && this.mStorage.contains("seclink_config")) {
                String json = this.mStorage.getString("seclink_config");

                try {
                    TypeToken<DomainConfig> token = new TypeToken<DomainConfig>() {};
                    // A Gson failure is printed and leaves value null, so the next call parses
                    // again.
                    value = (DomainConfig)GSON.fromJson(json, token.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Only a successful parse is cached, and the cache is cleared again by updateSettings.
            if (value != null) {
                mCachedSettings.put("seclink_config", value);
            }
        }

        return value;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate dataHolder) {
        // Preferences are needed both for the null-holder checks and for the final token write.
        SettingsPreferences pre = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (dataHolder == null) {
            int defaultVersion = VERSION;
            // The prefix here is ISeclinkConfig, matching the annotation's storageKey, while the
            // value itself is kept under seclink_config.
            if (defaultVersion != pre.getVersion("ISeclinkConfig_com.fenrivel.novel.ssconfig.settings.ISeclinkConfig")) {
                // The cache entry becomes the holder before the flag is read, so it is used
                // however the try below ends.
                dataHolder = AppUtils.getCacheEntry("");

                try {
                    // With the flag off, the version is recorded unconditionally. With it on, the
                    // version is recorded only for a non-null entry, so a missing entry leads to a
                    // retry.
                    if (!this.mExposedManager.useOneSpForAppSettings) {
                        pre.setVersion("ISeclinkConfig_com.fenrivel.novel.ssconfig.settings.ISeclinkConfig", defaultVersion);
                    } else if (dataHolder != null) {
                        pre.setVersion("ISeclinkConfig_com.fenrivel.novel.ssconfig.settings.ISeclinkConfig", defaultVersion);
                    }
                } catch (Throwable t) {
                    // If reading the flag throws, the version is still recorded when an entry
                    // exists, and the error goes to IEnsure if available.
                    if (dataHolder != null) {
                        pre.setVersion("ISeclinkConfig_com.fenrivel.novel.ssconfig.settings.ISeclinkConfig", defaultVersion);
                    }

                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (pre.isTokenChanged("ISeclinkConfig_com.fenrivel.novel.ssconfig.settings.ISeclinkConfig", "")) {
                // Versions agree, but a changed token for this key still reloads the cache entry.
                dataHolder = AppUtils.getCacheEntry("");
            } else {
                try {
                    // markMigrated follows a successful load only, so a throwing load leaves
                    // migration pending.
                    if (dataHolder == null && this.mExposedManager.useOneSpForAppSettings && !pre.isMigrated("ISeclinkConfig_com.fenrivel.novel.ssconfig.settings.ISeclinkConfig")) {
                        dataHolder = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        pre.markMigrated("ISeclinkConfig_com.fenrivel.novel.ssconfig.settings.ISeclinkConfig");
                    }
                } catch (Throwable t) {
                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }

        // A null holder or missing storage skips every write, including the token.
        if (dataHolder != null && this.mStorage != null) {
            // The setting is read from the holder's JSON under seclink_config. Holders without
            // that key leave storage and the cache untouched.
            if (dataHolder.json != null && dataHolder.json.has("seclink_config")) {
                this.mStorage.putString("seclink_config", dataHolder.json.optString("seclink_config"));
                this.mCachedSettings.remove("seclink_config");
            }

            this.mStorage.apply();
            String srcContent = dataHolder.token;
            // The token is recorded under the ISeclinkConfig key even when the JSON carried no
            // seclink_config entry.
            AppUtils.putStringPref(pre.prefs, "ISeclinkConfig_com.fenrivel.novel.ssconfig.settings.ISeclinkConfig", srcContent);
        }
    }
}

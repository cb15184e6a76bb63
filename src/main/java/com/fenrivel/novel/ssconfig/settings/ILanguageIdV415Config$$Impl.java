/*
 * Serves the id_number_format setting as a NewFormatConfig, which Gson parses from a JSON string
 * in the KeyValueStorage passed in. getModel parses on first use and keeps the result in
 * mCachedSettings. updateSettings overwrites the raw string and evicts that result. When
 * updateSettings is called with null, it looks for a substitute payload in a cache entry or a
 * one-time default load, chosen by a version number and a migration flag kept in
 * SettingsPreferences. Both methods are synchronized on the instance.
 */
package com.fenrivel.novel.ssconfig.settings;

import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.config.model.NewFormatConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ILanguageIdV415Config$$Impl implements ILanguageIdV415Config {
    /**
     * Compared against the version stored under this setting's preference key; any mismatch sends
     * a null update to the cache entry.
     */
    private static final int VERSION = 1894242697;

    private KeyValueStorage mStorage;

    private ExposedSettingsManager mExposedManager;

    private static final Gson GSON = new Gson();

    private IEnsure iEnsure;

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Only successfully parsed models are put here, and an incoming raw value for id_number_format
     * removes the entry.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    /**
     * A null storage makes getModel return null and updateSettings skip all writes.
     */
    public ILanguageIdV415Config$$Impl(KeyValueStorage settingsStorage) {
        mStorage = settingsStorage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized NewFormatConfig getModel() {
        // Marked as exposed on each call, whether the value comes from the cache, from storage, or
        // is null.
        mExposedManager.markExposed("id_number_format");
        NewFormatConfig retVal = null;
        Object cachedVal = mCachedSettings.get("id_number_format");
        // Because a null result is never cached, an absent key or bad JSON is looked up again on
        // every call.
        if (null == cachedVal) {
            if (mStorage != null && mStorage.contains("id_number_format")) {
                String localValue = mStorage.getString("id_number_format");
                try {
                    retVal = GSON.fromJson(localValue, new TypeToken<NewFormatConfig>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (null != retVal) {
                mCachedSettings.put("id_number_format", retVal);
            }
        } else {
            retVal = (NewFormatConfig) cachedVal;
        }
        return retVal;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settings) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());

        // Without a supplied payload, the code tries to find one locally; if every path yields
        // null, storage is left alone.
        if (settings == null) {
            // Reload from the local cache when the stored version differs from this one
            int VERSION_CACHE = sp.getVersion("id_number_format_com.fenrivel.novel.ssconfig.settings.ILanguageIdV415Config");
            if (VERSION != VERSION_CACHE) {
                settings = AppUtils.getCacheEntry("");
                try {
                    boolean isUseOneSpForAppSettings = mExposedManager.useOneSpForAppSettings;
                    // In one-sp mode the version is recorded only once an entry was actually
                    // found, so an empty cache is retried; otherwise VERSION is recorded
                    // regardless.
                    if (isUseOneSpForAppSettings) {
                        if (settings != null) {
                            sp.setVersion("id_number_format_com.fenrivel.novel.ssconfig.settings.ILanguageIdV415Config", VERSION);
                        }
                    } else {
                        sp.setVersion("id_number_format_com.fenrivel.novel.ssconfig.settings.ILanguageIdV415Config", VERSION);
                    }
                } catch (Throwable th) {
                    if (settings != null) {
                        sp.setVersion("id_number_format_com.fenrivel.novel.ssconfig.settings.ILanguageIdV415Config", VERSION);
                    }

                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }

            } else {
                // When versions match, a changed token picks the cache entry; otherwise the
                // default loader runs once in one-sp mode, guarded by the migrated flag.
                boolean hasTubeOSettingsCache = sp.isTokenChanged("id_number_format_com.fenrivel.novel.ssconfig.settings.ILanguageIdV415Config", "");
                if (hasTubeOSettingsCache) {
                    settings = AppUtils.getCacheEntry("");
                } else {
                    try {
                        boolean isUseOneSpForAppSettings = mExposedManager.useOneSpForAppSettings;
                        if (settings == null && isUseOneSpForAppSettings && !sp.isMigrated("id_number_format_com.fenrivel.novel.ssconfig.settings.ILanguageIdV415Config")) {
                            settings = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            // This is skipped when load throws, so migration is attempted again on
                            // the next null update.
                            sp.markMigrated("id_number_format_com.fenrivel.novel.ssconfig.settings.ILanguageIdV415Config");
                        }
                    } catch (Throwable th) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }


        if (settings != null && mStorage != null) {
            JSONObject sourceData = settings.json;
            // Keys absent from the payload keep their stored string and cached model; the value is
            // stored in string form via optString.
            if (sourceData != null && sourceData.has("id_number_format")) {
                mStorage.putString("id_number_format", sourceData.optString("id_number_format"));
                // Without this eviction, getModel would keep returning the object parsed from the
                // old string.
                mCachedSettings.remove("id_number_format");
            }
            mStorage.apply();

            // The token goes under the same key that isTokenChanged is given.
            String rawSettings = settings.token;
            AppUtils.putStringPref(sp.prefs, "id_number_format_com.fenrivel.novel.ssconfig.settings.ILanguageIdV415Config", rawSettings);
        }
    }
}

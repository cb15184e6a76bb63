/*
 * Serves the content_mapping_v3_test setting as a ContentMappingAdConfig parsed from a JSON string
 * held in the given KeyValueStorage. getModel returns the memoized object from mCachedSettings, or
 * parses the stored string with Gson and memoizes any non-null result. updateSettings copies a
 * fresh string from a SettingsUpdate into storage and evicts the memo, so the next read reparses
 * it. Given null, it first picks an entry itself from the version, token and migration state that
 * SettingsPreferences keeps under the per-class key. Both methods are synchronized on the
 * instance, so an eviction cannot interleave with a read.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ContentMappingAdConfig;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IContentMappingAdConfigV400$$Impl implements IContentMappingAdConfigV400 {
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Only non-null parse results are stored here, so a missing or unparsable value is looked up
     * again on every call.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clz) {
            return null;
        }
    };
    private static final Gson GSON = new Gson();
    private IEnsure iEnsure;
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    /**
     * Settings Version
     */
    private static final int VERSION = -876151075;

    /**
     * storage may be null, in which case reads return null and updates write nothing; iEnsure may
     * also be null and is checked before each use.
     */
    public IContentMappingAdConfigV400$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized ContentMappingAdConfig getModel() {
        // Exposure is recorded on every call, cache hit or not, before any lookup.
        mExposedManager.markExposed("content_mapping_v3_test");
        String key = "content_mapping_v3_test";
        ContentMappingAdConfig instance;
        if (mCachedSettings.containsKey(key)) {
            instance = (ContentMappingAdConfig) mCachedSettings.get(key);
            return instance;
        }
        instance = null;
        if (mStorage != null && mStorage.contains(key)) {
            String result = mStorage.getString(key);
            try {
                // A parse failure is printed and leaves instance null, so null is returned and
                // nothing is cached.
                instance = GSON.fromJson(result, new TypeToken<ContentMappingAdConfig>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (instance != null) {
            mCachedSettings.put(key, instance);
        }
        return instance;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate entry) {
        SettingsPreferences properties = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // With no entry supplied, the method decides whether to fetch one itself.
        if (entry == null) {
            if (VERSION == properties.getVersion("content_mapping_v3_test_com.fenrivel.novel.ssconfig.settings.IContentMappingAdConfigV400")) {
                // Same version: a changed token reloads the cached entry; otherwise a one-time
                // migration load may run.
                if (properties.isTokenChanged("content_mapping_v3_test_com.fenrivel.novel.ssconfig.settings.IContentMappingAdConfigV400", "")) {
                    entry = AppUtils.getCacheEntry("");
                } else {
                    try {
                        if (entry == null) {
                            if (mExposedManager.useOneSpForAppSettings) {
                                if (!properties.isMigrated("content_mapping_v3_test_com.fenrivel.novel.ssconfig.settings.IContentMappingAdConfigV400")) {
                                    entry = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                                    // Marked after the load, so a load that returns null still
                                    // counts as migrated, while a load that throws skips this line
                                    // and is tried again on a later call.
                                    properties.markMigrated("content_mapping_v3_test_com.fenrivel.novel.ssconfig.settings.IContentMappingAdConfigV400");
                                }
                            }
                        }
                    } catch (Throwable t) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            } else {
                // Version changed: reload the cached entry and record the new version
                entry = AppUtils.getCacheEntry("");
                try {
                    // With the flag on, the version is saved only when an entry was found, so a
                    // null entry leaves the mismatch for the next call; with it off the version is
                    // saved regardless.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (entry != null) {
                            properties.setVersion("content_mapping_v3_test_com.fenrivel.novel.ssconfig.settings.IContentMappingAdConfigV400", VERSION);
                        }
                    } else {
                        properties.setVersion("content_mapping_v3_test_com.fenrivel.novel.ssconfig.settings.IContentMappingAdConfigV400", VERSION);
                    }
                } catch (Throwable t) {
                    // If reading the flag throws, the flag-on rule applies.
                    if (entry != null) {
                        properties.setVersion("content_mapping_v3_test_com.fenrivel.novel.ssconfig.settings.IContentMappingAdConfigV400", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        if (entry != null && mStorage != null) {
            JSONObject jsonObject = entry.json;
            if (jsonObject != null) {
                if (jsonObject.has("content_mapping_v3_test")) {
                    // optString stores the value as text, so a nested JSON object is kept as its
                    // JSON string for getModel to parse; evicting the memo afterwards makes the
                    // next read see it.
                    mStorage.putString("content_mapping_v3_test", jsonObject.optString("content_mapping_v3_test"));
                    mCachedSettings.remove("content_mapping_v3_test");
                }
            }
            // Runs for every non-null entry, even one whose JSON lacked the key.
            mStorage.apply();
            // entry.token is saved even when the key was absent from its JSON.
            AppUtils.putStringPref(properties.prefs, "content_mapping_v3_test_com.fenrivel.novel.ssconfig.settings.IContentMappingAdConfigV400", entry.token);
        }
    }
}

/*
 * Provides the chapter_end_recommend_v370 setting as an AddShelfShowConfig. getModel parses the
 * JSON string from KeyValueStorage with Gson and caches the parsed object. updateSettings
 * overwrites that string and evicts the cached object, so a later read reparses it. Both methods
 * are synchronized on the instance. A null update makes updateSettings pick a source from
 * SettingsPreferences state kept under the storage key joined with the interface's full name: a
 * version mismatch, a changed token, or a one-time migration load.
 */
package com.fenrivel.novel.ssconfig.settings;

import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.util2.AppUtils;
import app.config.model.AddShelfShowConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IChapterEndRecommendV370Config$$Impl implements IChapterEndRecommendV370Config {
    private static final Gson GSON = new Gson();
    private KeyValueStorage mStorage;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Only non-null parse results live here; an absent key forces a storage read.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private ExposedSettingsManager mExposedManager;
    /**
     * A recorded version different from this makes updateSettings refetch and then record this
     * value.
     */
    private static final int VERSION = 817406159;
    private IEnsure iEnsure;

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {

        @Override
        public <T> T create(Class<T> object) {
            return null;
        }
    };

    /**
     * A null storage makes getModel return null and updateSettings skip writing. IEnsure may be
     * null, so it is checked wherever it is used.
     */
    public IChapterEndRecommendV370Config$$Impl(KeyValueStorage storage) {
        super();
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized AddShelfShowConfig getModel() {
        // The exposure mark happens on each call, cached or not.
        mExposedManager.markExposed("chapter_end_recommend_v370");
        AddShelfShowConfig value;
        if(mCachedSettings.containsKey("chapter_end_recommend_v370")) {
            value = (AddShelfShowConfig)mCachedSettings.get("chapter_end_recommend_v370");
        } else {
            value = null;
            if (mStorage != null) {
                if (mStorage.contains("chapter_end_recommend_v370")) {
                    String json = mStorage.getString("chapter_end_recommend_v370");
                    try {
                        // Parse errors are printed and otherwise ignored, so null is returned.
                        value = (AddShelfShowConfig)GSON.fromJson(json, new TypeToken<AddShelfShowConfig>() {}.getType());
                        
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Since null is never cached, an absent or malformed entry is reread on every
                // call.
                if(value != null) {
                    mCachedSettings.put("chapter_end_recommend_v370", value);
                }
            };
        }
        return value;
    }
    
    @Override
    public synchronized void updateSettings(SettingsUpdate da) {
        SettingsPreferences preference = SettingsPreferences.getInstance(AppContextProvider.getContext());

        if(da == null){

            // Recorded version for this key differs from VERSION
            if(VERSION != preference.getVersion(
                    "chapter_end_recommend_v370_com.fenrivel.novel.ssconfig.settings.IChapterEndRecommendV370Config"
            )) {
                // On mismatch, the entry comes from AppUtils.getCacheEntry, and a null entry is
                // handled in the branches below.
                da = AppUtils.getCacheEntry("");

                try {
                    // With mExposedManager.useOneSpForAppSettings true the version is recorded only after an entry was
                    // found, so a miss is retried; otherwise it is recorded unconditionally.
                    if(mExposedManager.useOneSpForAppSettings) {
                        if(da != null) {
                            preference.setVersion(
                                    "chapter_end_recommend_v370_com.fenrivel.novel.ssconfig.settings.IChapterEndRecommendV370Config",
                                    VERSION);
                        }
                    } else {
                        preference.setVersion(
                                "chapter_end_recommend_v370_com.fenrivel.novel.ssconfig.settings.IChapterEndRecommendV370Config",
                                VERSION);
                    }
                } catch (Throwable t) {
                    // Should the block throw, a fetched entry still gets VERSION recorded, and the
                    // throwable is reported through IEnsure when available.
                    if(da != null) {
                        preference.setVersion(
                                "chapter_end_recommend_v370_com.fenrivel.novel.ssconfig.settings.IChapterEndRecommendV370Config",
                                VERSION);
                    }
                    if ( iEnsure != null) iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                }
            } else {
                // With the version current, only a changed token leads to fetching a cache entry.
                if (preference.isTokenChanged("chapter_end_recommend_v370_com.fenrivel.novel.ssconfig.settings.IChapterEndRecommendV370Config","")) {
                    da = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // da cannot be non-null here, so the outcome rests on
                        // mExposedManager.useOneSpForAppSettings and the migrated record.
                        if (da == null && mExposedManager.useOneSpForAppSettings
                                && !preference.isMigrated(
                                "chapter_end_recommend_v370_com.fenrivel.novel.ssconfig.settings.IChapterEndRecommendV370Config"
                        )) {
                            da = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            // The mark is set after load regardless of its result, so the load
                            // runs once. An exception from load skips the mark, and the load is
                            // retried next update.
                            preference.markMigrated(
                                    "chapter_end_recommend_v370_com.fenrivel.novel.ssconfig.settings.IChapterEndRecommendV370Config");
                        }
                    } catch (Throwable t) {
                        if ( iEnsure != null) iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }

        // No write happens without both an update and a storage, yet the records set above persist
        // regardless.
        if(da != null && mStorage != null) {
            final JSONObject json = da.json;
            // Example: json {"chapter_end_recommend_v370":{"k":"v"}} stores {"k":"v"} and removes
            // the cached model. If the key is absent, storage and cache are left as they were.
            if(json != null && json.has("chapter_end_recommend_v370")) {
                mStorage.putString("chapter_end_recommend_v370", json.optString("chapter_end_recommend_v370"));
                mCachedSettings.remove("chapter_end_recommend_v370");
            };

            // apply is called even if nothing was put.
            mStorage.apply();

            final String data = da.token;
            // Saves da.token under the same combined key used for the version and migration
            // records.
            AppUtils.putStringPref(preference.prefs, "chapter_end_recommend_v370_com.fenrivel.novel.ssconfig.settings.IChapterEndRecommendV370Config", data);
        }

    }
}

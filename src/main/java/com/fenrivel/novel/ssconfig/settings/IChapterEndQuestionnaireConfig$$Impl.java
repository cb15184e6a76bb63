/*
 * Supplies a ChapterFillConfig read from the chapter_end_questionnaire_v250 key. getModel parses
 * the stored JSON string with Gson and keeps the parsed object in mCachedSettings. updateSettings
 * replaces the stored string and removes the cached object, so the next getModel parses the new
 * value. Both methods lock the instance. When called with null, updateSettings fetches data on a
 * version mismatch or token change, or loads it once for migration, tracking this in
 * SettingsPreferences under the storage key plus the interface's full name.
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
import app.config4.ChapterFillConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IChapterEndQuestionnaireConfig$$Impl implements IChapterEndQuestionnaireConfig {
    private static final Gson GSON = new Gson();
    private KeyValueStorage mStorage;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Cache of parsed models, where only non-null results are stored.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private ExposedSettingsManager mExposedManager;
    /**
     * Recorded in SettingsPreferences once data is fetched; a differing recorded value triggers a
     * refetch.
     */
    private static final int VERSION = -498328247;
    private IEnsure iEnsure;

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {

        @Override
        public <T> T create(Class<T> object) {
            return null;
        }
    };

    /**
     * storage may be null: getModel then returns null and updateSettings writes nothing. IEnsure
     * may be null too, and every use checks it.
     */
    public IChapterEndQuestionnaireConfig$$Impl(KeyValueStorage storage) {
        super();
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized ChapterFillConfig getModel() {
        // Every call marks the key exposed, before any cache or storage lookup.
        mExposedManager.markExposed("chapter_end_questionnaire_v250");
        ChapterFillConfig value;
        if(mCachedSettings.containsKey("chapter_end_questionnaire_v250")) {
            value = (ChapterFillConfig)mCachedSettings.get("chapter_end_questionnaire_v250");
        } else {
            value = null;
            if (mStorage != null) {
                if (mStorage.contains("chapter_end_questionnaire_v250")) {
                    String json = mStorage.getString("chapter_end_questionnaire_v250");
                    try {
                        // If Gson throws, the stack trace is printed and the method returns null.
                        value = (ChapterFillConfig)GSON.fromJson(json, new TypeToken<ChapterFillConfig>() {}.getType());
                        
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A null result is not cached, so later calls retry the storage read and parse.
                if(value != null) {
                    mCachedSettings.put("chapter_end_questionnaire_v250", value);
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
                    "chapter_end_questionnaire_v250_com.fenrivel.novel.ssconfig.settings.IChapterEndQuestionnaireConfig"
            )) {
                // When the recorded version differs, AppUtils.getCacheEntry is asked for data, and
                // its result may be null.
                da = AppUtils.getCacheEntry("");

                try {
                    // If mExposedManager.useOneSpForAppSettings is set, VERSION is saved only once an entry is found;
                    // otherwise it is saved even when none was.
                    if(mExposedManager.useOneSpForAppSettings) {
                        if(da != null) {
                            preference.setVersion(
                                    "chapter_end_questionnaire_v250_com.fenrivel.novel.ssconfig.settings.IChapterEndQuestionnaireConfig",
                                    VERSION);
                        }
                    } else {
                        preference.setVersion(
                                "chapter_end_questionnaire_v250_com.fenrivel.novel.ssconfig.settings.IChapterEndQuestionnaireConfig",
                                VERSION);
                    }
                } catch (Throwable t) {
                    // If recording throws, VERSION is still saved when data came back, and the
                    // throwable is reported if IEnsure exists.
                    if(da != null) {
                        preference.setVersion(
                                "chapter_end_questionnaire_v250_com.fenrivel.novel.ssconfig.settings.IChapterEndQuestionnaireConfig",
                                VERSION);
                    }
                    if ( iEnsure != null) iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                }
            } else {
                // With matching versions, a changed token is the only trigger for fetching a cache
                // entry.
                if (preference.isTokenChanged("chapter_end_questionnaire_v250_com.fenrivel.novel.ssconfig.settings.IChapterEndQuestionnaireConfig","")) {
                    da = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // da is null throughout this branch, so the test reduces to the flag and
                        // the migrated record.
                        if (da == null && mExposedManager.useOneSpForAppSettings
                                && !preference.isMigrated(
                                "chapter_end_questionnaire_v250_com.fenrivel.novel.ssconfig.settings.IChapterEndQuestionnaireConfig"
                        )) {
                            da = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            // The mark follows load whatever it returned, limiting this load to
                            // one run per key; a throw from load skips the mark and allows a
                            // retry.
                            preference.markMigrated(
                                    "chapter_end_questionnaire_v250_com.fenrivel.novel.ssconfig.settings.IChapterEndQuestionnaireConfig");
                        }
                    } catch (Throwable t) {
                        if ( iEnsure != null) iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }

        // Writing needs both da and mStorage. Version and migration records made above stay set
        // even if nothing is written.
        if(da != null && mStorage != null) {
            final JSONObject json = da.json;
            // With json {"chapter_end_questionnaire_v250":{"n":2}}, the text {"n":2} is stored and
            // the cached model is dropped. Without that key, storage and cache keep their
            // contents.
            if(json != null && json.has("chapter_end_questionnaire_v250")) {
                mStorage.putString("chapter_end_questionnaire_v250", json.optString("chapter_end_questionnaire_v250"));
                mCachedSettings.remove("chapter_end_questionnaire_v250");
            };

            // Called whether or not a value was put.
            mStorage.apply();

            final String data = da.token;
            // The token goes under the same combined key as the version and migration records.
            AppUtils.putStringPref(preference.prefs, "chapter_end_questionnaire_v250_com.fenrivel.novel.ssconfig.settings.IChapterEndQuestionnaireConfig", data);
        }

    }
}

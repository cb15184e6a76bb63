/*
 * Turns the remote setting "thread_pool_opt_high_score_v452", kept as JSON text in a
 * KeyValueStorage, into a ReaderCacheSizeConfig. getModel reads and parses the text with Gson and
 * caches the object. updateSettings writes text taken from a SettingsUpdate and removes the cached
 * object, so new text is parsed on the next read. A null update triggers a fallback choice driven
 * by the version and token saved in SettingsPreferences. Both methods synchronize on the instance.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ReaderCacheSizeConfig;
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

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IThreadPoolOptHighScoreV452Config$$Impl implements IThreadPoolOptHighScoreV452Config {
    private static final int VERSION = -167250869;

    private static final Gson GSON = new Gson();

    private KeyValueStorage mStorage;

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * An entry exists only after a parse returned non-null, and it is removed whenever
     * updateSettings writes new text.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    private ExposedSettingsManager mExposedManager;

    private IEnsure iEnsure;

    public IThreadPoolOptHighScoreV452Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        {
            iEnsure = ServiceManager.getService(IEnsure.class);
        }
    }

    @Override
    public synchronized ReaderCacheSizeConfig getModel(
            ) {
        // Every call is recorded as an exposure, cache hit or not.
        mExposedManager.markExposed("thread_pool_opt_high_score_v452");
        ReaderCacheSizeConfig model;
        if (mCachedSettings.containsKey("thread_pool_opt_high_score_v452")) {
            return (ReaderCacheSizeConfig)mCachedSettings.get("thread_pool_opt_high_score_v452");
        }
        // A null result is not cached, so until storage holds parsable text every call repeats
        // this lookup.
        if (mStorage == null || !mStorage.contains("thread_pool_opt_high_score_v452")) {
            model = null;
        } else {
            String value = mStorage.getString("thread_pool_opt_high_score_v452");
            try {
                model = GSON.fromJson(value, new com.google.gson.reflect.TypeToken<ReaderCacheSizeConfig>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
                model = null;
            }
        }
        if (model != null) {
            mCachedSettings.put("thread_pool_opt_high_score_v452", model);
        }
        return model;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences mPreference = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (update == null) {
            // Example: with the flag false, the version is saved even when getCacheEntry returns
            // null, so the next null update skips this branch and nothing is applied now; with the
            // flag true the version stays unsaved and this branch is retried.
            if (VERSION != mPreference.getVersion("thread_pool_opt_high_score_v452_com.fenrivel.novel.ssconfig.settings.IThreadPoolOptHighScoreV452Config")) {
                SettingsUpdate cacheEntry = AppUtils.getCacheEntry("");
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (cacheEntry != null) {
                            mPreference.setVersion("thread_pool_opt_high_score_v452_com.fenrivel.novel.ssconfig.settings.IThreadPoolOptHighScoreV452Config", VERSION);
                        }
                    } else {
                        mPreference.setVersion("thread_pool_opt_high_score_v452_com.fenrivel.novel.ssconfig.settings.IThreadPoolOptHighScoreV452Config", VERSION);
                    }
                    // May be null, in which case the guard below ends the call.
                    update = cacheEntry;
                } catch (Throwable e) {
                    // 1.处理兜底缓存逻辑
                    if (cacheEntry != null) {
                        mPreference.setVersion("thread_pool_opt_high_score_v452_com.fenrivel.novel.ssconfig.settings.IThreadPoolOptHighScoreV452Config", VERSION);
                    }
                    update = cacheEntry;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (mPreference.isTokenChanged("thread_pool_opt_high_score_v452_com.fenrivel.novel.ssconfig.settings.IThreadPoolOptHighScoreV452Config", "")) {
                // The token changed while the version matched: the cache entry replaces the null
                // update and the saved version stays as is.
                update = AppUtils.getCacheEntry("");
            } else {
                try {
                    // 2.如果缓存逻辑没处理，以下逻辑兜底，处理默认值逻辑
                    if (update == null && mExposedManager.useOneSpForAppSettings && !mPreference.isMigrated("thread_pool_opt_high_score_v452_com.fenrivel.novel.ssconfig.settings.IThreadPoolOptHighScoreV452Config")) {
                        // Runs only in one-SP mode and only before markMigrated has been recorded
                        // for this setting.
                        update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        // Comes after load so a throwing load leaves the mark unset and is retried
                        // later.
                        mPreference.markMigrated("thread_pool_opt_high_score_v452_com.fenrivel.novel.ssconfig.settings.IThreadPoolOptHighScoreV452Config");
                    }
                } catch (Throwable e) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // An early return also leaves the token unsaved.
        if (update == null || mStorage == null) {
            return;
        }
        JSONObject newJson = update.json;
        if (newJson != null) {
            // Without this key the stored text and cache stay untouched. optString gives a nested
            // object as JSON text, e.g. a value {"x":1} is stored as {"x":1}.
            if (newJson.has("thread_pool_opt_high_score_v452")) {
                mStorage.putString("thread_pool_opt_high_score_v452", newJson.optString("thread_pool_opt_high_score_v452"));
                // Evicted after the write so the next getModel parses the new text.
                mCachedSettings.remove("thread_pool_opt_high_score_v452");
            }
        }
        mStorage.apply();
        // The token goes under the same preference name used by the version and token checks.
        AppUtils.putStringPref(mPreference.prefs, "thread_pool_opt_high_score_v452_com.fenrivel.novel.ssconfig.settings.IThreadPoolOptHighScoreV452Config", update.token);
    }

}

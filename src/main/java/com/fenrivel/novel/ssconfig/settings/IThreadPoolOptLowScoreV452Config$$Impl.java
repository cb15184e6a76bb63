/*
 * Exposes the remote setting "thread_pool_opt_low_score_v452" as a CacheSizeConfig2 parsed from
 * JSON text in a KeyValueStorage. getModel parses once and returns the cached object afterwards.
 * updateSettings copies new text out of a SettingsUpdate's JSON, commits it and evicts the cached
 * object. For a null update, updateSettings first derives one from a cache entry or a default
 * load, using the version and token SettingsPreferences holds for this setting. Both methods are
 * synchronized, so updates and reads do not overlap.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.CacheSizeConfig2;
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

public class IThreadPoolOptLowScoreV452Config$$Impl implements IThreadPoolOptLowScoreV452Config {
    /**
     * Saved into SettingsPreferences once the fallback runs; a stored value different from this
     * one sends null updates to the cache-entry branch.
     */
    private static final int VERSION = 291676621;

    private static final Gson GSON = new Gson();

    /**
     * Null storage makes getModel return null and updateSettings return early.
     */
    private KeyValueStorage mStorage;

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    private ExposedSettingsManager mExposedManager;

    private IEnsure iEnsure;

    public IThreadPoolOptLowScoreV452Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        {
            iEnsure = ServiceManager.getService(IEnsure.class);
        }
    }

    @Override
    public synchronized CacheSizeConfig2 getModel(
            ) {
        // Recorded on every call, including ones served from the cache.
        mExposedManager.markExposed("thread_pool_opt_low_score_v452");
        CacheSizeConfig2 model;
        if (mCachedSettings.containsKey("thread_pool_opt_low_score_v452")) {
            return (CacheSizeConfig2)mCachedSettings.get("thread_pool_opt_low_score_v452");
        }
        if (mStorage == null || !mStorage.contains("thread_pool_opt_low_score_v452")) {
            model = null;
        } else {
            String value = mStorage.getString("thread_pool_opt_low_score_v452");
            try {
                // TypeToken's anonymous subclass carries the target type; a parse failure is
                // caught and gives null.
                model = GSON.fromJson(value, new com.google.gson.reflect.TypeToken<CacheSizeConfig2>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
                model = null;
            }
        }
        if (model != null) {
            mCachedSettings.put("thread_pool_opt_low_score_v452", model);
        }
        return model;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences mPreference = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Fallback selection runs only for a null argument; a caller-supplied update skips
        // straight to the write.
        if (update == null) {
            if (VERSION != mPreference.getVersion("thread_pool_opt_low_score_v452_com.fenrivel.novel.ssconfig.settings.IThreadPoolOptLowScoreV452Config")) {
                SettingsUpdate cacheEntry = AppUtils.getCacheEntry("");
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (cacheEntry != null) {
                            // In one-SP mode the version is saved only when a cache entry exists,
                            // so a missing entry leaves the mismatch for the next call.
                            mPreference.setVersion("thread_pool_opt_low_score_v452_com.fenrivel.novel.ssconfig.settings.IThreadPoolOptLowScoreV452Config", VERSION);
                        }
                    } else {
                        // Outside one-SP mode the version is saved even if the cache entry is
                        // null.
                        mPreference.setVersion("thread_pool_opt_low_score_v452_com.fenrivel.novel.ssconfig.settings.IThreadPoolOptLowScoreV452Config", VERSION);
                    }
                    update = cacheEntry;
                } catch (Throwable e) {
                    // 1.处理兜底缓存逻辑
                    if (cacheEntry != null) {
                        // Any failure in the try still falls back to the cache entry, saving the
                        // version only if one exists.
                        mPreference.setVersion("thread_pool_opt_low_score_v452_com.fenrivel.novel.ssconfig.settings.IThreadPoolOptLowScoreV452Config", VERSION);
                    }
                    update = cacheEntry;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (mPreference.isTokenChanged("thread_pool_opt_low_score_v452_com.fenrivel.novel.ssconfig.settings.IThreadPoolOptLowScoreV452Config", "")) {
                update = AppUtils.getCacheEntry("");
            } else {
                // Runs when version and token both match; errors here are reported through
                // iEnsure, and update may stay null.
                try {
                    // 2.如果缓存逻辑没处理，以下逻辑兜底，处理默认值逻辑
                    if (update == null && mExposedManager.useOneSpForAppSettings && !mPreference.isMigrated("thread_pool_opt_low_score_v452_com.fenrivel.novel.ssconfig.settings.IThreadPoolOptLowScoreV452Config")) {
                        update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        mPreference.markMigrated("thread_pool_opt_low_score_v452_com.fenrivel.novel.ssconfig.settings.IThreadPoolOptLowScoreV452Config");
                    }
                } catch (Throwable e) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Without an update or storage nothing is written and the token is not saved.
        if (update == null || mStorage == null) {
            return;
        }
        JSONObject newJson = update.json;
        if (newJson != null) {
            // Only a present key is written; optString returns a nested object as its JSON text
            // for getModel to parse.
            if (newJson.has("thread_pool_opt_low_score_v452")) {
                mStorage.putString("thread_pool_opt_low_score_v452", newJson.optString("thread_pool_opt_low_score_v452"));
                mCachedSettings.remove("thread_pool_opt_low_score_v452");
            }
        }
        // Commits storage on every path that reached here, key present or not.
        mStorage.apply();
        // Stores the token under the same preference name the version and token checks use.
        AppUtils.putStringPref(mPreference.prefs, "thread_pool_opt_low_score_v452_com.fenrivel.novel.ssconfig.settings.IThreadPoolOptLowScoreV452Config", update.token);
    }

}

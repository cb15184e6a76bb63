/*
 * Keeps the remote setting "sync_this_page_loading_v438" as JSON text in a KeyValueStorage and
 * hands it out as an AbConfigBaseC. getModel parses on the first successful read and serves later
 * calls from mCachedSettings. updateSettings stores fresh text from a SettingsUpdate and evicts
 * that cached object. When called with null, updateSettings builds its own update from a cache
 * entry or a default load, guided by the version and token saved in SettingsPreferences. Both
 * methods are synchronized, so the cache and storage change together.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.AbConfigBaseC;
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

public class ISyncThisPageLoadingV438Config$$Impl implements ISyncThisPageLoadingV438Config {
    /**
     * Compared with the version saved for this setting; while they differ, a null update falls
     * back to the cache entry.
     */
    private static final int VERSION = -1344953095;

    private static final Gson GSON = new Gson();

    /**
     * May be null; getModel then always returns null and updateSettings returns before writing.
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

    public ISyncThisPageLoadingV438Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        // markExposed records each read here, and useOneSpForAppSettings decides when
        // updateSettings saves the version.
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        {
            // Checked for null before each use, so failures are reported only when the lookup gave
            // a service.
            iEnsure = ServiceManager.getService(IEnsure.class);
        }
    }

    @Override
    public synchronized AbConfigBaseC getModel(
            ) {
        mExposedManager.markExposed("sync_this_page_loading_v438");
        AbConfigBaseC model;
        if (mCachedSettings.containsKey("sync_this_page_loading_v438")) {
            return (AbConfigBaseC)mCachedSettings.get("sync_this_page_loading_v438");
        }
        if (mStorage == null || !mStorage.contains("sync_this_page_loading_v438")) {
            model = null;
        } else {
            String value = mStorage.getString("sync_this_page_loading_v438");
            try {
                // The anonymous TypeToken subclass supplies the target type; malformed JSON throws
                // and ends up as a null result.
                model = GSON.fromJson(value, new com.google.gson.reflect.TypeToken<AbConfigBaseC>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
                model = null;
            }
        }
        if (model != null) {
            mCachedSettings.put("sync_this_page_loading_v438", model);
        }
        return model;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences mPreference = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (update == null) {
            if (VERSION != mPreference.getVersion("sync_this_page_loading_v438_com.fenrivel.novel.ssconfig.settings.ISyncThisPageLoadingV438Config")) {
                SettingsUpdate cacheEntry = AppUtils.getCacheEntry("");
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (cacheEntry != null) {
                            mPreference.setVersion("sync_this_page_loading_v438_com.fenrivel.novel.ssconfig.settings.ISyncThisPageLoadingV438Config", VERSION);
                        }
                    } else {
                        mPreference.setVersion("sync_this_page_loading_v438_com.fenrivel.novel.ssconfig.settings.ISyncThisPageLoadingV438Config", VERSION);
                    }
                    update = cacheEntry;
                } catch (Throwable e) {
                    // 1.处理兜底缓存逻辑
                    if (cacheEntry != null) {
                        // On any failure in the try, the cache-entry fallback still applies and
                        // the error is passed to iEnsure.
                        mPreference.setVersion("sync_this_page_loading_v438_com.fenrivel.novel.ssconfig.settings.ISyncThisPageLoadingV438Config", VERSION);
                    }
                    update = cacheEntry;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (mPreference.isTokenChanged("sync_this_page_loading_v438_com.fenrivel.novel.ssconfig.settings.ISyncThisPageLoadingV438Config", "")) {
                update = AppUtils.getCacheEntry("");
            } else {
                // Reached only when version and token both match; errors from the default load are
                // reported instead of thrown to the caller.
                try {
                    // 2.如果缓存逻辑没处理，以下逻辑兜底，处理默认值逻辑
                    if (update == null && mExposedManager.useOneSpForAppSettings && !mPreference.isMigrated("sync_this_page_loading_v438_com.fenrivel.novel.ssconfig.settings.ISyncThisPageLoadingV438Config")) {
                        update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        mPreference.markMigrated("sync_this_page_loading_v438_com.fenrivel.novel.ssconfig.settings.ISyncThisPageLoadingV438Config");
                    }
                } catch (Throwable e) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // There is nothing to apply or nowhere to store it, so the token is left unsaved as well.
        if (update == null || mStorage == null) {
            return;
        }
        JSONObject newJson = update.json;
        if (newJson != null) {
            if (newJson.has("sync_this_page_loading_v438")) {
                mStorage.putString("sync_this_page_loading_v438", newJson.optString("sync_this_page_loading_v438"));
                mCachedSettings.remove("sync_this_page_loading_v438");
            }
        }
        // Runs on every path reaching here, even when the update had no value for this key.
        mStorage.apply();
        // Saves the update's token under the same preference name given to the version and token
        // checks.
        AppUtils.putStringPref(mPreference.prefs, "sync_this_page_loading_v438_com.fenrivel.novel.ssconfig.settings.ISyncThisPageLoadingV438Config", update.token);
    }

}

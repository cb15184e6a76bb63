/*
 * Serves the remote setting stored as JSON text under "splash_ad_v340" as a parsed
 * SplashAdV340Config. getConfig parses the stored text with Gson and caches the model.
 * updateSettings writes new text from a SettingsUpdate and drops the cached model, so the next
 * read parses again. If updateSettings gets a null update, it picks a fallback itself from the
 * version and token kept in SettingsPreferences. Both methods lock the instance, so reads and
 * updates never interleave.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.SplashAdV340Config;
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

public class ISplashAdV340Config$$Impl implements ISplashAdV340Config {
    private static final int VERSION = -1170559363;

    private static final Gson GSON = new Gson();

    private KeyValueStorage mStorage;

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Holds the parsed model under the storage key; an entry is added only after a non-null parse
     * and is removed each time new text is written.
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

    public ISplashAdV340Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        {
            iEnsure = ServiceManager.getService(IEnsure.class);
        }
    }

    @Override
    public synchronized SplashAdV340Config getConfig(
            ) {
        // Runs before the cache check, so cache hits also count as exposures.
        mExposedManager.markExposed("splash_ad_v340");
        SplashAdV340Config model;
        if (mCachedSettings.containsKey("splash_ad_v340")) {
            return (SplashAdV340Config)mCachedSettings.get("splash_ad_v340");
        }
        // A missing key or a failed parse yields null, which is never cached, so each later call
        // reads storage again.
        if (mStorage == null || !mStorage.contains("splash_ad_v340")) {
            model = null;
        } else {
            String value = mStorage.getString("splash_ad_v340");
            try {
                model = GSON.fromJson(value, new com.google.gson.reflect.TypeToken<SplashAdV340Config>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
                model = null;
            }
        }
        if (model != null) {
            mCachedSettings.put("splash_ad_v340", model);
        }
        return model;
    }

    /**
     * A non-null update is applied as given. For null, a substitute is chosen from a version
     * mismatch, a changed token or a pending default load, and a null substitute ends the call.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences mPreference = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (update == null) {
            // With useOneSpForAppSettings true and no cache entry, the version is not saved,
            // update stays null and the guard below returns, so the next null call comes here
            // again; with the flag false the version is saved either way.
            if (VERSION != mPreference.getVersion("splash_ad_v340_com.fenrivel.novel.ssconfig.settings.ISplashAdV340Config")) {
                SettingsUpdate cacheEntry = AppUtils.getCacheEntry("");
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (cacheEntry != null) {
                            mPreference.setVersion("splash_ad_v340_com.fenrivel.novel.ssconfig.settings.ISplashAdV340Config", VERSION);
                        }
                    } else {
                        mPreference.setVersion("splash_ad_v340_com.fenrivel.novel.ssconfig.settings.ISplashAdV340Config", VERSION);
                    }
                    update = cacheEntry;
                } catch (Throwable e) {
                    // 1.处理兜底缓存逻辑
                    if (cacheEntry != null) {
                        mPreference.setVersion("splash_ad_v340_com.fenrivel.novel.ssconfig.settings.ISplashAdV340Config", VERSION);
                    }
                    update = cacheEntry;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (mPreference.isTokenChanged("splash_ad_v340_com.fenrivel.novel.ssconfig.settings.ISplashAdV340Config", "")) {
                // The version matches but the saved token differs, so the cache entry is reloaded
                // without touching the version.
                update = AppUtils.getCacheEntry("");
            } else {
                try {
                    // 2.如果缓存逻辑没处理，以下逻辑兜底，处理默认值逻辑
                    if (update == null && mExposedManager.useOneSpForAppSettings && !mPreference.isMigrated("splash_ad_v340_com.fenrivel.novel.ssconfig.settings.ISplashAdV340Config")) {
                        update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        // Marked only after load returns, so a load that throws is retried on a
                        // later null call.
                        mPreference.markMigrated("splash_ad_v340_com.fenrivel.novel.ssconfig.settings.ISplashAdV340Config");
                    }
                } catch (Throwable e) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Returning here also skips saving the token.
        if (update == null || mStorage == null) {
            return;
        }
        JSONObject newJson = update.json;
        if (newJson != null) {
            // optString gives a nested JSON object back as its JSON text, e.g.
            // {"splash_ad_v340":{"x":1}} stores {"x":1} for getConfig to parse.
            if (newJson.has("splash_ad_v340")) {
                mStorage.putString("splash_ad_v340", newJson.optString("splash_ad_v340"));
                // Cleared after the write so getConfig cannot return the model parsed from the old
                // text.
                mCachedSettings.remove("splash_ad_v340");
            }
        }
        mStorage.apply();
        AppUtils.putStringPref(mPreference.prefs, "splash_ad_v340_com.fenrivel.novel.ssconfig.settings.ISplashAdV340Config", update.token);
    }

}

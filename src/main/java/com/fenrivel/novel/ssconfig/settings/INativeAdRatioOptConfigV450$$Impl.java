/*
 * Stores the "native_ad_ratio_opt_v450" setting as raw JSON text in a key-value store and returns
 * it parsed into a NativeAdRatioOptModel. updateSettings writes new text for that key and drops
 * the cached object, so the next getModel parses the stored text with Gson and keeps the result.
 * When called with null, updateSettings first tries to find an update by itself, through a version
 * check, a token check or a one-time migration. Both methods are synchronized on the instance, so
 * reads and updates never interleave.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.NativeAdRatioOptModel;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class INativeAdRatioOptConfigV450$$Impl implements INativeAdRatioOptConfigV450 {
    private KeyValueStorage mStorage;

    /**
     * Checked against the version stored in SettingsPreferences; while they differ, a null update
     * pulls a cached entry and records this value.
     */
    private static final int VERSION = -734615859;

    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Parsed models keyed by storage key. Only non-null results are put here, so a value that is
     * absent or can't be parsed is read from storage again on each call.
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

    public INativeAdRatioOptConfigV450$$Impl(KeyValueStorage mStorage) {
        this.mStorage = mStorage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized NativeAdRatioOptModel getModel() {
        mExposedManager.markExposed("native_ad_ratio_opt_v450");
        if (mCachedSettings.containsKey("native_ad_ratio_opt_v450")) {
            Object result = mCachedSettings.get("native_ad_ratio_opt_v450");
            return (NativeAdRatioOptModel) result;
        }
        NativeAdRatioOptModel result = null;
        if (mStorage != null && mStorage.contains("native_ad_ratio_opt_v450")) {
            String content = mStorage.getString("native_ad_ratio_opt_v450");

            try {
                Type type = new TypeToken<NativeAdRatioOptModel>() {
                }.getType();
                result = GSON.fromJson(content, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (result != null) {
            mCachedSettings.put("native_ad_ratio_opt_v450", result);
        }
        return result;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());

        // With no update passed in, three sources are tried in order: a cached entry on a version
        // mismatch, then a cached entry on a token change, then the default loader on the first
        // run with useOneSpForAppSettings set.
        if (settingsUpdate == null) {
            if (VERSION != sp.getVersion("native_ad_ratio_opt_v450_com.fenrivel.novel.ssconfig.settings.INativeAdRatioOptConfigV450")) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    // With useOneSpForAppSettings set, the version is recorded only once an entry
                    // was found, so a miss is tried again on the next call. If this block throws,
                    // the version is still recorded when an entry exists.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                            sp.setVersion("native_ad_ratio_opt_v450_com.fenrivel.novel.ssconfig.settings.INativeAdRatioOptConfigV450", VERSION);
                        }
                    } else {
                        sp.setVersion("native_ad_ratio_opt_v450_com.fenrivel.novel.ssconfig.settings.INativeAdRatioOptConfigV450", VERSION);
                    }
                } catch (Throwable e) {
                    if (settingsUpdate != null) {
                        sp.setVersion("native_ad_ratio_opt_v450_com.fenrivel.novel.ssconfig.settings.INativeAdRatioOptConfigV450", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (sp.isTokenChanged("native_ad_ratio_opt_v450_com.fenrivel.novel.ssconfig.settings.INativeAdRatioOptConfigV450", "")) {
                settingsUpdate = AppUtils.getCacheEntry("");
            } else {
                try {
                    // A throw from the flag, the loader or markMigrated is reported when IEnsure
                    // is available, and an update that was already loaded is still applied below.
                    if (settingsUpdate == null && mExposedManager.useOneSpForAppSettings && !sp.isMigrated("native_ad_ratio_opt_v450_com.fenrivel.novel.ssconfig.settings.INativeAdRatioOptConfigV450")) {
                        //首次用oneSP，需要读取配置项
                        settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        //标记检查过配置项
                        sp.markMigrated("native_ad_ratio_opt_v450_com.fenrivel.novel.ssconfig.settings.INativeAdRatioOptConfigV450");
                    }
                } catch (Throwable e) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }

        if (settingsUpdate != null && mStorage != null) {
            JSONObject json = settingsUpdate.json;
            if (json != null) {
                // Only a key that is present is written, and optString turns an object value into
                // its JSON text. For a json without this key, the stored text and the cache are
                // kept, yet apply and the token write still run.
                if (json.has("native_ad_ratio_opt_v450")) {
                    mStorage.putString("native_ad_ratio_opt_v450", json.optString("native_ad_ratio_opt_v450"));
                    // Without this eviction, getModel would keep returning the model parsed from
                    // the previous text.
                    mCachedSettings.remove("native_ad_ratio_opt_v450");
                }

            }
            mStorage.apply();
            String content = settingsUpdate.token;
            // The token is saved under the same composite key that the version and migration
            // checks above use.
            AppUtils.putStringPref(sp.prefs, "native_ad_ratio_opt_v450_com.fenrivel.novel.ssconfig.settings.INativeAdRatioOptConfigV450", content);
        }
    }
}

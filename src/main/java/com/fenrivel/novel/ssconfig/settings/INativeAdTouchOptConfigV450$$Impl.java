/*
 * Stores the "native_ad_touch_opt_v450" setting as raw JSON text in a key-value store and returns
 * it parsed into a NativeAdTouchOpt. updateSettings writes fresh text for that key and evicts the
 * cached object, so the next getModel parses the stored text with Gson and caches it. When passed
 * null, updateSettings first tries to obtain an update by itself, from a version check, a token
 * check or a one-time migration. Both methods are synchronized, so a read can't run in the middle
 * of an update.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.NativeAdTouchOpt;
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

public class INativeAdTouchOptConfigV450$$Impl implements INativeAdTouchOptConfigV450 {
    private KeyValueStorage mStorage;

    /**
     * Matched against the version saved in SettingsPreferences; while they differ, a null update
     * fetches a cached entry and saves this value.
     */
    private static final int VERSION = 2138042905;

    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Keeps the parsed model under its storage key. Only non-null results are stored, so a value
     * that is missing or can't be parsed is read from storage again every time.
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

    public INativeAdTouchOptConfigV450$$Impl(KeyValueStorage mStorage) {
        this.mStorage = mStorage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized NativeAdTouchOpt getModel() {
        mExposedManager.markExposed("native_ad_touch_opt_v450");
        if (mCachedSettings.containsKey("native_ad_touch_opt_v450")) {
            Object result = mCachedSettings.get("native_ad_touch_opt_v450");
            return (NativeAdTouchOpt) result;
        }
        NativeAdTouchOpt result = null;
        if (mStorage != null && mStorage.contains("native_ad_touch_opt_v450")) {
            String content = mStorage.getString("native_ad_touch_opt_v450");

            try {
                Type type = new TypeToken<NativeAdTouchOpt>() {
                }.getType();
                result = GSON.fromJson(content, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (result != null) {
            mCachedSettings.put("native_ad_touch_opt_v450", result);
        }
        return result;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());

        // With no update passed in, the order is: a cached entry if the version differs, a cached
        // entry if the token changed, otherwise the default loader on the first run with
        // useOneSpForAppSettings set.
        if (settingsUpdate == null) {
            if (VERSION != sp.getVersion("native_ad_touch_opt_v450_com.fenrivel.novel.ssconfig.settings.INativeAdTouchOptConfigV450")) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    // With useOneSpForAppSettings set, the version is saved only when an entry was
                    // found, so a miss is tried again later. If this block throws, the version is
                    // still saved when an entry exists.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                            sp.setVersion("native_ad_touch_opt_v450_com.fenrivel.novel.ssconfig.settings.INativeAdTouchOptConfigV450", VERSION);
                        }
                    } else {
                        sp.setVersion("native_ad_touch_opt_v450_com.fenrivel.novel.ssconfig.settings.INativeAdTouchOptConfigV450", VERSION);
                    }
                } catch (Throwable e) {
                    if (settingsUpdate != null) {
                        sp.setVersion("native_ad_touch_opt_v450_com.fenrivel.novel.ssconfig.settings.INativeAdTouchOptConfigV450", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (sp.isTokenChanged("native_ad_touch_opt_v450_com.fenrivel.novel.ssconfig.settings.INativeAdTouchOptConfigV450", "")) {
                settingsUpdate = AppUtils.getCacheEntry("");
            } else {
                try {
                    // A throw from the flag, the loader or markMigrated is reported if IEnsure is
                    // available, and an update loaded before the throw is still applied below.
                    if (settingsUpdate == null && mExposedManager.useOneSpForAppSettings && !sp.isMigrated("native_ad_touch_opt_v450_com.fenrivel.novel.ssconfig.settings.INativeAdTouchOptConfigV450")) {
                        //首次用oneSP，需要读取配置项
                        settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        //标记检查过配置项
                        sp.markMigrated("native_ad_touch_opt_v450_com.fenrivel.novel.ssconfig.settings.INativeAdTouchOptConfigV450");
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
                // its JSON text. When the json lacks this key, the stored text and the cache stay
                // untouched, but apply and the token write still happen.
                if (json.has("native_ad_touch_opt_v450")) {
                    mStorage.putString("native_ad_touch_opt_v450", json.optString("native_ad_touch_opt_v450"));
                    // Without this eviction, getModel would keep handing out the object parsed
                    // from the old text.
                    mCachedSettings.remove("native_ad_touch_opt_v450");
                }

            }
            mStorage.apply();
            String content = settingsUpdate.token;
            // The token goes under the same composite key that the version and migration checks
            // above use.
            AppUtils.putStringPref(sp.prefs, "native_ad_touch_opt_v450_com.fenrivel.novel.ssconfig.settings.INativeAdTouchOptConfigV450", content);
        }
    }
}

/*
 * Serves the JSON setting stored under chatbot_settings as a PrivacyPopupConfig. getModel parses
 * the stored string with Gson and caches the result in mCachedSettings. updateSettings writes a
 * new string into the storage and drops that cached model, so the next read parses afresh. Given a
 * null update, updateSettings tries to substitute one from a cached entry or the built-in
 * defaults, guided by version, token and migration state in SettingsPreferences. Both methods
 * synchronize on the instance, so a read never interleaves with a write and its cache removal.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.PrivacyPopupConfig;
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
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IChatbotSettingsConfig$$Impl implements IChatbotSettingsConfig {

    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Parsed models by storage key; an entry is added only after a non-null parse and removed
     * whenever updateSettings stores a new value.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    private KeyValueStorage mStorage;

    private ExposedSettingsManager mExposedManager;

    private IEnsure iEnsure;

    private static final int VERSION = -229749005;

    /**
     * A null storage makes getModel return null and updateSettings return early; iEnsure may be
     * null and is checked before each use.
     */
    public IChatbotSettingsConfig$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }


    @Override
    public synchronized PrivacyPopupConfig getModel() {
        //登记曝光项
        final String key = "chatbot_settings";
        // Exposure is recorded on every call, before the cache lookup, so cached reads count as
        // well.
        mExposedManager.markExposed(key);
        if (mCachedSettings.containsKey(key)) {
            return (PrivacyPopupConfig)mCachedSettings.get(key);
        }
        PrivacyPopupConfig model = null;
        if (mStorage != null && mStorage.contains(key)) {
            String jsonString = mStorage.getString(key);
                // Unparseable text is logged and yields null, and since null is never cached, each
                // later call re-reads storage until a new value is written.
                try {
                    model = GSON.fromJson(jsonString,new TypeToken<PrivacyPopupConfig>(){}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
        if (model != null) {
            mCachedSettings.put(key, model);
        }
        return model;
    }


    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences preference = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (update == null) {
            int version = preference.getVersion("chatbot_settings_com.fenrivel.novel.ssconfig.settings.IChatbotSettingsConfig");
            if (VERSION != version) {
                // 版本不一致，从缓存中取配置
                update = AppUtils.getCacheEntry("");
                try {
                    // Without the one-sp mode the version is recorded even when no cache entry was
                    // found; with it, only on a hit, so a miss leaves the mismatch for the next
                    // null update to retry.
                    if (!mExposedManager.useOneSpForAppSettings) {
                        preference.setVersion("chatbot_settings_com.fenrivel.novel.ssconfig.settings.IChatbotSettingsConfig", VERSION);
                    } else {
                        if (update != null) {
                            preference.setVersion("chatbot_settings_com.fenrivel.novel.ssconfig.settings.IChatbotSettingsConfig", VERSION);
                        }
                    }
                } catch (Throwable e) {
                    // If the flag check throws, the version is still recorded on a cache hit, and
                    // the error is reported through IEnsure when that service exists.
                    if (update != null) {
                        preference.setVersion("chatbot_settings_com.fenrivel.novel.ssconfig.settings.IChatbotSettingsConfig", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }

            } else {
                if (preference.isTokenChanged("chatbot_settings_com.fenrivel.novel.ssconfig.settings.IChatbotSettingsConfig", "")) {
                    // sp存在上次全部的配置
                    update = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // markMigrated runs only after load returns, so a throwing load leaves the
                        // flag unset and the defaults are tried again on the next null update.
                        if (update == null && mExposedManager.useOneSpForAppSettings && !preference.isMigrated("chatbot_settings_com.fenrivel.novel.ssconfig.settings.IChatbotSettingsConfig")) {
                            // 首次启动，加载内置配置
                            update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            preference.markMigrated("chatbot_settings_com.fenrivel.novel.ssconfig.settings.IChatbotSettingsConfig");
                        }
                    } catch (Throwable e) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }
        if (update == null || mStorage == null) {
            return;
        }
        JSONObject json = update.json;
        if (json != null) {
            // A key missing from the JSON leaves the stored string and cached model unchanged;
            // optString writes a nested object as its JSON text for getModel to parse.
            if (json.has("chatbot_settings")) {
                mStorage.putString("chatbot_settings", json.optString("chatbot_settings"));
                // Dropping the cached model makes the next getModel parse the new string instead
                // of returning the stale one.
                mCachedSettings.remove("chatbot_settings");
            }
        }
        mStorage.apply();
        String rawContent = update.token; //这里取全部的json字符串，用来保存到sp中，实例化下次直接从中取
        // The update's token is saved in SettingsPreferences' prefs under this setting's key
        // whether or not the JSON carried this setting.
        AppUtils.putStringPref(preference.prefs, "chatbot_settings_com.fenrivel.novel.ssconfig.settings.IChatbotSettingsConfig", rawContent);
    }

}

/*
 * Serves the hyphenator_v438 setting as an EnableSwitchConfig2. updateSettings copies the raw JSON
 * string for that key from an update into the key-value storage, and getModel parses it with Gson
 * lazily and keeps the result in a cache. Both methods lock the instance, so reads never see a
 * half-applied update. A null update is first rebuilt from the saved version, token and migration
 * state.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.EnableSwitchConfig2;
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

public class IHyphenatorV438Config$$Impl implements IHyphenatorV438Config {

    /**
     * May be null; then getModel returns null and updateSettings returns before any write.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    /**
     * A null update compares this with the saved version; on a mismatch it reloads the cache entry
     * and saves this value.
     */
    private final static int VERSION = 1778536890;

    private final static Gson GSON = new Gson();
    /**
     * 存放sticky配置
     */
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    /**
     * 存放transient配置
     */
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * 缓存解析后的配置
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();


    /**
     * Set in the constructor; each error report first checks it for null.
     */
    private IEnsure iEnsure;

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    public IHyphenatorV438Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;

        // 获取 ExposedSettingsManager 实例
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    /**
     * Returns null if storage is absent, lacks the key, or holds text Gson cannot parse; such a
     * failure is printed and not cached, so the next call parses again.
     */
    @Override
    public synchronized EnableSwitchConfig2 getModel() {
        // 记录对当前配置项的访问
        mExposedManager.markExposed("hyphenator_v438");
        EnableSwitchConfig2 model = null;
        if (mCachedSettings.containsKey("hyphenator_v438")) {
            model = (EnableSwitchConfig2) mCachedSettings.get("hyphenator_v438");
        }else {
            String dataStr = null;
            if (mStorage != null) {
                if (mStorage.contains("hyphenator_v438")) {
                    dataStr = mStorage.getString("hyphenator_v438");
                }
            }
            if (dataStr != null) {
                try {
                    model = GSON.fromJson(dataStr, new TypeToken<EnableSwitchConfig2>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The null check is required because ConcurrentHashMap rejects null values, which also
            // means the containsKey check above only finds real models.
            if (model != null) {
                mCachedSettings.put("hyphenator_v438", model);
            }
        }
        return model;
    }


    /**
     * A non-null update skips to the write below; only a null one runs the recovery steps.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate data) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (data == null) {
            int version = settingsPreferences.getVersion("hyphenator_v438_com.fenrivel.novel.ssconfig.settings.IHyphenatorV438Config");
            // 版本号变化：读取缓存并记录当前版本号
            if (VERSION != version) {
                data = AppUtils.getCacheEntry("");
                try{
                    // In the single-preferences mode the version is saved only once an entry was
                    // found, so a missing entry is retried next time; in the other mode it is
                    // saved unconditionally.
                    if(mExposedManager.useOneSpForAppSettings) {
                        if (data != null) {
                            settingsPreferences.setVersion("hyphenator_v438_com.fenrivel.novel.ssconfig.settings.IHyphenatorV438Config", VERSION);
                        }
                    }else {
                        settingsPreferences.setVersion("hyphenator_v438_com.fenrivel.novel.ssconfig.settings.IHyphenatorV438Config", VERSION);
                    }
                } catch(Throwable throwable) {
                    if(data != null) {
                        settingsPreferences.setVersion("hyphenator_v438_com.fenrivel.novel.ssconfig.settings.IHyphenatorV438Config", VERSION);
                    }
                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                if (settingsPreferences.isTokenChanged("hyphenator_v438_com.fenrivel.novel.ssconfig.settings.IHyphenatorV438Config", "")) {
                    data = AppUtils.getCacheEntry("");
                } else {
                    // 未设置标记时加载默认配置，并清除标记
                    try {
                        // Defaults load once: markMigrated follows a successful load, so a load
                        // that throws is tried again on a later call.
                        if(data == null && mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("hyphenator_v438_com.fenrivel.novel.ssconfig.settings.IHyphenatorV438Config")) {
                            data = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            settingsPreferences.markMigrated("hyphenator_v438_com.fenrivel.novel.ssconfig.settings.IHyphenatorV438Config");
                        }
                    } catch (Throwable throwable) {
                        if (this.iEnsure != null) {
                            this.iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }
        // Without data or storage the method ends, leaving storage and token unchanged.
        if (data == null || mStorage == null) {
            return;
        }
        JSONObject json = data.json;
        // optString gives the JSON text of an object value, e.g. {"k":1}, for getModel to parse;
        // removing the cached model makes the next read reparse.
        if (json != null && json.has("hyphenator_v438")) {
            mStorage.putString("hyphenator_v438", json.optString("hyphenator_v438"));
            mCachedSettings.remove("hyphenator_v438");
        }
        // apply and the token save run even when the key is absent from the update.
        mStorage.apply();
        String content = data.token;
        // Stored under the composite key that isTokenChanged is queried with.
        AppUtils.putStringPref(settingsPreferences.prefs, "hyphenator_v438_com.fenrivel.novel.ssconfig.settings.IHyphenatorV438Config", content);
    }
}

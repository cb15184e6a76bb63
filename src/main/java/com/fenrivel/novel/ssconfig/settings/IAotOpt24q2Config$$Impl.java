/*
 * Exposes one remote setting, kept under storage key "aot_opt_24q2", as a DelayRetryConfig parsed
 * with Gson. updateSettings writes the setting's raw JSON text into the KeyValueStorage and
 * records the update's token. When no update is passed, it takes the text from a cache entry or a
 * one-time default load instead. getModel reads the text back, parses it and memoizes the object
 * in mCachedSettings. Both methods are synchronized on the instance, so a parse in getModel never
 * interleaves with the write-and-evict in updateSettings.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.DelayRetryConfig;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IAotOpt24q2Config$$Impl implements IAotOpt24q2Config {
    private static final Gson GSON = new Gson();
    private static final int VERSION = 717646792;
    private IEnsure iEnsure;
    /**
     * Parsed models by storage key. An entry lives only until updateSettings writes new text for
     * that key; it is then removed, so the next getModel parses the new text.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    private ExposedSettingsManager mExposedManager = null;
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clazz) {
            return null;
        }
    };
    private KeyValueStorage mStorage = null;

    /**
     * The storage may be null. In that case getModel always returns null and updateSettings
     * returns before writing. The exposure manager and the ensure service are looked up once here;
     * the ensure service may be null, and later uses check for that.
     */
    public IAotOpt24q2Config$$Impl(KeyValueStorage keyValueStorage) {
        this.mStorage = keyValueStorage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized DelayRetryConfig getModel() {
        DelayRetryConfig delayRetryConfig;
        // Marked on every call, including cache hits and calls that end up returning null.
        this.mExposedManager.markExposed("aot_opt_24q2");
        if (this.mCachedSettings.containsKey("aot_opt_24q2")) {
            delayRetryConfig = (DelayRetryConfig) this.mCachedSettings.get("aot_opt_24q2");
        } else {
            delayRetryConfig = null;
            KeyValueStorage keyValueStorage = this.mStorage;
            // contains is checked first, so an absent key yields null without reading or parsing
            // anything.
            if (keyValueStorage != null && keyValueStorage.contains("aot_opt_24q2")) {
                String string = this.mStorage.getString("aot_opt_24q2");
                try {
                    delayRetryConfig = (DelayRetryConfig) GSON.fromJson(string, new TypeToken<DelayRetryConfig>() {
                    }.getType());
                } catch (Exception e) {
                    // A malformed stored string is only printed. The method then returns null, and
                    // since null is never cached, the parse is retried on the next call.
                    e.printStackTrace();
                }
            }
            if (delayRetryConfig != null) {
                this.mCachedSettings.put("aot_opt_24q2", delayRetryConfig);
            }
        }
        return delayRetryConfig;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Without incoming data, fall back to locally cached or default settings
        if (settingsUpdate == null) {
            // Taken when the version recorded under this composite key differs from the VERSION
            // constant, for example on a run where none has been recorded yet.
            if (VERSION != settingsPreferences.getVersion("aot_opt_24q2_com.fenrivel.novel.ssconfig.settings.IAotOpt24q2Config")) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    // With the single-preferences flag on, the version is recorded only once a
                    // cache entry was found, so a run that finds none tries again next time. With
                    // the flag off, the version is recorded whether or not an entry was found.
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                            settingsPreferences.setVersion("aot_opt_24q2_com.fenrivel.novel.ssconfig.settings.IAotOpt24q2Config", VERSION);
                        }
                    } else {
                        settingsPreferences.setVersion("aot_opt_24q2_com.fenrivel.novel.ssconfig.settings.IAotOpt24q2Config", VERSION);
                    }
                } catch (Throwable throwable) {
                    if (settingsUpdate != null) {
                        settingsPreferences.setVersion("aot_opt_24q2_com.fenrivel.novel.ssconfig.settings.IAotOpt24q2Config", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (settingsPreferences.isTokenChanged("aot_opt_24q2_com.fenrivel.novel.ssconfig.settings.IAotOpt24q2Config", "")) {
                settingsUpdate = AppUtils.getCacheEntry("");
            } else {
                try {
                    // Loads defaults at most once per key: markMigrated runs right after the load,
                    // so later calls with a matching version and unchanged token leave
                    // settingsUpdate null.
                    if (settingsUpdate == null && this.mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("aot_opt_24q2_com.fenrivel.novel.ssconfig.settings.IAotOpt24q2Config")) {
                        settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        settingsPreferences.markMigrated("aot_opt_24q2_com.fenrivel.novel.ssconfig.settings.IAotOpt24q2Config");
                    }
                } catch (Throwable throwable) {
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Reached with a null update when every fallback above found nothing.
        if (settingsUpdate == null || this.mStorage == null) {
            return;
        }
        JSONObject settingsJson = settingsUpdate.json;
        if (settingsJson != null && settingsJson.has("aot_opt_24q2")) {
            // optString keeps the value as text, so a nested JSON object is stored in its string
            // form. For example, {"aot_opt_24q2":{"x":1}} stores {"x":1}, which getModel later
            // parses.
            this.mStorage.putString("aot_opt_24q2", settingsJson.optString("aot_opt_24q2"));
            this.mCachedSettings.remove("aot_opt_24q2");
        }
        // Runs even when the update lacked this key. The token is then saved under the same
        // composite key that the version and token checks above use.
        this.mStorage.apply();
        AppUtils.putStringPref(settingsPreferences.prefs, "aot_opt_24q2_com.fenrivel.novel.ssconfig.settings.IAotOpt24q2Config", settingsUpdate.token);
    }
}

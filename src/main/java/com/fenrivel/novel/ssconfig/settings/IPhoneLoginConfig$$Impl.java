/*
 * Provides the user_login_config setting as a LoginCountryConfig model. The model is decoded with
 * Gson from text in a key-value storage and kept in an in-memory cache. updateSettings refreshes
 * that text from a supplied update, or from a source chosen by stored version, token and migration
 * flags. It then drops the cached model so the next getModel decodes the new text. Both methods
 * are synchronized on the instance.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.LoginCountryConfig;
import app.util2.AppUtils;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import lib.infra.common.settings.service.registry.ServiceManager;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IPhoneLoginConfig$$Impl implements IPhoneLoginConfig {
    
    /**
     * Stored per class key in SettingsPreferences; unequal values route a null update into the
     * version branch.
     */
    private static final int VERSION = -1740154676;

    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Parsed-model cache keyed by user_login_config; it holds entries only after a successful
     * parse and loses them on each rewrite.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();


    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };

    /**
     * Source of the setting's text; null storage disables both reading and writing.
     */
    private KeyValueStorage mStorage;

    private ExposedSettingsManager mExposedManager;

    private IEnsure iEnsure;

    public IPhoneLoginConfig$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    /**
     * Returns the cached model, else decodes the stored text, with null for a missing key, null
     * storage or a decoding error.
     */
    @Override
    public synchronized LoginCountryConfig getModel() {
        this.mExposedManager.markExposed("user_login_config");
        LoginCountryConfig settingModel = (LoginCountryConfig) null;
        if (this.mCachedSettings.containsKey("user_login_config")) {
            settingModel = (LoginCountryConfig) this.mCachedSettings.get("user_login_config");
        } else {
            if (this.mStorage != null && this.mStorage.contains("user_login_config")) {
                String str = this.mStorage.getString("user_login_config");
                try {
                    // Example: text {} decodes to a model with default fields that is cached;
                    // unparsable text prints a trace and returns null.
                    settingModel = (LoginCountryConfig) this.GSON.fromJson(str, (new TypeToken<LoginCountryConfig>() {
                    }).getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A null result stays uncached, so each call re-checks storage until text arrives.
            if (settingModel != null) {
                this.mCachedSettings.put("user_login_config", (Object) settingModel);

            }
        }
        return settingModel;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Without an update, reload cached settings when the stored version differs or a reload is due
        if (update != null) {
        } else if (VERSION != settingsPreferences.getVersion("user_login_config_com.fenrivel.novel.ssconfig.settings.IPhoneLoginConfig")) {
            // Version differs: fetch an entry and store VERSION, except in one-sp mode with no
            // entry, where the mismatch remains for the next call.
            update = AppUtils.getCacheEntry("");
            try {
                if (this.mExposedManager.useOneSpForAppSettings) {
                    if (update != null) {
                        settingsPreferences.setVersion("user_login_config_com.fenrivel.novel.ssconfig.settings.IPhoneLoginConfig", VERSION);
                    }
                } else {
                    settingsPreferences.setVersion("user_login_config_com.fenrivel.novel.ssconfig.settings.IPhoneLoginConfig", VERSION);
                }
            } catch (Throwable th) {
                // When mode lookup or version writing throws, the version is still stored if an
                // entry exists, and the error goes to the reporter.
                if (update != null) {
                    settingsPreferences.setVersion("user_login_config_com.fenrivel.novel.ssconfig.settings.IPhoneLoginConfig", VERSION);
                }
                IEnsure iEnsure = this.iEnsure;
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                }
            }
        } else if (settingsPreferences.isTokenChanged("user_login_config_com.fenrivel.novel.ssconfig.settings.IPhoneLoginConfig", "")) {
            // A changed token with a matching version fetches an entry without altering the
            // version.
            update = AppUtils.getCacheEntry("");
        } else {
            try {
                // Loads once per key in one-sp mode; the mark follows the load, so a throwing load
                // is retried.
                if (update == null && this.mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("user_login_config_com.fenrivel.novel.ssconfig.settings.IPhoneLoginConfig")) {
                    update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                    settingsPreferences.markMigrated("user_login_config_com.fenrivel.novel.ssconfig.settings.IPhoneLoginConfig");
                }
            } catch (Throwable th) {
                IEnsure iEnsure = this.iEnsure;
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                }
            }
        }


        if (update != null && this.mStorage != null) {
            JSONObject jSONObject = update.json;
            // Rewrites storage only when the key is present; optString keeps a nested object as
            // text, and removing the cache entry forces re-decoding.
            if (jSONObject != null && jSONObject.has("user_login_config")) {
                this.mStorage.putString("user_login_config", jSONObject.optString("user_login_config"));
                this.mCachedSettings.remove("user_login_config");
            }
            // The storage commit and token write happen for every non-null update, key present or
            // not.
            this.mStorage.apply();
            String string = update.token;
            AppUtils.putStringPref(settingsPreferences.prefs, "user_login_config_com.fenrivel.novel.ssconfig.settings.IPhoneLoginConfig", string);
        }
    }
}

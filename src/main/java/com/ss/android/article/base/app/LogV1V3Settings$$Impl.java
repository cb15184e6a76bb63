/*
 * Reads the log dispatch setting as a JSON string from key-value storage, parses it into a
 * LogV1V3Config and caches the result in memory. updateSettings stores a new string from a
 * settings update and drops the cached config, so the next getter call reparses it. It also saves
 * the update's raw JSON to shared preferences under the interface's storage key. Both public
 * methods are synchronized on the instance, so a read cannot interleave with an update's store and
 * cache removal.
 */
package com.ss.android.article.base.app;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.InstanceFactory;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.news.biz.log.config.model.LogV1V3Config;
import app.news.biz.log.config.model.LogV1V3Defaults;
import app.news.biz.log.config.model.LogV1V3Helper;
import app.util2.AppUtils;

import com.google.gson.Gson;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LogV1V3Settings$$Impl implements LogV1V3Settings {
    private static final Gson GSON = new Gson();
    /**
     * Supplies instances only for the defaults and helper classes; any other class yields null.
     */
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> T create(Class<T> cls) {
            if (cls == LogV1V3Defaults.class) {
                return (T) new LogV1V3Defaults();
            }
            if (cls == LogV1V3Helper.class) {
                return (T) new LogV1V3Helper();
            }
            return null;
        }
    };
    private final ConcurrentHashMap<String, Object> mStickySettings;
    private final ConcurrentHashMap<String, Object> mTransientSettings;
    /**
     * Holds the parsed config so that storage is read and parsed only once, until an update
     * removes the entry.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings;
    private KeyValueStorage mStorage;

    public LogV1V3Settings$$Impl(KeyValueStorage keyValueStorage) {
        mStickySettings = new ConcurrentHashMap<>();
        mTransientSettings = new ConcurrentHashMap<>();
        mCachedSettings = new ConcurrentHashMap<>();
        mStorage = keyValueStorage;
    }

    @Override
    public synchronized LogV1V3Config getLogV1V3Settings() {
        if (mCachedSettings.containsKey("tt_log_v3_double_send_enabled")) {
            return (LogV1V3Config) mCachedSettings.get("tt_log_v3_double_send_enabled");
        }
        LogV1V3Config config;
        // Missing JSON fields fall back to is_send_v3 true and is_only_send_v3 false; for example
        // {"is_send_v3":false} gives isSendV3 false and isOnlySendV3 false.
        if (mStorage.contains("tt_log_v3_double_send_enabled")) {
            String string = mStorage.getString("tt_log_v3_double_send_enabled");
            Objects.requireNonNull(InstanceFactory.createInstance(LogV1V3Helper.class, mInstanceCreator));
            config = new LogV1V3Config();
            // A malformed string leaves the config with the values its constructor set, and that
            // config is still cached below.
            try {
                JSONObject jSONObject = new JSONObject(string);
                config.isSendV3 = jSONObject.optBoolean("is_send_v3", true);
                config.isOnlySendV3 = jSONObject.optBoolean("is_only_send_v3", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Objects.requireNonNull(InstanceFactory.createInstance(LogV1V3Defaults.class, mInstanceCreator));
            config = new LogV1V3Config();
        }
        mCachedSettings.put("tt_log_v3_double_send_enabled", config);
        return config;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        if (settingsUpdate == null) {
            return;
        }
        SettingsPreferences settingsPreferencesInstance = SettingsPreferences.getInstance(AppContextProvider.getContext());
        JSONObject jSONObject = settingsUpdate.jsonObject;
        if (jSONObject != null) {
            if (jSONObject.has("tt_log_v3_double_send_enabled")) {
                mStorage.putString("tt_log_v3_double_send_enabled", jSONObject.optString("tt_log_v3_double_send_enabled"));
                // Removing the cached config makes the next getLogV1V3Settings call reparse the
                // new string; otherwise the old config would keep being returned.
                mCachedSettings.remove("tt_log_v3_double_send_enabled");
            }
        }
        // Called whether or not the update carried the key.
        mStorage.apply();
        String str = settingsUpdate.rawJson;
        // Saves the whole raw JSON under the same name the interface's SettingsAnnotation declares
        // as its storage key.
        AppUtils.putStringPref(settingsPreferencesInstance.sharedPreferences, "EventConfig_Settings", str);
    }
}

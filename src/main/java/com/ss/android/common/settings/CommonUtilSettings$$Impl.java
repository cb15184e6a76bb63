/*
 * Keeps the immersed status bar flag in key-value storage. updateSettings normalizes the incoming
 * value to a boolean and stores it, then saves the update's token string to shared preferences
 * under the common_util_settings key. useNewImmersedStatusBar reads the stored boolean back. Until
 * an update has stored the key, the getter reports true.
 */
package com.ss.android.common.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.util2.AppUtils;

import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class CommonUtilSettings$$Impl implements CommonUtilSettings {
    private static final Gson GSON = new Gson();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> T create(Class<T> cls) {
            return null;
        }
    };
    private final ConcurrentHashMap<String, Object> mStickySettings;
    private final ConcurrentHashMap<String, Object> mTransientSettings;
    private final ConcurrentHashMap<String, Object> mCachedSettings;
    private KeyValueStorage mStorage;

    public CommonUtilSettings$$Impl(KeyValueStorage keyValueStorage) {
        mStickySettings = new ConcurrentHashMap<>();
        mTransientSettings = new ConcurrentHashMap<>();
        mCachedSettings = new ConcurrentHashMap<>();
        mStorage = keyValueStorage;
    }

    @Override
    public void updateSettings(SettingsUpdate settingsUpdate) {
        if (settingsUpdate == null) {
            return;
        }
        SettingsPreferences settingsPreferencesInstance = SettingsPreferences.getInstance(AppContextProvider.getContext());
        JSONObject jSONObject = settingsUpdate.json;
        if (jSONObject != null) {
            if (jSONObject.has("tt_use_new_immersed_status_bar")) {
                // Accepts a boolean, the integers 1/0 or the strings "true"/"false"/"1"/"0"; anything else counts as false
                Object value = jSONObject.opt("tt_use_new_immersed_status_bar");
                Boolean parsed;
                if (value instanceof Boolean) {
                    parsed = (Boolean) value;
                } else if (value instanceof Integer) {
                    // Only Integer matches here; a Long, or a Double such as 1.0, goes to the
                    // final else and ends up stored as false.
                    Integer number = (Integer) value;
                    if (number.intValue() == 1) {
                        parsed = Boolean.TRUE;
                    } else if (number.intValue() == 0) {
                        parsed = Boolean.FALSE;
                    } else {
                        // Integers other than 1 and 0, for example 2, give null and so store
                        // false.
                        parsed = null;
                    }
                } else if (value instanceof String) {
                    String text = (String) value;
                    // The words are matched case-insensitively but the digits exactly, so "TRUE"
                    // is true while " 1" with a leading space is null.
                    if ("true".equalsIgnoreCase(text) || "1".equals(text)) {
                        parsed = Boolean.TRUE;
                    } else if ("false".equalsIgnoreCase(text) || "0".equals(text)) {
                        parsed = Boolean.FALSE;
                    } else {
                        parsed = null;
                    }
                } else {
                    parsed = null;
                }
                // Once written, false overrides the getter's true default, so an unrecognised
                // value turns the feature off rather than leaving it unset.
                mStorage.putBoolean("tt_use_new_immersed_status_bar", parsed != null ? parsed.booleanValue() : false);
            }
        }
        // Called even when the update carried no JSON or no key.
        mStorage.apply();
        String str = settingsUpdate.token;
        // Stores the token string under the same name that the interface's SettingsAnnotation
        // declares.
        AppUtils.putStringPref(settingsPreferencesInstance.prefs, "common_util_settings", str);
    }

    @Override
    public boolean useNewImmersedStatusBar() {
        if (mStorage.contains("tt_use_new_immersed_status_bar")) {
            return mStorage.getBoolean("tt_use_new_immersed_status_bar");
        }
        // An absent key means no update has stored a value yet, so the feature defaults to on.
        return true;
    }
}

/*
 * Exposes a TaskListConfig parsed from JSON kept in KeyValueStorage and refreshes it from settings
 * updates. getAlveNixSettings marks the key exposed, serves a memoized object from mCachedSettings
 * when present, and otherwise parses the stored text with Gson, caching only non-null results.
 * updateSettings copies the key's JSON from a SettingsUpdate's data into storage, clears the memo,
 * and saves the update's extra string in preferences. When given null, it chooses a fallback entry
 * from the int and string state in SettingsPreferences. Both methods are synchronized on the
 * instance, so a parse and a write never run together on one object.
 */
package com.fenrivel.novel.ssconfig.settings.ug;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.reader.config.task.TaskListConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Backs the settings interface with KeyValueStorage; values live under alvenix_settings while
 * version and extra use the IAlveNixSettings preference key.
 */
public class IAlveNixSettings$$Impl implements IAlveNixSettings {

    /**
     * Checked against the int read with getInt for the preference key; a different value makes a
     * null update reload the cached entry.
     */
    private static final int VERSION = 1935236436;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Memo of the parsed TaskListConfig keyed by alvenix_settings; entries come only from non-null
     * parses and are removed when new JSON is stored.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };
    /**
     * Can be null, in which case reads return null and updates store nothing.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    /**
     * mExposedManager is used without a null check later, so getInstance must return an object;
     * iEnsure may be null and is checked before each use.
     */
    public IAlveNixSettings$$Impl(KeyValueStorage mStorage) {
        this.mStorage = mStorage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
            }

    @Override
    public synchronized TaskListConfig getAlveNixSettings() {
        // Exposure is marked ahead of the memo lookup, so cached reads count as well.
        mExposedManager.markExposed("alvenix_settings");
        if (mCachedSettings.containsKey("alvenix_settings")) {
                    return (TaskListConfig) mCachedSettings.get("alvenix_settings");
                }
                TaskListConfig returnValue = null;
                if (mStorage != null && mStorage.contains("alvenix_settings")) {
            final String json = mStorage.getString("alvenix_settings");
            // On a parse exception the trace is printed and null is returned without caching, so
            // the next call reads storage again.
            try {
                       java.lang.reflect.Type resType = new TypeToken<TaskListConfig>() {}.getType();
                       returnValue = GSON.fromJson(json, resType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Null results stay out of the memo, so a missing key is looked up in storage each time.
        if (returnValue != null) {
            mCachedSettings.put("alvenix_settings", returnValue);
            }
        return returnValue;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate entry) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (entry == null) {
            // On mismatch the cached entry is loaded; with useOneSpForAppSettings set, VERSION is
            // stored only if an entry was found, otherwise it is stored unconditionally.
            if (VERSION != sp.getInt("IAlveNixSettings_com.fenrivel.novel.ssconfig.settings.ug.IAlveNixSettings")) {
                entry = AppUtils.getCacheEntry("");
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (entry != null) {
                            sp.putInt("IAlveNixSettings_com.fenrivel.novel.ssconfig.settings.ug.IAlveNixSettings", VERSION);
                        }
                    } else {
                        sp.putInt("IAlveNixSettings_com.fenrivel.novel.ssconfig.settings.ug.IAlveNixSettings", VERSION);
                    }
                } catch (Throwable e) {
                    // If reading the flag throws, VERSION is still stored when an entry exists,
                    // and the error is reported.
                    if (entry != null) {
                        sp.putInt("IAlveNixSettings_com.fenrivel.novel.ssconfig.settings.ug.IAlveNixSettings", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (sp.isEmptyValue("IAlveNixSettings_com.fenrivel.novel.ssconfig.settings.ug.IAlveNixSettings", "")) {
                entry = AppUtils.getCacheEntry("");
            } else {
                try {
                    // Loads through DefaultSettingsLoader only when the flag is set and the
                    // preference key is absent; a throwing load is reported and leaves entry null.
                    if (entry == null && mExposedManager.useOneSpForAppSettings && !sp.contains("IAlveNixSettings_com.fenrivel.novel.ssconfig.settings.ug.IAlveNixSettings")) {
                        entry = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        sp.remove("IAlveNixSettings_com.fenrivel.novel.ssconfig.settings.ug.IAlveNixSettings");
                    }
                } catch (Throwable e) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Without an entry or storage, neither JSON nor extra is written.
        if (entry != null && mStorage != null) {
            JSONObject json = entry.data;
            // Only a payload containing alvenix_settings replaces stored JSON; a nested object is
            // kept as text, e.g. {"alvenix_settings":{"a":1}} stores {"a":1}.
            if (json != null && json.has("alvenix_settings")) {
                mStorage.putString("alvenix_settings", json.optString("alvenix_settings"));
                mCachedSettings.remove("alvenix_settings");
            }
            // apply runs even when the payload lacked alvenix_settings, so pending storage writes
            // are flushed either way.
            mStorage.apply();
            String extra = entry.extra;
            // The extra string is stored under the same preference key that the int version check
            // reads.
            AppUtils.putStringPref(sp.preferences, "IAlveNixSettings_com.fenrivel.novel.ssconfig.settings.ug.IAlveNixSettings", extra);
        }
    }

}

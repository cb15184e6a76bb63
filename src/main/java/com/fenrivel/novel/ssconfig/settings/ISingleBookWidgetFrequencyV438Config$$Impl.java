/*
 * Keeps one remotely delivered setting as raw JSON text under "single_book_widget_frequency_v438"
 * and turns it into a ReadLimitConfig when asked. updateSettings writes the text into mStorage and
 * evicts the memoized model, and getModel parses it with Gson on the next read and caches the
 * result. When the update passed in is null, updateSettings looks for one itself, either from a
 * cached entry or from a one-time DefaultSettingsLoader load. Both methods are synchronized, so a
 * read cannot interleave with the write-and-evict step.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ReadLimitConfig;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ISingleBookWidgetFrequencyV438Config$$Impl implements ISingleBookWidgetFrequencyV438Config {
    /**
     * Compared with the version saved for this class key; a mismatch makes a null update fall back
     * to the cached entry.
     */
    private static final int VERSION = 1173035842;

    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    public ISingleBookWidgetFrequencyV438Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clazz) {
            return null;
        }
    };

    /**
     * Marks the key exposed on every call, even on a cache hit or an empty store, then returns the
     * memoized model or parses the stored text.
     */
    @Override
    public synchronized ReadLimitConfig getModel() {
        mExposedManager.markExposed("single_book_widget_frequency_v438");
        Object cached = mCachedSettings.get("single_book_widget_frequency_v438");
        if (cached != null) {
            return (ReadLimitConfig)cached;
        }
        if (mStorage == null || !mStorage.contains("single_book_widget_frequency_v438")) {
            return null;
        }
        final String json = mStorage.getString("single_book_widget_frequency_v438");
        ReadLimitConfig result = null;
        // Malformed text is logged and gives null; nulls are not cached, so each later call parses
        // again until updateSettings writes valid JSON.
        try {
            result = (ReadLimitConfig) GSON.fromJson(json, new com.google.gson.reflect.TypeToken<ReadLimitConfig>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result != null) {
            mCachedSettings.put("single_book_widget_frequency_v438", result);
        }
        return result;
    }

    /**
     * A null argument triggers the recovery paths below; if none of them yields an update, nothing
     * is written and no token is saved.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate settings) {
        SettingsPreferences cahcePreference = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if(settings == null) {
            if(VERSION != cahcePreference.getVersion("single_book_widget_frequency_v438_com.fenrivel.novel.ssconfig.settings.ISingleBookWidgetFrequencyV438Config")){
                settings = AppUtils.getCacheEntry("");
                try {
                    // With the flag on, VERSION is recorded only if a cached entry was found, so a
                    // miss retries on the next null update; with it off, VERSION is recorded
                    // either way.
                    if (mExposedManager.useOneSpForAppSettings){
                        if (settings != null){
                            cahcePreference.setVersion("single_book_widget_frequency_v438_com.fenrivel.novel.ssconfig.settings.ISingleBookWidgetFrequencyV438Config", VERSION);
                        }
                    } else {
                        cahcePreference.setVersion("single_book_widget_frequency_v438_com.fenrivel.novel.ssconfig.settings.ISingleBookWidgetFrequencyV438Config", VERSION);
                    }
                } catch (Throwable e) {
                    if (settings != null){
                        cahcePreference.setVersion("single_book_widget_frequency_v438_com.fenrivel.novel.ssconfig.settings.ISingleBookWidgetFrequencyV438Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // The version is already current, so a changed token is what decides whether the
                // cached entry is pulled.
                if (cahcePreference.isTokenChanged("single_book_widget_frequency_v438_com.fenrivel.novel.ssconfig.settings.ISingleBookWidgetFrequencyV438Config", "")) {
                    settings = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // settings is still null here, so only the flag decides; with it on and
                        // this key not yet migrated, one load runs through DefaultSettingsLoader
                        // and markMigrated stops it from repeating.
                        if (settings != null || !mExposedManager.useOneSpForAppSettings) {
                            // ignored
                        } else {
                            if (!cahcePreference.isMigrated("single_book_widget_frequency_v438_com.fenrivel.novel.ssconfig.settings.ISingleBookWidgetFrequencyV438Config")) {
                                DefaultSettingsLoader loader = DefaultSettingsLoader.getInstance(AppContextProvider.getContext());
                                settings = loader.load("");
                                cahcePreference.markMigrated("single_book_widget_frequency_v438_com.fenrivel.novel.ssconfig.settings.ISingleBookWidgetFrequencyV438Config");
                            }
                        }
                    } catch (Throwable e) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }

        if (settings == null) {
            return;
        }
        if (mStorage == null) {
            return;
        }
        JSONObject settingsJson = settings.json;

        // An absent key leaves storage and cache alone; {"single_book_widget_frequency_v438":
        // {"x": 1}} stores the text {"x":1}, as optString renders a nested object as JSON.
        if (settingsJson != null && settingsJson.has("single_book_widget_frequency_v438")) {
            mStorage.putString("single_book_widget_frequency_v438",settingsJson.optString("single_book_widget_frequency_v438"));
            mCachedSettings.remove("single_book_widget_frequency_v438");
        }
        // Runs even when the key was absent, and the token below is saved in both cases.
        mStorage.apply();
        // Saved under the same per-class key that the version, token and migration checks above
        // use.
        String rawString = settings.token;
        AppUtils.putStringPref(cahcePreference.prefs, "single_book_widget_frequency_v438_com.fenrivel.novel.ssconfig.settings.ISingleBookWidgetFrequencyV438Config", rawString);
    }
}

/*
 * Backs the single-book widget setting: raw JSON text for "single_book_widget_v438" is kept in a
 * key-value store and parsed into a GroupConfig2 on demand. updateSettings is the only writer
 * shown here. It stores the text, drops the cached model and records the update's token. getModel
 * reads lazily and memoizes a successful parse. A null update is not ignored: depending on the
 * saved version, token and migration state, the method substitutes a cached entry or a
 * DefaultSettingsLoader result before writing.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.GroupConfig2;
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

public class ISingleBookWidgetV438Config$$Impl implements ISingleBookWidgetV438Config {
    /**
     * Checked against the version SettingsPreferences keeps for this class key; only a mismatch
     * takes the first recovery branch.
     */
    private static final int VERSION = -247393985;

    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    public ISingleBookWidgetV438Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        // The error-reporting service may be absent, which is why every call on iEnsure below is
        // null-checked.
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
     * Every call marks the key exposed before the cache or storage is consulted, so a read that
     * returns null still counts.
     */
    @Override
    public synchronized GroupConfig2 getModel() {
        mExposedManager.markExposed("single_book_widget_v438");
        // ConcurrentHashMap stores no null values, so a present key always yields a parsed model
        // here.
        if (mCachedSettings.containsKey("single_book_widget_v438")) {
            return (GroupConfig2)mCachedSettings.get("single_book_widget_v438");
        }
        // A missing store or missing value returns null and leaves the cache empty.
        if (mStorage == null || !mStorage.contains("single_book_widget_v438")) {
            return null;
        }
        final String json = mStorage.getString("single_book_widget_v438");
        GroupConfig2 result = null;
        // A parse failure is only printed; the null result is not cached, so the next call tries
        // the same text again.
        try {
            result = (GroupConfig2) GSON.fromJson(json, new com.google.gson.reflect.TypeToken<GroupConfig2>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result != null) {
            mCachedSettings.put("single_book_widget_v438", result);
        }
        return result;
    }

    /**
     * Works in three stages: recover an update if none was passed, write the JSON text for this
     * key, then save the update's token.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate settings) {
        SettingsPreferences cahcePreference = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if(settings == null) {
            // Version mismatch: take the cached entry and record VERSION so later null updates
            // skip this branch.
            if(VERSION != cahcePreference.getVersion("single_book_widget_v438_com.fenrivel.novel.ssconfig.settings.ISingleBookWidgetV438Config")){
                settings = AppUtils.getCacheEntry("");
                try {
                    // Under the flag, VERSION is saved only once an entry has been found; without
                    // it, VERSION is saved even when the entry is null.
                    if (mExposedManager.useOneSpForAppSettings){
                        if (settings != null){
                            cahcePreference.setVersion("single_book_widget_v438_com.fenrivel.novel.ssconfig.settings.ISingleBookWidgetV438Config", VERSION);
                        }
                    } else {
                        cahcePreference.setVersion("single_book_widget_v438_com.fenrivel.novel.ssconfig.settings.ISingleBookWidgetV438Config", VERSION);
                    }
                } catch (Throwable e) {
                    if (settings != null){
                        cahcePreference.setVersion("single_book_widget_v438_com.fenrivel.novel.ssconfig.settings.ISingleBookWidgetV438Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // Same version: a changed token is the remaining reason to reload the cached
                // entry.
                if (cahcePreference.isTokenChanged("single_book_widget_v438_com.fenrivel.novel.ssconfig.settings.ISingleBookWidgetV438Config", "")) {
                    settings = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // The argument is known to be null here, so this reduces to the flag; a
                        // one-time load through DefaultSettingsLoader runs only while the key is
                        // unmigrated.
                        if (settings != null || !mExposedManager.useOneSpForAppSettings) {
                            // ignored
                        } else {
                            if (!cahcePreference.isMigrated("single_book_widget_v438_com.fenrivel.novel.ssconfig.settings.ISingleBookWidgetV438Config")) {
                                DefaultSettingsLoader loader = DefaultSettingsLoader.getInstance(AppContextProvider.getContext());
                                settings = loader.load("");
                                cahcePreference.markMigrated("single_book_widget_v438_com.fenrivel.novel.ssconfig.settings.ISingleBookWidgetV438Config");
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

        // Recovery can still end with nothing, and then storage and the token are left unchanged.
        if (settings == null) {
            return;
        }
        if (mStorage == null) {
            return;
        }
        JSONObject settingsJson = settings.json;

        // For {"single_book_widget_v438": [1, 2]}, optString yields the text [1,2], which getModel
        // later hands to Gson.
        if (settingsJson != null && settingsJson.has("single_book_widget_v438")) {
            mStorage.putString("single_book_widget_v438",settingsJson.optString("single_book_widget_v438"));
            // Evicting here makes the next getModel parse the freshly written text rather than
            // return the old object.
            mCachedSettings.remove("single_book_widget_v438");
        }
        // Committed even if the key was missing from the JSON.
        mStorage.apply();
        String rawString = settings.token;
        AppUtils.putStringPref(cahcePreference.prefs, "single_book_widget_v438_com.fenrivel.novel.ssconfig.settings.ISingleBookWidgetV438Config", rawString);
    }
}

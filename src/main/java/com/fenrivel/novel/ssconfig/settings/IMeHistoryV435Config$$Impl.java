/*
 * Holds one remote setting kept as a JSON string under me_history_v435 and returns it as a
 * ShowTypeConfig. getModel parses the stored string with Gson and caches it in mCachedSettings.
 * updateSettings stores new JSON for the key, evicts the cached model so the next read reparses,
 * commits storage and records the update's token. Both methods are synchronized, so reads never
 * see storage and cache out of step.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ShowTypeConfig;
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

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IMeHistoryV435Config$$Impl implements IMeHistoryV435Config {

    /**
     * The one key for storage, the update's JSON field, the cache and exposure marking.
     */
    private static final String mStorageKey = "me_history_v435";
    /**
     * Checked against the version saved for this setting; if different, updateSettings reloads
     * from the cache entry.
     */
    private static final int VERSION = 1821978994;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings;
    private final ConcurrentHashMap<String, Object> mTransientSettings;
    /**
     * Caches the parsed model; only non-null values are put, and new JSON evicts it.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings;
    private final InstanceCreator mInstanceCreator;
    /**
     * If null, getModel returns null and updateSettings writes nothing.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    public IMeHistoryV435Config$$Impl(KeyValueStorage storage) {
        mStickySettings = new ConcurrentHashMap<>();
        mTransientSettings = new ConcurrentHashMap<>();
        mCachedSettings = new ConcurrentHashMap<>();
        mInstanceCreator = new InstanceCreator() {
            @Override
            public <T> T create(Class<T> clazz) {
                return null;
            }
        };
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        // Null-checked before each report.
        iEnsure = ServiceManager.getService(IEnsure.class);
    }


    @Override
    public synchronized ShowTypeConfig getModel() {
        // Runs on every call, whether the result is cached, parsed or null.
        mExposedManager.markExposed(mStorageKey);
        ShowTypeConfig settingi;
        if (mCachedSettings.containsKey(mStorageKey)) {
            settingi = (ShowTypeConfig) mCachedSettings.get(mStorageKey);
        }
        else {
            settingi = null;
            if (mStorage != null && mStorage.contains(mStorageKey)) {
                String resultString = mStorage.getString(mStorageKey);
                try {
                    Type type = new TypeToken<ShowTypeConfig>(){}.getType();
                    // Malformed JSON leaves the model null and uncached, so each later call parses
                    // again.
                    Object configModel = GSON.fromJson(resultString, type);
                    settingi = (ShowTypeConfig) configModel;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (settingi != null) {
                mCachedSettings.put(mStorageKey, settingi);
            }

        }
        return settingi;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        JSONObject settingsJson;
        String emptyText = "";
        if (settingsUpdate == null) {
            // The stored version differs from this class's version
            if (VERSION != settingsPreferences.getVersion("me_history_v435_com.fenrivel.novel.ssconfig.settings.IMeHistoryV435Config")) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    // When useOneSpForAppSettings is set, the version is saved only if an entry
                    // was found, so a miss is retried.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                            settingsPreferences.setVersion("me_history_v435_com.fenrivel.novel.ssconfig.settings.IMeHistoryV435Config", VERSION);
                        }
                    } else {
                        settingsPreferences.setVersion("me_history_v435_com.fenrivel.novel.ssconfig.settings.IMeHistoryV435Config", VERSION);
                    }
                } catch (Throwable throwable) {
                    // Records the version if an entry was loaded, then reports through iEnsure
                    // when present.
                    if (settingsUpdate != null) {
                        settingsPreferences.setVersion("me_history_v435_com.fenrivel.novel.ssconfig.settings.IMeHistoryV435Config", VERSION);
                    }
                    IEnsure ensure = iEnsure;
                    if (ensure != null) {
                        ensure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (!settingsPreferences.isTokenChanged("me_history_v435_com.fenrivel.novel.ssconfig.settings.IMeHistoryV435Config", emptyText)) {
                try {
                    // settingsUpdate is null here, so defaults load only when
                    // useOneSpForAppSettings is set and isMigrated returns true.
                    if (!(settingsUpdate != null || !mExposedManager.useOneSpForAppSettings || !settingsPreferences.isMigrated("me_history_v435_com.fenrivel.novel.ssconfig.settings.IMeHistoryV435Config"))) {
                        settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load(emptyText);
                        settingsPreferences.markMigrated("me_history_v435_com.fenrivel.novel.ssconfig.settings.IMeHistoryV435Config");
                    }
                } catch (Throwable throwable) {
                    IEnsure ensure = iEnsure;
                    if (ensure != null) {
                        ensure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // Token changed: reload the cache entry.
                settingsUpdate = AppUtils.getCacheEntry(emptyText);
            }
        }
        // Example: version equal, token unchanged, flag off; settingsUpdate stays null and nothing
        // is written.
        if (settingsUpdate != null && mStorage != null) {
            // Without this key the stored value and cached model stay, but apply and the token
            // save still run.
            if (!(settingsUpdate.json == null || (settingsJson = settingsUpdate.json) == null || !settingsJson.has(mStorageKey))) {
                mStorage.putString(mStorageKey, settingsUpdate.json.optString(mStorageKey));
                // Evicted after the write so the next getModel parses the new string.
                mCachedSettings.remove(mStorageKey);
            }
            mStorage.apply();
            String rawText = settingsUpdate.token;
            // Saved under the name passed to isTokenChanged above.
            AppUtils.putStringPref(settingsPreferences.prefs, "me_history_v435_com.fenrivel.novel.ssconfig.settings.IMeHistoryV435Config", rawText);
        }
    }
}

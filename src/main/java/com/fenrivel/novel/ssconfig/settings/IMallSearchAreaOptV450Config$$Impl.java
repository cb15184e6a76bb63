/*
 * Reads and refreshes one remote setting kept as a JSON string under mall_search_area_opt_v450,
 * exposing it as a TypeConfig. getModel turns the stored string into a model with Gson and keeps
 * it in mCachedSettings. updateSettings stores new JSON for the key, evicts that cached model,
 * commits storage and records the update's token. Both methods lock the instance, so storage and
 * cache change together.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.TypeConfig;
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

public class IMallSearchAreaOptV450Config$$Impl implements IMallSearchAreaOptV450Config {

    /**
     * One string used as storage key, JSON field name, cache key and exposure name.
     */
    private static final String mStorageKey = "mall_search_area_opt_v450";
    /**
     * Compared with the version SettingsPreferences holds for this setting; when they differ,
     * updateSettings reloads from the cache entry.
     */
    private static final int VERSION = -1058538997;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings;
    private final ConcurrentHashMap<String, Object> mTransientSettings;
    /**
     * Caches the parsed model; only non-null values go in, and a stored update evicts it.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings;
    private final InstanceCreator mInstanceCreator;
    /**
     * If null, getModel always returns null and updateSettings never writes.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    public IMallSearchAreaOptV450Config$$Impl(KeyValueStorage storage) {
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
        // Null-checked before each error report.
        iEnsure = ServiceManager.getService(IEnsure.class);
    }


    @Override
    public synchronized TypeConfig getModel() {
        // Runs on every call, whether the model is cached, freshly parsed or null.
        mExposedManager.markExposed(mStorageKey);
        TypeConfig settingi;
        if (mCachedSettings.containsKey(mStorageKey)) {
            settingi = (TypeConfig) mCachedSettings.get(mStorageKey);
        }
        else {
            settingi = null;
            if (mStorage != null && mStorage.contains(mStorageKey)) {
                String resultString = mStorage.getString(mStorageKey);
                try {
                    Type type = new TypeToken<TypeConfig>(){}.getType();
                    // If parsing throws, the model stays null and is not cached, so the next call
                    // tries the stored string again.
                    Object configModel = GSON.fromJson(resultString, type);
                    settingi = (TypeConfig) configModel;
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
            if (VERSION != settingsPreferences.getVersion("mall_search_area_opt_v450_com.fenrivel.novel.ssconfig.settings.IMallSearchAreaOptV450Config")) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    // When useOneSpForAppSettings is set, the version is saved only if an entry
                    // was found, leaving a miss to be retried.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                            settingsPreferences.setVersion("mall_search_area_opt_v450_com.fenrivel.novel.ssconfig.settings.IMallSearchAreaOptV450Config", VERSION);
                        }
                    } else {
                        settingsPreferences.setVersion("mall_search_area_opt_v450_com.fenrivel.novel.ssconfig.settings.IMallSearchAreaOptV450Config", VERSION);
                    }
                } catch (Throwable throwable) {
                    // A failure still records the version when an entry was loaded, then reports
                    // through iEnsure if present.
                    if (settingsUpdate != null) {
                        settingsPreferences.setVersion("mall_search_area_opt_v450_com.fenrivel.novel.ssconfig.settings.IMallSearchAreaOptV450Config", VERSION);
                    }
                    IEnsure ensure = iEnsure;
                    if (ensure != null) {
                        ensure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (!settingsPreferences.isTokenChanged("mall_search_area_opt_v450_com.fenrivel.novel.ssconfig.settings.IMallSearchAreaOptV450Config", emptyText)) {
                try {
                    // settingsUpdate is null throughout this branch, so defaults load only when
                    // useOneSpForAppSettings is set and isMigrated returns true.
                    if (!(settingsUpdate != null || !mExposedManager.useOneSpForAppSettings || !settingsPreferences.isMigrated("mall_search_area_opt_v450_com.fenrivel.novel.ssconfig.settings.IMallSearchAreaOptV450Config"))) {
                        settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load(emptyText);
                        settingsPreferences.markMigrated("mall_search_area_opt_v450_com.fenrivel.novel.ssconfig.settings.IMallSearchAreaOptV450Config");
                    }
                } catch (Throwable throwable) {
                    IEnsure ensure = iEnsure;
                    if (ensure != null) {
                        ensure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // A changed token reloads the cache entry.
                settingsUpdate = AppUtils.getCacheEntry(emptyText);
            }
        }
        // Example: version matches, token unchanged, flag off; settingsUpdate stays null, so
        // storage and the saved token are left alone.
        if (settingsUpdate != null && mStorage != null) {
            // An update lacking this key leaves the stored value and cached model unchanged, yet
            // apply and the token save still happen.
            if (!(settingsUpdate.json == null || (settingsJson = settingsUpdate.json) == null || !settingsJson.has(mStorageKey))) {
                mStorage.putString(mStorageKey, settingsUpdate.json.optString(mStorageKey));
                // Evicted after the write so the next getModel parses the new string.
                mCachedSettings.remove(mStorageKey);
            }
            mStorage.apply();
            String rawText = settingsUpdate.token;
            // Stored under the same name that isTokenChanged is given above.
            AppUtils.putStringPref(settingsPreferences.prefs, "mall_search_area_opt_v450_com.fenrivel.novel.ssconfig.settings.IMallSearchAreaOptV450Config", rawText);
        }
    }
}

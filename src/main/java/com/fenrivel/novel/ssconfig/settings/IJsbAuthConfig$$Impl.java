/*
 * Serves the setting stored under "jsb_auth_config" as a JsbAuthConfigModel and keeps its stored
 * JSON current as updates arrive. getJsbAuthConfig answers from an in-memory cache, or parses the
 * string in the KeyValueStorage with Gson and caches the result when parsing succeeds.
 * updateSettings puts a new string for the key into the storage and drops the cache entry, so the
 * following read reparses it. Both methods are synchronized on the instance; when given null,
 * updateSettings consults stored version, token and migration records to decide whether to fetch
 * an update itself.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config4.JsbAuthConfigModel;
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

public class IJsbAuthConfig$$Impl implements IJsbAuthConfig {

    /**
     * Checked against the version saved under this key's preference name; a mismatch makes a null
     * updateSettings call reload.
     */
    private static final int VERSION = -1745558861;

    /**
     * One Gson instance shared by all instances of this class, used only to parse the stored
     * string.
     */
    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Parsed models by key, filled by getJsbAuthConfig and cleared for the key by updateSettings
     * when a new string is stored.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    /**
     * When null, getJsbAuthConfig always returns null and updateSettings stores nothing.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    /**
     * Optional error reporter from the service registry; each use is guarded by a null check.
     */
    private IEnsure iEnsure;

    /**
     * Looks up the exposure manager and error reporter once at construction.
     */
    public IJsbAuthConfig$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized JsbAuthConfigModel getJsbAuthConfig() {
        // Exposure is recorded on every read, whether or not a model is found.
        mExposedManager.markExposed("jsb_auth_config");
        JsbAuthConfigModel value = null;
        if (mCachedSettings.containsKey("jsb_auth_config")) {
            value = (JsbAuthConfigModel) mCachedSettings.get("jsb_auth_config");
        } else {
            if (mStorage != null && mStorage.contains("jsb_auth_config")) {
                String json = mStorage.getString("jsb_auth_config");
                try {
                    // A parse exception is printed and leaves value null; nulls are not cached, so
                    // the storage is read again on the next call.
                    value = GSON.fromJson(json, new TypeToken<JsbAuthConfigModel>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (value != null) {
                mCachedSettings.put("jsb_auth_config", value);
            }
        }
        return value;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences preferences = SettingsPreferences.getInstance(
                AppContextProvider.getContext());

        if (settingsUpdate == null) {
            // Key name combines the storage key with the interface name, keeping version, token
            // and migration records separate per interface.
            int oldVersion = preferences.getVersion("jsb_auth_config_com.fenrivel.novel.ssconfig.settings.IJsbAuthConfig");

            // Stored version differs: reload the settings and record the current version.
            if (VERSION != oldVersion) {
                settingsUpdate = AppUtils.getCacheEntry("");

                try {
                    // Flag on: record the version only if an entry was found, so a miss retries on
                    // the next null call. Flag off: record it regardless.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                            preferences.setVersion("jsb_auth_config_com.fenrivel.novel.ssconfig.settings.IJsbAuthConfig", VERSION);
                        }
                    } else {
                        preferences.setVersion("jsb_auth_config_com.fenrivel.novel.ssconfig.settings.IJsbAuthConfig", VERSION);
                    }
                } catch (Throwable throwable) {
                    // A failure reading the flag still records the version when an entry exists,
                    // and is reported.
                    if (settingsUpdate != null) {
                        preferences.setVersion("jsb_auth_config_com.fenrivel.novel.ssconfig.settings.IJsbAuthConfig", VERSION);
                    }

                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // Same version: a changed token triggers a fresh fetch; an unchanged one falls
                // through to the one-time migration check.
                boolean isSaved = preferences.isTokenChanged("jsb_auth_config_com.fenrivel.novel.ssconfig.settings.IJsbAuthConfig", "");
                if (isSaved) {
                    settingsUpdate = AppUtils.getCacheEntry("");
                } else {
                    try {
                        if ((settingsUpdate == null)) {
                            // Marking right after a load that returns, even one returning null,
                            // stops later loads; a throwing load leaves the key unmarked for
                            // another try.
                            if (mExposedManager.useOneSpForAppSettings && !preferences.isMigrated("jsb_auth_config_com.fenrivel.novel.ssconfig.settings.IJsbAuthConfig")) {
                                settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                                preferences.markMigrated("jsb_auth_config_com.fenrivel.novel.ssconfig.settings.IJsbAuthConfig");
                            }
                        }
                    } catch (Throwable throwable) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                        }
                    }
                }

            }
        }
        // Skipped when no update was passed or found, or when there is no storage.
        if (settingsUpdate != null && mStorage != null) {
            JSONObject data = settingsUpdate.json;

            // Without the key in the update's JSON, the old stored string and cached model are
            // kept.
            if (data != null && data.has("jsb_auth_config")) {
                mStorage.putString("jsb_auth_config", data.optString("jsb_auth_config"));
                mCachedSettings.remove("jsb_auth_config");
            }
            // Runs even when the key was not written.
            mStorage.apply();
            String rawText = settingsUpdate.token;
            // Stores the update's token under the per-key name, which isTokenChanged later checks.
            AppUtils.putStringPref(preferences.prefs, "jsb_auth_config_com.fenrivel.novel.ssconfig.settings.IJsbAuthConfig", rawText);
        }
    }
}

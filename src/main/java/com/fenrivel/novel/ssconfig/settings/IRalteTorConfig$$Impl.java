/*
 * Serves the setting stored under "reading_storage_bridge_config" as a RalteTorConfigModel, and
 * writes updated JSON for it when settings arrive. getConfig answers from an in-memory cache,
 * falling back to parsing the KeyValueStorage string with Gson and caching the parsed model.
 * updateSettings stores the key's new string and evicts the cached model, so the next getConfig
 * parses it afresh. Both methods are synchronized on the instance. A null update lets
 * updateSettings check stored version, token and migration records and fetch an update by itself
 * when they call for it.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config4.RalteTorConfigModel;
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

public class IRalteTorConfig$$Impl implements IRalteTorConfig {

    /**
     * Compared with the version held under this key's preference name; a difference puts a null
     * updateSettings call on the reload path.
     */
    private static final int VERSION = 928415873;

    /**
     * A single Gson shared by all instances, used by getConfig to parse the stored string.
     */
    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Parsed models by key: getConfig caches a successful parse and updateSettings evicts it when
     * a new string is stored.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    /**
     * A null storage means getConfig returns null every time and updateSettings writes nothing.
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
     * Error reporter from the service registry; it can be null, so each call site checks it.
     */
    private IEnsure iEnsure;

    /**
     * The exposure manager and error reporter are fetched once when the object is built.
     */
    public IRalteTorConfig$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized RalteTorConfigModel getConfig() {
        // Exposure is recorded on each read, including cached and null results.
        mExposedManager.markExposed("reading_storage_bridge_config");
        RalteTorConfigModel value = null;
        if (mCachedSettings.containsKey("reading_storage_bridge_config")) {
            value = (RalteTorConfigModel) mCachedSettings.get("reading_storage_bridge_config");
        } else {
            if (mStorage != null && mStorage.contains("reading_storage_bridge_config")) {
                String json = mStorage.getString("reading_storage_bridge_config");
                try {
                    // Gson gets the full type from the anonymous TypeToken; any exception is
                    // printed and value stays null, and since nulls aren't cached the next read
                    // retries the storage.
                    value = GSON.fromJson(json, new TypeToken<RalteTorConfigModel>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (value != null) {
                mCachedSettings.put("reading_storage_bridge_config", value);
            }
        }
        return value;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences preferences = SettingsPreferences.getInstance(
                AppContextProvider.getContext());

        if (settingsUpdate == null) {
            // The record name pairs the storage key with the interface name, so each interface
            // tracks its own version, token and migration state.
            int oldVersion = preferences.getVersion("reading_storage_bridge_config_com.fenrivel.novel.ssconfig.settings.IRalteTorConfig");

            // Stored version differs: reload the settings and record the current version.
            if (VERSION != oldVersion) {
                settingsUpdate = AppUtils.getCacheEntry("");

                try {
                    // Flag on: the version is recorded only when an entry was found, so a miss is
                    // retried on the next null call. Flag off: it is always recorded.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                            preferences.setVersion("reading_storage_bridge_config_com.fenrivel.novel.ssconfig.settings.IRalteTorConfig", VERSION);
                        }
                    } else {
                        preferences.setVersion("reading_storage_bridge_config_com.fenrivel.novel.ssconfig.settings.IRalteTorConfig", VERSION);
                    }
                } catch (Throwable throwable) {
                    // If the flag read throws, a found entry still gets the version recorded, and
                    // the throwable is reported.
                    if (settingsUpdate != null) {
                        preferences.setVersion("reading_storage_bridge_config_com.fenrivel.novel.ssconfig.settings.IRalteTorConfig", VERSION);
                    }

                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // Matching version: a changed token refetches; an unchanged one leads to the
                // one-time migration check.
                boolean isSaved = preferences.isTokenChanged("reading_storage_bridge_config_com.fenrivel.novel.ssconfig.settings.IRalteTorConfig", "");
                if (isSaved) {
                    settingsUpdate = AppUtils.getCacheEntry("");
                } else {
                    try {
                        if ((settingsUpdate == null)) {
                            // The mark is set after a load that returns, null or not, so the
                            // loader won't run again; if loading throws, the mark is skipped and a
                            // later call retries.
                            if (mExposedManager.useOneSpForAppSettings && !preferences.isMigrated("reading_storage_bridge_config_com.fenrivel.novel.ssconfig.settings.IRalteTorConfig")) {
                                settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                                preferences.markMigrated("reading_storage_bridge_config_com.fenrivel.novel.ssconfig.settings.IRalteTorConfig");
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
        // Writes happen only with both an update and a storage present.
        if (settingsUpdate != null && mStorage != null) {
            JSONObject data = settingsUpdate.json;

            // If the update's JSON lacks the key, the stored string and cached model stay as they
            // were; otherwise the new text replaces them and the cache entry is dropped.
            if (data != null && data.has("reading_storage_bridge_config")) {
                mStorage.putString("reading_storage_bridge_config", data.optString("reading_storage_bridge_config"));
                mCachedSettings.remove("reading_storage_bridge_config");
            }
            // Invoked whether or not the key was written.
            mStorage.apply();
            String rawText = settingsUpdate.token;
            // The token is saved under the per-key name so isTokenChanged can compare against it
            // on later null calls.
            AppUtils.putStringPref(preferences.prefs, "reading_storage_bridge_config_com.fenrivel.novel.ssconfig.settings.IRalteTorConfig", rawText);
        }
    }
}

/*
 * Holds the remote setting book_shelf_info_v430 as raw JSON in a KeyValueStorage and exposes it as
 * an EnableToggleConfig. updateSettings writes the setting's text and invalidates the cached
 * object; a null argument makes it fetch an update first. getModel lazily parses the text with
 * Gson and keeps the result until that invalidation. Synchronizing both methods on the instance
 * keeps the text and cache consistent for readers. Versions, tokens and migration flags go to
 * SettingsPreferences under the key joined with the interface's full name.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.config.model.EnableToggleConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IBookShelfInfoV430Config$$Impl implements IBookShelfInfoV430Config {
    private static final int VERSION = 1011763489;
    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * No null values fit in a ConcurrentHashMap, so any entry found here is a parsed model.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;

    private IEnsure iEnsure;
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };

    /**
     * Storage may be null, in which case getModel yields null and updates are not written.
     */
    public IBookShelfInfoV430Config$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    /**
     * Every call marks the setting exposed, including calls that return null.
     */
    @Override
    public synchronized EnableToggleConfig getModel() {
        mExposedManager.markExposed("book_shelf_info_v430");
        EnableToggleConfig value = null;
        if (mCachedSettings.containsKey("book_shelf_info_v430")) {
            value = (EnableToggleConfig) mCachedSettings.get("book_shelf_info_v430");
        } else {
            KeyValueStorage keyValueStorage = this.mStorage;
            if (keyValueStorage != null && keyValueStorage.contains("book_shelf_info_v430")) {
                String raw = this.mStorage.getString("book_shelf_info_v430");
                try {
                    // Bad JSON leaves value null after printing the trace; nothing is cached, so
                    // the next call parses it again.
                    value = (EnableToggleConfig)GSON.fromJson(raw, new TypeToken<EnableToggleConfig>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (value != null) {
                mCachedSettings.put("book_shelf_info_v430", value);
            }
        }

        return value;
    }

    /**
     * A null update is replaced, when possible, by one found through the version, token or
     * migration checks below.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate remoteSettings) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (remoteSettings == null) {
            int loadedVession = settingsPreferences.getVersion("book_shelf_info_v430_com.fenrivel.novel.ssconfig.settings.IBookShelfInfoV430Config");
            if (VERSION != loadedVession) {
                remoteSettings = AppUtils.getCacheEntry("");

                try {
                    // When one-shared-preferences mode is off, the version is saved immediately;
                    // when it is on, the version is saved only if a cached update turned up. With
                    // the mode on and nothing cached, the stale version keeps sending null calls
                    // back here.
                    if (!this.mExposedManager.useOneSpForAppSettings) {
                        settingsPreferences.setVersion("book_shelf_info_v430_com.fenrivel.novel.ssconfig.settings.IBookShelfInfoV430Config", VERSION);
                    } else if (remoteSettings != null) {
                        settingsPreferences.setVersion("book_shelf_info_v430_com.fenrivel.novel.ssconfig.settings.IBookShelfInfoV430Config", VERSION);
                    }
                } catch (Throwable throwable) {
                    // If this step throws, the version is still saved when an update exists, and
                    // the throwable is reported to IEnsure.
                    if (remoteSettings != null) {
                        settingsPreferences.setVersion("book_shelf_info_v430_com.fenrivel.novel.ssconfig.settings.IBookShelfInfoV430Config", VERSION);
                    }

                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // A matching version with a changed token still pulls the cached entry.
                boolean has = settingsPreferences.isTokenChanged("book_shelf_info_v430_com.fenrivel.novel.ssconfig.settings.IBookShelfInfoV430Config", "");
                if (has) {
                    remoteSettings = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // With neither trigger, one-shared-preferences mode loads once from
                        // DefaultSettingsLoader. The key is flagged migrated after the load, so a
                        // failed load is retried later.
                        if (remoteSettings == null && this.mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("book_shelf_info_v430_com.fenrivel.novel.ssconfig.settings.IBookShelfInfoV430Config")) {
                            remoteSettings = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            settingsPreferences.markMigrated("book_shelf_info_v430_com.fenrivel.novel.ssconfig.settings.IBookShelfInfoV430Config");
                        }
                    } catch (Throwable throwable) {
                        if (this.iEnsure != null) {
                            this.iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }

        if (remoteSettings != null && this.mStorage != null) {
            JSONObject json = remoteSettings.json;
            // The text is overwritten only when the update has this key; dropping the cache forces
            // a fresh parse on the next getModel.
            if (json != null && json.has("book_shelf_info_v430")) {
                this.mStorage.putString("book_shelf_info_v430", json.optString("book_shelf_info_v430"));
                this.mCachedSettings.remove("book_shelf_info_v430");
            }

            // The update's token is stored regardless of whether it contained this key.
            this.mStorage.apply();
            final String rawJson = remoteSettings.token;
            AppUtils.putStringPref(settingsPreferences.prefs, "book_shelf_info_v430_com.fenrivel.novel.ssconfig.settings.IBookShelfInfoV430Config", rawJson);
        }

    }
}

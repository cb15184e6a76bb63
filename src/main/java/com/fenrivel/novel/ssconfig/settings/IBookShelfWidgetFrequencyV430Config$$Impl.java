/*
 * Caches and persists one remote setting, book_shelf_widget_frequency_v430, which is stored as
 * JSON text in a KeyValueStorage and returned as a MaxShowConfig. updateSettings writes the text
 * from an update, discovering one itself if given null, and evicts the parsed copy. getModel
 * parses the text with Gson on demand and caches the model. Both methods hold the instance lock,
 * so no reader sees updated text with an old model. SettingsPreferences records version, token and
 * migration state under the key plus the interface's full name.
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
import app.config.model.MaxShowConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IBookShelfWidgetFrequencyV430Config$$Impl implements IBookShelfWidgetFrequencyV430Config {
    private static final int VERSION = 1163235598;
    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Since ConcurrentHashMap cannot store null, a present key here always yields a model.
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
     * A null storage makes getModel return null and updateSettings skip all writes.
     */
    public IBookShelfWidgetFrequencyV430Config$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    /**
     * Exposure is recorded before the lookup, so it happens even when no model exists.
     */
    @Override
    public synchronized MaxShowConfig getModel() {
        mExposedManager.markExposed("book_shelf_widget_frequency_v430");
        MaxShowConfig value = null;
        if (mCachedSettings.containsKey("book_shelf_widget_frequency_v430")) {
            value = (MaxShowConfig) mCachedSettings.get("book_shelf_widget_frequency_v430");
        } else {
            KeyValueStorage keyValueStorage = this.mStorage;
            if (keyValueStorage != null && keyValueStorage.contains("book_shelf_widget_frequency_v430")) {
                String raw = this.mStorage.getString("book_shelf_widget_frequency_v430");
                try {
                    // On a parse error the trace is printed and value stays null; because nothing
                    // is cached, each later call parses again.
                    value = (MaxShowConfig)GSON.fromJson(raw, new TypeToken<MaxShowConfig>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (value != null) {
                mCachedSettings.put("book_shelf_widget_frequency_v430", value);
            }
        }

        return value;
    }

    /**
     * When called with null, the method tries to find an update through the checks below before
     * reaching the shared write step.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate remoteSettings) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (remoteSettings == null) {
            int loadedVession = settingsPreferences.getVersion("book_shelf_widget_frequency_v430_com.fenrivel.novel.ssconfig.settings.IBookShelfWidgetFrequencyV430Config");
            if (VERSION != loadedVession) {
                remoteSettings = AppUtils.getCacheEntry("");

                try {
                    // In normal mode the version is recorded immediately; in
                    // one-shared-preferences mode it is recorded only once a cached update exists.
                    // So with that mode on and an empty cache, the version stays old and null
                    // calls keep re-entering this branch.
                    if (!this.mExposedManager.useOneSpForAppSettings) {
                        settingsPreferences.setVersion("book_shelf_widget_frequency_v430_com.fenrivel.novel.ssconfig.settings.IBookShelfWidgetFrequencyV430Config", VERSION);
                    } else if (remoteSettings != null) {
                        settingsPreferences.setVersion("book_shelf_widget_frequency_v430_com.fenrivel.novel.ssconfig.settings.IBookShelfWidgetFrequencyV430Config", VERSION);
                    }
                } catch (Throwable throwable) {
                    // Any throwable still lets the version be recorded if an update was found, and
                    // it is passed to IEnsure rather than rethrown.
                    if (remoteSettings != null) {
                        settingsPreferences.setVersion("book_shelf_widget_frequency_v430_com.fenrivel.novel.ssconfig.settings.IBookShelfWidgetFrequencyV430Config", VERSION);
                    }

                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // If the version is current, a changed token is what leads to reading the cached
                // entry.
                boolean has = settingsPreferences.isTokenChanged("book_shelf_widget_frequency_v430_com.fenrivel.novel.ssconfig.settings.IBookShelfWidgetFrequencyV430Config", "");
                if (has) {
                    remoteSettings = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // Otherwise, one-shared-preferences mode performs a single
                        // DefaultSettingsLoader load. markMigrated runs only after the load
                        // succeeds, so a failure allows a later retry.
                        if (remoteSettings == null && this.mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("book_shelf_widget_frequency_v430_com.fenrivel.novel.ssconfig.settings.IBookShelfWidgetFrequencyV430Config")) {
                            remoteSettings = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            settingsPreferences.markMigrated("book_shelf_widget_frequency_v430_com.fenrivel.novel.ssconfig.settings.IBookShelfWidgetFrequencyV430Config");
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
            // Only an update containing this key changes the stored text, and the cached model is
            // evicted so the change is seen on the next read.
            if (json != null && json.has("book_shelf_widget_frequency_v430")) {
                this.mStorage.putString("book_shelf_widget_frequency_v430", json.optString("book_shelf_widget_frequency_v430"));
                this.mCachedSettings.remove("book_shelf_widget_frequency_v430");
            }

            // The token is persisted for each handled update, whether or not it held this key.
            this.mStorage.apply();
            final String rawJson = remoteSettings.token;
            AppUtils.putStringPref(settingsPreferences.prefs, "book_shelf_widget_frequency_v430_com.fenrivel.novel.ssconfig.settings.IBookShelfWidgetFrequencyV430Config", rawJson);
        }

    }
}

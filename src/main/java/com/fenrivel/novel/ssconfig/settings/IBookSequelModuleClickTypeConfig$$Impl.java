/*
 * Keeps one remote setting, book_sequel_module_click_type, as raw JSON text in a KeyValueStorage
 * and returns it as a TypeConfig3 model. updateSettings writes the text and drops the cached
 * model; when it is passed null, it first looks for an update itself. getModel parses the text
 * with Gson on first use and caches the result. Both methods synchronize on the instance, so a
 * read never pairs new text with a stale model. Version, token and migration marks are kept in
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
import app.config.model.TypeConfig3;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IBookSequelModuleClickTypeConfig$$Impl implements IBookSequelModuleClickTypeConfig {
    private static final int VERSION = -725311688;
    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * ConcurrentHashMap rejects null values, so a key present here always maps to a parsed model.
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
     * Storage may be null; then getModel returns null and updateSettings writes nothing.
     */
    public IBookSequelModuleClickTypeConfig$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    /**
     * Exposure is marked on every call, even one that returns null.
     */
    @Override
    public synchronized TypeConfig3 getModel() {
        mExposedManager.markExposed("book_sequel_module_click_type");
        TypeConfig3 value = null;
        if (mCachedSettings.containsKey("book_sequel_module_click_type")) {
            value = (TypeConfig3) mCachedSettings.get("book_sequel_module_click_type");
        } else {
            KeyValueStorage keyValueStorage = this.mStorage;
            if (keyValueStorage != null && keyValueStorage.contains("book_sequel_module_click_type")) {
                String raw = this.mStorage.getString("book_sequel_module_click_type");
                try {
                    // A malformed string only prints a stack trace and leaves value null. Nothing
                    // is cached, so each later call parses the string again.
                    value = (TypeConfig3)GSON.fromJson(raw, new TypeToken<TypeConfig3>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (value != null) {
                mCachedSettings.put("book_sequel_module_click_type", value);
            }
        }

        return value;
    }

    /**
     * A null argument makes the method look for an update itself before the shared write step at
     * the end.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate remoteSettings) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (remoteSettings == null) {
            int loadedVession = settingsPreferences.getVersion("book_sequel_module_click_type_com.fenrivel.novel.ssconfig.settings.IBookSequelModuleClickTypeConfig");
            if (VERSION != loadedVession) {
                remoteSettings = AppUtils.getCacheEntry("");

                try {
                    // Outside one-shared-preferences mode the version is recorded at once; inside
                    // that mode it is recorded only when an update was found. With the mode on and
                    // no cached entry, the version stays stale and the next null call comes back
                    // into this branch.
                    if (!this.mExposedManager.useOneSpForAppSettings) {
                        settingsPreferences.setVersion("book_sequel_module_click_type_com.fenrivel.novel.ssconfig.settings.IBookSequelModuleClickTypeConfig", VERSION);
                    } else if (remoteSettings != null) {
                        settingsPreferences.setVersion("book_sequel_module_click_type_com.fenrivel.novel.ssconfig.settings.IBookSequelModuleClickTypeConfig", VERSION);
                    }
                } catch (Throwable throwable) {
                    // A failure still records the version if an update was obtained, and it is
                    // reported through IEnsure rather than thrown.
                    if (remoteSettings != null) {
                        settingsPreferences.setVersion("book_sequel_module_click_type_com.fenrivel.novel.ssconfig.settings.IBookSequelModuleClickTypeConfig", VERSION);
                    }

                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // With the version current, a changed token is the other trigger for taking the
                // cached entry.
                boolean has = settingsPreferences.isTokenChanged("book_sequel_module_click_type_com.fenrivel.novel.ssconfig.settings.IBookSequelModuleClickTypeConfig", "");
                if (has) {
                    remoteSettings = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // Otherwise, one-shared-preferences mode gets a single load from
                        // DefaultSettingsLoader. The key is marked migrated only after that load
                        // returns, so a load that throws is tried again on a later call.
                        if (remoteSettings == null && this.mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("book_sequel_module_click_type_com.fenrivel.novel.ssconfig.settings.IBookSequelModuleClickTypeConfig")) {
                            remoteSettings = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            settingsPreferences.markMigrated("book_sequel_module_click_type_com.fenrivel.novel.ssconfig.settings.IBookSequelModuleClickTypeConfig");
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
            // Only an update that carries this key replaces the stored text. Removing the cached
            // model makes the next getModel parse the new text.
            if (json != null && json.has("book_sequel_module_click_type")) {
                this.mStorage.putString("book_sequel_module_click_type", json.optString("book_sequel_module_click_type"));
                this.mCachedSettings.remove("book_sequel_module_click_type");
            }

            // The token is saved for every handled update, even one that lacks this key.
            this.mStorage.apply();
            final String rawJson = remoteSettings.token;
            AppUtils.putStringPref(settingsPreferences.prefs, "book_sequel_module_click_type_com.fenrivel.novel.ssconfig.settings.IBookSequelModuleClickTypeConfig", rawJson);
        }

    }
}

/*
 * Serves the setting stored under "aab_config" as a ReloadConfig and refreshes it from settings
 * updates. getModel reads the raw JSON string from the injected KeyValueStorage, parses it with
 * Gson and keeps the object in mCachedSettings. updateSettings writes a new string into the same
 * storage and drops the cached object, so the next getModel reparses it. It also records the
 * version, token and migration state in SettingsPreferences. Both methods are synchronized on the
 * instance, so a read never sees the cache and storage halfway through an update.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.util2.AppUtils;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.config.model.ReloadConfig;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

public class IAabConfigConfig$$Impl implements IAabConfigConfig {

    /**
     * When updateSettings gets no update and the saved version differs from this value, it
     * re-fetches the cached entry; the literal it then saves equals this value.
     */
    private static final int VERSION = -760964641;
    private static final Gson GSON = new Gson();
    private final java.util.concurrent.ConcurrentHashMap<String, java.lang.Object>
            mTransientSettings = new java.util.concurrent.ConcurrentHashMap();
    private final java.util.concurrent.ConcurrentHashMap<String, java.lang.Object>
            mStickySettings = new java.util.concurrent.ConcurrentHashMap();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };
    /**
     * Holds the parsed model under its storage key. ConcurrentHashMap rejects null values, so only
     * successful parses are stored and a present key always maps to an object.
     */
    private final java.util.concurrent.ConcurrentHashMap<String, java.lang.Object> mCachedSettings =
            new java.util.concurrent.ConcurrentHashMap();

    private ExposedSettingsManager mExposedManager;
    /**
     * May be null; both methods then skip storage, so getModel returns null and updateSettings
     * writes nothing.
     */
    private KeyValueStorage mStorage;
    /**
     * Looked up once and may be null, so every report through it is guarded.
     */
    private IEnsure iEnsure;

    public IAabConfigConfig$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    /**
     * Returns the cached object when present, otherwise parses the stored string and caches the
     * result. A missing key, a null storage or a parse exception yields null without caching, so
     * the next call reads storage again.
     */
    @Override
    public synchronized ReloadConfig getModel() {
        // Exposure is recorded before the cache check, so cache hits are counted too.
        mExposedManager.markExposed("aab_config");
        if (mCachedSettings.containsKey("aab_config")) {
            return (ReloadConfig) mCachedSettings.get("aab_config");
        }
        ReloadConfig reloadConfig = null;
        KeyValueStorage storage = this.mStorage;
        if (storage != null && storage.contains("aab_config")) {
            String string = this.mStorage.getString("aab_config");
            try {
                reloadConfig = (ReloadConfig) GSON.fromJson(string, new TypeToken<ReloadConfig>() {
                }.getType());
            } catch (Exception e) {
                // A malformed string is only logged; reloadConfig stays null and the caller gets
                // null.
                e.printStackTrace();
            }
        }
        // The guard is needed because ConcurrentHashMap.put throws NullPointerException for a null
        // value.
        if (reloadConfig != null) {
            mCachedSettings.put("aab_config", reloadConfig);
        }
        return reloadConfig;
    }

    /**
     * Applies an update. When none is passed, SettingsPreferences decides whether to take one from
     * the app cache or from a one-time migration load. The key's value and the update's token are
     * then written.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate extractor) {
        SettingsPreferences instance = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (extractor == null) {
            // Version mismatch: re-fetch the cached entry and record the current version. With
            // useOneSpForAppSettings set, the version is saved only if an entry was found, so a
            // miss repeats this branch on the next call.
            if (VERSION != instance.getVersion("aab_config_com.fenrivel.novel.ssconfig.settings.IAabConfigConfig")) {
                extractor = AppUtils.getCacheEntry("");
                try {
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (extractor != null) {
                            instance.setVersion("aab_config_com.fenrivel.novel.ssconfig.settings.IAabConfigConfig", -760964641);
                        }
                    } else {
                        instance.setVersion("aab_config_com.fenrivel.novel.ssconfig.settings.IAabConfigConfig", -760964641);
                    }
                } catch (Throwable th) {
                    if (extractor != null) {
                        instance.setVersion("aab_config_com.fenrivel.novel.ssconfig.settings.IAabConfigConfig", -760964641);
                    }
                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (instance.isTokenChanged("aab_config_com.fenrivel.novel.ssconfig.settings.IAabConfigConfig", "")) {
                extractor = AppUtils.getCacheEntry("");
            } else {
                try {
                    if (extractor == null && this.mExposedManager.useOneSpForAppSettings) {
                        if (!instance.isMigrated("aab_config_com.fenrivel.novel.ssconfig.settings.IAabConfigConfig")) {
                            // markMigrated runs even when load returns null, so this load happens
                            // once per key; a throw from load skips markMigrated, and a later call
                            // tries again.
                            extractor = DefaultSettingsLoader.getInstance(AppContextProvider.getContext())
                                    .load("");
                            instance.markMigrated("aab_config_com.fenrivel.novel.ssconfig.settings.IAabConfigConfig");
                        }
                    }
                } catch (Throwable th2) {
                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(th2, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // With no update found or no storage, nothing is written and the saved token is kept.
        if (extractor != null && this.mStorage != null) {
            JSONObject json = extractor.json;
            if (json != null) {
                if (json.has("aab_config")) {
                    // optString gives the value as text. For {"aab_config":{"a":1}} the stored
                    // string is {"a":1}, which getModel later parses with Gson.
                    mStorage.putString("aab_config", json.optString("aab_config"));
                    // Removing the cached object makes the next getModel reparse the new string.
                    mCachedSettings.remove("aab_config");
                }
            }
            // apply runs even when json is null or lacks the key, and the token is saved in either
            // case.
            this.mStorage.apply();
            String str = extractor.token;
            // The token goes under the same composite key string that the version, token and
            // migration checks above use.
            AppUtils.putStringPref(instance.prefs, "aab_config_com.fenrivel.novel.ssconfig.settings.IAabConfigConfig", str);
        }
    }
}

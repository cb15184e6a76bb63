/*
 * Exposes the page_ad_v335 setting as a PageAdV335Config parsed from a key-value store and cached
 * in memory. getConfig marks the key exposed, returns the cached model when present, and otherwise
 * parses the stored JSON with Gson, caching only successful results. updateSettings settles on an
 * update, either given or obtained locally from recorded version, token and migration state. It
 * then stores the key's JSON, evicts the cached model and saves the update's token. Both methods
 * are synchronized on the instance, so they never run concurrently on one object.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.PageAdV335Config;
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
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IPageAdV335Config$$Impl implements IPageAdV335Config {
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
    /**
     * Parsed models by storage key. Only non-null results go in, so a missing or bad entry is
     * parsed again on each call.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
    private static final Gson GSON = new Gson();
    /**
     * Compared with the version saved for this setting's preference key. While they differ, null
     * updates fetch a cache entry.
     */
    private static final int VERSION = -657572213;
    /**
     * Set in the constructor and possibly null, so each report checks it.
     */
    private IEnsure iEnsure;
    /**
     * May be null. getConfig then returns null and updateSettings stores nothing.
     */
    private KeyValueStorage mStorage;
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override // app.settings.sdk.core.config.runtime.InstanceCreator
        public <T> T create(Class<T> cls) {
            return null;
        }
    };
    /**
     * Its useOneSpForAppSettings flag steers updateSettings, and markExposed logs each getConfig
     * call.
     */
    private ExposedSettingsManager mExposedManager;

    public IPageAdV335Config$$Impl(KeyValueStorage keyValueStorage) {
        this.mStorage = keyValueStorage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override // com.fenrivel.novel.ssconfig.settings.IPageAdV335Config
    public synchronized PageAdV335Config getConfig() {
        PageAdV335Config pageAdV335Config;
        // Done before the cache lookup, so cached reads are counted too.
        this.mExposedManager.markExposed("page_ad_v335");
        if (this.mCachedSettings.containsKey("page_ad_v335")) {
            pageAdV335Config = (PageAdV335Config) this.mCachedSettings.get("page_ad_v335");
        } else {
            KeyValueStorage keyValueStorage = this.mStorage;
            pageAdV335Config = null;
            if (keyValueStorage != null && keyValueStorage.contains("page_ad_v335")) {
                String string = this.mStorage.getString("page_ad_v335");
                try {
                    // A parse error is caught below. The result stays null, nothing is cached and
                    // null is returned.
                    pageAdV335Config = (PageAdV335Config) GSON.fromJson(string, new TypeToken<PageAdV335Config>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (pageAdV335Config != null) {
                this.mCachedSettings.put("page_ad_v335", pageAdV335Config);
            }
        }
        return pageAdV335Config;
    }

    @Override // com.bytedance.news.common.settings.api.annotation.ISettings
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Without an incoming update, fall back to a locally obtained one.
        if (settingsUpdate == null) {
            // Chosen while the saved version differs from VERSION. After VERSION is saved, null
            // updates reach the token checks.
            if (VERSION != settingsPreferences.getVersion("page_ad_v335_com.fenrivel.novel.ssconfig.settings.IPageAdV335Config")) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    // With the flag on, VERSION is saved only if a cache entry was found. A null
                    // entry means the next null update repeats this branch.
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                            settingsPreferences.setVersion("page_ad_v335_com.fenrivel.novel.ssconfig.settings.IPageAdV335Config", VERSION);
                        }
                    } else {
                        // With the flag off, VERSION is saved regardless of the entry.
                        settingsPreferences.setVersion("page_ad_v335_com.fenrivel.novel.ssconfig.settings.IPageAdV335Config", VERSION);
                    }
                } catch (Throwable throwable) {
                    // If the flag read throws, VERSION is still saved when an entry exists, and
                    // the error is reported.
                    if (settingsUpdate != null) {
                        settingsPreferences.setVersion("page_ad_v335_com.fenrivel.novel.ssconfig.settings.IPageAdV335Config", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (!settingsPreferences.isTokenChanged("page_ad_v335_com.fenrivel.novel.ssconfig.settings.IPageAdV335Config", "")) {
                try {
                    // With the version matching and the token unchanged, one load runs only if the
                    // flag is on and migration is unmarked.
                    if (settingsUpdate == null && this.mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("page_ad_v335_com.fenrivel.novel.ssconfig.settings.IPageAdV335Config")) {
                        settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        // Marked only after load succeeds, so a throwing load is retried on the
                        // next call.
                        settingsPreferences.markMigrated("page_ad_v335_com.fenrivel.novel.ssconfig.settings.IPageAdV335Config");
                    }
                } catch (Throwable throwable) {
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // A changed token makes the cache entry the update.
                settingsUpdate = AppUtils.getCacheEntry("");
            }
        }
        // Without an update or storage, nothing is written and no token is saved.
        if (settingsUpdate != null && this.mStorage != null) {
            JSONObject json = settingsUpdate.json;
            if (json != null && json.has("page_ad_v335")) {
                // optString gives the value as text, so an object value is kept as JSON text.
                this.mStorage.putString("page_ad_v335", json.optString("page_ad_v335"));
                // Eviction forces getConfig to parse the new text.
                this.mCachedSettings.remove("page_ad_v335");
            }
            // Applied even without this key, and the token is saved in both cases.
            this.mStorage.apply();
            // Same key string as the version, token and migration calls above.
            AppUtils.putStringPref(settingsPreferences.prefs, "page_ad_v335_com.fenrivel.novel.ssconfig.settings.IPageAdV335Config", settingsUpdate.token);
        }
    }
}

/*
 * Delivers the comic_catalog_v370 setting as a ClickBackConfig. The raw JSON text is written to
 * key-value storage by updateSettings, which also clears the parsed copy; getModel turns that text
 * into an object with Gson on first use and caches it. The source for updateSettings is the
 * argument, a cached entry or a one-time migration load, chosen by the version and token kept in
 * SettingsPreferences under the storage key plus interface name. Both methods are synchronized on
 * the instance.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.config.model.ClickBackConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IComicCatalogV370Config$$Impl implements IComicCatalogV370Config {
    /**
     * When the saved version differs, a call with no update reloads from the cached entry.
     */
    private static final int VERSION = 2066157024;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Holds parsed models by storage key until a new raw value is written for that key.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override // lib.platform.settings.common.core.internal.InstanceCreator
        public <T> T create(Class<T> cls) {
            return null;
        }
    };
    /**
     * Can be null; getModel then returns null and updateSettings stores nothing.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    public IComicCatalogV370Config$$Impl(KeyValueStorage keyValueStorage) {
        this.mStorage = keyValueStorage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override // com.fenrivel.novel.ssconfig.settings.IComicCatalogV370Config
    public synchronized ClickBackConfig getModel() {
        ClickBackConfig clickBackConfig;
        // Counted as exposed even when the answer comes from the cache.
        this.mExposedManager.markExposed("comic_catalog_v370");
        if (this.mCachedSettings.containsKey("comic_catalog_v370")) {
            return (ClickBackConfig) this.mCachedSettings.get("comic_catalog_v370");
        }
        KeyValueStorage keyValueStorage = this.mStorage;
        if (keyValueStorage == null || !keyValueStorage.contains("comic_catalog_v370")) {
            clickBackConfig = null;
        } else {
            String string = this.mStorage.getString("comic_catalog_v370");
            clickBackConfig = null;
            try {
                // A malformed string throws into the catch, which prints the trace and leaves the
                // result null.
                clickBackConfig = (ClickBackConfig) GSON.fromJson(string, new TypeToken<ClickBackConfig>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Null is never cached, so an absent or bad value costs a storage read and parse on each
        // call.
        if (clickBackConfig != null) {
            this.mCachedSettings.put("comic_catalog_v370", clickBackConfig);
        }
        return clickBackConfig;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // A null update makes the method find its own data: version check, then token check, then
        // migration.
        if (settingsUpdate == null) {
            if (VERSION != settingsPreferences.getVersion("comic_catalog_v370_com.fenrivel.novel.ssconfig.settings.IComicCatalogV370Config")) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    // If useOneSpForAppSettings is set, the version is saved only once an entry
                    // exists, so a miss is retried; if not, it is saved regardless.
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                            settingsPreferences.setVersion("comic_catalog_v370_com.fenrivel.novel.ssconfig.settings.IComicCatalogV370Config", VERSION);
                        }
                    } else {
                        settingsPreferences.setVersion("comic_catalog_v370_com.fenrivel.novel.ssconfig.settings.IComicCatalogV370Config", VERSION);
                    }
                } catch (Throwable th) {
                    // An exception still leaves the version saved when data was found, and is
                    // reported through IEnsure if that service exists.
                    if (settingsUpdate != null) {
                        settingsPreferences.setVersion("comic_catalog_v370_com.fenrivel.novel.ssconfig.settings.IComicCatalogV370Config", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (settingsPreferences.isTokenChanged("comic_catalog_v370_com.fenrivel.novel.ssconfig.settings.IComicCatalogV370Config", "")) {
                // Unchanged version, changed token: reload the cached entry.
                settingsUpdate = AppUtils.getCacheEntry("");
            } else {
                try {
                    // Loads through DefaultSettingsLoader only once per key when
                    // useOneSpForAppSettings is set; the flag is set after the load, so a failing
                    // load is retried next time.
                    if (settingsUpdate == null && this.mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("comic_catalog_v370_com.fenrivel.novel.ssconfig.settings.IComicCatalogV370Config")) {
                        settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        settingsPreferences.markMigrated("comic_catalog_v370_com.fenrivel.novel.ssconfig.settings.IComicCatalogV370Config");
                    }
                } catch (Throwable th2) {
                    IEnsure iEnsure2 = this.iEnsure;
                    if (iEnsure2 != null) {
                        iEnsure2.ensureNotReachHere(th2, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Both an update and a storage are needed; otherwise neither value nor token is saved.
        if (settingsUpdate != null && this.mStorage != null) {
            JSONObject jSONObject = settingsUpdate.json;
            // A missing key leaves the stored value and the cached model untouched.
            if (jSONObject != null && jSONObject.has("comic_catalog_v370")) {
                this.mStorage.putString("comic_catalog_v370", jSONObject.optString("comic_catalog_v370"));
                // Evicting after the write ensures the next getModel parses the new text.
                this.mCachedSettings.remove("comic_catalog_v370");
            }
            // Runs whether or not this key was in the update.
            this.mStorage.apply();
            String str = settingsUpdate.token;
            // Saved under the composite key later passed to isTokenChanged.
            AppUtils.putStringPref(settingsPreferences.prefs, "comic_catalog_v370_com.fenrivel.novel.ssconfig.settings.IComicCatalogV370Config", str);
        }
    }
}

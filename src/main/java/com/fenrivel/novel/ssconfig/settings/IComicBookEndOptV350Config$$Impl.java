/*
 * Provides the comic_book_end_opt_v350 setting as an OptTypeConfig. updateSettings chooses where
 * data comes from, either the argument, a cached entry or a one-off migration load, then writes
 * the raw JSON text into storage and evicts the cached model. getModel reads that text back,
 * parses it with Gson and caches the object for later calls. Both methods are synchronized, and
 * SettingsPreferences holds the version and token, keyed by storage key plus interface name, that
 * guide a refresh without an update.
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
import app.config.model.OptTypeConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IComicBookEndOptV350Config$$Impl implements IComicBookEndOptV350Config {
    /**
     * Checked against the saved version; any difference sends a null-argument update to the cached
     * entry.
     */
    private static final int VERSION = -560044166;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override // lib.platform.settings.common.core.internal.InstanceCreator
        public <T> T create(Class<T> cls) {
            return null;
        }
    };
    /**
     * If null, reads return null and updates skip the write and the token.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    public IComicBookEndOptV350Config$$Impl(KeyValueStorage keyValueStorage) {
        this.mStorage = keyValueStorage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        // IEnsure may be unavailable, so later calls on it are guarded by a null check.
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override // com.fenrivel.novel.ssconfig.settings.IComicBookEndOptV350Config
    public synchronized OptTypeConfig getModel() {
        OptTypeConfig optTypeConfig;
        // Exposure is marked on each call, before the cache is consulted.
        this.mExposedManager.markExposed("comic_book_end_opt_v350");
        // A cached model is returned as is, without reading storage.
        if (this.mCachedSettings.containsKey("comic_book_end_opt_v350")) {
            return (OptTypeConfig) this.mCachedSettings.get("comic_book_end_opt_v350");
        }
        KeyValueStorage keyValueStorage = this.mStorage;
        if (keyValueStorage == null || !keyValueStorage.contains("comic_book_end_opt_v350")) {
            optTypeConfig = null;
        } else {
            String string = this.mStorage.getString("comic_book_end_opt_v350");
            optTypeConfig = null;
            try {
                // Invalid JSON is caught here; the trace is printed and the result stays null.
                optTypeConfig = (OptTypeConfig) GSON.fromJson(string, new TypeToken<OptTypeConfig>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Caching only non-null models means an absent or bad value is fetched and parsed again
        // each time.
        if (optTypeConfig != null) {
            this.mCachedSettings.put("comic_book_end_opt_v350", optTypeConfig);
        }
        return optTypeConfig;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Without an argument, the source is chosen by checking the version, then the token, then
        // the migration flag.
        if (settingsUpdate == null) {
            if (VERSION != settingsPreferences.getVersion("comic_book_end_opt_v350_com.fenrivel.novel.ssconfig.settings.IComicBookEndOptV350Config")) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    // With useOneSpForAppSettings, the version is stored only if an entry came
                    // back, so an empty result is retried; without it, the version is stored
                    // unconditionally.
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                            settingsPreferences.setVersion("comic_book_end_opt_v350_com.fenrivel.novel.ssconfig.settings.IComicBookEndOptV350Config", VERSION);
                        }
                    } else {
                        settingsPreferences.setVersion("comic_book_end_opt_v350_com.fenrivel.novel.ssconfig.settings.IComicBookEndOptV350Config", VERSION);
                    }
                } catch (Throwable th) {
                    // On failure the version is still stored if data came back, and the error is
                    // reported to IEnsure if it exists.
                    if (settingsUpdate != null) {
                        settingsPreferences.setVersion("comic_book_end_opt_v350_com.fenrivel.novel.ssconfig.settings.IComicBookEndOptV350Config", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (settingsPreferences.isTokenChanged("comic_book_end_opt_v350_com.fenrivel.novel.ssconfig.settings.IComicBookEndOptV350Config", "")) {
                // Same version, changed token: the cached entry is fetched again.
                settingsUpdate = AppUtils.getCacheEntry("");
            } else {
                try {
                    // Migration runs once per key with useOneSpForAppSettings set: load, then
                    // flag; a throwing load leaves the flag unset so it reruns.
                    if (settingsUpdate == null && this.mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("comic_book_end_opt_v350_com.fenrivel.novel.ssconfig.settings.IComicBookEndOptV350Config")) {
                        settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        settingsPreferences.markMigrated("comic_book_end_opt_v350_com.fenrivel.novel.ssconfig.settings.IComicBookEndOptV350Config");
                    }
                } catch (Throwable th2) {
                    IEnsure iEnsure2 = this.iEnsure;
                    if (iEnsure2 != null) {
                        iEnsure2.ensureNotReachHere(th2, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Nothing is written, token included, unless both an update and a storage exist.
        if (settingsUpdate != null && this.mStorage != null) {
            JSONObject jSONObject = settingsUpdate.json;
            if (jSONObject != null && jSONObject.has("comic_book_end_opt_v350")) {
                // optString gives the value as text; a nested JSON object is kept as its string
                // form and parsed back by getModel.
                this.mStorage.putString("comic_book_end_opt_v350", jSONObject.optString("comic_book_end_opt_v350"));
                // Removal follows the write so the next getModel picks up the new text rather than
                // a stale model.
                this.mCachedSettings.remove("comic_book_end_opt_v350");
            }
            this.mStorage.apply();
            String str = settingsUpdate.token;
            // The token goes under the composite key that isTokenChanged receives on later calls
            // without an update.
            AppUtils.putStringPref(settingsPreferences.prefs, "comic_book_end_opt_v350_com.fenrivel.novel.ssconfig.settings.IComicBookEndOptV350Config", str);
        }
    }
}

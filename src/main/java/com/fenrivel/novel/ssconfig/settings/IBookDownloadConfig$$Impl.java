/*
 * Implements IBookDownloadConfig by keeping the download config as a JSON string in
 * KeyValueStorage and caching the BookDownloadConfig that Gson parses from it. getConfig returns
 * the cached object or parses storage on a miss. updateSettings stores a fresh string and evicts
 * the cache entry. When updateSettings is given null, it may load settings from
 * DefaultSettingsLoader, depending on the version, token and migration records in
 * SettingsPreferences. Both methods lock the instance, so they never run at the same time on it.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;

import reader.app.settings.model.BookDownloadConfig;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.util2.AppUtils;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Serves the download config from an in-memory cache backed by KeyValueStorage under
 * book_download_v190. updateSettings rewrites that stored string.
 */
public class IBookDownloadConfig$$Impl implements IBookDownloadConfig {
    /**
     * Used only by getConfig to parse the stored string.
     */
    public static final Gson GSON = new Gson();
    /**
     * Checked against the version stored for this record, and a mismatch makes a null update
     * reload settings.
     */
    public static final int VERSION = 1772661075;
    public final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };
    public final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Holds the parsed config by storage key, and null values cannot be stored in a
     * ConcurrentHashMap.
     */
    public final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    /**
     * If this is null, getConfig returns null and updateSettings stores no value or token.
     */
    public KeyValueStorage mStorage = null;
    public ExposedSettingsManager mExposedManager = null;
    public IEnsure iEnsure = null;

    public IBookDownloadConfig$$Impl(KeyValueStorage settingsStorage) {
        this.mStorage = settingsStorage;
        AppContextProvider.checkInit();
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        // May be null, and each report checks it first.
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized BookDownloadConfig getConfig() {
        // Recorded on every call, including ones served from the cache.
        this.mExposedManager.markExposed("book_download_v190");
        BookDownloadConfig bookDownloadConfig = null;
        if (this.mCachedSettings.containsKey("book_download_v190")) {
            return (BookDownloadConfig) this.mCachedSettings.get("book_download_v190");
        }
        KeyValueStorage settingsStorage = this.mStorage;
        if (settingsStorage != null && settingsStorage.contains("book_download_v190")) {
            String string = this.mStorage.getString("book_download_v190");
            try {
                // The TypeToken subclass gives Gson the target type. Bad JSON is printed and
                // leaves the result null.
                bookDownloadConfig = (BookDownloadConfig) GSON.fromJson(string, new TypeToken<BookDownloadConfig>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only a parsed config is cached, so a missing or broken value is read from storage again
        // on the next call.
        if (bookDownloadConfig != null) {
            this.mCachedSettings.put("book_download_v190", bookDownloadConfig);
        }
        return bookDownloadConfig;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsResult) {
        AppContextProvider.checkInit();
        SettingsPreferences spManager = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Without a fresh result, fall back to the locally stored settings
        if (settingsResult == null) {
            // The record name is the storage key plus the interface's full name, which keeps this
            // interface's records apart from the others.
            if (VERSION != spManager.getVersion("book_download_v190_com.fenrivel.novel.ssconfig.settings.IBookDownloadConfig")) {
                AppContextProvider.checkInit();
                settingsResult = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                try {
                    // In single-SP mode an empty load leaves the version unrecorded, so the next
                    // null update loads again. Otherwise the version is saved right away.
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (settingsResult != null) {
                            spManager.setVersion("book_download_v190_com.fenrivel.novel.ssconfig.settings.IBookDownloadConfig", VERSION);
                        }
                    } else {
                        spManager.setVersion("book_download_v190_com.fenrivel.novel.ssconfig.settings.IBookDownloadConfig", VERSION);
                    }
                } catch (Throwable e) {
                    // If the block throws, a non-null result still gets its version recorded and
                    // the error is reported.
                    if (settingsResult != null) {
                        spManager.setVersion("book_download_v190_com.fenrivel.novel.ssconfig.settings.IBookDownloadConfig", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (spManager.isTokenChanged("book_download_v190_com.fenrivel.novel.ssconfig.settings.IBookDownloadConfig", "")) {
                AppContextProvider.checkInit();
                settingsResult = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
            } else {
                try {
                    if (settingsResult == null && this.mExposedManager.useOneSpForAppSettings && !spManager.isMigrated("book_download_v190_com.fenrivel.novel.ssconfig.settings.IBookDownloadConfig")) {
                        AppContextProvider.checkInit();
                        settingsResult = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        // Marked so that this migration load happens only once for the record.
                        spManager.markMigrated("book_download_v190_com.fenrivel.novel.ssconfig.settings.IBookDownloadConfig");
                    }
                } catch (Throwable e) {
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // A null result here means nothing is stored and the token record is left alone.
        if (settingsResult != null && this.mStorage != null) {
            JSONObject settingsJson = settingsResult.json;
            if (settingsJson != null && settingsJson.has("book_download_v190")) {
                // optString returns a nested object as JSON text, which getConfig later turns back
                // into BookDownloadConfig.
                this.mStorage.putString("book_download_v190", settingsJson.optString("book_download_v190"));
                // Removing the cached entry makes the next getConfig parse the string just
                // written.
                this.mCachedSettings.remove("book_download_v190");
            }
            // apply and the token write run even when the JSON lacked the key.
            this.mStorage.apply();
            String token = settingsResult.token;
            // Stored under the same record name that isTokenChanged checks on a later null update.
            AppUtils.putStringPref(spManager.prefs, "book_download_v190_com.fenrivel.novel.ssconfig.settings.IBookDownloadConfig", token);
        }
    }
}

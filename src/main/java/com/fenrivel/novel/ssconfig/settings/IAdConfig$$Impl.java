/*
 * Implements IAdConfig by keeping the config as a JSON string in KeyValueStorage and remembering
 * the AdConfig that Gson parses from it in mCachedSettings. getAdConfig serves the remembered
 * object, or parses storage on a miss. updateSettings writes a new string and evicts the
 * remembered object. When updateSettings is passed null, it may fetch settings itself from
 * DefaultSettingsLoader, depending on the version, token and migration records in
 * SettingsPreferences. Both methods are synchronized, so they do not interleave on one instance.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;

import lib.novel.app.config.model.AdConfig;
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
 * Serves the ad config from an in-memory cache backed by KeyValueStorage under
 * read_book_show_ad_v110. updateSettings refreshes the stored string.
 */
public class IAdConfig$$Impl implements IAdConfig {
    /**
     * Shared by all instances and used only to parse the stored string in getAdConfig.
     */
    public static final Gson GSON = new Gson();
    /**
     * Compared with the version recorded in SettingsPreferences, and a mismatch makes a null
     * update reload settings.
     */
    public static final int VERSION = -1914397599;
    public final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };
    public final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * ConcurrentHashMap rejects null values, so only successfully parsed configs are stored and a
     * cache hit is never null.
     */
    public final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    /**
     * When this is null, getAdConfig returns null and updateSettings writes neither the value nor
     * the token.
     */
    public KeyValueStorage mStorage = null;
    public ExposedSettingsManager mExposedManager = null;
    public IEnsure iEnsure = null;

    public IAdConfig$$Impl(KeyValueStorage settingsStorage) {
        this.mStorage = settingsStorage;
        // Every getContext call in this class comes right after a checkInit call.
        AppContextProvider.checkInit();
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        // May be null, and both places that report errors check it first.
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized AdConfig getAdConfig() {
        // Exposure is recorded on every call, including cache hits.
        this.mExposedManager.markExposed("read_book_show_ad_v110");
        AdConfig adConfig = null;
        if (this.mCachedSettings.containsKey("read_book_show_ad_v110")) {
            return (AdConfig) this.mCachedSettings.get("read_book_show_ad_v110");
        }
        KeyValueStorage settingsStorage = this.mStorage;
        if (settingsStorage != null && settingsStorage.contains("read_book_show_ad_v110")) {
            String string = this.mStorage.getString("read_book_show_ad_v110");
            try {
                // The anonymous TypeToken subclass carries the AdConfig type to Gson. Malformed
                // JSON is printed and leaves the result null.
                adConfig = (AdConfig) GSON.fromJson(string, new TypeToken<AdConfig>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A missing or unparsable value is not cached, so each later call reads and parses storage
        // again.
        if (adConfig != null) {
            this.mCachedSettings.put("read_book_show_ad_v110", adConfig);
        }
        return adConfig;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsResult) {
        AppContextProvider.checkInit();
        SettingsPreferences spManager = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Without a fresh result, fall back to the locally stored settings
        if (settingsResult == null) {
            // The record name joins the storage key and the interface's full name, which gives
            // this interface its own version, token and migration entries.
            if (VERSION != spManager.getVersion("read_book_show_ad_v110_com.fenrivel.novel.ssconfig.settings.IAdConfig")) {
                AppContextProvider.checkInit();
                settingsResult = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                try {
                    // In single-SP mode the version is recorded only after a load that returned
                    // something, so a failed load is tried again on the next null update.
                    // Otherwise the version is recorded regardless.
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (settingsResult != null) {
                            spManager.setVersion("read_book_show_ad_v110_com.fenrivel.novel.ssconfig.settings.IAdConfig", VERSION);
                        }
                    } else {
                        spManager.setVersion("read_book_show_ad_v110_com.fenrivel.novel.ssconfig.settings.IAdConfig", VERSION);
                    }
                } catch (Throwable e) {
                    // If this block throws, the version is still recorded for a non-null result
                    // and the error is reported through iEnsure.
                    if (settingsResult != null) {
                        spManager.setVersion("read_book_show_ad_v110_com.fenrivel.novel.ssconfig.settings.IAdConfig", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (spManager.isTokenChanged("read_book_show_ad_v110_com.fenrivel.novel.ssconfig.settings.IAdConfig", "")) {
                AppContextProvider.checkInit();
                settingsResult = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
            } else {
                try {
                    if (settingsResult == null && this.mExposedManager.useOneSpForAppSettings && !spManager.isMigrated("read_book_show_ad_v110_com.fenrivel.novel.ssconfig.settings.IAdConfig")) {
                        AppContextProvider.checkInit();
                        settingsResult = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        // Marking the record as migrated means this load runs at most once for the
                        // record.
                        spManager.markMigrated("read_book_show_ad_v110_com.fenrivel.novel.ssconfig.settings.IAdConfig");
                    }
                } catch (Throwable e) {
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // A result that is still null after every fallback writes nothing, and the token record
        // stays as it was.
        if (settingsResult != null && this.mStorage != null) {
            JSONObject settingsJson = settingsResult.json;
            if (settingsJson != null && settingsJson.has("read_book_show_ad_v110")) {
                // optString returns a nested JSON object as its JSON text, which getAdConfig later
                // parses with Gson.
                this.mStorage.putString("read_book_show_ad_v110", settingsJson.optString("read_book_show_ad_v110"));
                // Dropping the cached object makes the next getAdConfig parse the new string.
                this.mCachedSettings.remove("read_book_show_ad_v110");
            }
            // apply and the token write run even when the JSON did not contain the key.
            this.mStorage.apply();
            String token = settingsResult.token;
            // Saved under the record name that isTokenChanged compares against on a later null
            // update.
            AppUtils.putStringPref(spManager.prefs, "read_book_show_ad_v110_com.fenrivel.novel.ssconfig.settings.IAdConfig", token);
        }
    }
}

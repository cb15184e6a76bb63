package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;

import lib.novel.app.config.model.AdConfig;
import lib.common.settings.core.service.provider.ServiceProvider;
import lib.common.settings.core.runtime.api.SettingsResult;
import lib.common.settings.core.runtime.api.SettingsStorage;
import lib.common.settings.core.runtime.api.exposure.ExposedSettingsManager;
import lib.common.settings.core.runtime.internal.InstanceCreator;
import lib.common.settings.core.runtime.internal.SettingsDataProvider;
import lib.common.settings.core.runtime.internal.SettingsGlobals;
import lib.common.settings.core.runtime.internal.SpSettingsManager;
import lib.util.helper.outline.EventBuilder;
import d.h.e.g0.a;
import d.h.e.k;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Serves the ad config from an in-memory cache backed by SettingsStorage under
 * read_book_show_ad_v110. updateSettings refreshes the stored string.
 */
public class IAdConfig$$Impl implements IAdConfig {
    public static final k GSON = new k();
    public static final int VERSION = -1914397599;
    public final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };
    public final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    public SettingsStorage mStorage = null;
    public ExposedSettingsManager mExposedManager = null;
    public IEnsure iEnsure = null;

    public IAdConfig$$Impl(SettingsStorage settingsStorage) {
        this.mStorage = settingsStorage;
        SettingsGlobals.checkInit();
        this.mExposedManager = ExposedSettingsManager.getInstance(SettingsGlobals.context);
        this.iEnsure = (IEnsure) ServiceProvider.getService(IEnsure.class);
    }

    @Override
    public AdConfig getAdConfig() {
        // Exposure is marked on every call, before the cache check, even when no value exists.
        this.mExposedManager.markExposed("read_book_show_ad_v110");
        AdConfig adConfig = null;
        // Only non-null values are cached, so a missing or unreadable entry is read from storage
        // again on every call.
        if (this.mCachedSettings.containsKey("read_book_show_ad_v110")) {
            return (AdConfig) this.mCachedSettings.get("read_book_show_ad_v110");
        }
        SettingsStorage settingsStorage = this.mStorage;
        if (settingsStorage != null && settingsStorage.contains("read_book_show_ad_v110")) {
            String string = this.mStorage.getString("read_book_show_ad_v110");
            try {
                // Any exception here is printed and swallowed, and the method then returns null.
                adConfig = (AdConfig) GSON.a(string, new a<AdConfig>() {
                }.b);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (adConfig != null) {
            this.mCachedSettings.put("read_book_show_ad_v110", adConfig);
        }
        return adConfig;
    }

    @Override
    public void updateSettings(SettingsResult settingsResult) {
        SettingsGlobals.checkInit();
        SpSettingsManager spManager = SpSettingsManager.getInstance(SettingsGlobals.context);
        // Without a fresh result, fall back to the locally stored settings
        if (settingsResult == null) {
            // When the recorded version differs from VERSION, local settings are reloaded. With
            // useOneSpForAppSettings the version is recorded only once a result was found, so an
            // empty load is retried next time.
            if (VERSION != spManager.getVersion("read_book_show_ad_v110_com.fenrivel.novel.ssconfig.settings.IAdConfig")) {
                SettingsGlobals.checkInit();
                settingsResult = SettingsDataProvider.getInstance(SettingsGlobals.context).getLocalSettings("");
                try {
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (settingsResult != null) {
                            spManager.setVersion("read_book_show_ad_v110_com.fenrivel.novel.ssconfig.settings.IAdConfig", VERSION);
                        }
                    } else {
                        spManager.setVersion("read_book_show_ad_v110_com.fenrivel.novel.ssconfig.settings.IAdConfig", VERSION);
                    }
                } catch (Throwable e) {
                    // If reading the flag throws, the version is still recorded when local
                    // settings loaded, and the error goes to iEnsure if one is present.
                    if (settingsResult != null) {
                        spManager.setVersion("read_book_show_ad_v110_com.fenrivel.novel.ssconfig.settings.IAdConfig", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (spManager.needsUpdate("read_book_show_ad_v110_com.fenrivel.novel.ssconfig.settings.IAdConfig", "")) {
                SettingsGlobals.checkInit();
                settingsResult = SettingsDataProvider.getInstance(SettingsGlobals.context).getLocalSettings("");
            } else {
                try {
                    // With one shared preferences store, local settings are loaded once for this
                    // key and then marked migrated.
                    if (settingsResult == null && this.mExposedManager.useOneSpForAppSettings && !spManager.isMigrated("read_book_show_ad_v110_com.fenrivel.novel.ssconfig.settings.IAdConfig")) {
                        SettingsGlobals.checkInit();
                        settingsResult = SettingsDataProvider.getInstance(SettingsGlobals.context).getLocalSettings("");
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
        if (settingsResult != null && this.mStorage != null) {
            JSONObject settingsJson = settingsResult.settings;
            // A result without this key leaves the stored value and the cache as they were.
            if (settingsJson != null && settingsJson.has("read_book_show_ad_v110")) {
                // optString stores a nested object as its JSON text. The cache entry is then
                // dropped so the next read parses the new string.
                this.mStorage.putString("read_book_show_ad_v110", settingsJson.optString("read_book_show_ad_v110"));
                this.mCachedSettings.remove("read_book_show_ad_v110");
            }
            this.mStorage.apply();
            String token = settingsResult.token;
            // The token is written under the same name used for the version records.
            EventBuilder.putString(spManager.prefs, "read_book_show_ad_v110_com.fenrivel.novel.ssconfig.settings.IAdConfig", token);
        }
    }
}

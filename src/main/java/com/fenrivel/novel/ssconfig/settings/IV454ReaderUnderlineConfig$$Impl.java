/*
 * Serves the setting stored under the key v454_reader_underline as an AbGroupConfig, keeping its
 * raw JSON text in mStorage and the parsed object in mCachedSettings. getModel returns the cached
 * object or parses the stored text and caches the result. updateSettings stores new text and
 * clears the cached object, so the change shows on the next read. A null update makes the method
 * choose its source from the saved version, the token and a migration flag. Both methods
 * synchronize on the instance, so a read and an update on one object never interleave.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.util2.AppUtils;
import app.config.model.AbGroupConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IV454ReaderUnderlineConfig$$Impl implements IV454ReaderUnderlineConfig {
    /**
     * Checked against the version saved in SettingsPreferences for this interface. A difference
     * makes updateSettings(null) reapply the cache entry, then save this value.
     */
    private static final int VERSION = -1274510158;
    /**
     * A single Gson shared across instances. In this class only getModel calls it.
     */
    private static final Gson GSON = new Gson();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };
    /**
     * The reporter is obtained from ServiceManager and null-checked before each use, so errors are
     * dropped when it is absent.
     */
    private IEnsure iEnsure;
    /**
     * Marks each read of the key and gives updateSettings the useOneSpForAppSettings flag.
     */
    private ExposedSettingsManager mExposedManager;
    private final ConcurrentHashMap<String, Object> mStickySettings;
    /**
     * Raw JSON text lives here under the storage key. A null store makes getModel return null and
     * updateSettings write nothing.
     */
    private KeyValueStorage mStorage;
    private final ConcurrentHashMap<String, Object> mTransientSettings;

    /**
     * Storage is supplied by the caller. The exposure manager and the reporter are looked up once,
     * here, through AppContextProvider and ServiceManager.
     */
    public IV454ReaderUnderlineConfig$$Impl(KeyValueStorage keyValueStorage) {
        ConcurrentHashMap<String, Object> concurrentHashMap = new ConcurrentHashMap<>();
        this.mStickySettings = concurrentHashMap;
        ConcurrentHashMap<String, Object> concurrentHashMap2 = new ConcurrentHashMap<>();
        this.mTransientSettings = concurrentHashMap2;
        this.mCachedSettings = new ConcurrentHashMap<>();
        this.mStorage = keyValueStorage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }
    /**
     * The parsed AbGroupConfig is kept here after the first successful parse. updateSettings
     * removes it after storing new text, so reads through this class never return an object older
     * than the last update.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings;

    @Override
    public synchronized AbGroupConfig getModel() {
        AbGroupConfig abGroupConfig;
        // Recorded before the cache lookup, so every call counts as an exposure.
        this.mExposedManager.markExposed("v454_reader_underline");
        // A hit avoids storage and Gson. Null is never put, so a hit always returns an object.
        if (this.mCachedSettings.containsKey("v454_reader_underline")) {
            abGroupConfig = (AbGroupConfig) this.mCachedSettings.get("v454_reader_underline");
        } else {
            AbGroupConfig abGroupConfig2 = null;
            KeyValueStorage keyValueStorage = this.mStorage;
            // With no storage or no stored key, the result stays null, is returned uncached, and
            // storage is checked again on the next call.
            if (keyValueStorage != null && keyValueStorage.contains("v454_reader_underline")) {
                String string = this.mStorage.getString("v454_reader_underline");
                try {
                    // Malformed text throws inside Gson. The exception is printed, and the method
                    // returns null instead.
                    abGroupConfig2 = GSON.fromJson(string, new TypeToken<AbGroupConfig>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            abGroupConfig = abGroupConfig2;
            // Caching only non-null results means a bad or missing value is retried on every read.
            if (abGroupConfig != null) {
                this.mCachedSettings.put("v454_reader_underline", abGroupConfig);
            }
        }
        return abGroupConfig;
    }

    /**
     * A non-null update is stored directly. Null leads to one of three sources: the cache entry
     * after a version change, the cache entry after a token change, or a one-time migration load.
     * A chosen update, if not null, is then written.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        // The version, token and migration flag for this interface live in these preferences.
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (settingsUpdate == null) {
            // The key joins the storage key and the interface name with "_", e.g.
            // "v454_reader_underline_com.fenrivel.novel.ssconfig.settings.IV454ReaderUnderlineConfig".
            int i = settingsPreferences.getVersion("v454_reader_underline_com.fenrivel.novel.ssconfig.settings.IV454ReaderUnderlineConfig");
            int version = VERSION;
            // A stored version other than this class's means the cached entry has to be reapplied
            if (version != i) {
                // Fetched first, so in useOneSpForAppSettings mode the version is saved only if
                // there is an entry to apply. Without one, the next null call comes back here.
                SettingsUpdate cacheEntry = AppUtils.getCacheEntry("");
                try {
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (cacheEntry != null) {
                            settingsPreferences.setVersion("v454_reader_underline_com.fenrivel.novel.ssconfig.settings.IV454ReaderUnderlineConfig", version);
                        }
                    } else {
                        // In the other mode the version is saved whether or not an entry exists,
                        // so this branch is not taken again for this VERSION.
                        settingsPreferences.setVersion("v454_reader_underline_com.fenrivel.novel.ssconfig.settings.IV454ReaderUnderlineConfig", version);
                    }
                } catch (Throwable th) {
                    // When the flag read throws, an existing entry still gets its version saved,
                    // the error is reported, and the entry is applied.
                    if (cacheEntry != null) {
                        settingsPreferences.setVersion("v454_reader_underline_com.fenrivel.novel.ssconfig.settings.IV454ReaderUnderlineConfig", version);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
                // If no entry exists, settingsUpdate stays null and no write follows.
                settingsUpdate = cacheEntry;
            } else if (settingsPreferences.isTokenChanged("v454_reader_underline_com.fenrivel.novel.ssconfig.settings.IV454ReaderUnderlineConfig", "")) {
                // The version already matches, but the token differs, so the cache entry is
                // applied and the version is not saved again.
                settingsUpdate = AppUtils.getCacheEntry("");
            } else {
                try {
                    // A migration load happens only in useOneSpForAppSettings mode and only before
                    // this key is marked migrated.
                    if (settingsUpdate == null && this.mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("v454_reader_underline_com.fenrivel.novel.ssconfig.settings.IV454ReaderUnderlineConfig")) {
                        settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        // The mark comes after a successful load, so a load that throws is retried
                        // on the next null call.
                        settingsPreferences.markMigrated("v454_reader_underline_com.fenrivel.novel.ssconfig.settings.IV454ReaderUnderlineConfig");
                    }
                } catch (Throwable th2) {
                    // Errors are only reported. A load that threw leaves settingsUpdate null, so
                    // nothing is written.
                    IEnsure iEnsure2 = this.iEnsure;
                    if (iEnsure2 != null) {
                        iEnsure2.ensureNotReachHere(th2, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Without an update or storage, nothing changes. For example, a null call with a matching
        // version, an unchanged token and a completed migration stops here.
        if (settingsUpdate != null && this.mStorage != null) {
            JSONObject jSONObject2 = settingsUpdate.json;
            // Stored text changes only when the update's JSON has this key. Otherwise the method
            // still commits and saves the token.
            if (!(jSONObject2 == null || jSONObject2 == null || !jSONObject2.has("v454_reader_underline"))) {
                // optString turns the value into text, for example a nested object into its JSON
                // string, which getModel later parses.
                this.mStorage.putString("v454_reader_underline", settingsUpdate.json.optString("v454_reader_underline"));
                // The old object is cleared once the new text is in storage, so the next read
                // parses fresh data.
                this.mCachedSettings.remove("v454_reader_underline");
            }
            // The commit runs even when the key was absent. The update's token is then kept under
            // the key that isTokenChanged is given later.
            this.mStorage.apply();
            AppUtils.putStringPref(settingsPreferences.prefs, "v454_reader_underline_com.fenrivel.novel.ssconfig.settings.IV454ReaderUnderlineConfig", settingsUpdate.token);
        }
    }
}

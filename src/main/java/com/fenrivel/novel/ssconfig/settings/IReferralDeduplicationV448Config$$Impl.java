/*
 * Backs one settings key by storing its raw JSON in a key-value store and returning a Gson-parsed
 * BookShelfSettings. updateSettings takes a SettingsUpdate, or when given null, fetches one from a
 * local cache entry or the default loader. A stored version, token and migration flag pick the
 * source. getModel parses the stored string on a cache miss and caches the object until the next
 * update for the key evicts it. Both methods are synchronized on the instance.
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
import app.config.model.BookShelfSettings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IReferralDeduplicationV448Config$$Impl implements IReferralDeduplicationV448Config {
    private static final int VERSION = 482959990;
    /**
     * May be null, in which case reads return null and updates write nothing to storage.
     */
    private KeyValueStorage mStorage;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
    /**
     * Parsed models by storage key. Only non-null values are put here, and updateSettings evicts
     * the entry when it writes new JSON.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
    private ExposedSettingsManager mExposedManager;
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clazz) {
            return null;
        }
    };
    private IEnsure iEnsure;

    public IReferralDeduplicationV448Config$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        // May be null; each use checks it before reporting.
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized BookShelfSettings getModel() {
        // The key is marked exposed on every call, whether or not a value is found.
        this.mExposedManager.markExposed("referral_deduplication_V448");
        BookShelfSettings value = null;
        if (this.mCachedSettings.containsKey("referral_deduplication_V448")) {
            value = (BookShelfSettings) this.mCachedSettings.get("referral_deduplication_V448");
        } else {
            // The store is read only when the cache has no entry. A null store or an absent key
            // leaves value null.
            if (!(this.mStorage == null || !this.mStorage.contains("referral_deduplication_V448"))) {
                String json = this.mStorage.getString("referral_deduplication_V448");
                try {
                    value = (BookShelfSettings) GSON.fromJson(json, new TypeToken<BookShelfSettings>() {
                    }.getType());
                } catch (Exception e2) {
                    // A parse failure is printed and the method returns null instead of throwing.
                    e2.printStackTrace();
                }
            }
            // Null is never cached, so the next call reads the store again.
            if (value != null) {
                this.mCachedSettings.put("referral_deduplication_V448", value);
            }
        }
        return value;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // No update passed in: try to load the settings from local sources
        if (update == null) {
            // When the version stored for the key and interface name differs from VERSION, the
            // local cache entry is reloaded.
            if (VERSION != preferences.getVersion("referral_deduplication_V448_com.fenrivel.novel.ssconfig.settings.IReferralDeduplicationV448Config")) {
                update = AppUtils.getCacheEntry("");
                try {
                    // In shared-preferences mode, the version is recorded only if an entry was
                    // found, so an empty lookup repeats on the next null update. Otherwise it is
                    // recorded unconditionally.
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (update != null) {
                            preferences.setVersion("referral_deduplication_V448_com.fenrivel.novel.ssconfig.settings.IReferralDeduplicationV448Config", VERSION);
                        }
                    } else {
                        preferences.setVersion("referral_deduplication_V448_com.fenrivel.novel.ssconfig.settings.IReferralDeduplicationV448Config", VERSION);
                    }
                } catch (Throwable th) {
                    // A throw while reading the mode flag still records the version when an entry
                    // loaded, and the error is sent to IEnsure.
                    if (update != null) {
                        preferences.setVersion("referral_deduplication_V448_com.fenrivel.novel.ssconfig.settings.IReferralDeduplicationV448Config", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (preferences.isTokenChanged("referral_deduplication_V448_com.fenrivel.novel.ssconfig.settings.IReferralDeduplicationV448Config", "")) {
                // Version matches, but isTokenChanged reports a change against an empty token, so
                // the cache entry is re-read.
                update = AppUtils.getCacheEntry("");
            } else {
                try {
                    // Loads once from DefaultSettingsLoader in shared-preferences mode. Marking
                    // the key migrated stops later null updates from repeating this.
                    if (update == null && this.mExposedManager.useOneSpForAppSettings && !preferences.isMigrated("referral_deduplication_V448_com.fenrivel.novel.ssconfig.settings.IReferralDeduplicationV448Config")) {
                        update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        preferences.markMigrated("referral_deduplication_V448_com.fenrivel.novel.ssconfig.settings.IReferralDeduplicationV448Config");
                    }
                } catch (Throwable th2) {
                    IEnsure iEnsure2 = this.iEnsure;
                    if (iEnsure2 != null) {
                        iEnsure2.ensureNotReachHere(th2, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Storage and token are written only when an update was obtained and a store exists.
        if (!(update == null || this.mStorage == null)) {
            JSONObject settingsJson = update.json;
            if (!(settingsJson == null || !settingsJson.has("referral_deduplication_V448"))) {
                // optString stores the value's text, so an object value becomes its JSON string,
                // which getModel parses later.
                this.mStorage.putString("referral_deduplication_V448", settingsJson.optString("referral_deduplication_V448"));
                // Eviction forces the next getModel to parse the new string.
                this.mCachedSettings.remove("referral_deduplication_V448");
            }
            // Applied even if the update did not contain this key.
            this.mStorage.apply();
            String hash = update.token;
            // Saves the update's token under the key and interface name.
            AppUtils.putStringPref(preferences.prefs, "referral_deduplication_V448_com.fenrivel.novel.ssconfig.settings.IReferralDeduplicationV448Config", hash);
        }
    }
}

/*
 * Backs one settings key: it keeps that key's raw JSON in a key-value store and hands callers a
 * Gson-parsed TertiaryReaderConfig. updateSettings fills the store, either from the SettingsUpdate
 * passed in or, when that is null, from a local cache entry or the default loader. A stored
 * version, token and migration flag decide which of those sources is used. getModel reads the
 * stored string, parses it once, and keeps the result in mCachedSettings until the next update for
 * the key evicts it. Both methods are synchronized on the instance, so reads and updates run one
 * at a time.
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
import app.config.model.TertiaryReaderConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IReferralDailogGoDetailPageReaderSwitchConfig$$Impl implements
        IReferralDailogGoDetailPageReaderSwitchConfig {
    private static final int VERSION = -2122039908;
    /**
     * May be null; then getModel always returns null and updateSettings writes nothing to storage.
     */
    private KeyValueStorage mStorage;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
    /**
     * Holds parsed models by storage key. Only non-null results are put here, and updateSettings
     * removes the entry whenever it stores new JSON for the key.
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

    public IReferralDailogGoDetailPageReaderSwitchConfig$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        // May come back null, so each use below checks it before reporting an error.
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized TertiaryReaderConfig getModel() {
        // The key is marked exposed on every call, including cache hits and calls that return
        // null.
        this.mExposedManager.markExposed("referral_dailog_go_detail_page_reader_switch");
        TertiaryReaderConfig value = null;
        if (this.mCachedSettings.containsKey("referral_dailog_go_detail_page_reader_switch")) {
            value = (TertiaryReaderConfig) this.mCachedSettings.get("referral_dailog_go_detail_page_reader_switch");
        } else {
            // Storage is read only on a cache miss. A missing store or missing key leaves value
            // null.
            if (!(this.mStorage == null || !this.mStorage.contains("referral_dailog_go_detail_page_reader_switch"))) {
                String json = this.mStorage.getString("referral_dailog_go_detail_page_reader_switch");
                try {
                    value = (TertiaryReaderConfig) GSON.fromJson(json, new TypeToken<TertiaryReaderConfig>() {
                    }.getType());
                } catch (Exception e2) {
                    // A malformed string is printed and treated as absent, so the method returns
                    // null rather than throwing.
                    e2.printStackTrace();
                }
            }
            // Null results are not cached, so a later call tries the store again, for example
            // after updateSettings writes the key.
            if (value != null) {
                this.mCachedSettings.put("referral_dailog_go_detail_page_reader_switch", value);
            }
        }
        return value;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // No update passed in: try to load the settings from local sources
        if (update == null) {
            // The version is stored under the key joined with the interface name. When it differs
            // from VERSION, the local cache entry is reloaded.
            if (VERSION != preferences.getVersion("referral_dailog_go_detail_page_reader_switch_com.fenrivel.novel.ssconfig.settings.IReferralDailogGoDetailPageReaderSwitchConfig")) {
                update = AppUtils.getCacheEntry("");
                try {
                    // In shared-preferences mode, the version is recorded only when a cache entry
                    // was found, so an empty lookup is retried on the next null update. In the
                    // other mode it is recorded at once.
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (update != null) {
                            preferences.setVersion("referral_dailog_go_detail_page_reader_switch_com.fenrivel.novel.ssconfig.settings.IReferralDailogGoDetailPageReaderSwitchConfig", VERSION);
                        }
                    } else {
                        preferences.setVersion("referral_dailog_go_detail_page_reader_switch_com.fenrivel.novel.ssconfig.settings.IReferralDailogGoDetailPageReaderSwitchConfig", VERSION);
                    }
                } catch (Throwable th) {
                    // If reading the mode flag throws, the version is still recorded when an entry
                    // was loaded, and the error goes to IEnsure.
                    if (update != null) {
                        preferences.setVersion("referral_dailog_go_detail_page_reader_switch_com.fenrivel.novel.ssconfig.settings.IReferralDailogGoDetailPageReaderSwitchConfig", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (preferences.isTokenChanged("referral_dailog_go_detail_page_reader_switch_com.fenrivel.novel.ssconfig.settings.IReferralDailogGoDetailPageReaderSwitchConfig", "")) {
                // Reached when the version matches but isTokenChanged reports a change for this
                // key against an empty token.
                update = AppUtils.getCacheEntry("");
            } else {
                try {
                    // In shared-preferences mode, load once from DefaultSettingsLoader and mark
                    // the key migrated, so later null updates skip this load.
                    if (update == null && this.mExposedManager.useOneSpForAppSettings && !preferences.isMigrated("referral_dailog_go_detail_page_reader_switch_com.fenrivel.novel.ssconfig.settings.IReferralDailogGoDetailPageReaderSwitchConfig")) {
                        update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        preferences.markMigrated("referral_dailog_go_detail_page_reader_switch_com.fenrivel.novel.ssconfig.settings.IReferralDailogGoDetailPageReaderSwitchConfig");
                    }
                } catch (Throwable th2) {
                    IEnsure iEnsure2 = this.iEnsure;
                    if (iEnsure2 != null) {
                        iEnsure2.ensureNotReachHere(th2, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Nothing below runs without an update and a store. In that case no JSON and no token are
        // written.
        if (!(update == null || this.mStorage == null)) {
            JSONObject settingsJson = update.json;
            if (!(settingsJson == null || !settingsJson.has("referral_dailog_go_detail_page_reader_switch"))) {
                // optString keeps the value as text, so a nested JSON object is stored as its JSON
                // string, which getModel later parses with Gson.
                this.mStorage.putString("referral_dailog_go_detail_page_reader_switch", settingsJson.optString("referral_dailog_go_detail_page_reader_switch"));
                // Evicting the cached model makes the next getModel parse the new string instead
                // of returning the old object.
                this.mCachedSettings.remove("referral_dailog_go_detail_page_reader_switch");
            }
            // Runs whether or not the update carried this key.
            this.mStorage.apply();
            String hash = update.token;
            // The update's token is saved under the key joined with the interface name, for any
            // update that reaches this block.
            AppUtils.putStringPref(preferences.prefs, "referral_dailog_go_detail_page_reader_switch_com.fenrivel.novel.ssconfig.settings.IReferralDailogGoDetailPageReaderSwitchConfig", hash);
        }
    }
}

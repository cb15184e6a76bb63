/*
 * Serves one settings key as an AddShelfSettings parsed with Gson from JSON text held in a
 * key-value store. updateSettings writes that text from the SettingsUpdate it is given. When the
 * update is null, it first fetches one from a local cache entry or the default loader, choosing by
 * a stored version, token and migration flag. getModel parses the stored string on a cache miss
 * and keeps the object in mCachedSettings until an update for the key evicts it. The two methods
 * are synchronized on the instance, so they never overlap.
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
import app.config.model.AddShelfSettings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IReferralDialogContinueReadV415Config$$Impl implements IReferralDialogContinueReadV415Config {
    private static final int VERSION = 1912040136;
    /**
     * May be null; getModel then returns null and updateSettings skips all storage writes.
     */
    private KeyValueStorage mStorage;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
    /**
     * Parsed models by storage key. It holds only non-null values, and entries are removed when
     * new JSON for the key is stored.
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

    public IReferralDialogContinueReadV415Config$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        // May be null, so it is checked before each error report.
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized AddShelfSettings getModel() {
        // Exposure is marked on every call, hit or miss, even when the result is null.
        this.mExposedManager.markExposed("referral_dialog_continue_read_v415");
        AddShelfSettings value = null;
        if (this.mCachedSettings.containsKey("referral_dialog_continue_read_v415")) {
            value = (AddShelfSettings) this.mCachedSettings.get("referral_dialog_continue_read_v415");
        } else {
            // On a cache miss, the string is read only if a store exists and contains the key;
            // otherwise value stays null.
            if (!(this.mStorage == null || !this.mStorage.contains("referral_dialog_continue_read_v415"))) {
                String json = this.mStorage.getString("referral_dialog_continue_read_v415");
                try {
                    value = (AddShelfSettings) GSON.fromJson(json, new TypeToken<AddShelfSettings>() {
                    }.getType());
                } catch (Exception e2) {
                    // Bad JSON is printed and yields null rather than an exception.
                    e2.printStackTrace();
                }
            }
            // Caching only non-null values means a missing or bad entry is looked up again on each
            // call.
            if (value != null) {
                this.mCachedSettings.put("referral_dialog_continue_read_v415", value);
            }
        }
        return value;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // No update passed in: try to load the settings from local sources
        if (update == null) {
            // A stored version for the key and interface name that differs from VERSION triggers a
            // reload from the local cache entry.
            if (VERSION != preferences.getVersion("referral_dialog_continue_read_v415_com.fenrivel.novel.ssconfig.settings.IReferralDialogContinueReadV415Config")) {
                update = AppUtils.getCacheEntry("");
                try {
                    // In shared-preferences mode, the version is recorded only if an entry was
                    // found, so a failed lookup is tried again on the next null update. Otherwise
                    // it is recorded immediately.
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (update != null) {
                            preferences.setVersion("referral_dialog_continue_read_v415_com.fenrivel.novel.ssconfig.settings.IReferralDialogContinueReadV415Config", VERSION);
                        }
                    } else {
                        preferences.setVersion("referral_dialog_continue_read_v415_com.fenrivel.novel.ssconfig.settings.IReferralDialogContinueReadV415Config", VERSION);
                    }
                } catch (Throwable th) {
                    // If reading the mode flag throws, the version is kept only when an entry
                    // loaded, and the Throwable is reported through IEnsure.
                    if (update != null) {
                        preferences.setVersion("referral_dialog_continue_read_v415_com.fenrivel.novel.ssconfig.settings.IReferralDialogContinueReadV415Config", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (preferences.isTokenChanged("referral_dialog_continue_read_v415_com.fenrivel.novel.ssconfig.settings.IReferralDialogContinueReadV415Config", "")) {
                // The version matches but isTokenChanged reports a change against an empty token,
                // so the cache entry is read again.
                update = AppUtils.getCacheEntry("");
            } else {
                try {
                    // In shared-preferences mode, a one-time load from DefaultSettingsLoader runs,
                    // and markMigrated prevents it on later null updates.
                    if (update == null && this.mExposedManager.useOneSpForAppSettings && !preferences.isMigrated("referral_dialog_continue_read_v415_com.fenrivel.novel.ssconfig.settings.IReferralDialogContinueReadV415Config")) {
                        update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        preferences.markMigrated("referral_dialog_continue_read_v415_com.fenrivel.novel.ssconfig.settings.IReferralDialogContinueReadV415Config");
                    }
                } catch (Throwable th2) {
                    IEnsure iEnsure2 = this.iEnsure;
                    if (iEnsure2 != null) {
                        iEnsure2.ensureNotReachHere(th2, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // With no update or no store, the method returns without writing JSON or a token.
        if (!(update == null || this.mStorage == null)) {
            JSONObject settingsJson = update.json;
            if (!(settingsJson == null || !settingsJson.has("referral_dialog_continue_read_v415"))) {
                // optString stores the value as text, so an object value is kept as its JSON
                // string for getModel to parse.
                this.mStorage.putString("referral_dialog_continue_read_v415", settingsJson.optString("referral_dialog_continue_read_v415"));
                // Dropping the cached object makes the next getModel return the newly stored
                // value.
                this.mCachedSettings.remove("referral_dialog_continue_read_v415");
            }
            // Called whether or not this key was in the update.
            this.mStorage.apply();
            String hash = update.token;
            // Stores the update's token under the key and interface name.
            AppUtils.putStringPref(preferences.prefs, "referral_dialog_continue_read_v415_com.fenrivel.novel.ssconfig.settings.IReferralDialogContinueReadV415Config", hash);
        }
    }
}

/*
 * Backs one settings key with a ConfigOptionB parsed by Gson from JSON text kept in a key-value
 * store. updateSettings writes that text from a given SettingsUpdate or, for a null argument, from
 * a local cache entry or the default loader, picked by a stored version, token and migration flag.
 * getModel parses the stored string on a cache miss and caches it until an update for the key
 * evicts it. Both methods synchronize on the instance.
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
import app.config.model.ConfigOptionB;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IReferralDialogMixShowV415Config$$Impl implements IReferralDialogMixShowV415Config {
    private static final int VERSION = 1875567532;
    /**
     * May be null; reads then return null and updates store nothing.
     */
    private KeyValueStorage mStorage;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
    /**
     * Parsed models by key. It holds non-null values only, and the entry is removed whenever new
     * JSON for the key is stored.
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

    public IReferralDialogMixShowV415Config$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        // May be null; checked before each report.
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized ConfigOptionB getModel() {
        // Marked exposed on every call, whatever the result.
        this.mExposedManager.markExposed("referral_dialog_mix_show_v415");
        ConfigOptionB value = null;
        if (this.mCachedSettings.containsKey("referral_dialog_mix_show_v415")) {
            value = (ConfigOptionB) this.mCachedSettings.get("referral_dialog_mix_show_v415");
        } else {
            // On a cache miss, the string is read only if a store exists and has the key;
            // otherwise value stays null.
            if (!(this.mStorage == null || !this.mStorage.contains("referral_dialog_mix_show_v415"))) {
                String json = this.mStorage.getString("referral_dialog_mix_show_v415");
                try {
                    value = (ConfigOptionB) GSON.fromJson(json, new TypeToken<ConfigOptionB>() {
                    }.getType());
                } catch (Exception e2) {
                    // Unparseable JSON is printed and the method returns null.
                    e2.printStackTrace();
                }
            }
            // Null is not cached, so later calls retry the store.
            if (value != null) {
                this.mCachedSettings.put("referral_dialog_mix_show_v415", value);
            }
        }
        return value;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // No update passed in: try to load the settings from local sources
        if (update == null) {
            // A stored version for the key and interface name unequal to VERSION makes the method
            // reload the local cache entry.
            if (VERSION != preferences.getVersion("referral_dialog_mix_show_v415_com.fenrivel.novel.ssconfig.settings.IReferralDialogMixShowV415Config")) {
                update = AppUtils.getCacheEntry("");
                try {
                    // In shared-preferences mode, the version is recorded only when an entry was
                    // found, so an empty lookup repeats next time. Otherwise it is recorded
                    // directly.
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (update != null) {
                            preferences.setVersion("referral_dialog_mix_show_v415_com.fenrivel.novel.ssconfig.settings.IReferralDialogMixShowV415Config", VERSION);
                        }
                    } else {
                        preferences.setVersion("referral_dialog_mix_show_v415_com.fenrivel.novel.ssconfig.settings.IReferralDialogMixShowV415Config", VERSION);
                    }
                } catch (Throwable th) {
                    // If the mode flag throws, the version is still kept when an entry loaded, and
                    // the error is reported to IEnsure.
                    if (update != null) {
                        preferences.setVersion("referral_dialog_mix_show_v415_com.fenrivel.novel.ssconfig.settings.IReferralDialogMixShowV415Config", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (preferences.isTokenChanged("referral_dialog_mix_show_v415_com.fenrivel.novel.ssconfig.settings.IReferralDialogMixShowV415Config", "")) {
                // The version matches, but isTokenChanged reports a change against an empty token,
                // so the entry is re-read.
                update = AppUtils.getCacheEntry("");
            } else {
                try {
                    // In shared-preferences mode, loads once from DefaultSettingsLoader, then
                    // marks the key migrated so later null updates skip this load.
                    if (update == null && this.mExposedManager.useOneSpForAppSettings && !preferences.isMigrated("referral_dialog_mix_show_v415_com.fenrivel.novel.ssconfig.settings.IReferralDialogMixShowV415Config")) {
                        update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        preferences.markMigrated("referral_dialog_mix_show_v415_com.fenrivel.novel.ssconfig.settings.IReferralDialogMixShowV415Config");
                    }
                } catch (Throwable th2) {
                    IEnsure iEnsure2 = this.iEnsure;
                    if (iEnsure2 != null) {
                        iEnsure2.ensureNotReachHere(th2, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Without an update or a store, no JSON or token is written.
        if (!(update == null || this.mStorage == null)) {
            JSONObject settingsJson = update.json;
            if (!(settingsJson == null || !settingsJson.has("referral_dialog_mix_show_v415"))) {
                // optString keeps the value as text, so an object value is stored as its JSON
                // string for getModel to parse.
                this.mStorage.putString("referral_dialog_mix_show_v415", settingsJson.optString("referral_dialog_mix_show_v415"));
                // Eviction makes the next getModel parse the new string.
                this.mCachedSettings.remove("referral_dialog_mix_show_v415");
            }
            // Applied even if this key was absent from the update.
            this.mStorage.apply();
            String hash = update.token;
            // Records the update's token under the key and interface name.
            AppUtils.putStringPref(preferences.prefs, "referral_dialog_mix_show_v415_com.fenrivel.novel.ssconfig.settings.IReferralDialogMixShowV415Config", hash);
        }
    }
}

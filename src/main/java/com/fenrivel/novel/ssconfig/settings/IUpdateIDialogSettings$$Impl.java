/*
 * Provides the setting update_dialog_frequncy_config_v315 as an AppMarketConfig. The setting's
 * JSON text lives in the KeyValueStorage given at construction. updateSettings brings new text in,
 * either from a passed SettingsUpdate or, for a null argument, from a source chosen by the saved
 * version and token. It writes the text and clears the cached object. getUpdateDialogConfig parses
 * the stored text with Gson on demand and caches it, and both methods lock the instance.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.config4.AppMarketConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IUpdateIDialogSettings$$Impl implements IUpdateIDialogSettings {
    /**
     * Compared with the saved version; any difference sends a null update to the cached settings
     * entry and then records this number.
     */
    private static final int VERSION = 1201606503;

    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Cache of the parsed AppMarketConfig. It holds only non-null results, as ConcurrentHashMap
     * forbids null values, and is emptied for this key whenever updateSettings stores new text.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clazz) {
            return null;
        }
    };
    /**
     * Null-tolerant: both methods test it, so with no storage the getter returns null and updates
     * write nothing.
     */
    private KeyValueStorage mStorage;
    private IEnsure iEnsure;
    private ExposedSettingsManager mExposedManager;

    public IUpdateIDialogSettings$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized AppMarketConfig getUpdateDialogConfig() {
        // Recorded on each call, including calls that end with null.
        mExposedManager.markExposed("update_dialog_frequncy_config_v315");
        AppMarketConfig config = null;
        if (mCachedSettings.containsKey("update_dialog_frequncy_config_v315")) {
            config = (AppMarketConfig) mCachedSettings.get("update_dialog_frequncy_config_v315");
        } else if (mStorage != null && mStorage.contains("update_dialog_frequncy_config_v315")) {
            String valueStr = mStorage.getString("update_dialog_frequncy_config_v315");
            try {
                // A parse exception is printed and swallowed; config stays null and is not cached,
                // so the next call tries again.
                config = GSON.fromJson(valueStr, new TypeToken<AppMarketConfig>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (config != null) {
                mCachedSettings.put("update_dialog_frequncy_config_v315", config);
            }
        }
        return config;
    }

    /**
     * Writes the setting from profile. A null profile is resolved first from the saved version and
     * the token check. Example: profile null, version equal, token unchanged, one-SP mode on and
     * not yet migrated loads once through DefaultSettingsLoader, stores the key if present, and
     * marks the migration.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate profile) {
        String rawJson = null;
        SettingsPreferences preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (profile == null) {
            if (VERSION != preferences.getVersion(
                    "update_dialog_frequncy_config_v315_com.fenrivel.novel.ssconfig.settings.IUpdateIDialogSettings")) {
                profile = AppUtils.getCacheEntry("");
                try {
                    // In one-SP mode a missing entry leaves the version unsaved so the fetch
                    // repeats; outside it the version is saved regardless.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (profile != null) {
                            preferences.setVersion("update_dialog_frequncy_config_v315_com.fenrivel.novel.ssconfig.settings.IUpdateIDialogSettings", VERSION);
                        }
                    } else {
                        preferences.setVersion("update_dialog_frequncy_config_v315_com.fenrivel.novel.ssconfig.settings.IUpdateIDialogSettings", VERSION);
                    }
                } catch (Throwable t) {
                    // Failures still save the version when an entry was obtained; the error goes
                    // to IEnsure when that service exists.
                    if (profile != null) {
                        preferences.setVersion("update_dialog_frequncy_config_v315_com.fenrivel.novel.ssconfig.settings.IUpdateIDialogSettings", VERSION);
                    }
                    IEnsure ensure = iEnsure;
                    if (ensure != null) {
                        ensure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (!preferences.isTokenChanged("update_dialog_frequncy_config_v315_com.fenrivel.novel.ssconfig.settings.IUpdateIDialogSettings",
                    "")) {
                try {
                    // Only in one-SP mode and only until markMigrated is called; otherwise profile
                    // stays null and the method writes nothing.
                    if (profile == null && mExposedManager.useOneSpForAppSettings && !preferences.isMigrated(
                            "update_dialog_frequncy_config_v315_com.fenrivel.novel.ssconfig.settings.IUpdateIDialogSettings")) {
                        profile = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        preferences.markMigrated("update_dialog_frequncy_config_v315_com.fenrivel.novel.ssconfig.settings.IUpdateIDialogSettings");
                    }
                } catch (Throwable t) {
                    IEnsure ensure = iEnsure;
                    if (ensure != null) {
                        ensure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // A changed token means the cached settings entry is used.
                profile = AppUtils.getCacheEntry("");
            }
        }
        if (!(profile == null || mStorage == null)) {
            JSONObject json = profile.json;
            if (json != null) {
                // Missing key means no write: the older text and cached object survive. optString
                // turns a nested object into its JSON text.
                if (json.has("update_dialog_frequncy_config_v315")) {
                    mStorage.putString("update_dialog_frequncy_config_v315", json.optString("update_dialog_frequncy_config_v315"));
                    // Removed so the getter stops returning the object parsed from the old text.
                    mCachedSettings.remove("update_dialog_frequncy_config_v315");
                }
            }
            mStorage.apply();
            rawJson = profile.token;
            // Saves the token under the key that joins the storage key and interface name, the key
            // the version and token checks also use.
            AppUtils.putStringPref(preferences.prefs, "update_dialog_frequncy_config_v315_com.fenrivel.novel.ssconfig.settings.IUpdateIDialogSettings", rawJson);
        }
    }
}

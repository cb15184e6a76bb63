/*
 * Exposes the setting user_config_v170 as a TtsFeedbackConfig, backed by JSON text in the
 * KeyValueStorage passed to the constructor. updateSettings resolves a SettingsUpdate, from its
 * argument or, for null, from sources picked by the saved version and token. It stores the key's
 * text and clears the cached object. getConfig parses that text with Gson on first read and caches
 * it; both methods are synchronized on the instance.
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
import app.config4.TtsFeedbackConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IUserModelConstConfig$$Impl implements IUserModelConstConfig {
    /**
     * Matched against the saved version; a mismatch makes a null update use the cached settings
     * entry and then save this value.
     */
    private static final int VERSION = -1542700291;

    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Parsed config by key; only non-null parses can be stored, and updateSettings removes the
     * entry when writing new text.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clazz) {
            return null;
        }
    };
    /**
     * Possibly null; then getConfig returns null and updateSettings stores nothing.
     */
    private KeyValueStorage mStorage;
    private IEnsure iEnsure;
    private ExposedSettingsManager mExposedManager;

    public IUserModelConstConfig$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized TtsFeedbackConfig getConfig() {
        mExposedManager.markExposed("user_config_v170");
        TtsFeedbackConfig config = null;
        if (mCachedSettings.containsKey("user_config_v170")) {
            config = (TtsFeedbackConfig) mCachedSettings.get("user_config_v170");
        } else if (mStorage != null && mStorage.contains("user_config_v170")) {
            String valueStr = mStorage.getString("user_config_v170");
            try {
                config = GSON.fromJson(valueStr, new TypeToken<TtsFeedbackConfig>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Unparsable text is not cached, so each later call parses it again.
            if (config != null) {
                mCachedSettings.put("user_config_v170", config);
            }
        }
        return config;
    }

    /**
     * Stores the setting from profile, or from a source chosen when profile is null. Example:
     * profile null, version matching, token changed takes the cached settings entry, and if its
     * JSON has user_config_v170 that text replaces the stored value.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate profile) {
        String rawJson = null;
        SettingsPreferences preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (profile == null) {
            if (VERSION != preferences.getVersion(
                    "user_config_v170_com.fenrivel.novel.ssconfig.settings.IUserModelConstConfig")) {
                profile = AppUtils.getCacheEntry("");
                try {
                    // One-SP mode saves the version only with a found entry, so misses retry;
                    // otherwise the version is saved unconditionally.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (profile != null) {
                            preferences.setVersion("user_config_v170_com.fenrivel.novel.ssconfig.settings.IUserModelConstConfig", VERSION);
                        }
                    } else {
                        preferences.setVersion("user_config_v170_com.fenrivel.novel.ssconfig.settings.IUserModelConstConfig", VERSION);
                    }
                } catch (Throwable t) {
                    // After a failure the version is saved if an entry exists, and the error is
                    // passed to IEnsure when present.
                    if (profile != null) {
                        preferences.setVersion("user_config_v170_com.fenrivel.novel.ssconfig.settings.IUserModelConstConfig", VERSION);
                    }
                    IEnsure ensure = iEnsure;
                    if (ensure != null) {
                        ensure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (!preferences.isTokenChanged("user_config_v170_com.fenrivel.novel.ssconfig.settings.IUserModelConstConfig",
                    "")) {
                try {
                    // One-time load in one-SP mode, guarded by the migrated mark set right after
                    // it.
                    if (profile == null && mExposedManager.useOneSpForAppSettings && !preferences.isMigrated(
                            "user_config_v170_com.fenrivel.novel.ssconfig.settings.IUserModelConstConfig")) {
                        profile = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        preferences.markMigrated("user_config_v170_com.fenrivel.novel.ssconfig.settings.IUserModelConstConfig");
                    }
                } catch (Throwable t) {
                    IEnsure ensure = iEnsure;
                    if (ensure != null) {
                        ensure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                profile = AppUtils.getCacheEntry("");
            }
        }
        if (!(profile == null || mStorage == null)) {
            JSONObject json = profile.json;
            if (json != null) {
                // Without this key, storage and the cached object are left unchanged.
                if (json.has("user_config_v170")) {
                    mStorage.putString("user_config_v170", json.optString("user_config_v170"));
                    // Cleared so getConfig reparses the new text.
                    mCachedSettings.remove("user_config_v170");
                }
            }
            mStorage.apply();
            rawJson = profile.token;
            // Saves the token under the storage key joined with the interface name, the key the
            // version and token checks read.
            AppUtils.putStringPref(preferences.prefs, "user_config_v170_com.fenrivel.novel.ssconfig.settings.IUserModelConstConfig", rawJson);
        }
    }
}

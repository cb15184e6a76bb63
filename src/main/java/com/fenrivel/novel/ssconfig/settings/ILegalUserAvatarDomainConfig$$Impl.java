/*
 * Serves one JSON-backed setting, stored under "legal_user_avatar_domain", as an
 * AvatarDomainConfig. getModel reads the stored string, parses it with Gson and keeps any non-null
 * result in mCachedSettings. updateSettings writes a new string from an update into the store and
 * evicts that cached model, so the next read parses again. Given a null update, updateSettings
 * first looks for an update itself, choosing by a recorded version, a token check and a one-time
 * migration flag, all kept in SettingsPreferences under one per-setting key. Both methods are
 * synchronized on the instance, so a read's cache check and fill never interleave with an update's
 * eviction.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.util2.AppUtils;
import app.config.model.AvatarDomainConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ILegalUserAvatarDomainConfig$$Impl implements ILegalUserAvatarDomainConfig {

    /**
     * Compared with the version recorded in SettingsPreferences; while the two differ, a
     * null-argument updateSettings pulls a cache entry and tries to record this value.
     */
    private static final int VERSION = 924244028;

    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Parsed models by storage key; only non-null parses are put here, so a missing or unparsable
     * value is read from storage again on every getModel call.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clz) {
            return null;
        }

    };

    /**
     * May be null; then getModel returns null without parsing, and updateSettings stores neither
     * the value nor the token.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    /**
     * Fetched once from ServiceManager and possibly null, so each failure report checks it first.
     */
    private IEnsure iEnsure;

    public ILegalUserAvatarDomainConfig$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized AvatarDomainConfig getModel() {
        String key = "legal_user_avatar_domain";
        // Exposure is marked before the cache check, so cache hits are counted as well.
        mExposedManager.markExposed(key);

        if (mCachedSettings.containsKey(key)) {
            return (AvatarDomainConfig) mCachedSettings.get(key);
        }

        AvatarDomainConfig  model = null;
        if (mStorage != null && mStorage.contains(key)) {
            String jsonString = mStorage.getString(key);
            try {
                Type type = new TypeToken<AvatarDomainConfig>() {}.getType();
                // Malformed JSON makes Gson throw; the exception is caught and printed, and model
                // stays null.
                model = (AvatarDomainConfig) GSON.fromJson(jsonString, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (model != null) {
            mCachedSettings.put(key, model);
        }
        return model;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (settingsUpdate == null) {
            int version = preferences.getVersion("legal_user_avatar_domain_com.fenrivel.novel.ssconfig.settings.ILegalUserAvatarDomainConfig");
            // Version mismatch: the cache entry is fetched, and in one-SP mode VERSION is recorded
            // only if an entry was found, so a miss is retried on the next null call.
            if (VERSION != version) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    boolean useOneSp = mExposedManager.useOneSpForAppSettings;
                    if (useOneSp) {
                        if (settingsUpdate != null) {
                            preferences.setVersion("legal_user_avatar_domain_com.fenrivel.novel.ssconfig.settings.ILegalUserAvatarDomainConfig", VERSION);
                        }
                    } else {
                        preferences.setVersion("legal_user_avatar_domain_com.fenrivel.novel.ssconfig.settings.ILegalUserAvatarDomainConfig", VERSION);
                    }
                } catch (Throwable th) {
                    if (settingsUpdate != null) {
                        preferences.setVersion("legal_user_avatar_domain_com.fenrivel.novel.ssconfig.settings.ILegalUserAvatarDomainConfig", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // Versions match: a changed token means reloading the cache entry instead of
                // trying the migration path.
                boolean reloadFromCache = preferences.isTokenChanged("legal_user_avatar_domain_com.fenrivel.novel.ssconfig.settings.ILegalUserAvatarDomainConfig", "");
                if (reloadFromCache) {
                    settingsUpdate = AppUtils.getCacheEntry("");
                } else {
                    try {
                        if (settingsUpdate == null && mExposedManager.useOneSpForAppSettings) {
                            // Runs the default loader once; markMigrated comes after load, so if
                            // load throws the flag stays unset and the next null call tries again,
                            // while a null load result still counts as done.
                            if (!preferences.isMigrated("legal_user_avatar_domain_com.fenrivel.novel.ssconfig.settings.ILegalUserAvatarDomainConfig")) {
                                settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                                preferences.markMigrated("legal_user_avatar_domain_com.fenrivel.novel.ssconfig.settings.ILegalUserAvatarDomainConfig");
                            }
                        }
                    } catch (Throwable th2) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(th2, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }
        // With no update or no storage, nothing is written and the previously saved token stays.
        if (settingsUpdate != null && mStorage != null) {
            JSONObject jsonObject = settingsUpdate.json;
            if (jsonObject != null) {
                // The key is written only when present; optString stores a nested object as its
                // JSON text, which getModel later parses, and evicting the cached model forces
                // that parse.
                if (jsonObject.has("legal_user_avatar_domain")) {
                    mStorage.putString("legal_user_avatar_domain", jsonObject.optString("legal_user_avatar_domain"));
                    mCachedSettings.remove("legal_user_avatar_domain");
                }
            }
            mStorage.apply();
            String jsonString = settingsUpdate.token;
            // The token is saved under the same key string used for the version, token and
            // migration checks above.
            AppUtils.putStringPref(preferences.prefs, "legal_user_avatar_domain_com.fenrivel.novel.ssconfig.settings.ILegalUserAvatarDomainConfig", jsonString);
        }
    }
}

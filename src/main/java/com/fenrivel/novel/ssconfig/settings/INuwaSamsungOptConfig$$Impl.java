/*
 * Serves the nuwa_samsaung_opt_v396 setting as an EnableOnFlagConfig parsed from a key-value store
 * and cached in memory. getModel marks the key exposed, answers from the cache when it can, and
 * otherwise parses the stored JSON text with Gson. updateSettings settles on an update, either the
 * given one or one fetched locally depending on recorded version, token and migration state. It
 * then writes this key's JSON to storage, evicts the cached model and saves the update's token.
 * Both methods lock the instance, so reads and updates on one object never overlap.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.EnableOnFlagConfig;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class INuwaSamsungOptConfig$$Impl implements INuwaSamsungOptConfig {
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
    /**
     * Keyed by storage key and filled by getModel only with non-null models. A missing or broken
     * entry is therefore re-read on each call.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
    private static final Gson GSON = new Gson();
    /**
     * Checked against the version stored for this setting's preference key. While the two differ,
     * null updates pull a cache entry.
     */
    private static final int VERSION = -1330063978;
    /**
     * Fetched once in the constructor and possibly null, so it is tested before each report.
     */
    private IEnsure iEnsure;
    /**
     * May be null. Then getModel always returns null and updateSettings skips all writes.
     */
    private KeyValueStorage mStorage;
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override // app.settings.sdk.core.config.runtime.InstanceCreator
        public <T> T create(Class<T> cls) {
            return null;
        }
    };
    /**
     * Its useOneSpForAppSettings flag chooses branches in updateSettings, and markExposed records
     * each read.
     */
    private ExposedSettingsManager mExposedManager;

    public INuwaSamsungOptConfig$$Impl(KeyValueStorage keyValueStorage) {
        this.mStorage = keyValueStorage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override // com.fenrivel.novel.ssconfig.settings.INuwaSamsungOptConfig
    public synchronized EnableOnFlagConfig getModel() {
        EnableOnFlagConfig enableOnFlagConfig;
        // Runs before the cache lookup, so cached reads are recorded too.
        this.mExposedManager.markExposed("nuwa_samsaung_opt_v396");
        if (this.mCachedSettings.containsKey("nuwa_samsaung_opt_v396")) {
            enableOnFlagConfig = (EnableOnFlagConfig) this.mCachedSettings.get("nuwa_samsaung_opt_v396");
        } else {
            KeyValueStorage keyValueStorage = this.mStorage;
            enableOnFlagConfig = null;
            if (keyValueStorage != null && keyValueStorage.contains("nuwa_samsaung_opt_v396")) {
                String string = this.mStorage.getString("nuwa_samsaung_opt_v396");
                try {
                    // A parse failure is caught below, leaving null. Nothing is cached and the
                    // caller receives null.
                    enableOnFlagConfig = (EnableOnFlagConfig) GSON.fromJson(string, new TypeToken<EnableOnFlagConfig>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (enableOnFlagConfig != null) {
                this.mCachedSettings.put("nuwa_samsaung_opt_v396", enableOnFlagConfig);
            }
        }
        return enableOnFlagConfig;
    }

    @Override // com.bytedance.news.common.settings.api.annotation.ISettings
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Without an incoming update, fall back to a locally obtained one.
        if (settingsUpdate == null) {
            // This branch applies while the stored version differs from VERSION. After VERSION is
            // saved, null updates go to the token checks instead.
            if (VERSION != settingsPreferences.getVersion("nuwa_samsaung_opt_v396_com.fenrivel.novel.ssconfig.settings.INuwaSamsungOptConfig")) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    // With the flag on, VERSION is saved only if a cache entry came back. A null
                    // entry leaves the version unsaved, so the next null update repeats this
                    // branch.
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                            settingsPreferences.setVersion("nuwa_samsaung_opt_v396_com.fenrivel.novel.ssconfig.settings.INuwaSamsungOptConfig", VERSION);
                        }
                    } else {
                        // With the flag off, VERSION is saved whether or not an entry was found.
                        settingsPreferences.setVersion("nuwa_samsaung_opt_v396_com.fenrivel.novel.ssconfig.settings.INuwaSamsungOptConfig", VERSION);
                    }
                } catch (Throwable throwable) {
                    // If reading the flag throws, the version is still saved when an entry exists,
                    // and the error is reported.
                    if (settingsUpdate != null) {
                        settingsPreferences.setVersion("nuwa_samsaung_opt_v396_com.fenrivel.novel.ssconfig.settings.INuwaSamsungOptConfig", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (!settingsPreferences.isTokenChanged("nuwa_samsaung_opt_v396_com.fenrivel.novel.ssconfig.settings.INuwaSamsungOptConfig", "")) {
                try {
                    // Reached when the version matches and the token is unchanged. A single load
                    // runs only when the flag is on and migration is not yet marked.
                    if (settingsUpdate == null && this.mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("nuwa_samsaung_opt_v396_com.fenrivel.novel.ssconfig.settings.INuwaSamsungOptConfig")) {
                        settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        // Follows load, so a throwing load skips this mark and the migration is
                        // attempted again next time.
                        settingsPreferences.markMigrated("nuwa_samsaung_opt_v396_com.fenrivel.novel.ssconfig.settings.INuwaSamsungOptConfig");
                    }
                } catch (Throwable throwable) {
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // A changed token makes the cache entry the update.
                settingsUpdate = AppUtils.getCacheEntry("");
            }
        }
        // Without an update or storage, nothing is stored and no token is saved.
        if (settingsUpdate != null && this.mStorage != null) {
            JSONObject json = settingsUpdate.json;
            if (json != null && json.has("nuwa_samsaung_opt_v396")) {
                // optString yields the value as text, so an object value is stored as its JSON
                // string, which getModel later parses.
                this.mStorage.putString("nuwa_samsaung_opt_v396", json.optString("nuwa_samsaung_opt_v396"));
                // Evicting the model makes the next getModel parse the freshly stored string.
                this.mCachedSettings.remove("nuwa_samsaung_opt_v396");
            }
            // Applied even if the update carried no value for this key, and the token is saved
            // regardless.
            this.mStorage.apply();
            // Uses the same key string as the version, token and migration calls above.
            AppUtils.putStringPref(settingsPreferences.prefs, "nuwa_samsaung_opt_v396_com.fenrivel.novel.ssconfig.settings.INuwaSamsungOptConfig", settingsUpdate.token);
        }
    }
}

/*
 * Backs the notification permission setting with a parsed-model cache over a key-value store.
 * Reads go through getModel: it marks the key exposed, returns a cached DefaultOnEnableConfig when
 * there is one, and otherwise parses the stored JSON string with Gson. Writes go through
 * updateSettings, which chooses an update (the one passed in, or one obtained locally from
 * version, token and migration state). It then copies this key's JSON into storage, drops the
 * cached model and records the update's token. Both methods are synchronized on the instance, so
 * getModel cannot run while updateSettings is in progress on the same object.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.DefaultOnEnableConfig;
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

public class INotificationPermissionV415Config$$Impl implements INotificationPermissionV415Config {
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
    /**
     * Holds parsed models keyed by storage key. Only non-null results are put here, so a missing
     * or unparsable entry is read and parsed again on every call.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
    private static final Gson GSON = new Gson();
    /**
     * Compared with the version recorded under this setting's preference key. A mismatch makes
     * updateSettings pull a cache entry and record this value.
     */
    private static final int VERSION = -1915465154;
    /**
     * Looked up once in the constructor and may be null, so each error report checks it first.
     */
    private IEnsure iEnsure;
    /**
     * May be null. Then nothing is ever cached, getModel returns null, and updateSettings writes
     * nothing.
     */
    private KeyValueStorage mStorage;
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override // app.settings.sdk.core.config.runtime.InstanceCreator
        public <T> T create(Class<T> cls) {
            return null;
        }
    };
    /**
     * Supplies the useOneSpForAppSettings flag that steers updateSettings, and records each
     * getModel read through markExposed.
     */
    private ExposedSettingsManager mExposedManager;

    public INotificationPermissionV415Config$$Impl(KeyValueStorage keyValueStorage) {
        this.mStorage = keyValueStorage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override // com.fenrivel.novel.ssconfig.settings.INotificationPermissionV415Config
    public synchronized DefaultOnEnableConfig getModel() {
        DefaultOnEnableConfig defaultOnEnableConfig;
        // Marked before the cache check, so every read counts, cache hits included.
        this.mExposedManager.markExposed("notification_permission_v415");
        if (this.mCachedSettings.containsKey("notification_permission_v415")) {
            defaultOnEnableConfig = (DefaultOnEnableConfig) this.mCachedSettings.get("notification_permission_v415");
        } else {
            KeyValueStorage keyValueStorage = this.mStorage;
            defaultOnEnableConfig = null;
            if (keyValueStorage != null && keyValueStorage.contains("notification_permission_v415")) {
                String string = this.mStorage.getString("notification_permission_v415");
                try {
                    // A malformed string throws here. The catch leaves the result null, so nothing
                    // is cached and null is returned.
                    defaultOnEnableConfig = (DefaultOnEnableConfig) GSON.fromJson(string, new TypeToken<DefaultOnEnableConfig>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (defaultOnEnableConfig != null) {
                this.mCachedSettings.put("notification_permission_v415", defaultOnEnableConfig);
            }
        }
        return defaultOnEnableConfig;
    }

    @Override // com.bytedance.news.common.settings.api.annotation.ISettings
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Without an incoming update, fall back to a locally obtained one.
        if (settingsUpdate == null) {
            // A recorded version that differs from VERSION selects this branch. Once VERSION is
            // recorded, later null updates fall through to the token checks below.
            if (VERSION != settingsPreferences.getVersion("notification_permission_v415_com.fenrivel.novel.ssconfig.settings.INotificationPermissionV415Config")) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    // With the flag set, VERSION is recorded only when a cache entry was found.
                    // For example, if getCacheEntry returns null, nothing is recorded and the next
                    // null update takes this branch again.
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                            settingsPreferences.setVersion("notification_permission_v415_com.fenrivel.novel.ssconfig.settings.INotificationPermissionV415Config", VERSION);
                        }
                    } else {
                        // Without the flag, VERSION is recorded even when no entry was found.
                        settingsPreferences.setVersion("notification_permission_v415_com.fenrivel.novel.ssconfig.settings.INotificationPermissionV415Config", VERSION);
                    }
                } catch (Throwable throwable) {
                    // Reading the flag can throw. The version is still recorded if an entry was
                    // obtained, and the error is reported.
                    if (settingsUpdate != null) {
                        settingsPreferences.setVersion("notification_permission_v415_com.fenrivel.novel.ssconfig.settings.INotificationPermissionV415Config", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (!settingsPreferences.isTokenChanged("notification_permission_v415_com.fenrivel.novel.ssconfig.settings.INotificationPermissionV415Config", "")) {
                try {
                    // The version matches and the token is unchanged, so the only source left is a
                    // one-time load, used when the flag is on and migration is not yet marked.
                    if (settingsUpdate == null && this.mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("notification_permission_v415_com.fenrivel.novel.ssconfig.settings.INotificationPermissionV415Config")) {
                        settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        // Marked only after load returns, so a load that throws leaves the
                        // migration pending for the next call.
                        settingsPreferences.markMigrated("notification_permission_v415_com.fenrivel.novel.ssconfig.settings.INotificationPermissionV415Config");
                    }
                } catch (Throwable throwable) {
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // The token changed since it was last recorded, so the cache entry is taken
                // instead.
                settingsUpdate = AppUtils.getCacheEntry("");
            }
        }
        // When no update was found or storage is absent, nothing is written and the token is not
        // recorded.
        if (settingsUpdate != null && this.mStorage != null) {
            JSONObject json = settingsUpdate.json;
            if (json != null && json.has("notification_permission_v415")) {
                // optString turns the value into text, so a nested JSON object is kept as its
                // serialized string for getModel to parse later.
                this.mStorage.putString("notification_permission_v415", json.optString("notification_permission_v415"));
                // Dropping the cached model makes the next getModel parse the new string.
                this.mCachedSettings.remove("notification_permission_v415");
            }
            // apply runs even when the update lacks this key, and the token below is recorded
            // either way.
            this.mStorage.apply();
            // Saved under the same key string passed to the version, token and migration calls
            // above.
            AppUtils.putStringPref(settingsPreferences.prefs, "notification_permission_v415_com.fenrivel.novel.ssconfig.settings.INotificationPermissionV415Config", settingsUpdate.token);
        }
    }
}

/*
 * Serves one setting, kept as a JSON string under the bytebench_monitor_v400 key, to callers as an
 * EnableFlagConfig5 object. getModel checks an in-memory cache first, then parses the stored
 * string with Gson and caches the result. updateSettings writes a new string into the same
 * storage, drops the cached object and saves the update's token. Given null, it picks its own
 * source from a stored version, a token check and a migration flag. Both methods synchronize on
 * the instance, so a read never sees a written string alongside a stale cache.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.util2.AppUtils;
import app.config.model.EnableFlagConfig5;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IBytebenchMonitorV400Config$$Impl implements IBytebenchMonitorV400Config {
    /**
     * Compared with the version saved under this class's preference key; a mismatch makes a null
     * update reload, and writing this value back ends the mismatch.
     */
    private static final int VERSION = -127154822;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Holds only non-null parsed models; updateSettings removes the entry whenever it stores a new
     * string, forcing getModel to reparse.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };
    private KeyValueStorage mStorage;

    public IBytebenchMonitorV400Config$$Impl(KeyValueStorage mStorage) {
        this.mStorage = mStorage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    @Override
    public synchronized EnableFlagConfig5 getModel() {
        // Marked on every call, including cache hits and calls that end up returning null.
        mExposedManager.markExposed("bytebench_monitor_v400");
        EnableFlagConfig5 model = null;
        // A hit never reads storage, so a changed stored string is seen only after updateSettings
        // clears this entry.
        if (this.mCachedSettings.containsKey("bytebench_monitor_v400")) {
            EnableFlagConfig5 cachedModel = (EnableFlagConfig5) this.mCachedSettings.get("bytebench_monitor_v400");
            return cachedModel;
        }
        KeyValueStorage keyValueStorage = this.mStorage;
        // With no storage or no stored key, nothing is cached and each later call checks storage
        // again.
        if (keyValueStorage != null && keyValueStorage.contains("bytebench_monitor_v400")) {
            EnableFlagConfig5 parsedModel = null;
            String string = this.mStorage.getString("bytebench_monitor_v400");
            // A malformed string is caught and printed, not thrown; the null result is not cached,
            // so the same string is parsed again next call.
            try {
                parsedModel = (EnableFlagConfig5) GSON.fromJson(string, new com.google.gson.reflect.TypeToken<EnableFlagConfig5>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            model = parsedModel;
        }
        if (model != null) {
            this.mCachedSettings.put("bytebench_monitor_v400", model);
        }
        return model;
    }

    /**
     * A non-null update goes straight to the write step; a null one makes the method find its own
     * source, which may still leave it null.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (settingsUpdate == null) {
            // Reload settings when the stored version differs from this build's
            if (VERSION != settingsPreferences.getVersion("bytebench_monitor_v400_com.fenrivel.novel.ssconfig.settings.IBytebenchMonitorV400Config")) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    // With useOneSpForAppSettings on, the version is saved only if an entry was
                    // found; e.g. a null cache entry keeps the stored version unequal to VERSION,
                    // so the next null call retries. With it off, the version is saved regardless.
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                            settingsPreferences.setVersion("bytebench_monitor_v400_com.fenrivel.novel.ssconfig.settings.IBytebenchMonitorV400Config", VERSION);
                        }
                    } else {
                        settingsPreferences.setVersion("bytebench_monitor_v400_com.fenrivel.novel.ssconfig.settings.IBytebenchMonitorV400Config", VERSION);
                    }
                } catch (Throwable throwable) {
                    // A failure reading the flag still saves the version when an entry exists,
                    // then reports to IEnsure.
                    if (settingsUpdate != null) {
                        settingsPreferences.setVersion("bytebench_monitor_v400_com.fenrivel.novel.ssconfig.settings.IBytebenchMonitorV400Config", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // Versions match: a changed token also reloads from the cache entry.
                if (settingsPreferences.isTokenChanged("bytebench_monitor_v400_com.fenrivel.novel.ssconfig.settings.IBytebenchMonitorV400Config", "")) {
                    settingsUpdate = AppUtils.getCacheEntry("");
                } else {
                    if (settingsUpdate == null) {
                        try {
                            // Otherwise a key not yet migrated is loaded through
                            // DefaultSettingsLoader; markMigrated runs whether or not that load
                            // returned an update.
                            if (this.mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("bytebench_monitor_v400_com.fenrivel.novel.ssconfig.settings.IBytebenchMonitorV400Config")) {
                                settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                                settingsPreferences.markMigrated("bytebench_monitor_v400_com.fenrivel.novel.ssconfig.settings.IBytebenchMonitorV400Config");
                            }
                        } catch (Throwable throwable) {
                            // If the load threw, settingsUpdate is still null and the write step
                            // below is skipped.
                            IEnsure iEnsure = this.iEnsure;
                            if (iEnsure != null) {
                                iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                            }
                        }
                    }
                }
            }
        }
        if (settingsUpdate != null && this.mStorage != null) {
            JSONObject json = settingsUpdate.json;
            // Value and cache change only when the JSON carries this key; an update without it
            // leaves the old model in place.
            if (json != null && json.has("bytebench_monitor_v400")) {
                this.mStorage.putString("bytebench_monitor_v400", json.optString("bytebench_monitor_v400"));
                this.mCachedSettings.remove("bytebench_monitor_v400");
            }
            this.mStorage.apply();
            String token = settingsUpdate.token;
            // Saved under the same key isTokenChanged reads above, even when the JSON held no
            // value for this setting.
            AppUtils.putStringPref(settingsPreferences.prefs, "bytebench_monitor_v400_com.fenrivel.novel.ssconfig.settings.IBytebenchMonitorV400Config", token);
        }
    }
}

/*
 * Backs the rxjava_scheduler_opt_v386 setting, whose stored JSON is turned into a
 * ThreadMonitorConfig. getModel reads through mCachedSettings to the supplied KeyValueStorage and
 * parses with Gson. updateSettings, given an update or one it obtains itself, writes the raw JSON
 * back and drops the cached model. With no update passed in, it consults the version, token and
 * migration flag that SettingsPreferences holds for this setting to decide between the app cache
 * entry and a one-time migration load. Both methods synchronize on the instance, so eviction and
 * reparsing happen in a fixed order.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ThreadMonitorConfig;
import app.util2.AppUtils;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import lib.infra.common.settings.service.registry.ServiceManager;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IRxjavaSchedulerOptV386Config$$Impl implements IRxjavaSchedulerOptV386Config {

    /**
     * Checked against the version stored for this setting; a mismatch makes updateSettings take
     * the cache entry and store this value.
     */
    private final static int VERSION = 756471682;
    private static final Gson GSON = new Gson();
    private KeyValueStorage mStorage;

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
    /**
     * Holds the parsed ThreadMonitorConfig under its storage key. Only non-null models are put,
     * since ConcurrentHashMap refuses null values, and the entry is removed whenever new JSON is
     * written.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    /**
     * A null storage makes getModel return null and makes updateSettings return before writing.
     * The IEnsure service is fetched once and may be null; each use checks for that.
     */
    public IRxjavaSchedulerOptV386Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized ThreadMonitorConfig getModel() {
        // The exposure mark comes first, so it is recorded even when the cache answers.
        mExposedManager.markExposed("rxjava_scheduler_opt_v386");
        if (mCachedSettings.containsKey("rxjava_scheduler_opt_v386")) {
            return (ThreadMonitorConfig) mCachedSettings.get("rxjava_scheduler_opt_v386");
        }
        ThreadMonitorConfig localValue = null;
        if (mStorage != null) {
            if (mStorage.contains("rxjava_scheduler_opt_v386")) {
                String savedStr = mStorage.getString("rxjava_scheduler_opt_v386");
                // Bad JSON is printed and otherwise ignored: localValue stays null, no cache entry
                // is made, and the next call tries the same string again.
                try {
                    localValue = GSON.fromJson(savedStr,
                            new TypeToken<ThreadMonitorConfig>() {
                            }.getType()
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // A null result is not cached, so each call repeats the storage lookup until valid JSON is
        // stored.
        if (localValue != null) {
            mCachedSettings.put("rxjava_scheduler_opt_v386", localValue);
        }
        return localValue;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        // Every SettingsPreferences call here uses the key rxjava_scheduler_opt_v386 plus "_" plus
        // this interface's fully qualified name, so this setting's version, token and migration
        // state are kept apart from other settings.
        SettingsPreferences settingsStorage = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // A non-null argument bypasses the version, token and migration checks and is written
        // directly.
        if (update == null) {
            int version = settingsStorage.getVersion("rxjava_scheduler_opt_v386_com.fenrivel.novel.ssconfig.settings.IRxjavaSchedulerOptV386Config");
            // On a matching version, a changed token brings in the cache entry; otherwise only the
            // migration branch can supply an update.
            if (VERSION == version) {
                if (settingsStorage.isTokenChanged("rxjava_scheduler_opt_v386_com.fenrivel.novel.ssconfig.settings.IRxjavaSchedulerOptV386Config", "")) {
                    update = AppUtils.getCacheEntry("");
                }
                else {
                    try {
                        if (update == null) {
                            if (mExposedManager.useOneSpForAppSettings) {
                                // markMigrated runs whatever load returned, so this load happens
                                // at most once per key, and a null result ends at the early
                                // return.
                                if (!settingsStorage.isMigrated("rxjava_scheduler_opt_v386_com.fenrivel.novel.ssconfig.settings.IRxjavaSchedulerOptV386Config")) {
                                    update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                                    settingsStorage.markMigrated("rxjava_scheduler_opt_v386_com.fenrivel.novel.ssconfig.settings.IRxjavaSchedulerOptV386Config");
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // A throw from the mode flag or the loader is reported through iEnsure if
                        // present; the method carries on with whatever update holds.
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(e,"isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
            else {
                // A version that differs from VERSION always triggers a cache entry fetch.
                update = AppUtils.getCacheEntry("");

                try {
                    // In one-sp mode the version is stored only when an entry was found, so a miss
                    // is retried on the next call; outside that mode it is stored unconditionally.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (update != null) {
                            settingsStorage.setVersion("rxjava_scheduler_opt_v386_com.fenrivel.novel.ssconfig.settings.IRxjavaSchedulerOptV386Config", VERSION);
                        }
                    } else {
                        settingsStorage.setVersion("rxjava_scheduler_opt_v386_com.fenrivel.novel.ssconfig.settings.IRxjavaSchedulerOptV386Config", VERSION);
                    }
                } catch (Throwable e) {
                    // Even when the mode check throws, a found entry has its version stored before
                    // the error is reported.
                    if (update != null) {
                        settingsStorage.setVersion("rxjava_scheduler_opt_v386_com.fenrivel.novel.ssconfig.settings.IRxjavaSchedulerOptV386Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e,"isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Returning here leaves the stored JSON, the cached model and the token untouched.
        if (update == null || mStorage == null) {
            return;
        }
        JSONObject jsonObject = update.json;
        // When the key is absent, the stored string and the cached model stay as they are.
        // optString keeps an object value as JSON text for getModel to parse.
        if (jsonObject != null && jsonObject.has("rxjava_scheduler_opt_v386")) {
            mStorage.putString("rxjava_scheduler_opt_v386", jsonObject.optString("rxjava_scheduler_opt_v386"));
            // Removing the cached model after the put forces the next read to parse the new text.
            mCachedSettings.remove("rxjava_scheduler_opt_v386");
        }
        // The storage is committed even if no key was written.
        mStorage.apply();
        // The token is saved under the setting's preference key after the data has been applied.
        String str = update.token;
        AppUtils.putStringPref(settingsStorage.prefs, "rxjava_scheduler_opt_v386_com.fenrivel.novel.ssconfig.settings.IRxjavaSchedulerOptV386Config", str);
    }
}

/*
 * Serves the JSON stored under key timeout_opt_v385 as a TimeoutOptConfig and keeps that text
 * current from settings updates. getModel loads the raw string from the KeyValueStorage, parses it
 * with Gson and caches the parsed object. updateSettings stores new text under the same key and
 * evicts the cached object, forcing a fresh parse on the next read. For a null update it chooses
 * where to look using a version constant, a token check and a one-time migration marker in
 * SettingsPreferences. Both methods lock the instance, so reads and writes do not overlap.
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
import app.config.model.TimeoutOptConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ITimeoutOptV385Config$$Impl implements ITimeoutOptV385Config {

    private KeyValueStorage mStorage;
    /**
     * updateSettings compares this with the version saved under the per-class preference key. On a
     * mismatch a null update is refreshed, and this value may then be saved so the matching branch
     * runs next time.
     */
    private static final int VERSION = 1781534052;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();
    /**
     * Parsed TimeoutOptConfig by storage key. Only non-null results are put here, and the entry is
     * removed each time updateSettings writes new text.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };

    /**
     * A null storage makes getModel return null and updateSettings skip writing. iEnsure is
     * checked for null wherever it is used.
     */
    public ITimeoutOptV385Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(
                AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized TimeoutOptConfig getModel() {
        // Called before the cache lookup, so cached reads are recorded as exposures too.
        mExposedManager.markExposed("timeout_opt_v385");
        if (mCachedSettings.containsKey("timeout_opt_v385")) {
            return (TimeoutOptConfig) mCachedSettings.get("timeout_opt_v385");
        }
        TimeoutOptConfig result = null;
        if (mStorage != null && mStorage.contains("timeout_opt_v385")) {
            String value = mStorage.getString("timeout_opt_v385");
            try {
                result = GSON.fromJson(value, new TypeToken<TimeoutOptConfig>(
                ) {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Null results are not cached, so an absent key or bad JSON costs a storage read and parse
        // on each call until good text arrives.
        if (result != null) {
            mCachedSettings.put("timeout_opt_v385", result);
        }
        return result;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Only a null update is looked up locally. A caller-supplied one goes directly to the
        // write step.
        if (settingsUpdate == null) {
            int version = sp.getVersion("timeout_opt_v385_com.fenrivel.novel.ssconfig.settings.ITimeoutOptV385Config");
            // Settings version changed since the last stored update
            if (version != VERSION) {
                String rawString = "";
                settingsUpdate = AppUtils.getCacheEntry(rawString);
                try {
                    // When the flag is set, the version is recorded only if an update was found,
                    // leaving a miss to be retried next call. When it is clear, the version is
                    // recorded regardless.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                            sp.setVersion("timeout_opt_v385_com.fenrivel.novel.ssconfig.settings.ITimeoutOptV385Config", VERSION);
                        }
                    } else {
                        sp.setVersion("timeout_opt_v385_com.fenrivel.novel.ssconfig.settings.ITimeoutOptV385Config", VERSION);
                    }
                } catch (Throwable throwable) {
                    // On any Throwable above, the version is still recorded if an update exists,
                    // and the error goes to IEnsure if that service is present.
                    if (settingsUpdate != null) {
                        sp.setVersion("timeout_opt_v385_com.fenrivel.novel.ssconfig.settings.ITimeoutOptV385Config", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // Version matches. An empty stored value, exposure enabled and no cached value
                // lead to the default loader, after which the preference key is removed.
                if (!sp.isTokenChanged("timeout_opt_v385_com.fenrivel.novel.ssconfig.settings.ITimeoutOptV385Config", "")) {
                    try {
                        // At this point settingsUpdate is null in every case, so the flag and
                        // marker decide. The marker is set only after load returns, so a failed
                        // load is retried on a later call.
                        if (settingsUpdate == null && mExposedManager.useOneSpForAppSettings && !sp.isMigrated("timeout_opt_v385_com.fenrivel.novel.ssconfig.settings.ITimeoutOptV385Config")) {
                            settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            sp.markMigrated("timeout_opt_v385_com.fenrivel.novel.ssconfig.settings.ITimeoutOptV385Config");
                        }
                    } catch (Throwable throwable2) {
                        IEnsure iEnsure2 = this.iEnsure;
                        if (iEnsure2 != null) {
                            iEnsure2.ensureNotReachHere(throwable2, "isUseOneSpForAppSettings error");
                        }
                    }
                } else {
                    settingsUpdate = AppUtils.getCacheEntry("");
                }
            }
        }

        if (settingsUpdate != null && mStorage != null) {
            JSONObject json = settingsUpdate.json;
            // The stored text changes only when the update's JSON contains this key. optString
            // turns the value into text for getModel, and removing the cache entry makes the next
            // read parse it.
            if (json != null && json.has("timeout_opt_v385")) {
                mStorage.putString(
                        "timeout_opt_v385",
                        json.optString("timeout_opt_v385")
                );
                mCachedSettings.remove("timeout_opt_v385");
            }
            mStorage.apply();

            // The update's token goes under the same key string passed to the version, token and
            // migration calls above.
            AppUtils.putStringPref(sp.prefs, "timeout_opt_v385_com.fenrivel.novel.ssconfig.settings.ITimeoutOptV385Config", settingsUpdate.token);
        }
    }
}

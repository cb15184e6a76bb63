/*
 * Reads the screenshot-forbid setting as a ScreenshotForbidConfig by parsing, with Gson, the JSON
 * string kept in the injected key-value storage, and caches the parsed object in memory.
 * updateSettings writes a fresh JSON string into storage and evicts the cached object, so the next
 * getModel parses it again. When called without an update, updateSettings uses the stored version,
 * the token state and a migration flag to decide whether to fetch one from a cache entry or from
 * the default loader. Both public methods are synchronized on the instance, so cache, storage and
 * preference changes never interleave.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ScreenshotForbidConfig;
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

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IScreenshotForbidConfigConfig$$Impl implements IScreenshotForbidConfigConfig {
    private final ConcurrentHashMap<String, Object> mStickySettings;

    private final ConcurrentHashMap<String, Object> mTransientSettings;

    /**
     * Parsed models keyed by storage key. An entry is added only after a successful parse and
     * removed only when updateSettings stores new JSON for that key.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings;

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    private static final int VERSION = -700338380;

    /**
     * Shared by all instances. Gson instances are thread-safe, so one static copy serves every
     * call.
     */
    private static final Gson GSON = new Gson();

    /**
     * May be null. Then getModel finds nothing to parse and updateSettings writes nothing.
     */
    private KeyValueStorage mStorage;

    private ExposedSettingsManager mExposedManager;

    /**
     * Checked for null before each use. It receives the throwables that updateSettings catches.
     */
    private IEnsure iEnsure;

    public IScreenshotForbidConfigConfig$$Impl(KeyValueStorage storage) {
        this.mStickySettings = new ConcurrentHashMap<>();
        this.mTransientSettings = new ConcurrentHashMap<>();
        this.mCachedSettings = new ConcurrentHashMap<>();
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized ScreenshotForbidConfig getModel() {
        // Exposure is recorded before the cache check, so every call counts, cache hits included.
        mExposedManager.markExposed("screenshot_forbid_config");
        ScreenshotForbidConfig ret = null;

        if (mCachedSettings.containsKey("screenshot_forbid_config")) {
            ret = (ScreenshotForbidConfig) mCachedSettings.get("screenshot_forbid_config");
        } else if (this.mStorage != null && this.mStorage.contains("screenshot_forbid_config")) {
            String value = this.mStorage.getString("screenshot_forbid_config");
            try {
                // A parse failure is printed and leaves ret null, so the method returns null.
                ret = GSON.fromJson(value,
                        new com.google.gson.reflect.TypeToken<ScreenshotForbidConfig>() { }
                                .getType());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Null results are not cached, so a missing or unparsable value is read and parsed
            // again on every call. For example, the first call parses and caches, and a second
            // call returns the same object without parsing.
            if (ret != null)
                mCachedSettings.put("screenshot_forbid_config", ret);
        }
        return ret;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // With a non-null update the three checks below are skipped and the update is written
        // directly.
        if (update == null) {
            // A different stored version means the locally cached settings have to be reloaded
            if (-700338380 != settingsPreferences.getVersion("screenshot_forbid_config_com.fenrivel.novel.ssconfig.settings.IScreenshotForbidConfigConfig")) {
                // The stored version differs from this class's constant, so a cache entry is
                // fetched before the version is rewritten.
                update = AppUtils.getCacheEntry("");
                try {
                    // With useOneSpForAppSettings on, the version is saved only when an entry was
                    // found, so a miss is retried on the next call. With it off, the version is
                    // saved regardless.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (update != null)
                            settingsPreferences.setVersion("screenshot_forbid_config_com.fenrivel.novel.ssconfig.settings.IScreenshotForbidConfigConfig", -700338380);
                    } else {
                        settingsPreferences.setVersion("screenshot_forbid_config_com.fenrivel.novel.ssconfig.settings.IScreenshotForbidConfigConfig", -700338380);
                    }
                } catch (Throwable th) {
                    // If reading the flag throws, the version is still saved only when an entry
                    // exists, and the error is reported.
                    if (update != null)
                        settingsPreferences.setVersion("screenshot_forbid_config_com.fenrivel.novel.ssconfig.settings.IScreenshotForbidConfigConfig", -700338380);
                    if (iEnsure != null) iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                }
            } else if (settingsPreferences.isTokenChanged("screenshot_forbid_config_com.fenrivel.novel.ssconfig.settings.IScreenshotForbidConfigConfig", "")) {
                // The version matches but the token changed, so the cache entry is fetched again
                // and the version is left alone.
                update = AppUtils.getCacheEntry("");
            } else {
                try {
                    // This runs only when the flag is on and this key is not yet migrated.
                    // markMigrated runs after load, so if load throws, the key stays unmigrated
                    // and the load is retried on the next call.
                    if (update == null && mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("screenshot_forbid_config_com.fenrivel.novel.ssconfig.settings.IScreenshotForbidConfigConfig")) {
                        update = DefaultSettingsLoader.getInstance(AppContextProvider
                                .getContext()).load("");
                        settingsPreferences.markMigrated("screenshot_forbid_config_com.fenrivel.novel.ssconfig.settings.IScreenshotForbidConfigConfig");
                    }
                } catch (Throwable th) {
                    if (iEnsure != null)
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                }
            }
        }
        // Without storage nothing is written and the token is not recorded.
        if (update != null && this.mStorage != null) {
            JSONObject json = update.json;
            // An update whose JSON lacks this key still commits storage and records its token.
            if (json != null && json.has("screenshot_forbid_config")) {
                // optString stores the value as text, so a nested object becomes its JSON string,
                // which getModel later parses.
                this.mStorage.putString("screenshot_forbid_config", json.optString("screenshot_forbid_config"));
                // Without this eviction, getModel would keep returning the model parsed from the
                // old string.
                this.mCachedSettings.remove("screenshot_forbid_config");
            }
            this.mStorage.apply();
            // The token is saved under the same combined key name that is used for version and
            // migration tracking.
            AppUtils.putStringPref(settingsPreferences.prefs, "screenshot_forbid_config_com.fenrivel.novel.ssconfig.settings.IScreenshotForbidConfigConfig", update.token);
        }
    }
}

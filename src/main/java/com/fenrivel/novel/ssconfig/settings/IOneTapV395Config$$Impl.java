/*
 * Provides the one_tap_v395 setting as a FrequencyLimitConfig kept in a key-value store and cached
 * after parsing. On each getModel call the key is marked exposed; a cached model is returned if
 * present, otherwise the stored JSON is parsed with Gson and cached when parsing succeeds.
 * updateSettings resolves an update, either passed in or derived from recorded version, token and
 * migration state. It then stores the key's JSON, clears the cached model and records the update's
 * token. Both methods are synchronized on the instance, so one object never reads and updates at
 * once.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.FrequencyLimitConfig;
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

public class IOneTapV395Config$$Impl implements IOneTapV395Config {
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
    /**
     * Parsed models by storage key. Null results are never stored, so an absent or unparsable
     * entry is parsed anew each time.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
    private static final Gson GSON = new Gson();
    /**
     * Matched against the version saved for this setting's preference key. A difference routes
     * null updates to the cache-entry branch.
     */
    private static final int VERSION = -1736505554;
    /**
     * Obtained in the constructor and possibly null, so it is checked before reporting.
     */
    private IEnsure iEnsure;
    /**
     * May be null. getModel then returns null and updateSettings writes nothing.
     */
    private KeyValueStorage mStorage;
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override // app.settings.sdk.core.config.runtime.InstanceCreator
        public <T> T create(Class<T> cls) {
            return null;
        }
    };
    /**
     * Provides the useOneSpForAppSettings flag read by updateSettings, and markExposed is called
     * on every read.
     */
    private ExposedSettingsManager mExposedManager;

    public IOneTapV395Config$$Impl(KeyValueStorage keyValueStorage) {
        this.mStorage = keyValueStorage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override // com.fenrivel.novel.ssconfig.settings.IOneTapV395Config
    public synchronized FrequencyLimitConfig getModel() {
        FrequencyLimitConfig frequencyLimitConfig;
        // Called ahead of the cache check, so cache hits are recorded as well.
        this.mExposedManager.markExposed("one_tap_v395");
        if (this.mCachedSettings.containsKey("one_tap_v395")) {
            frequencyLimitConfig = (FrequencyLimitConfig) this.mCachedSettings.get("one_tap_v395");
        } else {
            KeyValueStorage keyValueStorage = this.mStorage;
            frequencyLimitConfig = null;
            if (keyValueStorage != null && keyValueStorage.contains("one_tap_v395")) {
                String string = this.mStorage.getString("one_tap_v395");
                try {
                    // Malformed text throws. It is caught, the result stays null, and null is
                    // returned without caching.
                    frequencyLimitConfig = (FrequencyLimitConfig) GSON.fromJson(string, new TypeToken<FrequencyLimitConfig>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (frequencyLimitConfig != null) {
                this.mCachedSettings.put("one_tap_v395", frequencyLimitConfig);
            }
        }
        return frequencyLimitConfig;
    }

    @Override // com.bytedance.news.common.settings.api.annotation.ISettings
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Without an incoming update, fall back to a locally obtained one.
        if (settingsUpdate == null) {
            // Taken while the saved version differs from VERSION. Once VERSION is saved, null
            // updates go on to the token checks.
            if (VERSION != settingsPreferences.getVersion("one_tap_v395_com.fenrivel.novel.ssconfig.settings.IOneTapV395Config")) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    // With the flag on, VERSION is saved only for a non-null cache entry. If
                    // getCacheEntry returns null, the next null update comes back here.
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                            settingsPreferences.setVersion("one_tap_v395_com.fenrivel.novel.ssconfig.settings.IOneTapV395Config", VERSION);
                        }
                    } else {
                        // With the flag off, VERSION is saved even without an entry.
                        settingsPreferences.setVersion("one_tap_v395_com.fenrivel.novel.ssconfig.settings.IOneTapV395Config", VERSION);
                    }
                } catch (Throwable throwable) {
                    // A failure reading the flag still saves VERSION when an entry exists, then
                    // reports the error.
                    if (settingsUpdate != null) {
                        settingsPreferences.setVersion("one_tap_v395_com.fenrivel.novel.ssconfig.settings.IOneTapV395Config", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (!settingsPreferences.isTokenChanged("one_tap_v395_com.fenrivel.novel.ssconfig.settings.IOneTapV395Config", "")) {
                try {
                    // Version matches and token unchanged: a one-off load happens only with the
                    // flag on and migration unmarked.
                    if (settingsUpdate == null && this.mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("one_tap_v395_com.fenrivel.novel.ssconfig.settings.IOneTapV395Config")) {
                        settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        // Runs after load returns, so a failed load keeps migration pending for a
                        // later call.
                        settingsPreferences.markMigrated("one_tap_v395_com.fenrivel.novel.ssconfig.settings.IOneTapV395Config");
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
        // No update or no storage means nothing is stored and no token is saved.
        if (settingsUpdate != null && this.mStorage != null) {
            JSONObject json = settingsUpdate.json;
            if (json != null && json.has("one_tap_v395")) {
                // optString returns the value as text, so an object value is stored as its JSON
                // string.
                this.mStorage.putString("one_tap_v395", json.optString("one_tap_v395"));
                // Clearing the model makes the next getModel parse the new text.
                this.mCachedSettings.remove("one_tap_v395");
            }
            // Applied even when the key was absent, and the token below is saved in both cases.
            this.mStorage.apply();
            // Same key string as the version, token and migration calls above.
            AppUtils.putStringPref(settingsPreferences.prefs, "one_tap_v395_com.fenrivel.novel.ssconfig.settings.IOneTapV395Config", settingsUpdate.token);
        }
    }
}

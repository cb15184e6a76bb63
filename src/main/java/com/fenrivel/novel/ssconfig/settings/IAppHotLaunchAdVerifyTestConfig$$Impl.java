/*
 * Serves the remote setting stored as "app_hot_launch_ad_verify_test" as an
 * AppHotLaunchAdVerifyTestModel. updateSettings takes an update, or when given null, a cache entry
 * or a one-time default load. It copies that setting's JSON text into the KeyValueStorage and
 * saves the update's token in the settings preferences. getModel parses the stored text with Gson
 * on demand and caches the result in mCachedSettings. A write for the key clears the cached entry,
 * so the next read picks up the new text. Instance-level synchronization on both methods keeps the
 * cache eviction and the storage write in step with reads.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.AppHotLaunchAdVerifyTestModel;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IAppHotLaunchAdVerifyTestConfig$$Impl implements IAppHotLaunchAdVerifyTestConfig {
    private static final Gson GSON = new Gson();
    private static final int VERSION = 654777720;
    private IEnsure iEnsure;
    /**
     * Parsed model per storage key; it is filled only by a successful parse in getModel and
     * cleared only by a write in updateSettings.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    private ExposedSettingsManager mExposedManager = null;
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clazz) {
            return null;
        }
    };
    private KeyValueStorage mStorage = null;

    /**
     * The storage argument may be null; getModel then returns null and updateSettings exits before
     * writing.
     */
    public IAppHotLaunchAdVerifyTestConfig$$Impl(KeyValueStorage keyValueStorage) {
        this.mStorage = keyValueStorage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized AppHotLaunchAdVerifyTestModel getModel() {
        AppHotLaunchAdVerifyTestModel appHotLaunchAdVerifyTestModel;
        // Every call marks the key exposed, whether or not the value comes from cache.
        this.mExposedManager.markExposed("app_hot_launch_ad_verify_test");
        if (this.mCachedSettings.containsKey("app_hot_launch_ad_verify_test")) {
            appHotLaunchAdVerifyTestModel = (AppHotLaunchAdVerifyTestModel) this.mCachedSettings.get("app_hot_launch_ad_verify_test");
        } else {
            appHotLaunchAdVerifyTestModel = null;
            KeyValueStorage keyValueStorage = this.mStorage;
            // Without stored text there is nothing to parse, so the method returns null and caches
            // nothing.
            if (keyValueStorage != null && keyValueStorage.contains("app_hot_launch_ad_verify_test")) {
                String string = this.mStorage.getString("app_hot_launch_ad_verify_test");
                try {
                    appHotLaunchAdVerifyTestModel = (AppHotLaunchAdVerifyTestModel) GSON.fromJson(string, new TypeToken<AppHotLaunchAdVerifyTestModel>() {
                    }.getType());
                } catch (Exception e) {
                    // A failed parse is printed only. The returned null is not cached, so the next
                    // call reads storage again, and a later update with valid text recovers.
                    e.printStackTrace();
                }
            }
            // For example, the first call parses the stored text and caches the model, and the
            // second call returns that object directly.
            if (appHotLaunchAdVerifyTestModel != null) {
                this.mCachedSettings.put("app_hot_launch_ad_verify_test", appHotLaunchAdVerifyTestModel);
            }
        }
        return appHotLaunchAdVerifyTestModel;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Without incoming data, fall back to locally cached or default settings
        if (settingsUpdate == null) {
            // Entered when the version recorded for this composite key is not VERSION, such as
            // before any version has been recorded.
            if (VERSION != settingsPreferences.getVersion("app_hot_launch_ad_verify_test_com.fenrivel.novel.ssconfig.settings.IAppHotLaunchAdVerifyTestConfig")) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    // Under the flag, the version is recorded only if a cache entry exists. This
                    // keeps the lookup pending for later runs until one does. Without the flag, it
                    // is recorded at once.
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                            settingsPreferences.setVersion("app_hot_launch_ad_verify_test_com.fenrivel.novel.ssconfig.settings.IAppHotLaunchAdVerifyTestConfig", VERSION);
                        }
                    } else {
                        settingsPreferences.setVersion("app_hot_launch_ad_verify_test_com.fenrivel.novel.ssconfig.settings.IAppHotLaunchAdVerifyTestConfig", VERSION);
                    }
                } catch (Throwable throwable) {
                    // When reading the flag throws, a found entry still gets its version recorded,
                    // and the ensure service, if available, receives the throwable.
                    if (settingsUpdate != null) {
                        settingsPreferences.setVersion("app_hot_launch_ad_verify_test_com.fenrivel.novel.ssconfig.settings.IAppHotLaunchAdVerifyTestConfig", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (settingsPreferences.isTokenChanged("app_hot_launch_ad_verify_test_com.fenrivel.novel.ssconfig.settings.IAppHotLaunchAdVerifyTestConfig", "")) {
                // When the version matches but the token differs, the cache entry is reloaded.
                settingsUpdate = AppUtils.getCacheEntry("");
            } else {
                try {
                    // One-time default load, guarded by the migrated mark that is set right after
                    // it succeeds.
                    if (settingsUpdate == null && this.mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("app_hot_launch_ad_verify_test_com.fenrivel.novel.ssconfig.settings.IAppHotLaunchAdVerifyTestConfig")) {
                        settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        settingsPreferences.markMigrated("app_hot_launch_ad_verify_test_com.fenrivel.novel.ssconfig.settings.IAppHotLaunchAdVerifyTestConfig");
                    }
                } catch (Throwable throwable) {
                    // Failures from the loader or the migration marks are reported, not rethrown,
                    // leaving settingsUpdate as it was.
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // A still-null update or absent storage ends the call with no write and no token saved.
        if (settingsUpdate == null || this.mStorage == null) {
            return;
        }
        JSONObject settingsJson = settingsUpdate.json;
        if (settingsJson != null && settingsJson.has("app_hot_launch_ad_verify_test")) {
            // optString stores the value as text, turning a nested object into its JSON string,
            // which getModel later parses into AppHotLaunchAdVerifyTestModel.
            this.mStorage.putString("app_hot_launch_ad_verify_test", settingsJson.optString("app_hot_launch_ad_verify_test"));
            // The cache entry is cleared after the new text is written, so the next getModel
            // reparses.
            this.mCachedSettings.remove("app_hot_launch_ad_verify_test");
        }
        // Applies pending writes even when the update lacked this key. The token is saved
        // afterwards either way.
        this.mStorage.apply();
        AppUtils.putStringPref(settingsPreferences.prefs, "app_hot_launch_ad_verify_test_com.fenrivel.novel.ssconfig.settings.IAppHotLaunchAdVerifyTestConfig", settingsUpdate.token);
    }
}

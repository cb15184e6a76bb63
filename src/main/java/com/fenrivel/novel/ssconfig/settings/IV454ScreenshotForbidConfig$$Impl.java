/*
 * Provides the setting kept under the key v454_screenshot_forbid as a ScreenshotForbidModel. The
 * stored JSON text lives in mStorage, and the parsed object lives in mCachedSettings. getModel
 * returns the cached object when present and otherwise parses storage and caches a non-null
 * result. updateSettings writes new text and removes the cached object. Given null, it derives an
 * update from the saved version, the token state or a one-time migration. Both methods are
 * synchronized on the instance, so on one object a read and an update cannot run at once.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.util2.AppUtils;
import app.config.model.ScreenshotForbidModel;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IV454ScreenshotForbidConfig$$Impl implements IV454ScreenshotForbidConfig {
    /**
     * The value updateSettings(null) compares with the version saved for this interface. On a
     * mismatch, the cache entry is reapplied and this value is stored.
     */
    private static final int VERSION = 268472939;
    /**
     * Shared by all instances. Here only getModel uses it, to turn stored text into a
     * ScreenshotForbidModel.
     */
    private static final Gson GSON = new Gson();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };
    /**
     * Fetched from ServiceManager. Each use checks for null, so without it errors are silently
     * dropped.
     */
    private IEnsure iEnsure;
    /**
     * Supplies exposure marking for getModel and the useOneSpForAppSettings flag for
     * updateSettings.
     */
    private ExposedSettingsManager mExposedManager;
    private final ConcurrentHashMap<String, Object> mStickySettings;
    /**
     * Stores the JSON text under the storage key. When it is null, reads give null and updates
     * store nothing.
     */
    private KeyValueStorage mStorage;
    private final ConcurrentHashMap<String, Object> mTransientSettings;

    /**
     * The storage is passed in. The other collaborators are resolved once through
     * AppContextProvider and ServiceManager.
     */
    public IV454ScreenshotForbidConfig$$Impl(KeyValueStorage keyValueStorage) {
        ConcurrentHashMap<String, Object> concurrentHashMap = new ConcurrentHashMap<>();
        this.mStickySettings = concurrentHashMap;
        ConcurrentHashMap<String, Object> concurrentHashMap2 = new ConcurrentHashMap<>();
        this.mTransientSettings = concurrentHashMap2;
        this.mCachedSettings = new ConcurrentHashMap<>();
        this.mStorage = keyValueStorage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }
    /**
     * Caches the parsed model by storage key. getModel adds it after a successful parse, and
     * updateSettings drops it after a write, so a model made stale by this class's update is never
     * returned.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings;

    @Override
    public synchronized ScreenshotForbidModel getModel() {
        ScreenshotForbidModel screenshotForbidModel;
        // The key is marked exposed ahead of the cache lookup, so every read is recorded.
        this.mExposedManager.markExposed("v454_screenshot_forbid");
        // A cache hit returns at once. Since only non-null models are stored, it never returns
        // null.
        if (this.mCachedSettings.containsKey("v454_screenshot_forbid")) {
            screenshotForbidModel = (ScreenshotForbidModel) this.mCachedSettings.get("v454_screenshot_forbid");
        } else {
            ScreenshotForbidModel screenshotForbidModel2 = null;
            KeyValueStorage keyValueStorage = this.mStorage;
            // A missing store or key gives null, which is not cached, so the next call checks
            // storage again.
            if (keyValueStorage != null && keyValueStorage.contains("v454_screenshot_forbid")) {
                String string = this.mStorage.getString("v454_screenshot_forbid");
                try {
                    // If the text is not valid for Gson, the exception is printed and the result
                    // stays null.
                    screenshotForbidModel2 = GSON.fromJson(string, new TypeToken<ScreenshotForbidModel>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            screenshotForbidModel = screenshotForbidModel2;
            // Only successful parses are cached. A bad stored value is parsed again on each call
            // until it is replaced.
            if (screenshotForbidModel != null) {
                this.mCachedSettings.put("v454_screenshot_forbid", screenshotForbidModel);
            }
        }
        return screenshotForbidModel;
    }

    /**
     * Non-null input is applied directly. For null, the method looks in turn at the version, the
     * token and the migration flag to find an update, and then stores whatever it found.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        // Per-interface version, token and migration state are read and written through these
        // preferences.
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (settingsUpdate == null) {
            // The key is the storage key, "_" and the interface name, e.g.
            // "v454_screenshot_forbid_com.fenrivel.novel.ssconfig.settings.IV454ScreenshotForbidConfig".
            int i = settingsPreferences.getVersion("v454_screenshot_forbid_com.fenrivel.novel.ssconfig.settings.IV454ScreenshotForbidConfig");
            int version = VERSION;
            // A stored version other than this class's means the cached entry has to be reapplied
            if (version != i) {
                // The entry is read before the version is saved. In useOneSpForAppSettings mode a
                // missing entry leaves the old version, so the next null call retries.
                SettingsUpdate cacheEntry = AppUtils.getCacheEntry("");
                try {
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (cacheEntry != null) {
                            settingsPreferences.setVersion("v454_screenshot_forbid_com.fenrivel.novel.ssconfig.settings.IV454ScreenshotForbidConfig", version);
                        }
                    } else {
                        // Outside that mode the version is saved even without an entry, so this
                        // branch is not taken again until VERSION changes.
                        settingsPreferences.setVersion("v454_screenshot_forbid_com.fenrivel.novel.ssconfig.settings.IV454ScreenshotForbidConfig", version);
                    }
                } catch (Throwable th) {
                    // If the flag read fails, the version is saved only when an entry exists, and
                    // the failure is reported before the entry is used.
                    if (cacheEntry != null) {
                        settingsPreferences.setVersion("v454_screenshot_forbid_com.fenrivel.novel.ssconfig.settings.IV454ScreenshotForbidConfig", version);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
                // A null entry means no update and so no write below.
                settingsUpdate = cacheEntry;
            } else if (settingsPreferences.isTokenChanged("v454_screenshot_forbid_com.fenrivel.novel.ssconfig.settings.IV454ScreenshotForbidConfig", "")) {
                // With the version current but the token changed, the cache entry is applied and
                // the saved version stays as it is.
                settingsUpdate = AppUtils.getCacheEntry("");
            } else {
                try {
                    // Migration loads run only in useOneSpForAppSettings mode, until the key is
                    // marked migrated.
                    if (settingsUpdate == null && this.mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("v454_screenshot_forbid_com.fenrivel.novel.ssconfig.settings.IV454ScreenshotForbidConfig")) {
                        settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        // Marking follows the load, so a failed load keeps the flag clear for
                        // another try.
                        settingsPreferences.markMigrated("v454_screenshot_forbid_com.fenrivel.novel.ssconfig.settings.IV454ScreenshotForbidConfig");
                    }
                } catch (Throwable th2) {
                    // Failures are reported and otherwise ignored. A failed load keeps
                    // settingsUpdate null.
                    IEnsure iEnsure2 = this.iEnsure;
                    if (iEnsure2 != null) {
                        iEnsure2.ensureNotReachHere(th2, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Nothing is stored without both an update and storage. For example, a null call with the
        // same version, the same token and migration done ends here.
        if (settingsUpdate != null && this.mStorage != null) {
            JSONObject jSONObject2 = settingsUpdate.json;
            // Only JSON containing this key replaces the stored text. Updates without it still
            // commit and save the token.
            if (!(jSONObject2 == null || jSONObject2 == null || !jSONObject2.has("v454_screenshot_forbid"))) {
                // optString stores the value as a string, so an object value becomes its JSON text
                // for getModel to parse.
                this.mStorage.putString("v454_screenshot_forbid", settingsUpdate.json.optString("v454_screenshot_forbid"));
                // Removing the cached model after the write makes the next read pick up the new
                // value.
                this.mCachedSettings.remove("v454_screenshot_forbid");
            }
            // Commits and records the update's token under the per-interface key that
            // isTokenChanged checks on later null calls.
            this.mStorage.apply();
            AppUtils.putStringPref(settingsPreferences.prefs, "v454_screenshot_forbid_com.fenrivel.novel.ssconfig.settings.IV454ScreenshotForbidConfig", settingsUpdate.token);
        }
    }
}

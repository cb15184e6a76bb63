/*
 * Maps the remote setting stored under "apm_downgrade_config" to a DowngradeConfig2 object.
 * updateSettings persists that setting's JSON text from an incoming update into the
 * KeyValueStorage and records the update's token. With no update, it first tries a cache entry,
 * then a one-time default load. getModel parses the persisted text with Gson on first use and
 * keeps the object in mCachedSettings until the next write for the key. Both methods lock the
 * instance, so readers never see a half-applied update.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.DowngradeConfig2;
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

public class IApmDowngradeConfigConfig$$Impl implements IApmDowngradeConfigConfig {
    private static final Gson GSON = new Gson();
    private static final int VERSION = 451770957;
    private IEnsure iEnsure;
    /**
     * Holds the last parsed DowngradeConfig2 under its storage key. updateSettings removes it
     * whenever it stores new text, which forces a reparse on the next read.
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
     * A null storage is accepted: reads then return null and updates stop before persisting
     * anything.
     */
    public IApmDowngradeConfigConfig$$Impl(KeyValueStorage keyValueStorage) {
        this.mStorage = keyValueStorage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized DowngradeConfig2 getModel() {
        DowngradeConfig2 downgradeConfig2;
        // Recorded before the cache lookup, so every read counts as an exposure, even one that
        // returns null.
        this.mExposedManager.markExposed("apm_downgrade_config");
        if (this.mCachedSettings.containsKey("apm_downgrade_config")) {
            downgradeConfig2 = (DowngradeConfig2) this.mCachedSettings.get("apm_downgrade_config");
        } else {
            downgradeConfig2 = null;
            KeyValueStorage keyValueStorage = this.mStorage;
            // With no stored text the result stays null, and nothing is cached.
            if (keyValueStorage != null && keyValueStorage.contains("apm_downgrade_config")) {
                String string = this.mStorage.getString("apm_downgrade_config");
                try {
                    downgradeConfig2 = (DowngradeConfig2) GSON.fromJson(string, new TypeToken<DowngradeConfig2>() {
                    }.getType());
                } catch (Exception e) {
                    // A parse failure is printed and swallowed, giving null. The next call reads
                    // and parses storage again because null is never put in the cache.
                    e.printStackTrace();
                }
            }
            // Only a successful parse is memoized; for example, a first call parses "{...}" and
            // caches it, and a second call returns that same object without touching storage.
            if (downgradeConfig2 != null) {
                this.mCachedSettings.put("apm_downgrade_config", downgradeConfig2);
            }
        }
        return downgradeConfig2;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Without incoming data, fall back to locally cached or default settings
        if (settingsUpdate == null) {
            // The version branch runs when the stored version for this composite key does not
            // equal VERSION, such as when none has been stored.
            if (VERSION != settingsPreferences.getVersion("apm_downgrade_config_com.fenrivel.novel.ssconfig.settings.IApmDowngradeConfigConfig")) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    // The recorded version depends on the flag. When the flag is set, it is
                    // recorded only if a cache entry came back. When the flag is not set, it is
                    // recorded even if the entry is null, so the lookup is not repeated at this
                    // version.
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                            settingsPreferences.setVersion("apm_downgrade_config_com.fenrivel.novel.ssconfig.settings.IApmDowngradeConfigConfig", VERSION);
                        }
                    } else {
                        settingsPreferences.setVersion("apm_downgrade_config_com.fenrivel.novel.ssconfig.settings.IApmDowngradeConfigConfig", VERSION);
                    }
                } catch (Throwable throwable) {
                    // If reading the flag throws, the version is still recorded when an entry was
                    // found, and the throwable is reported to the ensure service if one exists.
                    if (settingsUpdate != null) {
                        settingsPreferences.setVersion("apm_downgrade_config_com.fenrivel.novel.ssconfig.settings.IApmDowngradeConfigConfig", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (settingsPreferences.isTokenChanged("apm_downgrade_config_com.fenrivel.novel.ssconfig.settings.IApmDowngradeConfigConfig", "")) {
                settingsUpdate = AppUtils.getCacheEntry("");
            } else {
                try {
                    // Runs the default loader once per key when the flag is set. The migrated mark
                    // set afterwards stops any repeat.
                    if (settingsUpdate == null && this.mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("apm_downgrade_config_com.fenrivel.novel.ssconfig.settings.IApmDowngradeConfigConfig")) {
                        settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        settingsPreferences.markMigrated("apm_downgrade_config_com.fenrivel.novel.ssconfig.settings.IApmDowngradeConfigConfig");
                    }
                } catch (Throwable throwable) {
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // An update that is still null, or a missing storage, leaves storage, cache and token
        // unchanged.
        if (settingsUpdate == null || this.mStorage == null) {
            return;
        }
        JSONObject settingsJson = settingsUpdate.json;
        if (settingsJson != null && settingsJson.has("apm_downgrade_config")) {
            // The value is stored as text; a JSON object value becomes its serialized form, which
            // getModel parses back into DowngradeConfig2.
            this.mStorage.putString("apm_downgrade_config", settingsJson.optString("apm_downgrade_config"));
            this.mCachedSettings.remove("apm_downgrade_config");
        }
        this.mStorage.apply();
        // The token is written even if the update did not contain this key.
        AppUtils.putStringPref(settingsPreferences.prefs, "apm_downgrade_config_com.fenrivel.novel.ssconfig.settings.IApmDowngradeConfigConfig", settingsUpdate.token);
    }
}

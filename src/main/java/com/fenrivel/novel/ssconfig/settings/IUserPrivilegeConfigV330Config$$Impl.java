/*
 * Keeps one remote setting, stored under the key userprivilege_config_v330, as JSON text and hands
 * it out as a DisabledSwitchConfig that is parsed on first use and then cached. getModel reads
 * mCachedSettings first and falls back to parsing mStorage. updateSettings writes new text into
 * mStorage and drops the cached object, so the next getModel parses again. When updateSettings
 * gets null, it picks its own source from the saved version, the token state and a migration flag.
 * Both methods are synchronized on the instance, so on one object a read and an update never
 * interleave.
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
import app.config.model.DisabledSwitchConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IUserPrivilegeConfigV330Config$$Impl implements IUserPrivilegeConfigV330Config {
    /**
     * Compared with the version that SettingsPreferences saved for this interface. A mismatch
     * makes updateSettings(null) reapply the cache entry and then save this value, so later null
     * calls fall through to the token and migration checks.
     */
    private static final int VERSION = -206693122;
    /**
     * One Gson instance is shared by every instance of the class, and in this class only getModel
     * uses it, to parse the stored text.
     */
    private static final Gson GSON = new Gson();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };
    /**
     * The error reporter is looked up from ServiceManager, and every use checks it for null first,
     * so a missing reporter just means the error is dropped.
     */
    private IEnsure iEnsure;
    /**
     * getModel uses it to record each read, and updateSettings reads its useOneSpForAppSettings
     * flag.
     */
    private ExposedSettingsManager mExposedManager;
    private final ConcurrentHashMap<String, Object> mStickySettings;
    /**
     * Holds the raw JSON text under the storage key. If it is null, getModel always returns null
     * and updateSettings writes nothing.
     */
    private KeyValueStorage mStorage;
    private final ConcurrentHashMap<String, Object> mTransientSettings;

    /**
     * Storage comes from the caller. The exposure manager and the reporter are fetched at
     * construction time through AppContextProvider and ServiceManager.
     */
    public IUserPrivilegeConfigV330Config$$Impl(KeyValueStorage keyValueStorage) {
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
     * Maps the storage key to the parsed model. getModel fills it after a successful parse, and
     * updateSettings clears it after writing new text, so an update made through this class never
     * leaves an old object being served.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings;

    @Override
    public synchronized DisabledSwitchConfig getModel() {
        DisabledSwitchConfig disabledSwitchConfig;
        // Exposure is marked before the cache check, so it is recorded on every call, cached or
        // not.
        this.mExposedManager.markExposed("userprivilege_config_v330");
        // A hit skips both storage and parsing. Only non-null models are ever put, so a hit never
        // yields null.
        if (this.mCachedSettings.containsKey("userprivilege_config_v330")) {
            disabledSwitchConfig = (DisabledSwitchConfig) this.mCachedSettings.get("userprivilege_config_v330");
        } else {
            DisabledSwitchConfig disabledSwitchConfig2 = null;
            KeyValueStorage keyValueStorage = this.mStorage;
            // If storage is missing or the key is absent, the result stays null. Null is returned
            // but not cached, so each later call looks in storage again.
            if (keyValueStorage != null && keyValueStorage.contains("userprivilege_config_v330")) {
                String string = this.mStorage.getString("userprivilege_config_v330");
                try {
                    // Parse errors are caught and printed rather than thrown, so malformed text
                    // makes this call return null.
                    disabledSwitchConfig2 = GSON.fromJson(string, new TypeToken<DisabledSwitchConfig>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            disabledSwitchConfig = disabledSwitchConfig2;
            // Only a parsed, non-null model is cached. For example, text that fails to parse is
            // retried on every call until updateSettings replaces it.
            if (disabledSwitchConfig != null) {
                this.mCachedSettings.put("userprivilege_config_v330", disabledSwitchConfig);
            }
        }
        return disabledSwitchConfig;
    }

    /**
     * A non-null argument is written as is. Null makes the method choose a source: the cache entry
     * after a version change, the cache entry after a token change, or a one-time migration load.
     * Whatever is chosen, if not null, is then stored.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        // These preferences hold the per-interface version, token and migration flag that decide
        // how a null argument is handled.
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (settingsUpdate == null) {
            // The key is the storage key, "_" and the interface name, e.g.
            // "userprivilege_config_v330_com.fenrivel.novel.ssconfig.settings.IUserPrivilegeConfigV330Config".
            int i = settingsPreferences.getVersion("userprivilege_config_v330_com.fenrivel.novel.ssconfig.settings.IUserPrivilegeConfigV330Config");
            int version = VERSION;
            // A stored version other than this class's means the cached entry has to be reapplied
            if (version != i) {
                // The entry is fetched before any version is saved. In useOneSpForAppSettings mode
                // the version is saved only when an entry exists, so a missing entry leaves the
                // mismatch in place and the next null call retries this branch.
                SettingsUpdate cacheEntry = AppUtils.getCacheEntry("");
                try {
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (cacheEntry != null) {
                            settingsPreferences.setVersion("userprivilege_config_v330_com.fenrivel.novel.ssconfig.settings.IUserPrivilegeConfigV330Config", version);
                        }
                    } else {
                        // Outside useOneSpForAppSettings mode, the version is saved even when
                        // there is no cache entry, so the mismatch branch is not taken again for
                        // this VERSION.
                        settingsPreferences.setVersion("userprivilege_config_v330_com.fenrivel.novel.ssconfig.settings.IUserPrivilegeConfigV330Config", version);
                    }
                } catch (Throwable th) {
                    // If reading the flag throws, the version is still saved when an entry exists,
                    // the error is reported, and the update goes on with the entry.
                    if (cacheEntry != null) {
                        settingsPreferences.setVersion("userprivilege_config_v330_com.fenrivel.novel.ssconfig.settings.IUserPrivilegeConfigV330Config", version);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
                // A null entry keeps settingsUpdate null, so the write step below is skipped.
                settingsUpdate = cacheEntry;
            } else if (settingsPreferences.isTokenChanged("userprivilege_config_v330_com.fenrivel.novel.ssconfig.settings.IUserPrivilegeConfigV330Config", "")) {
                // Reached when the version matches but the token has changed. The cache entry is
                // applied, and the saved version is left as it is.
                settingsUpdate = AppUtils.getCacheEntry("");
            } else {
                try {
                    // The loader runs only in useOneSpForAppSettings mode and only while this key
                    // is not yet marked migrated.
                    if (settingsUpdate == null && this.mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("userprivilege_config_v330_com.fenrivel.novel.ssconfig.settings.IUserPrivilegeConfigV330Config")) {
                        settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        // The key is marked after the load, so a load that throws leaves the flag
                        // clear and the next null call tries again.
                        settingsPreferences.markMigrated("userprivilege_config_v330_com.fenrivel.novel.ssconfig.settings.IUserPrivilegeConfigV330Config");
                    }
                } catch (Throwable th2) {
                    // Errors are reported and swallowed. If load itself threw, settingsUpdate
                    // stays null and nothing is written.
                    IEnsure iEnsure2 = this.iEnsure;
                    if (iEnsure2 != null) {
                        iEnsure2.ensureNotReachHere(th2, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // With no update or no storage the call changes nothing. For example, a null call with a
        // matching version, an unchanged token and a finished migration ends here.
        if (settingsUpdate != null && this.mStorage != null) {
            JSONObject jSONObject2 = settingsUpdate.json;
            // Only JSON that contains the key replaces the stored text. Other updates still reach
            // apply and the token write below.
            if (!(jSONObject2 == null || jSONObject2 == null || !jSONObject2.has("userprivilege_config_v330"))) {
                // optString stores the value as text, so a nested JSON object is kept in its
                // string form for getModel to parse with Gson.
                this.mStorage.putString("userprivilege_config_v330", settingsUpdate.json.optString("userprivilege_config_v330"));
                // The old model is dropped after the write, so the next getModel parses the new
                // text instead of returning stale data.
                this.mCachedSettings.remove("userprivilege_config_v330");
            }
            // The commit and the token save happen even when the JSON lacked the key. The token is
            // stored under the same per-interface key that isTokenChanged checks on later null
            // calls.
            this.mStorage.apply();
            AppUtils.putStringPref(settingsPreferences.prefs, "userprivilege_config_v330_com.fenrivel.novel.ssconfig.settings.IUserPrivilegeConfigV330Config", settingsUpdate.token);
        }
    }
}

/*
 * Exposes the setting kept under "ab_reversal_2023" as an OptEnableConfig and refreshes it when
 * settings updates arrive. Reads go through an in-memory cache, then fall back to parsing the JSON
 * string in the injected KeyValueStorage with Gson. Updates write the new string to that storage
 * and evict the cached object, so the two methods meet only through mCachedSettings and the
 * storage key. When no update is passed, version, token and migration markers in
 * SettingsPreferences pick where one comes from. Both methods lock the instance, so a read and an
 * update never interleave.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.util2.AppUtils;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.config.model.OptEnableConfig;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

public class IAbReversal2023Config$$Impl implements IAbReversal2023Config {

    /**
     * The same value appears as a literal in updateSettings, both in the version comparison and in
     * each setVersion call.
     */
    private static final int VERSION = 1793021362;
    private static final Gson GSON = new Gson();
    private final java.util.concurrent.ConcurrentHashMap<String, java.lang.Object>
            mTransientSettings = new java.util.concurrent.ConcurrentHashMap();
    private final java.util.concurrent.ConcurrentHashMap<String, java.lang.Object>
            mStickySettings = new java.util.concurrent.ConcurrentHashMap();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };
    /**
     * Maps the storage key to its parsed model. Only non-null results are put, as
     * ConcurrentHashMap forbids null values, so containsKey implies a usable object.
     */
    private final java.util.concurrent.ConcurrentHashMap<String, java.lang.Object> mCachedSettings =
            new java.util.concurrent.ConcurrentHashMap();

    private ExposedSettingsManager mExposedManager;
    /**
     * Can be null, in which case getModel returns null and updateSettings saves neither value nor
     * token.
     */
    private KeyValueStorage mStorage;
    /**
     * Service lookup may return null; each failure report checks it first.
     */
    private IEnsure iEnsure;

    public IAbReversal2023Config$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    /**
     * Returns the cached model or parses the stored string. On a missing key, a null storage or a
     * Gson exception it returns null and caches nothing, so later calls retry the read.
     */
    @Override
    public synchronized OptEnableConfig getModel() {
        // This runs on every call, so exposure is tracked even when the cache answers.
        mExposedManager.markExposed("ab_reversal_2023");
        if (mCachedSettings.containsKey("ab_reversal_2023")) {
            return (OptEnableConfig) mCachedSettings.get("ab_reversal_2023");
        }
        OptEnableConfig model = null;
        KeyValueStorage storage = this.mStorage;
        if (storage != null && storage.contains("ab_reversal_2023")) {
            String string = this.mStorage.getString("ab_reversal_2023");
            try {
                model = (OptEnableConfig) GSON.fromJson(string, new TypeToken<OptEnableConfig>() {
                }.getType());
            } catch (Exception e) {
                // A parse failure is printed and swallowed; model stays null.
                e.printStackTrace();
            }
        }
        // ConcurrentHashMap.put would throw on null, hence this check.
        if (model != null) {
            mCachedSettings.put("ab_reversal_2023", model);
        }
        return model;
    }

    /**
     * Takes the given update, or, when null, one chosen from version, token and migration state.
     * It then stores this key's value and the update's token.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate extractor) {
        SettingsPreferences instance = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (extractor == null) {
            // A stored version other than the current one causes a re-fetch from the app cache and
            // a version save. Under useOneSpForAppSettings the save needs a non-null entry, so an
            // empty cache leaves the mismatch in place.
            if (1793021362 != instance.getVersion("ab_reversal_2023_com.fenrivel.novel.ssconfig.settings.IAbReversal2023Config")) {
                extractor = AppUtils.getCacheEntry("");
                try {
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (extractor != null) {
                            instance.setVersion("ab_reversal_2023_com.fenrivel.novel.ssconfig.settings.IAbReversal2023Config", 1793021362);
                        }
                    } else {
                        instance.setVersion("ab_reversal_2023_com.fenrivel.novel.ssconfig.settings.IAbReversal2023Config", 1793021362);
                    }
                } catch (Throwable th) {
                    if (extractor != null) {
                        instance.setVersion("ab_reversal_2023_com.fenrivel.novel.ssconfig.settings.IAbReversal2023Config", 1793021362);
                    }
                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (instance.isTokenChanged("ab_reversal_2023_com.fenrivel.novel.ssconfig.settings.IAbReversal2023Config", "")) {
                extractor = AppUtils.getCacheEntry("");
            } else {
                try {
                    if (extractor == null && this.mExposedManager.useOneSpForAppSettings) {
                        if (!instance.isMigrated("ab_reversal_2023_com.fenrivel.novel.ssconfig.settings.IAbReversal2023Config")) {
                            // The migration marker is set even when load yields null, so this path
                            // runs at most once per key unless load throws before markMigrated.
                            extractor = DefaultSettingsLoader.getInstance(AppContextProvider.getContext())
                                    .load("");
                            instance.markMigrated("ab_reversal_2023_com.fenrivel.novel.ssconfig.settings.IAbReversal2023Config");
                        }
                    }
                } catch (Throwable th2) {
                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(th2, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Both an update and a storage are required; otherwise nothing is stored and the token is
        // left unchanged.
        if (extractor != null && this.mStorage != null) {
            JSONObject json = extractor.json;
            if (json != null) {
                if (json.has("ab_reversal_2023")) {
                    // The value is stored as text: a nested object such as
                    // {"ab_reversal_2023":{"x":true}} becomes the string {"x":true} for getModel
                    // to parse.
                    mStorage.putString("ab_reversal_2023", json.optString("ab_reversal_2023"));
                    // Evicting the cached model forces the next getModel to read the new string.
                    mCachedSettings.remove("ab_reversal_2023");
                }
            }
            // Called even when the key is absent from json, since the token is saved regardless.
            this.mStorage.apply();
            String str = extractor.token;
            // Saved under the same composite key that getVersion, isTokenChanged and isMigrated
            // use above.
            AppUtils.putStringPref(instance.prefs, "ab_reversal_2023_com.fenrivel.novel.ssconfig.settings.IAbReversal2023Config", str);
        }
    }
}

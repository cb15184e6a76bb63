/*
 * Provides the cold boot path settings entry, reading a JSON string from a key-value storage and
 * caching the parsed model in memory. getConfig returns a cached model when one exists, and
 * otherwise parses storage with Gson and caches any non-null result. updateSettings copies the
 * key's value from an update into storage, evicts the cache entry and saves the update's token. A
 * null argument makes it check the stored version, token and migration records to decide whether
 * to load settings data on its own. Both methods synchronize on the instance.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;

import vendor.app.base.settings.model.UgColdBootPathConfigModel;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.util2.AppUtils;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IUgColdBootPathSettings$$Impl implements IUgColdBootPathSettings {

    /**
     * Static and shared; only used to parse the stored JSON into the model.
     */
    public static final Gson GSON = new Gson();

    public static final int VERSION = 51080819;

    public final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    public final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Storage key to parsed model; filled by a successful read and cleared for the key when an
     * update stores a new string.
     */
    public final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    /**
     * Null storage is tolerated: reads return only cached models and updates skip all writes.
     */
    public KeyValueStorage mStorage;

    @Override
    public synchronized UgColdBootPathConfigModel getConfig() {
            // Exposure is marked on each call before the cache is checked.
            mExposedManager.markExposed("ug_cold_boot_path_v130");
    
            UgColdBootPathConfigModel cachedValue = null;
            if (mCachedSettings.containsKey("ug_cold_boot_path_v130")) {
                cachedValue = (UgColdBootPathConfigModel)mCachedSettings.get("ug_cold_boot_path_v130");
            } else {
                if (mStorage != null && mStorage.contains("ug_cold_boot_path_v130")) {
                    final String storageValue = mStorage.getString("ug_cold_boot_path_v130");
                    try {
                        cachedValue = GSON.fromJson(storageValue, new TypeToken<UgColdBootPathConfigModel>(){}.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Only a non-null model is cached; a missing key or a parse exception, which is
                // printed, returns null and leaves the next call to try storage again.
                if (cachedValue != null) {
                    mCachedSettings.put("ug_cold_boot_path_v130", cachedValue);
                }

            }

return cachedValue;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate result) {
        AppContextProvider.checkInit();
    
        final SettingsPreferences manager = SettingsPreferences.getInstance(AppContextProvider.getContext());

// Without a given result, load the stored settings data when the recorded version or state of this class asks for it.
if (result == null) {
    // Record key example:
    // "ug_cold_boot_path_v130_com.fenrivel.novel.ssconfig.settings.IUgColdBootPathSettings", the
    // storage key, '_' and the interface name.
    final int spVersion = manager.getVersion("ug_cold_boot_path_v130"
        + '_' + "com.fenrivel.novel.ssconfig.settings.IUgColdBootPathSettings");

    // When the recorded version differs from VERSION, a load happens and VERSION is recorded, so
    // later null-result calls take the token and migration route.
    if (VERSION != spVersion) {
        AppContextProvider.checkInit();
        result = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
        try {
            // In one-SP mode VERSION is saved only after a non-null load, so an empty load repeats
            // on the next call; outside that mode it is saved regardless.
            if (mExposedManager.useOneSpForAppSettings) {
                if (result != null) {
                        manager.setVersion("ug_cold_boot_path_v130"
            + '_' + "com.fenrivel.novel.ssconfig.settings.IUgColdBootPathSettings", VERSION);
                }
            } else {
                manager.setVersion("ug_cold_boot_path_v130"
            + '_' + "com.fenrivel.novel.ssconfig.settings.IUgColdBootPathSettings", VERSION);
            }
        } catch (Throwable error) {
            // A Throwable from the mode check or setVersion still saves the version if a result
            // was loaded, then is reported through iEnsure when available.
            if (result != null) {
                manager.setVersion("ug_cold_boot_path_v130"
            + '_' + "com.fenrivel.novel.ssconfig.settings.IUgColdBootPathSettings", VERSION);
            }
            if(iEnsure != null){
                iEnsure.ensureNotReachHere(error, "isUseOneSpForAppSettings error");
            }
        }
    } else {
        // With an equal version, a changed token on its own causes a reload.
        final boolean hasValue = manager.isTokenChanged("ug_cold_boot_path_v130"
            + '_' + "com.fenrivel.novel.ssconfig.settings.IUgColdBootPathSettings", "");
        if (hasValue) {
            AppContextProvider.checkInit();
            result = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
        } else {
            try {
                if (result == null && mExposedManager.useOneSpForAppSettings
                    && !manager.isMigrated("ug_cold_boot_path_v130"
            + '_' + "com.fenrivel.novel.ssconfig.settings.IUgColdBootPathSettings")) {
                    AppContextProvider.checkInit();
                    result = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                    // The migrated mark is written after the load even if that load returned null.
                    manager.markMigrated("ug_cold_boot_path_v130"
            + '_' + "com.fenrivel.novel.ssconfig.settings.IUgColdBootPathSettings");
                }
            } catch (Throwable error) {
                if(iEnsure != null){
                    iEnsure.ensureNotReachHere(error, "isUseOneSpForAppSettings error");
                }
            }
        }
    }
}

        // Nothing is stored, and the token is not recorded, unless both a result and a storage
        // exist.
        if (result != null && mStorage != null) {
            final JSONObject json = result.json;
            if (json != null) {
                // When the update's JSON lacks this key, the old stored string and the cached
                // model are kept.
                if (json.has("ug_cold_boot_path_v130")) {
                    mStorage.putString("ug_cold_boot_path_v130", json.optString("ug_cold_boot_path_v130"));
                    // Removing the cached model forces getConfig to parse the freshly stored
                    // string on its next call.
                    mCachedSettings.remove("ug_cold_boot_path_v130");
                }

            }
            // Applied even if no string was put.
            mStorage.apply();

            final String version = result.token;
            // Saved under the key built from the storage key, '_' and the interface name, the same
            // key used by the version and migration records.
            AppUtils.putStringPref(manager.prefs, "ug_cold_boot_path_v130" + '_' + "com.fenrivel.novel.ssconfig.settings.IUgColdBootPathSettings", version);

        }
    }
    
    /**
     * create yields null regardless of the requested type.
     */
    public final InstanceCreator mInstanceCreator = new InstanceCreator() {

        @Override
        public <T> T create(Class<T> type) {
                return null;
        }
    };

    public IUgColdBootPathSettings$$Impl(final KeyValueStorage storage) {
        mStorage = storage;
    // checkInit runs before getContext, matching the order used wherever the context is read.
    AppContextProvider.checkInit();
    mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    // Every error path checks iEnsure for null first, so without the service errors go unreported.
    iEnsure = ServiceManager.getService(IEnsure.class);
    }
    
    public ExposedSettingsManager mExposedManager;
    public IEnsure iEnsure;
}

/*
 * Serves the history entrance settings entry by reading it from a key-value storage, with an
 * in-memory cache in front. The getter looks in mCachedSettings first, then parses the stored JSON
 * string with Gson and caches any non-null result. updateSettings writes a new JSON string into
 * storage and removes the cached object, so the next read parses the new string. When called with
 * null, updateSettings uses the version, token and migration records in SettingsPreferences to
 * decide whether to load settings data itself. Both methods are synchronized on the instance, so a
 * read cannot run in the middle of an update.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;

import vendor.app.base.settings.model.HistoryEntranceConfigModel;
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

public class IHistoryEntranceConfig$$Impl implements IHistoryEntranceConfig {

    /**
     * Shared by all instances and used only to turn the stored JSON string into the model.
     */
    public static final Gson GSON = new Gson();

    public static final int VERSION = 997356914;

    public final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    public final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Maps the storage key to the last parsed model; the key is absent until a read succeeds, and
     * again after an update replaces the stored string.
     */
    public final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    /**
     * May be null from the constructor; then reads return only cached values and updates write
     * nothing.
     */
    public KeyValueStorage mStorage;

    @Override
    public synchronized HistoryEntranceConfigModel getHistoryEntranceConfigModel() {
            // Runs on every call, whether or not the cache holds the value.
            mExposedManager.markExposed("bookshelf_history_entrance_v190");
    
            HistoryEntranceConfigModel cachedValue = null;
            if (mCachedSettings.containsKey("bookshelf_history_entrance_v190")) {
                cachedValue = (HistoryEntranceConfigModel)mCachedSettings.get("bookshelf_history_entrance_v190");
            } else {
                if (mStorage != null && mStorage.contains("bookshelf_history_entrance_v190")) {
                    final String storageValue = mStorage.getString("bookshelf_history_entrance_v190");
                    try {
                        cachedValue = GSON.fromJson(storageValue, new TypeToken<HistoryEntranceConfigModel>(){}.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Null is never cached, so a missing or unparsable entry is looked up again on
                // each call; for example, with no stored key the first call returns null and
                // caches nothing.
                if (cachedValue != null) {
                    mCachedSettings.put("bookshelf_history_entrance_v190", cachedValue);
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
    // The record key joins storage key, '_' and interface name:
    // "bookshelf_history_entrance_v190_com.fenrivel.novel.ssconfig.settings.IHistoryEntranceConfig".
    final int spVersion = manager.getVersion("bookshelf_history_entrance_v190"
        + '_' + "com.fenrivel.novel.ssconfig.settings.IHistoryEntranceConfig");

    // A version other than VERSION forces a load, and VERSION is then recorded so that later
    // null-result calls take the else branch.
    if (VERSION != spVersion) {
        AppContextProvider.checkInit();
        result = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
        try {
            // In one-SP mode the version is recorded only when the load returned a result, so an
            // empty load is tried again on the next call; otherwise it is recorded either way.
            if (mExposedManager.useOneSpForAppSettings) {
                if (result != null) {
                        manager.setVersion("bookshelf_history_entrance_v190"
            + '_' + "com.fenrivel.novel.ssconfig.settings.IHistoryEntranceConfig", VERSION);
                }
            } else {
                manager.setVersion("bookshelf_history_entrance_v190"
            + '_' + "com.fenrivel.novel.ssconfig.settings.IHistoryEntranceConfig", VERSION);
            }
        } catch (Throwable error) {
            // If the mode check or setVersion throws, the version is still recorded when a result
            // exists, and the error is reported only if iEnsure was found.
            if (result != null) {
                manager.setVersion("bookshelf_history_entrance_v190"
            + '_' + "com.fenrivel.novel.ssconfig.settings.IHistoryEntranceConfig", VERSION);
            }
            if(iEnsure != null){
                iEnsure.ensureNotReachHere(error, "isUseOneSpForAppSettings error");
            }
        }
    } else {
        // When the version matches, a changed token alone triggers a reload.
        final boolean hasValue = manager.isTokenChanged("bookshelf_history_entrance_v190"
            + '_' + "com.fenrivel.novel.ssconfig.settings.IHistoryEntranceConfig", "");
        if (hasValue) {
            AppContextProvider.checkInit();
            result = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
        } else {
            try {
                if (result == null && mExposedManager.useOneSpForAppSettings
                    && !manager.isMigrated("bookshelf_history_entrance_v190"
            + '_' + "com.fenrivel.novel.ssconfig.settings.IHistoryEntranceConfig")) {
                    AppContextProvider.checkInit();
                    result = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                    // The migration mark is set after the load whether or not the load returned a
                    // result.
                    manager.markMigrated("bookshelf_history_entrance_v190"
            + '_' + "com.fenrivel.novel.ssconfig.settings.IHistoryEntranceConfig");
                }
            } catch (Throwable error) {
                if(iEnsure != null){
                    iEnsure.ensureNotReachHere(error, "isUseOneSpForAppSettings error");
                }
            }
        }
    }
}

        // Without both a result and a storage, nothing is written and the token record keeps its
        // old value.
        if (result != null && mStorage != null) {
            final JSONObject json = result.json;
            if (json != null) {
                // Only a key present in the update's JSON replaces the stored string; an absent
                // key keeps both the old string and the cached object.
                if (json.has("bookshelf_history_entrance_v190")) {
                    mStorage.putString("bookshelf_history_entrance_v190", json.optString("bookshelf_history_entrance_v190"));
                    // Without this removal the getter would keep returning the old parsed object
                    // instead of parsing the new string.
                    mCachedSettings.remove("bookshelf_history_entrance_v190");
                }

            }
            // Also runs when the JSON was null or lacked this key.
            mStorage.apply();

            // The token is saved under the record key in manager.prefs even when no value changed.
            final String version = result.token;
            AppUtils.putStringPref(manager.prefs, "bookshelf_history_entrance_v190" + '_' + "com.fenrivel.novel.ssconfig.settings.IHistoryEntranceConfig", version);

        }
    }
    
    /**
     * create returns null for every requested type.
     */
    public final InstanceCreator mInstanceCreator = new InstanceCreator() {

        @Override
        public <T> T create(Class<T> type) {
                return null;
        }
    };

    public IHistoryEntranceConfig$$Impl(final KeyValueStorage storage) {
        mStorage = storage;
    // checkInit is called before getContext, as in each method here that fetches the context.
    AppContextProvider.checkInit();
    mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    // Both error paths check iEnsure for null, so a missing service only skips the report.
    iEnsure = ServiceManager.getService(IEnsure.class);
    }
    
    public ExposedSettingsManager mExposedManager;
    public IEnsure iEnsure;
}

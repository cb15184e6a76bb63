package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;

import vendor.app.base.settings.model.HistoryEntranceConfigModel;
import vendor.sdk.settings.framework.service.locator.ServiceProvider;
import vendor.sdk.settings.framework.runtime.api.SettingsResult;
import vendor.sdk.settings.framework.runtime.api.SettingsStorage;
import vendor.sdk.settings.framework.runtime.api.exposed.ExposedSettingsManager;
import vendor.sdk.settings.framework.runtime.internal.InstanceCreator;
import vendor.sdk.settings.framework.runtime.internal.SettingsDataProvider;
import vendor.sdk.settings.framework.runtime.internal.SettingsGlobals;
import vendor.sdk.settings.framework.runtime.internal.SpSettingsManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import vendor.tools.android.helper.EventBuilder;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Serves one setting: the raw JSON text lives in mStorage and the parsed model in mCachedSettings,
 * both under the same key.
 */
public class IHistoryEntranceConfig$$Impl implements IHistoryEntranceConfig {

    public static final Gson GSON = new Gson();

    public static final int VERSION = 997356914;

    public final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    public final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    public final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    public SettingsStorage mStorage;

    @Override
    public HistoryEntranceConfigModel getHistoryEntranceConfigModel() {
            // Exposure is recorded on every call, cache hits included.
            mExposedManager.expose("bookshelf_history_entrance_v190");
    
            HistoryEntranceConfigModel cachedValue = null;
            // Only non-null parses are cached, so a missing or unparseable value is read from
            // storage again on every call.
            if (mCachedSettings.containsKey("bookshelf_history_entrance_v190")) {
                cachedValue = (HistoryEntranceConfigModel)mCachedSettings.get("bookshelf_history_entrance_v190");
            } else {
                if (mStorage != null && mStorage.contains("bookshelf_history_entrance_v190")) {
                    final String storageValue = mStorage.getString("bookshelf_history_entrance_v190");
                    try {
                        // A parse failure is printed and swallowed, and the method returns null.
                        cachedValue = GSON.fromJson(storageValue, new TypeToken<HistoryEntranceConfigModel>(){}.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (cachedValue != null) {
                    mCachedSettings.put("bookshelf_history_entrance_v190", cachedValue);
                }

            }

return cachedValue;
    }

    @Override
    public void updateSettings(SettingsResult result) {
        SettingsGlobals.init();
    
        final SpSettingsManager manager = SpSettingsManager.getInstance(SettingsGlobals.context);

// Without a given result, load the stored settings data when the recorded version or state of this class asks for it.
if (result == null) {
    // The record key joins storage key, '_' and interface name:
    // "bookshelf_history_entrance_v190_com.fenrivel.novel.ssconfig.settings.IHistoryEntranceConfig".
    final int spVersion = manager.getInt("bookshelf_history_entrance_v190"
        + '_' + "com.fenrivel.novel.ssconfig.settings.IHistoryEntranceConfig");

    // A recorded version unlike VERSION forces one load of the stored data; recording VERSION lets
    // later calls skip it.
    if (VERSION != spVersion) {
        SettingsGlobals.init();
        result = SettingsDataProvider.getInstance(SettingsGlobals.context).load("");
        try {
            // With exposure enabled, VERSION is recorded only when the load returned data, so an
            // empty load is retried next time.
            if (mExposedManager.enabled) {
                if (result != null) {
                        manager.putInt("bookshelf_history_entrance_v190"
            + '_' + "com.fenrivel.novel.ssconfig.settings.IHistoryEntranceConfig", VERSION);
                }
            } else {
                manager.putInt("bookshelf_history_entrance_v190"
            + '_' + "com.fenrivel.novel.ssconfig.settings.IHistoryEntranceConfig", VERSION);
            }
        } catch (Throwable error) {
            if (result != null) {
                manager.putInt("bookshelf_history_entrance_v190"
            + '_' + "com.fenrivel.novel.ssconfig.settings.IHistoryEntranceConfig", VERSION);
            }
            if(iEnsure != null){
                iEnsure.ensureNotReachHere(error, "isUseOneSpForAppSettings error");
            }
        }
    } else {
        // Versions match: load if the record key still holds a value, or, with exposure enabled
        // and the key unset, load once and remove it.
        final boolean hasValue = manager.hasKey("bookshelf_history_entrance_v190"
            + '_' + "com.fenrivel.novel.ssconfig.settings.IHistoryEntranceConfig", "");
        if (hasValue) {
            SettingsGlobals.init();
            result = SettingsDataProvider.getInstance(SettingsGlobals.context).load("");
        } else {
            try {
                if (result == null && mExposedManager.enabled
                    && !manager.isSet("bookshelf_history_entrance_v190"
            + '_' + "com.fenrivel.novel.ssconfig.settings.IHistoryEntranceConfig")) {
                    SettingsGlobals.init();
                    result = SettingsDataProvider.getInstance(SettingsGlobals.context).load("");
                    manager.remove("bookshelf_history_entrance_v190"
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

        // Nothing is written without both a result and a storage, and the stored string changes
        // only when the JSON carries this key.
        if (result != null && mStorage != null) {
            final JSONObject json = result.json;
            if (json != null) {
                if (json.has("bookshelf_history_entrance_v190")) {
                    mStorage.putString("bookshelf_history_entrance_v190", json.optString("bookshelf_history_entrance_v190"));
                    // Dropping the cached model makes the next getter call parse the new string.
                    mCachedSettings.remove("bookshelf_history_entrance_v190");
                }

            }
            mStorage.apply();

            final String version = result.version;
            EventBuilder.saveSetting(manager.sharedPreferences, "bookshelf_history_entrance_v190" + '_' + "com.fenrivel.novel.ssconfig.settings.IHistoryEntranceConfig", version);

        }
    }
    
    public final InstanceCreator mInstanceCreator = new InstanceCreator() {

        @Override
        public <T> T create(Class<T> type) {
                return null;
        }
    };

    /**
     * With a null storage the getter always returns null and updates store nothing.
     */
    public IHistoryEntranceConfig$$Impl(final SettingsStorage storage) {
        mStorage = storage;
    SettingsGlobals.init();
    mExposedManager = ExposedSettingsManager.getInstance(SettingsGlobals.context);
    iEnsure = ServiceProvider.getService(IEnsure.class);
    }
    
    public ExposedSettingsManager mExposedManager;
    public IEnsure iEnsure;
}

package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;

import vendor.app.base.settings.model.UgColdBootPathConfigModel;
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
 * Serves one setting: raw JSON text in mStorage, parsed model in mCachedSettings, both under one
 * key.
 */
public class IUgColdBootPathSettings$$Impl implements IUgColdBootPathSettings {

    public static final Gson GSON = new Gson();

    public static final int VERSION = 51080819;

    public final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    public final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    public final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    public SettingsStorage mStorage;

    @Override
    public UgColdBootPathConfigModel getConfig() {
            // Exposure is recorded on every call, cache hits too.
            mExposedManager.expose("ug_cold_boot_path_v130");
    
            UgColdBootPathConfigModel cachedValue = null;
            // Only non-null parses are cached, so a missing or unparseable value is re-read from
            // storage each call.
            if (mCachedSettings.containsKey("ug_cold_boot_path_v130")) {
                cachedValue = (UgColdBootPathConfigModel)mCachedSettings.get("ug_cold_boot_path_v130");
            } else {
                if (mStorage != null && mStorage.contains("ug_cold_boot_path_v130")) {
                    final String storageValue = mStorage.getString("ug_cold_boot_path_v130");
                    try {
                        // A parse error is printed and swallowed, so the method returns null.
                        cachedValue = GSON.fromJson(storageValue, new TypeToken<UgColdBootPathConfigModel>(){}.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (cachedValue != null) {
                    mCachedSettings.put("ug_cold_boot_path_v130", cachedValue);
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
    // Record key example:
    // "ug_cold_boot_path_v130_com.fenrivel.novel.ssconfig.settings.IUgColdBootPathSettings", the
    // storage key, '_' and the interface name.
    final int spVersion = manager.getInt("ug_cold_boot_path_v130"
        + '_' + "com.fenrivel.novel.ssconfig.settings.IUgColdBootPathSettings");

    // A recorded version unlike VERSION triggers one load of the stored data, after which VERSION
    // is recorded so later calls skip it.
    if (VERSION != spVersion) {
        SettingsGlobals.init();
        result = SettingsDataProvider.getInstance(SettingsGlobals.context).load("");
        try {
            // With exposure enabled VERSION is recorded only when the load returned data, so an
            // empty load is retried.
            if (mExposedManager.enabled) {
                if (result != null) {
                        manager.putInt("ug_cold_boot_path_v130"
            + '_' + "com.fenrivel.novel.ssconfig.settings.IUgColdBootPathSettings", VERSION);
                }
            } else {
                manager.putInt("ug_cold_boot_path_v130"
            + '_' + "com.fenrivel.novel.ssconfig.settings.IUgColdBootPathSettings", VERSION);
            }
        } catch (Throwable error) {
            if (result != null) {
                manager.putInt("ug_cold_boot_path_v130"
            + '_' + "com.fenrivel.novel.ssconfig.settings.IUgColdBootPathSettings", VERSION);
            }
            if(iEnsure != null){
                iEnsure.ensureNotReachHere(error, "isUseOneSpForAppSettings error");
            }
        }
    } else {
        // Versions match: load if the record key holds a value, else, with exposure enabled and
        // the key unset, load once and remove it.
        final boolean hasValue = manager.hasKey("ug_cold_boot_path_v130"
            + '_' + "com.fenrivel.novel.ssconfig.settings.IUgColdBootPathSettings", "");
        if (hasValue) {
            SettingsGlobals.init();
            result = SettingsDataProvider.getInstance(SettingsGlobals.context).load("");
        } else {
            try {
                if (result == null && mExposedManager.enabled
                    && !manager.isSet("ug_cold_boot_path_v130"
            + '_' + "com.fenrivel.novel.ssconfig.settings.IUgColdBootPathSettings")) {
                    SettingsGlobals.init();
                    result = SettingsDataProvider.getInstance(SettingsGlobals.context).load("");
                    manager.remove("ug_cold_boot_path_v130"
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

        // Writes need both a result and a storage; the stored string changes only when the JSON
        // contains this key.
        if (result != null && mStorage != null) {
            final JSONObject json = result.json;
            if (json != null) {
                if (json.has("ug_cold_boot_path_v130")) {
                    mStorage.putString("ug_cold_boot_path_v130", json.optString("ug_cold_boot_path_v130"));
                    // Removing the cached model forces the next getter call to parse the new
                    // string.
                    mCachedSettings.remove("ug_cold_boot_path_v130");
                }

            }
            mStorage.apply();

            final String version = result.version;
            EventBuilder.saveSetting(manager.sharedPreferences, "ug_cold_boot_path_v130" + '_' + "com.fenrivel.novel.ssconfig.settings.IUgColdBootPathSettings", version);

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
    public IUgColdBootPathSettings$$Impl(final SettingsStorage storage) {
        mStorage = storage;
    SettingsGlobals.init();
    mExposedManager = ExposedSettingsManager.getInstance(SettingsGlobals.context);
    iEnsure = ServiceProvider.getService(IEnsure.class);
    }
    
    public ExposedSettingsManager mExposedManager;
    public IEnsure iEnsure;
}

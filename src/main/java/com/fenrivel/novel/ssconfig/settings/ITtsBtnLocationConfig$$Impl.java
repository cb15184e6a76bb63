/*
 * Serves the TTS button location settings entry from a key-value storage through a per-instance
 * cache of parsed models. getConfigModel returns the cached model when present, and otherwise
 * parses the stored JSON string with Gson and caches the model if it is not null. updateSettings
 * stores the string found under the key in an update, evicts the cached model and records the
 * update's token. When given null, it checks the recorded version, token and migration state to
 * decide whether to load settings data first. Both methods are synchronized, so they never
 * interleave on one instance.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;

import vendor.app.base.settings.model.TtsBtnLocationConfigModel;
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

public class ITtsBtnLocationConfig$$Impl implements ITtsBtnLocationConfig {

    /**
     * One static instance, used only for parsing the stored string.
     */
    public static final Gson GSON = new Gson();

    public static final int VERSION = 435174390;

    public final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    public final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Holds parsed models by storage key; an entry appears after a successful read and is removed
     * when an update writes a new string.
     */
    public final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    /**
     * Can be null; in that case only cached values are returned and updates store nothing.
     */
    public KeyValueStorage mStorage;

    @Override
    public synchronized TtsBtnLocationConfigModel getConfigModel() {
            // Marked on every call, including cache hits.
            mExposedManager.markExposed("tts_btn_location_v210");
    
            TtsBtnLocationConfigModel cachedValue = null;
            if (mCachedSettings.containsKey("tts_btn_location_v210")) {
                cachedValue = (TtsBtnLocationConfigModel)mCachedSettings.get("tts_btn_location_v210");
            } else {
                if (mStorage != null && mStorage.contains("tts_btn_location_v210")) {
                    final String storageValue = mStorage.getString("tts_btn_location_v210");
                    try {
                        cachedValue = GSON.fromJson(storageValue, new TypeToken<TtsBtnLocationConfigModel>(){}.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A null result is not cached, so the next call reads and parses storage again; a
                // parse exception is printed and also yields null.
                if (cachedValue != null) {
                    mCachedSettings.put("tts_btn_location_v210", cachedValue);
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
    // The record key is
    // "tts_btn_location_v210_com.fenrivel.novel.ssconfig.settings.ITtsBtnLocationConfig": storage
    // key, '_', interface name.
    final int spVersion = manager.getVersion("tts_btn_location_v210"
        + '_' + "com.fenrivel.novel.ssconfig.settings.ITtsBtnLocationConfig");

    // A mismatch with VERSION triggers a load, after which VERSION is written so that later
    // null-result calls go to the token and migration checks.
    if (VERSION != spVersion) {
        AppContextProvider.checkInit();
        result = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
        try {
            // With one-SP mode on, the version is written only if the load returned something, so
            // a failed load is retried next time; with it off, the version is written
            // unconditionally.
            if (mExposedManager.useOneSpForAppSettings) {
                if (result != null) {
                        manager.setVersion("tts_btn_location_v210"
            + '_' + "com.fenrivel.novel.ssconfig.settings.ITtsBtnLocationConfig", VERSION);
                }
            } else {
                manager.setVersion("tts_btn_location_v210"
            + '_' + "com.fenrivel.novel.ssconfig.settings.ITtsBtnLocationConfig", VERSION);
            }
        } catch (Throwable error) {
            // On any Throwable here the version is still written when a result exists, and the
            // error goes to iEnsure only when that service is present.
            if (result != null) {
                manager.setVersion("tts_btn_location_v210"
            + '_' + "com.fenrivel.novel.ssconfig.settings.ITtsBtnLocationConfig", VERSION);
            }
            if(iEnsure != null){
                iEnsure.ensureNotReachHere(error, "isUseOneSpForAppSettings error");
            }
        }
    } else {
        // A matching version still reloads when the token record reports a change.
        final boolean hasValue = manager.isTokenChanged("tts_btn_location_v210"
            + '_' + "com.fenrivel.novel.ssconfig.settings.ITtsBtnLocationConfig", "");
        if (hasValue) {
            AppContextProvider.checkInit();
            result = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
        } else {
            try {
                if (result == null && mExposedManager.useOneSpForAppSettings
                    && !manager.isMigrated("tts_btn_location_v210"
            + '_' + "com.fenrivel.novel.ssconfig.settings.ITtsBtnLocationConfig")) {
                    AppContextProvider.checkInit();
                    result = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                    // The entry is marked migrated even when the load returned null.
                    manager.markMigrated("tts_btn_location_v210"
            + '_' + "com.fenrivel.novel.ssconfig.settings.ITtsBtnLocationConfig");
                }
            } catch (Throwable error) {
                if(iEnsure != null){
                    iEnsure.ensureNotReachHere(error, "isUseOneSpForAppSettings error");
                }
            }
        }
    }
}

        // A null result or a null storage skips every write, including the token record.
        if (result != null && mStorage != null) {
            final JSONObject json = result.json;
            if (json != null) {
                // Keys missing from the update's JSON leave the stored string and the cached model
                // as they were.
                if (json.has("tts_btn_location_v210")) {
                    mStorage.putString("tts_btn_location_v210", json.optString("tts_btn_location_v210"));
                    // Eviction makes the next getConfigModel parse the new string rather than
                    // return the stale object.
                    mCachedSettings.remove("tts_btn_location_v210");
                }

            }
            // Applied even when nothing was put, for example when the JSON was null.
            mStorage.apply();

            // Recorded under the same storage key plus '_' plus interface name that the version
            // and migration records use.
            final String version = result.token;
            AppUtils.putStringPref(manager.prefs, "tts_btn_location_v210" + '_' + "com.fenrivel.novel.ssconfig.settings.ITtsBtnLocationConfig", version);

        }
    }
    
    /**
     * Returns null for any type passed to create.
     */
    public final InstanceCreator mInstanceCreator = new InstanceCreator() {

        @Override
        public <T> T create(Class<T> type) {
                return null;
        }
    };

    public ITtsBtnLocationConfig$$Impl(final KeyValueStorage storage) {
        mStorage = storage;
    // checkInit precedes getContext here, as it does everywhere the context is fetched.
    AppContextProvider.checkInit();
    mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    // The error handlers test iEnsure for null, so an absent service only suppresses reporting.
    iEnsure = ServiceManager.getService(IEnsure.class);
    }
    
    public ExposedSettingsManager mExposedManager;
    public IEnsure iEnsure;
}

/*
 * Serves the chapter_end_add_shelf_v405 setting: getModel parses the JSON string held in the
 * KeyValueStorage into an AddShelfShowConfig, and updateSettings writes new JSON for that key into
 * the storage. Both methods are synchronized on the instance and share mCachedSettings. getModel
 * fills that cache after a successful parse, and updateSettings clears it whenever it stores a new
 * string, so the next read parses the fresh value. When updateSettings gets null it picks its own
 * data source, using SettingsPreferences records kept under a key made of the storage key plus the
 * interface's full name.
 */
package com.fenrivel.novel.ssconfig.settings;

import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.util2.AppUtils;
import app.config.model.AddShelfShowConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IChapterEndAddShelfV405Config$$Impl implements IChapterEndAddShelfV405Config {
    private static final Gson GSON = new Gson();
    private KeyValueStorage mStorage;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Holds only parsed, non-null models; a missing key means getModel must read storage again.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private ExposedSettingsManager mExposedManager;
    /**
     * Compared with the version recorded in SettingsPreferences; on a mismatch updateSettings
     * refetches data and records this value.
     */
    private static final int VERSION = 1776380268;
    private IEnsure iEnsure;

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {

        @Override
        public <T> T create(Class<T> object) {
            return null;
        }
    };

    /**
     * storage may be null, in which case getModel returns null and updateSettings writes nothing
     * to it. The exposure manager and IEnsure are looked up once here, and IEnsure may be null.
     */
    public IChapterEndAddShelfV405Config$$Impl(KeyValueStorage storage) {
        super();
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized AddShelfShowConfig getModel() {
        // Exposure is marked on every call, including cache hits.
        mExposedManager.markExposed("chapter_end_add_shelf_v405");
        AddShelfShowConfig value;
        if(mCachedSettings.containsKey("chapter_end_add_shelf_v405")) {
            value = (AddShelfShowConfig)mCachedSettings.get("chapter_end_add_shelf_v405");
        } else {
            value = null;
            if (mStorage != null) {
                if (mStorage.contains("chapter_end_add_shelf_v405")) {
                    String json = mStorage.getString("chapter_end_add_shelf_v405");
                    try {
                        // A parse failure is only printed, which leaves value null.
                        value = (AddShelfShowConfig)GSON.fromJson(json, new TypeToken<AddShelfShowConfig>() {}.getType());
                        
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Null is never cached, so a missing or unreadable entry is read from storage
                // again on every call.
                if(value != null) {
                    mCachedSettings.put("chapter_end_add_shelf_v405", value);
                }
            };
        }
        return value;
    }
    
    @Override
    public synchronized void updateSettings(SettingsUpdate da) {
        SettingsPreferences preference = SettingsPreferences.getInstance(AppContextProvider.getContext());

        if(da == null){

            // Recorded version for this key differs from VERSION
            if(VERSION != preference.getVersion(
                    "chapter_end_add_shelf_v405_com.fenrivel.novel.ssconfig.settings.IChapterEndAddShelfV405Config"
            )) {
                // On a version mismatch, data comes from AppUtils.getCacheEntry, and a null result
                // is handled by the checks below.
                da = AppUtils.getCacheEntry("");

                try {
                    // With mExposedManager.useOneSpForAppSettings true, VERSION is recorded only when an entry was
                    // found, so an empty lookup is retried next update.
                    if(mExposedManager.useOneSpForAppSettings) {
                        if(da != null) {
                            preference.setVersion(
                                    "chapter_end_add_shelf_v405_com.fenrivel.novel.ssconfig.settings.IChapterEndAddShelfV405Config",
                                    VERSION);
                        }
                    } else {
                        preference.setVersion(
                                "chapter_end_add_shelf_v405_com.fenrivel.novel.ssconfig.settings.IChapterEndAddShelfV405Config",
                                VERSION);
                    }
                } catch (Throwable t) {
                    // If anything above throws, VERSION is still recorded when an entry was
                    // fetched, and the error is then reported when IEnsure is present.
                    if(da != null) {
                        preference.setVersion(
                                "chapter_end_add_shelf_v405_com.fenrivel.novel.ssconfig.settings.IChapterEndAddShelfV405Config",
                                VERSION);
                    }
                    if ( iEnsure != null) iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                }
            } else {
                // The version matches, so data is refetched only when SettingsPreferences reports
                // a changed token for this key.
                if (preference.isTokenChanged("chapter_end_add_shelf_v405_com.fenrivel.novel.ssconfig.settings.IChapterEndAddShelfV405Config","")) {
                    da = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // da is always null on this branch, so only the flag and the migration
                        // record decide whether DefaultSettingsLoader is used.
                        if (da == null && mExposedManager.useOneSpForAppSettings
                                && !preference.isMigrated(
                                "chapter_end_add_shelf_v405_com.fenrivel.novel.ssconfig.settings.IChapterEndAddShelfV405Config"
                        )) {
                            da = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            // markMigrated runs even when load returned null, so this load happens
                            // once. If load throws, the mark is skipped and the load is tried
                            // again on the next update.
                            preference.markMigrated(
                                    "chapter_end_add_shelf_v405_com.fenrivel.novel.ssconfig.settings.IChapterEndAddShelfV405Config");
                        }
                    } catch (Throwable t) {
                        if ( iEnsure != null) iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }

        // Nothing is written unless both an update and a storage exist; version and migration
        // marks set above remain either way.
        if(da != null && mStorage != null) {
            final JSONObject json = da.json;
            // Example: json {"chapter_end_add_shelf_v405":{"a":1}} stores the text {"a":1} through
            // optString and drops the cached model, so getModel reparses it. A json without the
            // key leaves both storage and cache as they were.
            if(json != null && json.has("chapter_end_add_shelf_v405")) {
                mStorage.putString("chapter_end_add_shelf_v405", json.optString("chapter_end_add_shelf_v405"));
                mCachedSettings.remove("chapter_end_add_shelf_v405");
            };

            // apply runs even when no value was written.
            mStorage.apply();

            final String data = da.token;
            // The token is saved under the same combined key that holds the version and migration
            // records.
            AppUtils.putStringPref(preference.prefs, "chapter_end_add_shelf_v405_com.fenrivel.novel.ssconfig.settings.IChapterEndAddShelfV405Config", data);
        }

    }
}

/*
 * Exposes the setting stored under before_inside_chapter_webads_test as a ChapterH5AdConfigModel,
 * parsed by Gson from JSON text held in a KeyValueStorage. getModel parses that text once it
 * succeeds and reuses the object from mCachedSettings afterward. updateSettings overwrites the
 * text from a SettingsUpdate, discards the reused object and stores the update's token in
 * SettingsPreferences. A null update is first turned into a cache entry or a default load, steered
 * by a stored version and a migrated flag. Both methods hold the instance lock, so the object is
 * never discarded mid-read.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ChapterH5AdConfigModel;
import app.util2.AppUtils;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IBeforeInsideChapterWebadsTestConfig$$Impl implements IBeforeInsideChapterWebadsTestConfig {

    /**
     * A null update compares the version stored for this class's key with this value, and a
     * difference sends it to the cached entry.
     */
    private static final int VERSION = -1830534880;
    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /** Cached settings from storage */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    /**
     * Looked up in the constructor and possibly null, hence the guard at each report.
     */
    private IEnsure iEnsure;

    /** Instance creator - returns null for every type */
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;

    /**
     * storage may be null, in which case getModel returns null and updateSettings writes nothing.
     */
    public IBeforeInsideChapterWebadsTestConfig$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(
                AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    /**
     * Exposure is marked before the cache lookup, so every call records it.
     */
    @Override
    public synchronized ChapterH5AdConfigModel getModel() {
        mExposedManager.markExposed("before_inside_chapter_webads_test");

        // Cache lookup for model field
        if (mCachedSettings.containsKey("before_inside_chapter_webads_test")) {
            return (ChapterH5AdConfigModel) mCachedSettings.get("before_inside_chapter_webads_test");
        }

        // Read from storage
        ChapterH5AdConfigModel value = null;
        if (mStorage != null && mStorage.contains("before_inside_chapter_webads_test")) {
            String json = mStorage.getString("before_inside_chapter_webads_test");
            try {
                // A malformed string throws into the catch, which prints the error. value stays
                // null, so no object is reused and the parse runs again on the next call.
                value = GSON.fromJson(json, new TypeToken<ChapterH5AdConfigModel>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only successful parses are kept; a null result is recomputed each time.
        if (value != null) {
            mCachedSettings.put("before_inside_chapter_webads_test", value);
        }
        return value;
    }

    
    /**
     * The null-update branch below chooses a replacement. The writes at the end need both a
     * non-null update and non-null storage, or they are skipped.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // No update given: fall back to cached or default settings
        if(update == null) {
            int settingVersion = sp.getVersion("before_inside_chapter_webads_test_com.fenrivel.novel.ssconfig.settings.IBeforeInsideChapterWebadsTestConfig");
            // Example: the versions differ, the flag is on and a cached entry exists. The version
            // is stamped, so later null calls take the matching-version branch and consult
            // isTokenChanged.
            if (VERSION != settingVersion) {
                // Version mismatch - load from cache
                SettingsUpdate cached = AppUtils.getCacheEntry("");
                try {
                    // The flag decides whether stamping depends on a cached entry existing: it
                    // does when the flag is on and does not when it is off.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (cached != null) {
                            sp.setVersion("before_inside_chapter_webads_test_com.fenrivel.novel.ssconfig.settings.IBeforeInsideChapterWebadsTestConfig", VERSION);
                        }
                    } else {
                        sp.setVersion("before_inside_chapter_webads_test_com.fenrivel.novel.ssconfig.settings.IBeforeInsideChapterWebadsTestConfig", VERSION);
                    }
                } catch (Throwable throwable) {
                    // On an exception from reading the flag, stamping depends on a cached entry
                    // and the error is reported.
                    if (cached != null) {
                        sp.setVersion("before_inside_chapter_webads_test_com.fenrivel.novel.ssconfig.settings.IBeforeInsideChapterWebadsTestConfig", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
                // The cached entry becomes the update in every outcome of the try.
                update = cached;
            } else {
                // A true result from isTokenChanged for this class's key makes the cached entry
                // the update instead of the defaults.
                if(sp.isTokenChanged("before_inside_chapter_webads_test_com.fenrivel.novel.ssconfig.settings.IBeforeInsideChapterWebadsTestConfig", "")) {
                    // Load from cache
                    update = AppUtils.getCacheEntry("");
                } else {
                    // Load default settings once when enabled
                    try {
                        // The default load needs the flag on and the key unmarked. It is marked
                        // only after load returns, so a throwing load is retried on a later null
                        // update.
                        if(update == null && mExposedManager.useOneSpForAppSettings && !sp.isMigrated("before_inside_chapter_webads_test_com.fenrivel.novel.ssconfig.settings.IBeforeInsideChapterWebadsTestConfig")) {
                            update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            sp.markMigrated("before_inside_chapter_webads_test_com.fenrivel.novel.ssconfig.settings.IBeforeInsideChapterWebadsTestConfig");
                        }
                    } catch (Throwable throwable) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }

        // Stops here when no update could be found or storage is null.
        if (update == null || mStorage == null) return;

        JSONObject json = update.json;

        // Update before_inside_chapter_webads_test field if present (top-level)
        if (json != null && json.has("before_inside_chapter_webads_test")) {
            // optString returns the value's text, so an object is stored as its JSON
            // serialization; discarding the reused copy forces getModel to parse the new text.
            mStorage.putString("before_inside_chapter_webads_test", json.optString("before_inside_chapter_webads_test"));
            mCachedSettings.remove("before_inside_chapter_webads_test"); // Invalidate cache
        }

        // Apply storage changes
        mStorage.apply();

        // Store the etag
        String etag = update.token;
        // This token is what isTokenChanged checks under this key on the next null update.
        AppUtils.putStringPref(sp.prefs, "before_inside_chapter_webads_test_com.fenrivel.novel.ssconfig.settings.IBeforeInsideChapterWebadsTestConfig", etag);

    }

}

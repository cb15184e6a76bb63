/*
 * Exposes the remote setting kept under "before_chapter_max_test" as a ChapterBeforeAdMaxModel.
 * updateSettings copies the matching JSON text from an update into the injected KeyValueStorage,
 * drops any cached model and saves the update's token. getModel records exposure, then returns the
 * cached model or parses the stored text with Gson and caches a non-null result. A null update is
 * replaced, when possible, by the app cache entry or the default loader, depending on the stored
 * version, token and migration state. Both public methods are synchronized, so parsing and storing
 * never overlap.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ChapterBeforeAdMaxModel;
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

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IChapterBeforeAdMaxConfigV420$$Impl implements IChapterBeforeAdMaxConfigV420 {
    /**
     * Matched against the version saved in SettingsPreferences under the composite key; on
     * mismatch a null update is filled from the cache entry.
     */
    private static final int VERSION = -865959169;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Maps the storage key to its parsed model; filled only by getModel and cleared by
     * updateSettings when new text arrives.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;

    /**
     * A null storage makes getModel return null on every call and makes updateSettings stop before
     * writing.
     */
    public IChapterBeforeAdMaxConfigV420$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        // May come back null; every use below is guarded.
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized ChapterBeforeAdMaxModel getModel() {
        // Marked on every call, including cache hits.
        mExposedManager.markExposed("before_chapter_max_test");
        ChapterBeforeAdMaxModel value = null;
        if (mCachedSettings.containsKey("before_chapter_max_test")) {
            value =  (ChapterBeforeAdMaxModel) mCachedSettings.get("before_chapter_max_test");
        } else {
            if (mStorage != null && mStorage.contains("before_chapter_max_test")) {
                String json = mStorage.getString("before_chapter_max_test");
                try {
                    // Gson parses through the TypeToken's captured type; any exception is printed
                    // and the method goes on with value still null.
                    Type type = new TypeToken<ChapterBeforeAdMaxModel>() {
                    }.getType();
                    value = GSON.fromJson(json, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Only successful parses are cached, so an absent or broken entry is looked up and
            // parsed again on each call.
            if (value != null) {
                mCachedSettings.put("before_chapter_max_test", value);
            }
        }
        return value;
    }

    private IEnsure iEnsure;

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // The recovery logic runs only when the caller supplies no update.
        if (update == null) {
            // Stored settings version differs from this build's
            if (VERSION != prefs.getVersion("before_chapter_max_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdMaxConfigV420")) {
                // Example: when the saved version does not equal VERSION and the one-SP flag is
                // false, VERSION is recorded even if this lookup returned null; with the flag true
                // it is recorded only for a non-null entry.
                update = AppUtils.getCacheEntry("");
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (update != null) {
                            prefs.setVersion("before_chapter_max_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdMaxConfigV420", VERSION);
                        }
                    } else {
                        prefs.setVersion("before_chapter_max_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdMaxConfigV420", VERSION);
                    }
                } catch (Throwable t) {
                    // A failure while reading the flag still records the version for a found entry
                    // and is reported, not rethrown.
                    if (update != null) {
                        prefs.setVersion("before_chapter_max_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdMaxConfigV420", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // Versions match here; a changed token leads to reloading the cache entry,
                // otherwise a one-time default load is considered.
                if (prefs.isTokenChanged("before_chapter_max_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdMaxConfigV420","")) {
                    update = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // try to load default config
                        if (update == null && mExposedManager.useOneSpForAppSettings
                                && !prefs.isMigrated("before_chapter_max_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdMaxConfigV420")) {
                            update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext())
                                    .load("");
                            // Set whether or not load returned anything, so later null updates
                            // skip the default loader.
                            prefs.markMigrated("before_chapter_max_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdMaxConfigV420");
                        }
                    } catch (Throwable t) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }
        // Returning here also skips the token write at the end.
        if (update == null || mStorage == null) {
            return;
        }
        JSONObject json = update.json;
        // Without this key the stored text and cached model stay as they are; apply() and the
        // token write still happen.
        if ((json != null) && json.has("before_chapter_max_test")) {
            mStorage.putString("before_chapter_max_test",
                    json.optString("before_chapter_max_test"));
            // Removing the cached model makes the next getModel parse the text just stored.
            mCachedSettings.remove("before_chapter_max_test");
        }
        mStorage.apply();

        String s = update.token;
        // Saved under the composite key string also used for the version, token and migration
        // checks above.
        AppUtils.putStringPref(prefs.prefs, "before_chapter_max_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdMaxConfigV420", s);
    }
}

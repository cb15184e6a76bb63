/*
 * Provides the remote setting stored under "before_chapter_admob_revert_test" as a
 * ChapterBeforeAdRevertModel. Incoming updates pass through updateSettings, which stores the JSON
 * text for this key in the KeyValueStorage, evicts the cached model and records the update token.
 * getModel marks the key as exposed, serves the cached model when present and otherwise parses the
 * stored text with Gson, caching only a non-null result. For a null update, the code may
 * substitute the app cache entry or the default loader's result, based on the stored version,
 * token and migration flags. Instance-level synchronization keeps the two methods from running at
 * the same time.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ChapterBeforeAdRevertModel;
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

public class IChapterBeforeAdRevertConfigV415$$Impl implements IChapterBeforeAdRevertConfigV415 {
    /**
     * Checked against the stored version; a difference sends a null update to the cache entry and
     * then stores this value.
     */
    private static final int VERSION = -1788975975;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Parsed models keyed by storage key; a key is present only after a successful parse and is
     * removed when updateSettings stores new text.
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
     * Storage may be null; in that case nothing is ever parsed or written, and getModel keeps
     * returning null.
     */
    public IChapterBeforeAdRevertConfigV415$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        // Fetched once from the service registry and possibly null, hence the null checks before
        // reporting.
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized ChapterBeforeAdRevertModel getModel() {
        // Exposure is marked before the cache lookup, so every read is counted.
        mExposedManager.markExposed("before_chapter_admob_revert_test");
        ChapterBeforeAdRevertModel value = null;
        if (mCachedSettings.containsKey("before_chapter_admob_revert_test")) {
            value =  (ChapterBeforeAdRevertModel) mCachedSettings.get("before_chapter_admob_revert_test");
        } else {
            if (mStorage != null && mStorage.contains("before_chapter_admob_revert_test")) {
                String json = mStorage.getString("before_chapter_admob_revert_test");
                try {
                    // The TypeToken subclass carries the model type to Gson; a parse exception is
                    // printed and value stays null.
                    Type type = new TypeToken<ChapterBeforeAdRevertModel>() {
                    }.getType();
                    value = GSON.fromJson(json, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Caching skips null, so a missing or unparsable value costs a storage read and parse
            // on each call.
            if (value != null) {
                mCachedSettings.put("before_chapter_admob_revert_test", value);
            }
        }
        return value;
    }

    private IEnsure iEnsure;

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Only a missing update enters this recovery path; a supplied update goes straight to
        // storage.
        if (update == null) {
            // Stored settings version differs from this build's
            if (VERSION != prefs.getVersion("before_chapter_admob_revert_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdRevertConfigV415")) {
                // Example: with a version mismatch, one-SP flag true and a null cache entry,
                // VERSION is left unrecorded, so the same branch runs on the next null update.
                update = AppUtils.getCacheEntry("");
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (update != null) {
                            prefs.setVersion("before_chapter_admob_revert_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdRevertConfigV415", VERSION);
                        }
                    } else {
                        prefs.setVersion("before_chapter_admob_revert_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdRevertConfigV415", VERSION);
                    }
                } catch (Throwable t) {
                    // If the flag read throws, a found entry still gets its version recorded and
                    // the error is reported rather than propagated.
                    if (update != null) {
                        prefs.setVersion("before_chapter_admob_revert_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdRevertConfigV415", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // Same version: a token change reported by prefs reloads the cache entry; without
                // one, the default loader can run once under the one-SP flag.
                if (prefs.isTokenChanged("before_chapter_admob_revert_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdRevertConfigV415","")) {
                    update = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // try to load default config
                        if (update == null && mExposedManager.useOneSpForAppSettings
                                && !prefs.isMigrated("before_chapter_admob_revert_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdRevertConfigV415")) {
                            update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext())
                                    .load("");
                            // Recorded regardless of the load result, which keeps the default
                            // loader from running again for this key.
                            prefs.markMigrated("before_chapter_admob_revert_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdRevertConfigV415");
                        }
                    } catch (Throwable t) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }
        // Leaving here means the token is not saved either.
        if (update == null || mStorage == null) {
            return;
        }
        JSONObject json = update.json;
        // An update lacking this key changes neither storage nor cache, yet apply() and the token
        // write still execute.
        if ((json != null) && json.has("before_chapter_admob_revert_test")) {
            mStorage.putString("before_chapter_admob_revert_test",
                    json.optString("before_chapter_admob_revert_test"));
            // Dropping the cached model ensures the next getModel parses the text just written.
            mCachedSettings.remove("before_chapter_admob_revert_test");
        }
        mStorage.apply();

        String s = update.token;
        // Written under the composite key string that the version, token and migration checks
        // above also use.
        AppUtils.putStringPref(prefs.prefs, "before_chapter_admob_revert_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdRevertConfigV415", s);
    }
}

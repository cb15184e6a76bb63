package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ChapterBeforeAdRevertModel;
import common.platform.framework.core.service.locator.ServiceLocator;
import common.platform.framework.core.settings.api.KeyValueStorage;
import common.platform.framework.core.settings.api.SettingsUpdate;
import common.platform.framework.core.settings.api.exposed.ExposedSettingsManager;
import common.platform.framework.core.settings.util.AppContextProvider;
import common.platform.framework.core.settings.util.DefaultSettingsLoader;
import common.platform.framework.core.settings.util.InstanceCreator;
import common.platform.framework.core.settings.util.SettingsPreferences;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Holds one setting under before_chapter_admob_revert_test. getModel parses and caches the stored
 * JSON, and updateSettings replaces the raw JSON and clears that cache entry.
 */
public class IChapterBeforeAdRevertConfigV415$$Impl implements IChapterBeforeAdRevertConfigV415 {
    /**
     * Compared with the int in prefs. When they differ, a null-update call fetches a cache entry
     * and stores this value.
     */
    private static final int VERSION = -1788975975;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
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
     * Storage may be null. Both methods then skip storage access, and getModel returns null.
     */
    public IChapterBeforeAdRevertConfigV415$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceLocator.get(IEnsure.class);
    }

    /**
     * Returns null when storage is absent, lacks the key, or holds JSON that fails to parse.
     */
    @Override
    public ChapterBeforeAdRevertModel getModel() {
        // Exposure is recorded before any lookup, on every call.
        mExposedManager.expose("before_chapter_admob_revert_test");
        ChapterBeforeAdRevertModel value = null;
        // The cache only ever holds non-null results, so absent or unparseable values hit storage
        // on every call.
        if (mCachedSettings.containsKey("before_chapter_admob_revert_test")) {
            value =  (ChapterBeforeAdRevertModel) mCachedSettings.get("before_chapter_admob_revert_test");
        } else {
            if (mStorage != null && mStorage.contains("before_chapter_admob_revert_test")) {
                String json = mStorage.getString("before_chapter_admob_revert_test");
                try {
                    Type type = new TypeToken<ChapterBeforeAdRevertModel>() {
                    }.getType();
                    value = GSON.fromJson(json, type);
                } catch (Exception e) {
                    // Parse errors are printed and swallowed. The method returns null without
                    // caching.
                    e.printStackTrace();
                }
            }
            if (value != null) {
                mCachedSettings.put("before_chapter_admob_revert_test", value);
            }
        }
        return value;
    }

    private IEnsure iEnsure;

    /**
     * A non-null update skips the version and default steps and goes straight to writing.
     */
    @Override
    public void updateSettings(SettingsUpdate update) {
        SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (update == null) {
            // Stored settings version differs from this build's
            if (VERSION != prefs.getInt("before_chapter_admob_revert_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdRevertConfigV415")) {
                update = AppUtils.getCacheEntry("");
                try {
                    // When exposed, the version is written only if an entry was found. Otherwise
                    // the mismatch persists and this branch runs again next time.
                    if (mExposedManager.isExposed) {
                        if (update != null) {
                            prefs.putInt("before_chapter_admob_revert_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdRevertConfigV415", VERSION);
                        }
                    } else {
                        prefs.putInt("before_chapter_admob_revert_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdRevertConfigV415", VERSION);
                    }
                } catch (Throwable t) {
                    // Failures are reported rather than thrown. The version is still recorded when
                    // an entry exists.
                    if (update != null) {
                        prefs.putInt("before_chapter_admob_revert_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdRevertConfigV415", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                if (prefs.isValueEqual("before_chapter_admob_revert_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdRevertConfigV415","")) {
                    update = AppUtils.getCacheEntry("");
                } else {
                    // Defaults are loaded only while exposed and while the prefs key is absent.
                    // markLoaded runs after the load.
                    try {
                        // try to load default config
                        if (update == null && mExposedManager.isExposed
                                && !prefs.contains("before_chapter_admob_revert_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdRevertConfigV415")) {
                            update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext())
                                    .loadSettings("");
                            prefs.markLoaded("before_chapter_admob_revert_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdRevertConfigV415");
                        }
                    } catch (Throwable t) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }
        // Nothing is stored without both an update and storage, even though the version may have
        // been written above.
        if (update == null || mStorage == null) {
            return;
        }
        JSONObject json = update.jsonObject;
        // The stored string changes only if the update has this key. Clearing the cache forces the
        // next getModel to parse the new value.
        if ((json != null) && json.has("before_chapter_admob_revert_test")) {
            mStorage.putString("before_chapter_admob_revert_test",
                    json.optString("before_chapter_admob_revert_test"));
            mCachedSettings.remove("before_chapter_admob_revert_test");
        }
        // Runs even if nothing was put.
        mStorage.apply();

        // Saves the entire update's JSON string under the class-qualified prefs key also used for
        // the version and loaded checks.
        String s = update.jsonString;
        AppUtils.putStringPref(prefs.sharedPreferences, "before_chapter_admob_revert_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdRevertConfigV415", s);
    }
}

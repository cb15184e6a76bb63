/*
 * Returns the ChapterInsideAdRevert held as JSON under inside_chapter_admob_revert_test and keeps
 * that JSON fresh. getModel serves a cached parse or parses the stored string with Gson, caching
 * only a non-null result. updateSettings writes new JSON into the storage and evicts the cached
 * model. If called with no update, it may first take one from a cached entry or the default
 * loader, based on the recorded version, the token and the migration mark. Both methods are
 * synchronized on the instance, so a read cannot see a half-finished write.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.config.model.ChapterInsideAdRevert;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Settings 实现类。
 */
public class IChapterInsideAdRevertConfigV415$$Impl implements IChapterInsideAdRevertConfigV415 {

    /**
     * Compared with the version in SettingsPreferences; if they differ, a null update reloads the
     * cached entry and records this value.
     */
    private static final int VERSION = -262790442;

    private static final Gson GSON = new Gson();

    @SuppressWarnings("unused") private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    @SuppressWarnings("unused") private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Stores non-null models only, because ConcurrentHashMap disallows null values; the entry is
     * evicted whenever new JSON is written.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override public <T> T create(Class<T> type) { return null; }};

    /**
     * May be null; both methods then bypass the storage, and getModel returns null unless the
     * model is already cached.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    public IChapterInsideAdRevertConfigV415$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized ChapterInsideAdRevert getModel() {
        mExposedManager.markExposed("inside_chapter_admob_revert_test");
        ChapterInsideAdRevert res;
        if (mCachedSettings.containsKey("inside_chapter_admob_revert_test")) {
            res = (ChapterInsideAdRevert) mCachedSettings.get("inside_chapter_admob_revert_test");
        } else {
            res = null;
            // An absent key leaves res null and uncached, so the storage is checked again on the
            // next call.
            if (mStorage != null && mStorage.contains("inside_chapter_admob_revert_test")) {
                String json = mStorage.getString("inside_chapter_admob_revert_test");
                try {
                    res = (ChapterInsideAdRevert) GSON.fromJson(json, new com.google.gson.reflect.TypeToken<ChapterInsideAdRevert>() {
                    }.getType());
                } catch (Exception e) {
                    // A bad string is only printed; nothing is cached, and later calls parse the
                    // same string again.
                    e.printStackTrace();
                }
            }
            if (res != null) {
                mCachedSettings.put("inside_chapter_admob_revert_test", res);
            }
        }

        return res;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences preference = SettingsPreferences.getInstance(AppContextProvider.getContext());

        if (update == null) {
            // 版本号变化时重新获取配置并记录新版本
            if (VERSION != preference.getVersion("inside_chapter_admob_revert_test_com.fenrivel.novel.ssconfig.settings.IChapterInsideAdRevertConfigV415")) {
                update = AppUtils.getCacheEntry("");
                try {
                    // With the flag on, the version is recorded only if an entry was found, so a
                    // missing entry is retried; with it off, the version is recorded anyway.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (update != null) {
                            preference.setVersion("inside_chapter_admob_revert_test_com.fenrivel.novel.ssconfig.settings.IChapterInsideAdRevertConfigV415", VERSION);
                        }
                    } else {
                        preference.setVersion("inside_chapter_admob_revert_test_com.fenrivel.novel.ssconfig.settings.IChapterInsideAdRevertConfigV415", VERSION);
                    }
                } catch (Throwable ex) {
                    // When the flag read throws, the version is recorded only if an entry was
                    // found, and the error is sent to IEnsure.
                    if (update != null) {
                        preference.setVersion("inside_chapter_admob_revert_test_com.fenrivel.novel.ssconfig.settings.IChapterInsideAdRevertConfigV415", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (preference.isTokenChanged("inside_chapter_admob_revert_test_com.fenrivel.novel.ssconfig.settings.IChapterInsideAdRevertConfigV415", "")) {
                update = AppUtils.getCacheEntry("");
            } else {
                try {
                    // The key is marked migrated right after loading the defaults, so they load
                    // once per key; a throwing load leaves the key unmarked for a retry.
                    if (update == null && mExposedManager.useOneSpForAppSettings && !preference.isMigrated("inside_chapter_admob_revert_test_com.fenrivel.novel.ssconfig.settings.IChapterInsideAdRevertConfigV415")) {
                        // 走默认值
                        update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        preference.markMigrated("inside_chapter_admob_revert_test_com.fenrivel.novel.ssconfig.settings.IChapterInsideAdRevertConfigV415");
                    }
                } catch (Throwable ex) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }

        if (update != null && mStorage != null) {
            JSONObject json = update.json;
            
            // optString turns an object value into its JSON text; for example, {"a":1} is stored
            // as the string {"a":1} for getModel to parse.
            if (json != null && json.has("inside_chapter_admob_revert_test")) {
                mStorage.putString("inside_chapter_admob_revert_test", json.optString("inside_chapter_admob_revert_test"));
                // Without this removal, getModel would keep returning the model parsed from the
                // earlier string.
                mCachedSettings.remove("inside_chapter_admob_revert_test");
            }
            mStorage.apply();
            
            String sp = update.token;
            // The storage key, an underscore, then the interface's qualified name; this is the
            // same key used for the version, token and migration checks above.
            String paramsKey = "inside_chapter_admob_revert_test_com.fenrivel.novel.ssconfig.settings.IChapterInsideAdRevertConfigV415";
            // Saves the payload's token under the key that isTokenChanged checks when a later call
            // has no update.
            AppUtils.putStringPref(preference.prefs, paramsKey, sp);
        }
    }
}

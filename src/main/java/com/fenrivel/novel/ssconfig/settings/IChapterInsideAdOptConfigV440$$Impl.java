/*
 * Provides the ChapterInsideAdOpt stored as JSON under chapter_inside_ad_opt_v440 and keeps that
 * JSON up to date. getModel hands back a cached parse, or else parses the stored string with Gson
 * and caches it if the result is non-null. updateSettings writes fresh JSON and evicts the cached
 * model. With a null update, it may first obtain a payload from a cached entry or the default
 * loader, depending on the recorded version, the token and the migration mark. Both methods hold
 * the instance lock, so reads and writes run one at a time.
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
import app.config.model.ChapterInsideAdOpt;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Settings 实现类。
 */
public class IChapterInsideAdOptConfigV440$$Impl implements IChapterInsideAdOptConfigV440 {

    /**
     * Matched against the version in SettingsPreferences; a difference makes a null update reload
     * the cached entry and save this value.
     */
    private static final int VERSION = 1095214481;

    private static final Gson GSON = new Gson();

    @SuppressWarnings("unused") private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    @SuppressWarnings("unused") private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Contains non-null models only, since ConcurrentHashMap refuses null values; new JSON written
     * by updateSettings removes the entry.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override public <T> T create(Class<T> type) { return null; }};

    /**
     * May be null; then nothing is read or written, and getModel returns null on a cache miss.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    public IChapterInsideAdOptConfigV440$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized ChapterInsideAdOpt getModel() {
        mExposedManager.markExposed("chapter_inside_ad_opt_v440");
        ChapterInsideAdOpt res;
        if (mCachedSettings.containsKey("chapter_inside_ad_opt_v440")) {
            res = (ChapterInsideAdOpt) mCachedSettings.get("chapter_inside_ad_opt_v440");
        } else {
            res = null;
            // If the key is absent, null is returned without caching, so every later call looks in
            // the storage again.
            if (mStorage != null && mStorage.contains("chapter_inside_ad_opt_v440")) {
                String json = mStorage.getString("chapter_inside_ad_opt_v440");
                try {
                    res = (ChapterInsideAdOpt) GSON.fromJson(json, new com.google.gson.reflect.TypeToken<ChapterInsideAdOpt>() {
                    }.getType());
                } catch (Exception e) {
                    // Unparsable JSON is printed and ignored; null is returned and the string is
                    // parsed again on the next call.
                    e.printStackTrace();
                }
            }
            if (res != null) {
                mCachedSettings.put("chapter_inside_ad_opt_v440", res);
            }
        }

        return res;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences preference = SettingsPreferences.getInstance(AppContextProvider.getContext());

        if (update == null) {
            // 版本号变化时重新获取配置并记录新版本
            if (VERSION != preference.getVersion("chapter_inside_ad_opt_v440_com.fenrivel.novel.ssconfig.settings.IChapterInsideAdOptConfigV440")) {
                update = AppUtils.getCacheEntry("");
                try {
                    // When the flag is set, the version is saved only if an entry was found, so an
                    // absent entry is retried; when it is clear, the version is always saved.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (update != null) {
                            preference.setVersion("chapter_inside_ad_opt_v440_com.fenrivel.novel.ssconfig.settings.IChapterInsideAdOptConfigV440", VERSION);
                        }
                    } else {
                        preference.setVersion("chapter_inside_ad_opt_v440_com.fenrivel.novel.ssconfig.settings.IChapterInsideAdOptConfigV440", VERSION);
                    }
                } catch (Throwable ex) {
                    // If the flag read throws, the version is saved only when an entry exists, and
                    // the error is reported through IEnsure.
                    if (update != null) {
                        preference.setVersion("chapter_inside_ad_opt_v440_com.fenrivel.novel.ssconfig.settings.IChapterInsideAdOptConfigV440", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (preference.isTokenChanged("chapter_inside_ad_opt_v440_com.fenrivel.novel.ssconfig.settings.IChapterInsideAdOptConfigV440", "")) {
                update = AppUtils.getCacheEntry("");
            } else {
                try {
                    // markMigrated follows the load, so defaults load once per key; if the load
                    // throws, the key stays unmarked and the next call retries.
                    if (update == null && mExposedManager.useOneSpForAppSettings && !preference.isMigrated("chapter_inside_ad_opt_v440_com.fenrivel.novel.ssconfig.settings.IChapterInsideAdOptConfigV440")) {
                        // 走默认值
                        update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        preference.markMigrated("chapter_inside_ad_opt_v440_com.fenrivel.novel.ssconfig.settings.IChapterInsideAdOptConfigV440");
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
            
            // optString gives the JSON text of an object value; for example, {"a":1} is stored as
            // the string {"a":1} and parsed by getModel.
            if (json != null && json.has("chapter_inside_ad_opt_v440")) {
                mStorage.putString("chapter_inside_ad_opt_v440", json.optString("chapter_inside_ad_opt_v440"));
                // Evicting here stops getModel from returning the model parsed from the previous
                // string.
                mCachedSettings.remove("chapter_inside_ad_opt_v440");
            }
            mStorage.apply();
            
            String sp = update.token;
            // Built from the storage key, an underscore and the interface's qualified name; the
            // same key is used for the version, token and migration checks.
            String paramsKey = "chapter_inside_ad_opt_v440_com.fenrivel.novel.ssconfig.settings.IChapterInsideAdOptConfigV440";
            // Records the payload's token under the key that isTokenChanged receives on a later
            // call without an update.
            AppUtils.putStringPref(preference.prefs, paramsKey, sp);
        }
    }
}

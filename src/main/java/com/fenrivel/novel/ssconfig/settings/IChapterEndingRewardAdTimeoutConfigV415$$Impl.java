/*
 * Serves the ChapterEndingAdLoadTimeModel stored as JSON under
 * after_chapter_reward_ad_load_time_test and keeps that JSON current. getModel returns a cached
 * parse, or else parses the stored string with Gson and caches only a non-null result.
 * updateSettings writes new JSON into the storage and evicts the cached model. Given no update, it
 * may first take one from a cached entry or the default loader, depending on the recorded version,
 * the token and the migration mark. Both methods lock the instance, so a read never interleaves
 * with a write.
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
import app.config.model.ChapterEndingAdLoadTimeModel;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Settings 实现类。
 */
public class IChapterEndingRewardAdTimeoutConfigV415$$Impl implements IChapterEndingRewardAdTimeoutConfigV415 {

    /**
     * Compared with the version recorded in SettingsPreferences; on a mismatch, a null update
     * reloads the cached entry and records this value.
     */
    private static final int VERSION = -1393959188;

    private static final Gson GSON = new Gson();

    @SuppressWarnings("unused") private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    @SuppressWarnings("unused") private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Holds only non-null models, because ConcurrentHashMap rejects null values; updateSettings
     * evicts the entry whenever it writes new JSON.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override public <T> T create(Class<T> type) { return null; }};

    /**
     * May be null; then getModel returns null on a cache miss and updateSettings writes nothing.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    public IChapterEndingRewardAdTimeoutConfigV415$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized ChapterEndingAdLoadTimeModel getModel() {
        mExposedManager.markExposed("after_chapter_reward_ad_load_time_test");
        ChapterEndingAdLoadTimeModel res;
        if (mCachedSettings.containsKey("after_chapter_reward_ad_load_time_test")) {
            res = (ChapterEndingAdLoadTimeModel) mCachedSettings.get("after_chapter_reward_ad_load_time_test");
        } else {
            res = null;
            // A missing key or null storage leaves res null, and it is returned uncached, so later
            // calls check the storage again.
            if (mStorage != null && mStorage.contains("after_chapter_reward_ad_load_time_test")) {
                String json = mStorage.getString("after_chapter_reward_ad_load_time_test");
                try {
                    res = (ChapterEndingAdLoadTimeModel) GSON.fromJson(json, new com.google.gson.reflect.TypeToken<ChapterEndingAdLoadTimeModel>() {
                    }.getType());
                } catch (Exception e) {
                    // Bad JSON only prints a trace; res stays null and the same string is
                    // re-parsed on each later call.
                    e.printStackTrace();
                }
            }
            if (res != null) {
                mCachedSettings.put("after_chapter_reward_ad_load_time_test", res);
            }
        }

        return res;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences preference = SettingsPreferences.getInstance(AppContextProvider.getContext());

        if (update == null) {
            // 版本号变化时重新获取配置并记录新版本
            if (VERSION != preference.getVersion("after_chapter_reward_ad_load_time_test_com.fenrivel.novel.ssconfig.settings.IChapterEndingRewardAdTimeoutConfigV415")) {
                update = AppUtils.getCacheEntry("");
                try {
                    // With the flag on, the version is recorded only if an entry was found, so a
                    // failed lookup is retried next time; with the flag off, it is recorded
                    // regardless.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (update != null) {
                            preference.setVersion("after_chapter_reward_ad_load_time_test_com.fenrivel.novel.ssconfig.settings.IChapterEndingRewardAdTimeoutConfigV415", VERSION);
                        }
                    } else {
                        preference.setVersion("after_chapter_reward_ad_load_time_test_com.fenrivel.novel.ssconfig.settings.IChapterEndingRewardAdTimeoutConfigV415", VERSION);
                    }
                } catch (Throwable ex) {
                    // If reading the flag throws, the version is recorded only when an entry was
                    // found, and the error is passed to IEnsure.
                    if (update != null) {
                        preference.setVersion("after_chapter_reward_ad_load_time_test_com.fenrivel.novel.ssconfig.settings.IChapterEndingRewardAdTimeoutConfigV415", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (preference.isTokenChanged("after_chapter_reward_ad_load_time_test_com.fenrivel.novel.ssconfig.settings.IChapterEndingRewardAdTimeoutConfigV415", "")) {
                update = AppUtils.getCacheEntry("");
            } else {
                try {
                    // markMigrated runs right after the load, so defaults load at most once per
                    // key; if the load throws, the key is not marked and the next call tries
                    // again.
                    if (update == null && mExposedManager.useOneSpForAppSettings && !preference.isMigrated("after_chapter_reward_ad_load_time_test_com.fenrivel.novel.ssconfig.settings.IChapterEndingRewardAdTimeoutConfigV415")) {
                        // 走默认值
                        update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        preference.markMigrated("after_chapter_reward_ad_load_time_test_com.fenrivel.novel.ssconfig.settings.IChapterEndingRewardAdTimeoutConfigV415");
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
            
            // optString turns a nested object into its JSON text; for example, {"a":1} is stored
            // as the string {"a":1} for getModel to parse later.
            if (json != null && json.has("after_chapter_reward_ad_load_time_test")) {
                mStorage.putString("after_chapter_reward_ad_load_time_test", json.optString("after_chapter_reward_ad_load_time_test"));
                // Without this eviction, getModel would keep returning the model parsed from the
                // old string.
                mCachedSettings.remove("after_chapter_reward_ad_load_time_test");
            }
            mStorage.apply();
            
            String sp = update.token;
            // The storage key, an underscore, then the interface's qualified name; this is the
            // same key used for the version, token and migration checks above.
            String paramsKey = "after_chapter_reward_ad_load_time_test_com.fenrivel.novel.ssconfig.settings.IChapterEndingRewardAdTimeoutConfigV415";
            // Saves the payload's token under the key that isTokenChanged checks when a later call
            // arrives without an update.
            AppUtils.putStringPref(preference.prefs, paramsKey, sp);
        }
    }
}

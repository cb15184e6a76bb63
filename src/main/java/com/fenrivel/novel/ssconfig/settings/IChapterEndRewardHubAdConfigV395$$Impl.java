/*
 * Keeps the remote setting under the key after_chapter_reward_hub_ad_test in a key-value store,
 * with a map holding the parsed ChapterEndRewardHubAdModel. updateSettings chooses an update: the
 * argument when present, or, on null, a cache entry or a one-time migration load, depending on the
 * stored version, token and migration flag. It writes this key's raw JSON string to the store,
 * clears the parsed copy and saves the update's token. getModel marks the key exposed and returns
 * the cached object or the Gson parse of the stored string. Both methods lock the instance, so
 * reads never see a half-applied update.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.util2.AppUtils;
import app.config.model.ChapterEndRewardHubAdModel;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IChapterEndRewardHubAdConfigV395$$Impl implements IChapterEndRewardHubAdConfigV395 {
    /**
     * Checked against the version saved under this class's preference key; when they differ, a
     * null update fetches the cache entry and saves this value.
     */
    private static final int VERSION = -662695351;
    private KeyValueStorage mStorage;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    private ExposedSettingsManager mExposedManager;
    private IEnsure apm;
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };
    private static final Gson GSON = new Gson();
    /**
     * Parsed model per storage key; only non-null parse results go in, and a fresh write in
     * updateSettings removes the entry so the next getModel parses again.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    /**
     * A null store means updateSettings writes nothing and getModel always returns null, because
     * the cache is only ever filled from the store.
     */
    public IChapterEndRewardHubAdConfigV395$$Impl(KeyValueStorage keyValueStorage) {
        this.mStorage = keyValueStorage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        // The IEnsure service may be missing; every call to it is guarded by a null check.
        this.apm = ServiceManager.getService(IEnsure.class);
    }

    /**
     * With a non-null argument that update is used directly. With null: a version mismatch or a
     * changed token fetches the cache entry; otherwise a single migration load runs when the
     * single-preferences mode is on and the key is unmigrated.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsUpdate cacheEntry;
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (settingsUpdate == null) {
            if (VERSION != settingsPreferences.getVersion("after_chapter_reward_hub_ad_test_com.fenrivel.novel.ssconfig.settings.IChapterEndRewardHubAdConfigV395")) {
                cacheEntry = AppUtils.getCacheEntry("");
                try {
                    // Outside the single-preferences mode the version is saved even if no entry
                    // was found; inside it, only when an entry exists, so the next call retries.
                    if (!this.mExposedManager.useOneSpForAppSettings) {
                        settingsPreferences.setVersion("after_chapter_reward_hub_ad_test_com.fenrivel.novel.ssconfig.settings.IChapterEndRewardHubAdConfigV395", VERSION);
                    } else if (cacheEntry != null) {
                        settingsPreferences.setVersion("after_chapter_reward_hub_ad_test_com.fenrivel.novel.ssconfig.settings.IChapterEndRewardHubAdConfigV395", VERSION);
                    }
                } catch (Throwable th) {
                    // A throw while reading the mode flag still saves the version if an entry was
                    // found, and is reported rather than propagated.
                    if (cacheEntry != null) {
                        settingsPreferences.setVersion("after_chapter_reward_hub_ad_test_com.fenrivel.novel.ssconfig.settings.IChapterEndRewardHubAdConfigV395", VERSION);
                    }
                    IEnsure iEnsure = this.apm;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (settingsPreferences.isTokenChanged("after_chapter_reward_hub_ad_test_com.fenrivel.novel.ssconfig.settings.IChapterEndRewardHubAdConfigV395", "")) {
                cacheEntry = AppUtils.getCacheEntry("");
            } else {
                cacheEntry = null;
                try {
                    // The key is marked migrated only after load returns, so a failed load leaves
                    // it unmarked and a later call tries again; success stops further loads.
                    if (settingsUpdate == null && this.mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("after_chapter_reward_hub_ad_test_com.fenrivel.novel.ssconfig.settings.IChapterEndRewardHubAdConfigV395")) {
                        cacheEntry = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        settingsPreferences.markMigrated("after_chapter_reward_hub_ad_test_com.fenrivel.novel.ssconfig.settings.IChapterEndRewardHubAdConfigV395");
                    }
                } catch (Throwable th2) {
                    IEnsure iEnsure2 = this.apm;
                    if (iEnsure2 != null) {
                        iEnsure2.ensureNotReachHere(th2, "isUseOneSpForAppSettings error");
                    }
                }
            }
        } else {
            cacheEntry = settingsUpdate;
        }
        // Skipped entirely when no update was chosen or the store is null.
        if (cacheEntry != null && this.mStorage != null) {
            JSONObject jSONObject = cacheEntry.json;
            // The stored string changes only if the payload contains this key; dropping the cached
            // object keeps getModel from returning the stale model.
            if (jSONObject != null && jSONObject.has("after_chapter_reward_hub_ad_test")) {
                this.mStorage.putString("after_chapter_reward_hub_ad_test", jSONObject.optString("after_chapter_reward_hub_ad_test"));
                this.mCachedSettings.remove("after_chapter_reward_hub_ad_test");
            }
            // Apply and the token write run even when the payload lacks the key, so the saved
            // token always matches the last applied update.
            this.mStorage.apply();
            AppUtils.putStringPref(settingsPreferences.prefs, "after_chapter_reward_hub_ad_test_com.fenrivel.novel.ssconfig.settings.IChapterEndRewardHubAdConfigV395", cacheEntry.token);
        }
    }

    /**
     * Yields null if there is no store, no entry, or text Gson cannot parse; nulls are not cached,
     * so those calls go back to the store every time.
     */
    @Override // com.fenrivel.novel.ssconfig.settings.IChapterEndRewardHubAdConfigV395
    public synchronized ChapterEndRewardHubAdModel getModel() {
        Object obj = null;
        // Exposure is recorded on each call, cache hit or not.
        this.mExposedManager.markExposed("after_chapter_reward_hub_ad_test");
        if (this.mCachedSettings.containsKey("after_chapter_reward_hub_ad_test")) {
            return (ChapterEndRewardHubAdModel) this.mCachedSettings.get("after_chapter_reward_hub_ad_test");
        }
        KeyValueStorage keyValueStorage = this.mStorage;
        if (keyValueStorage != null && keyValueStorage.contains("after_chapter_reward_hub_ad_test")) {
            String string = this.mStorage.getString("after_chapter_reward_hub_ad_test");
            try {
                // The TypeToken subclass passes the generic target type to Gson; on a parse
                // exception the trace is printed and obj stays null.
                obj = GSON.fromJson(string, new TypeToken<ChapterEndRewardHubAdModel>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (obj != null) {
            this.mCachedSettings.put("after_chapter_reward_hub_ad_test", obj);
        }
        return (ChapterEndRewardHubAdModel) obj;
    }
}

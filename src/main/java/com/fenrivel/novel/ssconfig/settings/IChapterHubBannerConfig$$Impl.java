/*
 * Supplies the ChapterHubBannerModel kept as JSON under inside_chapter_hub_banner_test and
 * refreshes that JSON. getModel returns a previously parsed model or parses the stored string with
 * Gson, caching the result only when it is non-null. updateSettings stores new JSON and drops the
 * cached model. When passed no update, it may first obtain one from a cached entry or the default
 * loader, according to the recorded version, the token and the migration mark. Both methods are
 * synchronized, so parsing and writing never overlap.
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
import app.config.model.ChapterHubBannerModel;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Settings 实现类。
 */
public class IChapterHubBannerConfig$$Impl implements IChapterHubBannerConfig {

    /**
     * Checked against the version saved in SettingsPreferences; when they differ, a null update
     * reloads the cached entry and stores this value.
     */
    private static final int VERSION = 1653505606;

    private static final Gson GSON = new Gson();

    @SuppressWarnings("unused") private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    @SuppressWarnings("unused") private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Only non-null models go in here, since ConcurrentHashMap cannot hold nulls; it is cleared
     * for the key each time new JSON is written.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override public <T> T create(Class<T> type) { return null; }};

    /**
     * May be null; both methods then skip the storage, and getModel returns null unless the model
     * is cached.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    public IChapterHubBannerConfig$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized ChapterHubBannerModel getModel() {
        this.mExposedManager.markExposed("inside_chapter_hub_banner_test");
        ChapterHubBannerModel res;
        if (this.mCachedSettings.containsKey("inside_chapter_hub_banner_test")) {
            res = (ChapterHubBannerModel) this.mCachedSettings.get("inside_chapter_hub_banner_test");
        } else {
            res = null;
            // With no stored key, res stays null and is not cached, so the storage is consulted
            // again on the next call.
            if (mStorage != null && mStorage.contains("inside_chapter_hub_banner_test")) {
                String json = mStorage.getString("inside_chapter_hub_banner_test");
                try {
                    res = (ChapterHubBannerModel) GSON.fromJson(json,
                            new com.google.gson.reflect.TypeToken<ChapterHubBannerModel>() {
                            }.getType());
                } catch (Exception e) {
                    // A parse failure is only printed; nothing is cached, and the next call parses
                    // the same string again.
                    e.printStackTrace();
                }
            }
            if (res != null) {
                this.mCachedSettings.put("inside_chapter_hub_banner_test", res);
            }
        }

        return res;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences preference = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (update == null) {
            // 版本号变化时重新获取配置并记录新版本
            if (VERSION != preference.getVersion("inside_chapter_hub_banner_test_com.fenrivel.novel.ssconfig.settings.IChapterHubBannerConfig")) {
                update = AppUtils.getCacheEntry("");
                try {
                    // Flag on: the version is saved only when a cached entry was found, so a
                    // missing entry is retried later. Flag off: it is saved unconditionally.
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (update != null) {
                            preference.setVersion("inside_chapter_hub_banner_test_com.fenrivel.novel.ssconfig.settings.IChapterHubBannerConfig", VERSION);
                        }
                    } else {
                        preference.setVersion("inside_chapter_hub_banner_test_com.fenrivel.novel.ssconfig.settings.IChapterHubBannerConfig", VERSION);
                    }
                } catch (Throwable ex) {
                    // When reading the flag fails, the version is saved only if an entry was
                    // found, and the error goes to IEnsure.
                    if (update != null) {
                        preference.setVersion("inside_chapter_hub_banner_test_com.fenrivel.novel.ssconfig.settings.IChapterHubBannerConfig", VERSION);
                    }
                    if (iEnsure != null){
                        iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (preference.isTokenChanged("inside_chapter_hub_banner_test_com.fenrivel.novel.ssconfig.settings.IChapterHubBannerConfig", "")) {
                update = AppUtils.getCacheEntry("");
            } else {
                try {
                    // The key is marked migrated just after the defaults load, so they load once
                    // per key; a throwing load leaves it unmarked for a retry.
                    if (update == null && this.mExposedManager.useOneSpForAppSettings && !preference.isMigrated("inside_chapter_hub_banner_test_com.fenrivel.novel.ssconfig.settings.IChapterHubBannerConfig")) {
                        // 走默认值
                        update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        preference.markMigrated("inside_chapter_hub_banner_test_com.fenrivel.novel.ssconfig.settings.IChapterHubBannerConfig");
                    }
                } catch (Throwable ex) {
                    if (iEnsure != null){
                        iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }

        if (update != null && mStorage != null) {
            JSONObject json = update.json;
            // optString yields the JSON text of a nested value; for example, {"a":1} becomes the
            // string {"a":1}, which getModel parses later.
            if (json != null && json.has("inside_chapter_hub_banner_test")) {
                mStorage.putString("inside_chapter_hub_banner_test", json.optString("inside_chapter_hub_banner_test"));
                // Dropping the cached model here makes the next getModel parse the newly written
                // string.
                this.mCachedSettings.remove("inside_chapter_hub_banner_test");
            }
            mStorage.apply();
            String sp = update.token;
            // The storage key joined by an underscore to the interface's qualified name, matching
            // the version, token and migration keys above.
            String paramsKey = "inside_chapter_hub_banner_test_com.fenrivel.novel.ssconfig.settings.IChapterHubBannerConfig";
            // Stores the payload's token under the key that isTokenChanged is given on later calls
            // without an update.
            AppUtils.putStringPref(preference.prefs, paramsKey, sp);
        }
    }
}

/*
 * Stores the remote setting book_shelf_banner_ad_test as JSON text in a KeyValueStorage and serves
 * it as a BookShelfBannerAdModel. updateSettings copies the setting's text out of an update,
 * fetching the update itself when handed null, and clears the cached model. getModel then parses
 * the stored text with Gson once and reuses the object. Both methods lock the instance, so storage
 * and cache change together. SettingsPreferences keeps the version, token and migration state
 * under the key plus the interface's full name.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.config.model.BookShelfBannerAdModel;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IBookShelfBannerAdConfig$$Impl implements IBookShelfBannerAdConfig {
    private static final int VERSION = 679279462;
    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Because ConcurrentHashMap holds no null values, containsKey here implies a usable model.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;

    private IEnsure iEnsure;
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };

    /**
     * A null storage is tolerated: reads return null and updates store nothing.
     */
    public IBookShelfBannerAdConfig$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    /**
     * The setting is marked exposed first, whether or not a model is found.
     */
    @Override
    public synchronized BookShelfBannerAdModel getModel() {
        mExposedManager.markExposed("book_shelf_banner_ad_test");
        BookShelfBannerAdModel value = null;
        if (mCachedSettings.containsKey("book_shelf_banner_ad_test")) {
            value = (BookShelfBannerAdModel) mCachedSettings.get("book_shelf_banner_ad_test");
        } else {
            KeyValueStorage keyValueStorage = this.mStorage;
            if (keyValueStorage != null && keyValueStorage.contains("book_shelf_banner_ad_test")) {
                String raw = this.mStorage.getString("book_shelf_banner_ad_test");
                try {
                    // A parse failure is printed and leaves value null; since it is not cached,
                    // every call retries the parse.
                    value = (BookShelfBannerAdModel)GSON.fromJson(raw, new TypeToken<BookShelfBannerAdModel>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (value != null) {
                mCachedSettings.put("book_shelf_banner_ad_test", value);
            }
        }

        return value;
    }

    /**
     * Given null, the method obtains an update on its own through version, token or migration
     * checks, then falls into the common write below.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate remoteSettings) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (remoteSettings == null) {
            int loadedVession = settingsPreferences.getVersion("book_shelf_banner_ad_test_com.fenrivel.novel.ssconfig.settings.IBookShelfBannerAdConfig");
            if (VERSION != loadedVession) {
                remoteSettings = AppUtils.getCacheEntry("");

                try {
                    // Without one-shared-preferences mode the new version is saved right away;
                    // with it, only once a cached update exists. For example, if the mode is on
                    // and the cache entry is null, the old version remains and the next null call
                    // repeats this fetch.
                    if (!this.mExposedManager.useOneSpForAppSettings) {
                        settingsPreferences.setVersion("book_shelf_banner_ad_test_com.fenrivel.novel.ssconfig.settings.IBookShelfBannerAdConfig", VERSION);
                    } else if (remoteSettings != null) {
                        settingsPreferences.setVersion("book_shelf_banner_ad_test_com.fenrivel.novel.ssconfig.settings.IBookShelfBannerAdConfig", VERSION);
                    }
                } catch (Throwable throwable) {
                    // On failure the version is still saved when an update is in hand, and the
                    // error goes to IEnsure instead of propagating.
                    if (remoteSettings != null) {
                        settingsPreferences.setVersion("book_shelf_banner_ad_test_com.fenrivel.novel.ssconfig.settings.IBookShelfBannerAdConfig", VERSION);
                    }

                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // When the version already matches, a token change alone causes the cached entry
                // to be taken.
                boolean has = settingsPreferences.isTokenChanged("book_shelf_banner_ad_test_com.fenrivel.novel.ssconfig.settings.IBookShelfBannerAdConfig", "");
                if (has) {
                    remoteSettings = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // Failing that, one-shared-preferences mode triggers one
                        // DefaultSettingsLoader load. The migration mark follows the load, so a
                        // throwing load leaves it unmarked for a retry.
                        if (remoteSettings == null && this.mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("book_shelf_banner_ad_test_com.fenrivel.novel.ssconfig.settings.IBookShelfBannerAdConfig")) {
                            remoteSettings = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            settingsPreferences.markMigrated("book_shelf_banner_ad_test_com.fenrivel.novel.ssconfig.settings.IBookShelfBannerAdConfig");
                        }
                    } catch (Throwable throwable) {
                        if (this.iEnsure != null) {
                            this.iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }

        if (remoteSettings != null && this.mStorage != null) {
            JSONObject json = remoteSettings.json;
            // The stored text changes only when the update includes this key, and the cache entry
            // is dropped so getModel re-parses.
            if (json != null && json.has("book_shelf_banner_ad_test")) {
                this.mStorage.putString("book_shelf_banner_ad_test", json.optString("book_shelf_banner_ad_test"));
                this.mCachedSettings.remove("book_shelf_banner_ad_test");
            }

            // The token is written even when this key was absent from the update.
            this.mStorage.apply();
            final String rawJson = remoteSettings.token;
            AppUtils.putStringPref(settingsPreferences.prefs, "book_shelf_banner_ad_test_com.fenrivel.novel.ssconfig.settings.IBookShelfBannerAdConfig", rawJson);
        }

    }
}

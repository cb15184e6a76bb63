/*
 * Exposes the book_download_reward_ad_test setting as a BookDownloadAdModel. Values reach it
 * through updateSettings, which saves the key's JSON text to the KeyValueStorage and records the
 * update's token under this class's preference key. getModel reads that text, parses it with Gson
 * and reuses the parsed object until updateSettings writes the key again and evicts it. Both
 * methods are synchronized on the instance, which keeps cache reads, parses and evictions in
 * order.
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
import app.config.model.BookDownloadAdModel;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IBookDownloadAdConfigV370$$Impl implements IBookDownloadAdConfigV370 {
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    /**
     * Matched against the version saved for this class; a difference makes updateSettings pull the
     * cache entry when called with null.
     */
    private static final int VERSION = -82624673;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();
    /**
     * Memoizes the parsed model; emptied for the key whenever a new value is stored.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    private IEnsure iEnsure;

    public IBookDownloadAdConfigV370$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized BookDownloadAdModel getModel() {
        // Marked on each call, before the cache is consulted.
        mExposedManager.markExposed("book_download_reward_ad_test");
        BookDownloadAdModel res = null;
        if (mCachedSettings.containsKey("book_download_reward_ad_test")) {
            res = (BookDownloadAdModel) mCachedSettings.get("book_download_reward_ad_test");
        } else {
            // Parse the stored JSON once and keep the result in memory
            if (mStorage != null && mStorage.contains("book_download_reward_ad_test")) {
                String json = mStorage.getString("book_download_reward_ad_test");
                try {
                    // Exceptions from Gson are printed and swallowed, so bad stored text yields
                    // null.
                    res = GSON.fromJson(json, new com.google.gson.reflect.TypeToken<BookDownloadAdModel>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A null result is not memoized, so storage is re-read on the next call.
            if (res!= null) {
                mCachedSettings.put("book_download_reward_ad_test", res);
            }
        }
        return res;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Without an update, fall back to locally cached settings
        if (update == null) {
            // Version mismatch: the version is saved at once unless useOneSpForAppSettings is set,
            // in which case it waits until an entry is actually found.
            if (VERSION != preferences.getVersion("book_download_reward_ad_test_com.fenrivel.novel.ssconfig.settings.IBookDownloadAdConfigV370")) {
                update = AppUtils.getCacheEntry("");
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (update != null) {
                            preferences.setVersion("book_download_reward_ad_test_com.fenrivel.novel.ssconfig.settings.IBookDownloadAdConfigV370", VERSION);
                        }
                    } else {
                        preferences.setVersion("book_download_reward_ad_test_com.fenrivel.novel.ssconfig.settings.IBookDownloadAdConfigV370", VERSION);
                    }
                } catch (Throwable t) {
                    // If that step throws, the version is still saved when an entry exists, and
                    // the throwable is passed to iEnsure when it is available.
                    if (update != null) {
                        preferences.setVersion("book_download_reward_ad_test_com.fenrivel.novel.ssconfig.settings.IBookDownloadAdConfigV370", VERSION);
                    }
                    if (iEnsure!= null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // Same version: a changed token re-reads the cache entry; otherwise the default
                // loader may run once for migration.
                if (preferences.isTokenChanged("book_download_reward_ad_test_com.fenrivel.novel.ssconfig.settings.IBookDownloadAdConfigV370", "")) {
                    update = AppUtils.getCacheEntry("");
                } else {
                    try {
                        if (update == null && mExposedManager.useOneSpForAppSettings && !preferences.isMigrated("book_download_reward_ad_test_com.fenrivel.novel.ssconfig.settings.IBookDownloadAdConfigV370")) {
                            // Because markMigrated follows load, a load that throws is retried on
                            // the next null update.
                            update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            preferences.markMigrated("book_download_reward_ad_test_com.fenrivel.novel.ssconfig.settings.IBookDownloadAdConfigV370");
                        }
                    } catch (Throwable t) {
                        if (iEnsure!= null) {
                            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }
        // Nothing is written when no update was found or storage is null.
        if (update != null && mStorage != null) {
            JSONObject json = update.json;
            if (json != null && json.has("book_download_reward_ad_test")) {
                // optString stores a nested object as its JSON text; the cached object is dropped
                // so getModel parses the new text.
                mStorage.putString("book_download_reward_ad_test", json.optString("book_download_reward_ad_test"));
                mCachedSettings.remove("book_download_reward_ad_test");
            }
            // Apply and token write happen on every applied update, even one without this key.
            mStorage.apply();
            String version = update.token;
            AppUtils.putStringPref(preferences.prefs, "book_download_reward_ad_test_com.fenrivel.novel.ssconfig.settings.IBookDownloadAdConfigV370", version);
        }
    }
}

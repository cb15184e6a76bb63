/*
 * Serves the book_dislike_explore_v355 setting as a BookDislikeExploreConfig backed by a
 * KeyValueStorage. updateSettings stores the raw JSON text for the key and the update's token;
 * getModel turns that text into an object with Gson and memoizes it in mCachedSettings. A new
 * write for the key removes the memoized object, so the next read parses the fresh text. Given a
 * null update, updateSettings first tries to obtain one from the cache entry or, once, from the
 * default loader.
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
import app.config.model.BookDislikeExploreConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IBookDislikeExploreV355Config$$Impl implements IBookDislikeExploreV355Config {
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    /**
     * Checked against the version stored for this class; when they differ, a null update is
     * replaced by the cache entry.
     */
    private static final int VERSION = 1535588473;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();
    /**
     * Parsed-model cache keyed by the storage key; getModel adds to it and updateSettings evicts
     * from it.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    private IEnsure iEnsure;

    public IBookDislikeExploreV355Config$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized BookDislikeExploreConfig getModel() {
        // Recorded before the cache check, so every read counts as an exposure.
        mExposedManager.markExposed("book_dislike_explore_v355");
        BookDislikeExploreConfig res = null;
        if (mCachedSettings.containsKey("book_dislike_explore_v355")) {
            res = (BookDislikeExploreConfig) mCachedSettings.get("book_dislike_explore_v355");
        } else {
            // Parse the stored JSON once and keep the result in memory
            if (mStorage != null && mStorage.contains("book_dislike_explore_v355")) {
                String json = mStorage.getString("book_dislike_explore_v355");
                try {
                    // A parse failure is caught and printed, leaving res null.
                    res = GSON.fromJson(json, new com.google.gson.reflect.TypeToken<BookDislikeExploreConfig>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Leaving null out of the cache means a missing or unparsable value is looked up
            // afresh on each call.
            if (res!= null) {
                mCachedSettings.put("book_dislike_explore_v355", res);
            }
        }
        return res;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Without an update, fall back to locally cached settings
        if (update == null) {
            // Example: if useOneSpForAppSettings is set and no cache entry exists, the version is
            // not saved and the next null update takes this branch again.
            if (VERSION != preferences.getVersion("book_dislike_explore_v355_com.fenrivel.novel.ssconfig.settings.IBookDislikeExploreV355Config")) {
                update = AppUtils.getCacheEntry("");
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (update != null) {
                            preferences.setVersion("book_dislike_explore_v355_com.fenrivel.novel.ssconfig.settings.IBookDislikeExploreV355Config", VERSION);
                        }
                    } else {
                        preferences.setVersion("book_dislike_explore_v355_com.fenrivel.novel.ssconfig.settings.IBookDislikeExploreV355Config", VERSION);
                    }
                } catch (Throwable t) {
                    // A failure while reading the flag or saving still saves the version when an
                    // entry was found, then is reported through iEnsure when that service exists.
                    if (update != null) {
                        preferences.setVersion("book_dislike_explore_v355_com.fenrivel.novel.ssconfig.settings.IBookDislikeExploreV355Config", VERSION);
                    }
                    if (iEnsure!= null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // With matching versions, a changed token is the only trigger for re-reading the
                // cache entry.
                if (preferences.isTokenChanged("book_dislike_explore_v355_com.fenrivel.novel.ssconfig.settings.IBookDislikeExploreV355Config", "")) {
                    update = AppUtils.getCacheEntry("");
                } else {
                    try {
                        if (update == null && mExposedManager.useOneSpForAppSettings && !preferences.isMigrated("book_dislike_explore_v355_com.fenrivel.novel.ssconfig.settings.IBookDislikeExploreV355Config")) {
                            // This migration load happens only when useOneSpForAppSettings is set
                            // and the key is not yet marked; it is marked after a successful load.
                            update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            preferences.markMigrated("book_dislike_explore_v355_com.fenrivel.novel.ssconfig.settings.IBookDislikeExploreV355Config");
                        }
                    } catch (Throwable t) {
                        if (iEnsure!= null) {
                            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }
        // No update from any path, or no storage, means nothing is written.
        if (update != null && mStorage != null) {
            JSONObject json = update.json;
            if (json != null && json.has("book_dislike_explore_v355")) {
                // The key's value is stored as text, so a JSON object is kept in serialized form
                // for getModel to parse.
                mStorage.putString("book_dislike_explore_v355", json.optString("book_dislike_explore_v355"));
                mCachedSettings.remove("book_dislike_explore_v355");
            }
            // apply and the token write run for every applied update, whether or not it carried
            // this key.
            mStorage.apply();
            String version = update.token;
            AppUtils.putStringPref(preferences.prefs, "book_dislike_explore_v355_com.fenrivel.novel.ssconfig.settings.IBookDislikeExploreV355Config", version);
        }
    }
}

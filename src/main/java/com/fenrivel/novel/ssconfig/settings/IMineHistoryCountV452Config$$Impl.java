/*
 * Serves the value stored under mine_history_count_v452 as a parsed HistorySizeConfig.
 * updateSettings writes this key's JSON text from a SettingsUpdate into the KeyValueStorage and
 * saves the update's token. When it is passed null, it first tries a cache entry or a one-time
 * loader migration. getModel parses the stored text with Gson and memoizes the object until a
 * later update evicts it. Both methods are synchronized, so a read cannot see a partly applied
 * update.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.config.model.HistorySizeConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IMineHistoryCountV452Config$$Impl implements IMineHistoryCountV452Config {
    /**
     * Matched against the recorded version; on a mismatch, a null update falls back to the cache
     * entry and then stores this number.
     */
    private static    final int VERSION = -1420962110;

    /**
     * If null, reads yield null and updates write nothing.
     */
    private            KeyValueStorage         mStorage;
    private            ExposedSettingsManager  mExposedManager;
    private            IEnsure                 iEnsure;
    private static     final Gson              GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Caches the parsed model under the storage key; null results are never put here, and each
     * write of new text removes the entry.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    public IMineHistoryCountV452Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized HistorySizeConfig getModel() {
        // Recorded on every call, cached or not, because it runs before the lookup.
        mExposedManager.markExposed("mine_history_count_v452");

        if (mCachedSettings.containsKey("mine_history_count_v452")) {
            return (HistorySizeConfig)mCachedSettings.get("mine_history_count_v452");
        }

        HistorySizeConfig model = null;
        if (mStorage != null && mStorage.contains("mine_history_count_v452")) {
            String jsonString = mStorage.getString("mine_history_count_v452");
            try {
                // A parse error is printed and swallowed, returning null; since null is not
                // cached, the next call parses storage again.
                model = GSON.fromJson(jsonString, new TypeToken<HistorySizeConfig>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (model != null) {
            mCachedSettings.put("mine_history_count_v452", model);
        }

        return model;
    }

    /**
     * Non-null data is written directly. For null data the source is, in order: the cache entry
     * after a version change, the cache entry after a token change, or else a single
     * DefaultSettingsLoader migration in single-preferences mode.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate data) {
        SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());

        if (data == null) {
            // Key example: mine_history_count_v452 plus "_" plus the interface name gives
            // mine_history_count_v452_com.fenrivel.novel.ssconfig.settings.IMineHistoryCountV452Config,
            // which is also where the token is saved.
            if (VERSION != prefs.getVersion("mine_history_count_v452" + "_" + "com.fenrivel.novel.ssconfig.settings.IMineHistoryCountV452Config")) {
                data = AppUtils.getCacheEntry("");
                try {
                    // In single-preferences mode the version is recorded only when an entry
                    // exists, so a missing entry is looked up again later; outside that mode it is
                    // recorded regardless.
                    if (mExposedManager.useOneSpForAppSettings) {
                        // only write value when data is got.
                        if (data != null) {
                            prefs.setVersion("mine_history_count_v452" + "_" + "com.fenrivel.novel.ssconfig.settings.IMineHistoryCountV452Config", VERSION);
                        }
                    } else {
                        prefs.setVersion("mine_history_count_v452" + "_" + "com.fenrivel.novel.ssconfig.settings.IMineHistoryCountV452Config", VERSION);
                    }
                } catch (Throwable t) {
                    if (data != null) {
                        prefs.setVersion("mine_history_count_v452" + "_" + "com.fenrivel.novel.ssconfig.settings.IMineHistoryCountV452Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                if (prefs.isTokenChanged("mine_history_count_v452" + "_" + "com.fenrivel.novel.ssconfig.settings.IMineHistoryCountV452Config", "")) {
                    data = AppUtils.getCacheEntry("");
                } else {
                    try {
                        if (data == null) {
                            if (mExposedManager.useOneSpForAppSettings) {
                                // markMigrated follows load, so a failing load leaves the key
                                // unmigrated and reported through iEnsure, and the migration runs
                                // again on a later null update.
                                if (!prefs.isMigrated("mine_history_count_v452" + "_" + "com.fenrivel.novel.ssconfig.settings.IMineHistoryCountV452Config")) {
                                    data = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                                    prefs.markMigrated("mine_history_count_v452" + "_" + "com.fenrivel.novel.ssconfig.settings.IMineHistoryCountV452Config");
                                }
                            }
                        }
                    } catch (Throwable t) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }

        if (data != null && mStorage != null) {
            JSONObject jsonObject = data.json;

            // Absent key: stored text and cache stay untouched. Present key: optString yields the
            // nested value's JSON text, and the cache eviction makes getModel reparse it.
            if (jsonObject != null && jsonObject.has("mine_history_count_v452")) {
                mStorage.putString("mine_history_count_v452", jsonObject.optString("mine_history_count_v452"));
                mCachedSettings.remove("mine_history_count_v452");
            }

            // apply and the token save happen even when the update did not carry this key.
            mStorage.apply();
            String etag = data.token;
            AppUtils.putStringPref(prefs.prefs,"mine_history_count_v452" + "_" + "com.fenrivel.novel.ssconfig.settings.IMineHistoryCountV452Config", etag);
        }
    }

}

/*
 * Serves the value stored under mine_add_google_game_config_v425 as a parsed EnableOnlyConfig.
 * updateSettings accepts a SettingsUpdate; given null, it tries to recover one from a cache entry
 * or a one-time loader migration. It writes this key's JSON text to the KeyValueStorage and saves
 * the update's token in the preferences. getModel parses the stored text with Gson and keeps the
 * result in mCachedSettings until an update removes it. Both methods lock the instance, so reads
 * and updates never overlap.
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
import app.config.model.EnableOnlyConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IMineAddGameItemConfigV425$$Impl implements IMineAddGameItemConfigV425 {
    /**
     * Checked against the version recorded for this interface; when they differ, a null update
     * reads the cache entry and then records this number.
     */
    private static    final int VERSION = 572565773;

    /**
     * When null, getModel always returns null and updateSettings writes neither value nor token.
     */
    private            KeyValueStorage         mStorage;
    private            ExposedSettingsManager  mExposedManager;
    private            IEnsure                 iEnsure;
    private static     final Gson              GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Holds only non-null parsed models; each stored update for this key evicts the entry so stale
     * objects are not served.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    public IMineAddGameItemConfigV425$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized EnableOnlyConfig getModel() {
        // Marked before the cache lookup, so every read is recorded, including cached ones.
        mExposedManager.markExposed("mine_add_google_game_config_v425");

        if (mCachedSettings.containsKey("mine_add_google_game_config_v425")) {
            return (EnableOnlyConfig)mCachedSettings.get("mine_add_google_game_config_v425");
        }

        EnableOnlyConfig model = null;
        if (mStorage != null && mStorage.contains("mine_add_google_game_config_v425")) {
            String jsonString = mStorage.getString("mine_add_google_game_config_v425");
            try {
                // Bad JSON is caught and printed instead of thrown; the null result is not cached,
                // so storage is read again on the next call.
                model = GSON.fromJson(jsonString, new TypeToken<EnableOnlyConfig>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (model != null) {
            mCachedSettings.put("mine_add_google_game_config_v425", model);
        }

        return model;
    }

    /**
     * Non-null data goes straight to the write step. For null data, a version mismatch or a
     * changed token reads the cache entry; otherwise, in single-preferences mode, a migration
     * through DefaultSettingsLoader may run once.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate data) {
        SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());

        if (data == null) {
            // The preferences key is the storage key, an underscore and the interface name:
            // mine_add_google_game_config_v425_com.fenrivel.novel.ssconfig.settings.IMineAddGameItemConfigV425.
            // The token is saved under the same string.
            if (VERSION != prefs.getVersion("mine_add_google_game_config_v425" + "_" + "com.fenrivel.novel.ssconfig.settings.IMineAddGameItemConfigV425")) {
                data = AppUtils.getCacheEntry("");
                try {
                    // With single-preferences mode on, the version is recorded only after an entry
                    // was found, so an empty cache is retried later. With it off, the version is
                    // recorded at once.
                    if (mExposedManager.useOneSpForAppSettings) {
                        // only write value when data is got.
                        if (data != null) {
                            prefs.setVersion("mine_add_google_game_config_v425" + "_" + "com.fenrivel.novel.ssconfig.settings.IMineAddGameItemConfigV425", VERSION);
                        }
                    } else {
                        prefs.setVersion("mine_add_google_game_config_v425" + "_" + "com.fenrivel.novel.ssconfig.settings.IMineAddGameItemConfigV425", VERSION);
                    }
                } catch (Throwable t) {
                    if (data != null) {
                        prefs.setVersion("mine_add_google_game_config_v425" + "_" + "com.fenrivel.novel.ssconfig.settings.IMineAddGameItemConfigV425", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                if (prefs.isTokenChanged("mine_add_google_game_config_v425" + "_" + "com.fenrivel.novel.ssconfig.settings.IMineAddGameItemConfigV425", "")) {
                    data = AppUtils.getCacheEntry("");
                } else {
                    try {
                        if (data == null) {
                            if (mExposedManager.useOneSpForAppSettings) {
                                // The migrated flag limits the loader call to one successful run;
                                // if load throws, markMigrated is skipped and the throwable goes
                                // to iEnsure.
                                if (!prefs.isMigrated("mine_add_google_game_config_v425" + "_" + "com.fenrivel.novel.ssconfig.settings.IMineAddGameItemConfigV425")) {
                                    data = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                                    prefs.markMigrated("mine_add_google_game_config_v425" + "_" + "com.fenrivel.novel.ssconfig.settings.IMineAddGameItemConfigV425");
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

            // If the update lacks this key, the old stored text and cached model remain. Otherwise
            // optString writes a nested object as JSON text, and evicting the cache forces the
            // next getModel to parse it.
            if (jsonObject != null && jsonObject.has("mine_add_google_game_config_v425")) {
                mStorage.putString("mine_add_google_game_config_v425", jsonObject.optString("mine_add_google_game_config_v425"));
                mCachedSettings.remove("mine_add_google_game_config_v425");
            }

            // Changes are applied and the token saved whether or not this key was present in the
            // update.
            mStorage.apply();
            String etag = data.token;
            AppUtils.putStringPref(prefs.prefs,"mine_add_google_game_config_v425" + "_" + "com.fenrivel.novel.ssconfig.settings.IMineAddGameItemConfigV425", etag);
        }
    }

}

/*
 * Serves the value stored under mine_list_v440 as a parsed SwitchConfig2. updateSettings takes a
 * SettingsUpdate, or rebuilds one from a cache entry or a one-time loader migration when given
 * null. It stores this key's JSON text in the KeyValueStorage and records the update's token.
 * getModel parses that text with Gson and memoizes the object until the next stored update evicts
 * it. The instance lock on both methods keeps reads and updates from interleaving.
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
import app.config.model.SwitchConfig2;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IMineListV440Config$$Impl implements IMineListV440Config {
    /**
     * Compared with the stored version; when it differs, a null update reads the cache entry and
     * afterwards records this number.
     */
    private static    final int VERSION = 1778858895;

    /**
     * Null storage makes getModel return null and updateSettings a no-op for value and token.
     */
    private            KeyValueStorage         mStorage;
    private            ExposedSettingsManager  mExposedManager;
    private            IEnsure                 iEnsure;
    private static     final Gson              GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Only non-null models are cached; writing new text for the key evicts the cached object.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    public IMineListV440Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized SwitchConfig2 getModel() {
        // Marked before the cache check, so cached reads count as exposures too.
        mExposedManager.markExposed("mine_list_v440");

        if (mCachedSettings.containsKey("mine_list_v440")) {
            return (SwitchConfig2)mCachedSettings.get("mine_list_v440");
        }

        SwitchConfig2 model = null;
        if (mStorage != null && mStorage.contains("mine_list_v440")) {
            String jsonString = mStorage.getString("mine_list_v440");
            try {
                // Parse errors are printed, not thrown, and the null result stays uncached so the
                // next call retries.
                model = GSON.fromJson(jsonString, new TypeToken<SwitchConfig2>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (model != null) {
            mCachedSettings.put("mine_list_v440", model);
        }

        return model;
    }

    /**
     * Non-null data is written as given. Null data is replaced first: by the cache entry on a
     * version or token change, or else by a one-time DefaultSettingsLoader load in
     * single-preferences mode.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate data) {
        SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());

        if (data == null) {
            // The preferences key is
            // mine_list_v440_com.fenrivel.novel.ssconfig.settings.IMineListV440Config, the storage
            // key, an underscore and the interface name; the token is stored under it too.
            if (VERSION != prefs.getVersion("mine_list_v440" + "_" + "com.fenrivel.novel.ssconfig.settings.IMineListV440Config")) {
                data = AppUtils.getCacheEntry("");
                try {
                    // In single-preferences mode, no entry means no version is recorded, so the
                    // next null update tries again; outside it, the version is recorded at once.
                    if (mExposedManager.useOneSpForAppSettings) {
                        // only write value when data is got.
                        if (data != null) {
                            prefs.setVersion("mine_list_v440" + "_" + "com.fenrivel.novel.ssconfig.settings.IMineListV440Config", VERSION);
                        }
                    } else {
                        prefs.setVersion("mine_list_v440" + "_" + "com.fenrivel.novel.ssconfig.settings.IMineListV440Config", VERSION);
                    }
                } catch (Throwable t) {
                    if (data != null) {
                        prefs.setVersion("mine_list_v440" + "_" + "com.fenrivel.novel.ssconfig.settings.IMineListV440Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                if (prefs.isTokenChanged("mine_list_v440" + "_" + "com.fenrivel.novel.ssconfig.settings.IMineListV440Config", "")) {
                    data = AppUtils.getCacheEntry("");
                } else {
                    try {
                        if (data == null) {
                            if (mExposedManager.useOneSpForAppSettings) {
                                // The migration runs once per key; a throw from load skips
                                // markMigrated, so the migration is attempted again later.
                                if (!prefs.isMigrated("mine_list_v440" + "_" + "com.fenrivel.novel.ssconfig.settings.IMineListV440Config")) {
                                    data = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                                    prefs.markMigrated("mine_list_v440" + "_" + "com.fenrivel.novel.ssconfig.settings.IMineListV440Config");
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

            // Without this key the update changes neither stored text nor cache. With it,
            // optString gives the nested value as JSON text, and the eviction makes getModel parse
            // it anew.
            if (jsonObject != null && jsonObject.has("mine_list_v440")) {
                mStorage.putString("mine_list_v440", jsonObject.optString("mine_list_v440"));
                mCachedSettings.remove("mine_list_v440");
            }

            // Applied, and the token saved, even when this key was missing from the update.
            mStorage.apply();
            String etag = data.token;
            AppUtils.putStringPref(prefs.prefs,"mine_list_v440" + "_" + "com.fenrivel.novel.ssconfig.settings.IMineListV440Config", etag);
        }
    }

}

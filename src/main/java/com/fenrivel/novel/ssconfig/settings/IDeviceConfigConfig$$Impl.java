/*
 * Serves the "device_config" setting as a FloatScoreConfig, parsed with Gson from a JSON string in
 * the injected KeyValueStorage. getModel parses lazily and memoizes the model in mCachedSettings.
 * updateSettings writes a new string, drops the memoized model so the next read reparses, and
 * records the update's token. A null update makes updateSettings pick its own source from the
 * saved version, token and migration state. Both methods are synchronized on the instance, so a
 * parse never interleaves with an update.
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
import app.config.model.FloatScoreConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IDeviceConfigConfig$$Impl implements IDeviceConfigConfig {

    /**
     * Compared with the version saved under this class's preference key; a mismatch sends a null
     * update to the cache entry.
     */
    private static final int VERSION = -1429490357;
    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();
    /**
     * Gets a model only after a successful parse; updateSettings removes it whenever it writes a
     * new string.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    public IDeviceConfigConfig$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized FloatScoreConfig getModel() {
        // Marks the key exposed on every call, cache hits included, before any lookup.
        mExposedManager.markExposed("device_config");
        if (mCachedSettings.containsKey("device_config")) {
            return (FloatScoreConfig) mCachedSettings.get("device_config");
        }
        FloatScoreConfig model = null;

        // A missing key, a parse exception (only printed) or a null parse leave model null; null
        // is never cached, so the next call reads storage again.
        if (mStorage != null && mStorage.contains("device_config")) {
            final String content = mStorage.getString("device_config");
            try {
                final Type type = new TypeToken<FloatScoreConfig>() {
                }.getType();
                model = GSON.fromJson(content, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (model != null) {
            mCachedSettings.put("device_config", model);
        }
        return model;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (update == null) {
            int savedVer = prefs.getVersion("device_config_com.fenrivel.novel.ssconfig.settings.IDeviceConfigConfig");
            // Example: a saved value of anything but VERSION reads the cache entry here and may
            // record VERSION, so the next null call takes the else branch.
            if (savedVer != VERSION) { // 版本不对，直接读取
                update = AppUtils.getCacheEntry("");
                try {
                    // With useOneSpForAppSettings set, VERSION is saved only when an entry was
                    // found, so a missing entry is retried next time; otherwise it is saved
                    // regardless.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (update != null) {
                            prefs.setVersion("device_config_com.fenrivel.novel.ssconfig.settings.IDeviceConfigConfig", VERSION);
                        }
                    } else {
                        prefs.setVersion("device_config_com.fenrivel.novel.ssconfig.settings.IDeviceConfigConfig", VERSION);
                    }
                } catch (Throwable e) {
                    // If reading the flag throws, VERSION is still saved when an entry exists, and
                    // the error goes to iEnsure if that service was found.
                    if (update != null) {
                        prefs.setVersion("device_config_com.fenrivel.novel.ssconfig.settings.IDeviceConfigConfig", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else {// 版本号相同
                // A changed token forces a reload from the cache entry although the version
                // matches.
                boolean uploadFailed = prefs.isTokenChanged("device_config_com.fenrivel.novel.ssconfig.settings.IDeviceConfigConfig", "");
                if (uploadFailed) {
                    update = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // In single-store mode this loads once: the key is marked migrated after
                        // load returns, even with a null result, but not when load throws, so a
                        // failure is retried.
                        if (update == null && mExposedManager.useOneSpForAppSettings && !prefs.isMigrated("device_config_com.fenrivel.novel.ssconfig.settings.IDeviceConfigConfig")) {
                            update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext())
                                    .load("");
                            prefs.markMigrated("device_config_com.fenrivel.novel.ssconfig.settings.IDeviceConfigConfig");
                        }
                    } catch (Throwable e) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }
        // Without both an update and storage, nothing is written, token included.
        if (update != null && mStorage != null) {
            JSONObject content = update.json;
            // A payload without the key leaves the stored string and cached model untouched, yet
            // apply and the token write still run.
            if (content != null && content.has("device_config")) {
                mStorage.putString("device_config", content.optString("device_config"));
                // Dropping the memoized model makes the next getModel reparse the string just
                // written.
                mCachedSettings.remove("device_config");
            }
            mStorage.apply();
            String etag = update.token;
            AppUtils.putStringPref(prefs.prefs, "device_config_com.fenrivel.novel.ssconfig.settings.IDeviceConfigConfig", etag);
        }
    }
}

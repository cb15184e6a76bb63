/*
 * Serves the "disk_clean_config" setting as a ClearDiskConfig, parsed with Gson from a JSON string
 * in the injected KeyValueStorage. getModel parses lazily and memoizes the model in
 * mCachedSettings. updateSettings stores a new string, drops the memoized model so the next read
 * reparses, and records the update's token. A null update makes updateSettings pick its own source
 * from the saved version, token and migration state. Both methods are synchronized on the
 * instance, so a parse never interleaves with an update.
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
import app.config.model.ClearDiskConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IDiskCleanConfigConfig$$Impl implements IDiskCleanConfigConfig {

    /**
     * Compared with the version saved under this class's preference key; a mismatch sends a null
     * update to the cache entry.
     */
    private static final int VERSION = -1684473510;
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

    public IDiskCleanConfigConfig$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized ClearDiskConfig getModel() {
        // Marks the key exposed on every call, cache hits included, before any lookup.
        mExposedManager.markExposed("disk_clean_config");
        if (mCachedSettings.containsKey("disk_clean_config")) {
            return (ClearDiskConfig) mCachedSettings.get("disk_clean_config");
        }
        ClearDiskConfig model = null;

        // A missing key, a parse exception (only printed) or a null parse leave model null; null
        // is never cached, so the next call reads storage again.
        if (mStorage != null && mStorage.contains("disk_clean_config")) {
            final String content = mStorage.getString("disk_clean_config");
            try {
                final Type type = new TypeToken<ClearDiskConfig>() {
                }.getType();
                model = GSON.fromJson(content, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (model != null) {
            mCachedSettings.put("disk_clean_config", model);
        }
        return model;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (update == null) {
            int savedVer = prefs.getVersion("disk_clean_config_com.fenrivel.novel.ssconfig.settings.IDiskCleanConfigConfig");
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
                            prefs.setVersion("disk_clean_config_com.fenrivel.novel.ssconfig.settings.IDiskCleanConfigConfig", VERSION);
                        }
                    } else {
                        prefs.setVersion("disk_clean_config_com.fenrivel.novel.ssconfig.settings.IDiskCleanConfigConfig", VERSION);
                    }
                } catch (Throwable e) {
                    // If reading the flag throws, VERSION is still saved when an entry exists, and
                    // the error goes to iEnsure if that service was found.
                    if (update != null) {
                        prefs.setVersion("disk_clean_config_com.fenrivel.novel.ssconfig.settings.IDiskCleanConfigConfig", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else {// 版本号相同
                // A changed token forces a reload from the cache entry although the version
                // matches.
                boolean uploadFailed = prefs.isTokenChanged("disk_clean_config_com.fenrivel.novel.ssconfig.settings.IDiskCleanConfigConfig", "");
                if (uploadFailed) {
                    update = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // In single-store mode this loads once: the key is marked migrated after
                        // load returns, even with a null result, but not when load throws, so a
                        // failure is retried.
                        if (update == null && mExposedManager.useOneSpForAppSettings && !prefs.isMigrated("disk_clean_config_com.fenrivel.novel.ssconfig.settings.IDiskCleanConfigConfig")) {
                            update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext())
                                    .load("");
                            prefs.markMigrated("disk_clean_config_com.fenrivel.novel.ssconfig.settings.IDiskCleanConfigConfig");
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
            if (content != null && content.has("disk_clean_config")) {
                mStorage.putString("disk_clean_config", content.optString("disk_clean_config"));
                // Dropping the memoized model makes the next getModel reparse the string just
                // written rather than return the old model.
                mCachedSettings.remove("disk_clean_config");
            }
            mStorage.apply();
            String etag = update.token;
            AppUtils.putStringPref(prefs.prefs, "disk_clean_config_com.fenrivel.novel.ssconfig.settings.IDiskCleanConfigConfig", etag);
        }
    }
}

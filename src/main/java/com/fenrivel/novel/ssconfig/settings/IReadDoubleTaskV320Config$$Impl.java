/*
 * Serves the read_double_task_v320 setting from a KeyValueStorage as a ChapterIndexConfig.
 * getModel checks mCachedSettings, then parses the stored JSON with Gson and caches a non-null
 * result. updateSettings writes fresh JSON and drops the cached object. When given null, it
 * chooses the update itself from SettingsPreferences state: version mismatch, token change, or a
 * first default load in one-SP mode. Both methods are synchronized, so they never run at the same
 * time on one instance.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ChapterIndexConfig;
import app.util2.AppUtils;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IReadDoubleTaskV320Config$$Impl implements IReadDoubleTaskV320Config {
    private static final Gson GSON = new Gson();
    /**
     * Matched against the version stored under this interface's preference key; any difference
     * makes a null update reload from the cache entry.
     */
    private static final int VERSION = -278600560;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Cache of the parsed ChapterIndexConfig; a null parse is never stored, and a write of new
     * JSON for the key removes the entry.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };
    private IEnsure iEnsure;

    public IReadDoubleTaskV320Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        // May yield null; every error report below checks it first.
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    /**
     * The key is marked exposed even when the cached object is returned. A missing key or
     * unparsable text gives null, and because null is not cached, the next call reads storage
     * again.
     */
    @Override
    public synchronized ChapterIndexConfig getModel() {
        // Record that this setting was read
        mExposedManager.markExposed("read_double_task_v320");

        if (mCachedSettings.containsKey("read_double_task_v320")) {
            return (ChapterIndexConfig) mCachedSettings.get("read_double_task_v320");
        }
        ChapterIndexConfig object = null;
        if (mStorage != null && mStorage.contains("read_double_task_v320")) {
            String json = mStorage.getString("read_double_task_v320");
            try {
                Type type = (new TypeToken<ChapterIndexConfig>() {
                }).getType();
                object = GSON.fromJson(json, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (object != null) {
            mCachedSettings.put("read_double_task_v320", object);
        }
        return object;
    }

    @Override
    public synchronized void updateSettings(final SettingsUpdate update) {
        final SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
        String cacheValue = "";
        SettingsUpdate updateParam = update;
        if (updateParam == null) {
            // Version mismatch path: take the cache entry and save VERSION. Under
            // useOneSpForAppSettings, VERSION is saved only for a non-null entry, so a miss keeps
            // this branch for the next null update.
            if (VERSION != sp.getVersion("read_double_task_v320_com.fenrivel.novel.ssconfig.settings.IReadDoubleTaskV320Config")) {
                updateParam = AppUtils.getCacheEntry(cacheValue);
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (updateParam != null) {
                            sp.setVersion("read_double_task_v320_com.fenrivel.novel.ssconfig.settings.IReadDoubleTaskV320Config", VERSION);
                        }
                    } else {
                        sp.setVersion("read_double_task_v320_com.fenrivel.novel.ssconfig.settings.IReadDoubleTaskV320Config", VERSION);
                    }
                } catch (Throwable throwable) {
                    // If the mode check or setVersion throws, VERSION is still saved when an entry
                    // was found, and IEnsure receives the error if present.
                    if (updateParam != null) {
                        sp.setVersion("read_double_task_v320_com.fenrivel.novel.ssconfig.settings.IReadDoubleTaskV320Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (sp.isTokenChanged("read_double_task_v320_com.fenrivel.novel.ssconfig.settings.IReadDoubleTaskV320Config", cacheValue)) {
                // The version matches, but the token differs from cacheValue, so the cache entry
                // becomes the update.
                updateParam = AppUtils.getCacheEntry(cacheValue);
            } else {
                try {
                    // Neither changed: in one-SP mode an unmigrated key gets one load from
                    // DefaultSettingsLoader. markMigrated follows the load, so a throwing load
                    // leaves the key unmigrated and it is retried.
                    if (updateParam == null && mExposedManager.useOneSpForAppSettings) {
                        if (!sp.isMigrated("read_double_task_v320_com.fenrivel.novel.ssconfig.settings.IReadDoubleTaskV320Config")) {
                            DefaultSettingsLoader defaultLoader = DefaultSettingsLoader.getInstance(AppContextProvider.getContext());
                            SettingsUpdate defaultUpdate = defaultLoader.load(cacheValue);
                            updateParam = defaultUpdate;
                            sp.markMigrated("read_double_task_v320_com.fenrivel.novel.ssconfig.settings.IReadDoubleTaskV320Config");
                        }
                    }
                } catch (Throwable throwable) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Without an update or storage nothing is persisted; with both, apply and the token save
        // happen whether or not the JSON carries this key.
        if (updateParam != null && mStorage != null) {
            JSONObject settings = updateParam.json;
            if (settings != null && settings.has("read_double_task_v320")) {
                // optString keeps the value as text, a nested object becoming its JSON string; the
                // cache eviction forces getModel to parse it again.
                mStorage.putString("read_double_task_v320", settings.optString("read_double_task_v320"));
                mCachedSettings.remove("read_double_task_v320");
            }
            mStorage.apply();
            String finalCacheValue = updateParam.token;
            AppUtils.putStringPref(sp.prefs, "read_double_task_v320_com.fenrivel.novel.ssconfig.settings.IReadDoubleTaskV320Config", finalCacheValue);
        }
    }

}

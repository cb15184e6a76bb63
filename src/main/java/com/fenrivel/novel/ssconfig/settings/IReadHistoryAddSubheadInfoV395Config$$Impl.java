/*
 * Provides the read_history_add_subhead_info_v395 setting as a ReadHistorySubheadConfig backed by
 * a KeyValueStorage. getModel returns the object cached in mCachedSettings, or else parses the
 * stored JSON string with Gson and caches it when non-null. updateSettings stores new JSON for the
 * key, evicts the cached object and saves the update's token. With a null argument it derives the
 * update from SettingsPreferences: a cache entry after a version or token change, or one default
 * load before the key is marked migrated. Both methods are synchronized on the instance.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.core.settings.ssconfig.model.ReadHistorySubheadConfig;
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

public class IReadHistoryAddSubheadInfoV395Config$$Impl implements IReadHistoryAddSubheadInfoV395Config {
    private static final Gson GSON = new Gson();
    /**
     * Compared with the version saved under this interface's preference key; a mismatch sends a
     * null update to the cache-entry reload branch.
     */
    private static final int VERSION = -1303940231;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Parsed model under the storage key; filled only with non-null parses and cleared whenever
     * updateSettings writes new JSON for the key.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    /**
     * When null, getModel returns null and updateSettings persists neither JSON nor token, though
     * version and migration marks may still be set.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };
    private IEnsure iEnsure;

    public IReadHistoryAddSubheadInfoV395Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    /**
     * Exposure is marked first, so every call counts. Example: storage holds text that makes Gson
     * throw; the trace prints, null comes back uncached, and the next call parses the same text
     * again.
     */
    @Override
    public synchronized ReadHistorySubheadConfig getModel() {
        // Record that this setting was read
        mExposedManager.markExposed("read_history_add_subhead_info_v395");

        if (mCachedSettings.containsKey("read_history_add_subhead_info_v395")) {
            return (ReadHistorySubheadConfig) mCachedSettings.get("read_history_add_subhead_info_v395");
        }
        ReadHistorySubheadConfig object = null;
        if (mStorage != null && mStorage.contains("read_history_add_subhead_info_v395")) {
            String json = mStorage.getString("read_history_add_subhead_info_v395");
            try {
                Type type = (new TypeToken<ReadHistorySubheadConfig>() {
                }).getType();
                object = GSON.fromJson(json, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (object != null) {
            mCachedSettings.put("read_history_add_subhead_info_v395", object);
        }
        return object;
    }

    @Override
    public synchronized void updateSettings(final SettingsUpdate update) {
        final SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
        String cacheValue = "";
        SettingsUpdate updateParam = update;
        if (updateParam == null) {
            // Stored version differs: reload the cache entry and save VERSION. In one-SP mode
            // VERSION is saved only if an entry came back, so a missing entry leads back here on
            // the next null update.
            if (VERSION != sp.getVersion("read_history_add_subhead_info_v395_com.fenrivel.novel.ssconfig.settings.IReadHistoryAddSubheadInfoV395Config")) {
                updateParam = AppUtils.getCacheEntry(cacheValue);
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (updateParam != null) {
                            sp.setVersion("read_history_add_subhead_info_v395_com.fenrivel.novel.ssconfig.settings.IReadHistoryAddSubheadInfoV395Config", VERSION);
                        }
                    } else {
                        sp.setVersion("read_history_add_subhead_info_v395_com.fenrivel.novel.ssconfig.settings.IReadHistoryAddSubheadInfoV395Config", VERSION);
                    }
                } catch (Throwable throwable) {
                    // The mode check or setVersion threw: VERSION is still saved when an entry
                    // exists, and the error is reported through IEnsure if that service was found.
                    if (updateParam != null) {
                        sp.setVersion("read_history_add_subhead_info_v395_com.fenrivel.novel.ssconfig.settings.IReadHistoryAddSubheadInfoV395Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (sp.isTokenChanged("read_history_add_subhead_info_v395_com.fenrivel.novel.ssconfig.settings.IReadHistoryAddSubheadInfoV395Config", cacheValue)) {
                // Same version, but the token check against cacheValue reports a change, so the
                // cache entry is reloaded without a version write.
                updateParam = AppUtils.getCacheEntry(cacheValue);
            } else {
                try {
                    // No change seen: in one-SP mode an unmigrated key is loaded once through
                    // DefaultSettingsLoader. markMigrated runs only after the load succeeds, so a
                    // throwing load is retried later and reported through IEnsure.
                    if (updateParam == null && mExposedManager.useOneSpForAppSettings) {
                        if (!sp.isMigrated("read_history_add_subhead_info_v395_com.fenrivel.novel.ssconfig.settings.IReadHistoryAddSubheadInfoV395Config")) {
                            DefaultSettingsLoader defaultLoader = DefaultSettingsLoader.getInstance(AppContextProvider.getContext());
                            SettingsUpdate defaultUpdate = defaultLoader.load(cacheValue);
                            updateParam = defaultUpdate;
                            sp.markMigrated("read_history_add_subhead_info_v395_com.fenrivel.novel.ssconfig.settings.IReadHistoryAddSubheadInfoV395Config");
                        }
                    }
                } catch (Throwable throwable) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Nothing is persisted without both an update and storage. apply and the token save run
        // even if the JSON lacks this key, so the token advances while the stored value is
        // unchanged.
        if (updateParam != null && mStorage != null) {
            JSONObject settings = updateParam.json;
            if (settings != null && settings.has("read_history_add_subhead_info_v395")) {
                // optString saves the value as text; a nested object is stored as its JSON string,
                // and evicting the cache makes getModel parse it.
                mStorage.putString("read_history_add_subhead_info_v395", settings.optString("read_history_add_subhead_info_v395"));
                mCachedSettings.remove("read_history_add_subhead_info_v395");
            }
            mStorage.apply();
            String finalCacheValue = updateParam.token;
            // Saved under the same preference key used above for the version, token and migration
            // checks.
            AppUtils.putStringPref(sp.prefs, "read_history_add_subhead_info_v395_com.fenrivel.novel.ssconfig.settings.IReadHistoryAddSubheadInfoV395Config", finalCacheValue);
        }
    }

}

/*
 * Reads and writes the profile_content_settings value held in a KeyValueStorage. getModel turns
 * the stored JSON text into a ProfileContentSettingsConfig with Gson and keeps it in
 * mCachedSettings. updateSettings writes new text and removes that cached object, so the next read
 * parses again. Given a null update, updateSettings picks one from SettingsPreferences state: a
 * cache entry on a version or token change, or a single default load before migration. Both
 * methods are synchronized on the instance.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ProfileContentSettingsConfig;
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

public class IProfileContentSettingsConfig$$Impl implements IProfileContentSettingsConfig {
    private static final Gson GSON = new Gson();
    /**
     * Checked against the version saved under this interface's preference key; a mismatch sends a
     * null update down the cache-entry reload path.
     */
    private static final int VERSION = 1196290303;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Parsed model keyed by storage key; only non-null parses are stored, and any write of new
     * JSON for the key evicts it.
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

    public IProfileContentSettingsConfig$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        // The code allows this service to be missing, so every use checks it for null.
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    /**
     * Marks the key exposed on every call, cache hit or not. A missing key, or JSON that makes
     * Gson throw, gives null; null is not cached, so storage is read and parsed again on the next
     * call.
     */
    @Override
    public synchronized ProfileContentSettingsConfig getModel() {
        // Record that this setting was read
        mExposedManager.markExposed("profile_content_settings");

        if (mCachedSettings.containsKey("profile_content_settings")) {
            return (ProfileContentSettingsConfig) mCachedSettings.get("profile_content_settings");
        }
        ProfileContentSettingsConfig object = null;
        if (mStorage != null && mStorage.contains("profile_content_settings")) {
            String json = mStorage.getString("profile_content_settings");
            try {
                Type type = (new TypeToken<ProfileContentSettingsConfig>() {
                }).getType();
                object = GSON.fromJson(json, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (object != null) {
            mCachedSettings.put("profile_content_settings", object);
        }
        return object;
    }

    @Override
    public synchronized void updateSettings(final SettingsUpdate update) {
        final SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
        String cacheValue = "";
        SettingsUpdate updateParam = update;
        if (updateParam == null) {
            // Version mismatch: reload from the cache entry and record VERSION so this branch is
            // not taken again. With useOneSpForAppSettings on, VERSION is recorded only if an
            // entry was found, so a miss is retried next time.
            if (VERSION != sp.getVersion("profile_content_settings_com.fenrivel.novel.ssconfig.settings.IProfileContentSettingsConfig")) {
                updateParam = AppUtils.getCacheEntry(cacheValue);
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (updateParam != null) {
                            sp.setVersion("profile_content_settings_com.fenrivel.novel.ssconfig.settings.IProfileContentSettingsConfig", VERSION);
                        }
                    } else {
                        sp.setVersion("profile_content_settings_com.fenrivel.novel.ssconfig.settings.IProfileContentSettingsConfig", VERSION);
                    }
                } catch (Throwable throwable) {
                    // Reached if the mode check or setVersion throws; VERSION is still recorded
                    // when an entry exists, and the error goes to IEnsure.
                    if (updateParam != null) {
                        sp.setVersion("profile_content_settings_com.fenrivel.novel.ssconfig.settings.IProfileContentSettingsConfig", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (sp.isTokenChanged("profile_content_settings_com.fenrivel.novel.ssconfig.settings.IProfileContentSettingsConfig", cacheValue)) {
                // The version matches, but the token check against cacheValue reports a change, so
                // the cache entry is reloaded and the version is left alone.
                updateParam = AppUtils.getCacheEntry(cacheValue);
            } else {
                try {
                    // Nothing changed: in one-SP mode a key not yet migrated gets one
                    // DefaultSettingsLoader load. markMigrated runs only after the load returns,
                    // so a load that throws is retried on a later call.
                    if (updateParam == null && mExposedManager.useOneSpForAppSettings) {
                        if (!sp.isMigrated("profile_content_settings_com.fenrivel.novel.ssconfig.settings.IProfileContentSettingsConfig")) {
                            DefaultSettingsLoader defaultLoader = DefaultSettingsLoader.getInstance(AppContextProvider.getContext());
                            SettingsUpdate defaultUpdate = defaultLoader.load(cacheValue);
                            updateParam = defaultUpdate;
                            sp.markMigrated("profile_content_settings_com.fenrivel.novel.ssconfig.settings.IProfileContentSettingsConfig");
                        }
                    }
                } catch (Throwable throwable) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Without storage nothing is written. apply and the token write happen even when the JSON
        // lacks this key, so the token can move on while the stored value stays the same.
        if (updateParam != null && mStorage != null) {
            JSONObject settings = updateParam.json;
            // optString stores the value as text, turning a nested object into its JSON string for
            // getModel to parse later.
            if (settings != null && settings.has("profile_content_settings")) {
                mStorage.putString("profile_content_settings", settings.optString("profile_content_settings"));
                mCachedSettings.remove("profile_content_settings");
            }
            mStorage.apply();
            String finalCacheValue = updateParam.token;
            AppUtils.putStringPref(sp.prefs, "profile_content_settings_com.fenrivel.novel.ssconfig.settings.IProfileContentSettingsConfig", finalCacheValue);
        }
    }

}

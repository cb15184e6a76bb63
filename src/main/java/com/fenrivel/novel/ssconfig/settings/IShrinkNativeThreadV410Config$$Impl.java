/*
 * Keeps one setting as a JSON string in a KeyValueStorage under a fixed key and returns it parsed
 * into SizeConfig. updateSettings writes that key's string from a SettingsUpdate and clears the
 * cached object. getModel then parses the stored string with Gson once and serves the cached
 * result until the next write. The two methods are synchronized on the instance. A null update
 * triggers a check of the stored version, the token and the migration state to find data from
 * another source.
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
import app.util2.AppUtils;
import app.config.model.SizeConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IShrinkNativeThreadV410Config$$Impl implements IShrinkNativeThreadV410Config {
    private static final Gson GSON = new Gson();
    /**
     * When this differs from the version stored in SettingsPreferences, a null update is reloaded
     * from the cache entry and this value is written back.
     */
    private static final int VERSION = 569531392;

    private KeyValueStorage mStorage;

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();
    /**
     * This caches the parsed SizeConfig; a write of a new string removes the entry so getModel
     * parses it again.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    /**
     * A null storage makes getModel return null and makes updateSettings skip every storage
     * access.
     */
    public IShrinkNativeThreadV410Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized SizeConfig getModel() {
        // Exposure is recorded on each call, whether or not the value comes from the cache.
        mExposedManager.markExposed("shrink_native_thread_v410");
        SizeConfig value = null;
        // Null results are never cached, so an absent or bad string is read and parsed again on
        // every call.
        if (mCachedSettings.containsKey("shrink_native_thread_v410")) {
            value = (SizeConfig) mCachedSettings.get("shrink_native_thread_v410");
        } else {
            if (mStorage != null && mStorage.contains("shrink_native_thread_v410")) {
                String v = mStorage.getString("shrink_native_thread_v410");
                try {
                    Type type = new TypeToken<SizeConfig>(){}.getType();
                    // Exceptions from Gson are printed and ignored, and the method returns null.
                    value = (SizeConfig) GSON.fromJson(v, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (value != null) {
                mCachedSettings.put("shrink_native_thread_v410", value);
            }
        }

        return value;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Without new data, fall back to the cached or default settings
        if (update == null) {
            // Each preference key is the storage key joined with the interface's full name, which
            // keeps the version, token and migration entries of different settings apart.
            int cachedVersion = sp.getVersion("shrink_native_thread_v410_com.fenrivel.novel.ssconfig.settings.IShrinkNativeThreadV410Config");
            if (VERSION != cachedVersion) {
                update = AppUtils.getCacheEntry("");
                try {
                    // When the flag is set, the version is recorded only if the cache entry
                    // yielded an update, so a miss repeats on the next null call. When the flag is
                    // unset, the version is always recorded.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (update != null) {
                            sp.setVersion("shrink_native_thread_v410_com.fenrivel.novel.ssconfig.settings.IShrinkNativeThreadV410Config", VERSION);
                        }
                    } else {
                        sp.setVersion("shrink_native_thread_v410_com.fenrivel.novel.ssconfig.settings.IShrinkNativeThreadV410Config", VERSION);
                    }
                } catch (Throwable t) {
                    if (update != null) {
                        sp.setVersion("shrink_native_thread_v410_com.fenrivel.novel.ssconfig.settings.IShrinkNativeThreadV410Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (sp.isTokenChanged("shrink_native_thread_v410_com.fenrivel.novel.ssconfig.settings.IShrinkNativeThreadV410Config", "")) {
                update = AppUtils.getCacheEntry("");
            } else {
                try {
                    if (update == null && mExposedManager.useOneSpForAppSettings && !sp.isMigrated("shrink_native_thread_v410_com.fenrivel.novel.ssconfig.settings.IShrinkNativeThreadV410Config")) {
                        // If load throws, markMigrated is skipped and the migration is retried on
                        // a later null call.
                        update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        sp.markMigrated("shrink_native_thread_v410_com.fenrivel.novel.ssconfig.settings.IShrinkNativeThreadV410Config");
                    }
                } catch (Throwable t) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }

        // With no update or no storage, nothing is written here, even if the version was saved
        // above.
        if (update != null && mStorage != null) {
            JSONObject json = update.json;
            if (json != null) {
                // If the key is absent, storage is still applied and the token still saved, but
                // the old string and cached object remain.
                if (json.has("shrink_native_thread_v410")) {
                    // optString keeps a nested object as its JSON text, which getModel later
                    // parses.
                    mStorage.putString("shrink_native_thread_v410", json.optString("shrink_native_thread_v410"));
                    mCachedSettings.remove("shrink_native_thread_v410");
                }
            }
            mStorage.apply();

            // The token goes under the preference key that isTokenChanged checks on later null
            // calls.
            String rawJsonString = update.token;
            AppUtils.putStringPref(sp.prefs, "shrink_native_thread_v410_com.fenrivel.novel.ssconfig.settings.IShrinkNativeThreadV410Config", rawJsonString);
        }

    }

}

/*
 * Serves the launch_request_opt_abtest_v415 setting as a parsed EnableFlagConfig3. updateSettings
 * writes the raw JSON text of that key into the KeyValueStorage and drops the cached model.
 * getModel then parses the stored text with Gson on its next call and caches the result. Called
 * with a null update, updateSettings looks for an update itself, steered by a version, a token and
 * a migration flag kept in SettingsPreferences. Both methods are synchronized, so calls on one
 * instance cannot interleave.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.EnableFlagConfig3;
import app.util2.AppUtils;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import lib.infra.common.settings.service.registry.ServiceManager;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ILaunchRequestOptAbtestV415Config$$Impl implements ILaunchRequestOptAbtestV415Config {
    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Holds the parsed model after the first successful read; updateSettings removes this key
     * whenever it stores new text, so the new text is parsed on the next read.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    /**
     * May be null; then getModel returns null and updateSettings writes nothing.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;

    /**
     * Compared with the saved version; when they differ, a null update pulls a cache entry and
     * records this value.
     */
    private static final int VERSION = 718133222;
    private IEnsure iEnsure;

    public ILaunchRequestOptAbtestV415Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    /**
     * Marks the key exposed on every call, including cache hits. Example: the cache is empty and
     * storage holds the config's JSON text, so it is parsed, cached and returned; later calls
     * return that same object until updateSettings evicts it.
     */
    @Override
    public synchronized EnableFlagConfig3 getModel() {
        mExposedManager.markExposed("launch_request_opt_abtest_v415");

        final EnableFlagConfig3 result;
        if (mCachedSettings.containsKey("launch_request_opt_abtest_v415")) {
            // Note: results with cache
            result = (EnableFlagConfig3) mCachedSettings.get("launch_request_opt_abtest_v415");
        } else if(mStorage != null && mStorage.contains("launch_request_opt_abtest_v415")) {
            // Note: json results
            String content = mStorage.getString("launch_request_opt_abtest_v415");

            Object model = null;
            // A parse error is printed and leaves model null; the null is returned but not cached,
            // so each later call reads storage again.
            try {
                model = GSON.fromJson(
                  content,
                  new TypeToken<EnableFlagConfig3>() {
                  }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            result = (EnableFlagConfig3) model;

            if (result != null) {
                mCachedSettings.put("launch_request_opt_abtest_v415", result);
            }
        } else {
            // Note: results without key
            result = null;
        }

        return result;
    }

    /**
     * A non-null entry is applied unchanged. For a null one the method looks for an entry, and if
     * it finds none it writes nothing, not even the token.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate entry) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());

        if (entry == null) {
            int savedVersion = sp.getVersion("launch_request_opt_abtest_v415_com.fenrivel.novel.ssconfig.settings.ILaunchRequestOptAbtestV415Config");

            // Stored version differs from this class's VERSION
            if (VERSION != savedVersion) {
                entry = AppUtils.getCacheEntry("");

                try {
                    // When useOneSpForAppSettings is set, the version is recorded only if an entry
                    // was found, so a miss is retried on the next null update; otherwise it is
                    // recorded at once.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (entry != null) {
                            sp.setVersion("launch_request_opt_abtest_v415_com.fenrivel.novel.ssconfig.settings.ILaunchRequestOptAbtestV415Config", VERSION);
                        }
                    } else {
                        sp.setVersion("launch_request_opt_abtest_v415_com.fenrivel.novel.ssconfig.settings.ILaunchRequestOptAbtestV415Config", VERSION);
                    }
                } catch (Throwable e) {
                    if (entry != null) {
                        sp.setVersion("launch_request_opt_abtest_v415_com.fenrivel.novel.ssconfig.settings.ILaunchRequestOptAbtestV415Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                if (sp.isTokenChanged("launch_request_opt_abtest_v415_com.fenrivel.novel.ssconfig.settings.ILaunchRequestOptAbtestV415Config", "")) {
                    entry = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // Version and token unchanged: with useOneSpForAppSettings set, a one-time
                        // load fills the entry, and the key is marked migrated whether or not the
                        // load returned anything.
                        if (entry == null && mExposedManager.useOneSpForAppSettings && !sp.isMigrated("launch_request_opt_abtest_v415_com.fenrivel.novel.ssconfig.settings.ILaunchRequestOptAbtestV415Config")) {
                            entry = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            sp.markMigrated("launch_request_opt_abtest_v415_com.fenrivel.novel.ssconfig.settings.ILaunchRequestOptAbtestV415Config");
                        }
                    } catch (Throwable err) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(err, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }
        // Example: json {"launch_request_opt_abtest_v415": {...}} stores that object's JSON text
        // through optString and evicts the cached model. Json without the key leaves storage and
        // cache unchanged, but apply and the token write still run.
        if (entry != null && mStorage != null) {
            JSONObject json = entry.json;
            if (json != null && json.has("launch_request_opt_abtest_v415")) {
                mStorage.putString(
                  "launch_request_opt_abtest_v415",
                  json.optString("launch_request_opt_abtest_v415"));

                // Note: remove cache
                mCachedSettings.remove("launch_request_opt_abtest_v415");
            }
            mStorage.apply();
            String text = entry.token;

            // The token is stored under the storage key joined with the interface name, the same
            // key the version and migration checks use.
            AppUtils.putStringPref(sp.prefs, "launch_request_opt_abtest_v415_com.fenrivel.novel.ssconfig.settings.ILaunchRequestOptAbtestV415Config", text);
        }
    }
}

/*
 * Exposes the search_opt_v435 setting as a GroupConfig5, parsed with Gson from the string in the
 * injected key-value storage and then memoized per key. New values arrive through updateSettings,
 * which writes the string to storage and invalidates the memoized object, so getModel parses it
 * again. If updateSettings receives null, it looks for an update in a cache entry or the default
 * loader, depending on the version, token and migration state kept in the settings preferences.
 * Both methods are synchronized on the instance to keep reads and writes apart.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.GroupConfig5;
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

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ISearchOptV435Config$$Impl implements ISearchOptV435Config {
    private final ConcurrentHashMap<String, Object> mStickySettings;

    private final ConcurrentHashMap<String, Object> mTransientSettings;

    /**
     * Memoized models. A key enters on the first good parse and leaves when updateSettings writes
     * new JSON for it.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings;

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    private static final int VERSION = 423516195;

    /**
     * One Gson for all instances, which is possible because Gson is thread-safe.
     */
    private static final Gson GSON = new Gson();

    /**
     * Null is tolerated: reads return null and updates write nothing.
     */
    private KeyValueStorage mStorage;

    private ExposedSettingsManager mExposedManager;

    /**
     * Guarded against null at each use. Receives errors caught while reading the flag or loading
     * defaults.
     */
    private IEnsure iEnsure;

    public ISearchOptV435Config$$Impl(KeyValueStorage storage) {
        this.mStickySettings = new ConcurrentHashMap<>();
        this.mTransientSettings = new ConcurrentHashMap<>();
        this.mCachedSettings = new ConcurrentHashMap<>();
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized GroupConfig5 getModel() {
        // Logged ahead of the lookup, so a memoized hit is still counted.
        mExposedManager.markExposed("search_opt_v435");
        GroupConfig5 ret = null;

        if (mCachedSettings.containsKey("search_opt_v435")) {
            ret = (GroupConfig5) mCachedSettings.get("search_opt_v435");
        } else if (this.mStorage != null && this.mStorage.contains("search_opt_v435")) {
            String value = this.mStorage.getString("search_opt_v435");
            try {
                // A parse error is printed and null is returned to the caller.
                ret = GSON.fromJson(value, new com.google.gson.reflect.TypeToken<GroupConfig5>() { }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Skipping null here means an unparsable value is retried on every call rather than
            // memoized.
            if (ret != null)
                mCachedSettings.put("search_opt_v435", ret);
        }
        return ret;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // A non-null update goes straight to the write step below.
        if (update == null) {
            // A different stored version means the locally cached settings have to be reloaded
            if (423516195 != settingsPreferences.getVersion("search_opt_v435_com.fenrivel.novel.ssconfig.settings.ISearchOptV435Config")) {
                // The stored version is not this class's constant, so a cache entry is fetched and
                // the version is then recorded.
                update = AppUtils.getCacheEntry("");
                try {
                    // Under the flag, the version advances only when an entry was found, so the
                    // next call retries an empty fetch. Without the flag, it always advances.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (update != null)
                            settingsPreferences.setVersion("search_opt_v435_com.fenrivel.novel.ssconfig.settings.ISearchOptV435Config", 423516195);
                    } else {
                        settingsPreferences.setVersion("search_opt_v435_com.fenrivel.novel.ssconfig.settings.ISearchOptV435Config", 423516195);
                    }
                } catch (Throwable th) {
                    // If checking the flag throws, the version is still advanced when an entry
                    // exists, and the error is reported.
                    if (update != null)
                        settingsPreferences.setVersion("search_opt_v435_com.fenrivel.novel.ssconfig.settings.ISearchOptV435Config", 423516195);
                    if (iEnsure != null) iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                }
            } else if (settingsPreferences.isTokenChanged("search_opt_v435_com.fenrivel.novel.ssconfig.settings.ISearchOptV435Config", "")) {
                // A changed token with a current version refetches the cache entry without
                // rewriting the version.
                update = AppUtils.getCacheEntry("");
            } else {
                try {
                    // A one-time default load per key under the flag. markMigrated comes after
                    // load, so a failure leaves the key pending.
                    if (update == null && mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("search_opt_v435_com.fenrivel.novel.ssconfig.settings.ISearchOptV435Config")) {
                        update = DefaultSettingsLoader.getInstance(AppContextProvider
                                .getContext()).load("");
                        settingsPreferences.markMigrated("search_opt_v435_com.fenrivel.novel.ssconfig.settings.ISearchOptV435Config");
                    }
                } catch (Throwable th) {
                    if (iEnsure != null)
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                }
            }
        }
        // Both an update and storage must exist. Otherwise no value or token is saved.
        if (update != null && this.mStorage != null) {
            JSONObject json = update.json;
            if (json != null && json.has("search_opt_v435")) {
                // The value is kept as a string, and nested JSON keeps its text form for getModel
                // to parse.
                this.mStorage.putString("search_opt_v435", json.optString("search_opt_v435"));
                // Invalidating here prevents getModel from returning the model parsed before this
                // update.
                this.mCachedSettings.remove("search_opt_v435");
            }
            // Runs even if the update carried no value for this key, so its token is still saved.
            this.mStorage.apply();
            // The token is filed under the combined key name that the version and migration checks
            // also use.
            AppUtils.putStringPref(settingsPreferences.prefs, "search_opt_v435_com.fenrivel.novel.ssconfig.settings.ISearchOptV435Config", update.token);
        }
    }
}

/*
 * Provides the search_no_network_opt_v405 setting as an EmptyAbConfig. getModel parses, with Gson,
 * the string found in the injected key-value storage and keeps the result in an in-memory map.
 * updateSettings replaces that string and clears the map entry, which makes the next read reparse
 * it. When no update is passed in, updateSettings decides from the stored version, the token check
 * and the migration mark whether to pull one from a cache entry or the default loader. Both
 * methods lock the instance, so a read never observes a partly applied update.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.EmptyAbConfig;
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

public class ISearchNoNetworkOptV405Config$$Impl implements ISearchNoNetworkOptV405Config {
    private final ConcurrentHashMap<String, Object> mStickySettings;

    private final ConcurrentHashMap<String, Object> mTransientSettings;

    /**
     * Keyed by storage key. An entry appears after the first successful parse and is removed when
     * updateSettings stores a new string.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings;

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    private static final int VERSION = 2065766311;

    /**
     * Static and shared, which relies on Gson being thread-safe.
     */
    private static final Gson GSON = new Gson();

    /**
     * Null storage means getModel always returns null and updateSettings stores nothing.
     */
    private KeyValueStorage mStorage;

    private ExposedSettingsManager mExposedManager;

    /**
     * Every use checks for null first. Caught throwables from updateSettings are reported here.
     */
    private IEnsure iEnsure;

    public ISearchNoNetworkOptV405Config$$Impl(KeyValueStorage storage) {
        this.mStickySettings = new ConcurrentHashMap<>();
        this.mTransientSettings = new ConcurrentHashMap<>();
        this.mCachedSettings = new ConcurrentHashMap<>();
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized EmptyAbConfig getModel() {
        // Exposure is logged before the lookup, so memoized reads are counted too.
        mExposedManager.markExposed("search_no_network_opt_v405");
        EmptyAbConfig ret = null;

        if (mCachedSettings.containsKey("search_no_network_opt_v405")) {
            ret = (EmptyAbConfig) mCachedSettings.get("search_no_network_opt_v405");
        } else if (this.mStorage != null && this.mStorage.contains("search_no_network_opt_v405")) {
            String value = this.mStorage.getString("search_no_network_opt_v405");
            try {
                // A malformed string makes fromJson throw. The trace is printed and null flows
                // out.
                ret = GSON.fromJson(value, new com.google.gson.reflect.TypeToken<EmptyAbConfig>() { }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Null is never stored, so a failed or absent value costs a fresh read and parse per
            // call. For example, a stored value that does not parse returns null again on the next
            // call.
            if (ret != null)
                mCachedSettings.put("search_no_network_opt_v405", ret);
        }
        return ret;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // A caller-supplied update skips the lookup logic and is written straight away.
        if (update == null) {
            // A different stored version means the locally cached settings have to be reloaded
            if (2065766311 != settingsPreferences.getVersion("search_no_network_opt_v405_com.fenrivel.novel.ssconfig.settings.ISearchNoNetworkOptV405Config")) {
                // A version mismatch triggers a cache-entry fetch, and the version is then
                // recorded under the rules below.
                update = AppUtils.getCacheEntry("");
                try {
                    // When the flag is set, the version is written only if an entry came back, so
                    // an empty fetch repeats on the next call. When it is unset, the version is
                    // written unconditionally.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (update != null)
                            settingsPreferences.setVersion("search_no_network_opt_v405_com.fenrivel.novel.ssconfig.settings.ISearchNoNetworkOptV405Config", 2065766311);
                    } else {
                        settingsPreferences.setVersion("search_no_network_opt_v405_com.fenrivel.novel.ssconfig.settings.ISearchNoNetworkOptV405Config", 2065766311);
                    }
                } catch (Throwable th) {
                    // If the flag read throws, the version is still written when an entry exists,
                    // and the throwable is reported.
                    if (update != null)
                        settingsPreferences.setVersion("search_no_network_opt_v405_com.fenrivel.novel.ssconfig.settings.ISearchNoNetworkOptV405Config", 2065766311);
                    if (iEnsure != null) iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                }
            } else if (settingsPreferences.isTokenChanged("search_no_network_opt_v405_com.fenrivel.novel.ssconfig.settings.ISearchNoNetworkOptV405Config", "")) {
                // The token changed while the version matches, so the cache entry is refetched and
                // the version is left as is.
                update = AppUtils.getCacheEntry("");
            } else {
                try {
                    // This is a one-time load per key under the flag. The mark follows the load,
                    // so a throwing load leaves the key unmarked for a retry.
                    if (update == null && mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("search_no_network_opt_v405_com.fenrivel.novel.ssconfig.settings.ISearchNoNetworkOptV405Config")) {
                        update = DefaultSettingsLoader.getInstance(AppContextProvider
                                .getContext()).load("");
                        settingsPreferences.markMigrated("search_no_network_opt_v405_com.fenrivel.novel.ssconfig.settings.ISearchNoNetworkOptV405Config");
                    }
                } catch (Throwable th) {
                    if (iEnsure != null)
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                }
            }
        }
        // The write needs both an update and storage. If either is missing, the token is not
        // recorded.
        if (update != null && this.mStorage != null) {
            JSONObject json = update.json;
            if (json != null && json.has("search_no_network_opt_v405")) {
                // optString saves the value as text, so nested JSON is kept in string form for
                // getModel.
                this.mStorage.putString("search_no_network_opt_v405", json.optString("search_no_network_opt_v405"));
                // Clearing the map entry is what lets getModel see the new string instead of the
                // previous model.
                this.mCachedSettings.remove("search_no_network_opt_v405");
            }
            // Commits even when the update's JSON had no entry for this key.
            this.mStorage.apply();
            // Stores the token under the combined key name shared with the version and migration
            // checks.
            AppUtils.putStringPref(settingsPreferences.prefs, "search_no_network_opt_v405_com.fenrivel.novel.ssconfig.settings.ISearchNoNetworkOptV405Config", update.token);
        }
    }
}

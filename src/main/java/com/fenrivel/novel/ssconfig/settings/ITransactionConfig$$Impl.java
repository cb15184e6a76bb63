/*
 * Serves the JSON stored under key transaction_config as a CacheSizeConfig and updates that text
 * from settings updates. getTransactionConfig reads the string from the KeyValueStorage, parses it
 * with Gson and caches the object. updateSettings writes new text to transaction_config and evicts
 * the cached object so the next read parses it. Its preference key starts with ITransactionConfig,
 * the interface's annotated storageKey, rather than the data key. A null update is first resolved
 * through a version constant, a token check and a migration marker in SettingsPreferences, with
 * both methods synchronized on the instance.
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
import app.config4.CacheSizeConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ITransactionConfig$$Impl implements ITransactionConfig {

    private KeyValueStorage mStorage;
    /**
     * Checked against the version saved under the ITransactionConfig preference key. A difference
     * triggers a refresh of a null update, after which this value may be saved so later calls take
     * the matching branch.
     */
    private static final int VERSION = -920430653;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();
    /**
     * Parsed CacheSizeConfig by storage key. It receives only non-null results and loses its entry
     * whenever updateSettings stores new text.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };

    /**
     * With a null storage, getTransactionConfig returns null and updateSettings writes nothing.
     * iEnsure is null-checked at each use.
     */
    public ITransactionConfig$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(
                AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized CacheSizeConfig getTransactionConfig() {
        // Happens ahead of the cache check, so cache hits are also marked as exposed.
        mExposedManager.markExposed("transaction_config");
        if (mCachedSettings.containsKey("transaction_config")) {
            return (CacheSizeConfig) mCachedSettings.get("transaction_config");
        }
        CacheSizeConfig result = null;
        if (mStorage != null && mStorage.contains("transaction_config")) {
            String value = mStorage.getString("transaction_config");
            try {
                result = GSON.fromJson(value, new TypeToken<CacheSizeConfig>(
                ) {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null result is never cached, so missing or unparsable text is reread and reparsed per
        // call until valid text is stored.
        if (result != null) {
            mCachedSettings.put("transaction_config", result);
        }
        return result;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // An update passed in by the caller bypasses this block. Only a null one is sourced
        // locally.
        if (settingsUpdate == null) {
            int version = sp.getVersion("ITransactionConfig_com.fenrivel.novel.ssconfig.settings.ITransactionConfig");
            // Settings version changed since the last stored update
            if (version != VERSION) {
                String rawString = "";
                settingsUpdate = AppUtils.getCacheEntry(rawString);
                try {
                    // If the flag is on, the version is saved only once an update was found, so a
                    // null result is retried next call. If off, it is saved even with nothing
                    // found.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                            sp.setVersion("ITransactionConfig_com.fenrivel.novel.ssconfig.settings.ITransactionConfig", VERSION);
                        }
                    } else {
                        sp.setVersion("ITransactionConfig_com.fenrivel.novel.ssconfig.settings.ITransactionConfig", VERSION);
                    }
                } catch (Throwable throwable) {
                    // Any Throwable above still leads to saving the version when an update exists,
                    // and is reported to IEnsure if that service is available.
                    if (settingsUpdate != null) {
                        sp.setVersion("ITransactionConfig_com.fenrivel.novel.ssconfig.settings.ITransactionConfig", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // Version matches. Empty stored value, exposure on and no cached value: load
                // defaults, then drop the preference key.
                if (!sp.isTokenChanged("ITransactionConfig_com.fenrivel.novel.ssconfig.settings.ITransactionConfig", "")) {
                    try {
                        // settingsUpdate is necessarily null here, leaving the flag and marker to
                        // decide. markMigrated follows load, so if load throws the key stays
                        // unmarked and is retried.
                        if (settingsUpdate == null && mExposedManager.useOneSpForAppSettings && !sp.isMigrated("ITransactionConfig_com.fenrivel.novel.ssconfig.settings.ITransactionConfig")) {
                            settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            sp.markMigrated("ITransactionConfig_com.fenrivel.novel.ssconfig.settings.ITransactionConfig");
                        }
                    } catch (Throwable throwable2) {
                        IEnsure iEnsure2 = this.iEnsure;
                        if (iEnsure2 != null) {
                            iEnsure2.ensureNotReachHere(throwable2, "isUseOneSpForAppSettings error");
                        }
                    }
                } else {
                    settingsUpdate = AppUtils.getCacheEntry("");
                }
            }
        }

        if (settingsUpdate != null && mStorage != null) {
            JSONObject json = settingsUpdate.json;
            // Stored text is replaced only if the update's JSON has transaction_config. optString
            // gives the text getTransactionConfig will parse, and evicting the cache makes the
            // next read do so.
            if (json != null && json.has("transaction_config")) {
                mStorage.putString(
                        "transaction_config",
                        json.optString("transaction_config")
                );
                mCachedSettings.remove("transaction_config");
            }
            mStorage.apply();

            // Saves the token under the same ITransactionConfig key string used for the version,
            // token and migration checks.
            AppUtils.putStringPref(sp.prefs, "ITransactionConfig_com.fenrivel.novel.ssconfig.settings.ITransactionConfig", settingsUpdate.token);
        }
    }
}

/*
 * Keeps one remote settings entry, stored under key low_user_lt_promote_test_v2, and returns it
 * parsed as a LowUserLtPromoteTestModelV2. updateSettings writes the entry's raw JSON text into
 * storage, drops the in-memory copy and records the update's token. getModel parses that text with
 * Gson and caches the result until the next update that carries the key. Both methods are
 * synchronized, so a read and an update on one instance never interleave.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.LowUserLtPromoteTestModelV2;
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

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ILowUserLtPromoteTestConfigV2$$Impl implements ILowUserLtPromoteTestConfigV2
{
    /**
     * Storage may be null, in which case nothing is ever written and getModel returns null.
     * iEnsure may also be null, and every use checks for that.
     */
    public ILowUserLtPromoteTestConfigV2$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    /**
     * Marks the key exposed on every call, even a cache hit. A missing key, a printed parse
     * failure or JSON parsing to null all give null, which is not cached. The next call therefore
     * reads storage again. After one update, two calls parse once and return the same object.
     */
    @Override
    public synchronized LowUserLtPromoteTestModelV2 getModel() {
        mExposedManager.markExposed("low_user_lt_promote_test_v2");
        LowUserLtPromoteTestModelV2 model = null;
        if (mCachedSettings.containsKey("low_user_lt_promote_test_v2")) {
            model = (LowUserLtPromoteTestModelV2) mCachedSettings.get("low_user_lt_promote_test_v2");
        } else {
            if (mStorage != null && mStorage.contains("low_user_lt_promote_test_v2")) {
                String modelString = mStorage.getString("low_user_lt_promote_test_v2");
                try {
                    model = GSON.fromJson(modelString, new TypeToken<LowUserLtPromoteTestModelV2>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (model != null) {
                mCachedSettings.put("low_user_lt_promote_test_v2", model);
            }
        }
        return model;
    }

    /**
     * A null argument means an update is looked for locally. Version, token and migration state
     * share one preferences key made of the storage key, an underscore and this interface's full
     * name.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences preference = SettingsPreferences.getInstance(AppContextProvider.getContext());

        if (settingsUpdate == null) {
            // No update passed in: fall back to the locally kept settings
            if (VERSION != preference.getVersion("low_user_lt_promote_test_v2_com.fenrivel.novel.ssconfig.settings.ILowUserLtPromoteTestConfigV2")) {
                // The stored version differs from VERSION, so the locally cached update is read.
                // With useOneSpForAppSettings on, the version is recorded only if an entry was
                // found, so a miss is retried on the next null call. With it off, the version is
                // always recorded.
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                            preference.setVersion("low_user_lt_promote_test_v2_com.fenrivel.novel.ssconfig.settings.ILowUserLtPromoteTestConfigV2", VERSION);
                        }
                    } else {
                        preference.setVersion("low_user_lt_promote_test_v2_com.fenrivel.novel.ssconfig.settings.ILowUserLtPromoteTestConfigV2", VERSION);
                    }
                } catch (Throwable th) {
                    // If reading the flag throws, the version is still recorded when an entry
                    // exists, and the error goes to IEnsure.
                    if (settingsUpdate != null) {
                        preference.setVersion("low_user_lt_promote_test_v2_com.fenrivel.novel.ssconfig.settings.ILowUserLtPromoteTestConfigV2", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (preference.isTokenChanged("low_user_lt_promote_test_v2_com.fenrivel.novel.ssconfig.settings.ILowUserLtPromoteTestConfigV2", "")) {
                // The versions match but isTokenChanged is true, so the cached update is reloaded
                // and the version is left as is.
                settingsUpdate = AppUtils.getCacheEntry("");
            } else {
                try {
                    // markMigrated runs only after a successful load. A throwing load therefore
                    // leaves the key unmigrated for a later null call to retry.
                    if (settingsUpdate == null && mExposedManager.useOneSpForAppSettings && !preference.isMigrated("low_user_lt_promote_test_v2_com.fenrivel.novel.ssconfig.settings.ILowUserLtPromoteTestConfigV2")) {
                        settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        preference.markMigrated("low_user_lt_promote_test_v2_com.fenrivel.novel.ssconfig.settings.ILowUserLtPromoteTestConfigV2");
                    }
                } catch (Throwable th) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        if (settingsUpdate == null || mStorage == null) {
            return;
        }
        JSONObject originData = settingsUpdate.json;
        // Only JSON holding the key replaces the stored value. optString keeps a nested object as
        // its JSON text.
        if (originData != null && originData.has("low_user_lt_promote_test_v2")) {
            mStorage.putString("low_user_lt_promote_test_v2", originData.optString("low_user_lt_promote_test_v2"));
            mCachedSettings.remove("low_user_lt_promote_test_v2");
        }

        // apply and the token write run even when the key was absent from the JSON.
        mStorage.apply();
        String bddidLocal = settingsUpdate.token;
        AppUtils.putStringPref(preference.prefs, "low_user_lt_promote_test_v2_com.fenrivel.novel.ssconfig.settings.ILowUserLtPromoteTestConfigV2", bddidLocal);
    }

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Non-null parsed models by storage key, filled by getModel and cleared by updateSettings.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clazz) {
            return null;
        }
    };
    private KeyValueStorage mStorage;
    private static final Gson GSON = new Gson();
    private ExposedSettingsManager mExposedManager;
    
    private IEnsure iEnsure;
    /**
     * Compared with the stored version; a mismatch makes a null update read the cached entry.
     */
    private static final int VERSION = 1995078684;

}

/*
 * Keeps the praise_dialog_v225 remote setting and serves it as an AppRateConfig through getConfig.
 * updateSettings receives a SettingsUpdate, or locates one when given null. It stores this key's
 * raw JSON text in the KeyValueStorage and records the update's token. getConfig reads the text,
 * parses it with Gson and memoizes the model in mCachedSettings. Any write of new text clears that
 * memo, so the next read re-parses. Both methods hold the instance lock, so they never interleave
 * on one object.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config4.AppRateConfig;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IPraiseDialogConfig$$Impl implements IPraiseDialogConfig {
    /**
     * Matched against the version kept in SettingsPreferences for this setting; a mismatch makes
     * updateSettings take the cached update entry and store this value.
     */
    private static final int VERSION = -1419436013;

    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Parsed configs keyed by storage key; getConfig adds only non-null results, and
     * updateSettings clears the key when it writes new text.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    /**
     * May be null; then getConfig returns null and updates are not saved.
     */
    private KeyValueStorage mStorage;

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };

    private ExposedSettingsManager mExposedManager;

    /**
     * Obtained from ServiceManager and possibly null, so each report through it checks first.
     */
    private IEnsure iEnsure;

    public IPraiseDialogConfig$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }


    @Override
    public synchronized AppRateConfig getConfig() {
        // Recorded as exposed on every call, before any lookup and even when the result is null.
        mExposedManager.markExposed("praise_dialog_v225");
        AppRateConfig result = null;

        if (mCachedSettings.containsKey("praise_dialog_v225")) {
            result = (AppRateConfig) mCachedSettings.get("praise_dialog_v225");
        } else {
            if (mStorage != null && mStorage.contains("praise_dialog_v225")) {
                String json = mStorage.getString("praise_dialog_v225");
                // Bad JSON is printed and dropped, so the caller sees null instead of an
                // exception.
                try {
                    result = GSON.fromJson(json, new TypeToken<AppRateConfig>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // Only a successful parse is memoized; otherwise storage is read and parsed again on
            // every call.
            if (result != null) {
                mCachedSettings.put("praise_dialog_v225", result);
            }
        }

        return result;
    }


    @Override
    public synchronized void updateSettings(SettingsUpdate settings) {
        SettingsPreferences pref = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // With no update passed in, the source is chosen in order: a version mismatch, then a
        // changed token, then a one-time migration in single-preferences mode.
        if (settings == null) {
            int version = pref
                    .getVersion("praise_dialog_v225_com.fenrivel.novel.ssconfig.settings.IPraiseDialogConfig");
            if (VERSION != version) {
                settings = AppUtils.getCacheEntry("");
                try {
                    // In single-preferences mode the version is stored only if an entry was found,
                    // so a missing entry is retried later; outside that mode it is stored
                    // regardless.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settings != null) {
                            pref.setVersion("praise_dialog_v225_com.fenrivel.novel.ssconfig.settings.IPraiseDialogConfig",
                                    VERSION);
                        }
                    } else {
                        pref.setVersion("praise_dialog_v225_com.fenrivel.novel.ssconfig.settings.IPraiseDialogConfig",
                                VERSION);
                    }
                } catch (Throwable e) {
                    // If reading the mode flag throws, the version is still stored when an entry
                    // exists, and the error is reported.
                    if (settings != null) {
                        pref.setVersion("praise_dialog_v225_com.fenrivel.novel.ssconfig.settings.IPraiseDialogConfig",
                                VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }

            } else if (pref.isTokenChanged("praise_dialog_v225_com.fenrivel.novel.ssconfig.settings.IPraiseDialogConfig", "")) {
                settings = AppUtils.getCacheEntry("");
            } else {
                try {
                    // DefaultSettingsLoader is used at most once per key, since markMigrated
                    // follows only a load that did not throw and isMigrated then skips this
                    // branch.
                    if (settings == null && mExposedManager.useOneSpForAppSettings
                            && !pref.isMigrated("praise_dialog_v225_com.fenrivel.novel.ssconfig.settings.IPraiseDialogConfig")) {
                        settings = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        pref.markMigrated("praise_dialog_v225_com.fenrivel.novel.ssconfig.settings.IPraiseDialogConfig");
                    }
                } catch (Throwable e) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }


        // Without an update or storage nothing is written, so the saved token also stays as it
        // was.
        if (settings != null && mStorage != null) {
            JSONObject landSettings = settings.json;

            // optString keeps the value as text, so a nested object is stored as its JSON string
            // for getConfig to parse once the cache entry is removed.
            if (landSettings != null && landSettings.has("praise_dialog_v225")) {
                mStorage.putString("praise_dialog_v225", landSettings.optString("praise_dialog_v225"));
                mCachedSettings.remove("praise_dialog_v225");
            }
            // apply is called even when the update lacks this key, in which case only the token
            // changes.
            mStorage.apply();
            // Stored under the same key string that isTokenChanged is checked with above.
            String content = settings.token;
            AppUtils.putStringPref(pref.prefs,
                    "praise_dialog_v225_com.fenrivel.novel.ssconfig.settings.IPraiseDialogConfig", content);
        }

    }


}

/*
 * Keeps one remote settings entry, stored under key mall_page_fluency_monitor_v385, and returns it
 * parsed as an AppReportExtraConfig. updateSettings writes the entry's raw JSON text into storage,
 * removes the in-memory copy and records the update's token. getModel parses the stored text with
 * Gson and caches it until the next update carrying the key. Both methods are synchronized, so a
 * read and an update on the same instance never interleave.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.AppReportExtraConfig;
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

public class IMallPageFluencyMonitorV385Config$$Impl implements IMallPageFluencyMonitorV385Config
{
    /**
     * Storage may be null, in which case nothing is written and getModel returns null. iEnsure may
     * be null, and every use checks for that.
     */
    public IMallPageFluencyMonitorV385Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    /**
     * Marks the key exposed on every call, whether or not the cache hits. A missing key, a printed
     * parse failure or JSON parsing to null gives null, which is not cached. The next call
     * therefore reads storage again. After one update, two calls parse once and return the same
     * object.
     */
    @Override
    public synchronized AppReportExtraConfig getModel() {
        mExposedManager.markExposed("mall_page_fluency_monitor_v385");
        AppReportExtraConfig model = null;
        if (mCachedSettings.containsKey("mall_page_fluency_monitor_v385")) {
            model = (AppReportExtraConfig) mCachedSettings.get("mall_page_fluency_monitor_v385");
        } else {
            if (mStorage != null && mStorage.contains("mall_page_fluency_monitor_v385")) {
                String modelString = mStorage.getString("mall_page_fluency_monitor_v385");
                try {
                    model = GSON.fromJson(modelString, new TypeToken<AppReportExtraConfig>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (model != null) {
                mCachedSettings.put("mall_page_fluency_monitor_v385", model);
            }
        }
        return model;
    }

    /**
     * A null argument means an update is looked for locally. Version, token and migration state
     * all sit under one preferences key made of the storage key, an underscore and this
     * interface's full name.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences preference = SettingsPreferences.getInstance(AppContextProvider.getContext());

        if (settingsUpdate == null) {
            // No update passed in: fall back to the locally kept settings
            if (VERSION != preference.getVersion("mall_page_fluency_monitor_v385_com.fenrivel.novel.ssconfig.settings.IMallPageFluencyMonitorV385Config")) {
                // The stored version differs from VERSION, so the locally cached update is read.
                // With useOneSpForAppSettings on, the version is recorded only if an entry was
                // found, so a miss is retried on the next null call. With it off, the version is
                // always recorded.
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                            preference.setVersion("mall_page_fluency_monitor_v385_com.fenrivel.novel.ssconfig.settings.IMallPageFluencyMonitorV385Config", VERSION);
                        }
                    } else {
                        preference.setVersion("mall_page_fluency_monitor_v385_com.fenrivel.novel.ssconfig.settings.IMallPageFluencyMonitorV385Config", VERSION);
                    }
                } catch (Throwable th) {
                    // If reading the flag throws, the version is still recorded when an entry
                    // exists, and the error is passed to IEnsure.
                    if (settingsUpdate != null) {
                        preference.setVersion("mall_page_fluency_monitor_v385_com.fenrivel.novel.ssconfig.settings.IMallPageFluencyMonitorV385Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (preference.isTokenChanged("mall_page_fluency_monitor_v385_com.fenrivel.novel.ssconfig.settings.IMallPageFluencyMonitorV385Config", "")) {
                // The versions match but isTokenChanged is true, so the cached update is reloaded
                // and the version is kept as it is.
                settingsUpdate = AppUtils.getCacheEntry("");
            } else {
                try {
                    if (settingsUpdate == null && mExposedManager.useOneSpForAppSettings && !preference.isMigrated("mall_page_fluency_monitor_v385_com.fenrivel.novel.ssconfig.settings.IMallPageFluencyMonitorV385Config")) {
                        // markMigrated runs only once the load returns. A throwing load leaves the
                        // key unmigrated for a later null call to retry.
                        settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        preference.markMigrated("mall_page_fluency_monitor_v385_com.fenrivel.novel.ssconfig.settings.IMallPageFluencyMonitorV385Config");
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
        if (originData != null && originData.has("mall_page_fluency_monitor_v385")) {
            mStorage.putString("mall_page_fluency_monitor_v385", originData.optString("mall_page_fluency_monitor_v385"));
            mCachedSettings.remove("mall_page_fluency_monitor_v385");
        }

        // apply and the token write run even when the JSON lacked the key.
        mStorage.apply();
        String bddidLocal = settingsUpdate.token;
        AppUtils.putStringPref(preference.prefs, "mall_page_fluency_monitor_v385_com.fenrivel.novel.ssconfig.settings.IMallPageFluencyMonitorV385Config", bddidLocal);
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
    private static final int VERSION = 1649495061;

}

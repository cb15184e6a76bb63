/*
 * Serves the landing_page_go_detail_page_reader_switch setting as a LegacyReaderConfig, parsed
 * with Gson from a JSON string held in the KeyValueStorage given to the constructor. getModel
 * parses that string on first use and keeps the object in mCachedSettings. updateSettings writes a
 * new raw string into storage and evicts the kept object, so the next getModel parses again. When
 * updateSettings receives null, it tries to recover a SettingsUpdate from a cache entry or a
 * one-time default load, steered by a version and a migration flag in SettingsPreferences. Both
 * methods are synchronized, so reads and updates on one instance do not interleave.
 */
package com.fenrivel.novel.ssconfig.settings;

import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.config.model.LegacyReaderConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ILandingPageGoDetailPageReaderSwitchConfig$$Impl implements ILandingPageGoDetailPageReaderSwitchConfig {
    /**
     * Compared with the version stored under this setting's preference key; a mismatch makes a
     * null update fetch the cache entry and record this value.
     */
    private static final int VERSION = -1683164641;

    private KeyValueStorage mStorage;

    private ExposedSettingsManager mExposedManager;

    private static final Gson GSON = new Gson();

    private IEnsure iEnsure;

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Maps the storage key to the parsed model; only getModel fills it after a successful parse,
     * and updateSettings clears it whenever a new raw value is written.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    /**
     * The storage may be null; getModel then returns null and updateSettings writes nothing, and a
     * missing IEnsure service is checked before each use.
     */
    public ILandingPageGoDetailPageReaderSwitchConfig$$Impl(KeyValueStorage settingsStorage) {
        mStorage = settingsStorage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized LegacyReaderConfig getModel() {
        // Exposure is marked on every call, including cache hits and calls that end up returning
        // null.
        mExposedManager.markExposed("landing_page_go_detail_page_reader_switch");
        LegacyReaderConfig retVal = null;
        Object cachedVal = mCachedSettings.get("landing_page_go_detail_page_reader_switch");
        // A null result is never stored, so a missing key or unparsable JSON is read and parsed
        // again from storage on each call.
        if (null == cachedVal) {
            if (mStorage != null && mStorage.contains("landing_page_go_detail_page_reader_switch")) {
                String localValue = mStorage.getString("landing_page_go_detail_page_reader_switch");
                try {
                    retVal = GSON.fromJson(localValue, new TypeToken<LegacyReaderConfig>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (null != retVal) {
                mCachedSettings.put("landing_page_go_detail_page_reader_switch", retVal);
            }
        } else {
            retVal = (LegacyReaderConfig) cachedVal;
        }
        return retVal;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settings) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());

        // Null means no fresh payload was supplied; the branches below try to recover one locally,
        // and if none is found the method ends without touching storage.
        if (settings == null) {
            // Reload from the local cache when the stored version differs from this one
            int VERSION_CACHE = sp.getVersion("landing_page_go_detail_page_reader_switch_com.fenrivel.novel.ssconfig.settings.ILandingPageGoDetailPageReaderSwitchConfig");
            // For example, if the stored version is 0 it differs from VERSION, so the cache entry
            // is fetched; in one-sp mode VERSION is recorded only when an entry was found, so an
            // empty cache is tried again on the next null update.
            if (VERSION != VERSION_CACHE) {
                settings = AppUtils.getCacheEntry("");
                try {
                    boolean isUseOneSpForAppSettings = mExposedManager.useOneSpForAppSettings;
                    if (isUseOneSpForAppSettings) {
                        if (settings != null) {
                            sp.setVersion("landing_page_go_detail_page_reader_switch_com.fenrivel.novel.ssconfig.settings.ILandingPageGoDetailPageReaderSwitchConfig", VERSION);
                        }
                    } else {
                        sp.setVersion("landing_page_go_detail_page_reader_switch_com.fenrivel.novel.ssconfig.settings.ILandingPageGoDetailPageReaderSwitchConfig", VERSION);
                    }
                } catch (Throwable th) {
                    if (settings != null) {
                        sp.setVersion("landing_page_go_detail_page_reader_switch_com.fenrivel.novel.ssconfig.settings.ILandingPageGoDetailPageReaderSwitchConfig", VERSION);
                    }

                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }

            } else {
                // With matching versions, a changed token selects the cache entry; otherwise a
                // default load runs in one-sp mode, at most once per key because of the migrated
                // flag.
                boolean hasTubeOSettingsCache = sp.isTokenChanged("landing_page_go_detail_page_reader_switch_com.fenrivel.novel.ssconfig.settings.ILandingPageGoDetailPageReaderSwitchConfig", "");
                if (hasTubeOSettingsCache) {
                    settings = AppUtils.getCacheEntry("");
                } else {
                    try {
                        boolean isUseOneSpForAppSettings = mExposedManager.useOneSpForAppSettings;
                        if (settings == null && isUseOneSpForAppSettings && !sp.isMigrated("landing_page_go_detail_page_reader_switch_com.fenrivel.novel.ssconfig.settings.ILandingPageGoDetailPageReaderSwitchConfig")) {
                            settings = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            // If load throws, this line is not reached and the next null update
                            // retries the migration.
                            sp.markMigrated("landing_page_go_detail_page_reader_switch_com.fenrivel.novel.ssconfig.settings.ILandingPageGoDetailPageReaderSwitchConfig");
                        }
                    } catch (Throwable th) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }


        if (settings != null && mStorage != null) {
            JSONObject sourceData = settings.json;
            // A payload without this key leaves both the stored string and the kept model
            // unchanged; optString stores the value in string form for later Gson parsing.
            if (sourceData != null && sourceData.has("landing_page_go_detail_page_reader_switch")) {
                mStorage.putString("landing_page_go_detail_page_reader_switch", sourceData.optString("landing_page_go_detail_page_reader_switch"));
                // Evicting after the write makes the next getModel parse the new string instead of
                // returning the old object.
                mCachedSettings.remove("landing_page_go_detail_page_reader_switch");
            }
            // apply runs even when nothing was put.
            mStorage.apply();

            // The token is saved under the same preference key that updateSettings passes to
            // isTokenChanged.
            String rawSettings = settings.token;
            AppUtils.putStringPref(sp.prefs, "landing_page_go_detail_page_reader_switch_com.fenrivel.novel.ssconfig.settings.ILandingPageGoDetailPageReaderSwitchConfig", rawSettings);
        }
    }
}

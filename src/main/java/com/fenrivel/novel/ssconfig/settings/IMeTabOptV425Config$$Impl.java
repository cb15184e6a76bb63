/*
 * Serves one remote setting, kept as JSON text under the key me_tab_opt_v425, as a
 * FeatureToggleConfig2 object. getModel loads the text from the KeyValueStorage, parses it with
 * Gson and caches the object in mCachedSettings. updateSettings writes fresh text from a
 * SettingsUpdate into that storage and evicts the cached object so the next getModel reparses.
 * Passed null, it decides itself whether to fetch an update, based on version, token and migration
 * records kept by SettingsPreferences under the storage key joined with the interface name. Both
 * methods are synchronized, so reads never see the cache and storage out of step mid-update.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.FeatureToggleConfig2;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IMeTabOptV425Config$$Impl implements IMeTabOptV425Config{
    /**
     * Compared to the version saved in SettingsPreferences; when they differ, a null update
     * fetches the cached entry.
     */
    private static final int VERSION = 1291127806;
    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Stores the parsed model under its storage key; entries appear only on a successful parse and
     * are evicted by updateSettings on each write.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private IEnsure iEnsure;

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clazz) {
            return (T) null;
        }
    };

    private KeyValueStorage mStorage;

    private ExposedSettingsManager mExposedManager;

    /**
     * A null storage makes getModel return null and updateSettings return before any write;
     * iEnsure is null-checked before each use.
     */
    public IMeTabOptV425Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized FeatureToggleConfig2 getModel() {
        // Exposure is marked before the cache check, so even cached reads are recorded.
        mExposedManager.markExposed("me_tab_opt_v425");
        FeatureToggleConfig2 value;
        if (mCachedSettings.containsKey("me_tab_opt_v425")) {
            return (FeatureToggleConfig2) mCachedSettings.get("me_tab_opt_v425");
        }
        String data = null;
        // With no storage or no stored key, data stays null and so does the result.
        if (mStorage != null && mStorage.contains("me_tab_opt_v425")) {
            data = mStorage.getString("me_tab_opt_v425");
        }
        if (data != null) {
            try {
                value = GSON.fromJson(data, new TypeToken<FeatureToggleConfig2>() {}.getType());
            } catch (Exception ex) {
                // Invalid JSON is printed and yields null instead of an exception.
                ex.printStackTrace();
                value = null;
            }
        } else {
            value = null;
        }

        // Null is left uncached, so absent or unparseable data is fetched and parsed afresh each
        // call.
        if (value != null) {
            mCachedSettings.put("me_tab_opt_v425", value);
        }
        return value;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settings) {
        SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());

        // Absent a caller-supplied update, a changed version, a changed token or an outstanding
        // migration can supply one.
        if (null == settings) {
            if (VERSION != prefs.getVersion("me_tab_opt_v425_com.fenrivel.novel.ssconfig.settings.IMeTabOptV425Config")) {
                settings = AppUtils.getCacheEntry("");

                try {
                    // When useOneSpForAppSettings is true, the version is saved only if an entry
                    // came back, so the fetch repeats later; when false, it is saved
                    // unconditionally.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (null != settings) {
                            prefs.setVersion("me_tab_opt_v425_com.fenrivel.novel.ssconfig.settings.IMeTabOptV425Config", VERSION);
                        }
                    } else {
                        prefs.setVersion("me_tab_opt_v425_com.fenrivel.novel.ssconfig.settings.IMeTabOptV425Config", VERSION);
                    }
                } catch (Throwable throwable) {
                    // If the flag read throws, the version is still saved when an entry exists,
                    // and the error is reported.
                    if (null != settings) {
                        prefs.setVersion("me_tab_opt_v425_com.fenrivel.novel.ssconfig.settings.IMeTabOptV425Config", VERSION);
                    }

                    if (null != iEnsure) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (prefs.isTokenChanged("me_tab_opt_v425_com.fenrivel.novel.ssconfig.settings.IMeTabOptV425Config", "")) {
                // A changed token with an unchanged version also reloads the cached entry.
                settings = AppUtils.getCacheEntry("");
            } else {

                try {
                    if (null == settings && mExposedManager.useOneSpForAppSettings && !prefs.isMigrated("me_tab_opt_v425_com.fenrivel.novel.ssconfig.settings.IMeTabOptV425Config")) {
                        // Loads through DefaultSettingsLoader; marking migrated only after the
                        // load means a throwing load is retried on a later call.
                        settings = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        prefs.markMigrated("me_tab_opt_v425_com.fenrivel.novel.ssconfig.settings.IMeTabOptV425Config");
                    }
                } catch (Throwable t) {
                    if (null != iEnsure) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }

        // Returns early without an update or a storage, leaving cache and storage unchanged.
        if (null == settings || null == mStorage) {
            return;
        }

        JSONObject json = settings.json;
        if (null != json && json.has("me_tab_opt_v425")) {
            // optString keeps the value as text, so a nested object is stored as JSON for getModel
            // to parse; evicting the cache entry makes that happen.
            mStorage.putString("me_tab_opt_v425", json.optString("me_tab_opt_v425"));
            mCachedSettings.remove("me_tab_opt_v425");
        }

        // apply runs even when the update carries no value for this key.
        mStorage.apply();

        String rawCache = settings.token;
        // The token is saved under the composite key also used for the version and migration
        // records.
        AppUtils.putStringPref(prefs.prefs, "me_tab_opt_v425_com.fenrivel.novel.ssconfig.settings.IMeTabOptV425Config", rawCache);

    }

}

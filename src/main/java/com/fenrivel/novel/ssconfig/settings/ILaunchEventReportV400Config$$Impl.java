/*
 * Serves the launch_event_report_v400 setting as a parsed EnabledConfig. updateSettings copies the
 * raw JSON text of that key into the KeyValueStorage and evicts the cached model. getModel then
 * parses the stored text with Gson on its next call and caches it. Given a null update,
 * updateSettings looks for an update on its own, steered by a saved version, a token and a
 * migration flag in SettingsPreferences. Both methods are synchronized, so on one instance they
 * cannot interleave.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.EnabledConfig;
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

public class ILaunchEventReportV400Config$$Impl implements ILaunchEventReportV400Config {
    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Keeps the parsed model after the first successful read; updateSettings removes this key
     * whenever it writes new text, forcing a reparse.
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
     * Checked against the saved version; any mismatch makes a null update fetch a cache entry and
     * record this value.
     */
    private static final int VERSION = -1846324872;
    private IEnsure iEnsure;

    public ILaunchEventReportV400Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    /**
     * Marks the key exposed on every call, cache hit or not. Example: with an empty cache and the
     * JSON text of a config in storage, the text is parsed, cached and returned; a second call
     * returns the same object without parsing.
     */
    @Override
    public synchronized EnabledConfig getModel() {
        mExposedManager.markExposed("launch_event_report_v400");

        final EnabledConfig result;
        if (mCachedSettings.containsKey("launch_event_report_v400")) {
            // Note: results with cache
            result = (EnabledConfig) mCachedSettings.get("launch_event_report_v400");
        } else if(mStorage != null && mStorage.contains("launch_event_report_v400")) {
            // Note: json results
            String content = mStorage.getString("launch_event_report_v400");

            Object model = null;
            // A parse error is printed and leaves model null; that null is returned but not
            // cached, so the next call tries storage again.
            try {
                model = GSON.fromJson(
                  content,
                  new TypeToken<EnabledConfig>() {
                  }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            result = (EnabledConfig) model;

            if (result != null) {
                mCachedSettings.put("launch_event_report_v400", result);
            }
        } else {
            // Note: results without key
            result = null;
        }

        return result;
    }

    /**
     * A non-null entry is applied directly. For a null one the method searches for an entry, and
     * if it finds none nothing is written, the token included.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate entry) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());

        if (entry == null) {
            int savedVersion = sp.getVersion("launch_event_report_v400_com.fenrivel.novel.ssconfig.settings.ILaunchEventReportV400Config");

            // Stored version differs from this class's VERSION
            if (VERSION != savedVersion) {
                entry = AppUtils.getCacheEntry("");

                try {
                    // With useOneSpForAppSettings set, the version is recorded only when an entry
                    // was found, so a miss is retried by the next null update; without it the
                    // version is recorded at once.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (entry != null) {
                            sp.setVersion("launch_event_report_v400_com.fenrivel.novel.ssconfig.settings.ILaunchEventReportV400Config", VERSION);
                        }
                    } else {
                        sp.setVersion("launch_event_report_v400_com.fenrivel.novel.ssconfig.settings.ILaunchEventReportV400Config", VERSION);
                    }
                } catch (Throwable e) {
                    if (entry != null) {
                        sp.setVersion("launch_event_report_v400_com.fenrivel.novel.ssconfig.settings.ILaunchEventReportV400Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                if (sp.isTokenChanged("launch_event_report_v400_com.fenrivel.novel.ssconfig.settings.ILaunchEventReportV400Config", "")) {
                    entry = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // Version and token unchanged: with useOneSpForAppSettings set, a one-time
                        // load supplies the entry, and the key is marked migrated even if that
                        // load returned nothing.
                        if (entry == null && mExposedManager.useOneSpForAppSettings && !sp.isMigrated("launch_event_report_v400_com.fenrivel.novel.ssconfig.settings.ILaunchEventReportV400Config")) {
                            entry = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            sp.markMigrated("launch_event_report_v400_com.fenrivel.novel.ssconfig.settings.ILaunchEventReportV400Config");
                        }
                    } catch (Throwable err) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(err, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }
        // Example: json {"launch_event_report_v400": {...}} stores the object's JSON text through
        // optString and evicts the cached model. Json lacking the key leaves storage and cache
        // alone, though apply and the token write still run.
        if (entry != null && mStorage != null) {
            JSONObject json = entry.json;
            if (json != null && json.has("launch_event_report_v400")) {
                mStorage.putString(
                  "launch_event_report_v400",
                  json.optString("launch_event_report_v400"));

                // Note: remove cache
                mCachedSettings.remove("launch_event_report_v400");
            }
            mStorage.apply();
            String text = entry.token;

            // The token is saved under the storage key joined with the interface name, the same
            // key the version and migration checks use.
            AppUtils.putStringPref(sp.prefs, "launch_event_report_v400_com.fenrivel.novel.ssconfig.settings.ILaunchEventReportV400Config", text);
        }
    }
}

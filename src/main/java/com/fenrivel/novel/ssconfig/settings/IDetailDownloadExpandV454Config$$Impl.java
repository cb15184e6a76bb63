/*
 * Serves one JSON-encoded ReadingTimeConfig stored under detail_download_expand_v454. getModel
 * marks the key exposed and returns the object from an in-memory cache, or parses the stored
 * string with Gson and caches a non-null result. Given a null update, updateSettings may fetch one
 * from a local cache or a default loader, guided by a stored version, a token check and a
 * migration flag. It then copies the key's raw JSON into storage, evicts the cached object so
 * getModel reparses it, and stores the update's token. Both methods lock the instance, so reads
 * and evictions never interleave.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.util2.AppUtils;
import app.config.model.ReadingTimeConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IDetailDownloadExpandV454Config$$Impl implements IDetailDownloadExpandV454Config {
    /**
     * Compared with the number saved under the composite preference name; a mismatch sends a null
     * update down the reload-from-cache branch.
     */
    private static final int VERSION = -1374944743;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Holds only non-null parse results, since ConcurrentHashMap rejects null values;
     * updateSettings evicts the entry whenever it writes a new string.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    /**
     * May be null; getModel then returns null and updateSettings skips its write stage.
     */
    private KeyValueStorage mStorage;
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };
    private ExposedSettingsManager mExposedManager;

    private IEnsure iEnsure;

    public IDetailDownloadExpandV454Config$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized ReadingTimeConfig getModel() {
        // Runs on every call, before the cache lookup, so cached hits and null results are still
        // recorded.
        mExposedManager.markExposed("detail_download_expand_v454");
        ReadingTimeConfig result;
        if (mCachedSettings.containsKey("detail_download_expand_v454")) {
            result = (ReadingTimeConfig) mCachedSettings.get("detail_download_expand_v454");
        } else {
            result = null;
            if (mStorage != null && mStorage.contains("detail_download_expand_v454")) {
                String value = mStorage.getString("detail_download_expand_v454");
                // Malformed JSON is printed and swallowed, leaving result null; null is not
                // cached, so later calls parse the same string again until an update replaces it.
                try {
                    Type type = new TypeToken<ReadingTimeConfig>() {}.getType();
                    result = GSON.fromJson(value, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (result != null) {
                mCachedSettings.put("detail_download_expand_v454", result);
            }
        }
        return result;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settings) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // No update given: fall back to locally cached settings
        if (settings == null) {
            // Stored version differs from VERSION: reload from the cache entry. In one-SP mode the
            // version is saved only when an entry came back, so an empty cache is tried again on
            // the next null update.
            if (VERSION != sp.getVersion("detail_download_expand_v454_com.fenrivel.novel.ssconfig.settings.IDetailDownloadExpandV454Config")) {
                settings = AppUtils.getCacheEntry("");
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settings != null) {
                            sp.setVersion("detail_download_expand_v454_com.fenrivel.novel.ssconfig.settings.IDetailDownloadExpandV454Config", VERSION);
                        }
                    } else {
                        sp.setVersion("detail_download_expand_v454_com.fenrivel.novel.ssconfig.settings.IDetailDownloadExpandV454Config", VERSION);
                    }
                } catch (Throwable th2) {
                    // If reading the mode flag throws, the version is still saved when an entry
                    // was found, and the error goes to IEnsure if one was registered.
                    if (settings != null) {
                        sp.setVersion("detail_download_expand_v454_com.fenrivel.novel.ssconfig.settings.IDetailDownloadExpandV454Config", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th2, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (sp.isTokenChanged("detail_download_expand_v454_com.fenrivel.novel.ssconfig.settings.IDetailDownloadExpandV454Config", "")) {
                // Version matches but the token check reports a change: reload the cache entry and
                // leave the version alone.
                settings = AppUtils.getCacheEntry("");
            } else {
                // Otherwise, in one-SP mode only, load once from the default loader; markMigrated
                // comes after the load, so a load that throws leaves the flag unset and is
                // retried.
                try {
                    if (settings == null && mExposedManager.useOneSpForAppSettings) {
                        if (!sp.isMigrated("detail_download_expand_v454_com.fenrivel.novel.ssconfig.settings.IDetailDownloadExpandV454Config")) {
                            settings = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            sp.markMigrated("detail_download_expand_v454_com.fenrivel.novel.ssconfig.settings.IDetailDownloadExpandV454Config");
                        }
                    }
                } catch (Throwable th3) {
                    IEnsure iEnsure2 = this.iEnsure;
                    if (iEnsure2 != null) {
                        iEnsure2.ensureNotReachHere(th3, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        if (settings != null && mStorage != null) {
            JSONObject resolveCompat = settings.json;
            // An update without this key leaves storage and cache as they are; optString gives the
            // raw text, so a nested object is stored as its JSON string.
            if (resolveCompat != null && resolveCompat.has("detail_download_expand_v454")) {
                String newValue2 = resolveCompat.optString("detail_download_expand_v454");
                mStorage.putString("detail_download_expand_v454", newValue2);
                // Evicting after the write makes the next getModel parse the new string instead of
                // returning the old object.
                mCachedSettings.remove("detail_download_expand_v454");
            }

            mStorage.apply();
            String version = settings.token;
            // Saves the update's token under the same composite name passed to the version and
            // migration checks.
            AppUtils.putStringPref(sp.prefs, "detail_download_expand_v454_com.fenrivel.novel.ssconfig.settings.IDetailDownloadExpandV454Config", version);
        }
    }
}

/*
 * Serves one JSON-encoded EnableSwitchConfig3 stored under detail_remove_shelf_v430. getModel
 * marks the key exposed and returns the cached object, or parses the stored string with Gson and
 * caches a non-null result. Given a null update, updateSettings may fetch one from a local cache
 * or a default loader, guided by a stored version, a token check and a migration flag. It then
 * puts the key's raw JSON into storage, evicts the cached object so the next read reparses, and
 * stores the update's token. Both methods lock the instance, so a read never runs during an
 * update.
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
import app.config.model.EnableSwitchConfig3;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IDetailRemoveShelfV430Config$$Impl implements IDetailRemoveShelfV430Config {
    /**
     * Compared with the number saved under the composite preference name; any mismatch sends a
     * null update to the reload-from-cache branch.
     */
    private static final int VERSION = 2005116029;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Holds only non-null parsed objects, since ConcurrentHashMap rejects null values; each new
     * string written by updateSettings evicts the entry.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    /**
     * A null storage makes getModel return null and updateSettings skip the write stage.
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

    public IDetailRemoveShelfV430Config$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized EnableSwitchConfig3 getModel() {
        // Recorded before the cache lookup, so cached hits and null results still count as
        // exposures.
        mExposedManager.markExposed("detail_remove_shelf_v430");
        EnableSwitchConfig3 result;
        if (mCachedSettings.containsKey("detail_remove_shelf_v430")) {
            result = (EnableSwitchConfig3) mCachedSettings.get("detail_remove_shelf_v430");
        } else {
            result = null;
            if (mStorage != null && mStorage.contains("detail_remove_shelf_v430")) {
                String value = mStorage.getString("detail_remove_shelf_v430");
                // Invalid JSON is printed and swallowed, leaving result null; nothing is cached,
                // so later calls reparse the same string until an update replaces it.
                try {
                    Type type = new TypeToken<EnableSwitchConfig3>() {}.getType();
                    result = GSON.fromJson(value, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (result != null) {
                mCachedSettings.put("detail_remove_shelf_v430", result);
            }
        }
        return result;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settings) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // No update given: fall back to locally cached settings
        if (settings == null) {
            // Stored version differs: reload from the cache entry. In one-SP mode the version is
            // saved only if an entry came back, so an empty cache is retried on the next null
            // update.
            if (VERSION != sp.getVersion("detail_remove_shelf_v430_com.fenrivel.novel.ssconfig.settings.IDetailRemoveShelfV430Config")) {
                settings = AppUtils.getCacheEntry("");
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settings != null) {
                            sp.setVersion("detail_remove_shelf_v430_com.fenrivel.novel.ssconfig.settings.IDetailRemoveShelfV430Config", VERSION);
                        }
                    } else {
                        sp.setVersion("detail_remove_shelf_v430_com.fenrivel.novel.ssconfig.settings.IDetailRemoveShelfV430Config", VERSION);
                    }
                } catch (Throwable th2) {
                    // If reading the mode flag throws, the version is still saved when an entry
                    // was found, and the error is reported through IEnsure if present.
                    if (settings != null) {
                        sp.setVersion("detail_remove_shelf_v430_com.fenrivel.novel.ssconfig.settings.IDetailRemoveShelfV430Config", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th2, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (sp.isTokenChanged("detail_remove_shelf_v430_com.fenrivel.novel.ssconfig.settings.IDetailRemoveShelfV430Config", "")) {
                // Version matches but the token check reports a change: reload the cache entry,
                // version untouched.
                settings = AppUtils.getCacheEntry("");
            } else {
                // Else, in one-SP mode only, load once from the default loader; markMigrated runs
                // after the load, so a load that throws leaves the flag unset and is retried.
                try {
                    if (settings == null && mExposedManager.useOneSpForAppSettings) {
                        if (!sp.isMigrated("detail_remove_shelf_v430_com.fenrivel.novel.ssconfig.settings.IDetailRemoveShelfV430Config")) {
                            settings = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            sp.markMigrated("detail_remove_shelf_v430_com.fenrivel.novel.ssconfig.settings.IDetailRemoveShelfV430Config");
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
            // Updates without this key leave storage and cache unchanged; optString yields the raw
            // text, so a nested object is stored as its JSON string.
            if (resolveCompat != null && resolveCompat.has("detail_remove_shelf_v430")) {
                String newValue2 = resolveCompat.optString("detail_remove_shelf_v430");
                mStorage.putString("detail_remove_shelf_v430", newValue2);
                // Evicting after the write makes the next getModel parse the new string, not
                // return the old object.
                mCachedSettings.remove("detail_remove_shelf_v430");
            }

            mStorage.apply();
            String version = settings.token;
            // Stores the update's token under the composite name also passed to the version and
            // migration checks.
            AppUtils.putStringPref(sp.prefs, "detail_remove_shelf_v430_com.fenrivel.novel.ssconfig.settings.IDetailRemoveShelfV430Config", version);
        }
    }
}

/*
 * Supplies the "ad_config_v320" setting as an AdConfigV320Model and updates it from incoming
 * settings. Reads check mCachedSettings first, then parse the JSON string held in the injected
 * KeyValueStorage with Gson and cache the result. Updates put a new string in storage under the
 * same key and evict the cached object, so the next read reparses. With no update passed, version,
 * token and migration flags in SettingsPreferences decide whether to pull one from the app cache
 * or a one-time loader. The two methods share the instance lock, keeping storage writes and cache
 * eviction atomic to readers.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.util2.AppUtils;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.config.model.AdConfigV320Model;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

public class IAdConfigV320Config$$Impl implements IAdConfigV320Config {

    /**
     * Checked against the version saved in SettingsPreferences; each setVersion call below writes
     * a literal equal to it.
     */
    private static final int VERSION = -1674598852;
    private static final Gson GSON = new Gson();
    private final java.util.concurrent.ConcurrentHashMap<String, java.lang.Object>
            mTransientSettings = new java.util.concurrent.ConcurrentHashMap();
    private final java.util.concurrent.ConcurrentHashMap<String, java.lang.Object>
            mStickySettings = new java.util.concurrent.ConcurrentHashMap();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };
    /**
     * Parsed model keyed by its storage key. Since ConcurrentHashMap rejects nulls, a present key
     * means a parsed object.
     */
    private final java.util.concurrent.ConcurrentHashMap<String, java.lang.Object> mCachedSettings =
            new java.util.concurrent.ConcurrentHashMap();

    private ExposedSettingsManager mExposedManager;
    /**
     * May be null; reads then return null and updates store nothing.
     */
    private KeyValueStorage mStorage;
    /**
     * Obtained from ServiceManager and possibly null; each use is guarded.
     */
    private IEnsure iEnsure;

    public IAdConfigV320Config$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    /**
     * Returns the cached model if any, else parses the stored string. A missing key, a null
     * storage or a Gson exception gives null and caches nothing, so the next call reads storage
     * again.
     */
    @Override
    public synchronized AdConfigV320Model getModel() {
        // Called before the cache lookup, so every read is marked exposed.
        mExposedManager.markExposed("ad_config_v320");
        if (mCachedSettings.containsKey("ad_config_v320")) {
            return (AdConfigV320Model) mCachedSettings.get("ad_config_v320");
        }
        AdConfigV320Model adConfigV320Model = null;
        KeyValueStorage storage = this.mStorage;
        if (storage != null && storage.contains("ad_config_v320")) {
            String string = this.mStorage.getString("ad_config_v320");
            try {
                adConfigV320Model = (AdConfigV320Model) GSON.fromJson(string, new TypeToken<AdConfigV320Model>() {
                }.getType());
            } catch (Exception e) {
                // A bad string is printed and ignored; the method returns null.
                e.printStackTrace();
            }
        }
        // Skips caching null, which ConcurrentHashMap.put would reject with NullPointerException.
        if (adConfigV320Model != null) {
            mCachedSettings.put("ad_config_v320", adConfigV320Model);
        }
        return adConfigV320Model;
    }

    /**
     * Applies the given update, or finds one when it is null, then saves this key's value and the
     * update's token.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate extractor) {
        SettingsPreferences instance = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (extractor == null) {
            // On a version mismatch the cached entry is re-fetched and the version recorded. With
            // useOneSpForAppSettings set the version is written only for a non-null entry, so an
            // empty result keeps the mismatch for the next call.
            if (VERSION != instance.getVersion("ad_config_v320_com.fenrivel.novel.ssconfig.settings.IAdConfigV320Config")) {
                extractor = AppUtils.getCacheEntry("");
                try {
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (extractor != null) {
                            instance.setVersion("ad_config_v320_com.fenrivel.novel.ssconfig.settings.IAdConfigV320Config", -1674598852);
                        }
                    } else {
                        instance.setVersion("ad_config_v320_com.fenrivel.novel.ssconfig.settings.IAdConfigV320Config", -1674598852);
                    }
                } catch (Throwable th) {
                    if (extractor != null) {
                        instance.setVersion("ad_config_v320_com.fenrivel.novel.ssconfig.settings.IAdConfigV320Config", -1674598852);
                    }
                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (instance.isTokenChanged("ad_config_v320_com.fenrivel.novel.ssconfig.settings.IAdConfigV320Config", "")) {
                extractor = AppUtils.getCacheEntry("");
            } else {
                try {
                    // Taken only when useOneSpForAppSettings is set and the key is not migrated yet.
                    // markMigrated is then called for the key.
                    if (extractor == null && this.mExposedManager.useOneSpForAppSettings) {
                        if (!instance.isMigrated("ad_config_v320_com.fenrivel.novel.ssconfig.settings.IAdConfigV320Config")) {
                            // A null result from load still counts as migrated, so the load is not
                            // retried; an exception from load leaves the flag unset for a later
                            // attempt.
                            extractor = DefaultSettingsLoader.getInstance(AppContextProvider.getContext())
                                    .load("");
                            instance.markMigrated("ad_config_v320_com.fenrivel.novel.ssconfig.settings.IAdConfigV320Config");
                        }
                    }
                } catch (Throwable th2) {
                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(th2, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Nothing is stored, and the token is not updated, unless both an update and a storage
        // exist.
        if (extractor != null && this.mStorage != null) {
            JSONObject json = extractor.json;
            if (json != null) {
                if (json.has("ad_config_v320")) {
                    // The value is stored as text: {"ad_config_v320":{"k":1}} yields the string
                    // {"k":1}, which getModel later parses.
                    mStorage.putString("ad_config_v320", json.optString("ad_config_v320"));
                    // Eviction makes the next getModel parse the newly stored string.
                    mCachedSettings.remove("ad_config_v320");
                }
            }
            // Runs whether or not json contained the key; the token below is saved in every case
            // that reaches here.
            this.mStorage.apply();
            String str = extractor.token;
            // Stored under the composite key string also passed to getVersion, isTokenChanged and
            // isMigrated above.
            AppUtils.putStringPref(instance.prefs, "ad_config_v320_com.fenrivel.novel.ssconfig.settings.IAdConfigV320Config", str);
        }
    }
}

/*
 * Provides the "ad_button_style_test" setting as an AdButtonStyleTestModel and keeps it current as
 * settings updates arrive. getModel answers from mCachedSettings when it can, otherwise reads the
 * JSON string from the injected KeyValueStorage and parses it with Gson. updateSettings stores a
 * fresh string under the same key and removes the cached object, which makes the next read
 * reparse. When called without an update, it consults SettingsPreferences to take one from the app
 * cache or a one-time migration load. Both methods are synchronized, so cache eviction and the
 * storage write happen as one step relative to reads.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.util2.AppUtils;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.config.model.AdButtonStyleTestModel;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

public class IAdButtonStyleTest$$Impl implements IAdButtonStyleTest {

    /**
     * Compared with the version saved in SettingsPreferences; setVersion later saves a literal
     * equal to it.
     */
    private static final int VERSION = 402470001;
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
     * Caches the parsed model by storage key. ConcurrentHashMap cannot hold null, so only parsed
     * objects appear here.
     */
    private final java.util.concurrent.ConcurrentHashMap<String, java.lang.Object> mCachedSettings =
            new java.util.concurrent.ConcurrentHashMap();

    private ExposedSettingsManager mExposedManager;
    /**
     * May be null; getModel then returns null and updateSettings skips all writes.
     */
    private KeyValueStorage mStorage;
    /**
     * Fetched once from ServiceManager; null-checked before each failure report.
     */
    private IEnsure iEnsure;

    public IAdButtonStyleTest$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    /**
     * Gives the cached model or parses the stored string. A missing key, a null storage or a parse
     * exception returns null and leaves the cache empty, so the storage read is repeated next
     * time.
     */
    @Override
    public synchronized AdButtonStyleTestModel getModel() {
        // Exposure is marked first, so it is counted whether or not the cache answers.
        mExposedManager.markExposed("ad_button_style_test");
        if (mCachedSettings.containsKey("ad_button_style_test")) {
            return (AdButtonStyleTestModel) mCachedSettings.get("ad_button_style_test");
        }
        AdButtonStyleTestModel adButtonStyleTestModel = null;
        KeyValueStorage storage = this.mStorage;
        if (storage != null && storage.contains("ad_button_style_test")) {
            String string = this.mStorage.getString("ad_button_style_test");
            try {
                adButtonStyleTestModel = (AdButtonStyleTestModel) GSON.fromJson(string, new TypeToken<AdButtonStyleTestModel>() {
                }.getType());
            } catch (Exception e) {
                // Invalid JSON is only printed; the method goes on to return null.
                e.printStackTrace();
            }
        }
        // ConcurrentHashMap.put throws NullPointerException on a null value, so only a parsed
        // model is cached.
        if (adButtonStyleTestModel != null) {
            mCachedSettings.put("ad_button_style_test", adButtonStyleTestModel);
        }
        return adButtonStyleTestModel;
    }

    /**
     * Uses the passed update, or, if null, finds one through version, token and migration checks.
     * It then saves this key's value and the update's token.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate extractor) {
        SettingsPreferences instance = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (extractor == null) {
            // The saved version differs: re-fetch the cached entry and record the current version.
            // When useOneSpForAppSettings is set, the record needs an entry, so without one this
            // branch runs again on the next null update.
            if (VERSION != instance.getVersion("ad_button_style_test_com.fenrivel.novel.ssconfig.settings.IAdButtonStyleTest")) {
                extractor = AppUtils.getCacheEntry("");
                try {
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (extractor != null) {
                            instance.setVersion("ad_button_style_test_com.fenrivel.novel.ssconfig.settings.IAdButtonStyleTest", 402470001);
                        }
                    } else {
                        instance.setVersion("ad_button_style_test_com.fenrivel.novel.ssconfig.settings.IAdButtonStyleTest", 402470001);
                    }
                } catch (Throwable th) {
                    if (extractor != null) {
                        instance.setVersion("ad_button_style_test_com.fenrivel.novel.ssconfig.settings.IAdButtonStyleTest", 402470001);
                    }
                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (instance.isTokenChanged("ad_button_style_test_com.fenrivel.novel.ssconfig.settings.IAdButtonStyleTest", "")) {
                extractor = AppUtils.getCacheEntry("");
            } else {
                try {
                    if (extractor == null && this.mExposedManager.useOneSpForAppSettings) {
                        if (!instance.isMigrated("ad_button_style_test_com.fenrivel.novel.ssconfig.settings.IAdButtonStyleTest")) {
                            // If load returns null, markMigrated still runs and the migration load
                            // is not repeated; if load throws, markMigrated is skipped and a later
                            // call retries.
                            extractor = DefaultSettingsLoader.getInstance(AppContextProvider.getContext())
                                    .load("");
                            instance.markMigrated("ad_button_style_test_com.fenrivel.novel.ssconfig.settings.IAdButtonStyleTest");
                        }
                    }
                } catch (Throwable th2) {
                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(th2, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Without an update or a storage, nothing here runs, so neither the value nor the token
        // changes.
        if (extractor != null && this.mStorage != null) {
            JSONObject json = extractor.json;
            if (json != null) {
                if (json.has("ad_button_style_test")) {
                    // optString returns text, so {"ad_button_style_test":{"style":2}} stores the
                    // string {"style":2}, which getModel parses into AdButtonStyleTestModel.
                    mStorage.putString("ad_button_style_test", json.optString("ad_button_style_test"));
                    // The stale cached model is dropped so getModel rereads storage.
                    mCachedSettings.remove("ad_button_style_test");
                }
            }
            // Runs even if json is null or has no such key; the token is saved either way.
            this.mStorage.apply();
            String str = extractor.token;
            // Uses the same composite key string as the getVersion, isTokenChanged and isMigrated
            // calls above.
            AppUtils.putStringPref(instance.prefs, "ad_button_style_test_com.fenrivel.novel.ssconfig.settings.IAdButtonStyleTest", str);
        }
    }
}

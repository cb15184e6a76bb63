/*
 * Backs the setting stored under "bottom_banner_max_test". updateSettings writes the setting's
 * JSON text from a SettingsUpdate into the constructor's KeyValueStorage, and getModel parses it
 * into a BottomBannerMaxAdConfig with Gson. mCachedSettings is shared: getModel stores each
 * non-null parse there, and updateSettings evicts it whenever it writes new text, forcing a fresh
 * parse. If no event is passed, updateSettings obtains one from the local cache entry or a
 * one-time loader, using per-class version, token and migration markers in SettingsPreferences.
 * Both methods are synchronized on the instance.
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
import app.config.model.BottomBannerMaxAdConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IBottomBannerMaxAdConfigV435$$Impl
        implements IBottomBannerMaxAdConfigV435 {
    private static final Gson GSON = new Gson();

    /**
     * Checked against the stored version marker. A mismatch makes a null-event update reload the
     * local cache entry and then store this value, so later null-event updates skip that reload.
     */
    private static final int VERSION = -820751316;

    private KeyValueStorage mStorage;

    private ExposedSettingsManager mExposedManager;

    private IEnsure iEnsure;

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Holds the last parsed model under the storage key. Only non-null parses are added, and any
     * update that rewrites the key removes the entry.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    /**
     * With a null storage, getModel returns null on a cache miss, and updateSettings stops before
     * writing any setting text or token.
     */
    public IBottomBannerMaxAdConfigV435$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override()
    public synchronized BottomBannerMaxAdConfig getModel() {
        // Marked before the cache check, so every call counts, not only fresh parses.
        mExposedManager.markExposed("bottom_banner_max_test");
        BottomBannerMaxAdConfig result = null;
        if (mCachedSettings.containsKey("bottom_banner_max_test")) {
            result = (BottomBannerMaxAdConfig) mCachedSettings.get("bottom_banner_max_test");
        } else {
            // A missing key or null storage leaves result null, and nothing is cached.
            if (mStorage != null && mStorage.contains("bottom_banner_max_test")) {
                String json = mStorage.getString("bottom_banner_max_test");
                try {
                    // A parse failure prints its trace and leaves result null, so the text is
                    // parsed again on the next call.
                    result = GSON.fromJson(json, new TypeToken<BottomBannerMaxAdConfig>() {
                    }.getType());
                } catch (Exception t) {
                    t.printStackTrace();
                }
            }
            if (result != null) {
                mCachedSettings.put("bottom_banner_max_test", result);
            }
        }
        return result;
    }

    @Override()
    public synchronized void updateSettings(SettingsUpdate event) {
        final SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (event == null) {
            // Reload from the local cache when the stored version marker differs from VERSION
            boolean needLoadLocalCache = true;
            // The marker key is the storage key, an underscore and this interface's full name, so
            // markers are per class.
            int isLocalCacheMigrated =
                    sp.getVersion("bottom_banner_max_test_com.fenrivel.novel.ssconfig.settings.IBottomBannerMaxAdConfigV435");
            if (VERSION == isLocalCacheMigrated) {
                needLoadLocalCache = false;
            }
            if (needLoadLocalCache) {
                event = AppUtils.getCacheEntry("");
                try {
                    // Under one shared store, the marker is stored only when an entry was found,
                    // leaving a missing entry to be sought again. Otherwise it is stored in both
                    // cases.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (event != null) {
                            sp.setVersion("bottom_banner_max_test_com.fenrivel.novel.ssconfig.settings.IBottomBannerMaxAdConfigV435",
                                    VERSION);
                        }
                    } else {
                        sp.setVersion("bottom_banner_max_test_com.fenrivel.novel.ssconfig.settings.IBottomBannerMaxAdConfigV435",
                                VERSION);
                    }
                } catch (Throwable t) {
                    // If the flag read or the marker write throws, the marker is still stored when
                    // an entry exists, and the error goes to IEnsure if present.
                    if (event != null) {
                        sp.setVersion("bottom_banner_max_test_com.fenrivel.novel.ssconfig.settings.IBottomBannerMaxAdConfigV435",
                                VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (sp.isTokenChanged("bottom_banner_max_test_com.fenrivel.novel.ssconfig.settings.IBottomBannerMaxAdConfigV435", "")) {
                // The version matches, but the token check reports a change, so the cache entry is
                // read again.
                event = AppUtils.getCacheEntry("");
            } else {
                try {
                    // A one-time load under one shared store. The migrated mark is set only after
                    // the load returns, so a throwing load is retried later.
                    if (event == null && mExposedManager.useOneSpForAppSettings &&
                            !sp.isMigrated("bottom_banner_max_test_com.fenrivel.novel.ssconfig.settings.IBottomBannerMaxAdConfigV435")) {
                        event =
                                DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        sp.markMigrated("bottom_banner_max_test_com.fenrivel.novel.ssconfig.settings.IBottomBannerMaxAdConfigV435");
                    }
                } catch (Throwable e) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Any marker writes above are kept when this returns early.
        if (event == null || mStorage == null) {
            return;
        }
        JSONObject json = event.json;
        // optString stores a nested object as its JSON text. A JSON without the key leaves storage
        // and cache untouched, though the token is still saved.
        if (json != null && json.has("bottom_banner_max_test")) {
            mStorage.putString("bottom_banner_max_test", json.optString("bottom_banner_max_test"));
            mCachedSettings.remove("bottom_banner_max_test");
        }
        // Runs every time, whether or not a value was put.
        mStorage.apply();
        // The token is saved as a string under the per-class key in the preferences that
        // SettingsPreferences exposes.
        String version = event.token;
        AppUtils.putStringPref(sp.prefs, "bottom_banner_max_test_com.fenrivel.novel.ssconfig.settings.IBottomBannerMaxAdConfigV435",
                version);
    }
}

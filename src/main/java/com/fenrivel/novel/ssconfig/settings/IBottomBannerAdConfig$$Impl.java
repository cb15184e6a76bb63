/*
 * Backs the setting stored under "banner_ad_verify_test_v2". updateSettings copies the setting's
 * JSON text from a SettingsUpdate into the constructor's KeyValueStorage, and getModel parses it
 * into a BottomBannerAdModel with Gson. mCachedSettings links the two methods: getModel keeps its
 * non-null parse there, and updateSettings drops that entry whenever it stores new text. Given a
 * null event, updateSettings sources one itself from the local cache entry or a one-time loader,
 * using per-class version, token and migration markers in SettingsPreferences. Both methods are
 * synchronized on the instance.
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
import app.config.model.BottomBannerAdModel;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IBottomBannerAdConfig$$Impl
        implements IBottomBannerAdConfig {
    private static final Gson GSON = new Gson();

    /**
     * The stored version marker is checked against this value. When they differ, a null-event
     * update reloads the local cache entry and then records this value.
     */
    private static final int VERSION = 325804236;

    private KeyValueStorage mStorage;

    private ExposedSettingsManager mExposedManager;

    private IEnsure iEnsure;

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Keeps the last parsed model under the storage key. getModel adds only non-null results, and
     * updateSettings removes the entry when it writes the key.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    /**
     * A null storage makes getModel return null on a cache miss, and makes updateSettings stop
     * before storing any setting text or token.
     */
    public IBottomBannerAdConfig$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override()
    public synchronized BottomBannerAdModel getModel() {
        // This runs on every call, cached or not.
        mExposedManager.markExposed("banner_ad_verify_test_v2");
        BottomBannerAdModel result = null;
        if (mCachedSettings.containsKey("banner_ad_verify_test_v2")) {
            result = (BottomBannerAdModel) mCachedSettings.get("banner_ad_verify_test_v2");
        } else {
            // Nothing is cached while the key is absent or the storage is null, so each call
            // checks storage again.
            if (mStorage != null && mStorage.contains("banner_ad_verify_test_v2")) {
                String json = mStorage.getString("banner_ad_verify_test_v2");
                try {
                    // A parse error is printed and leaves result null, so it is not cached and the
                    // next call retries the same text.
                    result = GSON.fromJson(json, new TypeToken<BottomBannerAdModel>() {
                    }.getType());
                } catch (Exception t) {
                    t.printStackTrace();
                }
            }
            if (result != null) {
                mCachedSettings.put("banner_ad_verify_test_v2", result);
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
            // The marker key joins the storage key and this interface's full name with an
            // underscore, keeping this class's markers apart from the others.
            int isLocalCacheMigrated =
                    sp.getVersion("banner_ad_verify_test_v2_com.fenrivel.novel.ssconfig.settings.IBottomBannerAdConfig");
            if (VERSION == isLocalCacheMigrated) {
                needLoadLocalCache = false;
            }
            if (needLoadLocalCache) {
                event = AppUtils.getCacheEntry("");
                try {
                    // Under one shared store, the marker is recorded only if an entry was found,
                    // so a later null event looks again. Otherwise it is recorded regardless.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (event != null) {
                            sp.setVersion("banner_ad_verify_test_v2_com.fenrivel.novel.ssconfig.settings.IBottomBannerAdConfig",
                                    VERSION);
                        }
                    } else {
                        sp.setVersion("banner_ad_verify_test_v2_com.fenrivel.novel.ssconfig.settings.IBottomBannerAdConfig",
                                VERSION);
                    }
                } catch (Throwable t) {
                    // If the flag read or the marker write throws, the marker is still recorded
                    // when an entry exists, and the error goes to IEnsure if that service was
                    // found.
                    if (event != null) {
                        sp.setVersion("banner_ad_verify_test_v2_com.fenrivel.novel.ssconfig.settings.IBottomBannerAdConfig",
                                VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (sp.isTokenChanged("banner_ad_verify_test_v2_com.fenrivel.novel.ssconfig.settings.IBottomBannerAdConfig", "")) {
                // The version matches, but the token check reports a change, so the cached entry
                // is read again.
                event = AppUtils.getCacheEntry("");
            } else {
                try {
                    // The one-time load happens only under one shared store and before the
                    // migrated mark. A throw from the load leaves the mark unset, so the load is
                    // retried next time.
                    if (event == null && mExposedManager.useOneSpForAppSettings &&
                            !sp.isMigrated("banner_ad_verify_test_v2_com.fenrivel.novel.ssconfig.settings.IBottomBannerAdConfig")) {
                        event =
                                DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        sp.markMigrated("banner_ad_verify_test_v2_com.fenrivel.novel.ssconfig.settings.IBottomBannerAdConfig");
                    }
                } catch (Throwable e) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Markers written above are kept even when this returns.
        if (event == null || mStorage == null) {
            return;
        }
        JSONObject json = event.json;
        // optString turns a nested object into its JSON text. A JSON without the key changes
        // neither the storage nor the cache, yet the token below is still saved.
        if (json != null && json.has("banner_ad_verify_test_v2")) {
            mStorage.putString("banner_ad_verify_test_v2", json.optString("banner_ad_verify_test_v2"));
            mCachedSettings.remove("banner_ad_verify_test_v2");
        }
        // Called every time, even when nothing was put.
        mStorage.apply();
        // The token is saved as a string under the per-class key in the preferences object of
        // SettingsPreferences.
        String version = event.token;
        AppUtils.putStringPref(sp.prefs, "banner_ad_verify_test_v2_com.fenrivel.novel.ssconfig.settings.IBottomBannerAdConfig",
                version);
    }
}

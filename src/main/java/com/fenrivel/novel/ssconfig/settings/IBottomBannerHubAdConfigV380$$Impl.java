/*
 * Backs the setting stored under "banner_hub_ad_verify_test". updateSettings moves the setting's
 * JSON text from a SettingsUpdate into the constructor's KeyValueStorage, and getModel turns that
 * text into a BottomBannerHubAd through Gson. The methods meet in mCachedSettings: each non-null
 * parse is kept there, and each write of new text removes it. With no event, updateSettings builds
 * one from the local cache entry or a one-time loader, steered by version, token and migration
 * markers that SettingsPreferences keeps per class. Both methods are synchronized on the instance.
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
import app.config.model.BottomBannerHubAd;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IBottomBannerHubAdConfigV380$$Impl
        implements IBottomBannerHubAdConfigV380 {
    private static final Gson GSON = new Gson();

    /**
     * When the version marker stored for this class differs from this value, a null-event update
     * reloads the local cache entry and then records this value.
     */
    private static final int VERSION = -928180487;

    private KeyValueStorage mStorage;

    private ExposedSettingsManager mExposedManager;

    private IEnsure iEnsure;

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Caches the parsed model under the storage key. It is filled only by getModel with non-null
     * results and cleared by updateSettings when the key is rewritten.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    /**
     * The storage may be null. Reads then miss unless a model is cached, and updates stop before
     * writing any setting text or token.
     */
    public IBottomBannerHubAdConfigV380$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override()
    public synchronized BottomBannerHubAd getModel() {
        // Exposure is recorded even when the cached model is returned.
        mExposedManager.markExposed("banner_hub_ad_verify_test");
        BottomBannerHubAd result = null;
        if (mCachedSettings.containsKey("banner_hub_ad_verify_test")) {
            result = (BottomBannerHubAd) mCachedSettings.get("banner_hub_ad_verify_test");
        } else {
            // With the key absent or no storage, result stays null and nothing is cached.
            if (mStorage != null && mStorage.contains("banner_hub_ad_verify_test")) {
                String json = mStorage.getString("banner_hub_ad_verify_test");
                try {
                    // Gson gets the type from the anonymous TypeToken. A failure is printed and
                    // yields null, so the same text is tried again on the next call.
                    result = GSON.fromJson(json, new TypeToken<BottomBannerHubAd>() {
                    }.getType());
                } catch (Exception t) {
                    t.printStackTrace();
                }
            }
            if (result != null) {
                mCachedSettings.put("banner_hub_ad_verify_test", result);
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
            // The key is the storage key, an underscore and this interface's full name, giving
            // this class its own markers.
            int isLocalCacheMigrated =
                    sp.getVersion("banner_hub_ad_verify_test_com.fenrivel.novel.ssconfig.settings.IBottomBannerHubAdConfigV380");
            if (VERSION == isLocalCacheMigrated) {
                needLoadLocalCache = false;
            }
            if (needLoadLocalCache) {
                event = AppUtils.getCacheEntry("");
                try {
                    // Under one shared store, the marker is written only when an entry was found,
                    // so a missing entry is sought again later. Otherwise it is written
                    // regardless.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (event != null) {
                            sp.setVersion("banner_hub_ad_verify_test_com.fenrivel.novel.ssconfig.settings.IBottomBannerHubAdConfigV380",
                                    VERSION);
                        }
                    } else {
                        sp.setVersion("banner_hub_ad_verify_test_com.fenrivel.novel.ssconfig.settings.IBottomBannerHubAdConfigV380",
                                VERSION);
                    }
                } catch (Throwable t) {
                    // On a throw from the flag read or the marker write, the marker is still
                    // written if an entry exists, and the error is reported to IEnsure when
                    // available.
                    if (event != null) {
                        sp.setVersion("banner_hub_ad_verify_test_com.fenrivel.novel.ssconfig.settings.IBottomBannerHubAdConfigV380",
                                VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (sp.isTokenChanged("banner_hub_ad_verify_test_com.fenrivel.novel.ssconfig.settings.IBottomBannerHubAdConfigV380", "")) {
                // The version matches, but the token check reports a change, so the cache entry is
                // fetched again.
                event = AppUtils.getCacheEntry("");
            } else {
                try {
                    // Loaded once through DefaultSettingsLoader under one shared store, until the
                    // migrated mark is set. If the load throws, the mark is not set and the load
                    // is retried.
                    if (event == null && mExposedManager.useOneSpForAppSettings &&
                            !sp.isMigrated("banner_hub_ad_verify_test_com.fenrivel.novel.ssconfig.settings.IBottomBannerHubAdConfigV380")) {
                        event =
                                DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        sp.markMigrated("banner_hub_ad_verify_test_com.fenrivel.novel.ssconfig.settings.IBottomBannerHubAdConfigV380");
                    }
                } catch (Throwable e) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Markers changed above remain even on this early return.
        if (event == null || mStorage == null) {
            return;
        }
        JSONObject json = event.json;
        // optString stores a nested object as its JSON text. If the JSON lacks the key, storage
        // and cache are left alone, but the token is still saved.
        if (json != null && json.has("banner_hub_ad_verify_test")) {
            mStorage.putString("banner_hub_ad_verify_test", json.optString("banner_hub_ad_verify_test"));
            mCachedSettings.remove("banner_hub_ad_verify_test");
        }
        // Called unconditionally, even when no value was put.
        mStorage.apply();
        // The token is saved as a string under the per-class key in the preferences of
        // SettingsPreferences.
        String version = event.token;
        AppUtils.putStringPref(sp.prefs, "banner_hub_ad_verify_test_com.fenrivel.novel.ssconfig.settings.IBottomBannerHubAdConfigV380",
                version);
    }
}

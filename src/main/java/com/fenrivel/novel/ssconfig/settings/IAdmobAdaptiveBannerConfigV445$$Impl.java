/*
 * Supplies the banner model for IAdmobAdaptiveBannerConfigV445 from the storage key named in that
 * interface's annotation. updateSettings selects a SettingsUpdate: the given one, a cached entry
 * after a version or token change, or a single default-loader load. It stores the key's raw JSON
 * text in mStorage and evicts the parsed model. getModel parses that text with Gson the next time
 * it is read and caches the result. Both methods are synchronized on the instance, so parsing and
 * eviction never overlap.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.util2.AppUtils;
import app.config.model.AdmobAdaptiveBannerConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IAdmobAdaptiveBannerConfigV445$$Impl implements IAdmobAdaptiveBannerConfigV445 {

    /**
     * When a null-argument update finds a different stored version for this key, it fetches the
     * cached entry and records this value.
     */
    private final static int VERSION = -253644550;

    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Parsed model by storage key; getModel adds a non-null parse and updateSettings removes it
     * after storing new text.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator =
            new InstanceCreator() {
                @Override
                public <T> T create(Class<T> type) {
                    return null;
                }
            };

    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    /**
     * A null storage makes getModel return null and updateSettings skip its writes. Every use of
     * the looked-up IEnsure is guarded against null.
     */
    public IAdmobAdaptiveBannerConfigV445$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized AdmobAdaptiveBannerConfig getModel() {
        // Exposure is marked before any lookup, so it is recorded even when null is returned.
        mExposedManager.markExposed("bottom_banner_admob_adaptive_test");
        AdmobAdaptiveBannerConfig value = null;
        if (mCachedSettings.containsKey("bottom_banner_admob_adaptive_test")) {
            value = (AdmobAdaptiveBannerConfig) mCachedSettings.get("bottom_banner_admob_adaptive_test");
        } else {
            // The result is null if storage is missing, the key is absent, or Gson cannot parse
            // the stored text; the exception is printed only.
            if (mStorage != null && mStorage.contains("bottom_banner_admob_adaptive_test")) {
                String val = mStorage.getString("bottom_banner_admob_adaptive_test");
                try {
                    Type type = new TypeToken<AdmobAdaptiveBannerConfig>(){}.getType();
                    value = (AdmobAdaptiveBannerConfig) GSON.fromJson(val, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Caching only non-null values means a miss is retried against storage on every call
            // until the key is written.
            if (null != value) {
                mCachedSettings.put("bottom_banner_admob_adaptive_test", value);
            }
        }
        return value;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
        SettingsUpdate entry = settingsUpdate;
        // Everything in this block applies only to a null argument; a given update goes straight
        // to the write step.
        if (entry == null) {
            int version = sp.getVersion("bottom_banner_admob_adaptive_test_" + IAdmobAdaptiveBannerConfigV445.class.getName());
            boolean needUpdateSp = VERSION != version;
            // Stored version differs: take the cached entry and record this version
            if (needUpdateSp) {
                entry = AppUtils.getCacheEntry("");
                try {
                    // If useOneSpForAppSettings is set and the entry is null, the version is not
                    // recorded, so the next call sees the mismatch again.
                    if (!mExposedManager.useOneSpForAppSettings) {
                        sp.setVersion(
                            "bottom_banner_admob_adaptive_test_" + IAdmobAdaptiveBannerConfigV445.class.getName(), VERSION);
                    } else if (entry != null) {
                        sp.setVersion(
                            "bottom_banner_admob_adaptive_test_" + IAdmobAdaptiveBannerConfigV445.class.getName(), VERSION);
                    }
                } catch (Throwable e) {
                    // A failure reading the flag is reported to IEnsure when it is present, and
                    // the version is still recorded if an entry was found.
                    if (entry != null) {
                        sp.setVersion(
                            "bottom_banner_admob_adaptive_test_" + IAdmobAdaptiveBannerConfigV445.class.getName(), VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }

            } else {
                // With equal versions, the cached entry is fetched only when isTokenChanged
                // reports a change under this per-key name.
                boolean containKey =
                        sp.isTokenChanged(
                            "bottom_banner_admob_adaptive_test_" + IAdmobAdaptiveBannerConfigV445.class.getName(), "");
                if (containKey) {
                    entry = AppUtils.getCacheEntry("");
                } else {
                    // Fall back to the default loader once per key
                    try {
                        // entry is null at this point; the default loader runs only with
                        // useOneSpForAppSettings on and the key not marked migrated.
                        if ((entry == null)
                                && mExposedManager.useOneSpForAppSettings) {
                            boolean hasBeenLoaded =
                                    sp.isMigrated("bottom_banner_admob_adaptive_test_" + IAdmobAdaptiveBannerConfigV445.class.getName());
                            if (!hasBeenLoaded) {
                                DefaultSettingsLoader loader =
                                        DefaultSettingsLoader.getInstance(AppContextProvider.getContext());
                                entry = loader.load("");
                                // Because the mark follows the load, an exception from load leaves
                                // the key unmarked and the load is retried on the next call.
                                sp.markMigrated("bottom_banner_admob_adaptive_test_" + IAdmobAdaptiveBannerConfigV445.class.getName());
                            }
                        }
                    } catch (Throwable e) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }

        // With no entry, for example a matching version, an unchanged token and an already
        // migrated key, storage and token stay untouched.
        if (entry != null && mStorage != null) {
            JSONObject value = entry.json;
            if (value != null) {
                 // Storage is overwritten only when the key is present; optString returns a nested
                 // JSON object as text that getModel parses later, and the old model is evicted.
                 if (value.has("bottom_banner_admob_adaptive_test")) {
                     mStorage.putString("bottom_banner_admob_adaptive_test", value.optString("bottom_banner_admob_adaptive_test"));
                     mCachedSettings.remove("bottom_banner_admob_adaptive_test");
                 }
            }
            // Runs even if the entry lacked the key, and before the token is saved.
            mStorage.apply();
            String content = entry.token;
            // The token goes under the same per-key name used for the version and migration
            // checks.
            AppUtils.putStringPref(sp.prefs,"bottom_banner_admob_adaptive_test_" + IAdmobAdaptiveBannerConfigV445.class.getName(), content);
        }
    }
}

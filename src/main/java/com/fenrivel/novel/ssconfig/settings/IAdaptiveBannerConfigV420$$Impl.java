/*
 * Serves the setting under bottom_banner_adaptive_test as an AdaptiveBannerModel parsed from JSON.
 * getModel marks the key exposed, returns a cached model if present, else parses the stored string
 * with Gson and caches a non-null result. updateSettings puts an update's string for the key into
 * storage and evicts the cached model, so a later getModel sees the new value. A null update leads
 * the method to fetch one itself from a cache entry or the default loader, depending on a stored
 * version, a token check and a migration flag. Both methods lock the instance.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.config.model.AdaptiveBannerModel;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IAdaptiveBannerConfigV420$$Impl implements IAdaptiveBannerConfigV420 {
  /**
   * Written to preferences once a cache entry is applied; until then each null-argument update
   * compares unequal and refetches.
   */
  private static final int VERSION = 183119484;
  private KeyValueStorage mStorage = null;
  private ExposedSettingsManager mExposedManager;
  private static final Gson GSON = new Gson();

  /** Cache for sticky setting values. */
  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  /** Cache for transient setting values. */
  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /** Cache for converted setting values. */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private final InstanceCreator mInstanceCreator =
      new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clazz) {
          return null;
        }
      };

  private IEnsure iEnsure;

  /**
   * Storage may be null; both methods then skip storage access entirely.
   */
  public IAdaptiveBannerConfigV420$$Impl(KeyValueStorage storage) {
    mStorage = storage;
    mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized AdaptiveBannerModel getModel() {
    // Runs before the cache check, so every call is recorded as an exposure.
    mExposedManager.markExposed("bottom_banner_adaptive_test");
    if (mCachedSettings.containsKey("bottom_banner_adaptive_test")) {
      return (AdaptiveBannerModel) mCachedSettings.get("bottom_banner_adaptive_test");
    }
    AdaptiveBannerModel value = null;
    // Nothing is cached on a miss, so an absent key is checked in storage on every call.
    if (mStorage != null && mStorage.contains("bottom_banner_adaptive_test")) {
      String valueString = mStorage.getString("bottom_banner_adaptive_test");
      try {
      value = (AdaptiveBannerModel) GSON.fromJson(valueString, new TypeToken<AdaptiveBannerModel>(){}.getType());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    if (value != null) {
      mCachedSettings.put("bottom_banner_adaptive_test", value);
    }

    return value;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate update) {
    SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());
    if (update == null) {
      if (VERSION != prefs.getVersion("bottom_banner_adaptive_test_com.fenrivel.novel.ssconfig.settings.IAdaptiveBannerConfigV420")) {
        update = AppUtils.getCacheEntry("");
        try {
          // With the flag set, the version is saved only when an entry was found; otherwise the
          // next null-argument call enters this branch again.
          if (mExposedManager.useOneSpForAppSettings) {
            if (update != null) {
              prefs.setVersion("bottom_banner_adaptive_test_com.fenrivel.novel.ssconfig.settings.IAdaptiveBannerConfigV420", VERSION);
            }
          } else {
            prefs.setVersion("bottom_banner_adaptive_test_com.fenrivel.novel.ssconfig.settings.IAdaptiveBannerConfigV420", VERSION);
          }
        } catch (Throwable throwable) {
          // A throw while reading the flag still saves the version if an entry exists, then
          // reports the error when the service is available.
          if (update != null) {
            prefs.setVersion("bottom_banner_adaptive_test_com.fenrivel.novel.ssconfig.settings.IAdaptiveBannerConfigV420", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
          }
        }
      } else if (prefs.isTokenChanged("bottom_banner_adaptive_test_com.fenrivel.novel.ssconfig.settings.IAdaptiveBannerConfigV420", "")) {
        update = AppUtils.getCacheEntry("");
      } else {
        try {
          if (update == null && mExposedManager.useOneSpForAppSettings) {
            // Loads once per key; markMigrated follows the load so later calls skip it, and a
            // throwing load leaves it unmarked to retry.
            if ((!prefs.isMigrated("bottom_banner_adaptive_test_com.fenrivel.novel.ssconfig.settings.IAdaptiveBannerConfigV420"))) {
              update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
              prefs.markMigrated("bottom_banner_adaptive_test_com.fenrivel.novel.ssconfig.settings.IAdaptiveBannerConfigV420");
            }
          }
        } catch (Throwable throwable) {
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
          }
        }
      }
    }
    if (update != null && mStorage != null) {
      JSONObject jsonObject = update.json;
      // Storage changes only when the update carries the key; eviction then forces a reparse,
      // while apply and the token write run either way.
      if (jsonObject != null && jsonObject.has("bottom_banner_adaptive_test")) {
        mStorage.putString("bottom_banner_adaptive_test", jsonObject.optString("bottom_banner_adaptive_test"));
        mCachedSettings.remove("bottom_banner_adaptive_test");
      }
      mStorage.apply();
      String hash = update.token;
      // Saves the update's token under the same preference key passed to the version, token and
      // migration checks.
      AppUtils.putStringPref(prefs.prefs, "bottom_banner_adaptive_test_com.fenrivel.novel.ssconfig.settings.IAdaptiveBannerConfigV420", hash);
    }
  }

}

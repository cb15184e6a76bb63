/*
 * Serves the setting stored under ad_native_interstitial_load_v448 as a PreloadFlagsConfig parsed
 * from JSON. getModel marks the key as exposed, then returns a cached object or parses the stored
 * string with Gson and caches any non-null result. updateSettings writes the key's string from an
 * update into storage and evicts the cached object, so the two methods meet only through
 * mCachedSettings and the storage. A null update triggers a self-fetch chosen by a version
 * comparison, a token check or a one-time migration. Both methods lock the instance, so eviction
 * and reparse cannot overlap.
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
import app.config.model.PreloadFlagsConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IAdNativeInterstitialLoadV448Config$$Impl implements IAdNativeInterstitialLoadV448Config {
  /**
   * Held against the version in preferences; while they differ, each null-argument update takes
   * the first branch.
   */
  private static final int VERSION = 177430004;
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
   * The storage passed here may be null; every read and write below checks it first.
   */
  public IAdNativeInterstitialLoadV448Config$$Impl(KeyValueStorage storage) {
    mStorage = storage;
    mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized PreloadFlagsConfig getModel() {
    // Marked before the cache check, so cache hits also count as exposures.
    mExposedManager.markExposed("ad_native_interstitial_load_v448");
    // Failed or empty reads are never cached, so they are retried on each call.
    if (mCachedSettings.containsKey("ad_native_interstitial_load_v448")) {
      return (PreloadFlagsConfig) mCachedSettings.get("ad_native_interstitial_load_v448");
    }
    PreloadFlagsConfig value = null;
    if (mStorage != null && mStorage.contains("ad_native_interstitial_load_v448")) {
      String valueString = mStorage.getString("ad_native_interstitial_load_v448");
      try {
      value = (PreloadFlagsConfig) GSON.fromJson(valueString, new TypeToken<PreloadFlagsConfig>(){}.getType());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    if (value != null) {
      mCachedSettings.put("ad_native_interstitial_load_v448", value);
    }

    return value;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate update) {
    SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());
    if (update == null) {
      if (VERSION != prefs.getVersion("ad_native_interstitial_load_v448_com.fenrivel.novel.ssconfig.settings.IAdNativeInterstitialLoadV448Config")) {
        update = AppUtils.getCacheEntry("");
        try {
          // For example, when the versions differ, the flag is true and no cache entry exists, no
          // version is written, update stays null and the final block does nothing, so the next
          // call repeats this branch.
          if (mExposedManager.useOneSpForAppSettings) {
            if (update != null) {
              prefs.setVersion("ad_native_interstitial_load_v448_com.fenrivel.novel.ssconfig.settings.IAdNativeInterstitialLoadV448Config", VERSION);
            }
          } else {
            prefs.setVersion("ad_native_interstitial_load_v448_com.fenrivel.novel.ssconfig.settings.IAdNativeInterstitialLoadV448Config", VERSION);
          }
        } catch (Throwable throwable) {
          // The version is recorded on failure too, but only when an entry was obtained.
          if (update != null) {
            prefs.setVersion("ad_native_interstitial_load_v448_com.fenrivel.novel.ssconfig.settings.IAdNativeInterstitialLoadV448Config", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
          }
        }
      } else if (prefs.isTokenChanged("ad_native_interstitial_load_v448_com.fenrivel.novel.ssconfig.settings.IAdNativeInterstitialLoadV448Config", "")) {
        update = AppUtils.getCacheEntry("");
      } else {
        try {
          if (update == null && mExposedManager.useOneSpForAppSettings) {
            if ((!prefs.isMigrated("ad_native_interstitial_load_v448_com.fenrivel.novel.ssconfig.settings.IAdNativeInterstitialLoadV448Config"))) {
              // Runs only on the first null-argument call per key with the flag set; markMigrated
              // prevents repeats, while a throwing load leaves the key unmarked for a retry.
              update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
              prefs.markMigrated("ad_native_interstitial_load_v448_com.fenrivel.novel.ssconfig.settings.IAdNativeInterstitialLoadV448Config");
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
      // An update lacking the key leaves the stored string and cached model untouched, though
      // apply and the token write below still run.
      if (jsonObject != null && jsonObject.has("ad_native_interstitial_load_v448")) {
        mStorage.putString("ad_native_interstitial_load_v448", jsonObject.optString("ad_native_interstitial_load_v448"));
        mCachedSettings.remove("ad_native_interstitial_load_v448");
      }
      mStorage.apply();
      String hash = update.token;
      // Stores the update's token under the key that isTokenChanged is given for this setting.
      AppUtils.putStringPref(prefs.prefs, "ad_native_interstitial_load_v448_com.fenrivel.novel.ssconfig.settings.IAdNativeInterstitialLoadV448Config", hash);
    }
  }

}

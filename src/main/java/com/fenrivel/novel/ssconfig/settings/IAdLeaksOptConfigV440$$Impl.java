/*
 * Serves one remote setting, stored as a JSON string under the key ad_leaks_opt_v440, as a parsed
 * AdLeaksOptModel. updateSettings copies that key from an incoming update into the key-value
 * storage and drops the cached model, so the next getModel call parses the new string with Gson
 * and caches it. When the update argument is null, a stored version number, a token check and a
 * migration flag decide whether the method fetches an update itself. Both methods are synchronized
 * on the instance, so a read never interleaves with a write and cache eviction.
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
import app.config.model.AdLeaksOptModel;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IAdLeaksOptConfigV440$$Impl implements IAdLeaksOptConfigV440 {
  /**
   * Compared with the version saved in preferences; a mismatch makes a null-argument
   * updateSettings fetch a cache entry and record this number.
   */
  private static final int VERSION = 1276111121;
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
   * Storage may be null, in which case getModel always returns null and updateSettings writes
   * nothing.
   */
  public IAdLeaksOptConfigV440$$Impl(KeyValueStorage storage) {
    mStorage = storage;
    mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized AdLeaksOptModel getModel() {
    mExposedManager.markExposed("ad_leaks_opt_v440");
    // Only non-null models are cached, so an absent or unparsable entry is read and parsed again
    // on every call.
    if (mCachedSettings.containsKey("ad_leaks_opt_v440")) {
      return (AdLeaksOptModel) mCachedSettings.get("ad_leaks_opt_v440");
    }
    AdLeaksOptModel value = null;
    if (mStorage != null && mStorage.contains("ad_leaks_opt_v440")) {
      String valueString = mStorage.getString("ad_leaks_opt_v440");
      try {
      value = (AdLeaksOptModel) GSON.fromJson(valueString, new TypeToken<AdLeaksOptModel>(){}.getType());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    if (value != null) {
      mCachedSettings.put("ad_leaks_opt_v440", value);
    }

    return value;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate update) {
    SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());
    if (update == null) {
      if (VERSION != prefs.getVersion("ad_leaks_opt_v440_com.fenrivel.novel.ssconfig.settings.IAdLeaksOptConfigV440")) {
        update = AppUtils.getCacheEntry("");
        try {
          // With the flag set, the version is recorded only when a cache entry was found; if none
          // was, the mismatch remains and the next null-argument call tries again.
          if (mExposedManager.useOneSpForAppSettings) {
            if (update != null) {
              prefs.setVersion("ad_leaks_opt_v440_com.fenrivel.novel.ssconfig.settings.IAdLeaksOptConfigV440", VERSION);
            }
          } else {
            prefs.setVersion("ad_leaks_opt_v440_com.fenrivel.novel.ssconfig.settings.IAdLeaksOptConfigV440", VERSION);
          }
        } catch (Throwable throwable) {
          // If reading the flag throws, the version is still recorded when an entry exists, and
          // the error is reported only if the service was obtained.
          if (update != null) {
            prefs.setVersion("ad_leaks_opt_v440_com.fenrivel.novel.ssconfig.settings.IAdLeaksOptConfigV440", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
          }
        }
      } else if (prefs.isTokenChanged("ad_leaks_opt_v440_com.fenrivel.novel.ssconfig.settings.IAdLeaksOptConfigV440", "")) {
        update = AppUtils.getCacheEntry("");
      } else {
        try {
          if (update == null && mExposedManager.useOneSpForAppSettings) {
            // The default loader runs once per key, because markMigrated follows the load; if the
            // load throws, the key stays unmarked and a later call retries.
            if ((!prefs.isMigrated("ad_leaks_opt_v440_com.fenrivel.novel.ssconfig.settings.IAdLeaksOptConfigV440"))) {
              update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
              prefs.markMigrated("ad_leaks_opt_v440_com.fenrivel.novel.ssconfig.settings.IAdLeaksOptConfigV440");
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
      // Only an update containing the key overwrites the stored string, and removing the cached
      // model is what makes getModel reparse it.
      if (jsonObject != null && jsonObject.has("ad_leaks_opt_v440")) {
        mStorage.putString("ad_leaks_opt_v440", jsonObject.optString("ad_leaks_opt_v440"));
        mCachedSettings.remove("ad_leaks_opt_v440");
      }
      mStorage.apply();
      String hash = update.token;
      // The token is saved even when the key was absent, under the same preference key used for
      // the version, token and migration checks.
      AppUtils.putStringPref(prefs.prefs, "ad_leaks_opt_v440_com.fenrivel.novel.ssconfig.settings.IAdLeaksOptConfigV440", hash);
    }
  }

}

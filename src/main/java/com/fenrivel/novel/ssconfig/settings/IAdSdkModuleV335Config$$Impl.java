/*
 * Serves the setting kept under adsdk_config_v335 as a ToggleConfig parsed from its stored JSON
 * string. getModel parses lazily with Gson and caches only non-null results; updateSettings stores
 * new strings and evicts that cache entry so the next read reparses. With a null update, the
 * method may fetch data itself, guided by a stored version, a token check and a migration flag.
 * Both methods are synchronized on the instance, which keeps write-then-evict and read-then-cache
 * from interleaving.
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
import app.config.model.ToggleConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IAdSdkModuleV335Config$$Impl implements IAdSdkModuleV335Config {
  /**
   * A mismatch with the stored version sends a null-argument update down the cache-entry branch
   * until the version is written.
   */
  private static final int VERSION = -767117964;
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
   * A null storage makes getModel return null and updateSettings a no-op apart from the preference
   * checks.
   */
  public IAdSdkModuleV335Config$$Impl(KeyValueStorage storage) {
    mStorage = storage;
    mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized ToggleConfig getModel() {
    mExposedManager.markExposed("adsdk_config_v335");
    // The cache never holds null, so a missing value is looked up in storage again each time.
    if (mCachedSettings.containsKey("adsdk_config_v335")) {
      return (ToggleConfig) mCachedSettings.get("adsdk_config_v335");
    }
    ToggleConfig value = null;
    if (mStorage != null && mStorage.contains("adsdk_config_v335")) {
      String valueString = mStorage.getString("adsdk_config_v335");
      try {
      value = (ToggleConfig) GSON.fromJson(valueString, new TypeToken<ToggleConfig>(){}.getType());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    if (value != null) {
      mCachedSettings.put("adsdk_config_v335", value);
    }

    return value;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate update) {
    SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());
    if (update == null) {
      if (VERSION != prefs.getVersion("adsdk_config_v335_com.fenrivel.novel.ssconfig.settings.IAdSdkModuleV335Config")) {
        update = AppUtils.getCacheEntry("");
        try {
          // When the flag is true, the version is written only if a cache entry was found, so a
          // miss is retried on the next null-argument call.
          if (mExposedManager.useOneSpForAppSettings) {
            if (update != null) {
              prefs.setVersion("adsdk_config_v335_com.fenrivel.novel.ssconfig.settings.IAdSdkModuleV335Config", VERSION);
            }
          } else {
            prefs.setVersion("adsdk_config_v335_com.fenrivel.novel.ssconfig.settings.IAdSdkModuleV335Config", VERSION);
          }
        } catch (Throwable throwable) {
          // Even if reading the flag throws, the version is written when an entry exists; the
          // error goes to the service only if it was obtained.
          if (update != null) {
            prefs.setVersion("adsdk_config_v335_com.fenrivel.novel.ssconfig.settings.IAdSdkModuleV335Config", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
          }
        }
      } else if (prefs.isTokenChanged("adsdk_config_v335_com.fenrivel.novel.ssconfig.settings.IAdSdkModuleV335Config", "")) {
        update = AppUtils.getCacheEntry("");
      } else {
        try {
          if (update == null && mExposedManager.useOneSpForAppSettings) {
            // The default loader is used once: markMigrated after the load blocks repeats, and an
            // exception before it leaves the migration pending.
            if ((!prefs.isMigrated("adsdk_config_v335_com.fenrivel.novel.ssconfig.settings.IAdSdkModuleV335Config"))) {
              update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
              prefs.markMigrated("adsdk_config_v335_com.fenrivel.novel.ssconfig.settings.IAdSdkModuleV335Config");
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
      // The stored string is replaced only when the update holds the key; evicting the cached
      // object forces the next getModel to parse it.
      if (jsonObject != null && jsonObject.has("adsdk_config_v335")) {
        mStorage.putString("adsdk_config_v335", jsonObject.optString("adsdk_config_v335"));
        mCachedSettings.remove("adsdk_config_v335");
      }
      mStorage.apply();
      String hash = update.token;
      // The token is written after each applied update, keyed by storage key plus interface name.
      AppUtils.putStringPref(prefs.prefs, "adsdk_config_v335_com.fenrivel.novel.ssconfig.settings.IAdSdkModuleV335Config", hash);
    }
  }

}

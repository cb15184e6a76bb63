/*
 * Backs the share_content_config_v290 setting: JSON text lives in the given KeyValueStorage and
 * getModel returns it parsed as a ShareContentConfig, caching each successful parse.
 * updateSettings writes the key's JSON and the response token from a SettingsUpdate, then clears
 * the cached model so the next read reparses. With a null argument, it may recover an update from
 * a cache entry when the version or token changed, or from the default loader during one-SP
 * migration. Both methods are synchronized, so cache and storage are updated without an
 * interleaving read.
 */
package com.fenrivel.novel.ssconfig.settings;

import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.config4.ShareContentConfig;
import app.util2.AppUtils;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IShareContentConfig$$Impl implements IShareContentConfig {
  private static final int VERSION = -947703222;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private IEnsure iEnsure;

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Caches the parsed ShareContentConfig; filled by getModel and emptied for the key when
   * updateSettings writes new JSON.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
    public <T> T create(Class<T> clazz) {
      return null;
    }
  };

  private KeyValueStorage mStorage;

  private ExposedSettingsManager mExposedManager;

  /**
   * With null storage, getModel returns null and updateSettings does not write to storage or save
   * the token.
   */
  public IShareContentConfig$$Impl(KeyValueStorage storage) {
    mStorage = storage;
    mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized ShareContentConfig getModel() {
    // Runs ahead of the cache check, so exposure is logged on each read.
    mExposedManager.markExposed("share_content_config_v290");
    if (mCachedSettings.containsKey("share_content_config_v290")) {
      return (ShareContentConfig) mCachedSettings.get("share_content_config_v290");
    }
    ShareContentConfig local = null;
    if (mStorage != null && mStorage.contains("share_content_config_v290")) {
      String json = mStorage.getString("share_content_config_v290");
      try {
        // Any parse exception is printed and leaves local null.
        local = (ShareContentConfig) GSON.fromJson(json, new com.google.gson.reflect.TypeToken<ShareContentConfig>(){}.getType());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // Only non-null parses are cached; a missing or bad value triggers a storage read each time.
    if (local != null) {
      mCachedSettings.put("share_content_config_v290", local);
      return local;
    }
    return null;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate settingsBean) {
    SettingsPreferences prefManager = SettingsPreferences.getInstance(AppContextProvider.getContext());
    // For a null argument with a stored version unlike VERSION, the cached entry is fetched and
    // VERSION recorded, so later null calls reach the token and migration branches.
    if ((settingsBean == null) && VERSION != prefManager.getVersion("share_content_config_v290_com.fenrivel.novel.ssconfig.settings.IShareContentConfig")) {
      settingsBean = AppUtils.getCacheEntry("");
      try {
        if (mExposedManager.useOneSpForAppSettings) {
          // One-SP mode records the version only when an entry was found, leaving an empty fetch
          // to retry on the next null call.
          if (settingsBean != null) {
            prefManager.setVersion("share_content_config_v290_com.fenrivel.novel.ssconfig.settings.IShareContentConfig", VERSION);
          }
        } else  {
          prefManager.setVersion("share_content_config_v290_com.fenrivel.novel.ssconfig.settings.IShareContentConfig", VERSION);
        }
      } 
      catch (java.lang.Throwable throwable) {
        // The entry was already fetched, so a found one still records the version if the flag read
        // or setVersion throws; reporting is skipped without an IEnsure service.
        if (settingsBean != null) {
          prefManager.setVersion("share_content_config_v290_com.fenrivel.novel.ssconfig.settings.IShareContentConfig", VERSION);
        }
        if (iEnsure != null) {
          iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
        }
      }
      
    }
    else if (settingsBean == null && prefManager.isTokenChanged("share_content_config_v290_com.fenrivel.novel.ssconfig.settings.IShareContentConfig", "")) {
      // On a token change the entry is refetched while the version stays as stored.
      settingsBean = AppUtils.getCacheEntry("");
    }
    else  {
      try {
        // Runs only for a null argument in one-SP mode before migration; the key is marked only
        // after load returns, so a throwing load leaves it pending.
        if (settingsBean == null && mExposedManager.useOneSpForAppSettings && !prefManager.isMigrated("share_content_config_v290_com.fenrivel.novel.ssconfig.settings.IShareContentConfig")) {
          settingsBean = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
          prefManager.markMigrated("share_content_config_v290_com.fenrivel.novel.ssconfig.settings.IShareContentConfig");
        }
      } 
      catch (java.lang.Throwable throwable) {
        if (iEnsure != null) {
          iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
        }
      }
      
    }
    if (settingsBean != null && mStorage != null) {
      JSONObject json_ = settingsBean.json;
      if (json_ != null && json_.has("share_content_config_v290")) {
        // optString returns the value's text, so a nested object is stored as its JSON string, and
        // the eviction makes getModel parse it on the next read.
        mStorage.putString("share_content_config_v290", json_.optString("share_content_config_v290"));
        mCachedSettings.remove("share_content_config_v290");
      }
      // apply is reached whether or not the key was in the JSON.
      mStorage.apply();
      String content_wrapper_config = settingsBean.token;
      // Stored under the composite key also used by the version, token and migration checks.
      AppUtils.putStringPref(prefManager.prefs, "share_content_config_v290_com.fenrivel.novel.ssconfig.settings.IShareContentConfig", content_wrapper_config);
    }
  }

}

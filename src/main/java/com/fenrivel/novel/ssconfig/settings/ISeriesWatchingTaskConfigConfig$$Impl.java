/*
 * Provides the series_watching_task_config setting as a SaveCacheConfig, parsed from JSON text in
 * the supplied KeyValueStorage and cached in memory after the first successful parse. Reads go
 * through getModel, which records exposure and then consults the cache before storage. Writes go
 * through updateSettings, which stores the key's JSON and the token from a SettingsUpdate and
 * evicts the cached model. When called with null, it first tries to recover an update from a cache
 * entry or the default loader. Synchronization on the instance keeps reads and updates from
 * overlapping.
 */
package com.fenrivel.novel.ssconfig.settings;

import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.config.model.SaveCacheConfig;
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

public class ISeriesWatchingTaskConfigConfig$$Impl implements ISeriesWatchingTaskConfigConfig {
  private static final int VERSION = -1384386952;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private IEnsure iEnsure;

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Parsed model per key; getModel fills it on success and updateSettings evicts it whenever it
   * writes fresh JSON.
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
   * Storage may be null, in which case getModel yields null and updateSettings writes nothing to
   * storage.
   */
  public ISeriesWatchingTaskConfigConfig$$Impl(KeyValueStorage storage) {
    mStorage = storage;
    mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized SaveCacheConfig getModel() {
    // Exposure is noted on every call, including those answered from the cache.
    mExposedManager.markExposed("series_watching_task_config");
    if (mCachedSettings.containsKey("series_watching_task_config")) {
      return (SaveCacheConfig) mCachedSettings.get("series_watching_task_config");
    }
    SaveCacheConfig local = null;
    if (mStorage != null && mStorage.contains("series_watching_task_config")) {
      String json = mStorage.getString("series_watching_task_config");
      try {
        // Bad JSON is logged via printStackTrace and yields null.
        local = (SaveCacheConfig) GSON.fromJson(json, new com.google.gson.reflect.TypeToken<SaveCacheConfig>(){}.getType());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // Failed or missing values stay uncached, so each later call reads storage again.
    if (local != null) {
      mCachedSettings.put("series_watching_task_config", local);
      return local;
    }
    return null;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate settingsBean) {
    SettingsPreferences prefManager = SettingsPreferences.getInstance(AppContextProvider.getContext());
    // For a null argument whose stored version differs from VERSION, the cached entry is fetched
    // and VERSION stored, steering later null calls to the other branches.
    if ((settingsBean == null) && VERSION != prefManager.getVersion("series_watching_task_config_com.fenrivel.novel.ssconfig.settings.ISeriesWatchingTaskConfigConfig")) {
      settingsBean = AppUtils.getCacheEntry("");
      try {
        if (mExposedManager.useOneSpForAppSettings) {
          // In one-SP mode the version is stored only for a found entry, so an empty fetch is
          // retried next time.
          if (settingsBean != null) {
            prefManager.setVersion("series_watching_task_config_com.fenrivel.novel.ssconfig.settings.ISeriesWatchingTaskConfigConfig", VERSION);
          }
        } else  {
          prefManager.setVersion("series_watching_task_config_com.fenrivel.novel.ssconfig.settings.ISeriesWatchingTaskConfigConfig", VERSION);
        }
      } 
      catch (java.lang.Throwable throwable) {
        // Since the entry was fetched before the try, a found one still stamps the version if the
        // flag read or setVersion throws; the report needs the IEnsure service to be present.
        if (settingsBean != null) {
          prefManager.setVersion("series_watching_task_config_com.fenrivel.novel.ssconfig.settings.ISeriesWatchingTaskConfigConfig", VERSION);
        }
        if (iEnsure != null) {
          iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
        }
      }
      
    }
    else if (settingsBean == null && prefManager.isTokenChanged("series_watching_task_config_com.fenrivel.novel.ssconfig.settings.ISeriesWatchingTaskConfigConfig", "")) {
      // A token change refetches the cache entry but leaves the version as stored.
      settingsBean = AppUtils.getCacheEntry("");
    }
    else  {
      try {
        // Non-null beans bypass this; the key is marked migrated only after the load returns, so a
        // throwing load is tried again on a later call.
        if (settingsBean == null && mExposedManager.useOneSpForAppSettings && !prefManager.isMigrated("series_watching_task_config_com.fenrivel.novel.ssconfig.settings.ISeriesWatchingTaskConfigConfig")) {
          settingsBean = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
          prefManager.markMigrated("series_watching_task_config_com.fenrivel.novel.ssconfig.settings.ISeriesWatchingTaskConfigConfig");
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
      if (json_ != null && json_.has("series_watching_task_config")) {
        // optString gives the value as text, so a nested object is kept as its JSON string;
        // dropping the cache forces getModel to parse it.
        mStorage.putString("series_watching_task_config", json_.optString("series_watching_task_config"));
        mCachedSettings.remove("series_watching_task_config");
      }
      // apply runs even if this key is missing from the JSON.
      mStorage.apply();
      String content_wrapper_config = settingsBean.token;
      // Saved under the composite key shared with the version, token and migration checks.
      AppUtils.putStringPref(prefManager.prefs, "series_watching_task_config_com.fenrivel.novel.ssconfig.settings.ISeriesWatchingTaskConfigConfig", content_wrapper_config);
    }
  }

}

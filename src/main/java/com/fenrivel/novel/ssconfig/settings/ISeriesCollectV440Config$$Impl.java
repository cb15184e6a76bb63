/*
 * Serves the series_collect_v440 setting as a CollectCardConfig parsed from JSON kept in the given
 * KeyValueStorage, with an in-memory cache in front. getModel marks the key exposed, returns a
 * cached model or parses the stored text. updateSettings stores JSON from an incoming or recovered
 * SettingsUpdate, drops the cached model, and saves the token. When the argument is null, the
 * source is chosen by version mismatch, token change or pending migration. Both methods lock the
 * instance.
 */
package com.fenrivel.novel.ssconfig.settings;

import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.config.model.CollectCardConfig;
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

public class ISeriesCollectV440Config$$Impl implements ISeriesCollectV440Config {
  private static final int VERSION = 794612791;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private IEnsure iEnsure;

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Parsed CollectCardConfig per key; getModel adds successful parses and updateSettings removes
   * the entry when it writes new JSON.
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
   * A null storage makes getModel return null and turns the storage writes in updateSettings into
   * no-ops.
   */
  public ISeriesCollectV440Config$$Impl(KeyValueStorage storage) {
    mStorage = storage;
    mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized CollectCardConfig getModel() {
    // Marked before the cache lookup, so cache hits are recorded as exposures too.
    mExposedManager.markExposed("series_collect_v440");
    if (mCachedSettings.containsKey("series_collect_v440")) {
      return (CollectCardConfig) mCachedSettings.get("series_collect_v440");
    }
    CollectCardConfig local = null;
    if (mStorage != null && mStorage.contains("series_collect_v440")) {
      String json = mStorage.getString("series_collect_v440");
      try {
        // A parse failure is only printed; local stays null.
        local = (CollectCardConfig) GSON.fromJson(json, new com.google.gson.reflect.TypeToken<CollectCardConfig>(){}.getType());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // Null results are not cached, so an absent or broken value costs a storage read on each call.
    if (local != null) {
      mCachedSettings.put("series_collect_v440", local);
      return local;
    }
    return null;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate settingsBean) {
    SettingsPreferences prefManager = SettingsPreferences.getInstance(AppContextProvider.getContext());
    // Applies only to a null argument: a stored version different from VERSION fetches the cached
    // entry and stamps VERSION so later calls move on to the other branches.
    if ((settingsBean == null) && VERSION != prefManager.getVersion("series_collect_v440_com.fenrivel.novel.ssconfig.settings.ISeriesCollectV440Config")) {
      settingsBean = AppUtils.getCacheEntry("");
      try {
        if (mExposedManager.useOneSpForAppSettings) {
          // Under one-SP mode VERSION is stamped only if an entry came back; with none, the next
          // null call retries this branch.
          if (settingsBean != null) {
            prefManager.setVersion("series_collect_v440_com.fenrivel.novel.ssconfig.settings.ISeriesCollectV440Config", VERSION);
          }
        } else  {
          prefManager.setVersion("series_collect_v440_com.fenrivel.novel.ssconfig.settings.ISeriesCollectV440Config", VERSION);
        }
      } 
      catch (java.lang.Throwable throwable) {
        // The entry was fetched before the try, so a non-null one still stamps the version if the
        // flag read or setVersion throws; IEnsure reporting is skipped when the service is absent.
        if (settingsBean != null) {
          prefManager.setVersion("series_collect_v440_com.fenrivel.novel.ssconfig.settings.ISeriesCollectV440Config", VERSION);
        }
        if (iEnsure != null) {
          iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
        }
      }
      
    }
    else if (settingsBean == null && prefManager.isTokenChanged("series_collect_v440_com.fenrivel.novel.ssconfig.settings.ISeriesCollectV440Config", "")) {
      // A changed token refetches from the cache-entry source and leaves the version untouched.
      settingsBean = AppUtils.getCacheEntry("");
    }
    else  {
      try {
        // A passed-in bean never enters this load; markMigrated follows the load, so a throwing
        // load leaves migration pending.
        if (settingsBean == null && mExposedManager.useOneSpForAppSettings && !prefManager.isMigrated("series_collect_v440_com.fenrivel.novel.ssconfig.settings.ISeriesCollectV440Config")) {
          settingsBean = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
          prefManager.markMigrated("series_collect_v440_com.fenrivel.novel.ssconfig.settings.ISeriesCollectV440Config");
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
      if (json_ != null && json_.has("series_collect_v440")) {
        // The value's text from optString is stored, so for a nested object the JSON string is
        // kept, and the cache eviction makes getModel parse it next time.
        mStorage.putString("series_collect_v440", json_.optString("series_collect_v440"));
        mCachedSettings.remove("series_collect_v440");
      }
      // apply is called even when the JSON lacks this key.
      mStorage.apply();
      String content_wrapper_config = settingsBean.token;
      // The token goes under the same composite key used for the version, token and migration
      // checks.
      AppUtils.putStringPref(prefManager.prefs, "series_collect_v440_com.fenrivel.novel.ssconfig.settings.ISeriesCollectV440Config", content_wrapper_config);
    }
  }

}

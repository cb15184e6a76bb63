/*
 * Keeps the series_bottom_adjust_v452 setting as JSON text in the injected KeyValueStorage and
 * hands it out parsed as an EnableConfig. updateSettings writes new JSON and the response token.
 * When no update is passed, it picks a source from the stored version, a token change or a pending
 * migration, and it evicts the cached model so the next getModel reparses. getModel records
 * exposure, then serves the memory cache or parses storage. Both methods are synchronized on the
 * instance, so an update and a read never interleave.
 */
package com.fenrivel.novel.ssconfig.settings;

import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.config.model.EnableConfig;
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

public class ISeriesBottomAdjustV452Config$$Impl implements ISeriesBottomAdjustV452Config {
  private static final int VERSION = 550670079;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private IEnsure iEnsure;

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Holds the parsed model under its storage key; only getModel fills it, and updateSettings
   * clears it when new JSON for the key is written.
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
   * The storage may be null; both methods then skip every read and write of it, so getModel can
   * only return null.
   */
  public ISeriesBottomAdjustV452Config$$Impl(KeyValueStorage storage) {
    mStorage = storage;
    mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized EnableConfig getModel() {
    // Exposure is recorded before the cache check, so every call counts, whether or not it is a
    // cache hit.
    mExposedManager.markExposed("series_bottom_adjust_v452");
    if (mCachedSettings.containsKey("series_bottom_adjust_v452")) {
      return (EnableConfig) mCachedSettings.get("series_bottom_adjust_v452");
    }
    EnableConfig local = null;
    if (mStorage != null && mStorage.contains("series_bottom_adjust_v452")) {
      String json = mStorage.getString("series_bottom_adjust_v452");
      try {
        // Malformed JSON is printed and swallowed, leaving local null.
        local = (EnableConfig) GSON.fromJson(json, new com.google.gson.reflect.TypeToken<EnableConfig>(){}.getType());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // Only a successful parse is cached; a missing or unparsable value is read from storage again
    // on the next call.
    if (local != null) {
      mCachedSettings.put("series_bottom_adjust_v452", local);
      return local;
    }
    return null;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate settingsBean) {
    SettingsPreferences prefManager = SettingsPreferences.getInstance(AppContextProvider.getContext());
    // With no bean given, a stored version that differs from VERSION pulls the cached entry and
    // records VERSION, so later null calls go on to the other branches instead.
    if ((settingsBean == null) && VERSION != prefManager.getVersion("series_bottom_adjust_v452_com.fenrivel.novel.ssconfig.settings.ISeriesBottomAdjustV452Config")) {
      settingsBean = AppUtils.getCacheEntry("");
      try {
        if (mExposedManager.useOneSpForAppSettings) {
          // In one-SP mode the version is recorded only when an entry was found, so an empty
          // result is retried on the next null call.
          if (settingsBean != null) {
            prefManager.setVersion("series_bottom_adjust_v452_com.fenrivel.novel.ssconfig.settings.ISeriesBottomAdjustV452Config", VERSION);
          }
        } else  {
          prefManager.setVersion("series_bottom_adjust_v452_com.fenrivel.novel.ssconfig.settings.ISeriesBottomAdjustV452Config", VERSION);
        }
      } 
      catch (java.lang.Throwable throwable) {
        // settingsBean was assigned before the try, so a found entry still marks the version when
        // reading the mode flag or setting the version throws; the error is reported only if the
        // IEnsure service was found.
        if (settingsBean != null) {
          prefManager.setVersion("series_bottom_adjust_v452_com.fenrivel.novel.ssconfig.settings.ISeriesBottomAdjustV452Config", VERSION);
        }
        if (iEnsure != null) {
          iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
        }
      }
      
    }
    else if (settingsBean == null && prefManager.isTokenChanged("series_bottom_adjust_v452_com.fenrivel.novel.ssconfig.settings.ISeriesBottomAdjustV452Config", "")) {
      // A changed token reloads from the same cache-entry source without touching the stored
      // version.
      settingsBean = AppUtils.getCacheEntry("");
    }
    else  {
      try {
        // A non-null bean skips all three branches; this step needs a null bean, one-SP mode and
        // an unmigrated key, and marking comes after the load, so a throwing load leaves the key
        // unmarked for another try.
        if (settingsBean == null && mExposedManager.useOneSpForAppSettings && !prefManager.isMigrated("series_bottom_adjust_v452_com.fenrivel.novel.ssconfig.settings.ISeriesBottomAdjustV452Config")) {
          settingsBean = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
          prefManager.markMigrated("series_bottom_adjust_v452_com.fenrivel.novel.ssconfig.settings.ISeriesBottomAdjustV452Config");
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
      if (json_ != null && json_.has("series_bottom_adjust_v452")) {
        // optString yields the value as text, so a nested object is stored as its JSON string;
        // evicting the cache makes the next getModel parse this new text.
        mStorage.putString("series_bottom_adjust_v452", json_.optString("series_bottom_adjust_v452"));
        mCachedSettings.remove("series_bottom_adjust_v452");
      }
      // apply runs whether or not the key was present in the JSON.
      mStorage.apply();
      String content_wrapper_config = settingsBean.token;
      // The token is saved under the same composite key that is passed to getVersion,
      // isTokenChanged and isMigrated.
      AppUtils.putStringPref(prefManager.prefs, "series_bottom_adjust_v452_com.fenrivel.novel.ssconfig.settings.ISeriesBottomAdjustV452Config", content_wrapper_config);
    }
  }

}

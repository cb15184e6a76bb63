/*
 * Serves the remote setting stored as JSON text under book_end_optimization_v210 as a
 * BookEndRecommendOptimizeExperiment. getTtsConfigModel parses the stored text once with the
 * shared Gson and then serves it from mCachedSettings until updateSettings replaces the text and
 * evicts the entry. updateSettings either takes a ready SettingsUpdate or, when handed null, may
 * fetch one from DefaultSettingsLoader. It makes that choice from the recorded version, the token
 * check and the migration flag for this key. Because both methods lock the instance, eviction and
 * re-parsing cannot interleave.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;

import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.core.novel.settings.experiment.BookEndRecommendOptimizeExperiment;
import app.util2.AppUtils;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IBookendOptimizationConfig$$Impl implements IBookendOptimizationConfig {

  public final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  public final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Holds the parsed model keyed by its storage key. Entries exist only for successful, non-null
   * parses.
   */
  public final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  /**
   * Source of the raw JSON text; if null, reads find nothing and updates store nothing.
   */
  public KeyValueStorage mStorage;

  public ExposedSettingsManager mExposedManager;

  public final InstanceCreator mInstanceCreator = new InstanceCreator() {
      @Override
      public <T> T create(Class<T> type) {
        return null;
      }
    };

  public IEnsure iEnsure;

  public IBookendOptimizationConfig$$Impl(KeyValueStorage storage) {
     mStorage = storage;
     // Initialises AppContextProvider so context is set before use on the next line.
     AppContextProvider.checkInit();
     mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
     iEnsure = ServiceManager.getService(IEnsure.class);
  }

  /**
   * Stored per key in SettingsPreferences once a version-triggered load has run. While the stored
   * number differs, every null update tries a full load.
   */
  public static final int VERSION = -1133841933;

  public static final Gson GSON = new Gson();

  /**
   * Exposure is marked before the cache check, so each call counts. A failed parse is logged by
   * stack trace only and returns null without caching, which makes later calls retry the stored
   * text.
   */
  @Override
  public synchronized BookEndRecommendOptimizeExperiment getTtsConfigModel() {
    mExposedManager.markExposed("book_end_optimization_v210");
    BookEndRecommendOptimizeExperiment settingField = null;
    if (mCachedSettings.containsKey("book_end_optimization_v210")) {
      settingField = (BookEndRecommendOptimizeExperiment) mCachedSettings.get("book_end_optimization_v210");
    } else {
      if (mStorage != null && mStorage.contains("book_end_optimization_v210")) {
        String settingValue = mStorage.getString("book_end_optimization_v210");
        try {
          Type type = new TypeToken<BookEndRecommendOptimizeExperiment>(){}.getType();
          settingField = (BookEndRecommendOptimizeExperiment) GSON.fromJson(settingValue, type);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      if (settingField != null) {
        mCachedSettings.put("book_end_optimization_v210", settingField);
      }
    }
    return settingField;
  }

  /**
   * The null path picks a source in a fixed order. A version mismatch loads first. Otherwise a
   * token check can force a load, and failing that an unmigrated key under one shared store loads
   * once.
   */
  @Override
  public synchronized void updateSettings(SettingsUpdate mResult) {
      AppContextProvider.checkInit();
      SettingsPreferences manager = SettingsPreferences.getInstance(AppContextProvider.getContext());
      if (mResult == null) {
        // Reload the stored settings when the recorded version differs from VERSION
        int currentValue = manager.getVersion("book_end_optimization_v210_com.fenrivel.novel.ssconfig.settings.IBookendOptimizationConfig");
        if (VERSION != currentValue) {
          AppContextProvider.checkInit();
          // The load happens before the version is written, so the result decides below whether
          // the version may be recorded.
          mResult = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
          try {
            if (mExposedManager.useOneSpForAppSettings) {
              if (mResult != null) {
                manager.setVersion("book_end_optimization_v210_com.fenrivel.novel.ssconfig.settings.IBookendOptimizationConfig", VERSION);
              }
            } else {
              manager.setVersion("book_end_optimization_v210_com.fenrivel.novel.ssconfig.settings.IBookendOptimizationConfig", VERSION);
            }
          } catch (Throwable ex) {
            // Even if reading useOneSpForAppSettings throws, a non-null load still records the
            // version. The error is passed to iEnsure when that service exists.
            if (mResult != null) {
              manager.setVersion("book_end_optimization_v210_com.fenrivel.novel.ssconfig.settings.IBookendOptimizationConfig", VERSION);
            }
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
            }
          }
        } else {
          // The same key string is used for the token stored at the end of this method. An empty
          // token is passed, and true means a full load.
          boolean isValueExist = manager.isTokenChanged("book_end_optimization_v210_com.fenrivel.novel.ssconfig.settings.IBookendOptimizationConfig", "");
          if (isValueExist) {
            AppContextProvider.checkInit();
            mResult = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
          } else {
            try {
              if ((mResult == null) && mExposedManager.useOneSpForAppSettings
                  && (!manager.isMigrated("book_end_optimization_v210_com.fenrivel.novel.ssconfig.settings.IBookendOptimizationConfig"))) {
                AppContextProvider.checkInit();
                mResult = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                // Marked after loading regardless of the load's result. Only an exception before
                // this line leaves the key to be migrated on a later call.
                manager.markMigrated("book_end_optimization_v210_com.fenrivel.novel.ssconfig.settings.IBookendOptimizationConfig");
              }
            } catch (Throwable ex) {
              if (iEnsure != null) {
                iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
              }
            }
          }
        }
      }
      if (mResult != null && mStorage != null) {
        JSONObject json = mResult.json;
        // Stores the value's text form, so an object value is written as JSON for
        // getTtsConfigModel to parse. Evicting after the write ensures the next read sees it.
        if (json != null && json.has("book_end_optimization_v210")) {
          mStorage.putString("book_end_optimization_v210", json.optString("book_end_optimization_v210"));
          mCachedSettings.remove("book_end_optimization_v210");
        }
        mStorage.apply();
        // The token is saved even when the update carried no value for this key.
        String etag = mResult.token;
        AppUtils.putStringPref(manager.prefs, "book_end_optimization_v210_com.fenrivel.novel.ssconfig.settings.IBookendOptimizationConfig", etag);
      }
  }
}

/*
 * Holds the ReadGuideConfig stored under continue_reading_v195 and serves it parsed and cached.
 * updateSettings writes the key's raw JSON string from a SettingsUpdate into mStorage and evicts
 * the cached object. getConfigModel parses the stored string with Gson on a cache miss and caches
 * any non-null result in mCachedSettings. Both methods are synchronized on the instance. A null
 * update makes updateSettings find its own source from version, token and migration flags in
 * SettingsPreferences.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.config4.ReadGuideConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IContinueReadingConfig$$Impl implements IContinueReadingConfig {

  /**
   * Holds the raw JSON strings and is set once in the constructor; if it is null, getConfigModel
   * always returns null and updateSettings writes nothing.
   */
  private KeyValueStorage mStorage;

  private IEnsure iEnsure;

  private static final Gson GSON = new Gson();

  /**
   * Compared with the version saved in SettingsPreferences; a mismatch sends a null-entry update
   * down the reload branch.
   */
  private static final int VERSION = 600230210;

  /**
   * Resolves the exposure manager and the IEnsure reporter once; iEnsure is null-checked before
   * each report.
   */
  public IContinueReadingConfig$$Impl(KeyValueStorage storage) {
    mStorage = storage;
    mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    iEnsure = ServiceManager.getService(IEnsure.class);
  }

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  // Parsed models keyed by storage key
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
    public <T> T create(Class<T> clazz) {
      return null;
    }
  };

  private ExposedSettingsManager mExposedManager;

  @Override
  public synchronized ReadGuideConfig getConfigModel() {
    // Marks the key exposed on every call, cached or not.
    mExposedManager.markExposed("continue_reading_v195");
    @SuppressWarnings("unchecked") ReadGuideConfig model = null;
    // A cached model is returned directly; updateSettings evicts it when a new string for this key
    // arrives.
    if (mCachedSettings.containsKey("continue_reading_v195")) {
      model = (ReadGuideConfig) mCachedSettings.get("continue_reading_v195");
    } else {
      if (mStorage != null && mStorage.contains("continue_reading_v195")) {
        String json = mStorage.getString("continue_reading_v195");
        try {
          model =  GSON.fromJson(json, new TypeToken<ReadGuideConfig>(){}.getType());
        }  catch (Exception e) {
          e.printStackTrace();
        }
      }
      // Null is not cached, so the next call reads storage again.
      if (model != null) {
        mCachedSettings.put("continue_reading_v195", model);
      }
    }
    return model;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate entry) {
    SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());
    // No update was supplied; the branches below may fetch one, and if none does, nothing is
    // written.
    if (entry == null) {
      // A changed class version forces a reload of the cached settings
      if (VERSION != prefs.getVersion("continue_reading_v195_com.fenrivel.novel.ssconfig.settings.IContinueReadingConfig")) {
        entry = AppUtils.getCacheEntry("");
        try {
          // In single-preferences mode the version is saved only when a cache entry was found, so
          // a miss repeats this branch on the next call; otherwise it is saved regardless.
          if (mExposedManager.useOneSpForAppSettings) {
            if (entry != null) {
              prefs.setVersion("continue_reading_v195_com.fenrivel.novel.ssconfig.settings.IContinueReadingConfig", VERSION);
            }
          } else {
            prefs.setVersion("continue_reading_v195_com.fenrivel.novel.ssconfig.settings.IContinueReadingConfig", VERSION);
          }
        } catch (Throwable t) {
          // If the mode check throws, the version is still saved when an entry exists, and the
          // error is reported instead of propagating.
          if (entry != null) {
            prefs.setVersion("continue_reading_v195_com.fenrivel.novel.ssconfig.settings.IContinueReadingConfig", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      } else if (prefs.isTokenChanged("continue_reading_v195_com.fenrivel.novel.ssconfig.settings.IContinueReadingConfig", "")) {
        entry = AppUtils.getCacheEntry("");
      } else {
        try {
          // Runs only in single-preferences mode and only until the key is marked migrated.
          if (entry == null && mExposedManager.useOneSpForAppSettings) {
            if (!prefs.isMigrated("continue_reading_v195_com.fenrivel.novel.ssconfig.settings.IContinueReadingConfig")) {
              entry = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
              // Marked even when the load returned null, so it is attempted once; a throwing load
              // skips this line and is retried later.
              prefs.markMigrated("continue_reading_v195_com.fenrivel.novel.ssconfig.settings.IContinueReadingConfig");
            }
          }
        } catch (Throwable t) {
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      }
    }
    // With no entry or no storage, neither value nor token is saved.
    if (entry != null && mStorage != null) {
      JSONObject json = entry.json;
      if (json != null && json.has("continue_reading_v195")) {
        String config = json.optString("continue_reading_v195");
        mStorage.putString("continue_reading_v195", config);
        // Evicting the cached object forces a fresh parse of the new string on the next read.
        mCachedSettings.remove("continue_reading_v195");
      }
      // apply runs even when the update did not contain this key.
      mStorage.apply();
      String tag = entry.token;
      // Stores the update's token under the key that isTokenChanged is queried with.
      AppUtils.putStringPref(prefs.prefs, "continue_reading_v195_com.fenrivel.novel.ssconfig.settings.IContinueReadingConfig", tag);
    }
  }
}

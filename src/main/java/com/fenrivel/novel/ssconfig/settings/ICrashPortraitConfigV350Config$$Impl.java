/*
 * Holds the CrashFilterConfig stored under crash_portrait_config_v350 and serves it parsed and
 * cached. updateSettings copies the key's raw JSON string from a SettingsUpdate into mStorage and
 * drops the cached model. getModel parses the stored string with Gson only on a cache miss and
 * keeps non-null results in mCachedSettings. Both methods are synchronized on the instance, so
 * reads and updates never overlap. A null update makes updateSettings pick its own source from the
 * version, token and migration state in SettingsPreferences.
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
import app.config.model.CrashFilterConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ICrashPortraitConfigV350Config$$Impl implements ICrashPortraitConfigV350Config {

  /**
   * Holds the raw JSON strings and is set once in the constructor; if it is null, getModel always
   * returns null and updateSettings writes nothing.
   */
  private KeyValueStorage mStorage;

  private IEnsure iEnsure;

  private static final Gson GSON = new Gson();

  /**
   * Compared with the version saved in SettingsPreferences; a mismatch sends a null-entry update
   * down the reload branch.
   */
  private static final int VERSION = 1686583209;

  /**
   * Looks up the exposure manager and the IEnsure reporter once; each report below checks iEnsure
   * for null.
   */
  public ICrashPortraitConfigV350Config$$Impl(KeyValueStorage storage) {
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
  public synchronized CrashFilterConfig getModel() {
    // Marks the key exposed on every call, before the cache is consulted.
    mExposedManager.markExposed("crash_portrait_config_v350");
    @SuppressWarnings("unchecked") CrashFilterConfig model = null;
    // A cache hit skips storage; only updateSettings evicts the entry, when it writes a new
    // string.
    if (mCachedSettings.containsKey("crash_portrait_config_v350")) {
      model = (CrashFilterConfig) mCachedSettings.get("crash_portrait_config_v350");
    } else {
      if (mStorage != null && mStorage.contains("crash_portrait_config_v350")) {
        String json = mStorage.getString("crash_portrait_config_v350");
        try {
          model =  GSON.fromJson(json, new TypeToken<CrashFilterConfig>(){}.getType());
        }  catch (Exception e) {
          e.printStackTrace();
        }
      }
      // Null is not cached, so an absent or unparsable value is read from storage again next time.
      if (model != null) {
        mCachedSettings.put("crash_portrait_config_v350", model);
      }
    }
    return model;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate entry) {
    SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());
    // A null entry means no update was passed in; the branches below may obtain one, and if none
    // does, nothing is written.
    if (entry == null) {
      // A changed class version forces a reload of the cached settings
      if (VERSION != prefs.getVersion("crash_portrait_config_v350_com.fenrivel.novel.ssconfig.settings.ICrashPortraitConfigV350Config")) {
        entry = AppUtils.getCacheEntry("");
        try {
          // In single-preferences mode the version is saved only when a cache entry was found, so
          // a miss retries this branch on the next call; otherwise it is saved even with no entry.
          if (mExposedManager.useOneSpForAppSettings) {
            if (entry != null) {
              prefs.setVersion("crash_portrait_config_v350_com.fenrivel.novel.ssconfig.settings.ICrashPortraitConfigV350Config", VERSION);
            }
          } else {
            prefs.setVersion("crash_portrait_config_v350_com.fenrivel.novel.ssconfig.settings.ICrashPortraitConfigV350Config", VERSION);
          }
        } catch (Throwable t) {
          // If the mode check throws, the version is still saved when an entry exists, and the
          // error is reported rather than thrown.
          if (entry != null) {
            prefs.setVersion("crash_portrait_config_v350_com.fenrivel.novel.ssconfig.settings.ICrashPortraitConfigV350Config", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      } else if (prefs.isTokenChanged("crash_portrait_config_v350_com.fenrivel.novel.ssconfig.settings.ICrashPortraitConfigV350Config", "")) {
        entry = AppUtils.getCacheEntry("");
      } else {
        try {
          // Only in single-preferences mode, and only while isMigrated is false for this key.
          if (entry == null && mExposedManager.useOneSpForAppSettings) {
            if (!prefs.isMigrated("crash_portrait_config_v350_com.fenrivel.novel.ssconfig.settings.ICrashPortraitConfigV350Config")) {
              entry = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
              // Marked even when the load returned null, so the loader runs once; a throwing load
              // skips this line and is retried on a later call.
              prefs.markMigrated("crash_portrait_config_v350_com.fenrivel.novel.ssconfig.settings.ICrashPortraitConfigV350Config");
            }
          }
        } catch (Throwable t) {
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      }
    }
    // Without an entry or storage, neither the value nor the token is recorded.
    if (entry != null && mStorage != null) {
      JSONObject json = entry.json;
      if (json != null && json.has("crash_portrait_config_v350")) {
        String config = json.optString("crash_portrait_config_v350");
        mStorage.putString("crash_portrait_config_v350", config);
        // Evicting the cached model makes the next getModel parse the newly stored string.
        mCachedSettings.remove("crash_portrait_config_v350");
      }
      // apply runs whether or not the update carried this key.
      mStorage.apply();
      String tag = entry.token;
      // Saves the update's token under the same preference key that isTokenChanged is queried
      // with.
      AppUtils.putStringPref(prefs.prefs, "crash_portrait_config_v350_com.fenrivel.novel.ssconfig.settings.ICrashPortraitConfigV350Config", tag);
    }
  }
}

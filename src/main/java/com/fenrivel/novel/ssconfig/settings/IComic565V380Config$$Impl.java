/*
 * Supplies an EnableComic565Config decoded by Gson from the string stored under bitmap_565_v380, a
 * key that differs from the interface name and serves for storage, exposure, the update JSON and
 * the prefs key alike. getModel decodes once and reuses the object from mCachedSettings;
 * updateSettings copies the key's value from an update into storage and removes the cached object
 * so the following read decodes it anew. For null updates it looks for a cached, refreshed or
 * migrated update, checking version, then token, then migration state. Both methods hold the
 * instance lock.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.util2.AppUtils;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.config.model.EnableComic565Config;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IComic565V380Config$$Impl implements IComic565V380Config {
  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();

  /**
   * Parsed-object cache shared by both methods; the getter fills it and updateSettings evicts from
   * it.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator(){

    @Override
    public <T> T create(Class<T> type) {
      return null;
    }
  };

  private KeyValueStorage mStorage;

  private ExposedSettingsManager mExposedManager;

  private IEnsure iEnsure;

  /**
   * Matched against the stored version for this prefs key; only while they differ does a null
   * update read the cached entry and possibly record this value.
   */
  private static final int VERSION = -1103631632;

  private static final Gson GSON = new Gson();

  public IComic565V380Config$$Impl(KeyValueStorage storage) {
    this.mStorage = storage;
    mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    iEnsure =ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized EnableComic565Config getModel() {
    // Exposure is marked on each call, hit or miss.
    mExposedManager.markExposed("bitmap_565_v380");
    EnableComic565Config result = null;
    if (mCachedSettings.containsKey("bitmap_565_v380")) {
      result = (EnableComic565Config)mCachedSettings.get("bitmap_565_v380");
    } else {
      if (mStorage != null && mStorage.contains("bitmap_565_v380")) {
        String json = mStorage.getString("bitmap_565_v380");
        try {
          final Type type = new TypeToken<EnableComic565Config>() {}.getType();
          // The TypeToken yields the plain EnableComic565Config type; any Gson error is caught
          // below.
          result = GSON.fromJson(json, type);
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
      if (result != null) {
        // Null results are never cached, so a missing or bad value is looked up in storage on each
        // call.
        mCachedSettings.put("bitmap_565_v380", result);
      }
    }
    return result;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
    SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());

    // Fallback chain for null input: version mismatch, then changed token, then a one-time
    // migration in one-sp mode; at most one of these supplies the update.
    if (settingsUpdate == null) {
      if (VERSION != prefs.getVersion("bitmap_565_v380_com.fenrivel.novel.ssconfig.settings.IComic565V380Config")) {
        settingsUpdate = AppUtils.getCacheEntry("");
        try {
          boolean isUseOneSpForAppSettings =   mExposedManager.useOneSpForAppSettings;
          if (isUseOneSpForAppSettings) {
            if (settingsUpdate != null) {
              prefs.setVersion("bitmap_565_v380_com.fenrivel.novel.ssconfig.settings.IComic565V380Config",VERSION);
            }
          } else {
            prefs.setVersion("bitmap_565_v380_com.fenrivel.novel.ssconfig.settings.IComic565V380Config",VERSION);
          }
        } catch (Throwable ex) {
          // In the catch path the version is stored only when an entry was found, matching the
          // one-sp rule.
          if (settingsUpdate != null) {
            prefs.setVersion("bitmap_565_v380_com.fenrivel.novel.ssconfig.settings.IComic565V380Config",VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        if (prefs.isTokenChanged("bitmap_565_v380_com.fenrivel.novel.ssconfig.settings.IComic565V380Config", "")) {
          settingsUpdate = AppUtils.getCacheEntry("");
        } else {
          try {
            boolean isUseOneSpForAppSettings =   mExposedManager.useOneSpForAppSettings;
            // After markMigrated this branch does not run again for this key, even when the load
            // returned null.
            if (settingsUpdate == null && isUseOneSpForAppSettings && !prefs.isMigrated("bitmap_565_v380_com.fenrivel.novel.ssconfig.settings.IComic565V380Config")) {
              settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
              prefs.markMigrated("bitmap_565_v380_com.fenrivel.novel.ssconfig.settings.IComic565V380Config");
            }
          } catch (Throwable ex) {
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
            }
          }
        }
      }
    }

    if (settingsUpdate != null && mStorage != null) {
      final JSONObject json = settingsUpdate.json;
      // has() guards optString, so an update lacking the key leaves the stored text and the cached
      // object untouched.
      if (json != null && json.has("bitmap_565_v380")) {
        mStorage.putString("bitmap_565_v380", json.optString("bitmap_565_v380"));
        mCachedSettings.remove("bitmap_565_v380");
      }
      // Applied whether or not the key was written; the token is saved right after under the prefs
      // key.
      mStorage.apply();
      final String settingsData = settingsUpdate.token;
      // The prefs key is the storage key, "_" and the interface name, e.g.
      // bitmap_565_v380_com.fenrivel.novel.ssconfig.settings.IComic565V380Config.
      AppUtils.putStringPref(prefs.prefs, "bitmap_565_v380_com.fenrivel.novel.ssconfig.settings.IComic565V380Config", settingsData);
    }
  }
}

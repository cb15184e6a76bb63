/*
 * Serves a MainOptConfig parsed from JSON kept under the chrome_dir_opt key of a KeyValueStorage,
 * and writes new JSON there when settings updates arrive. getConfigModel reads through
 * mCachedSettings, so a parsed object is reused until updateSettings stores a new value for the
 * key and evicts it. Both public methods are synchronized on the instance, so a read never
 * overlaps the store-and-evict step. With a null storage the getter returns null and updates write
 * nothing to storage.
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
import app.config4.MainOptConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IChromeDirOptConfig$$Impl implements IChromeDirOptConfig {
  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();

  /**
   * Holds parsed models by storage key; only non-null parse results go in, and updateSettings
   * removes the entry whenever it writes fresh JSON.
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
   * Compared with the version recorded in SettingsPreferences under this interface's prefs key;
   * any mismatch makes a null update fall back to the cached entry.
   */
  private static final int VERSION = -1398230212;

  private static final Gson GSON = new Gson();

  /**
   * The storage may be null, and both methods check it before use; iEnsure is also null-checked
   * before each report.
   */
  public IChromeDirOptConfig$$Impl(KeyValueStorage storage) {
    this.mStorage = storage;
    mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    iEnsure =ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized MainOptConfig getConfigModel() {
    // Marks the key exposed on every call, including cache hits, before any lookup.
    mExposedManager.markExposed("chrome_dir_opt");
    MainOptConfig result = null;
    if (mCachedSettings.containsKey("chrome_dir_opt")) {
      result = (MainOptConfig)mCachedSettings.get("chrome_dir_opt");
    } else {
      if (mStorage != null && mStorage.contains("chrome_dir_opt")) {
        String json = mStorage.getString("chrome_dir_opt");
        // A parse failure only prints the trace; result stays null and nothing is cached, so the
        // next call parses again.
        try {
          final Type type = new TypeToken<MainOptConfig>() {}.getType();
          result = GSON.fromJson(json, type);
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
      if (result != null) {
        mCachedSettings.put("chrome_dir_opt", result);
      }
    }
    return result;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
    SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());

    // A null update means nothing was pushed in; the code then looks for a stored or migrated
    // update before writing anything.
    if (settingsUpdate == null) {
      if (VERSION != prefs.getVersion("chrome_dir_opt_com.fenrivel.novel.ssconfig.settings.IChromeDirOptConfig")) {
        settingsUpdate = AppUtils.getCacheEntry("");
        try {
          // In one-sp mode the version is recorded only once a cached entry was found, so a miss
          // leads to another attempt on the next null update; otherwise it is recorded at once.
          boolean isUseOneSpForAppSettings =   mExposedManager.useOneSpForAppSettings;
          if (isUseOneSpForAppSettings) {
            if (settingsUpdate != null) {
              prefs.setVersion("chrome_dir_opt_com.fenrivel.novel.ssconfig.settings.IChromeDirOptConfig",VERSION);
            }
          } else {
            prefs.setVersion("chrome_dir_opt_com.fenrivel.novel.ssconfig.settings.IChromeDirOptConfig",VERSION);
          }
        } catch (Throwable ex) {
          // If reading the flag throws, the version is still recorded when an entry was found, and
          // the error goes to iEnsure rather than up to the caller.
          if (settingsUpdate != null) {
            prefs.setVersion("chrome_dir_opt_com.fenrivel.novel.ssconfig.settings.IChromeDirOptConfig",VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        // Version matches: a changed token refetches the cached entry; otherwise a one-time
        // migration load runs in one-sp mode and is marked done so it does not repeat.
        if (prefs.isTokenChanged("chrome_dir_opt_com.fenrivel.novel.ssconfig.settings.IChromeDirOptConfig", "")) {
          settingsUpdate = AppUtils.getCacheEntry("");
        } else {
          try {
            boolean isUseOneSpForAppSettings =   mExposedManager.useOneSpForAppSettings;
            if (settingsUpdate == null && isUseOneSpForAppSettings && !prefs.isMigrated("chrome_dir_opt_com.fenrivel.novel.ssconfig.settings.IChromeDirOptConfig")) {
              settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
              prefs.markMigrated("chrome_dir_opt_com.fenrivel.novel.ssconfig.settings.IChromeDirOptConfig");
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
      // optString writes a nested JSON object as its text, e.g. {"chrome_dir_opt":{"a":1}} stores
      // {"a":1}; the cache eviction makes the next getter reparse it.
      if (json != null && json.has("chrome_dir_opt")) {
        mStorage.putString("chrome_dir_opt", json.optString("chrome_dir_opt"));
        mCachedSettings.remove("chrome_dir_opt");
      }
      // apply runs even when the key was absent, and the token is saved after it in either case.
      mStorage.apply();
      final String settingsData = settingsUpdate.token;
      // The prefs key is the storage key, an underscore and the full interface name, e.g.
      // chrome_dir_opt_com.fenrivel.novel.ssconfig.settings.IChromeDirOptConfig.
      AppUtils.putStringPref(prefs.prefs, "chrome_dir_opt_com.fenrivel.novel.ssconfig.settings.IChromeDirOptConfig", settingsData);
    }
  }
}

/*
 * Backs the reading_const_config setting with a ReadingConstConfig built from JSON text in
 * KeyValueStorage. updateSettings stores the key's raw text and evicts the parsed copy.
 * getReadingConstConfig parses lazily and memoizes in mCachedSettings until the next write.
 * Version, token and migration markers live in SettingsPreferences under the storage key joined
 * with the interface name.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.config4.ReadingConstConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IReadingConstConfig$$Impl implements IReadingConstConfig {

  private static final Gson GSON = new Gson();

  /**
   * Checked against the saved version. Any other saved value, on a null update, makes
   * updateSettings load the cached settings entry and record this value.
   */
  private static final int VERSION = 1237541489;

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
    public <T> T create(Class<T> type) {
      return null;
    }
  };

  /**
   * When null, no value can be read or written, and no token is recorded.
   */
  private KeyValueStorage mStorage;

  /**
   * Looked up once here. Each report checks it for null first.
   */
  private IEnsure iEnsure;

  private ExposedSettingsManager mExposedManager;

  public IReadingConstConfig$$Impl(KeyValueStorage storage) {
    mStorage = storage;
    this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    iEnsure= ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized ReadingConstConfig getReadingConstConfig() {
    // Exposure is recorded on every call, even when the cached object is returned.
    mExposedManager.markExposed("reading_const_config");
    if (mCachedSettings.containsKey("reading_const_config")) {
      return (ReadingConstConfig) mCachedSettings.get("reading_const_config");
    }

    ReadingConstConfig ret = null;

    // Nothing is parsed unless storage holds the key. Otherwise the method returns null and caches
    // nothing.
    if (ret == null && mStorage != null && mStorage.contains("reading_const_config")) {
      String json = mStorage.getString("reading_const_config");
      try {
        final Type type = new TypeToken<ReadingConstConfig>() {}.getType();
        ret = GSON.fromJson(json, type);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // Only a successful parse is cached, so a missing or bad value is looked up again on each
    // call.
    if (ret != null) {
      mCachedSettings.put("reading_const_config", ret);
    }
    return ret;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
    SettingsPreferences sharedPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
    if (settingsUpdate == null) {
      // the stored version differs from this build: take the cached settings
      if (VERSION!=sharedPreferences.getVersion("reading_const_config_com.fenrivel.novel.ssconfig.settings.IReadingConstConfig")) {
        settingsUpdate = AppUtils.getCacheEntry("");
        // If the mode flag throws, the version is still recorded when an entry was found, and the
        // error is reported.
        try {
          if(mExposedManager.useOneSpForAppSettings){
            if (settingsUpdate != null) {
              sharedPreferences.setVersion("reading_const_config_com.fenrivel.novel.ssconfig.settings.IReadingConstConfig",VERSION);
            }
          }else {
            sharedPreferences.setVersion("reading_const_config_com.fenrivel.novel.ssconfig.settings.IReadingConstConfig",VERSION);
          }
        } catch (Throwable t) {
          if (settingsUpdate != null) {
            sharedPreferences.setVersion("reading_const_config_com.fenrivel.novel.ssconfig.settings.IReadingConstConfig",VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      } else if (sharedPreferences.isTokenChanged("reading_const_config_com.fenrivel.novel.ssconfig.settings.IReadingConstConfig","")) {
        // When the token has changed since the last recorded one, the cached settings entry is
        // used and no version is saved.
        settingsUpdate = AppUtils.getCacheEntry("");
      }else {
        try {
          if (settingsUpdate==null && mExposedManager.useOneSpForAppSettings && !sharedPreferences.isMigrated("reading_const_config_com.fenrivel.novel.ssconfig.settings.IReadingConstConfig")) {
            settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
            sharedPreferences.markMigrated("reading_const_config_com.fenrivel.novel.ssconfig.settings.IReadingConstConfig");
          }
        } catch (Throwable t) {
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      }
    }
    // Both early returns leave storage and the saved token untouched.
    if (settingsUpdate == null) {
      return;
    }
    if (mStorage == null) {
      return;
    }
    JSONObject settingsRet = settingsUpdate.json;
    if(settingsRet != null) {
      // A missing key leaves the stored text and the cached object as they were.
      if (settingsRet.has("reading_const_config")) {
        String json = settingsRet.optString("reading_const_config");
        mStorage.putString("reading_const_config",json);
        mCachedSettings.remove("reading_const_config");
      }
    }
    mStorage.apply();
    // The token is written only after the storage changes are applied.
    AppUtils.putStringPref(sharedPreferences.prefs, "reading_const_config_com.fenrivel.novel.ssconfig.settings.IReadingConstConfig", settingsUpdate.token);
  }
}

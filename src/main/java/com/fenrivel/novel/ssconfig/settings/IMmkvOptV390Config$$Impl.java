/*
 * Reads and writes the MmkvOptions setting, kept as a JSON string under "mmkv_opt_v390" in a
 * KeyValueStorage. getModel turns that string into an object with Gson and caches it.
 * updateSettings stores new JSON text and drops the cached object so the next read reparses it.
 * When updateSettings gets no update, it picks one itself from a cache entry or a default loader,
 * guided by a version, a token and a migration flag held in SettingsPreferences under one
 * per-interface key. Both methods are synchronized on the instance.
 */
package com.fenrivel.novel.ssconfig.settings;

import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.mmkv.option.MmkvOptions;
import app.util2.AppUtils;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IMmkvOptV390Config$$Impl implements IMmkvOptV390Config {
  private static final Gson GSON = new Gson();

  /**
   * Compared with the version stored under the per-interface preference key; a mismatch sends a
   * null-argument updateSettings into the reload branch.
   */
  private static final int VERSION = -1442650348;

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Only non-null parsed values are put here, so a missing or unparsable value is looked up in
   * storage again on every read.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
    public <T> T create(Class<T> type) {
      return null;
    }
  };

  private KeyValueStorage mStorage;

  private ExposedSettingsManager mExposedManager;

  private IEnsure iEnsure;

  public IMmkvOptV390Config$$Impl(KeyValueStorage storage) {
    this.mStorage = storage;
    ExposedSettingsManager settingsManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    mExposedManager = settingsManager;
    this.iEnsure = ServiceManager.getService(IEnsure.class);
  }

  /**
   * Marks the key exposed on every call, cache hit or not. A Gson parse failure is printed and
   * yields null instead of throwing.
   */
  @Override
  public synchronized MmkvOptions getModel() {
    mExposedManager.markExposed("mmkv_opt_v390");
    MmkvOptions value;
    if (mCachedSettings.containsKey("mmkv_opt_v390")) {
      value = (MmkvOptions)mCachedSettings.get("mmkv_opt_v390");
    } else {
      value = null;

      if (mStorage != null && mStorage.contains("mmkv_opt_v390")) {
        String valueStr = mStorage.getString("mmkv_opt_v390");
        try {
          Type type = new com.google.gson.reflect.TypeToken<MmkvOptions>() {}.getType();
          value = (MmkvOptions) GSON.fromJson(valueStr, type);
        }  catch (Exception e) {
          e.printStackTrace();
        }
      } 

      if (value != null) {
        this.mCachedSettings.put("mmkv_opt_v390", value);
      }
    } 
    return value;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate update) {
    SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());

    if (update == null) {
      // The stored settings version differs from VERSION
      if (VERSION != prefs.getVersion("mmkv_opt_v390_com.fenrivel.novel.ssconfig.settings.IMmkvOptV390Config")) {
        // In one-SP mode a null result leaves the version unrecorded, so the next null-argument
        // call retries this branch; otherwise the version is recorded regardless.
        update = AppUtils.getCacheEntry("");
        try {
          if (mExposedManager.useOneSpForAppSettings) {
            if (update != null) {
              prefs.setVersion("mmkv_opt_v390_com.fenrivel.novel.ssconfig.settings.IMmkvOptV390Config", VERSION);
            }
          } else {
            prefs.setVersion("mmkv_opt_v390_com.fenrivel.novel.ssconfig.settings.IMmkvOptV390Config", VERSION);
          }
        } catch (Throwable t) {
          // Reading the mode flag failed: the version is recorded only if an entry was found, and
          // the error is reported when an IEnsure service exists.
          if (update != null) {
            prefs.setVersion("mmkv_opt_v390_com.fenrivel.novel.ssconfig.settings.IMmkvOptV390Config", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      } else if (prefs.isTokenChanged("mmkv_opt_v390_com.fenrivel.novel.ssconfig.settings.IMmkvOptV390Config", "")) {
        update = AppUtils.getCacheEntry("");
      } else {
        try {
          // Runs at most once per key: markMigrated follows load, so if load throws, the flag
          // stays unset and a later call tries again.
          if (update == null && mExposedManager.useOneSpForAppSettings && !prefs.isMigrated("mmkv_opt_v390_com.fenrivel.novel.ssconfig.settings.IMmkvOptV390Config")) {
            update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");

            prefs.markMigrated("mmkv_opt_v390_com.fenrivel.novel.ssconfig.settings.IMmkvOptV390Config");
          } 
        }catch (Throwable t) {
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        } 
      } 
    }

    // Nothing to apply, so neither the setting nor the token is written.
    if (update == null || mStorage == null) {
      return;
    }
    JSONObject settings = update.json;
    // The JSON value is stored as raw text. If the key is absent, storage and cache keep their old
    // value, though apply still runs.
    if (settings != null && settings.has("mmkv_opt_v390")) {
      mStorage.putString("mmkv_opt_v390", settings.optString("mmkv_opt_v390"));
      mCachedSettings.remove("mmkv_opt_v390");
    }
    mStorage.apply();
    
    String deviceId = update.token;
    // Records update.token under the per-interface key that isTokenChanged is later queried with.
    AppUtils.putStringPref(prefs.prefs, "mmkv_opt_v390_com.fenrivel.novel.ssconfig.settings.IMmkvOptV390Config", deviceId);
  }
}

/*
 * Serves the remote setting dynamic_opt_settings_v415 as a DeviceStateConfig model. updateSettings
 * stores the raw JSON string from a SettingsUpdate in KeyValueStorage and drops the cached model.
 * getModel later parses that string with Gson and keeps the result in mCachedSettings until the
 * next write. When no update is passed in, updateSettings picks one itself from AppUtils' cache or
 * the default loader. That choice follows the version, token and migration records that
 * SettingsPreferences keeps under one composite key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.DeviceStateConfig;
import app.util2.AppUtils;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import com.google.gson.reflect.TypeToken;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IDynamicOptV415Config$$Impl implements IDynamicOptV415Config {
  private static final Gson GSON;

  private KeyValueStorage mStorage;

  private ExposedSettingsManager mExposedManager;

  /**
   * Only tested for equality against the version saved for this setting, so the number carries no
   * order.
   */
  private static final int VERSION = -2125583566;

  /**
   * Storage may be null; every storage use in both methods is guarded, so getModel then returns
   * null.
   */
  public IDynamicOptV415Config$$Impl(KeyValueStorage storage){
    this.mStorage = storage;
    this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    iEnsure = ServiceManager.getService(IEnsure.class);
  }

  private IEnsure iEnsure;

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
    public <T> T create(Class<T> clazz) {
      return null;
    }
  };

  static {
    GSON = new Gson();
  }

  @Override
  public synchronized DeviceStateConfig getModel() {
    mExposedManager.markExposed("dynamic_opt_settings_v415");
    // reuse the parsed model until the stored value changes
    DeviceStateConfig value;
    // A hit skips storage entirely, so a string changed in storage outside updateSettings is not
    // seen while the entry stays cached.
    if (mCachedSettings.containsKey("dynamic_opt_settings_v415")) {
      value = (DeviceStateConfig) mCachedSettings.get("dynamic_opt_settings_v415");
    } else {
      value = null;
      if (mStorage != null) {
        String valueString;
        // A missing key gives null without calling Gson.
        if (!mStorage.contains("dynamic_opt_settings_v415")) {
          valueString = null;
        } else {
          valueString = mStorage.getString("dynamic_opt_settings_v415");
        }
        if (valueString != null) {
          try {
            // The TypeToken supplies the full target type for Gson; parse errors land in the catch
            // and leave null.
            value = GSON.fromJson(valueString, new TypeToken<DeviceStateConfig>(){}.getType());
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
      if (value != null) {
        mCachedSettings.put("dynamic_opt_settings_v415", value);
      }
    }
    return value;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate update) {
    SettingsPreferences pref = SettingsPreferences.getInstance(AppContextProvider.getContext());
    //更新配置，提供了SettingsUpdate数据结构使用，可以利用这个update刷新指定配置。
    if (update == null) {
      // check whether the version is the same
        int oldVersion = pref.getVersion("dynamic_opt_settings_v415_com.fenrivel.novel.ssconfig.settings.IDynamicOptV415Config");
        // Mismatch path: the version is recorded unconditionally when useOneSpForAppSettings is
        // off, but otherwise only if getCacheEntry produced an entry.
        if (VERSION != oldVersion) {
          update = AppUtils.getCacheEntry("");
          try {
            if (mExposedManager.useOneSpForAppSettings) {
              if (update != null) {
                pref.setVersion("dynamic_opt_settings_v415_com.fenrivel.novel.ssconfig.settings.IDynamicOptV415Config", VERSION);
              }
            } else {
              pref.setVersion("dynamic_opt_settings_v415_com.fenrivel.novel.ssconfig.settings.IDynamicOptV415Config", VERSION);
            }
          } catch (Throwable throwable) {
            if (update != null) {
              pref.setVersion("dynamic_opt_settings_v415_com.fenrivel.novel.ssconfig.settings.IDynamicOptV415Config", VERSION);
            }
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
            }
          }
        } else {
          // Versions match, so a token change is the other trigger for reusing the cached entry.
          if (pref.isTokenChanged("dynamic_opt_settings_v415_com.fenrivel.novel.ssconfig.settings.IDynamicOptV415Config", "")) {
            update = AppUtils.getCacheEntry("");
          } else {
            try {
              // update is still null here; the one-time load from DefaultSettingsLoader is marked
              // migrated so it does not repeat for this key.
              if (update == null && mExposedManager.useOneSpForAppSettings &&
                      !pref.isMigrated("dynamic_opt_settings_v415_com.fenrivel.novel.ssconfig.settings.IDynamicOptV415Config")) {
                update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                pref.markMigrated("dynamic_opt_settings_v415_com.fenrivel.novel.ssconfig.settings.IDynamicOptV415Config");
              }
            } catch (Throwable throwable) {
              // Failures go to iEnsure only when it exists; update may then stay null, and the
              // write block below is skipped.
              if (iEnsure != null) {
                iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
              }
            }
          }
        }
    }

    if (update != null && mStorage != null) {
      JSONObject json = update.json;
      if ((json != null) && json.has("dynamic_opt_settings_v415")) {
              mStorage.putString("dynamic_opt_settings_v415", json.optString("dynamic_opt_settings_v415"));
              // drop the stale parsed model
              mCachedSettings.remove("dynamic_opt_settings_v415");
      }
      // apply runs for any non-null update, even one whose JSON lacks this key.
      mStorage.apply();

      String updateString = update.token;

      // Saves update.token, without a null check, under the composite key in pref.prefs.
      AppUtils.putStringPref(pref.prefs, "dynamic_opt_settings_v415_com.fenrivel.novel.ssconfig.settings.IDynamicOptV415Config", updateString);
    }
  }

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();

  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();
}

/*
 * Maps the remote setting dynamic_opt_v418 onto a ReaderFeatureSwitch model. Raw JSON strings live
 * in the KeyValueStorage passed to the constructor. getModel parses a string once with the shared
 * Gson and caches the model. updateSettings replaces the string, evicts the cached model and
 * records the update token. With a null argument, updateSettings first tries to obtain an update
 * from AppUtils' cache or DefaultSettingsLoader, based on state kept in SettingsPreferences. Both
 * methods are synchronized, so updates and reads on one instance run one at a time.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ReaderFeatureSwitch;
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

public class IDynamicOptV418Config$$Impl implements IDynamicOptV418Config {
  private static final Gson GSON;

  private KeyValueStorage mStorage;

  private ExposedSettingsManager mExposedManager;

  private static final int VERSION = -744597711;

  public IDynamicOptV418Config$$Impl(KeyValueStorage storage){
    this.mStorage = storage;
    this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    // Looked up once here; each later use of iEnsure checks it for null.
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
  public synchronized ReaderFeatureSwitch getModel() {
    mExposedManager.markExposed("dynamic_opt_v418");
    // reuse the parsed model until the stored value changes
    ReaderFeatureSwitch value;
    // Entries exist only for non-null models, so a hit returns a parsed ReaderFeatureSwitch.
    if (mCachedSettings.containsKey("dynamic_opt_v418")) {
      value = (ReaderFeatureSwitch) mCachedSettings.get("dynamic_opt_v418");
    } else {
      value = null;
      if (mStorage != null) {
        String valueString;
        if (!mStorage.contains("dynamic_opt_v418")) {
          valueString = null;
        } else {
          valueString = mStorage.getString("dynamic_opt_v418");
        }
        if (valueString != null) {
          try {
            // Any parse exception is printed and swallowed, so callers see null for malformed
            // input rather than an error.
            value = GSON.fromJson(valueString, new TypeToken<ReaderFeatureSwitch>(){}.getType());
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
      if (value != null) {
        mCachedSettings.put("dynamic_opt_v418", value);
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
        int oldVersion = pref.getVersion("dynamic_opt_v418_com.fenrivel.novel.ssconfig.settings.IDynamicOptV418Config");
        // A saved version unequal to VERSION sends this path to AppUtils.getCacheEntry. With
        // useOneSpForAppSettings set, a null entry leaves the version unsaved, so the check
        // repeats.
        if (VERSION != oldVersion) {
          update = AppUtils.getCacheEntry("");
          try {
            if (mExposedManager.useOneSpForAppSettings) {
              if (update != null) {
                pref.setVersion("dynamic_opt_v418_com.fenrivel.novel.ssconfig.settings.IDynamicOptV418Config", VERSION);
              }
            } else {
              pref.setVersion("dynamic_opt_v418_com.fenrivel.novel.ssconfig.settings.IDynamicOptV418Config", VERSION);
            }
          } catch (Throwable throwable) {
            // On a throw the version is saved only with an entry in hand, matching the rule above.
            if (update != null) {
              pref.setVersion("dynamic_opt_v418_com.fenrivel.novel.ssconfig.settings.IDynamicOptV418Config", VERSION);
            }
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
            }
          }
        } else {
          // With matching versions, a reported token change also pulls the cached entry.
          if (pref.isTokenChanged("dynamic_opt_v418_com.fenrivel.novel.ssconfig.settings.IDynamicOptV418Config", "")) {
            update = AppUtils.getCacheEntry("");
          } else {
            try {
              if (update == null && mExposedManager.useOneSpForAppSettings &&
                      !pref.isMigrated("dynamic_opt_v418_com.fenrivel.novel.ssconfig.settings.IDynamicOptV418Config")) {
                // Load then mark: if the load throws, the key stays unmigrated and the load runs
                // again on a later null call.
                update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                pref.markMigrated("dynamic_opt_v418_com.fenrivel.novel.ssconfig.settings.IDynamicOptV418Config");
              }
            } catch (Throwable throwable) {
              if (iEnsure != null) {
                iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
              }
            }
          }
        }
    }

    // Nothing is stored without storage or an update; with both, this setting's value is copied
    // only if update.json has its key.
    if (update != null && mStorage != null) {
      JSONObject json = update.json;
      if ((json != null) && json.has("dynamic_opt_v418")) {
              mStorage.putString("dynamic_opt_v418", json.optString("dynamic_opt_v418"));
              // drop the stale parsed model
              mCachedSettings.remove("dynamic_opt_v418");
      }
      mStorage.apply();

      String updateString = update.token;

      // The token is saved even when the update carried no value for this setting.
      AppUtils.putStringPref(pref.prefs, "dynamic_opt_v418_com.fenrivel.novel.ssconfig.settings.IDynamicOptV418Config", updateString);
    }
  }

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();

  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();
}

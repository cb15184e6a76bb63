/*
 * Provides the remote setting exit_app_gold_dialog_config as a GoldShowFrequencyConfig.
 * updateSettings takes the SettingsUpdate it is given, or one it fetches itself when given null.
 * It writes that update's value for this key to KeyValueStorage, saves its token in
 * SettingsPreferences and evicts the cached model. getModel reads the stored string, parses it
 * with Gson and caches the model until that eviction. The fetch decision compares VERSION with a
 * saved version, then checks the token and a one-time migration flag.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.GoldShowFrequencyConfig;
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

public class IExitAppGoldDialogConfigConfig$$Impl implements IExitAppGoldDialogConfigConfig {
  private static final Gson GSON;

  private KeyValueStorage mStorage;

  private ExposedSettingsManager mExposedManager;

  private static final int VERSION = -403726439;

  /**
   * A null storage makes getModel return null, and updateSettings then only performs its version,
   * token and migration steps.
   */
  public IExitAppGoldDialogConfigConfig$$Impl(KeyValueStorage storage){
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
  public synchronized GoldShowFrequencyConfig getModel() {
    // Exposure is recorded before the cache is checked, so every read counts, even one returning
    // null.
    mExposedManager.markExposed("exit_app_gold_dialog_config");
    // reuse the parsed model until the stored value changes
    GoldShowFrequencyConfig value;
    if (mCachedSettings.containsKey("exit_app_gold_dialog_config")) {
      value = (GoldShowFrequencyConfig) mCachedSettings.get("exit_app_gold_dialog_config");
    } else {
      value = null;
      if (mStorage != null) {
        String valueString;
        // Absent keys and unparsable strings both yield null; the caller cannot tell the two cases
        // apart.
        if (!mStorage.contains("exit_app_gold_dialog_config")) {
          valueString = null;
        } else {
          valueString = mStorage.getString("exit_app_gold_dialog_config");
        }
        if (valueString != null) {
          try {
            value = GSON.fromJson(valueString, new TypeToken<GoldShowFrequencyConfig>(){}.getType());
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
      // A null result is not cached, so storage is read and parsed again on the next call.
      if (value != null) {
        mCachedSettings.put("exit_app_gold_dialog_config", value);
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
        int oldVersion = pref.getVersion("exit_app_gold_dialog_config_com.fenrivel.novel.ssconfig.settings.IExitAppGoldDialogConfigConfig");
        // Example: the saved version differs and useOneSpForAppSettings is set. If getCacheEntry
        // returns null, setVersion is skipped and the next null call takes this path again.
        if (VERSION != oldVersion) {
          update = AppUtils.getCacheEntry("");
          try {
            if (mExposedManager.useOneSpForAppSettings) {
              if (update != null) {
                pref.setVersion("exit_app_gold_dialog_config_com.fenrivel.novel.ssconfig.settings.IExitAppGoldDialogConfigConfig", VERSION);
              }
            } else {
              pref.setVersion("exit_app_gold_dialog_config_com.fenrivel.novel.ssconfig.settings.IExitAppGoldDialogConfigConfig", VERSION);
            }
          } catch (Throwable throwable) {
            // An entry fetched before the throw still gets its version recorded; the error goes to
            // iEnsure if present.
            if (update != null) {
              pref.setVersion("exit_app_gold_dialog_config_com.fenrivel.novel.ssconfig.settings.IExitAppGoldDialogConfigConfig", VERSION);
            }
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
            }
          }
        } else {
          // Equal versions: a changed token is the next reason to reuse the cached entry.
          if (pref.isTokenChanged("exit_app_gold_dialog_config_com.fenrivel.novel.ssconfig.settings.IExitAppGoldDialogConfigConfig", "")) {
            update = AppUtils.getCacheEntry("");
          } else {
            try {
              // Runs only with useOneSpForAppSettings set and before this key is marked migrated;
              // the mark follows the load, so a failed load is retried later.
              if (update == null && mExposedManager.useOneSpForAppSettings &&
                      !pref.isMigrated("exit_app_gold_dialog_config_com.fenrivel.novel.ssconfig.settings.IExitAppGoldDialogConfigConfig")) {
                update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                pref.markMigrated("exit_app_gold_dialog_config_com.fenrivel.novel.ssconfig.settings.IExitAppGoldDialogConfigConfig");
              }
            } catch (Throwable throwable) {
              if (iEnsure != null) {
                iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
              }
            }
          }
        }
    }

    if (update != null && mStorage != null) {
      JSONObject json = update.json;
      // The string and its cached model change only when update.json holds this key; optString
      // turns an object value into its JSON text.
      if ((json != null) && json.has("exit_app_gold_dialog_config")) {
              mStorage.putString("exit_app_gold_dialog_config", json.optString("exit_app_gold_dialog_config"));
              // drop the stale parsed model
              mCachedSettings.remove("exit_app_gold_dialog_config");
      }
      mStorage.apply();

      String updateString = update.token;

      // Records the update's token under the composite key shared with the version and migration
      // records.
      AppUtils.putStringPref(pref.prefs, "exit_app_gold_dialog_config_com.fenrivel.novel.ssconfig.settings.IExitAppGoldDialogConfigConfig", updateString);
    }
  }

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();

  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();
}

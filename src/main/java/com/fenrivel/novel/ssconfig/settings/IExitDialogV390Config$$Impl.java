/*
 * Serves the "exit_dialog_v390" setting as a DiffDailyConfig, backed by the KeyValueStorage passed
 * to the constructor. getModel parses the stored JSON string with Gson and keeps the parsed object
 * in mCachedSettings. updateSettings writes a new string into storage and drops that cached
 * object, so the next getModel parses the fresh value. Both methods are synchronized on the
 * instance, so a read and an update never interleave. When updateSettings receives null, it looks
 * for data itself, either a cached entry or a one-time migration load, guided by a version number
 * and a token kept in SettingsPreferences.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.DiffDailyConfig;
import app.util2.AppUtils;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IExitDialogV390Config$$Impl implements IExitDialogV390Config {


  /**
   * Compared with the version recorded in SettingsPreferences; a mismatch makes a null update
   * fetch a cached entry and then record this value.
   */
  private static final int VERSION = -1324118710;
  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Holds the parsed object under the storage key. An entry exists only after a successful parse
   * and is removed whenever updateSettings writes a new string.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
  private KeyValueStorage mStorage;
  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
    public <T> T create(Class<T> type) {

      return null;
    }
  };
  private ExposedSettingsManager mExposedManager;
  private IEnsure iEnsure;

  /**
   * The storage may be null; both methods then skip every storage read and write, so getModel
   * always returns null.
   */
  public IExitDialogV390Config$$Impl(KeyValueStorage storage) {
    this.mStorage = storage;
    this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    this.iEnsure = ServiceManager.getService(IEnsure.class);
  }


  @Override
  public synchronized DiffDailyConfig getModel() {
    // Exposure is marked before the lookup, so it is recorded on every call, including cache hits
    // and calls that return null.
    mExposedManager.markExposed("exit_dialog_v390");

    DiffDailyConfig value = null;
    if (mCachedSettings.containsKey("exit_dialog_v390")) {
      Object temp = mCachedSettings.get("exit_dialog_v390");
      value = (DiffDailyConfig) temp;

    } else {
      // A missing key leaves value null; a parse failure is printed and also leaves value null.
      if (mStorage != null && mStorage.contains("exit_dialog_v390")) {
        String json = mStorage.getString("exit_dialog_v390");
        try {
          value = GSON.fromJson(json,
              new TypeToken<DiffDailyConfig>() {
              }.getType());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      // Null is never cached, so a later call reads storage again, for example after an update has
      // stored a valid string.
      if (value != null) {
        mCachedSettings.put("exit_dialog_v390", value);
      }
    }
    return value;

  }

  @Override
  public synchronized void updateSettings(SettingsUpdate arg) {
    SettingsPreferences preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
    if (arg == null) {
      // Preference keys join the storage key and the interface's full name, e.g.
      // "exit_dialog_v390_com.fenrivel.novel.ssconfig.settings.IExitDialogV390Config". A version
      // mismatch fetches a cached entry.
      if (VERSION != preferences.getVersion("exit_dialog_v390_com.fenrivel.novel.ssconfig.settings.IExitDialogV390Config")) {
        arg = AppUtils.getCacheEntry("");

        try {
          // With useOneSpForAppSettings on, the version is recorded only if an entry was found. A
          // null entry leaves the old version in place, so the next null update tries again. With
          // the flag off, the version is recorded either way.
          if (mExposedManager.useOneSpForAppSettings) {
            if(null != arg){
              preferences.setVersion("exit_dialog_v390_com.fenrivel.novel.ssconfig.settings.IExitDialogV390Config", VERSION);
            }
          } else {
            preferences.setVersion("exit_dialog_v390_com.fenrivel.novel.ssconfig.settings.IExitDialogV390Config", VERSION);
          }
        }catch (Throwable t){
          // If reading the flag throws, the version is still recorded when an entry was found. The
          // error goes to IEnsure when that service is available.
          if(null != arg){
            preferences.setVersion("exit_dialog_v390_com.fenrivel.novel.ssconfig.settings.IExitDialogV390Config", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        // When the version is current, a changed token still triggers fetching the cached entry.
        if (preferences.isTokenChanged("exit_dialog_v390_com.fenrivel.novel.ssconfig.settings.IExitDialogV390Config", "")) {
          arg = AppUtils.getCacheEntry("");
        }else {
          try {

            // Otherwise, with the flag on and this key not yet migrated, a full load runs once.
            // markMigrated follows only a load that did not throw, so a failed load is retried on
            // a later null update.
            if (null == arg && mExposedManager.useOneSpForAppSettings && !preferences.isMigrated("exit_dialog_v390_com.fenrivel.novel.ssconfig.settings.IExitDialogV390Config")) {
              arg = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
              preferences.markMigrated("exit_dialog_v390_com.fenrivel.novel.ssconfig.settings.IExitDialogV390Config");
            }
          }catch (Throwable t){
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
            }
          }
        }
      }
    }

    // Nothing is written when no update was found or storage is null.
    if (arg != null && mStorage != null) {
      JSONObject settings = arg.json;
      if (settings != null && settings.has("exit_dialog_v390")) {
        // optString returns the value as text, so a nested JSON object is stored as its JSON
        // string, which getModel parses later.
        mStorage.putString("exit_dialog_v390", settings.optString("exit_dialog_v390"));
        // 获取数据后删除缓存。
        mCachedSettings.remove("exit_dialog_v390");
      }
      // apply runs even when the update lacks this key. The token is saved under the same
      // class-qualified preference key used for the version and migration checks.
      mStorage.apply();
      String jsonString=arg.token;
      AppUtils.putStringPref(preferences.prefs, "exit_dialog_v390_com.fenrivel.novel.ssconfig.settings.IExitDialogV390Config", jsonString);
    }
  }
}

/*
 * Exposes the "fix_vector_v340" setting as an EnableTypeConfig backed by the constructor's
 * KeyValueStorage. Reads go through getModel: a cached object is returned directly; otherwise the
 * stored JSON is parsed with Gson and cached if the parse gives a result. updateSettings stores
 * new text for the key and clears the cached object, so parsing happens again on the next read.
 * Synchronizing both methods on the instance keeps a read from seeing a half-finished update. A
 * null argument makes updateSettings obtain data itself, depending on the version, token and
 * migration state kept in SettingsPreferences.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.EnableTypeConfig;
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

public class IFixVectorV340Config$$Impl implements IFixVectorV340Config {


  /**
   * A differing stored version sends a null update to fetch a cached entry, after which this value
   * is recorded.
   */
  private static final int VERSION = 1013712395;
  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * The entry for the storage key appears only after a non-null parse and is cleared whenever
   * updateSettings stores new text.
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
   * With null storage nothing is read or written, and getModel returns null on every call.
   */
  public IFixVectorV340Config$$Impl(KeyValueStorage storage) {
    this.mStorage = storage;
    this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    this.iEnsure = ServiceManager.getService(IEnsure.class);
  }


  @Override
  public synchronized EnableTypeConfig getModel() {
    // Marked before the cache check, so every call is recorded, including ones returning null.
    mExposedManager.markExposed("fix_vector_v340");

    EnableTypeConfig value = null;
    if (mCachedSettings.containsKey("fix_vector_v340")) {
      Object temp = mCachedSettings.get("fix_vector_v340");
      value = (EnableTypeConfig) temp;

    } else {
      // value stays null when the key is missing or when Gson throws; the exception is printed and
      // swallowed.
      if (mStorage != null && mStorage.contains("fix_vector_v340")) {
        String json = mStorage.getString("fix_vector_v340");
        try {
          value = GSON.fromJson(json,
              new TypeToken<EnableTypeConfig>() {
              }.getType());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      // Null results are not cached, so each later call rereads storage until a parse succeeds.
      if (value != null) {
        mCachedSettings.put("fix_vector_v340", value);
      }
    }
    return value;

  }

  @Override
  public synchronized void updateSettings(SettingsUpdate arg) {
    SettingsPreferences preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
    if (arg == null) {
      // The preference key is "fix_vector_v340_" followed by the interface's full name. A version
      // mismatch fetches a cached entry.
      if (VERSION != preferences.getVersion("fix_vector_v340_com.fenrivel.novel.ssconfig.settings.IFixVectorV340Config")) {
        arg = AppUtils.getCacheEntry("");

        try {
          // Under useOneSpForAppSettings, a missing entry leaves the version unrecorded, so later
          // null updates retry. Without the flag, the version is recorded even if no entry was
          // found.
          if (mExposedManager.useOneSpForAppSettings) {
            if(null != arg){
              preferences.setVersion("fix_vector_v340_com.fenrivel.novel.ssconfig.settings.IFixVectorV340Config", VERSION);
            }
          } else {
            preferences.setVersion("fix_vector_v340_com.fenrivel.novel.ssconfig.settings.IFixVectorV340Config", VERSION);
          }
        }catch (Throwable t){
          // If the flag read throws, an existing entry still gets its version recorded, and
          // IEnsure, when available, receives the error.
          if(null != arg){
            preferences.setVersion("fix_vector_v340_com.fenrivel.novel.ssconfig.settings.IFixVectorV340Config", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        // With the version already current, a changed token is the remaining trigger for the
        // cached-entry fetch.
        if (preferences.isTokenChanged("fix_vector_v340_com.fenrivel.novel.ssconfig.settings.IFixVectorV340Config", "")) {
          arg = AppUtils.getCacheEntry("");
        }else {
          try {

            // Otherwise a flag-on, unmigrated key gets a one-time full load. The migrated mark
            // follows only a successful load, so a throwing load is reported and attempted again
            // later.
            if (null == arg && mExposedManager.useOneSpForAppSettings && !preferences.isMigrated("fix_vector_v340_com.fenrivel.novel.ssconfig.settings.IFixVectorV340Config")) {
              arg = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
              preferences.markMigrated("fix_vector_v340_com.fenrivel.novel.ssconfig.settings.IFixVectorV340Config");
            }
          }catch (Throwable t){
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
            }
          }
        }
      }
    }

    // Without an update or storage, the method ends with no writes.
    if (arg != null && mStorage != null) {
      JSONObject settings = arg.json;
      if (settings != null && settings.has("fix_vector_v340")) {
        // optString converts a nested object to its JSON text, matching what getModel parses.
        mStorage.putString("fix_vector_v340", settings.optString("fix_vector_v340"));
        // 获取数据后删除缓存。
        mCachedSettings.remove("fix_vector_v340");
      }
      // apply is called even if the key was absent. The update's token is then stored under the
      // class-qualified preference key.
      mStorage.apply();
      String jsonString=arg.token;
      AppUtils.putStringPref(preferences.prefs, "fix_vector_v340_com.fenrivel.novel.ssconfig.settings.IFixVectorV340Config", jsonString);
    }
  }
}

/*
 * Provides the "external_scheme_config" setting as a SupportLinkConfig read from the
 * KeyValueStorage given to the constructor. getConfig turns the stored JSON text into an object
 * once and then serves it from mCachedSettings. updateSettings replaces the stored text and evicts
 * the cached object, so the next getConfig parses again. Both methods lock the instance, which
 * keeps the cache check, parse and put atomic with respect to updates. A null update makes the
 * class find data on its own, steered by a stored version, a token and a migration flag in
 * SettingsPreferences.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config4.SupportLinkConfig;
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

public class IExternalSchemeConfig$$Impl implements IExternalSchemeConfig {


  /**
   * Checked against the stored version on null updates; while they differ, each null update
   * fetches a cached entry before recording this value.
   */
  private static final int VERSION = -499790424;
  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Maps the storage key to the last successfully parsed SupportLinkConfig. An entry is added only
   * after a non-null parse and removed when new text is stored.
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
   * A null storage is tolerated: reads and writes are skipped, and getConfig then returns null on
   * every call.
   */
  public IExternalSchemeConfig$$Impl(KeyValueStorage storage) {
    this.mStorage = storage;
    this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    this.iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized SupportLinkConfig getConfig() {
    // Exposure is recorded first, so each call counts, whether served from cache, parsed, or
    // returning null.
    mExposedManager.markExposed("external_scheme_config");

    SupportLinkConfig value = null;
    if (mCachedSettings.containsKey("external_scheme_config")) {
      Object temp = mCachedSettings.get("external_scheme_config");
      value = (SupportLinkConfig) temp;

    } else {
      // An absent key or text Gson cannot parse both end with value null; the parse exception is
      // only printed.
      if (mStorage != null && mStorage.contains("external_scheme_config")) {
        String json = mStorage.getString("external_scheme_config");
        try {
          value = GSON.fromJson(json,
              new TypeToken<SupportLinkConfig>() {
              }.getType());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      // A null result is left uncached, so the next call retries storage instead of repeating
      // null.
      if (value != null) {
        mCachedSettings.put("external_scheme_config", value);
      }
    }
    return value;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate arg) {
    SettingsPreferences preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
    if (arg == null) {
      // The preference key is the storage key plus "_" plus the interface's full name. A stored
      // version different from VERSION means a cached entry is fetched.
      if (VERSION != preferences.getVersion("external_scheme_config_com.fenrivel.novel.ssconfig.settings.IExternalSchemeConfig")) {
        arg = AppUtils.getCacheEntry("");

        try {
          // When useOneSpForAppSettings is set and no entry came back, the version stays
          // unrecorded, so the next null update takes this branch again. When the flag is clear,
          // the version is recorded regardless.
          if (mExposedManager.useOneSpForAppSettings) {
            if(null != arg){
              preferences.setVersion("external_scheme_config_com.fenrivel.novel.ssconfig.settings.IExternalSchemeConfig", VERSION);
            }
          } else {
            preferences.setVersion("external_scheme_config_com.fenrivel.novel.ssconfig.settings.IExternalSchemeConfig", VERSION);
          }
        }catch (Throwable t){
          // A failure while reading the flag still records the version if an entry exists, and the
          // error is reported through IEnsure if present.
          if(null != arg){
            preferences.setVersion("external_scheme_config_com.fenrivel.novel.ssconfig.settings.IExternalSchemeConfig", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        // With a matching version, a changed token is the other case that fetches the cached
        // entry.
        if (preferences.isTokenChanged("external_scheme_config_com.fenrivel.novel.ssconfig.settings.IExternalSchemeConfig", "")) {
          arg = AppUtils.getCacheEntry("");
        }else {
          try {

            // Failing both checks, a flag-on instance loads everything once, when this key is not
            // yet migrated. The key is marked migrated only after load returns normally; an
            // exception skips the mark and is reported.
            if (null == arg && mExposedManager.useOneSpForAppSettings && !preferences.isMigrated("external_scheme_config_com.fenrivel.novel.ssconfig.settings.IExternalSchemeConfig")) {
              arg = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
              preferences.markMigrated("external_scheme_config_com.fenrivel.novel.ssconfig.settings.IExternalSchemeConfig");
            }
          }catch (Throwable t){
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
            }
          }
        }
      }
    }

    // Storage is touched only when an update was obtained and storage exists.
    if (arg != null && mStorage != null) {
      JSONObject settings = arg.json;
      if (settings != null && settings.has("external_scheme_config")) {
        // For a nested object, optString yields its JSON text, which is the form getConfig parses.
        mStorage.putString("external_scheme_config", settings.optString("external_scheme_config"));
        // 获取数据后删除缓存。
        mCachedSettings.remove("external_scheme_config");
      }
      // Storage is applied whether or not the key was present. The update's token is then written
      // under the same class-qualified preference key.
      mStorage.apply();
      String jsonString=arg.token;
      AppUtils.putStringPref(preferences.prefs, "external_scheme_config_com.fenrivel.novel.ssconfig.settings.IExternalSchemeConfig", jsonString);
    }
  }
}

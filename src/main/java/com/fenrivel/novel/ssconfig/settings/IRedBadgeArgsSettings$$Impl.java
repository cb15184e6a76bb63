/*
 * Supplies a RedBadgeConfig from JSON kept in KeyValueStorage under desktop_red_badge_args.
 * updateSettings copies that field from a passed or fallback SettingsUpdate and evicts the parsed
 * copy. getRedBadgeConfigModel parses and caches on demand. The version, token and migration
 * markers use the prefix IRedBadgeArgsSettings, not the JSON field name.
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
import app.config4.RedBadgeConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IRedBadgeArgsSettings$$Impl implements IRedBadgeArgsSettings {

  private static final Gson GSON = new Gson();

  /**
   * On a null update, a saved version other than this one makes the cached settings entry the
   * source.
   */
  private static final int VERSION = -845404438;

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Holds at most one entry, keyed desktop_red_badge_args. It is cleared when new text for that
   * key is stored.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
    public <T> T create(Class<T> type) {
      return null;
    }
  };

  private KeyValueStorage mStorage;

  private IEnsure iEnsure;

  private ExposedSettingsManager mExposedManager;

  public IRedBadgeArgsSettings$$Impl(KeyValueStorage storage) {
    mStorage = storage;
    this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    iEnsure= ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized RedBadgeConfig getRedBadgeConfigModel() {
    // Recorded on each call, before the cache check.
    mExposedManager.markExposed("desktop_red_badge_args");
    if (mCachedSettings.containsKey("desktop_red_badge_args")) {
      return (RedBadgeConfig) mCachedSettings.get("desktop_red_badge_args");
    }

    RedBadgeConfig ret = null;

    // Reads the stored text only when the key exists. Otherwise the result is null.
    if (ret == null && mStorage != null && mStorage.contains("desktop_red_badge_args")) {
      String json = mStorage.getString("desktop_red_badge_args");
      try {
        final Type type = new TypeToken<RedBadgeConfig>() {}.getType();
        ret = GSON.fromJson(json, type);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // Failed or absent parses are not cached, so they are retried on each call.
    if (ret != null) {
      mCachedSettings.put("desktop_red_badge_args", ret);
    }
    return ret;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
    SettingsPreferences sharedPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
    if (settingsUpdate == null) {
      // the stored version differs from this build: take the cached settings
      if (VERSION!=sharedPreferences.getVersion("IRedBadgeArgsSettings_com.fenrivel.novel.ssconfig.settings.IRedBadgeArgsSettings")) {
        settingsUpdate = AppUtils.getCacheEntry("");
        try {
          if(mExposedManager.useOneSpForAppSettings){
            if (settingsUpdate != null) {
              sharedPreferences.setVersion("IRedBadgeArgsSettings_com.fenrivel.novel.ssconfig.settings.IRedBadgeArgsSettings",VERSION);
            }
          }else {
            sharedPreferences.setVersion("IRedBadgeArgsSettings_com.fenrivel.novel.ssconfig.settings.IRedBadgeArgsSettings",VERSION);
          }
        } catch (Throwable t) {
          if (settingsUpdate != null) {
            sharedPreferences.setVersion("IRedBadgeArgsSettings_com.fenrivel.novel.ssconfig.settings.IRedBadgeArgsSettings",VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      } else if (sharedPreferences.isTokenChanged("IRedBadgeArgsSettings_com.fenrivel.novel.ssconfig.settings.IRedBadgeArgsSettings","")) {
        // A changed token also switches to the cached settings entry, without touching the saved
        // version.
        settingsUpdate = AppUtils.getCacheEntry("");
      }else {
        try {
          // The migration load happens once per key. It is marked only after load returns without
          // throwing.
          if (settingsUpdate==null && mExposedManager.useOneSpForAppSettings && !sharedPreferences.isMigrated("IRedBadgeArgsSettings_com.fenrivel.novel.ssconfig.settings.IRedBadgeArgsSettings")) {
            settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
            sharedPreferences.markMigrated("IRedBadgeArgsSettings_com.fenrivel.novel.ssconfig.settings.IRedBadgeArgsSettings");
          }
        } catch (Throwable t) {
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      }
    }
    // No update or no storage means nothing is stored and the token stays unchanged.
    if (settingsUpdate == null) {
      return;
    }
    if (mStorage == null) {
      return;
    }
    JSONObject settingsRet = settingsUpdate.json;
    if(settingsRet != null) {
      // A present field replaces the stored text, and removing the cached object makes the next
      // read parse it.
      if (settingsRet.has("desktop_red_badge_args")) {
        String json = settingsRet.optString("desktop_red_badge_args");
        mStorage.putString("desktop_red_badge_args",json);
        mCachedSettings.remove("desktop_red_badge_args");
      }
    }
    mStorage.apply();
    // The token is saved under the same IRedBadgeArgsSettings key that the token check uses.
    AppUtils.putStringPref(sharedPreferences.prefs, "IRedBadgeArgsSettings_com.fenrivel.novel.ssconfig.settings.IRedBadgeArgsSettings", settingsUpdate.token);
  }
}

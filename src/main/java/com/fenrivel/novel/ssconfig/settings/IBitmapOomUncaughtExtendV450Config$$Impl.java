/*
 * Keeps the bitmap_oom_uncaught_extend_v450 setting in a key-value store and caches its parsed
 * model. updateSettings writes the raw JSON text for this key into storage and drops the cached
 * model; when given null, it first looks for a fallback entry. getModel then parses the stored
 * text with Gson and caches it until the next update. Both methods synchronize on the instance.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.util2.AppUtils;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.config.model.FeatureSwitchConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IBitmapOomUncaughtExtendV450Config$$Impl implements IBitmapOomUncaughtExtendV450Config {
  /**
   * Checked against the version saved under this class's preference key. When they differ, say a
   * saved 7 against this value, a null update fetches the entry from getCacheEntry.
   */
  private static final int VERSION = 411872822;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Holds parsed models by storage key. Only non-null results are stored, and each write of new
   * text removes the entry.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  /**
   * May be null, in which case getModel returns null and updates write nothing.
   */
  private KeyValueStorage mStorage;

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
    public <T> T create(Class<T> clazz) {
      return null;
    }
  };

  @Override
  public synchronized FeatureSwitchConfig getModel() {
    mExposedManager.markExposed("bitmap_oom_uncaught_extend_v450");
    FeatureSwitchConfig result;
    if (mCachedSettings.containsKey("bitmap_oom_uncaught_extend_v450")) {
      result = (FeatureSwitchConfig) mCachedSettings.get("bitmap_oom_uncaught_extend_v450");
    } else {
      result = null;
      if(mStorage != null && mStorage.contains("bitmap_oom_uncaught_extend_v450")) {
        String value = this.mStorage.getString("bitmap_oom_uncaught_extend_v450");
        // Malformed text is printed and leaves result null, which is not cached, so it is parsed
        // again on every later call.
        try {
          result = GSON.fromJson(value, new TypeToken<FeatureSwitchConfig>(){}.getType());
        } catch (Exception e1) {
          e1.printStackTrace();
        }
      }
      if(result != null) {
        mCachedSettings.put("bitmap_oom_uncaught_extend_v450", result);
      }
    }
    return result;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate entry) {
    SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
    if (entry == null) {
      int version = sp.getVersion("bitmap_oom_uncaught_extend_v450_com.fenrivel.novel.ssconfig.settings.IBitmapOomUncaughtExtendV450Config");
      if(VERSION != version) {
        entry = AppUtils.getCacheEntry("");
        try {
          // With useOneSpForAppSettings on, the version is saved only if getCacheEntry returned an
          // entry, so a missing entry is looked for again on the next null update.
          if(mExposedManager.useOneSpForAppSettings) {
            if(entry != null) {
              sp.setVersion("bitmap_oom_uncaught_extend_v450_com.fenrivel.novel.ssconfig.settings.IBitmapOomUncaughtExtendV450Config", VERSION);
            }
          } else {
            sp.setVersion("bitmap_oom_uncaught_extend_v450_com.fenrivel.novel.ssconfig.settings.IBitmapOomUncaughtExtendV450Config", VERSION);
          }
        } catch (Throwable e) {
          //failed
          if(entry != null) {
            sp.setVersion("bitmap_oom_uncaught_extend_v450_com.fenrivel.novel.ssconfig.settings.IBitmapOomUncaughtExtendV450Config", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        // When the versions match, a changed token fetches the getCacheEntry entry. Otherwise,
        // with useOneSpForAppSettings on, the default loader runs once per key and the key is
        // marked migrated.
        boolean isInit = sp.isTokenChanged("bitmap_oom_uncaught_extend_v450_com.fenrivel.novel.ssconfig.settings.IBitmapOomUncaughtExtendV450Config", "");
        if (isInit) {
          entry = AppUtils.getCacheEntry("");
        } else {
          try {
            if (entry == null && mExposedManager.useOneSpForAppSettings) {
              if(!sp.isMigrated("bitmap_oom_uncaught_extend_v450_com.fenrivel.novel.ssconfig.settings.IBitmapOomUncaughtExtendV450Config")) {
                entry = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                sp.markMigrated("bitmap_oom_uncaught_extend_v450_com.fenrivel.novel.ssconfig.settings.IBitmapOomUncaughtExtendV450Config");
              }
            }
          } catch (Throwable e1) {
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(e1, "isUseOneSpForAppSettings error");
            }
          }
        }
      }
    } 
    if (entry != null && mStorage != null) {
      JSONObject json = entry.json;
      if (json != null && json.has("bitmap_oom_uncaught_extend_v450")) {
        // optString keeps the value as text, so an object value is stored as its JSON string for
        // getModel to parse.
        this.mStorage.putString("bitmap_oom_uncaught_extend_v450", json.optString("bitmap_oom_uncaught_extend_v450"));
        this.mCachedSettings.remove("bitmap_oom_uncaught_extend_v450");
      }
      this.mStorage.apply();
      // The token is written after the storage write, under the same key string used for the
      // version.
      String oldVersion = entry.token;
      AppUtils.putStringPref(sp.prefs, "bitmap_oom_uncaught_extend_v450_com.fenrivel.novel.ssconfig.settings.IBitmapOomUncaughtExtendV450Config", oldVersion);
    }
  }

  private IEnsure iEnsure;

  private ExposedSettingsManager mExposedManager;

  public IBitmapOomUncaughtExtendV450Config$$Impl(KeyValueStorage storage) {
    mStorage = storage;
    mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    // May yield null, so each error report checks iEnsure first.
    iEnsure = ServiceManager.getService(IEnsure.class);
  }
}

/*
 * Serves the remote setting chapter_lock_ad_v345 as a ChapterLockAdConfig, parsed with Gson from a
 * JSON string in KeyValueStorage. updateSettings stores the key's raw string from a SettingsUpdate
 * and records its token. A null argument makes it look for its own update: a cache entry when the
 * stored version differs or a token change is reported, or a single default load for migration.
 * getConfig caches the parsed object until the next write for the key. Both methods are
 * synchronized.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.util2.AppUtils;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.config.model.ChapterLockAdConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IChapterLockAdConfigV345Config$$Impl implements IChapterLockAdConfigV345Config {
  /**
   * Compared with the persisted version; a mismatch triggers the cache-entry path for a null
   * update and then this value is persisted.
   */
  private static final int VERSION = 779114488;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();

  /**
   * Cache of parsed configs; the entry for the key is removed whenever updateSettings writes a
   * fresh string.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
    public <T> T create(Class<T> clazz) {
      return null;
    }
  };

  private KeyValueStorage mStorage;

  private IEnsure iEnsure;
  private ExposedSettingsManager mExposedManager;


  public IChapterLockAdConfigV345Config$$Impl(KeyValueStorage storage) {
    mStorage = storage;
    mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized ChapterLockAdConfig getConfig() {
    // Every call marks the key exposed, cached or not.
    mExposedManager.markExposed("chapter_lock_ad_v345");


    ChapterLockAdConfig value = null;
    if (mCachedSettings.containsKey("chapter_lock_ad_v345")) {
      return (ChapterLockAdConfig)mCachedSettings.get("chapter_lock_ad_v345");
    }
    java.lang.String data = null;
    if(mStorage != null && mStorage.contains("chapter_lock_ad_v345")) {
      data = mStorage.getString("chapter_lock_ad_v345");
      try {
        // Exceptions from Gson are printed and swallowed, so bad JSON yields null.
        value = (ChapterLockAdConfig) GSON.fromJson(data, new TypeToken<ChapterLockAdConfig>(){}.getType());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // Only non-null results are cached, so a later call re-reads storage if parsing failed or
    // nothing was stored.
    if (value != null) {
      mCachedSettings.put("chapter_lock_ad_v345", value);
    }

    return value;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate update) {
    SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
    if(update == null) {
      {
        // E.g.
        // chapter_lock_ad_v345_com.fenrivel.novel.ssconfig.settings.IChapterLockAdConfigV345Config,
        // the one key used for version, migration flag and token.
        int oldVersion =  settingsPreferences.getVersion("chapter_lock_ad_v345_" + "com.fenrivel.novel.ssconfig.settings.IChapterLockAdConfigV345Config");
        // 第一次写入版本号
        if(VERSION != oldVersion) {
          update = AppUtils.getCacheEntry("");
          try{
            // With this flag on, the version is saved only if an entry was found; without the flag
            // it is saved unconditionally.
            if(mExposedManager.useOneSpForAppSettings){
              // 开启了延后cache注入的选项
              if(update != null) {
                settingsPreferences.setVersion("chapter_lock_ad_v345_" + "com.fenrivel.novel.ssconfig.settings.IChapterLockAdConfigV345Config", VERSION);
              }
            }else{
              settingsPreferences.setVersion("chapter_lock_ad_v345_" + "com.fenrivel.novel.ssconfig.settings.IChapterLockAdConfigV345Config", VERSION);
            }
          }catch (Throwable t){
            // On failure the version is saved only if an entry was found, and the throwable is
            // reported, not propagated.
            if(update != null) {
              settingsPreferences.setVersion("chapter_lock_ad_v345_" + "com.fenrivel.novel.ssconfig.settings.IChapterLockAdConfigV345Config", VERSION);
            }
            if(iEnsure != null) {
              iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
            }
          }
        } else {
          // The version already matches here, so only a reported token change fetches the cache
          // entry.
          boolean isFetchCacheEverReported = settingsPreferences.isTokenChanged("chapter_lock_ad_v345_" + "com.fenrivel.novel.ssconfig.settings.IChapterLockAdConfigV345Config", "");
          if(isFetchCacheEverReported) {
            update = AppUtils.getCacheEntry("");
          }else{
            try{
              if(update == null && mExposedManager.useOneSpForAppSettings){
                // Because markMigrated runs after a successful load, the default loader is retried
                // if it throws.
                if(!settingsPreferences.isMigrated("chapter_lock_ad_v345_" + "com.fenrivel.novel.ssconfig.settings.IChapterLockAdConfigV345Config")) {
                  update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                  settingsPreferences.markMigrated("chapter_lock_ad_v345_" + "com.fenrivel.novel.ssconfig.settings.IChapterLockAdConfigV345Config");
                }
              }
            }catch (Throwable t){
              if(iEnsure != null) {
                iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
              }
            }
          }
        }
      }
    }
    if (update != null && mStorage != null) {
      JSONObject rawData = update.json;
      // Without the key in the update, the stored string and cached object are left untouched.
      if (rawData != null && rawData.has("chapter_lock_ad_v345")) {
        mStorage.putString("chapter_lock_ad_v345",  rawData.optString("chapter_lock_ad_v345"));
        mCachedSettings.remove("chapter_lock_ad_v345");
      }
      mStorage.apply();
      // The token is recorded after the storage write even when the key was absent.
      java.lang.String curTracing = update.token;
      AppUtils.putStringPref(settingsPreferences.prefs, "chapter_lock_ad_v345_" + "com.fenrivel.novel.ssconfig.settings.IChapterLockAdConfigV345Config", curTracing);
    }
  }

}

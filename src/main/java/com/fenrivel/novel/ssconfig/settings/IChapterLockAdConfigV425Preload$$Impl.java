/*
 * Provides the setting lock_chapter_preload_timeout_ab as a LockChapterPreloadTimeoutAb, decoded
 * with Gson from a JSON string in KeyValueStorage. updateSettings writes the key's raw string from
 * a SettingsUpdate, evicts the cached object and saves the update's token. When passed null, it
 * decides from a stored version, token-change check and migration flag whether to use a cache
 * entry or a default load. getConfig returns the cached object or parses storage on a miss. The
 * instance lock serializes both methods.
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
import app.config.model.LockChapterPreloadTimeoutAb;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IChapterLockAdConfigV425Preload$$Impl implements IChapterLockAdConfigV425Preload {
  /**
   * A stored version unequal to this routes a null update to the cache entry and then saves this
   * value.
   */
  private static final int VERSION = -2006685573;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();

  /**
   * Parsed configs per storage key, invalidated whenever updateSettings writes a new string.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
    public <T> T create(Class<T> clazz) {
      return null;
    }
  };

  /**
   * Null storage makes getConfig return null and updateSettings a no-op after its fallback
   * lookups.
   */
  private KeyValueStorage mStorage;

  private IEnsure iEnsure;
  private ExposedSettingsManager mExposedManager;


  public IChapterLockAdConfigV425Preload$$Impl(KeyValueStorage storage) {
    mStorage = storage;
    mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized LockChapterPreloadTimeoutAb getConfig() {
    // Marked on every call, including cache hits.
    mExposedManager.markExposed("lock_chapter_preload_timeout_ab");


    LockChapterPreloadTimeoutAb value = null;
    if (mCachedSettings.containsKey("lock_chapter_preload_timeout_ab")) {
      return (LockChapterPreloadTimeoutAb)mCachedSettings.get("lock_chapter_preload_timeout_ab");
    }
    java.lang.String data = null;
    if(mStorage != null && mStorage.contains("lock_chapter_preload_timeout_ab")) {
      data = mStorage.getString("lock_chapter_preload_timeout_ab");
      try {
        // Bad JSON is caught and printed, leaving value null.
        value = (LockChapterPreloadTimeoutAb) GSON.fromJson(data, new TypeToken<LockChapterPreloadTimeoutAb>(){}.getType());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // Null is never cached, so absent or unparsable data is re-read from storage each call.
    if (value != null) {
      mCachedSettings.put("lock_chapter_preload_timeout_ab", value);
    }

    return value;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate update) {
    SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
    if(update == null) {
      {
        // Composite key, e.g.
        // lock_chapter_preload_timeout_ab_com.fenrivel.novel.ssconfig.settings.IChapterLockAdConfigV425Preload;
        // version, migration flag and token are kept under it.
        int oldVersion =  settingsPreferences.getVersion("lock_chapter_preload_timeout_ab_" + "com.fenrivel.novel.ssconfig.settings.IChapterLockAdConfigV425Preload");
        // 第一次写入版本号
        if(VERSION != oldVersion) {
          update = AppUtils.getCacheEntry("");
          try{
            // If this flag is on and no cache entry was found, the version stays old so a later
            // null update retries.
            if(mExposedManager.useOneSpForAppSettings){
              // 开启了延后cache注入的选项
              if(update != null) {
                settingsPreferences.setVersion("lock_chapter_preload_timeout_ab_" + "com.fenrivel.novel.ssconfig.settings.IChapterLockAdConfigV425Preload", VERSION);
              }
            }else{
              settingsPreferences.setVersion("lock_chapter_preload_timeout_ab_" + "com.fenrivel.novel.ssconfig.settings.IChapterLockAdConfigV425Preload", VERSION);
            }
          }catch (Throwable t){
            // A failing flag lookup still saves the version when an entry exists, and the
            // throwable is reported.
            if(update != null) {
              settingsPreferences.setVersion("lock_chapter_preload_timeout_ab_" + "com.fenrivel.novel.ssconfig.settings.IChapterLockAdConfigV425Preload", VERSION);
            }
            if(iEnsure != null) {
              iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
            }
          }
        } else {
          // Version already current: only a reported token change reloads the cache entry.
          boolean isFetchCacheEverReported = settingsPreferences.isTokenChanged("lock_chapter_preload_timeout_ab_" + "com.fenrivel.novel.ssconfig.settings.IChapterLockAdConfigV425Preload", "");
          if(isFetchCacheEverReported) {
            update = AppUtils.getCacheEntry("");
          }else{
            try{
              if(update == null && mExposedManager.useOneSpForAppSettings){
                if(!settingsPreferences.isMigrated("lock_chapter_preload_timeout_ab_" + "com.fenrivel.novel.ssconfig.settings.IChapterLockAdConfigV425Preload")) {
                  // The flag is marked only after this load returns, so a throwing load is retried
                  // later.
                  update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                  settingsPreferences.markMigrated("lock_chapter_preload_timeout_ab_" + "com.fenrivel.novel.ssconfig.settings.IChapterLockAdConfigV425Preload");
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
      // The stored string is replaced only when the update carries this key.
      if (rawData != null && rawData.has("lock_chapter_preload_timeout_ab")) {
        mStorage.putString("lock_chapter_preload_timeout_ab",  rawData.optString("lock_chapter_preload_timeout_ab"));
        // Eviction forces the next getConfig to parse the new string.
        mCachedSettings.remove("lock_chapter_preload_timeout_ab");
      }
      // Flushes pending writes even when nothing was put for this key.
      mStorage.apply();
      java.lang.String curTracing = update.token;
      // Saves the update's token under the composite key.
      AppUtils.putStringPref(settingsPreferences.prefs, "lock_chapter_preload_timeout_ab_" + "com.fenrivel.novel.ssconfig.settings.IChapterLockAdConfigV425Preload", curTracing);
    }
  }

}

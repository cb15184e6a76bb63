/*
 * Turns the JSON string stored under inside_chapter_insert_test into a
 * ChapterInsideInterstitialModel and keeps that string current. updateSettings copies the key's
 * raw value from a SettingsUpdate into KeyValueStorage, drops any cached object and records the
 * update's token. When handed null, it derives the update from a cache entry or a one-time default
 * load, guided by a stored version and migration flag. getModel serves the cached object or parses
 * storage with Gson on a miss. Both methods lock the instance.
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
import app.config.model.ChapterInsideInterstitialModel;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IChapterInsideInterstitialConfigV430$$Impl implements IChapterInsideInterstitialConfigV430 {
  /**
   * A stored version different from this one sends a null update to the cache entry, after which
   * this value is saved.
   */
  private static final int VERSION = 787831971;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();

  /**
   * Parsed objects keyed by storage key; an entry lives until updateSettings writes a new string
   * for that key.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
    public <T> T create(Class<T> clazz) {
      return null;
    }
  };

  /**
   * May be null, in which case getModel returns null and updateSettings stores nothing.
   */
  private KeyValueStorage mStorage;

  private IEnsure iEnsure;
  private ExposedSettingsManager mExposedManager;


  public IChapterInsideInterstitialConfigV430$$Impl(KeyValueStorage storage) {
    mStorage = storage;
    mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized ChapterInsideInterstitialModel getModel() {
    // Exposure is marked before the cache lookup, so cache hits are counted as well.
    mExposedManager.markExposed("inside_chapter_insert_test");


    ChapterInsideInterstitialModel value = null;
    if (mCachedSettings.containsKey("inside_chapter_insert_test")) {
      return (ChapterInsideInterstitialModel)mCachedSettings.get("inside_chapter_insert_test");
    }
    java.lang.String data = null;
    if(mStorage != null && mStorage.contains("inside_chapter_insert_test")) {
      data = mStorage.getString("inside_chapter_insert_test");
      try {
        // A parse failure is printed and swallowed, leaving value null.
        value = (ChapterInsideInterstitialModel) GSON.fromJson(data, new TypeToken<ChapterInsideInterstitialModel>(){}.getType());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // Null results are never cached, so an absent or broken entry is re-read from storage on each
    // call.
    if (value != null) {
      mCachedSettings.put("inside_chapter_insert_test", value);
    }

    return value;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate update) {
    SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
    if(update == null) {
      {
        // Composite key, e.g.
        // inside_chapter_insert_test_com.fenrivel.novel.ssconfig.settings.IChapterInsideInterstitialConfigV430,
        // shared by the version, migration and token records.
        int oldVersion =  settingsPreferences.getVersion("inside_chapter_insert_test_" + "com.fenrivel.novel.ssconfig.settings.IChapterInsideInterstitialConfigV430");
        // 第一次写入版本号
        if(VERSION != oldVersion) {
          update = AppUtils.getCacheEntry("");
          try{
            // When this flag is set, a missing cache entry leaves the old version in place, so the
            // next null update tries again.
            if(mExposedManager.useOneSpForAppSettings){
              // 开启了延后cache注入的选项
              if(update != null) {
                settingsPreferences.setVersion("inside_chapter_insert_test_" + "com.fenrivel.novel.ssconfig.settings.IChapterInsideInterstitialConfigV430", VERSION);
              }
            }else{
              settingsPreferences.setVersion("inside_chapter_insert_test_" + "com.fenrivel.novel.ssconfig.settings.IChapterInsideInterstitialConfigV430", VERSION);
            }
          }catch (Throwable t){
            // Even when the flag lookup fails, a found entry still gets its version recorded; the
            // error goes to iEnsure.
            if(update != null) {
              settingsPreferences.setVersion("inside_chapter_insert_test_" + "com.fenrivel.novel.ssconfig.settings.IChapterInsideInterstitialConfigV430", VERSION);
            }
            if(iEnsure != null) {
              iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
            }
          }
        } else {
          boolean isFetchCacheEverReported = settingsPreferences.isTokenChanged("inside_chapter_insert_test_" + "com.fenrivel.novel.ssconfig.settings.IChapterInsideInterstitialConfigV430", "");
          if(isFetchCacheEverReported) {
            // Reached only when the version already matches and a token change is reported for
            // this key.
            update = AppUtils.getCacheEntry("");
          }else{
            try{
              if(update == null && mExposedManager.useOneSpForAppSettings){
                if(!settingsPreferences.isMigrated("inside_chapter_insert_test_" + "com.fenrivel.novel.ssconfig.settings.IChapterInsideInterstitialConfigV430")) {
                  // markMigrated follows the load, so a throwing load leaves the flag unset and
                  // the load is attempted again later.
                  update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                  settingsPreferences.markMigrated("inside_chapter_insert_test_" + "com.fenrivel.novel.ssconfig.settings.IChapterInsideInterstitialConfigV430");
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
      if (rawData != null && rawData.has("inside_chapter_insert_test")) {
        // Replacing the string invalidates the cached object, which is why it is removed next.
        mStorage.putString("inside_chapter_insert_test",  rawData.optString("inside_chapter_insert_test"));
        mCachedSettings.remove("inside_chapter_insert_test");
      }
      // Applied even when the update lacked the key, so earlier pending writes are still flushed.
      mStorage.apply();
      java.lang.String curTracing = update.token;
      AppUtils.putStringPref(settingsPreferences.prefs, "inside_chapter_insert_test_" + "com.fenrivel.novel.ssconfig.settings.IChapterInsideInterstitialConfigV430", curTracing);
    }
  }

}

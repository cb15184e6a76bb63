/*
 * Manages the MutiChapterLockModel setting held as JSON text under "lock_chapter_improve_test" in
 * a KeyValueStorage. getConfig parses that text with Gson once and keeps the object in a map;
 * updateSettings replaces the text and removes the cached object. When called with null,
 * updateSettings looks for an update on its own: a cache entry after a version or token change, or
 * a one-time default load when one-SP mode needs migration. Its decisions rest on records in
 * SettingsPreferences under a per-interface key. Both methods are synchronized on the instance.
 */
package com.fenrivel.novel.ssconfig.settings;

import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.config.model.MutiChapterLockModel;
import app.util2.AppUtils;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IMutiChapterLockAdConfigV430$$Impl implements IMutiChapterLockAdConfigV430 {
  private static final Gson GSON = new Gson();

  /**
   * Held against the version stored for the per-interface key; a difference triggers a reload from
   * the cache entry on a null-argument update.
   */
  private static final int VERSION = -625347009;

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Only non-null parsed objects land here, so a failed or empty read is retried from storage on
   * the next call.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
    public <T> T create(Class<T> type) {
      return null;
    }
  };

  /**
   * If null, getConfig can only return null and updateSettings returns before any write.
   */
  private KeyValueStorage mStorage;

  private ExposedSettingsManager mExposedManager;

  private IEnsure iEnsure;

  public IMutiChapterLockAdConfigV430$$Impl(KeyValueStorage storage) {
    this.mStorage = storage;
    ExposedSettingsManager settingsManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    mExposedManager = settingsManager;
    this.iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized MutiChapterLockModel getConfig() {
    // Exposure is recorded on each call, even when the cached object is returned.
    mExposedManager.markExposed("lock_chapter_improve_test");
    MutiChapterLockModel value;
    if (mCachedSettings.containsKey("lock_chapter_improve_test")) {
      value = (MutiChapterLockModel)mCachedSettings.get("lock_chapter_improve_test");
    } else {
      value = null;

      // With no stored key, null is returned and nothing is cached.
      if (mStorage != null && mStorage.contains("lock_chapter_improve_test")) {
        String valueStr = mStorage.getString("lock_chapter_improve_test");
        try {
          Type type = new com.google.gson.reflect.TypeToken<MutiChapterLockModel>() {}.getType();
          // Parse failures are printed, not thrown. The result is null and the same text is
          // reparsed on later calls until replaced.
          value = (MutiChapterLockModel) GSON.fromJson(valueStr, type);
        }  catch (Exception e) {
          e.printStackTrace();
        }
      } 

      if (value != null) {
        this.mCachedSettings.put("lock_chapter_improve_test", value);
      }
    } 
    return value;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate update) {
    SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());

    if (update == null) {
      // The stored settings version differs from VERSION
      if (VERSION != prefs.getVersion("lock_chapter_improve_test_com.fenrivel.novel.ssconfig.settings.IMutiChapterLockAdConfigV430")) {
        // One-SP mode records the version only after a non-null entry, so a null entry makes the
        // next null-argument call repeat this step; other modes record it unconditionally.
        update = AppUtils.getCacheEntry("");
        try {
          if (mExposedManager.useOneSpForAppSettings) {
            if (update != null) {
              prefs.setVersion("lock_chapter_improve_test_com.fenrivel.novel.ssconfig.settings.IMutiChapterLockAdConfigV430", VERSION);
            }
          } else {
            prefs.setVersion("lock_chapter_improve_test_com.fenrivel.novel.ssconfig.settings.IMutiChapterLockAdConfigV430", VERSION);
          }
        } catch (Throwable t) {
          // Reading the mode flag threw: the version is still recorded if an entry exists, and the
          // error is reported through IEnsure when present.
          if (update != null) {
            prefs.setVersion("lock_chapter_improve_test_com.fenrivel.novel.ssconfig.settings.IMutiChapterLockAdConfigV430", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      } else if (prefs.isTokenChanged("lock_chapter_improve_test_com.fenrivel.novel.ssconfig.settings.IMutiChapterLockAdConfigV430", "")) {
        // The version is current but the token differs, so the cache entry is fetched again.
        update = AppUtils.getCacheEntry("");
      } else {
        try {
          // Migrates at most once: markMigrated comes after load, so if load throws, migration is
          // retried on a later call.
          if (update == null && mExposedManager.useOneSpForAppSettings && !prefs.isMigrated("lock_chapter_improve_test_com.fenrivel.novel.ssconfig.settings.IMutiChapterLockAdConfigV430")) {
            update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");

            prefs.markMigrated("lock_chapter_improve_test_com.fenrivel.novel.ssconfig.settings.IMutiChapterLockAdConfigV430");
          } 
        }catch (Throwable t) {
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        } 
      } 
    }

    // Exits with no writes when no update was found or storage is absent.
    if (update == null || mStorage == null) {
      return;
    }
    JSONObject settings = update.json;
    // Only a present key is written, as raw JSON text, and its cached object evicted; otherwise
    // the stored value and cache stay as they were.
    if (settings != null && settings.has("lock_chapter_improve_test")) {
      mStorage.putString("lock_chapter_improve_test", settings.optString("lock_chapter_improve_test"));
      mCachedSettings.remove("lock_chapter_improve_test");
    }
    // Committed even when this key was not in the update.
    mStorage.apply();
    
    String deviceId = update.token;
    // update.token is written under the same per-interface key name used for the version check.
    AppUtils.putStringPref(prefs.prefs, "lock_chapter_improve_test_com.fenrivel.novel.ssconfig.settings.IMutiChapterLockAdConfigV430", deviceId);
  }
}

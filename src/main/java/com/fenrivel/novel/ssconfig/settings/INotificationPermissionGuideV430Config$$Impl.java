/*
 * Provides one setting whose JSON text sits under notification_permission_guide_v430 and is parsed
 * by Gson into a FrequencyAdConfig. updateSettings moves that key's text from a SettingsUpdate
 * into the key-value storage and clears the parsed copy. For a null update, it first looks for a
 * local one using stored version, token and migration markers. getModel parses lazily from storage
 * and keeps non-null models in mCachedSettings until the next write invalidates them. Both methods
 * are synchronized on the instance, so getModel never observes new stored text paired with a stale
 * cached model.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.util2.AppUtils;
import app.config.model.FrequencyAdConfig;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import lib.infra.common.settings.service.registry.ServiceManager;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class INotificationPermissionGuideV430Config$$Impl implements INotificationPermissionGuideV430Config {

  /**
   * Compared to the version saved under this class's preference key. On a mismatch, a null update
   * falls back to the cache entry and this value is saved.
   */
  private static final int VERSION = -470480678;
  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String,Object>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String,Object>();

  /**
   * Parsed models by storage key. Filled only by a successful non-null parse, and emptied for the
   * key whenever updateSettings stores new text.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String,Object>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
     @Override
     public <T> T create(Class<T> type) {
        return null;
     }
  };

  /**
   * Null is allowed. getModel then always returns null and updateSettings stores nothing.
   */
  private KeyValueStorage mStorage;

  /**
   * Resolved once. Without it, failures caught in updateSettings are swallowed silently.
   */
  private IEnsure iEnsure;

  /**
   * getModel marks exposure with it. Its useOneSpForAppSettings flag decides the version and
   * migration handling in updateSettings.
   */
  private ExposedSettingsManager mExposedManager;

  /**
   * Storage comes from outside. The exposure manager and reporting service are looked up once
   * here.
   */
  public INotificationPermissionGuideV430Config$$Impl(KeyValueStorage storage) {
     this.mStorage = storage;
     mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
     iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized FrequencyAdConfig getModel() {
     // Exposure is marked before anything else, so cached and null results alike are counted.
     mExposedManager.markExposed("notification_permission_guide_v430");
     FrequencyAdConfig result = null;
     // A cached model is returned at once. Null never enters the cache, so absent or invalid text
     // is re-read on each call.
     if (mCachedSettings.containsKey("notification_permission_guide_v430")) {
       return (FrequencyAdConfig) mCachedSettings.get("notification_permission_guide_v430");
     }
     if (mStorage != null && mStorage.contains("notification_permission_guide_v430")) {
       String json = mStorage.getString("notification_permission_guide_v430");
       try {
         // A Gson failure prints its trace and leaves result null, which is returned without
         // caching.
         result = GSON.fromJson(json, new TypeToken<FrequencyAdConfig>() {}.getType());
       } catch (Exception e) {
         e.printStackTrace();
       }
     }
     if (result != null) {
       mCachedSettings.put("notification_permission_guide_v430", result);
     }
     return result;
  }

  /**
   * For a null argument a local update is sought first. If none turns up, storage and the saved
   * token stay as they were, while the version might still be saved.
   */
  @Override
  public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
     SettingsPreferences fpSettingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
     // Without an update, fall back to locally cached or default settings data
     if (settingsUpdate == null) {
       // Saved version is not VERSION: use the cache entry and save VERSION, sending later null
       // calls to the token branch. Under useOneSpForAppSettings, saving requires a found entry,
       // so a miss is retried.
       if (VERSION != fpSettingsPreferences.getVersion("notification_permission_guide_v430_com.fenrivel.novel.ssconfig.settings.INotificationPermissionGuideV430Config")) {
         settingsUpdate = AppUtils.getCacheEntry("");
         try {
           if (mExposedManager.useOneSpForAppSettings) {
             if (settingsUpdate != null) {
               fpSettingsPreferences.setVersion("notification_permission_guide_v430_com.fenrivel.novel.ssconfig.settings.INotificationPermissionGuideV430Config", VERSION);
             }
           } else {
             fpSettingsPreferences.setVersion("notification_permission_guide_v430_com.fenrivel.novel.ssconfig.settings.INotificationPermissionGuideV430Config", VERSION);
           }
         } catch (Throwable t) {
           // If the flag read throws, the version is saved only with a found entry, and the
           // failure is reported when a reporting service is available.
           if (settingsUpdate != null) {
             fpSettingsPreferences.setVersion("notification_permission_guide_v430_com.fenrivel.novel.ssconfig.settings.INotificationPermissionGuideV430Config", VERSION);
           }
           if (iEnsure != null) {
             iEnsure.ensureNotReachHere(t,"isUseOneSpForAppSettings error") ;
           }
         }
       } else {
         // Same version. A changed token reloads from the cache entry.
         if (fpSettingsPreferences.isTokenChanged("notification_permission_guide_v430_com.fenrivel.novel.ssconfig.settings.INotificationPermissionGuideV430Config", "")) {
           settingsUpdate = AppUtils.getCacheEntry("");
         } else {
           try {
             // No token change: under useOneSpForAppSettings, a key lacking the migration mark is
             // loaded once via DefaultSettingsLoader and then marked. If load throws, the mark is
             // not set and the load recurs.
             if (settingsUpdate == null && mExposedManager.useOneSpForAppSettings && !fpSettingsPreferences.isMigrated("notification_permission_guide_v430_com.fenrivel.novel.ssconfig.settings.INotificationPermissionGuideV430Config")) {
                DefaultSettingsLoader loader =
                     DefaultSettingsLoader.getInstance(AppContextProvider.getContext());
                settingsUpdate = loader.load("");
                fpSettingsPreferences.markMigrated("notification_permission_guide_v430_com.fenrivel.novel.ssconfig.settings.INotificationPermissionGuideV430Config");
             }
           } catch (Throwable t) {
             if (iEnsure != null) {
               iEnsure.ensureNotReachHere(t,"isUseOneSpForAppSettings error") ;
             }
           }
         }
       }
     }
     // Nothing is written unless both an update and storage exist.
     if (settingsUpdate != null && mStorage != null) {
       JSONObject jsonObj = settingsUpdate.json;
       if (jsonObj != null) {
         // Stored text changes only if the JSON carries this key, after which the cached model is
         // removed so getModel parses afresh. Otherwise the previous text remains.
         if (jsonObj.has("notification_permission_guide_v430")) {
           mStorage.putString("notification_permission_guide_v430", jsonObj.optString("notification_permission_guide_v430"));
           mCachedSettings.remove("notification_permission_guide_v430");
         }
       }
       // apply is called whether or not anything was put, ahead of saving the token.
       mStorage.apply();
       String totalJson = settingsUpdate.token;
       // The update's token is stored under the key string the version, token and migration checks
       // also use.
       AppUtils.putStringPref(fpSettingsPreferences.prefs, "notification_permission_guide_v430_com.fenrivel.novel.ssconfig.settings.INotificationPermissionGuideV430Config", totalJson);
     }

  }
}

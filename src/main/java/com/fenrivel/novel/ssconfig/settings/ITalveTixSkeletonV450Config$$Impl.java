/*
 * Produces a ViewInflateConfig from the JSON string stored under "book_mall_skeleton_v450".
 * updateSettings copies that string out of a pushed or recovered SettingsUpdate into
 * KeyValueStorage and evicts the cached object. getModel parses the current string with Gson on
 * demand and memoizes it in mCachedSettings. Both methods lock the instance, so eviction and
 * parsing cannot overlap.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ViewInflateConfig;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ITalveTixSkeletonV450Config$$Impl implements ITalveTixSkeletonV450Config {
   private static final Gson GSON = new Gson();
   private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
   private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
   /**
    * Holds at most one entry, the parsed model under the storage key; null results are never
    * stored here.
    */
   private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
   private final InstanceCreator mInstanceCreator = new InstanceCreator() {
      @Override
      public <T> T create(Class<T> clazz) {
         return null;
      }
   };
   private KeyValueStorage mStorage;
   private ExposedSettingsManager mExposedManager;
   private IEnsure iEnsure;
   private static final int VERSION = -446634890;

   public ITalveTixSkeletonV450Config$$Impl(KeyValueStorage mStorage) {
      this.mStorage = mStorage;
      this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
      this.iEnsure = ServiceManager.getService(IEnsure.class);
   }

   @Override
   public synchronized ViewInflateConfig getModel() {
      // Marked on each call before the cache lookup, so calls that return null are marked too.
      this.mExposedManager.markExposed("book_mall_skeleton_v450");
      ViewInflateConfig model;
      if (this.mCachedSettings.containsKey("book_mall_skeleton_v450")) {
         model = (ViewInflateConfig)this.mCachedSettings.get("book_mall_skeleton_v450");
      } else {
         model = null;
         if (this.mStorage != null && this.mStorage.contains("book_mall_skeleton_v450")) {
            String string = this.mStorage.getString("book_mall_skeleton_v450");

            try {
               model = (ViewInflateConfig)GSON.fromJson(string, new com.google.gson.reflect.TypeToken<ViewInflateConfig>() {
               }.getType());
            } catch (Exception e) {
               // On a parse exception model stays null. For example, a stored "{" fails here on
               // every call, because failures are not cached, until a new string is written.
               e.printStackTrace();
            }
         }

         if (model != null) {
            this.mCachedSettings.put("book_mall_skeleton_v450", model);
         }
      }

      return model;
   }

   /**
    * Either persists the given update or, when it is null, tries to obtain one itself according to
    * the stored version, the token and the migration state. The caller sees the effect only
    * through getModel.
    */
   @Override
   public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
      SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
      if (settingsUpdate == null) {
         // The preference key is the storage key, an underscore, then the interface name, e.g.
         // "book_mall_skeleton_v450_com.fenrivel.novel.ssconfig.settings.ITalveTixSkeletonV450Config".
         // A stored version other than VERSION triggers a reload. Recording VERSION afterwards
         // makes this branch run once per version.
         if (-446634890 != settingsPreferences.getVersion("book_mall_skeleton_v450_com.fenrivel.novel.ssconfig.settings.ITalveTixSkeletonV450Config")) {
            settingsUpdate = AppUtils.getCacheEntry("");

            try {
               // useOneSpForAppSettings decides whether a miss ends retries: when it is on, the
               // version is recorded only for a non-null entry; when it is off, the version is
               // recorded regardless.
               if (this.mExposedManager.useOneSpForAppSettings) {
                  if (settingsUpdate != null) {
                     settingsPreferences.setVersion("book_mall_skeleton_v450_com.fenrivel.novel.ssconfig.settings.ITalveTixSkeletonV450Config", -446634890);
                  }
               } else {
                  settingsPreferences.setVersion("book_mall_skeleton_v450_com.fenrivel.novel.ssconfig.settings.ITalveTixSkeletonV450Config", -446634890);
               }
            } catch (Throwable throwable) {
               // The same rule applies when the flag read throws: the version is recorded only for
               // a found entry, then the failure is reported via IEnsure if available.
               if (settingsUpdate != null) {
                  settingsPreferences.setVersion("book_mall_skeleton_v450_com.fenrivel.novel.ssconfig.settings.ITalveTixSkeletonV450Config", -446634890);
               }

               if (this.iEnsure != null) {
                  this.iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
               }
            }
         } else if (settingsPreferences.isTokenChanged("book_mall_skeleton_v450_com.fenrivel.novel.ssconfig.settings.ITalveTixSkeletonV450Config", "")) {
            // The version matches but the token changed relative to "", so the cache entry is
            // fetched again while the stored version stays as is.
            settingsUpdate = AppUtils.getCacheEntry("");
         } else {
            try {
               // The loader runs once per key: markMigrated follows load, so a throwing load
               // leaves the key unmigrated and it is retried on the next null update.
               if (settingsUpdate == null && this.mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("book_mall_skeleton_v450_com.fenrivel.novel.ssconfig.settings.ITalveTixSkeletonV450Config")) {
                  settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                  settingsPreferences.markMigrated("book_mall_skeleton_v450_com.fenrivel.novel.ssconfig.settings.ITalveTixSkeletonV450Config");
               }
            } catch (Throwable throwable) {
               // Reported rather than rethrown; settingsUpdate stays null and the final block is
               // skipped.
               if (this.iEnsure != null) {
                  this.iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
               }
            }
         }
      }

      if (settingsUpdate != null && this.mStorage != null) {
         JSONObject json = settingsUpdate.json;
         // If the key is missing, the stored string and the cached model stay unchanged.
         if (json != null && json.has("book_mall_skeleton_v450")) {
            // optString stores the value's text; for a JSON object that is its serialized form,
            // which getModel parses later.
            this.mStorage.putString("book_mall_skeleton_v450", json.optString("book_mall_skeleton_v450"));
            this.mCachedSettings.remove("book_mall_skeleton_v450");
         }

         this.mStorage.apply();
         String text = settingsUpdate.token;
         // The token is written under the same composite key as the version and migration markers,
         // even when this key's value was absent.
         AppUtils.putStringPref(settingsPreferences.prefs, "book_mall_skeleton_v450_com.fenrivel.novel.ssconfig.settings.ITalveTixSkeletonV450Config", text);
      }

   }
}

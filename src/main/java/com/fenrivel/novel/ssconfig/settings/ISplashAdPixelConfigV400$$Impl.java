/*
 * Backs ISplashAdPixelConfigV400 with persisted JSON text that is parsed on demand into a
 * SplashAdPixelConfig. updateSettings copies the key's string from an update into mStorage, clears
 * the cached model and saves the update token. getModel returns the cached model or parses the
 * stored string with Gson, caching only a non-null result. With a null argument, updateSettings
 * may fetch an update itself, based on a version check, a token check or a one-time migration.
 * Instance-level synchronization keeps updates and reads from overlapping.
 */
package com.fenrivel.novel.ssconfig.settings;

import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.util2.AppUtils;
import app.config.model.SplashAdPixelConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ISplashAdPixelConfigV400$$Impl implements ISplashAdPixelConfigV400 {
   private static final Gson GSON = new Gson();
   /**
    * Matched against the version in SettingsPreferences; a difference makes a null update trigger
    * a refetch and then store this value.
    */
   private static final int VERSION = 160861534;
   private KeyValueStorage mStorage;
   private ExposedSettingsManager mExposedManager;
   private IEnsure iEnsure;
   private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
   private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
   /**
    * Cache of the parsed model; entries are added only for non-null parses and removed whenever
    * new text is written.
    */
   private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
   private final InstanceCreator mInstanceCreator = new InstanceCreator() {
      @Override
      public <T> T create(Class<T> type) {
         return null;
      }
   };

   /**
    * With a null storage, getModel returns null and updateSettings stores nothing for the key.
    */
   public ISplashAdPixelConfigV400$$Impl(KeyValueStorage storage) {
      this.mStorage = storage;
      this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
      this.iEnsure = ServiceManager.getService(IEnsure.class);
   }

   @Override
   public synchronized SplashAdPixelConfig getModel() {
      this.mExposedManager.markExposed("splash_ad_pixel_config_v400");
      SplashAdPixelConfig res = null;
      // A cache hit skips storage and Gson entirely, so the same object is returned until an
      // update evicts it.
      if (this.mCachedSettings.containsKey("splash_ad_pixel_config_v400")) {
         res = (SplashAdPixelConfig)this.mCachedSettings.get("splash_ad_pixel_config_v400");
      } else {
         String str = null;
         if (this.mStorage != null && this.mStorage.contains("splash_ad_pixel_config_v400")) {
            str = this.mStorage.getString("splash_ad_pixel_config_v400");

            try {
               // Parse errors are printed and leave res null; nothing is cached, so the next read
               // parses the same text again.
               res = (SplashAdPixelConfig)GSON.fromJson(str, (new TypeToken<SplashAdPixelConfig>() {
               }).getType());
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         if (res != null) {
            this.mCachedSettings.put("splash_ad_pixel_config_v400", res);
         }
      }

      return res;
   }

   @Override
   public synchronized void updateSettings(SettingsUpdate update) {
      SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
      // No update passed in: obtain one depending on the stored version.
      if (update == null) {
         // Example: a version mismatch with useOneSpForAppSettings true and a null cache entry
         // leaves the version unrecorded, so the refetch repeats. With the flag false, the version
         // is recorded even when nothing was found.
         if (VERSION != sp.getVersion("splash_ad_pixel_config_v400_com.fenrivel.novel.ssconfig.settings.ISplashAdPixelConfigV400")) {
            update = AppUtils.getCacheEntry("");

            try {
               if (this.mExposedManager.useOneSpForAppSettings) {
                  if (update != null) {
                     sp.setVersion("splash_ad_pixel_config_v400_com.fenrivel.novel.ssconfig.settings.ISplashAdPixelConfigV400", VERSION);
                  }
               } else {
                  sp.setVersion("splash_ad_pixel_config_v400_com.fenrivel.novel.ssconfig.settings.ISplashAdPixelConfigV400", VERSION);
               }
            } catch (Throwable t) {
               if (update != null) {
                  sp.setVersion("splash_ad_pixel_config_v400_com.fenrivel.novel.ssconfig.settings.ISplashAdPixelConfigV400", VERSION);
               }

               if (this.iEnsure != null) {
                  this.iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
               }
            }
         } else if (sp.isTokenChanged("splash_ad_pixel_config_v400_com.fenrivel.novel.ssconfig.settings.ISplashAdPixelConfigV400", "")) {
            update = AppUtils.getCacheEntry("");
         } else {
            try {
               // Runs only with a current version and unchanged token. It loads once and then
               // marks the key migrated, so a throwing load leaves the migration for the next
               // call.
               if (update == null && this.mExposedManager.useOneSpForAppSettings && !sp.isMigrated("splash_ad_pixel_config_v400_com.fenrivel.novel.ssconfig.settings.ISplashAdPixelConfigV400")) {
                  update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                  sp.markMigrated("splash_ad_pixel_config_v400_com.fenrivel.novel.ssconfig.settings.ISplashAdPixelConfigV400");
               }
            } catch (Throwable t) {
               if (this.iEnsure != null) {
                  this.iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
               }
            }
         }
      }

      if (update != null && this.mStorage != null) {
         JSONObject json = update.json;
         if (json != null && json.has("splash_ad_pixel_config_v400")) {
            this.mStorage.putString("splash_ad_pixel_config_v400", json.optString("splash_ad_pixel_config_v400"));
            // Without this, getModel would keep returning the object parsed from the previous
            // text.
            this.mCachedSettings.remove("splash_ad_pixel_config_v400");
         }

         // The token is saved under the combined storage-key and interface-name key even when this
         // update had no value for the key.
         this.mStorage.apply();
         String etag = update.token;
         AppUtils.putStringPref(sp.prefs, "splash_ad_pixel_config_v400_com.fenrivel.novel.ssconfig.settings.ISplashAdPixelConfigV400", etag);
      }

   }
}

/*
 * Backs ISplashAdLandingSecConfigV370 with a key-value store. updateSettings writes the raw JSON
 * string for one key into mStorage and records a token. getModel later parses that string with
 * Gson into a SplashAdLandingSecConfig and keeps the result in mCachedSettings, and every write to
 * the key drops the cached copy. When updateSettings gets null, it uses a stored version, a token
 * check and a migration flag to decide whether to fetch an update itself. Both public methods are
 * synchronized on the instance, so a read cannot interleave with an update.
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
import app.config.model.SplashAdLandingSecConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ISplashAdLandingSecConfigV370$$Impl implements ISplashAdLandingSecConfigV370 {
   private static final Gson GSON = new Gson();
   /**
    * Compared with the version held in SettingsPreferences; a mismatch makes a null-argument
    * updateSettings refetch and then record this value.
    */
   private static final int VERSION = 1822318745;
   private KeyValueStorage mStorage;
   private ExposedSettingsManager mExposedManager;
   private IEnsure iEnsure;
   private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
   private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
   /**
    * Holds the parsed model under the storage key; only non-null results are put here.
    */
   private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
   private final InstanceCreator mInstanceCreator = new InstanceCreator() {
      @Override
      public <T> T create(Class<T> type) {
         return null;
      }
   };

   /**
    * mStorage may be null, in which case both methods skip every storage read and write.
    */
   public ISplashAdLandingSecConfigV370$$Impl(KeyValueStorage storage) {
      this.mStorage = storage;
      this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
      this.iEnsure = ServiceManager.getService(IEnsure.class);
   }

   @Override
   public synchronized SplashAdLandingSecConfig getModel() {
      // The key is marked exposed on every call, whether or not the cache hits.
      this.mExposedManager.markExposed("splash_ad_landing_sec_config_v370");
      SplashAdLandingSecConfig res = null;
      if (this.mCachedSettings.containsKey("splash_ad_landing_sec_config_v370")) {
         res = (SplashAdLandingSecConfig)this.mCachedSettings.get("splash_ad_landing_sec_config_v370");
      } else {
         String str = null;
         if (this.mStorage != null && this.mStorage.contains("splash_ad_landing_sec_config_v370")) {
            str = this.mStorage.getString("splash_ad_landing_sec_config_v370");

            try {
               // A parse failure is printed and leaves res null, so nothing is cached and the next
               // call reads and parses the stored string again.
               res = (SplashAdLandingSecConfig)GSON.fromJson(str, (new TypeToken<SplashAdLandingSecConfig>() {
               }).getType());
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         if (res != null) {
            this.mCachedSettings.put("splash_ad_landing_sec_config_v370", res);
         }
      }

      return res;
   }

   @Override
   public synchronized void updateSettings(SettingsUpdate update) {
      SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
      // No update passed in: obtain one depending on the stored version.
      if (update == null) {
         // Example: the version differs and useOneSpForAppSettings is true. If getCacheEntry
         // returns null, the version is not recorded and the next null call takes this branch
         // again. With the flag false, the version is recorded either way.
         if (VERSION != sp.getVersion("splash_ad_landing_sec_config_v370_com.fenrivel.novel.ssconfig.settings.ISplashAdLandingSecConfigV370")) {
            update = AppUtils.getCacheEntry("");

            try {
               if (this.mExposedManager.useOneSpForAppSettings) {
                  if (update != null) {
                     sp.setVersion("splash_ad_landing_sec_config_v370_com.fenrivel.novel.ssconfig.settings.ISplashAdLandingSecConfigV370", VERSION);
                  }
               } else {
                  sp.setVersion("splash_ad_landing_sec_config_v370_com.fenrivel.novel.ssconfig.settings.ISplashAdLandingSecConfigV370", VERSION);
               }
            } catch (Throwable t) {
               if (update != null) {
                  sp.setVersion("splash_ad_landing_sec_config_v370_com.fenrivel.novel.ssconfig.settings.ISplashAdLandingSecConfigV370", VERSION);
               }

               if (this.iEnsure != null) {
                  this.iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
               }
            }
         } else if (sp.isTokenChanged("splash_ad_landing_sec_config_v370_com.fenrivel.novel.ssconfig.settings.ISplashAdLandingSecConfigV370", "")) {
            update = AppUtils.getCacheEntry("");
         } else {
            try {
               // Reached only when the version matches and the token is unchanged. It loads once
               // and marks the key migrated; if load throws, the mark is skipped and the next call
               // tries again.
               if (update == null && this.mExposedManager.useOneSpForAppSettings && !sp.isMigrated("splash_ad_landing_sec_config_v370_com.fenrivel.novel.ssconfig.settings.ISplashAdLandingSecConfigV370")) {
                  update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                  sp.markMigrated("splash_ad_landing_sec_config_v370_com.fenrivel.novel.ssconfig.settings.ISplashAdLandingSecConfigV370");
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
         if (json != null && json.has("splash_ad_landing_sec_config_v370")) {
            this.mStorage.putString("splash_ad_landing_sec_config_v370", json.optString("splash_ad_landing_sec_config_v370"));
            // Removing the cached model forces getModel to parse the newly written string instead
            // of returning the old object.
            this.mCachedSettings.remove("splash_ad_landing_sec_config_v370");
         }

         // apply and the token write run even when the update's JSON lacks this key, so the token
         // advances regardless.
         this.mStorage.apply();
         String etag = update.token;
         AppUtils.putStringPref(sp.prefs, "splash_ad_landing_sec_config_v370_com.fenrivel.novel.ssconfig.settings.ISplashAdLandingSecConfigV370", etag);
      }

   }
}

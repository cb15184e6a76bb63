/*
 * Backs ISplashAdLaunchConfigV400 with a key-value store. Updates copy the raw JSON text for its
 * key into mStorage, and getModel turns that text into a SplashAdLaunchConfigModel with Gson,
 * parsing once and caching it. A null passed to updateSettings triggers a self-fetch when the
 * stored version differs or the token changed, or a one-time migration load. Writing the key
 * evicts the cached model, and both methods hold the instance lock, so reads and updates run one
 * at a time.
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
import app.config.model.SplashAdLaunchConfigModel;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ISplashAdLaunchConfigV400$$Impl implements ISplashAdLaunchConfigV400 {
   private static final Gson GSON = new Gson();
   /**
    * Recorded in SettingsPreferences after a refetch; while the recorded value matches, the
    * version branch of updateSettings is not taken.
    */
   private static final int VERSION = 1124894483;
   private KeyValueStorage mStorage;
   private ExposedSettingsManager mExposedManager;
   private IEnsure iEnsure;
   private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
   private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
   /**
    * Parsed model cache keyed by the storage key; null results never enter it.
    */
   private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
   private final InstanceCreator mInstanceCreator = new InstanceCreator() {
      @Override
      public <T> T create(Class<T> type) {
         return null;
      }
   };

   /**
    * A null storage is tolerated: getModel then returns null and updateSettings writes nothing but
    * still may touch preferences.
    */
   public ISplashAdLaunchConfigV400$$Impl(KeyValueStorage storage) {
      this.mStorage = storage;
      this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
      this.iEnsure = ServiceManager.getService(IEnsure.class);
   }

   @Override
   public synchronized SplashAdLaunchConfigModel getModel() {
      this.mExposedManager.markExposed("splash_ad_launch_config_v400");
      SplashAdLaunchConfigModel res = null;
      if (this.mCachedSettings.containsKey("splash_ad_launch_config_v400")) {
         res = (SplashAdLaunchConfigModel)this.mCachedSettings.get("splash_ad_launch_config_v400");
      } else {
         String str = null;
         // With no stored string for the key, res stays null and the call returns null without
         // caching.
         if (this.mStorage != null && this.mStorage.contains("splash_ad_launch_config_v400")) {
            str = this.mStorage.getString("splash_ad_launch_config_v400");

            try {
               // Exceptions during parsing are printed and swallowed; the null result is not
               // cached, so a later call retries the parse.
               res = (SplashAdLaunchConfigModel)GSON.fromJson(str, (new TypeToken<SplashAdLaunchConfigModel>() {
               }).getType());
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         if (res != null) {
            this.mCachedSettings.put("splash_ad_launch_config_v400", res);
         }
      }

      return res;
   }

   @Override
   public synchronized void updateSettings(SettingsUpdate update) {
      SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
      // No update passed in: obtain one depending on the stored version.
      if (update == null) {
         // Example: a mismatch with useOneSpForAppSettings set and no cached entry found leaves
         // the version unrecorded, so the next null call refetches. With the flag clear, the
         // version is recorded even without an entry.
         if (VERSION != sp.getVersion("splash_ad_launch_config_v400_com.fenrivel.novel.ssconfig.settings.ISplashAdLaunchConfigV400")) {
            update = AppUtils.getCacheEntry("");

            try {
               if (this.mExposedManager.useOneSpForAppSettings) {
                  if (update != null) {
                     sp.setVersion("splash_ad_launch_config_v400_com.fenrivel.novel.ssconfig.settings.ISplashAdLaunchConfigV400", VERSION);
                  }
               } else {
                  sp.setVersion("splash_ad_launch_config_v400_com.fenrivel.novel.ssconfig.settings.ISplashAdLaunchConfigV400", VERSION);
               }
            } catch (Throwable t) {
               if (update != null) {
                  sp.setVersion("splash_ad_launch_config_v400_com.fenrivel.novel.ssconfig.settings.ISplashAdLaunchConfigV400", VERSION);
               }

               if (this.iEnsure != null) {
                  this.iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
               }
            }
         } else if (sp.isTokenChanged("splash_ad_launch_config_v400_com.fenrivel.novel.ssconfig.settings.ISplashAdLaunchConfigV400", "")) {
            update = AppUtils.getCacheEntry("");
         } else {
            try {
               // One-time migration when the single-preferences flag is on. markMigrated runs
               // after load, so a throwing load leaves the key unmigrated for a retry.
               if (update == null && this.mExposedManager.useOneSpForAppSettings && !sp.isMigrated("splash_ad_launch_config_v400_com.fenrivel.novel.ssconfig.settings.ISplashAdLaunchConfigV400")) {
                  update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                  sp.markMigrated("splash_ad_launch_config_v400_com.fenrivel.novel.ssconfig.settings.ISplashAdLaunchConfigV400");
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
         if (json != null && json.has("splash_ad_launch_config_v400")) {
            // optString stores the value as text; getModel parses it later, not here.
            this.mStorage.putString("splash_ad_launch_config_v400", json.optString("splash_ad_launch_config_v400"));
            // The old parsed object would otherwise keep being returned after new text is stored.
            this.mCachedSettings.remove("splash_ad_launch_config_v400");
         }

         // The token is saved under the key built from the storage key and interface name, even if
         // this update carried no value for the key.
         this.mStorage.apply();
         String etag = update.token;
         AppUtils.putStringPref(sp.prefs, "splash_ad_launch_config_v400_com.fenrivel.novel.ssconfig.settings.ISplashAdLaunchConfigV400", etag);
      }

   }
}

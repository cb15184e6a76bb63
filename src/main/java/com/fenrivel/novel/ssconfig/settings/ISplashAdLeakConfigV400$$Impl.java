/*
 * Backs ISplashAdLeakConfigV400 by storing its JSON text in a key-value store and parsing it
 * lazily. updateSettings is the write path: it stores the key's string from an update, drops any
 * cached model and saves the update token. getModel is the read path: it returns the cached
 * SplashAdLeakConfigModel or parses the stored text with Gson and caches a non-null result. A null
 * update makes updateSettings decide from version, token and migration state whether to obtain one
 * itself. Both methods are synchronized on the instance.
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
import app.config.model.SplashAdLeakConfigModel;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ISplashAdLeakConfigV400$$Impl implements ISplashAdLeakConfigV400 {
   private static final Gson GSON = new Gson();
   /**
    * Stored per key in SettingsPreferences; while it differs from the stored value, null updates
    * refetch.
    */
   private static final int VERSION = -51471421;
   private KeyValueStorage mStorage;
   private ExposedSettingsManager mExposedManager;
   private IEnsure iEnsure;
   private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
   private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
   /**
    * Only successfully parsed, non-null models are cached here, keyed by the storage key.
    */
   private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
   private final InstanceCreator mInstanceCreator = new InstanceCreator() {
      @Override
      public <T> T create(Class<T> type) {
         return null;
      }
   };

   /**
    * The exposure manager and the IEnsure service are looked up once here; iEnsure may be null and
    * is checked before each use.
    */
   public ISplashAdLeakConfigV400$$Impl(KeyValueStorage storage) {
      this.mStorage = storage;
      this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
      this.iEnsure = ServiceManager.getService(IEnsure.class);
   }

   @Override
   public synchronized SplashAdLeakConfigModel getModel() {
      // Exposure is marked before the cache check, so every read counts.
      this.mExposedManager.markExposed("splash_ad_leak_config_v400");
      SplashAdLeakConfigModel res = null;
      if (this.mCachedSettings.containsKey("splash_ad_leak_config_v400")) {
         res = (SplashAdLeakConfigModel)this.mCachedSettings.get("splash_ad_leak_config_v400");
      } else {
         String str = null;
         if (this.mStorage != null && this.mStorage.contains("splash_ad_leak_config_v400")) {
            str = this.mStorage.getString("splash_ad_leak_config_v400");

            try {
               // On malformed text the exception is printed and null is returned; since null is
               // not cached, each later call parses again.
               res = (SplashAdLeakConfigModel)GSON.fromJson(str, (new TypeToken<SplashAdLeakConfigModel>() {
               }).getType());
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         if (res != null) {
            this.mCachedSettings.put("splash_ad_leak_config_v400", res);
         }
      }

      return res;
   }

   @Override
   public synchronized void updateSettings(SettingsUpdate update) {
      SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
      // No update passed in: obtain one depending on the stored version.
      if (update == null) {
         // Example: the stored version differs and the flag is on. A null cache entry means the
         // version stays unrecorded and this branch repeats on the next null call. With the flag
         // off, the version is recorded at once.
         if (VERSION != sp.getVersion("splash_ad_leak_config_v400_com.fenrivel.novel.ssconfig.settings.ISplashAdLeakConfigV400")) {
            update = AppUtils.getCacheEntry("");

            try {
               if (this.mExposedManager.useOneSpForAppSettings) {
                  if (update != null) {
                     sp.setVersion("splash_ad_leak_config_v400_com.fenrivel.novel.ssconfig.settings.ISplashAdLeakConfigV400", VERSION);
                  }
               } else {
                  sp.setVersion("splash_ad_leak_config_v400_com.fenrivel.novel.ssconfig.settings.ISplashAdLeakConfigV400", VERSION);
               }
            } catch (Throwable t) {
               if (update != null) {
                  sp.setVersion("splash_ad_leak_config_v400_com.fenrivel.novel.ssconfig.settings.ISplashAdLeakConfigV400", VERSION);
               }

               if (this.iEnsure != null) {
                  this.iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
               }
            }
         } else if (sp.isTokenChanged("splash_ad_leak_config_v400_com.fenrivel.novel.ssconfig.settings.ISplashAdLeakConfigV400", "")) {
            update = AppUtils.getCacheEntry("");
         } else {
            try {
               // Only when version and token are current: loads once via DefaultSettingsLoader and
               // marks the key migrated; a throwing load skips the mark so it is retried.
               if (update == null && this.mExposedManager.useOneSpForAppSettings && !sp.isMigrated("splash_ad_leak_config_v400_com.fenrivel.novel.ssconfig.settings.ISplashAdLeakConfigV400")) {
                  update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                  sp.markMigrated("splash_ad_leak_config_v400_com.fenrivel.novel.ssconfig.settings.ISplashAdLeakConfigV400");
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
         if (json != null && json.has("splash_ad_leak_config_v400")) {
            this.mStorage.putString("splash_ad_leak_config_v400", json.optString("splash_ad_leak_config_v400"));
            // Evicting the cache makes the next getModel parse the newly stored text.
            this.mCachedSettings.remove("splash_ad_leak_config_v400");
         }

         // apply and the token write happen whenever an update exists, even if its JSON lacks this
         // key.
         this.mStorage.apply();
         String etag = update.token;
         AppUtils.putStringPref(sp.prefs, "splash_ad_leak_config_v400_com.fenrivel.novel.ssconfig.settings.ISplashAdLeakConfigV400", etag);
      }

   }
}

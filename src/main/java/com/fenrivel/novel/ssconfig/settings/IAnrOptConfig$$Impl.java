/*
 * Serves the AnrOptConfig setting, stored as a JSON string under the key anr_opt. getConfig
 * returns the cached object or parses the stored string with Gson, caching only non-null results.
 * updateSettings stores a new string from the payload and evicts the cache entry, so the next
 * getConfig parses fresh data. When passed null, it falls back to a cached entry or a one-time
 * migration load, guided by stored version, token and migration flags. Both methods are
 * synchronized on the instance.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.util2.AppUtils;
import com.google.gson.reflect.TypeToken;
import app.config.model.AnrOptConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IAnrOptConfig$$Impl implements IAnrOptConfig {
   private static final int VERSION = -849027751;
   private static final Gson GSON = new Gson();
   private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
   private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
   /**
    * Parsed config by key. An entry exists only after a successful parse and is removed when a new
    * string is written, so a hit is never null.
    */
   private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
   private final InstanceCreator mInstanceCreator;
   /**
    * May be null. getConfig then returns null, and updateSettings skips the storage and token
    * writes but still updates the version.
    */
   private KeyValueStorage mStorage;
   private ExposedSettingsManager mExposedManager;
   private IEnsure iEnsure;

   public IAnrOptConfig$$Impl(KeyValueStorage storage) {
      this.mInstanceCreator = new InstanceCreator() {
         @Override
         public <T> T create(Class<T> clazz) {
            return null;
         }
      };
      this.mStorage = storage;
      this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
      this.iEnsure = ServiceManager.getService(IEnsure.class);
   }

   @Override
   public synchronized AnrOptConfig getConfig() {
      // Marked on each call, cached or not.
      this.mExposedManager.markExposed("anr_opt");
      AnrOptConfig config;
      if (this.mCachedSettings.containsKey("anr_opt")) {
         config = (AnrOptConfig)this.mCachedSettings.get("anr_opt");
      } else {
         KeyValueStorage storage = this.mStorage;
         config = null;
         if (storage != null && storage.contains("anr_opt")) {
            String json = this.mStorage.getString("anr_opt");

            try {
               // Gson failures are caught and printed, and the result becomes null, the same as
               // for an absent key.
               config = (AnrOptConfig)GSON.fromJson(json, new TypeToken<AnrOptConfig>() {
               }.getType());
            } catch (Exception e) {
               e.printStackTrace();
               config = null;
            }
         }

         // Leaving null out of the cache makes the next call read storage again.
         if (config != null) {
            this.mCachedSettings.put("anr_opt", config);
         }
      }

      return config;
   }

   @Override
   public synchronized void updateSettings(SettingsUpdate update) {
      SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());
      if (update == null) {
         // Stored version differs from this one: reload and record the current version.
         if (-849027751 != prefs.getVersion("anr_opt_com.fenrivel.novel.ssconfig.settings.IAnrOptConfig")) {
            update = AppUtils.getCacheEntry("");

            try {
               // With the flag on, a missing cached entry leaves the version unrecorded, so the
               // next null call reaches this branch again. With the flag off, the version is
               // recorded regardless.
               if (this.mExposedManager.useOneSpForAppSettings) {
                  if (update != null) {
                     prefs.setVersion("anr_opt_com.fenrivel.novel.ssconfig.settings.IAnrOptConfig", -849027751);
                  }
               } else {
                  prefs.setVersion("anr_opt_com.fenrivel.novel.ssconfig.settings.IAnrOptConfig", -849027751);
               }
            } catch (Throwable t) {
               // A throw from the flag read still records the version when an update was found,
               // then reports the error if a reporter exists.
               if (update != null) {
                  prefs.setVersion("anr_opt_com.fenrivel.novel.ssconfig.settings.IAnrOptConfig", -849027751);
               }

               IEnsure ensure = this.iEnsure;
               if (ensure != null) {
                  ensure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
               }
            }
         } else if (prefs.isTokenChanged("anr_opt_com.fenrivel.novel.ssconfig.settings.IAnrOptConfig", "")) {
            // Taken when the version matches and the token check reports a change.
            update = AppUtils.getCacheEntry("");
         } else {
            try {
               // update is always null here. Once markMigrated succeeds, later calls skip this
               // load; a throwing load skips the mark, so it is retried.
               if (update == null && this.mExposedManager.useOneSpForAppSettings && !prefs.isMigrated("anr_opt_com.fenrivel.novel.ssconfig.settings.IAnrOptConfig")) {
                  update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                  prefs.markMigrated("anr_opt_com.fenrivel.novel.ssconfig.settings.IAnrOptConfig");
               }
            } catch (Throwable t) {
               IEnsure ensure = this.iEnsure;
               if (ensure != null) {
                  ensure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
               }
            }
         }
      }

      if (update != null && this.mStorage != null) {
         JSONObject settings = update.json;
         // A payload lacking this key changes neither stored string nor cache, but apply and the
         // token write still happen.
         if (settings != null && settings.has("anr_opt")) {
            this.mStorage.putString("anr_opt", settings.optString("anr_opt"));
            this.mCachedSettings.remove("anr_opt");
         }

         this.mStorage.apply();
         String token = update.token;
         // The token goes under the same per-class key used by the checks above.
         AppUtils.putStringPref(prefs.prefs, "anr_opt_com.fenrivel.novel.ssconfig.settings.IAnrOptConfig", token);
      }

   }
}

/*
 * Serves the AbConfigBaseD setting, held as a JSON string under the key anr_opt_v365. getModel
 * reads the cache first, otherwise parses the stored string with Gson and caches a non-null
 * result. updateSettings writes a payload's string into storage, drops the cached object so it is
 * re-parsed, and saves the update's token. A null update is replaced, where the flags allow, by a
 * cached entry after a version mismatch or token change, or by a one-time migration load.
 * Synchronizing both methods keeps reads and updates on one instance from overlapping.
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
import app.config.model.AbConfigBaseD;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IAnrOptV365Config$$Impl implements IAnrOptV365Config {
   private static final int VERSION = -1385319134;
   private static final Gson GSON = new Gson();
   private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
   private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
   /**
    * Parsed model by key. Entries come only from successful parses and are evicted when
    * updateSettings stores a new string, so a hit is non-null and matches storage.
    */
   private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
   private final InstanceCreator mInstanceCreator;
   /**
    * When null, getModel returns null and updateSettings skips storage and token writes; version
    * bookkeeping still runs.
    */
   private KeyValueStorage mStorage;
   private ExposedSettingsManager mExposedManager;
   private IEnsure iEnsure;

   public IAnrOptV365Config$$Impl(KeyValueStorage storage) {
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
   public synchronized AbConfigBaseD getModel() {
      // Exposure is recorded on every read, including cache hits.
      this.mExposedManager.markExposed("anr_opt_v365");
      AbConfigBaseD model;
      if (this.mCachedSettings.containsKey("anr_opt_v365")) {
         model = (AbConfigBaseD)this.mCachedSettings.get("anr_opt_v365");
      } else {
         KeyValueStorage storage = this.mStorage;
         model = null;
         if (storage != null && storage.contains("anr_opt_v365")) {
            String json = this.mStorage.getString("anr_opt_v365");

            try {
               // Invalid JSON is caught, printed and turned into null rather than thrown to the
               // caller.
               model = (AbConfigBaseD)GSON.fromJson(json, new TypeToken<AbConfigBaseD>() {
               }.getType());
            } catch (Exception e) {
               e.printStackTrace();
               model = null;
            }
         }

         // Caching only non-null keeps a missing or bad value from sticking; the next call checks
         // storage again.
         if (model != null) {
            this.mCachedSettings.put("anr_opt_v365", model);
         }
      }

      return model;
   }

   @Override
   public synchronized void updateSettings(SettingsUpdate update) {
      SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());
      if (update == null) {
         // Stored version differs from this one: reload and record the current version.
         if (-1385319134 != prefs.getVersion("anr_opt_v365_com.fenrivel.novel.ssconfig.settings.IAnrOptV365Config")) {
            update = AppUtils.getCacheEntry("");

            try {
               // With the flag on, the version is saved only when a cached entry was returned, so
               // a miss retries on the next null call. With it off, the version is saved even
               // without an update.
               if (this.mExposedManager.useOneSpForAppSettings) {
                  if (update != null) {
                     prefs.setVersion("anr_opt_v365_com.fenrivel.novel.ssconfig.settings.IAnrOptV365Config", -1385319134);
                  }
               } else {
                  prefs.setVersion("anr_opt_v365_com.fenrivel.novel.ssconfig.settings.IAnrOptV365Config", -1385319134);
               }
            } catch (Throwable t) {
               // If reading the flag throws, the version is still saved when an update exists, and
               // the error is reported.
               if (update != null) {
                  prefs.setVersion("anr_opt_v365_com.fenrivel.novel.ssconfig.settings.IAnrOptV365Config", -1385319134);
               }

               IEnsure ensure = this.iEnsure;
               if (ensure != null) {
                  ensure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
               }
            }
         } else if (prefs.isTokenChanged("anr_opt_v365_com.fenrivel.novel.ssconfig.settings.IAnrOptV365Config", "")) {
            // Used when the version matches but the token check reports a change.
            update = AppUtils.getCacheEntry("");
         } else {
            try {
               // The null check always passes here. The mark is written after load, so a throwing
               // load leaves the key unmarked and the migration runs again later.
               if (update == null && this.mExposedManager.useOneSpForAppSettings && !prefs.isMigrated("anr_opt_v365_com.fenrivel.novel.ssconfig.settings.IAnrOptV365Config")) {
                  update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                  prefs.markMigrated("anr_opt_v365_com.fenrivel.novel.ssconfig.settings.IAnrOptV365Config");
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
         // A payload without this key leaves storage and cache unchanged, though apply and the
         // token save still run.
         if (settings != null && settings.has("anr_opt_v365")) {
            this.mStorage.putString("anr_opt_v365", settings.optString("anr_opt_v365"));
            this.mCachedSettings.remove("anr_opt_v365");
         }

         this.mStorage.apply();
         String token = update.token;
         // Token stored under the per-class key shared with the checks above.
         AppUtils.putStringPref(prefs.prefs, "anr_opt_v365_com.fenrivel.novel.ssconfig.settings.IAnrOptV365Config", token);
      }

   }
}

/*
 * Caches the parsed FallbackDelayConfig per instance and refreshes it from storage when an update
 * arrives. getModel parses the stored string at most once per successful parse and hands back that
 * same object until updateSettings stores a new string and drops it. Both methods lock the
 * instance, so a read cannot run while an update is part-way through. A null update makes
 * updateSettings choose its own source: a cache entry when the stored version or token differs, or
 * a one-time load from DefaultSettingsLoader when the one-preferences mode is on and this key is
 * not yet migrated.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.FallbackDelayConfig;
import app.util2.AppUtils;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Serves the ug_elberia_fallback_delay_v385 setting as a FallbackDelayConfig parsed from a JSON
 * string in key-value storage.
 */
public class IUgElberiaFallbackDelayV385Config$$Impl implements IUgElberiaFallbackDelayV385Config {
   /**
    * The stored version is checked against this exact number, 1094075620; a mismatch makes a null
    * update fetch a cache entry.
    */
   private static final int VERSION = 1094075620;
   private static final Gson GSON = new Gson();
   private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
   private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
   /**
    * One entry at most, under settingKey; it is filled only by a successful parse and cleared by
    * updateSettings when new JSON is stored.
    */
   private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
   private final InstanceCreator mInstanceCreator = new InstanceCreator() {
      @Override
      public <T> T create(Class<T> clazz) {
         return (T)(null);
      }
   };
   private KeyValueStorage mStorage;
   private ExposedSettingsManager mExposedManager;
   private IEnsure iEnsure;

   /**
    * A null storage is tolerated: getModel then returns null and updateSettings writes nothing.
    */
   public IUgElberiaFallbackDelayV385Config$$Impl(KeyValueStorage storage) {
      this.mStorage = storage;
      this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
      this.iEnsure = ServiceManager.getService(IEnsure.class);
   }

   @Override
   public synchronized FallbackDelayConfig getModel() {
      String settingKey = "ug_elberia_fallback_delay_v385";
      // Recorded on every read, cached or not.
      this.mExposedManager.markExposed(settingKey);
      FallbackDelayConfig result;
      // Safe to check then get, because updateSettings holds the same lock and is the only other
      // method that touches this map.
      if (this.mCachedSettings.containsKey(settingKey)) {
         result = (FallbackDelayConfig)this.mCachedSettings.get(settingKey);
      } else {
         FallbackDelayConfig parsed = null;
         if (this.mStorage != null && this.mStorage.contains(settingKey)) {
            String json = this.mStorage.getString(settingKey);

            try {
               parsed = (FallbackDelayConfig)GSON.fromJson(json, new TypeToken<FallbackDelayConfig>() {
               }.getType());
            } catch (Exception e) {
               // On bad JSON the exception is printed and null is returned instead of thrown.
               e.printStackTrace();
            }
         }

         result = parsed;
         // Null is never cached, since ConcurrentHashMap refuses null values and a later call
         // should retry the stored string.
         if (parsed != null) {
            this.mCachedSettings.put(settingKey, parsed);
         }
      }

      return result;
   }

   @Override
   public synchronized void updateSettings(SettingsUpdate update) {
      SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
      String settingKey = "ug_elberia_fallback_delay_v385";
      SettingsUpdate updateNew = update;
      if (updateNew == null) {
         // The version, token and migration checks all use the key ug_elberia_fallback_delay_v385
         // followed by an underscore and this interface's full name.
         if (1094075620 != sp.getVersion(settingKey + "_com.fenrivel.novel.ssconfig.settings.IUgElberiaFallbackDelayV385Config")) {
            updateNew = AppUtils.getCacheEntry("");

            try {
               // With the one-preferences mode on, the version is recorded only when an entry was
               // found, so a null call that finds nothing comes back to this branch next time.
               if (this.mExposedManager.useOneSpForAppSettings) {
                  if (updateNew != null) {
                     sp.setVersion(settingKey + "_com.fenrivel.novel.ssconfig.settings.IUgElberiaFallbackDelayV385Config", 1094075620);
                  }
               } else {
                  sp.setVersion(settingKey + "_com.fenrivel.novel.ssconfig.settings.IUgElberiaFallbackDelayV385Config", 1094075620);
               }
            } catch (Throwable t) {
               // When reading the mode flag or recording the version throws, a found entry still
               // has its version recorded before the error is reported.
               if (updateNew != null) {
                  sp.setVersion(settingKey + "_com.fenrivel.novel.ssconfig.settings.IUgElberiaFallbackDelayV385Config", 1094075620);
               }

               IEnsure ensure = this.iEnsure;
               if (ensure != null) {
                  ensure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
               }
            }
         } else if (sp.isTokenChanged(settingKey + "_com.fenrivel.novel.ssconfig.settings.IUgElberiaFallbackDelayV385Config", "")) {
            updateNew = AppUtils.getCacheEntry("");
         } else {
            try {
               // Reached only with a matching version and an unchanged token; loads once in
               // one-preferences mode for a key not yet marked migrated.
               if (updateNew == null && this.mExposedManager.useOneSpForAppSettings && !sp.isMigrated(settingKey + "_com.fenrivel.novel.ssconfig.settings.IUgElberiaFallbackDelayV385Config")) {
                  updateNew = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                  // Marked after load succeeds, so a failed load leaves the key unmigrated for the
                  // next call.
                  sp.markMigrated(settingKey + "_com.fenrivel.novel.ssconfig.settings.IUgElberiaFallbackDelayV385Config");
               }
            } catch (Throwable t) {
               IEnsure ensure = this.iEnsure;
               if (ensure != null) {
                  ensure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
               }
            }
         }
      }

      if (updateNew != null && this.mStorage != null) {
         JSONObject jsonValue = updateNew.json;
         // optString stores the value as a string, so a nested JSON object is kept as text for
         // getModel to parse.
         if (jsonValue != null && jsonValue.has(settingKey)) {
            this.mStorage.putString(settingKey, jsonValue.optString(settingKey));
            // Dropping the cache here forces the next getModel to parse the string just written.
            this.mCachedSettings.remove(settingKey);
         }

         this.mStorage.apply();
         // Runs for every non-null update, even one without this key, recording its token under
         // the composite key isTokenChanged is given.
         AppUtils.putStringPref(sp.prefs, settingKey + "_com.fenrivel.novel.ssconfig.settings.IUgElberiaFallbackDelayV385Config", updateNew.token);
      }
   }
}

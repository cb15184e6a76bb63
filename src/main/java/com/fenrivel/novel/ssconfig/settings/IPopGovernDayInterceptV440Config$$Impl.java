/*
 * Serves the remote setting under "pop_govern_day_intercept_v440" as a DayLimitConfig. getModel
 * parses the JSON text held in mStorage with Gson and keeps the result in mCachedSettings.
 * updateSettings replaces that text and drops the cached object. Given a null update, it consults
 * SettingsPreferences (version, token, migrated flag) to choose between a cached entry and a
 * one-time migration load. Both methods synchronize on this instance, so they never interleave.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.util2.AppUtils;
import app.config.model.DayLimitConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IPopGovernDayInterceptV440Config$$Impl implements IPopGovernDayInterceptV440Config {
   private KeyValueStorage mStorage;
   /**
    * Checked against the version stored under keyVersion; a differing stored number sends a null
    * update to the cached entry.
    */
   private static final int VERSION = 639971096;
   private static final Gson GSON = new Gson();
   private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
   private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
   /**
    * Parsed DayLimitConfig keyed by its storage key; filled by getModel and emptied by
    * updateSettings on new text.
    */
   private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
   private ExposedSettingsManager mExposedManager;
   private IEnsure iEnsure;
   private final InstanceCreator mInstanceCreator = new InstanceCreator() {
      @Override
      public <T> T create(Class<T> clz) {
         return null;
      }
   };

   public IPopGovernDayInterceptV440Config$$Impl(KeyValueStorage storage) {
      this.mStorage = storage;
      this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
      this.iEnsure = ServiceManager.getService(IEnsure.class);
   }

   @Override
   public synchronized DayLimitConfig getModel() {
      // Runs before the cache check, so every read is recorded, including ones that return null.
      this.mExposedManager.markExposed("pop_govern_day_intercept_v440");
      DayLimitConfig value;
      if (this.mCachedSettings.containsKey("pop_govern_day_intercept_v440")) {
         value = (DayLimitConfig)this.mCachedSettings.get("pop_govern_day_intercept_v440");
      } else {
         DayLimitConfig parsedValue = null;
         // Null storage or an absent key skips parsing, so the method returns null.
         if (this.mStorage != null && this.mStorage.contains("pop_govern_day_intercept_v440")) {
            String jsonValue = this.mStorage.getString("pop_govern_day_intercept_v440");

            try {
               Type type = (new TypeToken<DayLimitConfig>() {
               }).getType();
               parsedValue = (DayLimitConfig)GSON.fromJson(jsonValue, type);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         // Only non-null results are cached; after a failed parse each call reads storage again.
         if (parsedValue != null) {
            this.mCachedSettings.put("pop_govern_day_intercept_v440", parsedValue);
         }

         value = parsedValue;
      }

      return value;
   }

   @Override
   public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
      SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
      String keyVersion = "pop_govern_day_intercept_v440_com.fenrivel.novel.ssconfig.settings.IPopGovernDayInterceptV440Config";
      String defValue = "";
      // A non-null update skips all of this and is applied directly.
      if (settingsUpdate == null) {
         int oldVersion = sp.getVersion(keyVersion);
         // A changed settings version re-reads the cached entry and records the new version
         if (VERSION != oldVersion) {
            settingsUpdate = AppUtils.getCacheEntry(defValue);

            try {
               // With one-preference mode on, the version is written only if an entry came back,
               // so an empty result is retried later; with it off, it is written unconditionally.
               if (this.mExposedManager.useOneSpForAppSettings) {
                  if (settingsUpdate != null) {
                     sp.setVersion(keyVersion, VERSION);
                  }
               } else {
                  sp.setVersion(keyVersion, VERSION);
               }
            } catch (Throwable e) {
               // If the mode flag throws, the version is still written when an entry exists, and
               // the throwable goes to iEnsure if present.
               if (settingsUpdate != null) {
                  sp.setVersion(keyVersion, VERSION);
               }

               if (this.iEnsure != null) {
                  this.iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
               }
            }
         } else if (sp.isTokenChanged(keyVersion, defValue)) {
            settingsUpdate = AppUtils.getCacheEntry(defValue);
         } else {
            try {
               // The migrated mark follows a load that returned normally, so a thrown load leaves
               // the flag unset for another attempt.
               if (settingsUpdate == null && this.mExposedManager.useOneSpForAppSettings && !sp.isMigrated(keyVersion)) {
                  settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load(defValue);
                  sp.markMigrated(keyVersion);
               }
            } catch (Throwable t) {
               if (this.iEnsure != null) {
                  this.iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
               }
            }
         }
      }

      if (settingsUpdate != null && this.mStorage != null) {
         JSONObject json = settingsUpdate.json;
         if (json != null && json.has("pop_govern_day_intercept_v440")) {
            // optString returns a nested object as its JSON text, e.g. {"n":3} becomes the string
            // {"n":3}, which getModel parses; removing the cached object forces that parse.
            this.mStorage.putString("pop_govern_day_intercept_v440", json.optString("pop_govern_day_intercept_v440"));
            this.mCachedSettings.remove("pop_govern_day_intercept_v440");
         }

         this.mStorage.apply();
         String key = "pop_govern_day_intercept_v440_com.fenrivel.novel.ssconfig.settings.IPopGovernDayInterceptV440Config";
         String content = settingsUpdate.token;
         // Uses the same key string as keyVersion, the key given to isTokenChanged.
         AppUtils.putStringPref(sp.prefs, key, content);
      }

   }
}

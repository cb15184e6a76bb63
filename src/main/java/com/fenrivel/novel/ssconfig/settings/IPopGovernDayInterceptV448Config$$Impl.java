/*
 * Serves the remote setting "pop_govern_day_intercept_v448". updateSettings is the only writer of
 * its text: it stores the JSON string from an update and drops the cached DayLimitConfig2, so the
 * next getModel parses afresh. With no update passed in, a version number, a token and a migrated
 * flag kept in SettingsPreferences decide whether to read a cached entry, run a one-time migration
 * load, or write nothing. Both methods hold this instance's lock, so a parse never sees a
 * half-applied update.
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
import app.config.model.DayLimitConfig2;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Manages one setting: JSON text in mStorage, and a parsed DayLimitConfig2 cached until that
 * text changes.
 */
public class IPopGovernDayInterceptV448Config$$Impl implements IPopGovernDayInterceptV448Config {
   private KeyValueStorage mStorage;
   /**
    * Set against the version stored under keyVersion; when they differ, a null update re-reads the
    * cached entry.
    */
   private static final int VERSION = 639971104;
   private static final Gson GSON = new Gson();
   private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
   private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
   /**
    * Keyed by the storage key; a present entry lets getModel skip Gson entirely.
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

   public IPopGovernDayInterceptV448Config$$Impl(KeyValueStorage storage) {
      this.mStorage = storage;
      this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
      this.iEnsure = ServiceManager.getService(IEnsure.class);
   }

   @Override
   public synchronized DayLimitConfig2 getModel() {
      // Every call is marked, whether it hits the cache, parses, or returns null.
      this.mExposedManager.markExposed("pop_govern_day_intercept_v448");
      DayLimitConfig2 value;
      if (this.mCachedSettings.containsKey("pop_govern_day_intercept_v448")) {
         value = (DayLimitConfig2)this.mCachedSettings.get("pop_govern_day_intercept_v448");
      } else {
         DayLimitConfig2 parsedValue = null;
         // With no storage or no stored key, parsedValue stays null and null is returned.
         if (this.mStorage != null && this.mStorage.contains("pop_govern_day_intercept_v448")) {
            String jsonValue = this.mStorage.getString("pop_govern_day_intercept_v448");

            try {
               Type type = (new TypeToken<DayLimitConfig2>() {
               }).getType();
               parsedValue = (DayLimitConfig2)GSON.fromJson(jsonValue, type);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         // Null results are not cached, so a later call retries the storage read.
         if (parsedValue != null) {
            this.mCachedSettings.put("pop_govern_day_intercept_v448", parsedValue);
         }

         value = parsedValue;
      }

      return value;
   }

   @Override
   public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
      SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
      String keyVersion = "pop_govern_day_intercept_v448_com.fenrivel.novel.ssconfig.settings.IPopGovernDayInterceptV448Config";
      String defValue = "";
      // Only a null update enters this selection; a supplied update goes straight to the apply
      // step.
      if (settingsUpdate == null) {
         int oldVersion = sp.getVersion(keyVersion);
         // A changed settings version re-reads the cached entry and records the new version
         if (VERSION != oldVersion) {
            settingsUpdate = AppUtils.getCacheEntry(defValue);

            try {
               // In one-preference mode the version is stored only when an entry was found, so an
               // empty lookup is repeated next time; otherwise it is always stored.
               if (this.mExposedManager.useOneSpForAppSettings) {
                  if (settingsUpdate != null) {
                     sp.setVersion(keyVersion, VERSION);
                  }
               } else {
                  sp.setVersion(keyVersion, VERSION);
               }
            } catch (Throwable e) {
               // If the mode check throws, the version is still stored when an entry was found,
               // and the error is reported through iEnsure when present.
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
               // markMigrated follows only a load that did not throw, so a failed migration is
               // retried on a later call.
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
         if (json != null && json.has("pop_govern_day_intercept_v448")) {
            // optString gives a nested object back as text, e.g. {"d":7} is stored as the string
            // {"d":7} for getModel to parse; removing the cached copy makes that happen.
            this.mStorage.putString("pop_govern_day_intercept_v448", json.optString("pop_govern_day_intercept_v448"));
            this.mCachedSettings.remove("pop_govern_day_intercept_v448");
         }

         this.mStorage.apply();
         String key = "pop_govern_day_intercept_v448_com.fenrivel.novel.ssconfig.settings.IPopGovernDayInterceptV448Config";
         String content = settingsUpdate.token;
         // Stored under the same key string as keyVersion, which isTokenChanged also receives.
         AppUtils.putStringPref(sp.prefs, key, content);
      }

   }
}

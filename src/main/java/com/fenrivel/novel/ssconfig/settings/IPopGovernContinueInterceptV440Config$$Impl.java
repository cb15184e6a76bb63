/*
 * Serves the remote setting stored under "pop_govern_continue_intercept_v440" as a ConfigItemA.
 * updateSettings writes the setting's raw JSON text into mStorage and evicts any parsed copy.
 * getModel parses that text with Gson and caches the result in mCachedSettings. When
 * updateSettings is given no update, it picks between a cached entry and a one-time migration
 * load, using a stored version, a token and a migrated flag in SettingsPreferences. Both methods
 * lock this instance, so an eviction never interleaves with a parse.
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
import app.config.model.ConfigItemA;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IPopGovernContinueInterceptV440Config$$Impl implements IPopGovernContinueInterceptV440Config {
   private KeyValueStorage mStorage;
   /**
    * Compared with the version saved under keyVersion; any mismatch makes a null update re-read
    * the cached entry.
    */
   private static final int VERSION = 1728021233;
   private static final Gson GSON = new Gson();
   private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
   private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
   /**
    * Holds the parsed ConfigItemA under its storage key until updateSettings stores new text.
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

   public IPopGovernContinueInterceptV440Config$$Impl(KeyValueStorage storage) {
      this.mStorage = storage;
      this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
      this.iEnsure = ServiceManager.getService(IEnsure.class);
   }

   @Override
   public synchronized ConfigItemA getModel() {
      // Marked on every call, including cache hits and calls that end up returning null.
      this.mExposedManager.markExposed("pop_govern_continue_intercept_v440");
      ConfigItemA value;
      if (this.mCachedSettings.containsKey("pop_govern_continue_intercept_v440")) {
         value = (ConfigItemA)this.mCachedSettings.get("pop_govern_continue_intercept_v440");
      } else {
         ConfigItemA parsedValue = null;
         // A null mStorage or an absent key leaves parsedValue null, so null is returned.
         if (this.mStorage != null && this.mStorage.contains("pop_govern_continue_intercept_v440")) {
            String jsonValue = this.mStorage.getString("pop_govern_continue_intercept_v440");

            try {
               Type type = (new TypeToken<ConfigItemA>() {
               }).getType();
               parsedValue = (ConfigItemA)GSON.fromJson(jsonValue, type);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         // Null is not cached, so the next call reads and parses storage again.
         if (parsedValue != null) {
            this.mCachedSettings.put("pop_govern_continue_intercept_v440", parsedValue);
         }

         value = parsedValue;
      }

      return value;
   }

   @Override
   public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
      SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
      String keyVersion = "pop_govern_continue_intercept_v440_com.fenrivel.novel.ssconfig.settings.IPopGovernContinueInterceptV440Config";
      String defValue = "";
      if (settingsUpdate == null) {
         int oldVersion = sp.getVersion(keyVersion);
         // A changed settings version re-reads the cached entry and records the new version
         if (VERSION != oldVersion) {
            settingsUpdate = AppUtils.getCacheEntry(defValue);

            try {
               // In one-preference mode the version is recorded only when an entry was found, so a
               // miss is retried on a later call; otherwise it is recorded regardless.
               if (this.mExposedManager.useOneSpForAppSettings) {
                  if (settingsUpdate != null) {
                     sp.setVersion(keyVersion, VERSION);
                  }
               } else {
                  sp.setVersion(keyVersion, VERSION);
               }
            } catch (Throwable e) {
               // If reading the mode flag throws, the version is still recorded when an entry was
               // found, and the error is reported.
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
               // markMigrated is reached only after load returns without throwing, so a failed
               // load is tried again on the next call.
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
         if (json != null && json.has("pop_govern_continue_intercept_v440")) {
            // optString yields a nested object as text, e.g. {"a":1} is stored as the string
            // {"a":1} for getModel to parse; evicting the cached copy forces that parse.
            this.mStorage.putString("pop_govern_continue_intercept_v440", json.optString("pop_govern_continue_intercept_v440"));
            this.mCachedSettings.remove("pop_govern_continue_intercept_v440");
         }

         this.mStorage.apply();
         String key = "pop_govern_continue_intercept_v440_com.fenrivel.novel.ssconfig.settings.IPopGovernContinueInterceptV440Config";
         String content = settingsUpdate.token;
         // Saved under the same key string as keyVersion, which isTokenChanged is also given.
         AppUtils.putStringPref(sp.prefs, key, content);
      }

   }
}

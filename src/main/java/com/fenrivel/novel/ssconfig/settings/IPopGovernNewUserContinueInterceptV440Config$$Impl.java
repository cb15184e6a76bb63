/*
 * Serves the remote setting "pop_govern_new_user_continue_intercept_v440" as a
 * SecondaryReaderConfig. Text arrives through updateSettings, which writes it to mStorage and
 * evicts the parsed copy. getModel turns that text into an object with Gson and caches it in
 * mCachedSettings. A null update makes updateSettings look at a stored version, token and migrated
 * flag to choose between a cached entry and a one-time migration load. Both methods lock the
 * instance, so reads and writes do not overlap.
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
import app.config.model.SecondaryReaderConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IPopGovernNewUserContinueInterceptV440Config$$Impl implements IPopGovernNewUserContinueInterceptV440Config {
   private KeyValueStorage mStorage;
   /**
    * Compared with the number saved under keyVersion; any difference sends a null update to the
    * cached entry.
    */
   private static final int VERSION = 1127477240;
   private static final Gson GSON = new Gson();
   private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
   private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
   /**
    * Holds the parsed SecondaryReaderConfig by storage key until updateSettings stores replacement
    * text.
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

   public IPopGovernNewUserContinueInterceptV440Config$$Impl(KeyValueStorage storage) {
      this.mStorage = storage;
      this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
      this.iEnsure = ServiceManager.getService(IEnsure.class);
   }

   @Override
   public synchronized SecondaryReaderConfig getModel() {
      // Marked unconditionally, before the cache is checked, even when the result turns out null.
      this.mExposedManager.markExposed("pop_govern_new_user_continue_intercept_v440");
      SecondaryReaderConfig value;
      if (this.mCachedSettings.containsKey("pop_govern_new_user_continue_intercept_v440")) {
         value = (SecondaryReaderConfig)this.mCachedSettings.get("pop_govern_new_user_continue_intercept_v440");
      } else {
         SecondaryReaderConfig parsedValue = null;
         // Missing storage or a missing key means nothing is parsed and null is returned.
         if (this.mStorage != null && this.mStorage.contains("pop_govern_new_user_continue_intercept_v440")) {
            String jsonValue = this.mStorage.getString("pop_govern_new_user_continue_intercept_v440");

            try {
               Type type = (new TypeToken<SecondaryReaderConfig>() {
               }).getType();
               parsedValue = (SecondaryReaderConfig)GSON.fromJson(jsonValue, type);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         // A null parse is not cached, so every later call tries storage again until a value
         // parses.
         if (parsedValue != null) {
            this.mCachedSettings.put("pop_govern_new_user_continue_intercept_v440", parsedValue);
         }

         value = parsedValue;
      }

      return value;
   }

   @Override
   public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
      SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
      String keyVersion = "pop_govern_new_user_continue_intercept_v440_com.fenrivel.novel.ssconfig.settings.IPopGovernNewUserContinueInterceptV440Config";
      String defValue = "";
      // A non-null update bypasses this selection and is written directly.
      if (settingsUpdate == null) {
         int oldVersion = sp.getVersion(keyVersion);
         // A changed settings version re-reads the cached entry and records the new version
         if (VERSION != oldVersion) {
            settingsUpdate = AppUtils.getCacheEntry(defValue);

            try {
               // With one-preference mode on, the version is saved only if an entry came back, so
               // an empty lookup is repeated later; with it off, it is saved regardless.
               if (this.mExposedManager.useOneSpForAppSettings) {
                  if (settingsUpdate != null) {
                     sp.setVersion(keyVersion, VERSION);
                  }
               } else {
                  sp.setVersion(keyVersion, VERSION);
               }
            } catch (Throwable e) {
               // When reading the mode flag throws, the version is still saved if an entry exists,
               // and the throwable is passed to iEnsure when present.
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
               // The migrated flag is set only after load returns without throwing, so a failed
               // load is attempted again on the next call.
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
         if (json != null && json.has("pop_govern_new_user_continue_intercept_v440")) {
            // optString returns a nested object as text, e.g. {"u":2} is stored as the string
            // {"u":2} for getModel to parse; evicting the cached copy forces the re-parse.
            this.mStorage.putString("pop_govern_new_user_continue_intercept_v440", json.optString("pop_govern_new_user_continue_intercept_v440"));
            this.mCachedSettings.remove("pop_govern_new_user_continue_intercept_v440");
         }

         // Commits storage whether or not the update carried this key.
         this.mStorage.apply();
         String key = "pop_govern_new_user_continue_intercept_v440_com.fenrivel.novel.ssconfig.settings.IPopGovernNewUserContinueInterceptV440Config";
         String content = settingsUpdate.token;
         // Saved under the same key string as keyVersion, the key isTokenChanged is given.
         AppUtils.putStringPref(sp.prefs, key, content);
      }

   }
}

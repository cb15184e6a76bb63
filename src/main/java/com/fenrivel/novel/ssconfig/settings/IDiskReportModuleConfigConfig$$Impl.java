/*
 * Keeps the disk_report_module_config setting and serves it as a DiskReportConfig. updateSettings
 * copies this key's raw JSON string from an incoming or locally recovered SettingsUpdate into the
 * KeyValueStorage and drops the cached model. getModel parses the stored string with Gson on first
 * use and caches the result. Both methods are synchronized on the instance, so a read cannot
 * interleave with an update's write-and-invalidate step. When updateSettings gets null, the
 * version and token recorded in SettingsPreferences decide whether a cached entry or a one-time
 * migration load stands in for the update.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.DiskReportConfig;
import app.util2.AppUtils;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import lib.infra.common.settings.service.registry.ServiceManager;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IDiskReportModuleConfigConfig$$Impl implements IDiskReportModuleConfigConfig {

   /**
    * Same number as the literal that updateSettings compares with the version recorded in
    * SettingsPreferences; a mismatch triggers a reload from the cached entry.
    */
   private static final int VERSION = 100705804;
   private static final Gson GSON = new Gson();
   private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
   private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
   /**
    * Maps the storage key to its parsed model; an entry exists only after a non-null parse, and an
    * update that writes the key removes it.
    */
   private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
   private final InstanceCreator mInstanceCreator = new InstanceCreator() {
      @Override
      public <T> T create(Class<T> clazz) {
         return null;
      }
   };
   private KeyValueStorage mStorage;
   private ExposedSettingsManager mExposedManager;
   private IEnsure iEnsure;


   /**
    * Storage may be null, in which case getModel always returns null and updateSettings writes
    * nothing; IEnsure may also be absent, which the error paths check before reporting.
    */
   public IDiskReportModuleConfigConfig$$Impl(KeyValueStorage storage) {
      this.mStorage = storage;
      this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
      this.iEnsure = ServiceManager.getService(IEnsure.class);
   }

   @Override
   public synchronized DiskReportConfig getModel() {
      // Exposure is recorded on every call, whether or not the model is already cached.
      this.mExposedManager.markExposed("disk_report_module_config");
      if(this.mCachedSettings.containsKey("disk_report_module_config")) {
         // A cache hit returns the earlier parsed object without reading storage again.
         final Object ret = (DiskReportConfig)this.mCachedSettings.get("disk_report_module_config");
         return (DiskReportConfig)ret;
      } else {
         DiskReportConfig ret1 = null;
         KeyValueStorage storage = mStorage;
         // With no storage or no stored key, ret1 stays null, null is returned and nothing is
         // cached, so the next call tries storage again.
         if(storage != null && storage.contains("disk_report_module_config")) {
            String json = mStorage.getString("disk_report_module_config");

            try {
               // Malformed JSON is caught and printed, leaving ret1 null; a stored JSON null
               // literal also parses to null and is likewise not cached.
               ret1 = GSON.fromJson(json, new TypeToken<DiskReportConfig>() {
               }.getType());
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         // Parsed models stay cached until the next update of this key
         if(ret1 != null) {
            this.mCachedSettings.put("disk_report_module_config", ret1);
         }

         return ret1;
      }
   }

   @Override
   public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
      SettingsPreferences preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
      // Without an update, fall back to locally kept settings depending on the recorded version
      if(settingsUpdate == null) {
         // The recorded version differs from 100705804, so the cached entry is taken; with the
         // single-preferences flag on, the version is recorded only if an entry was found, so a
         // miss is retried on the next call, and with the flag off it is recorded regardless.
         if(100705804 != preferences.getVersion("disk_report_module_config_com.fenrivel.novel.ssconfig.settings.IDiskReportModuleConfigConfig")) {
            settingsUpdate = AppUtils.getCacheEntry("");

            try {
               if(this.mExposedManager.useOneSpForAppSettings) {
                  if(settingsUpdate != null) {
                     preferences.setVersion("disk_report_module_config_com.fenrivel.novel.ssconfig.settings.IDiskReportModuleConfigConfig", 100705804);
                  }
               } else {
                  preferences.setVersion("disk_report_module_config_com.fenrivel.novel.ssconfig.settings.IDiskReportModuleConfigConfig", 100705804);
               }
            } catch (Throwable e) {
               // If reading the flag throws, the version is still recorded when an entry was
               // found, and the error goes to IEnsure when that service exists.
               if(settingsUpdate != null) {
                  preferences.setVersion("disk_report_module_config_com.fenrivel.novel.ssconfig.settings.IDiskReportModuleConfigConfig", 100705804);
               }

               if(this.iEnsure != null) {
                  this.iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
               }
            }
         } else if(preferences.isTokenChanged("disk_report_module_config_com.fenrivel.novel.ssconfig.settings.IDiskReportModuleConfigConfig", "")) {
            // The version matches but the preferences report a changed token, so the cached entry
            // is read again and the version is left as it is.
            settingsUpdate = AppUtils.getCacheEntry("");
         } else {
            try {
               // Otherwise, with the single-preferences flag on and this key not yet migrated, the
               // default loader is run once; markMigrated comes after the load so a later null
               // update skips this branch.
               if(settingsUpdate == null && this.mExposedManager.useOneSpForAppSettings && !preferences.isMigrated("disk_report_module_config_com.fenrivel.novel.ssconfig.settings.IDiskReportModuleConfigConfig")) {
                  settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                  preferences.markMigrated("disk_report_module_config_com.fenrivel.novel.ssconfig.settings.IDiskReportModuleConfigConfig");
               }
            } catch (Throwable e) {
               if(this.iEnsure != null) {
                  this.iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
               }
            }
         }
      }

      // If every branch left the update null, storage, cache and token stay unchanged.
      if(settingsUpdate != null) {
         KeyValueStorage storage = this.mStorage;
         if(storage != null) {
            JSONObject json = settingsUpdate.json;
            // Only a JSON object that has this key overwrites storage; optString stores a nested
            // object as its JSON text, and removing the cache entry makes the next getModel parse
            // the new string.
            if(json != null && json.has("disk_report_module_config")) {
               storage.putString("disk_report_module_config", json.optString("disk_report_module_config"));
               this.mCachedSettings.remove("disk_report_module_config");
            }

            // apply and the token write run for every non-null update, even one without this key,
            // so the recorded token follows the latest update.
            storage.apply();
            String text = settingsUpdate.token;
            AppUtils.putStringPref(preferences.prefs, "disk_report_module_config_com.fenrivel.novel.ssconfig.settings.IDiskReportModuleConfigConfig", text);
         }
      }

   }
}

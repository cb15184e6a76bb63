/*
 * Keeps the dislike_dialog_v435 setting and serves it as a FeatureToggleConfig. updateSettings
 * stores this key's JSON string from an incoming or recovered SettingsUpdate in the
 * KeyValueStorage and discards the cached model. getModel parses the stored text with Gson on
 * demand and caches a non-null result. Both methods are synchronized on the instance, so a read
 * never observes a half-applied update. When updateSettings receives null, the version and token
 * held in SettingsPreferences choose between a cached entry, a one-time migration load, or
 * nothing.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.FeatureToggleConfig;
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

public class IDislikeDialogV435Config$$Impl implements IDislikeDialogV435Config {

   /**
    * Matches the literal that updateSettings compares with the saved version; a differing saved
    * value makes a null update fall back to the cached entry.
    */
   private static final int VERSION = -1795800611;
   private static final Gson GSON = new Gson();
   private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
   private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
   /**
    * Maps the storage key to its parsed model; only successful non-null parses are stored, and
    * writing the key during an update removes the entry.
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
    * Storage can be null, leaving getModel with null and updateSettings without writes; IEnsure
    * may be missing, which each catch block checks first.
    */
   public IDislikeDialogV435Config$$Impl(KeyValueStorage storage) {
      this.mStorage = storage;
      this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
      this.iEnsure = ServiceManager.getService(IEnsure.class);
   }

   @Override
   public synchronized FeatureToggleConfig getModel() {
      // Every read counts as an exposure, cached or not.
      this.mExposedManager.markExposed("dislike_dialog_v435");
      if(this.mCachedSettings.containsKey("dislike_dialog_v435")) {
         // A cached model is returned as is, with no storage access.
         final Object ret = (FeatureToggleConfig)this.mCachedSettings.get("dislike_dialog_v435");
         return (FeatureToggleConfig)ret;
      } else {
         FeatureToggleConfig ret1 = null;
         KeyValueStorage storage = mStorage;
         // With nothing stored, or no storage, null is returned and the cache stays empty, so the
         // next call looks again.
         if(storage != null && storage.contains("dislike_dialog_v435")) {
            String json = mStorage.getString("dislike_dialog_v435");

            try {
               // Bad JSON is caught and printed; the method then returns null and caches nothing.
               ret1 = GSON.fromJson(json, new TypeToken<FeatureToggleConfig>() {
               }.getType());
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         // Parsed models stay cached until the next update of this key
         if(ret1 != null) {
            this.mCachedSettings.put("dislike_dialog_v435", ret1);
         }

         return ret1;
      }
   }

   @Override
   public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
      SettingsPreferences preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
      // Without an update, fall back to locally kept settings depending on the recorded version
      if(settingsUpdate == null) {
         // Version mismatch: the cached entry is taken, and with the single-preferences flag on
         // the version is saved only if that entry exists, while with the flag off it is saved in
         // any case.
         if(-1795800611 != preferences.getVersion("dislike_dialog_v435_com.fenrivel.novel.ssconfig.settings.IDislikeDialogV435Config")) {
            settingsUpdate = AppUtils.getCacheEntry("");

            try {
               if(this.mExposedManager.useOneSpForAppSettings) {
                  if(settingsUpdate != null) {
                     preferences.setVersion("dislike_dialog_v435_com.fenrivel.novel.ssconfig.settings.IDislikeDialogV435Config", -1795800611);
                  }
               } else {
                  preferences.setVersion("dislike_dialog_v435_com.fenrivel.novel.ssconfig.settings.IDislikeDialogV435Config", -1795800611);
               }
            } catch (Throwable e) {
               // If checking the flag throws, a found entry still gets the version saved, and the
               // error is sent to IEnsure when available.
               if(settingsUpdate != null) {
                  preferences.setVersion("dislike_dialog_v435_com.fenrivel.novel.ssconfig.settings.IDislikeDialogV435Config", -1795800611);
               }

               if(this.iEnsure != null) {
                  this.iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
               }
            }
         } else if(preferences.isTokenChanged("dislike_dialog_v435_com.fenrivel.novel.ssconfig.settings.IDislikeDialogV435Config", "")) {
            // Same version but a changed token: the cached entry is fetched again and the version
            // is left alone.
            settingsUpdate = AppUtils.getCacheEntry("");
         } else {
            try {
               // With the flag on and this key not yet migrated, the default loader is run once
               // and the key is marked migrated afterwards.
               if(settingsUpdate == null && this.mExposedManager.useOneSpForAppSettings && !preferences.isMigrated("dislike_dialog_v435_com.fenrivel.novel.ssconfig.settings.IDislikeDialogV435Config")) {
                  settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                  preferences.markMigrated("dislike_dialog_v435_com.fenrivel.novel.ssconfig.settings.IDislikeDialogV435Config");
               }
            } catch (Throwable e) {
               if(this.iEnsure != null) {
                  this.iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
               }
            }
         }
      }

      // No update from any branch means no change to storage, cache or token.
      if(settingsUpdate != null) {
         KeyValueStorage storage = this.mStorage;
         if(storage != null) {
            JSONObject json = settingsUpdate.json;
            // Only an update whose JSON contains this key replaces the stored string; clearing the
            // cache entry makes the next getModel parse it fresh.
            if(json != null && json.has("dislike_dialog_v435")) {
               storage.putString("dislike_dialog_v435", json.optString("dislike_dialog_v435"));
               this.mCachedSettings.remove("dislike_dialog_v435");
            }

            // The commit and the token write follow every non-null update, whether or not it
            // carried this key.
            storage.apply();
            String text = settingsUpdate.token;
            AppUtils.putStringPref(preferences.prefs, "dislike_dialog_v435_com.fenrivel.novel.ssconfig.settings.IDislikeDialogV435Config", text);
         }
      }

   }
}

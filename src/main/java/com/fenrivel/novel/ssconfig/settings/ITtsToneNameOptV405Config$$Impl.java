/*
 * Keeps the tts_tone_name_opt_v405 setting in a KeyValueStorage and caches the parsed ConfigItemC
 * per instance. getModel parses the stored JSON string with Gson on first use and reuses that
 * object until updateSettings writes a new string and evicts it. Both methods lock the instance,
 * so neither sees the cache while the other is part-way through changing it. When updateSettings
 * gets null, it uses the stored version, token and migration flags in SettingsPreferences to
 * decide whether to fetch an update itself.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ConfigItemC;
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

public class ITtsToneNameOptV405Config$$Impl implements ITtsToneNameOptV405Config {
   /**
    * Compared with the version stored in preferences; any stored value other than 1950236674 sends
    * a null update down the cache-entry branch.
    */
   private static final int VERSION = 1950236674;
   private static final Gson GSON = new Gson();
   private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
   private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
   /**
    * Holds at most the one parsed model under settingKey; only non-null parses go in, and
    * updateSettings removes the entry when it stores new JSON.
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

   public ITtsToneNameOptV405Config$$Impl(KeyValueStorage storage) {
      this.mStorage = storage;
      this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
      this.iEnsure = ServiceManager.getService(IEnsure.class);
   }

   @Override
   public synchronized ConfigItemC getModel() {
      String settingKey = "tts_tone_name_opt_v405";
      // Marked on every call, cache hits included, before any lookup.
      this.mExposedManager.markExposed(settingKey);
      ConfigItemC result;
      if (this.mCachedSettings.containsKey(settingKey)) {
         result = (ConfigItemC)this.mCachedSettings.get(settingKey);
      } else {
         ConfigItemC parsed = null;
         if (this.mStorage != null && this.mStorage.contains(settingKey)) {
            String json = this.mStorage.getString(settingKey);

            try {
               parsed = (ConfigItemC)GSON.fromJson(json, new TypeToken<ConfigItemC>() {
               }.getType());
            } catch (Exception e) {
               // A malformed string is only logged, so parsed stays null and the caller gets null.
               e.printStackTrace();
            }
         }

         result = parsed;
         // ConcurrentHashMap rejects null values, and because failures stay uncached, each later
         // call re-reads storage, which picks up a string that updateSettings has since replaced.
         if (parsed != null) {
            this.mCachedSettings.put(settingKey, parsed);
         }
      }

      return result;
   }

   @Override
   public synchronized void updateSettings(SettingsUpdate update) {
      SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
      String settingKey = "tts_tone_name_opt_v405";
      SettingsUpdate updateNew = update;
      if (updateNew == null) {
         // Version, token and migration state all share one key: the setting key joined to the
         // interface's full name, e.g.
         // tts_tone_name_opt_v405_com.fenrivel.novel.ssconfig.settings.ITtsToneNameOptV405Config.
         if (1950236674 != sp.getVersion(settingKey + "_com.fenrivel.novel.ssconfig.settings.ITtsToneNameOptV405Config")) {
            updateNew = AppUtils.getCacheEntry("");

            try {
               if (this.mExposedManager.useOneSpForAppSettings) {
                  if (updateNew != null) {
                     sp.setVersion(settingKey + "_com.fenrivel.novel.ssconfig.settings.ITtsToneNameOptV405Config", 1950236674);
                  }
               } else {
                  // Outside the one-preferences mode the version is recorded even when no entry
                  // was found, so a later null call with a matching version goes on to the token
                  // and migration checks.
                  sp.setVersion(settingKey + "_com.fenrivel.novel.ssconfig.settings.ITtsToneNameOptV405Config", 1950236674);
               }
            } catch (Throwable t) {
               // The version is still recorded if an entry was obtained, and the error is reported
               // only when an IEnsure service exists.
               if (updateNew != null) {
                  sp.setVersion(settingKey + "_com.fenrivel.novel.ssconfig.settings.ITtsToneNameOptV405Config", 1950236674);
               }

               IEnsure ensure = this.iEnsure;
               if (ensure != null) {
                  ensure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
               }
            }
         } else if (sp.isTokenChanged(settingKey + "_com.fenrivel.novel.ssconfig.settings.ITtsToneNameOptV405Config", "")) {
            updateNew = AppUtils.getCacheEntry("");
         } else {
            try {
               if (updateNew == null && this.mExposedManager.useOneSpForAppSettings && !sp.isMigrated(settingKey + "_com.fenrivel.novel.ssconfig.settings.ITtsToneNameOptV405Config")) {
                  updateNew = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                  // Marked only after load returns; if load throws, the flag stays unset and the
                  // error goes to IEnsure.
                  sp.markMigrated(settingKey + "_com.fenrivel.novel.ssconfig.settings.ITtsToneNameOptV405Config");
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
         if (jsonValue != null && jsonValue.has(settingKey)) {
            this.mStorage.putString(settingKey, jsonValue.optString(settingKey));
            // Evicted after the new string is stored, so the next getModel parses it instead of
            // returning the old object.
            this.mCachedSettings.remove(settingKey);
         }

         this.mStorage.apply();
         // Apply and the token write run for any non-null update, even one whose JSON lacks this
         // key; the token is stored under the same composite key that isTokenChanged checks.
         AppUtils.putStringPref(sp.prefs, settingKey + "_com.fenrivel.novel.ssconfig.settings.ITtsToneNameOptV405Config", updateNew.token);
      }
   }
}

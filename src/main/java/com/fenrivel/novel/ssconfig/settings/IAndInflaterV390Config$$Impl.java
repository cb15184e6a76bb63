/*
 * Serves the InflaterConfig setting, stored as a JSON string under the key and_inflater_v390.
 * getModel returns a cached object, or parses the stored string with Gson and caches any non-null
 * result. updateSettings writes a new string into the key-value storage and evicts the cached
 * object, so the next read parses it again. Given null, it picks a fallback update through a
 * version check, a token check or a one-time migration. Both methods are synchronized on the
 * instance, so a read and an update do not interleave.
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
import app.config.model.InflaterConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IAndInflaterV390Config$$Impl implements IAndInflaterV390Config {
   private static final int VERSION = -754920864;
   private static final Gson GSON = new Gson();
   private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
   private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
   /**
    * Parsed model by storage key. An entry is added only after a successful parse and removed when
    * updateSettings writes a new string, so containsKey implies a non-null value.
    */
   private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
   private final InstanceCreator mInstanceCreator;
   /**
    * May be null. getModel then returns null, and updateSettings writes neither the string nor the
    * token, though the version bookkeeping still runs.
    */
   private KeyValueStorage mStorage;
   private ExposedSettingsManager mExposedManager;
   private IEnsure iEnsure;

   public IAndInflaterV390Config$$Impl(KeyValueStorage storage) {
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
   public synchronized InflaterConfig getModel() {
      // Exposure is marked on every call, before the cache lookup, so cached reads are counted
      // too.
      this.mExposedManager.markExposed("and_inflater_v390");
      InflaterConfig model;
      if (this.mCachedSettings.containsKey("and_inflater_v390")) {
         model = (InflaterConfig)this.mCachedSettings.get("and_inflater_v390");
      } else {
         KeyValueStorage storage = this.mStorage;
         model = null;
         if (storage != null && storage.contains("and_inflater_v390")) {
            String json = this.mStorage.getString("and_inflater_v390");

            try {
               // A stored string that Gson cannot parse is logged and treated like a missing key,
               // giving null.
               model = (InflaterConfig)GSON.fromJson(json, new TypeToken<InflaterConfig>() {
               }.getType());
            } catch (Exception e) {
               e.printStackTrace();
               model = null;
            }
         }

         // Null is not cached, so a later call reads storage again, for example after
         // updateSettings has written the key.
         if (model != null) {
            this.mCachedSettings.put("and_inflater_v390", model);
         }
      }

      return model;
   }

   @Override
   public synchronized void updateSettings(SettingsUpdate update) {
      SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());
      if (update == null) {
         // Stored version differs from this one: reload and record the current version.
         if (-754920864 != prefs.getVersion("and_inflater_v390_com.fenrivel.novel.ssconfig.settings.IAndInflaterV390Config")) {
            update = AppUtils.getCacheEntry("");

            try {
               // With the flag on, the version is recorded only if a cached entry was found, so a
               // miss repeats this branch on the next null call. With it off, the version is
               // recorded either way.
               if (this.mExposedManager.useOneSpForAppSettings) {
                  if (update != null) {
                     prefs.setVersion("and_inflater_v390_com.fenrivel.novel.ssconfig.settings.IAndInflaterV390Config", -754920864);
                  }
               } else {
                  prefs.setVersion("and_inflater_v390_com.fenrivel.novel.ssconfig.settings.IAndInflaterV390Config", -754920864);
               }
            } catch (Throwable t) {
               if (update != null) {
                  prefs.setVersion("and_inflater_v390_com.fenrivel.novel.ssconfig.settings.IAndInflaterV390Config", -754920864);
               }

               IEnsure ensure = this.iEnsure;
               if (ensure != null) {
                  ensure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
               }
            }
         } else if (prefs.isTokenChanged("and_inflater_v390_com.fenrivel.novel.ssconfig.settings.IAndInflaterV390Config", "")) {
            // Reached when the stored version matches but the token check reports a change; the
            // cached entry then becomes the update.
            update = AppUtils.getCacheEntry("");
         } else {
            try {
               // The null test always holds here. Once markMigrated has run, later null calls skip
               // the reload; if load throws, the mark is skipped and the next call tries again.
               if (update == null && this.mExposedManager.useOneSpForAppSettings && !prefs.isMigrated("and_inflater_v390_com.fenrivel.novel.ssconfig.settings.IAndInflaterV390Config")) {
                  update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                  prefs.markMigrated("and_inflater_v390_com.fenrivel.novel.ssconfig.settings.IAndInflaterV390Config");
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
         // A payload without this key leaves the stored string and cached object untouched, but
         // apply and the token write below still run.
         if (settings != null && settings.has("and_inflater_v390")) {
            this.mStorage.putString("and_inflater_v390", settings.optString("and_inflater_v390"));
            this.mCachedSettings.remove("and_inflater_v390");
         }

         this.mStorage.apply();
         String token = update.token;
         // The token is saved under the same per-class key that the version, token and migration
         // checks above use.
         AppUtils.putStringPref(prefs.prefs, "and_inflater_v390_com.fenrivel.novel.ssconfig.settings.IAndInflaterV390Config", token);
      }

   }
}

/*
 * Serves the EnableModel setting kept as a JSON string under the key android_client_abtest_v365. A
 * read goes cache first, then parses the stored string with Gson, and keeps a successful result in
 * the cache. An update writes the payload's string for the key, removes the cached object so the
 * new string is parsed on the next read, and saves the update's token. With a null update, a
 * fallback is chosen from the stored version, a token change or a one-time migration load. Both
 * public methods lock the instance, so reads and updates run one at a time.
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
import app.config.model.EnableModel;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IAndroidClientAbtestV365Config$$Impl implements IAndroidClientAbtestV365Config {
   private static final int VERSION = -277532700;
   private static final Gson GSON = new Gson();
   private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
   private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
   /**
    * Holds parsed models by key. Only successful parses are stored, and updateSettings removes the
    * entry whenever it writes a new string, which keeps the cache in step with storage.
    */
   private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
   private final InstanceCreator mInstanceCreator;
   /**
    * Null storage makes getModel return null and makes updateSettings skip the write, apply and
    * token save; the version branch still runs.
    */
   private KeyValueStorage mStorage;
   private ExposedSettingsManager mExposedManager;
   private IEnsure iEnsure;

   public IAndroidClientAbtestV365Config$$Impl(KeyValueStorage storage) {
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
   public synchronized EnableModel getModel() {
      // Called before the cache check, so each read marks the key as exposed, whether or not it
      // hits the cache.
      this.mExposedManager.markExposed("android_client_abtest_v365");
      EnableModel model;
      if (this.mCachedSettings.containsKey("android_client_abtest_v365")) {
         model = (EnableModel)this.mCachedSettings.get("android_client_abtest_v365");
      } else {
         KeyValueStorage storage = this.mStorage;
         model = null;
         // A missing key skips parsing and leaves the model null.
         if (storage != null && storage.contains("android_client_abtest_v365")) {
            String json = this.mStorage.getString("android_client_abtest_v365");

            try {
               // Malformed JSON throws here; the trace is printed and null is returned instead of
               // failing the caller.
               model = (EnableModel)GSON.fromJson(json, new TypeToken<EnableModel>() {
               }.getType());
            } catch (Exception e) {
               e.printStackTrace();
               model = null;
            }
         }

         // A null model stays out of the cache, so the next call retries storage rather than
         // returning a stale null.
         if (model != null) {
            this.mCachedSettings.put("android_client_abtest_v365", model);
         }
      }

      return model;
   }

   @Override
   public synchronized void updateSettings(SettingsUpdate update) {
      SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());
      if (update == null) {
         // Stored version differs from this one: reload and record the current version.
         if (-277532700 != prefs.getVersion("android_client_abtest_v365_com.fenrivel.novel.ssconfig.settings.IAndroidClientAbtestV365Config")) {
            update = AppUtils.getCacheEntry("");

            try {
               // Under the one-sp flag, the version is written only when a cached entry exists, so
               // a miss keeps the mismatch path open for later calls. Without the flag, the
               // version is written even when update is null.
               if (this.mExposedManager.useOneSpForAppSettings) {
                  if (update != null) {
                     prefs.setVersion("android_client_abtest_v365_com.fenrivel.novel.ssconfig.settings.IAndroidClientAbtestV365Config", -277532700);
                  }
               } else {
                  prefs.setVersion("android_client_abtest_v365_com.fenrivel.novel.ssconfig.settings.IAndroidClientAbtestV365Config", -277532700);
               }
            } catch (Throwable t) {
               // If the flag read throws, the version is still recorded when an update was found,
               // and the error goes to the reporter.
               if (update != null) {
                  prefs.setVersion("android_client_abtest_v365_com.fenrivel.novel.ssconfig.settings.IAndroidClientAbtestV365Config", -277532700);
               }

               IEnsure ensure = this.iEnsure;
               if (ensure != null) {
                  ensure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
               }
            }
         } else if (prefs.isTokenChanged("android_client_abtest_v365_com.fenrivel.novel.ssconfig.settings.IAndroidClientAbtestV365Config", "")) {
            // Used when the version matches but the token check reports a change.
            update = AppUtils.getCacheEntry("");
         } else {
            try {
               // The null test is always true at this point. markMigrated runs after load, so a
               // throwing load leaves the key unmarked and the migration is attempted again later.
               if (update == null && this.mExposedManager.useOneSpForAppSettings && !prefs.isMigrated("android_client_abtest_v365_com.fenrivel.novel.ssconfig.settings.IAndroidClientAbtestV365Config")) {
                  update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                  prefs.markMigrated("android_client_abtest_v365_com.fenrivel.novel.ssconfig.settings.IAndroidClientAbtestV365Config");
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
         // Without this key in the payload, the stored string and the cache stay as they are;
         // apply and the token save below still run.
         if (settings != null && settings.has("android_client_abtest_v365")) {
            this.mStorage.putString("android_client_abtest_v365", settings.optString("android_client_abtest_v365"));
            this.mCachedSettings.remove("android_client_abtest_v365");
         }

         this.mStorage.apply();
         String token = update.token;
         // Writes the token under the per-class key shared with the version, token and migration
         // checks above.
         AppUtils.putStringPref(prefs.prefs, "android_client_abtest_v365_com.fenrivel.novel.ssconfig.settings.IAndroidClientAbtestV365Config", token);
      }

   }
}

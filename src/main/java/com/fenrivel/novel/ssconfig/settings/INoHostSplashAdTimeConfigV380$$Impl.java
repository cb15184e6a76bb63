package com.fenrivel.novel.ssconfig.settings;

import app.util2.AppUtils;
import app.config.model.NoHotSplashAdTimeConfigModel;
import shared.platform.settings.sdk.core.api.KeyValueStorage;
import shared.platform.settings.sdk.core.api.SettingsUpdate;
import shared.platform.settings.sdk.core.api.exposure.ExposedSettingsManager;
import shared.platform.settings.sdk.core.runtime.AppContextProvider;
import shared.platform.settings.sdk.core.runtime.DefaultSettingsLoader;
import shared.platform.settings.sdk.core.runtime.InstanceCreator;
import shared.platform.settings.sdk.core.runtime.SettingsPreferences;
import shared.platform.settings.sdk.service.locator.ServiceLocator;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Serves one settings key. Reads parse the stored JSON into the model and cache it, and updates
 * rewrite that JSON and drop the cache.
 */
public class INoHostSplashAdTimeConfigV380$$Impl implements INoHostSplashAdTimeConfigV380 {

  private static final int VERSION = -438983980;
  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String,Object>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String,Object>();

  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String,Object>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
     @Override
     public <T> T create(Class<T> type) {
        return null;
     }
  };

  private KeyValueStorage mStorage;

  private IEnsure iEnsure;

  private ExposedSettingsManager mExposedManager;

  public INoHostSplashAdTimeConfigV380$$Impl(KeyValueStorage storage) {
     this.mStorage = storage;
     mExposedManager = ExposedSettingsManager.get(AppContextProvider.getContext());
     iEnsure = ServiceLocator.getService(IEnsure.class);
  }

  @Override
  public NoHotSplashAdTimeConfigModel getModel() {
     // Exposure is recorded before the cache check, so cache hits are counted too.
     mExposedManager.expose("no_hot_splash_ad_time_config_v380");
     NoHotSplashAdTimeConfigModel result = null;
     // A cache hit returns the same instance until updateSettings removes it.
     if (mCachedSettings.containsKey("no_hot_splash_ad_time_config_v380")) {
       return (NoHotSplashAdTimeConfigModel) mCachedSettings.get("no_hot_splash_ad_time_config_v380");
     }
     if (mStorage != null && mStorage.contains("no_hot_splash_ad_time_config_v380")) {
       String json = mStorage.getString("no_hot_splash_ad_time_config_v380");
       try {
         result = GSON.fromJson(json, new TypeToken<NoHotSplashAdTimeConfigModel>() {}.getType());
       } catch (Exception e) {
         e.printStackTrace();
       }
     }
     // A missing key or unparsable JSON leaves result null. Null is never cached, so the next call
     // reads storage again.
     if (result != null) {
       mCachedSettings.put("no_hot_splash_ad_time_config_v380", result);
     }
     return result;
  }

  @Override
  public void updateSettings(SettingsUpdate settingsUpdate) {
     SettingsPreferences fpSettingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
     // Without an update, fall back to locally cached or default settings data
     if (settingsUpdate == null) {
       // With no update given, the int under this preference key picks the source: any value other
       // than VERSION pulls the cached entry.
       if (VERSION != fpSettingsPreferences.getInt("no_hot_splash_ad_time_config_v380_com.fenrivel.novel.ssconfig.settings.INoHostSplashAdTimeConfigV380")) {
         settingsUpdate = AppUtils.getCacheEntry("");
         try {
           // With exposure enabled, the marker is set only once an entry was found, so a miss is
           // retried on a later call. Otherwise it is set regardless.
           if (mExposedManager.enabled) {
             if (settingsUpdate != null) {
               fpSettingsPreferences.putInt("no_hot_splash_ad_time_config_v380_com.fenrivel.novel.ssconfig.settings.INoHostSplashAdTimeConfigV380", VERSION);
             }
           } else {
             fpSettingsPreferences.putInt("no_hot_splash_ad_time_config_v380_com.fenrivel.novel.ssconfig.settings.INoHostSplashAdTimeConfigV380", VERSION);
           }
         } catch (Throwable t) {
           // Even when this block throws, a found entry still sets the marker before the error is
           // reported.
           if (settingsUpdate != null) {
             fpSettingsPreferences.putInt("no_hot_splash_ad_time_config_v380_com.fenrivel.novel.ssconfig.settings.INoHostSplashAdTimeConfigV380", VERSION);
           }
           if (iEnsure != null) {
             iEnsure.ensureNotReachHere(t,"isUseOneSpForAppSettings error") ;
           }
         }
       } else {
         // Once the marker matches, the cached entry is read again if hasValue reports one under
         // this key.
         if (fpSettingsPreferences.hasValue("no_hot_splash_ad_time_config_v380_com.fenrivel.novel.ssconfig.settings.INoHostSplashAdTimeConfigV380", "")) {
           settingsUpdate = AppUtils.getCacheEntry("");
         } else {
           try {
             if (settingsUpdate == null && mExposedManager.enabled && !fpSettingsPreferences
                  .isMarked("no_hot_splash_ad_time_config_v380_com.fenrivel.novel.ssconfig.settings.INoHostSplashAdTimeConfigV380")) {
                // Defaults load only with exposure enabled and before this key is marked. The mark
                // follows the load, so a load that throws is retried next time.
                DefaultSettingsLoader loader =
                     DefaultSettingsLoader.getInstance(AppContextProvider.getContext());
                settingsUpdate = loader.load("");
                fpSettingsPreferences.markUsed("no_hot_splash_ad_time_config_v380_com.fenrivel.novel.ssconfig.settings.INoHostSplashAdTimeConfigV380");
             }
           } catch (Throwable t) {
             if (iEnsure != null) {
               iEnsure.ensureNotReachHere(t,"isUseOneSpForAppSettings error") ;
             }
           }
         }
       }
     }
     // Nothing is persisted without storage. Only this class's key is copied, and the cached model
     // is dropped so the next getModel parses the new text.
     if (settingsUpdate != null && mStorage != null) {
       JSONObject jsonObj = settingsUpdate.jsonObject;
       if (jsonObj != null) {
         if (jsonObj.has("no_hot_splash_ad_time_config_v380")) {
           // optString yields a nested JSON object as its text, which getModel later parses back.
           mStorage.putString("no_hot_splash_ad_time_config_v380", jsonObj.optString("no_hot_splash_ad_time_config_v380"));
           mCachedSettings.remove("no_hot_splash_ad_time_config_v380");
         }
       }
       // apply runs even when the update lacks this key. The full update JSON is then saved under
       // the per-class preference key.
       mStorage.apply();
       String totalJson = settingsUpdate.json;
       AppUtils.putStringPref(fpSettingsPreferences.preferences, "no_hot_splash_ad_time_config_v380_com.fenrivel.novel.ssconfig.settings.INoHostSplashAdTimeConfigV380", totalJson);
     }

  }
}

/*
 * Exposes one remote setting as a ConfigOptionE and keeps its stored text in step with incoming
 * updates. getModel marks the key exposed, then returns the cached object or parses the stored
 * JSON string with Gson and caches a non-null result. updateSettings takes an update, or looks for
 * one through SettingsPreferences version, token and migration checks when none is given. It then
 * writes the new text to storage and drops the cached object. Both methods lock the instance, so a
 * read and an update on the same object never overlap.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ConfigOptionE;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * The parsed model is cached per instance, while storage keeps the raw JSON string under
 * "talvetix_cdn_v420".
 */
public class ITalvetixCdnV420Config$$Impl implements ITalvetixCdnV420Config {
  private static final int VERSION = 20710288;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Only non-null models are stored here, so a failed or empty read is retried from storage on the
   * next call.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
      @Override
      public <T> T create(Class<T> clazz) {
        return null;
      }
    };

  /**
   * When this is null, getModel returns null and updateSettings writes nothing to it.
   */
  private KeyValueStorage mStorage;

  private ExposedSettingsManager mExposedManager;

  /**
   * Checked for null wherever a caught error is reported through it.
   */
  private IEnsure iEnsure;

  public ITalvetixCdnV420Config$$Impl(KeyValueStorage storage) {
    this.mStorage = storage;
    this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    this.iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized ConfigOptionE getModel() {
    // Marking happens on every call, whether the result comes from the cache, from storage or is
    // null.
    this.mExposedManager.markExposed("talvetix_cdn_v420");
    ConfigOptionE value;
    if (this.mCachedSettings.containsKey("talvetix_cdn_v420")) {
      value = (ConfigOptionE)this.mCachedSettings.get("talvetix_cdn_v420");
    } else {
      value = null;
      // Absent storage or an absent entry gives a null result that is not cached.
      if (this.mStorage != null && this.mStorage.contains("talvetix_cdn_v420")) {
          Gson gson = GSON;
        String json = this.mStorage.getString("talvetix_cdn_v420");
        try {
          // The TypeToken supplies the generic Type for Gson. A parse failure is printed and
          // yields null.
          Type type = new TypeToken<ConfigOptionE>() {}.getType();
          value = (ConfigOptionE)gson.fromJson(json, type);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      if(value != null) this.mCachedSettings.put("talvetix_cdn_v420", value);
    }

    return value;
  }

  /**
   * A supplied update skips the lookup and goes to the write step.
   */
  @Override
  public synchronized void updateSettings(SettingsUpdate update) {
    SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());
    if(update == null){
      // Example: when the recorded version differs from the constant, a cached entry is fetched.
      // In one-SP mode the version is set only if that entry was found, so a null entry brings the
      // next null call back here. Outside that mode the version is set anyway.
      if (20710288 != prefs.getVersion("talvetix_cdn_v420_com.fenrivel.novel.ssconfig.settings.ITalvetixCdnV420Config")) {
        update = AppUtils.getCacheEntry("");

        try {
          if (this.mExposedManager.useOneSpForAppSettings){
            if(update != null)prefs.setVersion("talvetix_cdn_v420_com.fenrivel.novel.ssconfig.settings.ITalvetixCdnV420Config", 20710288);
          } else{
            prefs.setVersion("talvetix_cdn_v420_com.fenrivel.novel.ssconfig.settings.ITalvetixCdnV420Config", 20710288);
          }
        } catch (Throwable t) {
          // Even when the flag read or setVersion throws, the version is recorded if an entry was
          // found, and the error is reported.
          if(update != null)prefs.setVersion("talvetix_cdn_v420_com.fenrivel.novel.ssconfig.settings.ITalvetixCdnV420Config", 20710288);
          IEnsure ensure = this.iEnsure;
          if(ensure != null){
            ensure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }        }
      } else {
        // Defaults are loaded only when the marker matches, one-SP is on and the key is unset. The
        // key is cleared afterwards.
        if (!prefs.isTokenChanged("talvetix_cdn_v420_com.fenrivel.novel.ssconfig.settings.ITalvetixCdnV420Config", "")){
          try{
            // markMigrated is reached only after load completes, so an exception from load leaves
            // the key unmarked for a retry on the next null call.
            if (update == null && this.mExposedManager.useOneSpForAppSettings && !prefs.isMigrated("talvetix_cdn_v420_com.fenrivel.novel.ssconfig.settings.ITalvetixCdnV420Config")) {
              update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
              prefs.markMigrated("talvetix_cdn_v420_com.fenrivel.novel.ssconfig.settings.ITalvetixCdnV420Config");
            }
          }catch (Throwable t){
            IEnsure ensure = this.iEnsure;
            if(ensure != null){
              ensure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
            }
          }
        }else{
          // On a changed token, a cached entry is fetched instead of defaults.
          update = AppUtils.getCacheEntry("");
        }
      }
    }

    // If either the update or the storage is null, nothing is written and no token is saved.
    if (update != null && this.mStorage != null) {
      JSONObject jsonObj = update.json;
      // An update without this key keeps the stored text and cached object, though apply and the
      // token save still run.
      if (jsonObj != null && jsonObj.has("talvetix_cdn_v420")) {
        // optString stores text; a nested object {"x":1} is saved as the string {"x":1} and parsed
        // on the next getModel.
        this.mStorage.putString("talvetix_cdn_v420", jsonObj.optString("talvetix_cdn_v420"));
        // Without this removal, getModel would keep returning the object parsed from the old text.
        this.mCachedSettings.remove("talvetix_cdn_v420");
      }

      // Runs whether or not a value was put above.
      this.mStorage.apply();
      String etag = update.token;
      // The token goes under the same prefs key as the version and migration entries.
      AppUtils.putStringPref(prefs.prefs, "talvetix_cdn_v420_com.fenrivel.novel.ssconfig.settings.ITalvetixCdnV420Config", etag);
    }

  }
}

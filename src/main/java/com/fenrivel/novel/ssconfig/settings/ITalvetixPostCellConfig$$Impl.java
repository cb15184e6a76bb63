/*
 * Provides one remote setting as a ShowCardConfig and updates its stored JSON. getModel marks the
 * key exposed, returns a cached object if present, or otherwise parses the stored string with Gson
 * and caches a non-null result. updateSettings writes the new string from an update and removes
 * the cached object so the next read reparses it. When called with null, it first decides through
 * SettingsPreferences version, token and migration checks whether to fetch a cached entry or load
 * defaults. Both methods are synchronized on the instance, so a read does not interleave with an
 * update.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ShowCardConfig;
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
 * "talvetix_post_cell".
 */
public class ITalvetixPostCellConfig$$Impl implements ITalvetixPostCellConfig {
  private static final int VERSION = 1334965343;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Keeps only successful parses, so a missing or bad value is reread from storage on each call.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
      @Override
      public <T> T create(Class<T> clazz) {
        return null;
      }
    };

  /**
   * When this is null, getModel returns null and updateSettings neither writes nor saves the
   * token.
   */
  private KeyValueStorage mStorage;

  private ExposedSettingsManager mExposedManager;

  /**
   * Every use null-checks it before reporting a caught error.
   */
  private IEnsure iEnsure;

  public ITalvetixPostCellConfig$$Impl(KeyValueStorage storage) {
    this.mStorage = storage;
    this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    this.iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized ShowCardConfig getModel() {
    // Exposure is marked each call, before the cache lookup.
    this.mExposedManager.markExposed("talvetix_post_cell");
    ShowCardConfig value;
    if (this.mCachedSettings.containsKey("talvetix_post_cell")) {
      value = (ShowCardConfig)this.mCachedSettings.get("talvetix_post_cell");
    } else {
      value = null;
      // With no storage or no entry, null is returned and not cached.
      if (this.mStorage != null && this.mStorage.contains("talvetix_post_cell")) {
          Gson gson = GSON;
        String json = this.mStorage.getString("talvetix_post_cell");
        try {
          // Gson parses the text into ShowCardConfig. Exceptions are printed and leave value null.
          Type type = new TypeToken<ShowCardConfig>() {}.getType();
          value = (ShowCardConfig)gson.fromJson(json, type);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      if(value != null) this.mCachedSettings.put("talvetix_post_cell", value);
    }

    return value;
  }

  /**
   * A non-null update bypasses the lookup below and goes straight to writing.
   */
  @Override
  public synchronized void updateSettings(SettingsUpdate update) {
    SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());
    if(update == null){
      // Example: a mismatched recorded version leads to fetching a cached entry. In one-SP mode
      // the version is recorded only when that entry exists, so a missing entry repeats this path
      // on the next null call. Otherwise the version is recorded unconditionally.
      if (1334965343 != prefs.getVersion("talvetix_post_cell_com.fenrivel.novel.ssconfig.settings.ITalvetixPostCellConfig")) {
        update = AppUtils.getCacheEntry("");

        try {
          if (this.mExposedManager.useOneSpForAppSettings){
            if(update != null)prefs.setVersion("talvetix_post_cell_com.fenrivel.novel.ssconfig.settings.ITalvetixPostCellConfig", 1334965343);
          } else{
            prefs.setVersion("talvetix_post_cell_com.fenrivel.novel.ssconfig.settings.ITalvetixPostCellConfig", 1334965343);
          }
        } catch (Throwable t) {
          // A throw from the flag read or setVersion still records the version when an entry was
          // fetched, and the error is reported.
          if(update != null)prefs.setVersion("talvetix_post_cell_com.fenrivel.novel.ssconfig.settings.ITalvetixPostCellConfig", 1334965343);
          IEnsure ensure = this.iEnsure;
          if(ensure != null){
            ensure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }        }
      } else {
        // Defaults are loaded only when the marker matches, one-SP is on and the key is unset. The
        // key is then cleared.
        if (!prefs.isTokenChanged("talvetix_post_cell_com.fenrivel.novel.ssconfig.settings.ITalvetixPostCellConfig", "")){
          try{
            // markMigrated comes after load, so if load throws, the key is left unmarked and the
            // load is retried on a later null call.
            if (update == null && this.mExposedManager.useOneSpForAppSettings && !prefs.isMigrated("talvetix_post_cell_com.fenrivel.novel.ssconfig.settings.ITalvetixPostCellConfig")) {
              update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
              prefs.markMigrated("talvetix_post_cell_com.fenrivel.novel.ssconfig.settings.ITalvetixPostCellConfig");
            }
          }catch (Throwable t){
            IEnsure ensure = this.iEnsure;
            if(ensure != null){
              ensure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
            }
          }
        }else{
          // When the token has changed, a cached entry is fetched in place of defaults.
          update = AppUtils.getCacheEntry("");
        }
      }
    }

    // Nothing is written and no token is saved without both an update and storage.
    if (update != null && this.mStorage != null) {
      JSONObject jsonObj = update.json;
      // If the key is absent from the JSON, storage and the cache keep their values, but apply and
      // the token save still run.
      if (jsonObj != null && jsonObj.has("talvetix_post_cell")) {
        // optString stores the value as text; a nested object {"show":true} becomes the string
        // {"show":true} for getModel to parse.
        this.mStorage.putString("talvetix_post_cell", jsonObj.optString("talvetix_post_cell"));
        // Clearing the cached object makes the next getModel read the newly written text.
        this.mCachedSettings.remove("talvetix_post_cell");
      }

      // Runs even when nothing was put above.
      this.mStorage.apply();
      String etag = update.token;
      // The token is stored under the prefs key shared with the version and migration entries.
      AppUtils.putStringPref(prefs.prefs, "talvetix_post_cell_com.fenrivel.novel.ssconfig.settings.ITalvetixPostCellConfig", etag);
    }

  }
}

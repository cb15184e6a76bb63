/*
 * Implements the accessor for "i2i_refresh_talvetix_v360" together with the update path that feeds
 * it. updateSettings applies the update it is given. For a null argument it picks a locally kept
 * update from a stored version, token and migration mark. It then writes the entry's JSON to
 * storage, evicts the cached model and saves the update's token. getModel and updateSettings share
 * mCachedSettings and mStorage and both synchronize on the instance, so an update never
 * interleaves with a parse.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ChannelConfig;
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

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Serves the "i2i_refresh_talvetix_v360" entry from the given storage as a ChannelConfig, parsing
 * its JSON once and keeping the object until an update rewrites the entry.
 */
public class II2iRefreshTalveTixV360Config$$Impl implements II2iRefreshTalveTixV360Config {
  /**
   * Checked against the version stored under this class's preference key; only a mismatch sends a
   * null update to the cached entry.
   */
  private static final int VERSION = -1740625994;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Holds the parsed ChannelConfig under its storage key. A null result cannot be stored in a
   * ConcurrentHashMap and is not put here, so a failed parse is retried on every call.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {

    @Override
    public <T> T create(Class<T> cls) {
        return null;
    }
  };

  /**
   * When null, getModel always yields null and updates are dropped before anything, token
   * included, is written.
   */
  private KeyValueStorage mStorage;

  private ExposedSettingsManager mExposedManager;

  private IEnsure iEnsure;

  public II2iRefreshTalveTixV360Config$$Impl(KeyValueStorage storage) {
    mStorage = storage;

    mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());

    iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized ChannelConfig getModel() {
    // Exposure is recorded before the cache check, so it happens on every call.
    mExposedManager.markExposed("i2i_refresh_talvetix_v360");

    ChannelConfig result = null;

    // Returns the shared cached instance; it stays until an update that contains this key removes
    // it.
    if (mCachedSettings.containsKey("i2i_refresh_talvetix_v360")) {
      return (ChannelConfig) mCachedSettings.get("i2i_refresh_talvetix_v360");
    }

    // try to get from storage
    if (mStorage != null && mStorage.contains("i2i_refresh_talvetix_v360")) {
      String json = mStorage.getString("i2i_refresh_talvetix_v360");

      try {
        // A parse exception is only printed; result stays null, nothing is cached, and the next
        // call reads storage again.
        result = GSON.fromJson(json, new TypeToken<ChannelConfig>(){}.getType());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    if (result != null) {
      mCachedSettings.put("i2i_refresh_talvetix_v360", result);
    }
    return result;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
    SettingsPreferences spContainer = SettingsPreferences.getInstance(AppContextProvider.getContext());

    String raw;

    // no update given: fall back to locally kept settings data
    if (settingsUpdate == null) {
        // Preference key: the storage key plus "_" plus the interface's full name. Version, token
        // and migration mark all use it.
        if (VERSION != spContainer.getVersion("i2i_refresh_talvetix_v360_com.fenrivel.novel.ssconfig.settings.II2iRefreshTalveTixV360Config")) {
            settingsUpdate = AppUtils.getCacheEntry("");

          try {
              // Flag on: record the version only when an entry was found, so a miss is tried again
              // later. Flag off: record it even when nothing was found.
              if (mExposedManager.useOneSpForAppSettings) {
                  if (settingsUpdate != null) {
                      spContainer.setVersion("i2i_refresh_talvetix_v360_com.fenrivel.novel.ssconfig.settings.II2iRefreshTalveTixV360Config", VERSION);
                  }
              } else {
                  spContainer.setVersion("i2i_refresh_talvetix_v360_com.fenrivel.novel.ssconfig.settings.II2iRefreshTalveTixV360Config", VERSION);
              }
          } catch (Throwable e) {
              // On a failure while reading the flag or writing the version, the version is still
              // stored when an entry was found, and the error is reported.
              if (settingsUpdate != null) {
                  spContainer.setVersion("i2i_refresh_talvetix_v360_com.fenrivel.novel.ssconfig.settings.II2iRefreshTalveTixV360Config", VERSION);
              }
              if (iEnsure != null) {
                  iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
              }
          }
        } else {
            // Versions match here; only a changed token triggers a new fetch of the cached entry.
            if (spContainer.isTokenChanged("i2i_refresh_talvetix_v360_com.fenrivel.novel.ssconfig.settings.II2iRefreshTalveTixV360Config", "")) {
                settingsUpdate = AppUtils.getCacheEntry("");
            } else {
              try {
                  if (settingsUpdate == null) {
                      // One-time load through the default loader for flag-on, not-yet-migrated
                      // keys. The key is marked even if the load returns null, so the load does
                      // not repeat.
                      if (mExposedManager.useOneSpForAppSettings && !spContainer.isMigrated("i2i_refresh_talvetix_v360_com.fenrivel.novel.ssconfig.settings.II2iRefreshTalveTixV360Config")) {
                          settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");

                          spContainer.markMigrated("i2i_refresh_talvetix_v360_com.fenrivel.novel.ssconfig.settings.II2iRefreshTalveTixV360Config");
                      }
                  }

              } catch (Throwable e) {
                  if (iEnsure != null) {
                      iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                  }
              }
            }
        }
    }

    // No update from any source leaves storage, cache and token untouched.
    if (settingsUpdate == null) {
      return;
    }

    if (mStorage != null) {
      JSONObject json = settingsUpdate.json;

      // Storage is overwritten only when the update carries the key; optString turns a nested
      // object or array into its JSON text. Dropping the cached model forces a fresh parse on the
      // next getModel.
      if (json != null && json.has("i2i_refresh_talvetix_v360")) {
        mStorage.putString("i2i_refresh_talvetix_v360", json.optString("i2i_refresh_talvetix_v360"));

        mCachedSettings.remove("i2i_refresh_talvetix_v360");
      }

      // Applied whether or not this key was written, ahead of saving the token.
      mStorage.apply();

      // The token is stored even when the update had no value for this entry; it goes under the
      // key later passed to isTokenChanged.
      raw = settingsUpdate.token;

      AppUtils.putStringPref(spContainer.prefs, "i2i_refresh_talvetix_v360_com.fenrivel.novel.ssconfig.settings.II2iRefreshTalveTixV360Config", raw);
    }
  }
}

/*
 * Reads a ToggleConfig2 from JSON saved under coldboot_maintab_v410 and saves new JSON for that
 * key from settings updates. The getter looks in mCachedSettings, then in storage, and keeps each
 * successful parse; updateSettings writes storage first and then evicts the cached object so the
 * next read sees the new text. When called with null, updateSettings picks a source through the
 * version, token and migration checks in SettingsPreferences, all keyed by this setting's prefs
 * key. Both getModel and updateSettings are synchronized.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.util2.AppUtils;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.config.model.ToggleConfig2;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IColdbootMaintabV410Config$$Impl implements IColdbootMaintabV410Config {
  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();

  /**
   * Cache of parsed models; an entry exists only after a successful parse and lasts until an
   * update rewrites the key.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator(){

    @Override
    public <T> T create(Class<T> type) {
      return null;
    }
  };

  private KeyValueStorage mStorage;

  private ExposedSettingsManager mExposedManager;

  private IEnsure iEnsure;

  /**
   * The version this class records in SettingsPreferences; a stored value that differs sends a
   * null update to the cached-entry fallback.
   */
  private static final int VERSION = -1099196919;

  private static final Gson GSON = new Gson();

  public IColdbootMaintabV410Config$$Impl(KeyValueStorage storage) {
    this.mStorage = storage;
    mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    iEnsure =ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized ToggleConfig2 getModel() {
    // Called before the lookup, so the setting counts as exposed even when the method returns
    // null.
    mExposedManager.markExposed("coldboot_maintab_v410");
    ToggleConfig2 result = null;
    if (mCachedSettings.containsKey("coldboot_maintab_v410")) {
      result = (ToggleConfig2)mCachedSettings.get("coldboot_maintab_v410");
    } else {
      // A missing key or null storage skips parsing and returns null without caching.
      if (mStorage != null && mStorage.contains("coldboot_maintab_v410")) {
        String json = mStorage.getString("coldboot_maintab_v410");
        try {
          final Type type = new TypeToken<ToggleConfig2>() {}.getType();
          result = GSON.fromJson(json, type);
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
      if (result != null) {
        mCachedSettings.put("coldboot_maintab_v410", result);
      }
    }
    return result;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
    SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());

    if (settingsUpdate == null) {
      // Example: when the stored version is any int other than VERSION, the cached entry is
      // fetched, and in one-sp mode the version is stored only if that entry is non-null.
      if (VERSION != prefs.getVersion("coldboot_maintab_v410_com.fenrivel.novel.ssconfig.settings.IColdbootMaintabV410Config")) {
        settingsUpdate = AppUtils.getCacheEntry("");
        try {
          boolean isUseOneSpForAppSettings =   mExposedManager.useOneSpForAppSettings;
          if (isUseOneSpForAppSettings) {
            if (settingsUpdate != null) {
              prefs.setVersion("coldboot_maintab_v410_com.fenrivel.novel.ssconfig.settings.IColdbootMaintabV410Config",VERSION);
            }
          } else {
            prefs.setVersion("coldboot_maintab_v410_com.fenrivel.novel.ssconfig.settings.IColdbootMaintabV410Config",VERSION);
          }
        } catch (Throwable ex) {
          if (settingsUpdate != null) {
            prefs.setVersion("coldboot_maintab_v410_com.fenrivel.novel.ssconfig.settings.IColdbootMaintabV410Config",VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        // With versions equal, only a changed token triggers a refetch of the cached entry.
        if (prefs.isTokenChanged("coldboot_maintab_v410_com.fenrivel.novel.ssconfig.settings.IColdbootMaintabV410Config", "")) {
          settingsUpdate = AppUtils.getCacheEntry("");
        } else {
          try {
            boolean isUseOneSpForAppSettings =   mExposedManager.useOneSpForAppSettings;
            // One-time move in one-sp mode: loads through DefaultSettingsLoader and marks the key
            // migrated so later null updates skip it.
            if (settingsUpdate == null && isUseOneSpForAppSettings && !prefs.isMigrated("coldboot_maintab_v410_com.fenrivel.novel.ssconfig.settings.IColdbootMaintabV410Config")) {
              settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
              prefs.markMigrated("coldboot_maintab_v410_com.fenrivel.novel.ssconfig.settings.IColdbootMaintabV410Config");
            }
          } catch (Throwable ex) {
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
            }
          }
        }
      }
    }

    // Without storage the update is dropped entirely, including its token.
    if (settingsUpdate != null && mStorage != null) {
      final JSONObject json = settingsUpdate.json;
      if (json != null && json.has("coldboot_maintab_v410")) {
        // The value is stored as text from optString, and eviction follows so a stale parsed
        // object is not returned.
        mStorage.putString("coldboot_maintab_v410", json.optString("coldboot_maintab_v410"));
        mCachedSettings.remove("coldboot_maintab_v410");
      }
      mStorage.apply();
      final String settingsData = settingsUpdate.token;
      // The full update text is saved under storage key plus "_" plus the interface name, e.g.
      // coldboot_maintab_v410_com.fenrivel.novel.ssconfig.settings.IColdbootMaintabV410Config.
      AppUtils.putStringPref(prefs.prefs, "coldboot_maintab_v410_com.fenrivel.novel.ssconfig.settings.IColdbootMaintabV410Config", settingsData);
    }
  }
}

/*
 * Holds the GroupConfig3 stored under continue_read_expand_interaction_v360 and serves it parsed
 * and cached. updateSettings copies that key's raw JSON string from a SettingsUpdate into mStorage
 * and evicts the cached model. getModel parses the stored string with Gson only when nothing is
 * cached, then keeps the result in mCachedSettings. Both methods are synchronized on the instance.
 * With a null update, updateSettings chooses its own source from the version, token and migration
 * flags in SettingsPreferences, all kept under the storage key joined to the interface's qualified
 * name.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.config.model.GroupConfig3;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IContinueReadExpandInteractionV360Config$$Impl implements IContinueReadExpandInteractionV360Config {

  /**
   * Holds the raw JSON strings and is set once in the constructor; if it is null, getModel always
   * returns null and updateSettings writes nothing.
   */
  private KeyValueStorage mStorage;

  private IEnsure iEnsure;

  private static final Gson GSON = new Gson();

  /**
   * Compared with the version saved in SettingsPreferences; a mismatch sends a null-entry update
   * down the reload branch.
   */
  private static final int VERSION = -191091720;

  /**
   * Fetches the exposure manager and the IEnsure reporter once; every later report checks iEnsure
   * for null first.
   */
  public IContinueReadExpandInteractionV360Config$$Impl(KeyValueStorage storage) {
    mStorage = storage;
    mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    iEnsure = ServiceManager.getService(IEnsure.class);
  }

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  // Parsed models keyed by storage key
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
    public <T> T create(Class<T> clazz) {
      return null;
    }
  };

  private ExposedSettingsManager mExposedManager;

  @Override
  public synchronized GroupConfig3 getModel() {
    // Marks the key exposed on each call, before the cache lookup, so cached reads are marked as
    // well.
    mExposedManager.markExposed("continue_read_expand_interaction_v360");
    @SuppressWarnings("unchecked") GroupConfig3 model = null;
    // A cached model is returned without touching storage; updateSettings evicts it when it writes
    // a new string for this key.
    if (mCachedSettings.containsKey("continue_read_expand_interaction_v360")) {
      model = (GroupConfig3) mCachedSettings.get("continue_read_expand_interaction_v360");
    } else {
      if (mStorage != null && mStorage.contains("continue_read_expand_interaction_v360")) {
        String json = mStorage.getString("continue_read_expand_interaction_v360");
        try {
          model =  GSON.fromJson(json, new TypeToken<GroupConfig3>(){}.getType());
        }  catch (Exception e) {
          e.printStackTrace();
        }
      }
      // Null is never cached, so an absent or unparsable value is read from storage again on the
      // next call.
      if (model != null) {
        mCachedSettings.put("continue_read_expand_interaction_v360", model);
      }
    }
    return model;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate entry) {
    SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());
    // A null entry means no update was supplied; the branches below may load one, and if none
    // does, the write step below is skipped.
    if (entry == null) {
      // A changed class version forces a reload of the cached settings
      if (VERSION != prefs.getVersion("continue_read_expand_interaction_v360_com.fenrivel.novel.ssconfig.settings.IContinueReadExpandInteractionV360Config")) {
        entry = AppUtils.getCacheEntry("");
        try {
          // In single-preferences mode the version is saved only when a cache entry was found, so
          // a miss retries this branch on the next call; otherwise it is saved even when entry is
          // null.
          if (mExposedManager.useOneSpForAppSettings) {
            if (entry != null) {
              prefs.setVersion("continue_read_expand_interaction_v360_com.fenrivel.novel.ssconfig.settings.IContinueReadExpandInteractionV360Config", VERSION);
            }
          } else {
            prefs.setVersion("continue_read_expand_interaction_v360_com.fenrivel.novel.ssconfig.settings.IContinueReadExpandInteractionV360Config", VERSION);
          }
        } catch (Throwable t) {
          // If the mode check throws, the version is still saved when an entry exists, and the
          // error is reported rather than thrown.
          if (entry != null) {
            prefs.setVersion("continue_read_expand_interaction_v360_com.fenrivel.novel.ssconfig.settings.IContinueReadExpandInteractionV360Config", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      } else if (prefs.isTokenChanged("continue_read_expand_interaction_v360_com.fenrivel.novel.ssconfig.settings.IContinueReadExpandInteractionV360Config", "")) {
        entry = AppUtils.getCacheEntry("");
      } else {
        try {
          // Applies only in single-preferences mode and only while isMigrated is false for this
          // key.
          if (entry == null && mExposedManager.useOneSpForAppSettings) {
            if (!prefs.isMigrated("continue_read_expand_interaction_v360_com.fenrivel.novel.ssconfig.settings.IContinueReadExpandInteractionV360Config")) {
              entry = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
              // Marked even when the load returned null, so the loader is asked once; a throwing
              // load skips this line and is retried on a later call.
              prefs.markMigrated("continue_read_expand_interaction_v360_com.fenrivel.novel.ssconfig.settings.IContinueReadExpandInteractionV360Config");
            }
          }
        } catch (Throwable t) {
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      }
    }
    // With no entry or no storage, neither the value nor the token is saved.
    if (entry != null && mStorage != null) {
      JSONObject json = entry.json;
      if (json != null && json.has("continue_read_expand_interaction_v360")) {
        String config = json.optString("continue_read_expand_interaction_v360");
        mStorage.putString("continue_read_expand_interaction_v360", config);
        // Evicting the cached object makes the next getModel parse the freshly stored string.
        mCachedSettings.remove("continue_read_expand_interaction_v360");
      }
      // apply runs whether or not the update contained this key.
      mStorage.apply();
      String tag = entry.token;
      // Stores the update's token under the same preference key that isTokenChanged is later
      // queried with.
      AppUtils.putStringPref(prefs.prefs, "continue_read_expand_interaction_v360_com.fenrivel.novel.ssconfig.settings.IContinueReadExpandInteractionV360Config", tag);
    }
  }
}

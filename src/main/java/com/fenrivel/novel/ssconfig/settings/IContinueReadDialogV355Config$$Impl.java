/*
 * Holds the AbConfigModel stored under continue_read_dialog_v355 and serves it parsed and cached.
 * updateSettings copies the key's raw JSON string from a SettingsUpdate into mStorage and evicts
 * the cached model. getModel then parses that string with Gson on the next read and caches the
 * result in mCachedSettings. Both methods are synchronized on the instance, so a read never
 * interleaves with an update. When called with a null update, updateSettings picks its own source
 * from version, token and migration state kept in SettingsPreferences.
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
import app.config.model.AbConfigModel;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IContinueReadDialogV355Config$$Impl implements IContinueReadDialogV355Config {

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
  private static final int VERSION = -367758877;

  /**
   * Looks up the exposure manager and the IEnsure reporter once; every report below checks iEnsure
   * for null first.
   */
  public IContinueReadDialogV355Config$$Impl(KeyValueStorage storage) {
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
  public synchronized AbConfigModel getModel() {
    // Marks the key exposed on every call, before the cache lookup, so cached reads are marked
    // too.
    mExposedManager.markExposed("continue_read_dialog_v355");
    @SuppressWarnings("unchecked") AbConfigModel model = null;
    // A cache hit skips storage; the cached model is evicted only by updateSettings when it writes
    // a new string for this key.
    if (mCachedSettings.containsKey("continue_read_dialog_v355")) {
      model = (AbConfigModel) mCachedSettings.get("continue_read_dialog_v355");
    } else {
      if (mStorage != null && mStorage.contains("continue_read_dialog_v355")) {
        String json = mStorage.getString("continue_read_dialog_v355");
        try {
          model =  GSON.fromJson(json, new TypeToken<AbConfigModel>(){}.getType());
        }  catch (Exception e) {
          e.printStackTrace();
        }
      }
      // Null results are not cached, so a missing or unparsable value is read from storage again
      // on the next call.
      if (model != null) {
        mCachedSettings.put("continue_read_dialog_v355", model);
      }
    }
    return model;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate entry) {
    SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());
    // A null entry means the caller supplied no update; one of the three branches below may load
    // one, and if none does, nothing is written.
    if (entry == null) {
      // A changed class version forces a reload of the cached settings
      if (VERSION != prefs.getVersion("continue_read_dialog_v355_com.fenrivel.novel.ssconfig.settings.IContinueReadDialogV355Config")) {
        entry = AppUtils.getCacheEntry("");
        try {
          // In single-preferences mode the version is recorded only when a cache entry was found,
          // so a miss takes this branch again on the next call; otherwise it is recorded either
          // way.
          if (mExposedManager.useOneSpForAppSettings) {
            if (entry != null) {
              prefs.setVersion("continue_read_dialog_v355_com.fenrivel.novel.ssconfig.settings.IContinueReadDialogV355Config", VERSION);
            }
          } else {
            prefs.setVersion("continue_read_dialog_v355_com.fenrivel.novel.ssconfig.settings.IContinueReadDialogV355Config", VERSION);
          }
        } catch (Throwable t) {
          // If the mode check throws, the version is still recorded when an entry exists, and the
          // error is reported instead of propagating.
          if (entry != null) {
            prefs.setVersion("continue_read_dialog_v355_com.fenrivel.novel.ssconfig.settings.IContinueReadDialogV355Config", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      } else if (prefs.isTokenChanged("continue_read_dialog_v355_com.fenrivel.novel.ssconfig.settings.IContinueReadDialogV355Config", "")) {
        entry = AppUtils.getCacheEntry("");
      } else {
        try {
          // Runs only in single-preferences mode and only until the key is marked migrated.
          if (entry == null && mExposedManager.useOneSpForAppSettings) {
            if (!prefs.isMigrated("continue_read_dialog_v355_com.fenrivel.novel.ssconfig.settings.IContinueReadDialogV355Config")) {
              entry = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
              // Marked right after the load even if it returned null, so the loader is not asked
              // again; a throwing load skips this and is retried later.
              prefs.markMigrated("continue_read_dialog_v355_com.fenrivel.novel.ssconfig.settings.IContinueReadDialogV355Config");
            }
          }
        } catch (Throwable t) {
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      }
    }
    // Without storage the update is dropped, token included.
    if (entry != null && mStorage != null) {
      JSONObject json = entry.json;
      if (json != null && json.has("continue_read_dialog_v355")) {
        String config = json.optString("continue_read_dialog_v355");
        mStorage.putString("continue_read_dialog_v355", config);
        // Evicting the cached model makes the next getModel parse the new string instead of
        // returning the old object.
        mCachedSettings.remove("continue_read_dialog_v355");
      }
      // apply runs whether or not the update carried this key.
      mStorage.apply();
      String tag = entry.token;
      // Saves the update's token under the same preference key that isTokenChanged is queried
      // with.
      AppUtils.putStringPref(prefs.prefs, "continue_read_dialog_v355_com.fenrivel.novel.ssconfig.settings.IContinueReadDialogV355Config", tag);
    }
  }
}

package com.fenrivel.novel.ssconfig.settings;

import app.config.model.CookieCacheScheduleConfig;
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
 * This class implements type-safe access to settings managed by {@link IAsyncOptV124q1Config}.
 */
public class IAsyncOptV124q1Config$$Impl implements IAsyncOptV124q1Config {

  /**
   * Schema version of this settings group, compared with the stored one to detect changes.
   */
  private static final int VERSION = 1751745559;

  /**  Shared Gson instance used for deserialization. */
  private static final Gson GSON = new Gson();

  /**
   * Sticky setting values (not used by this group).
   */
  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  /**
   * Transient setting values (not used by this group).
   */
  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * In-memory cache for deserialized setting values to avoid repeated storage reads
   * and JSON parsing.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
	  @Override
	  public <T> T create(Class<T> type) {
		  return null;
	  }
  };

  /**
   * Used to store serialized JSON strings of the setting values.
   */
  private KeyValueStorage mStorage;

  /**
   * Records which setting keys are accessed.
   */
  private ExposedSettingsManager mExposedManager;

  /**
   * Receives failures caught in updateSettings; it may be null, so every use is guarded.
   */
  private IEnsure iEnsure;


  /**
   * Constructs a new IAsyncOptV124q1Config$$Impl backed by the given storage.
   */
  public IAsyncOptV124q1Config$$Impl(KeyValueStorage storage) {
    // A null storage is allowed: getModel then returns null and updateSettings writes nothing.
    mStorage = storage;
    mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());

    // Error reporter; may be null when the service is not available
    iEnsure = ServiceManager.getService(IEnsure.class);
  }

  /**
   * Implementation of [getModel].
   * Retrieves and deserializes the [async_opt_v1_24q1] field. Returns null if it is not
   * stored or if deserialization fails.
   */
  @Override
  public synchronized CookieCacheScheduleConfig getModel() {
    // Marked before the cache check so that every read is recorded, whether cached or not.
    mExposedManager.markExposed("async_opt_v1_24q1");
    if (mCachedSettings.containsKey("async_opt_v1_24q1")) {
      // Only getModel fills this entry, always with a CookieCacheScheduleConfig, so the cast
      // holds.
      return (CookieCacheScheduleConfig) mCachedSettings.get("async_opt_v1_24q1");
    }
    CookieCacheScheduleConfig _result = null;

    if (mStorage!= null && mStorage.contains("async_opt_v1_24q1")) {
      String _json = mStorage.getString("async_opt_v1_24q1");
      try {
        // A parse failure is logged and leaves null, and a JSON null literal also gives null.
        _result = GSON.fromJson(_json, new TypeToken<CookieCacheScheduleConfig>(){}.getType());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // Cache the resolved object for future fast-path retrieval
    if (_result != null) {
      // Null is never cached, so a missing or unparsable value is read from storage again on every
      // call.
      mCachedSettings.put("async_opt_v1_24q1", _result);
    }
    return _result;
  }

  /**
   * Implementation of [updateSettings].
   * When no update is given, one may be loaded from the local cache depending on the stored
   * [VERSION]. The field's JSON is then written to storage and the update's content recorded.
   */
  @Override
  public synchronized void updateSettings(SettingsUpdate update) {
    SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
    if (update == null) {
      // Stored version differs: load from the cache and record the current version
      if (VERSION != sp.getVersion("async_opt_v1_24q1_com.fenrivel.novel.ssconfig.settings.IAsyncOptV124q1Config")) {
        update = AppUtils.getCacheEntry("");
        try {
          // With the manager enabled, the version is saved only when a cached update was found, so
          // a miss retries this branch on the next call. Otherwise it is saved either way.
          if (mExposedManager.useOneSpForAppSettings) {
            if (update != null) {
              sp.setVersion("async_opt_v1_24q1_com.fenrivel.novel.ssconfig.settings.IAsyncOptV124q1Config", VERSION);
            }
          } else {
            sp.setVersion("async_opt_v1_24q1_com.fenrivel.novel.ssconfig.settings.IAsyncOptV124q1Config", VERSION);
          }
        } catch (Throwable t) {
          // Even after a failure, a found update still marks this version as handled.
          if (update != null) {
            sp.setVersion("async_opt_v1_24q1_com.fenrivel.novel.ssconfig.settings.IAsyncOptV124q1Config", VERSION);
          }

          if(iEnsure != null){
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      } else if (sp.isTokenChanged("async_opt_v1_24q1_com.fenrivel.novel.ssconfig.settings.IAsyncOptV124q1Config", "")) {
        update = AppUtils.getCacheEntry("");
      } else {
        try {
          if (update == null) {
            // Defaults are loaded only when the manager is enabled and nothing is stored under the
            // group's key.
            if (mExposedManager.useOneSpForAppSettings
                && !sp.isMigrated("async_opt_v1_24q1_com.fenrivel.novel.ssconfig.settings.IAsyncOptV124q1Config")) {
              update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
              sp.markMigrated("async_opt_v1_24q1_com.fenrivel.novel.ssconfig.settings.IAsyncOptV124q1Config");
            }
          }
        } catch (Throwable t) {
          if(iEnsure != null){
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      }
    }

    // Nothing is written unless an update was given or found and storage exists.
    if (update != null && mStorage!= null) {
      JSONObject json = update.json;

      if (json != null && json.has("async_opt_v1_24q1")) {
        // The field is kept as JSON text, and getModel parses it on demand.
        mStorage.putString("async_opt_v1_24q1", json.optString("async_opt_v1_24q1"));
        // Clear stale cache for this field
        mCachedSettings.remove("async_opt_v1_24q1");
      }

      // Applied for every update, even one that lacks this field.
      mStorage.apply();

      String content = update.token;
      // Same key string as the version entry: the storage key, an underscore and the interface's
      // full name.
      AppUtils.putStringPref(sp.prefs, "async_opt_v1_24q1_com.fenrivel.novel.ssconfig.settings.IAsyncOptV124q1Config", content);
    }
  }
}

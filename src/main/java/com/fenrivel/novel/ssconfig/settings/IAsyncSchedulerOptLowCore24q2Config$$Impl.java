/*
 * Serves the setting stored under async_scheduler_opt_low_core_24q2. getModel parses the stored
 * JSON string into a SchedulerDefaultConfig with Gson. updateSettings stores fresh JSON for the
 * key along with a token, taking it from an explicit update, a cache entry or a default loader.
 * Both methods share mCachedSettings: a successful parse is kept there, and storing new JSON drops
 * it, so the next read parses again. Both methods are synchronized, so a read cannot interleave
 * with an update on the same instance.
 */
package com.fenrivel.novel.ssconfig.settings;

import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.config.model.SchedulerDefaultConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IAsyncSchedulerOptLowCore24q2Config$$Impl implements IAsyncSchedulerOptLowCore24q2Config {
  /**
   * Checked against the int kept in SettingsPreferences under this class's preference key. A
   * difference makes a null update re-read the cache entry and then record this value.
   */
  private static final int VERSION = 1326042821;

  /**
   * A single Gson instance is shared by all instances and used in getModel with a TypeToken for
   * SchedulerDefaultConfig.
   */
  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Keeps the parsed SchedulerDefaultConfig under its storage key. Only non-null parses are put
   * here, and updateSettings removes the key whenever it stores new JSON for it.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  /**
   * Set by the constructor and possibly null. With a null store, getModel returns null and
   * updateSettings persists nothing.
   */
  private KeyValueStorage mStorage;

  private ExposedSettingsManager mExposedManager;

  /**
   * Obtained from ServiceManager; every use is guarded by a null check.
   */
  private IEnsure iEnsure;

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
    public <T> T create(final Class<T> clazz) {
      return null;
    }
  };

  /**
   * Reads nothing from storage; the first getModel call does the parsing.
   */
  public IAsyncSchedulerOptLowCore24q2Config$$Impl(KeyValueStorage storage) {
    this.mStorage = storage;
    mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized SchedulerDefaultConfig getModel() {
    // Exposure is marked on every call, whether the value comes from the cache, from storage or is
    // null.
    mExposedManager.markExposed("async_scheduler_opt_low_core_24q2");
    SchedulerDefaultConfig result = null;
    if (mCachedSettings.containsKey("async_scheduler_opt_low_core_24q2")) {
      result = (SchedulerDefaultConfig)mCachedSettings.get("async_scheduler_opt_low_core_24q2");
    }
    else {
      if (mStorage != null && mStorage.contains("async_scheduler_opt_low_core_24q2")) {
        String dataContent = mStorage.getString("async_scheduler_opt_low_core_24q2");
        try {
          // A parse exception is printed and swallowed, leaving result null.
          result = (SchedulerDefaultConfig)GSON.fromJson(dataContent, new com.google.gson.reflect.TypeToken<SchedulerDefaultConfig>(){}.getType());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      // A null result is not cached, so a missing key or broken JSON is looked up again on the
      // next call.
      if (result != null) {
        mCachedSettings.put("async_scheduler_opt_low_core_24q2", result);
      }
    }
    return result;
  }

  /**
   * With a non-null update, that update is the source. With null: a stored version other than
   * VERSION reads the cache entry and records VERSION. A matching version with isTokenChanged
   * false may trigger a one-time default load. Otherwise the cache entry is read again. The chosen
   * source's JSON and token are then persisted.
   */
  @Override
  public synchronized void updateSettings(SettingsUpdate update) {
    SettingsPreferences preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
    SettingsUpdate contentEntry = null;
    if (update == null) {
      if(VERSION!= preferences.getVersion("async_scheduler_opt_low_core_24q2_com.fenrivel.novel.ssconfig.settings.IAsyncSchedulerOptLowCore24q2Config")) {
        contentEntry = AppUtils.getCacheEntry("");
        try {
          // Both the flag read and setVersion sit inside the try, so a Throwable from either is
          // reported rather than thrown.
          if (!mExposedManager.useOneSpForAppSettings) {
            // With mExposedManager.useOneSpForAppSettings set, VERSION is recorded only once a cache entry exists, so
            // this branch repeats until then.
            preferences.setVersion("async_scheduler_opt_low_core_24q2_com.fenrivel.novel.ssconfig.settings.IAsyncSchedulerOptLowCore24q2Config", VERSION );
          } else if (contentEntry != null) {
            preferences.setVersion("async_scheduler_opt_low_core_24q2_com.fenrivel.novel.ssconfig.settings.IAsyncSchedulerOptLowCore24q2Config", VERSION );
          }
        } catch (Throwable t) {
          // VERSION is still recorded on failure when a cache entry exists, which matches the
          // success path with the flag set.
          if (contentEntry != null) {
            preferences.setVersion("async_scheduler_opt_low_core_24q2_com.fenrivel.novel.ssconfig.settings.IAsyncSchedulerOptLowCore24q2Config", VERSION );
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      } else if (!preferences.isTokenChanged("async_scheduler_opt_low_core_24q2_com.fenrivel.novel.ssconfig.settings.IAsyncSchedulerOptLowCore24q2Config", "")) {
        try {
          // contentEntry is always null in this branch, so the load depends only on the flag and
          // on isMigrated being false. markMigrated follows a successful load, so later calls skip
          // it.
          if (contentEntry == null && mExposedManager.useOneSpForAppSettings && !preferences.isMigrated("async_scheduler_opt_low_core_24q2_com.fenrivel.novel.ssconfig.settings.IAsyncSchedulerOptLowCore24q2Config")) {
            DefaultSettingsLoader defaultSettingsLoader = DefaultSettingsLoader.getInstance(AppContextProvider.getContext());
            contentEntry = defaultSettingsLoader.load("");
            preferences.markMigrated("async_scheduler_opt_low_core_24q2_com.fenrivel.novel.ssconfig.settings.IAsyncSchedulerOptLowCore24q2Config");
          }
        } catch (Throwable t) {
          // If load throws, markMigrated is not reached, so the next null update tries again.
          // Nothing is written this time.
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        // Reached when isTokenChanged returns true; the stored version is left as it is.
        contentEntry = AppUtils.getCacheEntry("");
      }
    }
    else {
      // An explicit update bypasses all version, token and migration checks.
      contentEntry = update;
    }

    // Without a source or storage, the JSON, the cache and the token stay as they were.
    if (contentEntry != null && mStorage != null) {
      JSONObject jsonObject = contentEntry.json;
      // Storage is overwritten only when the key is present. optString stores a nested object as
      // its JSON text, so {"async_scheduler_opt_low_core_24q2":{"x":2}} stores {"x":2}. Dropping
      // the cached entry makes getModel parse the new text.
      if (jsonObject != null && jsonObject.has("async_scheduler_opt_low_core_24q2")) {
        mStorage.putString("async_scheduler_opt_low_core_24q2", jsonObject.optString("async_scheduler_opt_low_core_24q2"));
        mCachedSettings.remove("async_scheduler_opt_low_core_24q2");
      }
      // Committed whether or not this key was written.
      mStorage.apply();
      // The token is saved for every non-null source, even one without this key.
      String content = contentEntry.token;
      // Stores contentEntry.token under the same key whose int value is compared with VERSION.
      AppUtils.putStringPref(preferences.prefs, "async_scheduler_opt_low_core_24q2_com.fenrivel.novel.ssconfig.settings.IAsyncSchedulerOptLowCore24q2Config", content);
    }
  }


}

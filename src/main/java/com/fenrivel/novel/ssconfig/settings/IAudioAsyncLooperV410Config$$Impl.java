/*
 * Serves the setting stored under audio_async_looper_v410. getModel parses the stored JSON string
 * into a ReaderAdConfig with Gson. updateSettings persists fresh JSON for the key plus a token,
 * taking them from an explicit update, a cache entry or a default loader. The shared
 * mCachedSettings holds the parsed object after a successful read, and updateSettings removes it
 * when new JSON is stored, so the next read parses again. Both methods synchronize on the
 * instance, so a read cannot see a partial update.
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
import app.config.model.ReaderAdConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IAudioAsyncLooperV410Config$$Impl implements IAudioAsyncLooperV410Config {
  /**
   * Compared with the int stored under this class's preference key. A mismatch makes a null update
   * re-read the cache entry and record this value.
   */
  private static final int VERSION = 1172125919;

  /**
   * A single Gson instance, shared by all instances, used for parsing in getModel.
   */
  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Holds the parsed ReaderAdConfig under its storage key. It is filled only on a non-null parse
   * and cleared for the key by updateSettings when new JSON arrives.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  /**
   * Passed to the constructor and possibly null. With a null store, getModel returns null and
   * updateSettings writes neither JSON nor token.
   */
  private KeyValueStorage mStorage;

  private ExposedSettingsManager mExposedManager;

  /**
   * Fetched from ServiceManager; checked for null before each report.
   */
  private IEnsure iEnsure;

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
    public <T> T create(final Class<T> clazz) {
      return null;
    }
  };

  /**
   * Reads nothing from storage; parsing waits for the first getModel call.
   */
  public IAudioAsyncLooperV410Config$$Impl(KeyValueStorage storage) {
    this.mStorage = storage;
    mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized ReaderAdConfig getModel() {
    // The key is marked exposed on every call, even when null is returned.
    mExposedManager.markExposed("audio_async_looper_v410");
    ReaderAdConfig result = null;
    if (mCachedSettings.containsKey("audio_async_looper_v410")) {
      result = (ReaderAdConfig)mCachedSettings.get("audio_async_looper_v410");
    }
    else {
      if (mStorage != null && mStorage.contains("audio_async_looper_v410")) {
        String dataContent = mStorage.getString("audio_async_looper_v410");
        try {
          // Malformed JSON throws; the exception is printed and result stays null.
          result = (ReaderAdConfig)GSON.fromJson(dataContent, new com.google.gson.reflect.TypeToken<ReaderAdConfig>(){}.getType());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      // Failed or absent values are not cached, so each later call retries the lookup and parse.
      if (result != null) {
        mCachedSettings.put("audio_async_looper_v410", result);
      }
    }
    return result;
  }

  /**
   * A non-null update becomes the source directly. With null: a stored version that differs from
   * VERSION loads the cache entry and records VERSION. A matching version with isTokenChanged
   * false may load defaults once for migration. Any other case loads the cache entry again. The
   * resulting source's JSON and token are then stored.
   */
  @Override
  public synchronized void updateSettings(SettingsUpdate update) {
    SettingsPreferences preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
    SettingsUpdate contentEntry = null;
    if (update == null) {
      if(VERSION!= preferences.getVersion("audio_async_looper_v410_com.fenrivel.novel.ssconfig.settings.IAudioAsyncLooperV410Config")) {
        contentEntry = AppUtils.getCacheEntry("");
        try {
          // The flag read and setVersion sit inside the try, so a Throwable from either is
          // reported rather than thrown.
          if (!mExposedManager.useOneSpForAppSettings) {
            // With mExposedManager.useOneSpForAppSettings set, VERSION is recorded only once a cache entry exists, so
            // this branch repeats.
            preferences.setVersion("audio_async_looper_v410_com.fenrivel.novel.ssconfig.settings.IAudioAsyncLooperV410Config", VERSION );
          } else if (contentEntry != null) {
            preferences.setVersion("audio_async_looper_v410_com.fenrivel.novel.ssconfig.settings.IAudioAsyncLooperV410Config", VERSION );
          }
        } catch (Throwable t) {
          // On failure, VERSION is still recorded if a cache entry was obtained.
          if (contentEntry != null) {
            preferences.setVersion("audio_async_looper_v410_com.fenrivel.novel.ssconfig.settings.IAudioAsyncLooperV410Config", VERSION );
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      } else if (!preferences.isTokenChanged("audio_async_looper_v410_com.fenrivel.novel.ssconfig.settings.IAudioAsyncLooperV410Config", "")) {
        try {
          // contentEntry is always null here, since nothing in this branch assigns it. The load
          // runs only when the flag is set and isMigrated is false, and markMigrated after it
          // prevents a repeat.
          if (contentEntry == null && mExposedManager.useOneSpForAppSettings && !preferences.isMigrated("audio_async_looper_v410_com.fenrivel.novel.ssconfig.settings.IAudioAsyncLooperV410Config")) {
            DefaultSettingsLoader defaultSettingsLoader = DefaultSettingsLoader.getInstance(AppContextProvider.getContext());
            contentEntry = defaultSettingsLoader.load("");
            preferences.markMigrated("audio_async_looper_v410_com.fenrivel.novel.ssconfig.settings.IAudioAsyncLooperV410Config");
          }
        } catch (Throwable t) {
          // If load throws, the key stays unmarked, so migration is attempted again on the next
          // null update.
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        // Used when isTokenChanged returns true; the version is not touched.
        contentEntry = AppUtils.getCacheEntry("");
      }
    }
    else {
      // An explicit update skips every version, token and migration check.
      contentEntry = update;
    }

    // Without a source or storage, nothing is persisted and the cache is kept.
    if (contentEntry != null && mStorage != null) {
      JSONObject jsonObject = contentEntry.json;
      // Only JSON that has the key rewrites storage. optString stores a nested object as text, so
      // {"audio_async_looper_v410":{"n":3}} stores {"n":3}. Removing the cached copy forces the
      // next getModel to reparse.
      if (jsonObject != null && jsonObject.has("audio_async_looper_v410")) {
        mStorage.putString("audio_async_looper_v410", jsonObject.optString("audio_async_looper_v410"));
        mCachedSettings.remove("audio_async_looper_v410");
      }
      // Committed even when this key was absent from the JSON.
      mStorage.apply();
      // The token is saved for every non-null source, whether or not its JSON has the key.
      String content = contentEntry.token;
      // Stores contentEntry.token under the same key whose int value is compared with VERSION.
      AppUtils.putStringPref(preferences.prefs, "audio_async_looper_v410_com.fenrivel.novel.ssconfig.settings.IAudioAsyncLooperV410Config", content);
    }
  }


}

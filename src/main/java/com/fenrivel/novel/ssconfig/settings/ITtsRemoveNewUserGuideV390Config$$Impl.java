/*
 * Backs the tts_remove_new_user_guide_v390 setting, returned as an IntegerConfig. updateSettings
 * copies this key's JSON text from an update into the KeyValueStorage, evicts the parsed copy and
 * saves the update's token. getModel parses whatever text is stored and caches the non-null
 * result. For a null update, the recorded version, the token state and the migration flag decide
 * whether a cache entry, a loader result or nothing is used. Both methods are synchronized, so
 * cache and storage change together.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.IntegerConfig;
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

public class ITtsRemoveNewUserGuideV390Config$$Impl implements ITtsRemoveNewUserGuideV390Config {
  /**
   * When the recorded version differs from this constant, a null update reads the cache entry and
   * may then record this value.
   */
  private static final int VERSION = 1322369949;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();

  /**
   * Parsed IntegerConfig per key. It is set only after a successful parse and cleared when
   * updateSettings writes new text.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();

  /**
   * Can be null, in which case reads return null and updates write neither text nor token.
   */
  private KeyValueStorage mStorage;

  private ExposedSettingsManager mExposedManager;

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
    public <T> T create(Class<T> type) {
      return null;
    }
  };

  /**
   * Obtained once; null-checked wherever it reports an error.
   */
  private IEnsure iEnsure;

  public ITtsRemoveNewUserGuideV390Config$$Impl(KeyValueStorage storage) {
    mStorage = storage;
    mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized IntegerConfig getModel() {
    // Every read marks the key exposed, cached or not.
    mExposedManager.markExposed("tts_remove_new_user_guide_v390");
    IntegerConfig model;
    // Return cached value if available
    if (mCachedSettings.containsKey("tts_remove_new_user_guide_v390")) {
      model = (IntegerConfig) mCachedSettings.get("tts_remove_new_user_guide_v390");
    } else {
      model = null;
      if (mStorage != null) {
        // Load from KeyValueStorage
        if (mStorage.contains("tts_remove_new_user_guide_v390")) {
          String rawJson = mStorage.getString("tts_remove_new_user_guide_v390");
          try {
              // A bad stored string is caught and printed, returning null without caching. The
              // next read parses the stored text again.
              model = (IntegerConfig) GSON.fromJson(rawJson, new TypeToken<IntegerConfig>(){}.getType());
          } catch (Exception e) {
              e.printStackTrace();
          }
        }
      }
      // Cache the created instance
      if (model != null) {
        mCachedSettings.put("tts_remove_new_user_guide_v390", model);
      }
    }
    return model;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate settingsResult) {
    SettingsPreferences preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
    // Without incoming data, pick a local source depending on the stored version state
    if (settingsResult == null && VERSION != preferences.getVersion("tts_remove_new_user_guide_v390_com.fenrivel.novel.ssconfig.settings.ITtsRemoveNewUserGuideV390Config")) {
      // Recorded version differs from VERSION, so the cache entry becomes the update.
      settingsResult = AppUtils.getCacheEntry("");
      try {
          // If the one-sp flag is on, VERSION is recorded only for a non-null entry, which keeps a
          // missing entry retryable. If it is off, VERSION is recorded regardless.
          if (mExposedManager.useOneSpForAppSettings) {
            if (settingsResult != null) {
              preferences.setVersion("tts_remove_new_user_guide_v390_com.fenrivel.novel.ssconfig.settings.ITtsRemoveNewUserGuideV390Config", VERSION);
            }
          } else {
            preferences.setVersion("tts_remove_new_user_guide_v390_com.fenrivel.novel.ssconfig.settings.ITtsRemoveNewUserGuideV390Config", VERSION);
          }
      } catch (Throwable throwable) {
          // On a throw from the flag read, VERSION is recorded when an entry exists and the
          // throwable is reported.
          if (settingsResult != null) {
            preferences.setVersion("tts_remove_new_user_guide_v390_com.fenrivel.novel.ssconfig.settings.ITtsRemoveNewUserGuideV390Config", VERSION);
          }
          if (iEnsure != null) {
              iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
    }}} else {
      // Version current and token changed: fetch the cache entry.
      if (settingsResult == null && preferences.isTokenChanged("tts_remove_new_user_guide_v390_com.fenrivel.novel.ssconfig.settings.ITtsRemoveNewUserGuideV390Config", "")) {
        settingsResult = AppUtils.getCacheEntry("");
      } else {
        if (settingsResult == null) {
            try {
              // A one-time migration through DefaultSettingsLoader. The mark is set even when the
              // load yields null, so it is never retried.
              if (mExposedManager.useOneSpForAppSettings && !preferences.isMigrated("tts_remove_new_user_guide_v390_com.fenrivel.novel.ssconfig.settings.ITtsRemoveNewUserGuideV390Config")) {
                settingsResult = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                preferences.markMigrated("tts_remove_new_user_guide_v390_com.fenrivel.novel.ssconfig.settings.ITtsRemoveNewUserGuideV390Config");
              }
            } catch (Throwable throwable) {
            if (iEnsure != null) {
                iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");}
          }
        }
      }
    }
    // Updates passed in by the caller take this path directly.
    if (settingsResult != null && mStorage != null) {
      JSONObject json = settingsResult.json;
      if (json != null) {
          // For example, json {"tts_remove_new_user_guide_v390": {...}} stores that object's text
          // and drops the cached model. If the key is absent, the text stays as it was but the
          // token is still written.
          if (json.has("tts_remove_new_user_guide_v390")) {
            mStorage.putString("tts_remove_new_user_guide_v390", json.optString("tts_remove_new_user_guide_v390"));
            mCachedSettings.remove("tts_remove_new_user_guide_v390");
          }
      }
      mStorage.apply();
      String rawText = settingsResult.token;
      // The token is kept under the composite key of storage key plus interface name, which the
      // checks above also query.
      AppUtils.putStringPref(preferences.prefs, "tts_remove_new_user_guide_v390_com.fenrivel.novel.ssconfig.settings.ITtsRemoveNewUserGuideV390Config", rawText);
    }
  }
}

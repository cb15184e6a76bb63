/*
 * Serves one remote setting, kept as JSON text under the key book_end_landing_v210, as a
 * BookendLandingModel. The getter parses the stored text with the shared Gson and keeps the result
 * in mCachedSettings. updateSettings writes new text from a SettingsUpdate into mStorage and drops
 * that cache entry, so the next read parses again. Given null, updateSettings uses a recorded
 * version, a token check or a migration flag to decide whether to pull a full update from
 * DefaultSettingsLoader. Both methods lock the instance, so a read never sees new text alongside a
 * stale cache entry.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;

import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.reader.app.config.model.BookendLandingModel;
import app.util2.AppUtils;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IBookendLandingConfig$$Impl implements IBookendLandingConfig {

  public final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  public final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Parsed models by storage key. Only non-null results go in, and updateSettings removes the
   * entry whenever it stores new text for the key.
   */
  public final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  public KeyValueStorage mStorage;

  public ExposedSettingsManager mExposedManager;

  public final InstanceCreator mInstanceCreator = new InstanceCreator() {
      @Override
      public <T> T create(Class<T> type) {
        return null;
      }
    };

  /**
   * Looked up from ServiceManager and may be null, so every use below checks it first.
   */
  public IEnsure iEnsure;

  public IBookendLandingConfig$$Impl(KeyValueStorage storage) {
     mStorage = storage;
     // Must run before AppContextProvider.getContext() is read on the next line.
     AppContextProvider.checkInit();
     mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
     iEnsure = ServiceManager.getService(IEnsure.class);
  }

  /**
   * Compared with the version recorded for this key in SettingsPreferences. A mismatch makes a
   * null update load the full settings and record this value.
   */
  public static final int VERSION = 1981034045;

  public static final Gson GSON = new Gson();

  /**
   * Marks the key exposed on every call, including cache hits. A missing key, or text that Gson
   * throws on, yields null after only a printed stack trace; null is not cached, so the next call
   * reads storage again.
   */
  @Override
  public synchronized BookendLandingModel getTtsConfigModel() {
    mExposedManager.markExposed("book_end_landing_v210");
    BookendLandingModel settingField = null;
    if (mCachedSettings.containsKey("book_end_landing_v210")) {
      settingField = (BookendLandingModel) mCachedSettings.get("book_end_landing_v210");
    } else {
      if (mStorage != null && mStorage.contains("book_end_landing_v210")) {
        String settingValue = mStorage.getString("book_end_landing_v210");
        try {
          Type type = new TypeToken<BookendLandingModel>(){}.getType();
          settingField = (BookendLandingModel) GSON.fromJson(settingValue, type);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      if (settingField != null) {
        mCachedSettings.put("book_end_landing_v210", settingField);
      }
    }
    return settingField;
  }

  /**
   * With a non-null mResult, the method goes straight to the storage write below. With null, it
   * may first fetch mResult itself through DefaultSettingsLoader, and the write only happens if
   * that fetch returns something.
   */
  @Override
  public synchronized void updateSettings(SettingsUpdate mResult) {
      AppContextProvider.checkInit();
      SettingsPreferences manager = SettingsPreferences.getInstance(AppContextProvider.getContext());
      if (mResult == null) {
        // Reload the stored settings when the recorded version differs from VERSION
        int currentValue = manager.getVersion("book_end_landing_v210_com.fenrivel.novel.ssconfig.settings.IBookendLandingConfig");
        if (VERSION != currentValue) {
          AppContextProvider.checkInit();
          mResult = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
          try {
            // With one shared store, the version is recorded only after a non-null load, so a
            // failed load is retried on the next call. Otherwise it is recorded regardless.
            if (mExposedManager.useOneSpForAppSettings) {
              if (mResult != null) {
                manager.setVersion("book_end_landing_v210_com.fenrivel.novel.ssconfig.settings.IBookendLandingConfig", VERSION);
              }
            } else {
              manager.setVersion("book_end_landing_v210_com.fenrivel.novel.ssconfig.settings.IBookendLandingConfig", VERSION);
            }
          } catch (Throwable ex) {
            if (mResult != null) {
              manager.setVersion("book_end_landing_v210_com.fenrivel.novel.ssconfig.settings.IBookendLandingConfig", VERSION);
            }
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
            }
          }
        } else {
          // Asks about the same key under which the token is saved at the end of this method,
          // passing an empty token. A true result forces a full load.
          boolean isValueExist = manager.isTokenChanged("book_end_landing_v210_com.fenrivel.novel.ssconfig.settings.IBookendLandingConfig", "");
          if (isValueExist) {
            AppContextProvider.checkInit();
            mResult = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
          } else {
            try {
              // markMigrated follows the load even when the load returned null. A load that throws
              // skips it, leaving the key unmigrated for the next call.
              if ((mResult == null) && mExposedManager.useOneSpForAppSettings
                  && (!manager.isMigrated("book_end_landing_v210_com.fenrivel.novel.ssconfig.settings.IBookendLandingConfig"))) {
                AppContextProvider.checkInit();
                mResult = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                manager.markMigrated("book_end_landing_v210_com.fenrivel.novel.ssconfig.settings.IBookendLandingConfig");
              }
            } catch (Throwable ex) {
              if (iEnsure != null) {
                iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
              }
            }
          }
        }
      }
      if (mResult != null && mStorage != null) {
        JSONObject json = mResult.json;
        // Only a present key replaces the stored text. optString renders a nested JSON object as
        // text, which the getter later parses back.
        if (json != null && json.has("book_end_landing_v210")) {
          mStorage.putString("book_end_landing_v210", json.optString("book_end_landing_v210"));
          mCachedSettings.remove("book_end_landing_v210");
        }
        // apply and the token write run even when the update lacks this key, so the saved token is
        // still replaced by mResult.token.
        mStorage.apply();
        String etag = mResult.token;
        AppUtils.putStringPref(manager.prefs, "book_end_landing_v210_com.fenrivel.novel.ssconfig.settings.IBookendLandingConfig", etag);
      }
  }
}

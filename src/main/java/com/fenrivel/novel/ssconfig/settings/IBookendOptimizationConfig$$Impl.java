package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;

import com.framework.common.core.service.manager.ServiceProvider;
import com.framework.common.core.settings.api.SettingsResult;
import com.framework.common.core.settings.api.SettingsStorage;
import com.framework.common.core.settings.api.exposed.ExposedSettingsManager;
import com.framework.common.core.settings.internal.InstanceCreator;
import com.framework.common.core.settings.internal.SettingsDataProvider;
import com.framework.common.core.settings.internal.SettingsGlobals;
import com.framework.common.core.settings.internal.SpSettingsManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.reader.app.config.model.BookendOptimizationModel;
import com.util.storage.prefs.EventBuilder;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Holds the book_end_optimization_v210 setting: a JSON string in mStorage, and its parsed model in
 * mCachedSettings once read.
 */
public class IBookendOptimizationConfig$$Impl implements IBookendOptimizationConfig {

  public final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  public final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  public final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  public SettingsStorage mStorage;

  public ExposedSettingsManager mExposedManager;

  public final InstanceCreator mInstanceCreator = new InstanceCreator() {
      @Override
      public <T> T create(Class<T> type) {
        return null;
      }
    };

  public IEnsure iEnsure;

  public IBookendOptimizationConfig$$Impl(SettingsStorage storage) {
     mStorage = storage;
     // Initialises SettingsGlobals so context is set before use on the next line.
     SettingsGlobals.init();
     mExposedManager = ExposedSettingsManager.getInstance(SettingsGlobals.context);
     iEnsure = ServiceProvider.getService(IEnsure.class);
  }

  /**
   * Compared in updateSettings with the value stored under the versioned key; a mismatch forces a
   * local reload.
   */
  public static final int VERSION = -1133841933;

  public static final Gson GSON = new Gson();

  @Override
  public BookendOptimizationModel getTtsConfigModel() {
    mExposedManager.recordExposure("book_end_optimization_v210");
    BookendOptimizationModel settingField = null;
    // A cache hit skips storage and parsing entirely.
    if (mCachedSettings.containsKey("book_end_optimization_v210")) {
      settingField = (BookendOptimizationModel) mCachedSettings.get("book_end_optimization_v210");
    } else {
      if (mStorage != null && mStorage.contains("book_end_optimization_v210")) {
        String settingValue = mStorage.getString("book_end_optimization_v210");
        try {
          Type type = new TypeToken<BookendOptimizationModel>(){}.getType();
          settingField = (BookendOptimizationModel) GSON.fromJson(settingValue, type);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      // Null is not cached, since ConcurrentHashMap rejects null values; an absent or bad entry is
      // parsed again on every call.
      if (settingField != null) {
        mCachedSettings.put("book_end_optimization_v210", settingField);
      }
    }
    return settingField;
  }

  @Override
  public void updateSettings(SettingsResult mResult) {
      SettingsGlobals.init();
      SpSettingsManager manager = SpSettingsManager.getInstance(SettingsGlobals.context);
      if (mResult == null) {
        // Reload the stored settings when the recorded version differs from VERSION
        int currentValue = manager.getInt("book_end_optimization_v210_com.fenrivel.novel.ssconfig.settings.IBookendOptimizationConfig");
        // The version key is the storage key plus the interface name, so each interface tracks its
        // own version.
        if (VERSION != currentValue) {
          SettingsGlobals.init();
          mResult = SettingsDataProvider.getInstance(SettingsGlobals.context).load("");
          try {
            // With one-SP mode on, VERSION is stored only when the load returned a result;
            // otherwise it is stored even after a failed load.
            if (mExposedManager.useOneSpForAppSettings) {
              if (mResult != null) {
                manager.putInt("book_end_optimization_v210_com.fenrivel.novel.ssconfig.settings.IBookendOptimizationConfig", VERSION);
              }
            } else {
              manager.putInt("book_end_optimization_v210_com.fenrivel.novel.ssconfig.settings.IBookendOptimizationConfig", VERSION);
            }
          } catch (Throwable ex) {
            if (mResult != null) {
              manager.putInt("book_end_optimization_v210_com.fenrivel.novel.ssconfig.settings.IBookendOptimizationConfig", VERSION);
            }
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
            }
          }
        } else {
          // Versions match; a reload happens only when hasValue finds a value for the versioned
          // key.
          boolean isValueExist = manager.hasValue("book_end_optimization_v210_com.fenrivel.novel.ssconfig.settings.IBookendOptimizationConfig", "");
          if (isValueExist) {
            SettingsGlobals.init();
            mResult = SettingsDataProvider.getInstance(SettingsGlobals.context).load("");
          } else {
            try {
              if ((mResult == null) && mExposedManager.useOneSpForAppSettings
                  && (!manager.contains("book_end_optimization_v210_com.fenrivel.novel.ssconfig.settings.IBookendOptimizationConfig"))) {
                SettingsGlobals.init();
                mResult = SettingsDataProvider.getInstance(SettingsGlobals.context).load("");
                manager.remove("book_end_optimization_v210_com.fenrivel.novel.ssconfig.settings.IBookendOptimizationConfig");
              }
            } catch (Throwable ex) {
              if (iEnsure != null) {
                iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
              }
            }
          }
        }
      }
      // With no storage, a loaded result is neither persisted nor tagged with its etag.
      if (mResult != null && mStorage != null) {
        JSONObject json = mResult.jsonObject;
        if (json != null && json.has("book_end_optimization_v210")) {
          mStorage.putString("book_end_optimization_v210", json.optString("book_end_optimization_v210"));
          // Drop the stale model so the next read parses the string just written.
          mCachedSettings.remove("book_end_optimization_v210");
        }
        // Applied even when the payload lacks this key.
        mStorage.apply();
        String etag = mResult.etag;
        EventBuilder.recordSetting(manager.prefs, "book_end_optimization_v210_com.fenrivel.novel.ssconfig.settings.IBookendOptimizationConfig", etag);
      }
  }
}

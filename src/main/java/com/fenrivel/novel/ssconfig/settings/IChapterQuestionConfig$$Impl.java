/*
 * Provides the setting stored as JSON text under read_book_show_questionnaire_v160 as a
 * ChapterQuestionModel. The getter parses that text with the shared Gson on first use and serves
 * later calls from mCachedSettings. updateSettings writes replacement text from a SettingsUpdate
 * and evicts the cached model so the change is read back. With a null argument, updateSettings may
 * build its own update via DefaultSettingsLoader, guided by the recorded version, the token check
 * and the migration flag for this key. Both methods lock the instance, keeping storage and cache
 * consistent between calls.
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
import com.reader.app.config.model.ChapterQuestionModel;
import app.util2.AppUtils;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IChapterQuestionConfig$$Impl implements IChapterQuestionConfig {

  public final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  public final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Parsed models keyed by storage key. Failed or null parses never land here, and a rewrite of
   * the key's text removes its entry.
   */
  public final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  /**
   * Holds the raw JSON text; a null store means reads return nothing and updates are skipped.
   */
  public KeyValueStorage mStorage;

  public ExposedSettingsManager mExposedManager;

  public final InstanceCreator mInstanceCreator = new InstanceCreator() {
      @Override
      public <T> T create(Class<T> type) {
        return null;
      }
    };

  public IEnsure iEnsure;

  public IChapterQuestionConfig$$Impl(KeyValueStorage storage) {
     mStorage = storage;
     // Needed before getContext on the next line, which supplies the context for the exposure
     // manager.
     AppContextProvider.checkInit();
     mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
     iEnsure = ServiceManager.getService(IEnsure.class);
  }

  /**
   * Matched against the version recorded for this key. Until they match, a null update loads the
   * full settings on every call.
   */
  public static final int VERSION = -791995706;

  public static final Gson GSON = new Gson();

  @Override
  public synchronized ChapterQuestionModel getChapterQuestionConfig() {
    mExposedManager.markExposed("read_book_show_questionnaire_v160");
    ChapterQuestionModel settingField = null;
    if (mCachedSettings.containsKey("read_book_show_questionnaire_v160")) {
      settingField = (ChapterQuestionModel) mCachedSettings.get("read_book_show_questionnaire_v160");
    } else {
      if (mStorage != null && mStorage.contains("read_book_show_questionnaire_v160")) {
        String settingValue = mStorage.getString("read_book_show_questionnaire_v160");
        try {
          Type type = new TypeToken<ChapterQuestionModel>(){}.getType();
          settingField = (ChapterQuestionModel) GSON.fromJson(settingValue, type);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      if (settingField != null) {
        mCachedSettings.put("read_book_show_questionnaire_v160", settingField);
      }
    }
    return settingField;
  }

  /**
   * A non-null mResult skips straight to writing. For null, the version check runs first, then the
   * token check, then the one-time migration load. Only a non-null result ends up writing storage
   * and the token.
   */
  @Override
  public synchronized void updateSettings(SettingsUpdate mResult) {
      AppContextProvider.checkInit();
      SettingsPreferences manager = SettingsPreferences.getInstance(AppContextProvider.getContext());
      if (mResult == null) {
        // Reload the stored settings when the recorded version differs from VERSION
        int currentValue = manager.getVersion("read_book_show_questionnaire_v160_com.fenrivel.novel.ssconfig.settings.IChapterQuestionConfig");
        if (VERSION != currentValue) {
          AppContextProvider.checkInit();
          mResult = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
          try {
            // With one shared store, only a non-null load records the version, so failures retry.
            // Without it, the version is recorded whatever came back.
            if (mExposedManager.useOneSpForAppSettings) {
              if (mResult != null) {
                manager.setVersion("read_book_show_questionnaire_v160_com.fenrivel.novel.ssconfig.settings.IChapterQuestionConfig", VERSION);
              }
            } else {
              manager.setVersion("read_book_show_questionnaire_v160_com.fenrivel.novel.ssconfig.settings.IChapterQuestionConfig", VERSION);
            }
          } catch (Throwable ex) {
            // If checking the flag throws, a successful load still records the version and the
            // error is reported to iEnsure when available.
            if (mResult != null) {
              manager.setVersion("read_book_show_questionnaire_v160_com.fenrivel.novel.ssconfig.settings.IChapterQuestionConfig", VERSION);
            }
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
            }
          }
        } else {
          // Checks the token saved under this same key at the end of the method, passing an empty
          // token. True triggers a full load.
          boolean isValueExist = manager.isTokenChanged("read_book_show_questionnaire_v160_com.fenrivel.novel.ssconfig.settings.IChapterQuestionConfig", "");
          if (isValueExist) {
            AppContextProvider.checkInit();
            mResult = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
          } else {
            try {
              if ((mResult == null) && mExposedManager.useOneSpForAppSettings
                  && (!manager.isMigrated("read_book_show_questionnaire_v160_com.fenrivel.novel.ssconfig.settings.IChapterQuestionConfig"))) {
                AppContextProvider.checkInit();
                mResult = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                // Called after loading even if the load returned null. Only an exception before it
                // leaves the key unmigrated, so the load is tried again later.
                manager.markMigrated("read_book_show_questionnaire_v160_com.fenrivel.novel.ssconfig.settings.IChapterQuestionConfig");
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
        // Nothing is rewritten unless the key is present. The value's text form is stored, and
        // removing the cache entry afterwards makes the next read parse it.
        if (json != null && json.has("read_book_show_questionnaire_v160")) {
          mStorage.putString("read_book_show_questionnaire_v160", json.optString("read_book_show_questionnaire_v160"));
          mCachedSettings.remove("read_book_show_questionnaire_v160");
        }
        // Storage is applied and the token replaced even when this key was absent from the update.
        mStorage.apply();
        String etag = mResult.token;
        AppUtils.putStringPref(manager.prefs, "read_book_show_questionnaire_v160_com.fenrivel.novel.ssconfig.settings.IChapterQuestionConfig", etag);
      }
  }
}

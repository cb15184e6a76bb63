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
import com.reader.app.config.model.ChapterQuestionModel;
import com.util.storage.prefs.EventBuilder;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Backs read_book_show_questionnaire_v160: stored as a JSON string, returned as a parsed
 * ChapterQuestionModel cached after the first successful read.
 */
public class IChapterQuestionConfig$$Impl implements IChapterQuestionConfig {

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

  public IChapterQuestionConfig$$Impl(SettingsStorage storage) {
     mStorage = storage;
     // context is read right after, so init has to come first.
     SettingsGlobals.init();
     mExposedManager = ExposedSettingsManager.getInstance(SettingsGlobals.context);
     iEnsure = ServiceProvider.getService(IEnsure.class);
  }

  /**
   * Any stored value other than this makes updateSettings reload settings when called with null.
   */
  public static final int VERSION = -791995706;

  public static final Gson GSON = new Gson();

  @Override
  public ChapterQuestionModel getChapterQuestionConfig() {
    // Called before the cache check, so every call records exposure.
    mExposedManager.recordExposure("read_book_show_questionnaire_v160");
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
      // Only successful parses are cached; ConcurrentHashMap cannot hold null, and an absent or
      // malformed entry is retried each call.
      if (settingField != null) {
        mCachedSettings.put("read_book_show_questionnaire_v160", settingField);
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
        int currentValue = manager.getInt("read_book_show_questionnaire_v160_com.fenrivel.novel.ssconfig.settings.IChapterQuestionConfig");
        // On mismatch the load always runs; whether VERSION is then stored depends on the one-SP
        // flag below.
        if (VERSION != currentValue) {
          SettingsGlobals.init();
          mResult = SettingsDataProvider.getInstance(SettingsGlobals.context).load("");
          try {
            if (mExposedManager.useOneSpForAppSettings) {
              if (mResult != null) {
                manager.putInt("read_book_show_questionnaire_v160_com.fenrivel.novel.ssconfig.settings.IChapterQuestionConfig", VERSION);
              }
            } else {
              manager.putInt("read_book_show_questionnaire_v160_com.fenrivel.novel.ssconfig.settings.IChapterQuestionConfig", VERSION);
            }
          } catch (Throwable ex) {
            if (mResult != null) {
              manager.putInt("read_book_show_questionnaire_v160_com.fenrivel.novel.ssconfig.settings.IChapterQuestionConfig", VERSION);
            }
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
            }
          }
        } else {
          // Same version already recorded; reload only if hasValue reports a value for that key.
          boolean isValueExist = manager.hasValue("read_book_show_questionnaire_v160_com.fenrivel.novel.ssconfig.settings.IChapterQuestionConfig", "");
          if (isValueExist) {
            SettingsGlobals.init();
            mResult = SettingsDataProvider.getInstance(SettingsGlobals.context).load("");
          } else {
            try {
              if ((mResult == null) && mExposedManager.useOneSpForAppSettings
                  && (!manager.contains("read_book_show_questionnaire_v160_com.fenrivel.novel.ssconfig.settings.IChapterQuestionConfig"))) {
                SettingsGlobals.init();
                mResult = SettingsDataProvider.getInstance(SettingsGlobals.context).load("");
                manager.remove("read_book_show_questionnaire_v160_com.fenrivel.novel.ssconfig.settings.IChapterQuestionConfig");
              }
            } catch (Throwable ex) {
              // Failures here are reported rather than rethrown, and the method continues.
              if (iEnsure != null) {
                iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
              }
            }
          }
        }
      }
      // Requires both a result and storage; either missing means no write, apply or etag record.
      if (mResult != null && mStorage != null) {
        JSONObject json = mResult.jsonObject;
        if (json != null && json.has("read_book_show_questionnaire_v160")) {
          mStorage.putString("read_book_show_questionnaire_v160", json.optString("read_book_show_questionnaire_v160"));
          // Evicted after the write so the next getter parses the new string, not the old model.
          mCachedSettings.remove("read_book_show_questionnaire_v160");
        }
        // Also runs when this key is absent from the payload.
        mStorage.apply();
        String etag = mResult.etag;
        EventBuilder.recordSetting(manager.prefs, "read_book_show_questionnaire_v160_com.fenrivel.novel.ssconfig.settings.IChapterQuestionConfig", etag);
      }
  }
}

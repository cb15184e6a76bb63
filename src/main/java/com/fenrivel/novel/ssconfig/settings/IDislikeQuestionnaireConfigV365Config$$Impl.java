/*
 * Exposes the remote setting dislike_questionnaire_config_v365 as a parsed ChapterAdShowConfig.
 * getModel reads the raw JSON string from the injected KeyValueStorage, parses it with the shared
 * Gson and caches the model in mCachedSettings. updateSettings writes a new raw string, evicts
 * that cached model and saves the update token. Given a null update, updateSettings checks a saved
 * version, a token and a migration flag in SettingsPreferences to fetch an update itself. Both
 * methods lock the instance, so a read and an update here do not interleave.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ChapterAdShowConfig;
import app.util2.AppUtils;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import com.google.gson.reflect.TypeToken;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IDislikeQuestionnaireConfigV365Config$$Impl implements IDislikeQuestionnaireConfigV365Config {
  private static final Gson GSON;

  private KeyValueStorage mStorage;

  private ExposedSettingsManager mExposedManager;

  /**
   * Compared with the version saved under this setting's composite key; a mismatch makes a
   * null-argument updateSettings fetch a cached update.
   */
  private static final int VERSION = -1311200861;

  public IDislikeQuestionnaireConfigV365Config$$Impl(KeyValueStorage storage){
    this.mStorage = storage;
    this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    iEnsure = ServiceManager.getService(IEnsure.class);
  }

  private IEnsure iEnsure;

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
    public <T> T create(Class<T> clazz) {
      return null;
    }
  };

  static {
    GSON = new Gson();
  }

  @Override
  public synchronized ChapterAdShowConfig getModel() {
    // Exposure is marked on every call, whether the model is cached, parsed or null.
    mExposedManager.markExposed("dislike_questionnaire_config_v365");
    // reuse the parsed model until the stored value changes
    ChapterAdShowConfig value;
    if (mCachedSettings.containsKey("dislike_questionnaire_config_v365")) {
      value = (ChapterAdShowConfig) mCachedSettings.get("dislike_questionnaire_config_v365");
    } else {
      value = null;
      if (mStorage != null) {
        String valueString;
        if (!mStorage.contains("dislike_questionnaire_config_v365")) {
          valueString = null;
        } else {
          valueString = mStorage.getString("dislike_questionnaire_config_v365");
        }
        if (valueString != null) {
          // A string Gson cannot parse is logged and leaves value null, so nothing is cached and
          // the next call parses again.
          try {
            value = GSON.fromJson(valueString, new TypeToken<ChapterAdShowConfig>(){}.getType());
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
      // Only non-null models are cached, since ConcurrentHashMap rejects null values; an absent
      // key is looked up in storage on each call.
      if (value != null) {
        mCachedSettings.put("dislike_questionnaire_config_v365", value);
      }
    }
    return value;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate update) {
    SettingsPreferences pref = SettingsPreferences.getInstance(AppContextProvider.getContext());
    //更新配置，提供了SettingsUpdate数据结构使用，可以利用这个update刷新指定配置。
    if (update == null) {
      // check whether the version is the same
        int oldVersion = pref.getVersion("dislike_questionnaire_config_v365_com.fenrivel.novel.ssconfig.settings.IDislikeQuestionnaireConfigV365Config");
        // With useOneSpForAppSettings set, the version is saved only once an entry was found, so a
        // missing entry leaves the mismatch for the next null call to retry.
        if (VERSION != oldVersion) {
          update = AppUtils.getCacheEntry("");
          try {
            if (mExposedManager.useOneSpForAppSettings) {
              if (update != null) {
                pref.setVersion("dislike_questionnaire_config_v365_com.fenrivel.novel.ssconfig.settings.IDislikeQuestionnaireConfigV365Config", VERSION);
              }
            } else {
              pref.setVersion("dislike_questionnaire_config_v365_com.fenrivel.novel.ssconfig.settings.IDislikeQuestionnaireConfigV365Config", VERSION);
            }
          } catch (Throwable throwable) {
            // Even when the try throws, an obtained entry still gets its version saved, and the
            // error is reported if iEnsure exists.
            if (update != null) {
              pref.setVersion("dislike_questionnaire_config_v365_com.fenrivel.novel.ssconfig.settings.IDislikeQuestionnaireConfigV365Config", VERSION);
            }
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
            }
          }
        } else {
          if (pref.isTokenChanged("dislike_questionnaire_config_v365_com.fenrivel.novel.ssconfig.settings.IDislikeQuestionnaireConfigV365Config", "")) {
            update = AppUtils.getCacheEntry("");
          } else {
            try {
              if (update == null && mExposedManager.useOneSpForAppSettings &&
                      !pref.isMigrated("dislike_questionnaire_config_v365_com.fenrivel.novel.ssconfig.settings.IDislikeQuestionnaireConfigV365Config")) {
                // markMigrated follows the load, so a load that throws skips the mark and is
                // retried on a later call.
                update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                pref.markMigrated("dislike_questionnaire_config_v365_com.fenrivel.novel.ssconfig.settings.IDislikeQuestionnaireConfigV365Config");
              }
            } catch (Throwable throwable) {
              if (iEnsure != null) {
                iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
              }
            }
          }
        }
    }

    // A key absent from update.json leaves the stored string and cached model untouched, but apply
    // and the token write still run.
    if (update != null && mStorage != null) {
      JSONObject json = update.json;
      if ((json != null) && json.has("dislike_questionnaire_config_v365")) {
              // optString stores the value's text; an object value such as {"a":1} is stored as
              // that JSON string for getModel to parse.
              mStorage.putString("dislike_questionnaire_config_v365", json.optString("dislike_questionnaire_config_v365"));
              // drop the stale parsed model
              mCachedSettings.remove("dislike_questionnaire_config_v365");
      }
      mStorage.apply();

      String updateString = update.token;

      AppUtils.putStringPref(pref.prefs, "dislike_questionnaire_config_v365_com.fenrivel.novel.ssconfig.settings.IDislikeQuestionnaireConfigV365Config", updateString);
    }
  }

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();

  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();
}

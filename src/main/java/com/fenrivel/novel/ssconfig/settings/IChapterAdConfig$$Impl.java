/*
 * Turns the JSON text stored under read_book_show_chapter_ad_v130 into a ChapterAdModel.
 * getChapterAdConfig parses that text with the shared Gson and remembers the model in
 * mCachedSettings. updateSettings overwrites the text from a SettingsUpdate and evicts the cached
 * model. When given null, updateSettings first checks the recorded version, the token and the
 * migration flag to decide whether to fetch a SettingsUpdate itself from DefaultSettingsLoader.
 * Both methods lock the instance, so a write and its eviction finish before any read.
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
import com.reader.app.config.model.ChapterAdModel;
import app.util2.AppUtils;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IChapterAdConfig$$Impl implements IChapterAdConfig {

  public final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  public final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Cache of parsed models by key. It is filled only on a non-null parse and cleared for a key
   * whenever its text is rewritten.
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

  public IEnsure iEnsure;

  public IChapterAdConfig$$Impl(KeyValueStorage storage) {
     mStorage = storage;
     // Runs before getContext is read, since the exposure manager is created from that context.
     AppContextProvider.checkInit();
     mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
     iEnsure = ServiceManager.getService(IEnsure.class);
  }

  /**
   * Compared with the version saved for this key. Any difference makes a null update fetch
   * everything and then save this value.
   */
  public static final int VERSION = 1305282477;

  public static final Gson GSON = new Gson();

  @Override
  public synchronized ChapterAdModel getChapterAdConfig() {
    mExposedManager.markExposed("read_book_show_chapter_ad_v130");
    ChapterAdModel settingField = null;
    if (mCachedSettings.containsKey("read_book_show_chapter_ad_v130")) {
      settingField = (ChapterAdModel) mCachedSettings.get("read_book_show_chapter_ad_v130");
    } else {
      if (mStorage != null && mStorage.contains("read_book_show_chapter_ad_v130")) {
        String settingValue = mStorage.getString("read_book_show_chapter_ad_v130");
        try {
          Type type = new TypeToken<ChapterAdModel>(){}.getType();
          settingField = (ChapterAdModel) GSON.fromJson(settingValue, type);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      if (settingField != null) {
        mCachedSettings.put("read_book_show_chapter_ad_v130", settingField);
      }
    }
    return settingField;
  }

  /**
   * Example of the null path: while the saved version differs from VERSION, each call loads. Once
   * it matches, a load needs either a true token check or, under one shared store, an unmigrated
   * key.
   */
  @Override
  public synchronized void updateSettings(SettingsUpdate mResult) {
      AppContextProvider.checkInit();
      SettingsPreferences manager = SettingsPreferences.getInstance(AppContextProvider.getContext());
      if (mResult == null) {
        // Reload the stored settings when the recorded version differs from VERSION
        int currentValue = manager.getVersion("read_book_show_chapter_ad_v130_com.fenrivel.novel.ssconfig.settings.IChapterAdConfig");
        if (VERSION != currentValue) {
          AppContextProvider.checkInit();
          mResult = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
          try {
            // Under one shared store, a null load leaves the version unsaved so the next call
            // retries. Without it, the version is saved whatever the load returned.
            if (mExposedManager.useOneSpForAppSettings) {
              if (mResult != null) {
                manager.setVersion("read_book_show_chapter_ad_v130_com.fenrivel.novel.ssconfig.settings.IChapterAdConfig", VERSION);
              }
            } else {
              manager.setVersion("read_book_show_chapter_ad_v130_com.fenrivel.novel.ssconfig.settings.IChapterAdConfig", VERSION);
            }
          } catch (Throwable ex) {
            // A throw while reading the shared-store flag still lets a successful load save the
            // version. The error goes to iEnsure if it was found.
            if (mResult != null) {
              manager.setVersion("read_book_show_chapter_ad_v130_com.fenrivel.novel.ssconfig.settings.IChapterAdConfig", VERSION);
            }
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
            }
          }
        } else {
          // The token for this same key is written at the end of this method. This check is made
          // with an empty token, and true forces a load.
          boolean isValueExist = manager.isTokenChanged("read_book_show_chapter_ad_v130_com.fenrivel.novel.ssconfig.settings.IChapterAdConfig", "");
          if (isValueExist) {
            AppContextProvider.checkInit();
            mResult = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
          } else {
            try {
              if ((mResult == null) && mExposedManager.useOneSpForAppSettings
                  && (!manager.isMigrated("read_book_show_chapter_ad_v130_com.fenrivel.novel.ssconfig.settings.IChapterAdConfig"))) {
                AppContextProvider.checkInit();
                mResult = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                // Runs after the load even if it returned null. An exception before this point
                // keeps the key unmigrated so the load repeats next time.
                manager.markMigrated("read_book_show_chapter_ad_v130_com.fenrivel.novel.ssconfig.settings.IChapterAdConfig");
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
        // Text only changes when the key is present. optString renders an object value as JSON
        // text for the getter to parse back.
        if (json != null && json.has("read_book_show_chapter_ad_v130")) {
          mStorage.putString("read_book_show_chapter_ad_v130", json.optString("read_book_show_chapter_ad_v130"));
          mCachedSettings.remove("read_book_show_chapter_ad_v130");
        }
        // Both apply and the token save happen even without this key in the update.
        mStorage.apply();
        String etag = mResult.token;
        AppUtils.putStringPref(manager.prefs, "read_book_show_chapter_ad_v130_com.fenrivel.novel.ssconfig.settings.IChapterAdConfig", etag);
      }
  }
}

/*
 * Reads and refreshes the book_cover_level_config setting. updateSettings stores the raw JSON text
 * for that key and removes any cached model; when called with null, it uses a getCacheEntry entry
 * or a one-time migration load. getConfigModel parses the stored text into a BookCoverConfigModel
 * with Gson on first use and serves the cached object afterwards. Both methods lock the instance,
 * so reads and updates run one at a time.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.util2.AppUtils;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.novel.settings.model.cover.BookCoverConfigModel;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IBookCoverConfig$$Impl implements IBookCoverConfig {
  /**
   * A null update compares this with the saved version. A mismatch fetches the getCacheEntry entry
   * and saves this value.
   */
  private static final int VERSION = 270575867;

  /**
   * One Gson instance is shared by all instances of this class.
   */
  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Example: the first getConfigModel call parses the text and stores the model here. Later calls
   * return that object until updateSettings writes new text and removes it.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private KeyValueStorage mStorage;

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
    public <T> T create(Class<T> clazz) {
      return null;
    }
  };

  @Override
  public synchronized BookCoverConfigModel getConfigModel() {
    // Marks exposure on every call, cached or not.
    mExposedManager.markExposed("book_cover_level_config");
    BookCoverConfigModel result;
    if (mCachedSettings.containsKey("book_cover_level_config")) {
      result = (BookCoverConfigModel) mCachedSettings.get("book_cover_level_config");
    } else {
      result = null;
      if(mStorage != null && mStorage.contains("book_cover_level_config")) {
        String value = this.mStorage.getString("book_cover_level_config");
        try {
          result = GSON.fromJson(value, new TypeToken<BookCoverConfigModel>(){}.getType());
        } catch (Exception e1) {
          e1.printStackTrace();
        }
      }
      // A null result, from a missing key or a parse error, is not cached, so storage is read
      // again on the next call.
      if(result != null) {
        mCachedSettings.put("book_cover_level_config", result);
      }
    }
    return result;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate entry) {
    SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
    if (entry == null) {
      // Version, token and migration flag all share this key, built from the storage key and the
      // interface's full name.
      int version = sp.getVersion("book_cover_level_config_com.fenrivel.novel.ssconfig.settings.IBookCoverConfig");
      if(VERSION != version) {
        entry = AppUtils.getCacheEntry("");
        try {
          if(mExposedManager.useOneSpForAppSettings) {
            if(entry != null) {
              sp.setVersion("book_cover_level_config_com.fenrivel.novel.ssconfig.settings.IBookCoverConfig", VERSION);
            }
          } else {
            sp.setVersion("book_cover_level_config_com.fenrivel.novel.ssconfig.settings.IBookCoverConfig", VERSION);
          }
        } catch (Throwable e) {
          //failed
          if(entry != null) {
            sp.setVersion("book_cover_level_config_com.fenrivel.novel.ssconfig.settings.IBookCoverConfig", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        boolean isInit = sp.isTokenChanged("book_cover_level_config_com.fenrivel.novel.ssconfig.settings.IBookCoverConfig", "");
        if (isInit) {
          entry = AppUtils.getCacheEntry("");
        } else {
          try {
            // Runs the default loader at most once per key while useOneSpForAppSettings is on. If
            // the load throws, markMigrated is skipped and the load is tried again on the next
            // null update.
            if (entry == null && mExposedManager.useOneSpForAppSettings) {
              if(!sp.isMigrated("book_cover_level_config_com.fenrivel.novel.ssconfig.settings.IBookCoverConfig")) {
                entry = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                sp.markMigrated("book_cover_level_config_com.fenrivel.novel.ssconfig.settings.IBookCoverConfig");
              }
            }
          } catch (Throwable e1) {
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(e1, "isUseOneSpForAppSettings error");
            }
          }
        }
      }
    } 
    // Without storage, nothing is written and the version text from entry.token is not passed on
    // either.
    if (entry != null && mStorage != null) {
      JSONObject json = entry.json;
      if (json != null && json.has("book_cover_level_config")) {
        this.mStorage.putString("book_cover_level_config", json.optString("book_cover_level_config"));
        this.mCachedSettings.remove("book_cover_level_config");
      }
      // apply is called even when the JSON lacks this key.
      this.mStorage.apply();
      String oldVersion = entry.token;
      AppUtils.putStringPref(sp.prefs, "book_cover_level_config_com.fenrivel.novel.ssconfig.settings.IBookCoverConfig", oldVersion);
    }
  }

  private IEnsure iEnsure;

  private ExposedSettingsManager mExposedManager;

  public IBookCoverConfig$$Impl(KeyValueStorage storage) {
    mStorage = storage;
    mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    iEnsure = ServiceManager.getService(IEnsure.class);
  }
}

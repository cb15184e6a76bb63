/*
 * Serves the book_cover_opt_v315 setting as a PatternRule. updateSettings copies this key's raw
 * JSON text into storage and clears the cached rule; the text comes from an incoming update, or
 * from a fallback found when the update is null. isOptimize parses the stored text with Gson once
 * and returns the cached rule until the next update. Both methods synchronize on the instance.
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
import app.config4.PatternRule;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IBookCoverOptConfig$$Impl implements IBookCoverOptConfig {
  /**
   * Compared with the saved version on a null update. A saved 3, for example, differs, so the
   * getCacheEntry entry is fetched and this value saved.
   */
  private static final int VERSION = 1729145611;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Caches the parsed rule by storage key; updateSettings removes it when it writes new text.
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
  public synchronized PatternRule isOptimize() {
    mExposedManager.markExposed("book_cover_opt_v315");
    PatternRule result;
    // The result is null when storage is absent, lacks the key, or holds text Gson cannot parse,
    // and none of these cases are cached.
    if (mCachedSettings.containsKey("book_cover_opt_v315")) {
      result = (PatternRule) mCachedSettings.get("book_cover_opt_v315");
    } else {
      result = null;
      if(mStorage != null && mStorage.contains("book_cover_opt_v315")) {
        String value = this.mStorage.getString("book_cover_opt_v315");
        try {
          result = GSON.fromJson(value, new TypeToken<PatternRule>(){}.getType());
        } catch (Exception e1) {
          e1.printStackTrace();
        }
      }
      if(result != null) {
        mCachedSettings.put("book_cover_opt_v315", result);
      }
    }
    return result;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate entry) {
    SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
    if (entry == null) {
      int version = sp.getVersion("book_cover_opt_v315_com.fenrivel.novel.ssconfig.settings.IBookCoverOptConfig");
      if(VERSION != version) {
        // With useOneSpForAppSettings off, the version is saved even when no entry was found. The
        // next null update then takes the token-check path.
        entry = AppUtils.getCacheEntry("");
        try {
          if(mExposedManager.useOneSpForAppSettings) {
            if(entry != null) {
              sp.setVersion("book_cover_opt_v315_com.fenrivel.novel.ssconfig.settings.IBookCoverOptConfig", VERSION);
            }
          } else {
            sp.setVersion("book_cover_opt_v315_com.fenrivel.novel.ssconfig.settings.IBookCoverOptConfig", VERSION);
          }
        } catch (Throwable e) {
          //failed
          if(entry != null) {
            sp.setVersion("book_cover_opt_v315_com.fenrivel.novel.ssconfig.settings.IBookCoverOptConfig", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        // True fetches the getCacheEntry entry; false leaves only the one-time migration load
        // under useOneSpForAppSettings.
        boolean isInit = sp.isTokenChanged("book_cover_opt_v315_com.fenrivel.novel.ssconfig.settings.IBookCoverOptConfig", "");
        if (isInit) {
          entry = AppUtils.getCacheEntry("");
        } else {
          try {
            if (entry == null && mExposedManager.useOneSpForAppSettings) {
              if(!sp.isMigrated("book_cover_opt_v315_com.fenrivel.novel.ssconfig.settings.IBookCoverOptConfig")) {
                entry = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                sp.markMigrated("book_cover_opt_v315_com.fenrivel.novel.ssconfig.settings.IBookCoverOptConfig");
              }
            }
          } catch (Throwable e1) {
            // Failures here are reported to IEnsure, when present, instead of thrown.
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(e1, "isUseOneSpForAppSettings error");
            }
          }
        }
      }
    } 
    if (entry != null && mStorage != null) {
      JSONObject json = entry.json;
      if (json != null && json.has("book_cover_opt_v315")) {
        // Example: for JSON with book_cover_opt_v315 set to an object, its JSON string is stored
        // and the cached rule removed.
        this.mStorage.putString("book_cover_opt_v315", json.optString("book_cover_opt_v315"));
        this.mCachedSettings.remove("book_cover_opt_v315");
      }
      this.mStorage.apply();
      // Written after apply, under the same key string as the version.
      String oldVersion = entry.token;
      AppUtils.putStringPref(sp.prefs, "book_cover_opt_v315_com.fenrivel.novel.ssconfig.settings.IBookCoverOptConfig", oldVersion);
    }
  }

  private IEnsure iEnsure;

  private ExposedSettingsManager mExposedManager;

  /**
   * storage may be null; then reads return null and updates write nothing.
   */
  public IBookCoverOptConfig$$Impl(KeyValueStorage storage) {
    mStorage = storage;
    mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    iEnsure = ServiceManager.getService(IEnsure.class);
  }
}

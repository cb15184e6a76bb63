/*
 * Keeps the before_chapter_ad_freq_optimize_test setting. The JSON text sits in the
 * KeyValueStorage given to the constructor; getModel turns it into a ChapterBeforeAdFreqOptModel
 * and memoizes it, and updateSettings replaces the text and discards the memo. A null argument to
 * updateSettings is replaced by an update picked from preferences stored under this key and
 * interface name. On a version mismatch or token change that is a cached entry; otherwise it is a
 * one-time loader result for an unmigrated key in shared-store mode. Synchronization on the
 * instance orders reads and updates.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.util2.AppUtils;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.config.model.ChapterBeforeAdFreqOptModel;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IChapterBeforeAdFreqOptConfigV410$$Impl implements IChapterBeforeAdFreqOptConfigV410 {
  /**
   * Once recorded as this key's version, a matching value steers null calls to the token and
   * migration checks instead.
   */
  private static final int VERSION = 592316823;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Memo of parsed models by key; only non-null parses are stored.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
     public <T> T create(Class<T> clz) {
      return null;
    }
  };

  /**
   * Null storage makes getModel return null. updateSettings then writes no value or token, though
   * its fallback bookkeeping still runs.
   */
  private KeyValueStorage mStorage;

  private ExposedSettingsManager mExposedManager;

  private IEnsure iEnsure;

  public IChapterBeforeAdFreqOptConfigV410$$Impl(KeyValueStorage storage) {
    this.mStorage = storage;
    this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    this.iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  @SuppressWarnings("all")
  public synchronized ChapterBeforeAdFreqOptModel getModel() {
    this.mExposedManager.markExposed("before_chapter_ad_freq_optimize_test");
    ChapterBeforeAdFreqOptModel __value;
    // A memo hit returns the stored object without touching storage.
    if(this.mCachedSettings.containsKey("before_chapter_ad_freq_optimize_test")) {
       __value = (ChapterBeforeAdFreqOptModel) this.mCachedSettings.get("before_chapter_ad_freq_optimize_test");
    } else {
      __value = null;
      if (mStorage != null && mStorage.contains("before_chapter_ad_freq_optimize_test")) {
        String __rawValue = mStorage.getString("before_chapter_ad_freq_optimize_test");
        try {
          // Gson needs the TypeToken to know the target type. Invalid JSON is printed and yields
          // null, which is not cached.
          __value = GSON.fromJson(__rawValue, new TypeToken<ChapterBeforeAdFreqOptModel>() {
          }.getType());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      if (null != __value) {
        this.mCachedSettings.put("before_chapter_ad_freq_optimize_test", __value);
      }
    }
    return __value;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate pUpdate) {
    SettingsUpdate __update = pUpdate;
    SettingsPreferences __preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
    if (__update == null) {
      // On a version mismatch the cached entry is taken as the update. The version is recorded
      // right away unless the shared store is on and the entry is null.
      if (VERSION != __preferences.getVersion("before_chapter_ad_freq_optimize_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdFreqOptConfigV410")) {
        SettingsUpdate __cacheUpdate = AppUtils.getCacheEntry("");
        try {
          if (this.mExposedManager.useOneSpForAppSettings) {
            if (__cacheUpdate != null) {
              __preferences.setVersion("before_chapter_ad_freq_optimize_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdFreqOptConfigV410", VERSION);
            }
          } else {
            __preferences.setVersion("before_chapter_ad_freq_optimize_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdFreqOptConfigV410", VERSION);
          }
        } catch (Throwable t) {
          // The flag read failed, so the version is recorded only for a present entry, then the
          // error is reported through IEnsure if available.
          if (__cacheUpdate != null) {
            __preferences.setVersion("before_chapter_ad_freq_optimize_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdFreqOptConfigV410", VERSION);
          }
          IEnsure iEnsure = this.iEnsure;
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
        __update = __cacheUpdate;
      } else {
        if (__preferences.isTokenChanged("before_chapter_ad_freq_optimize_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdFreqOptConfigV410", "")) {
          SettingsUpdate __cacheUpdate = AppUtils.getCacheEntry("");
          __update = __cacheUpdate;
        } else {
          try {
               // The __update == null test is always true here. With the shared store on and the
               // key unmigrated, the loader result becomes the update and the key is marked so it
               // loads once.
               if(__update == null && mExposedManager.useOneSpForAppSettings && !__preferences.isMigrated("before_chapter_ad_freq_optimize_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdFreqOptConfigV410")) {
               SettingsUpdate __fabricUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
              __update = __fabricUpdate;
              __preferences.markMigrated("before_chapter_ad_freq_optimize_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdFreqOptConfigV410");
            }
          } catch (Throwable t) {
            IEnsure iEnsure = this.iEnsure;
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
            }
          }
        }
      }
    }
    // Applies either the caller's update or the chosen fallback; the update and storage must both
    // be non-null.
    if (__update != null && mStorage != null) {
      JSONObject __json = __update.json;
      if (__json != null) {
        // A present key overwrites the stored text and evicts the memo; an absent key leaves the
        // old value and memo in place.
        if (__json.has("before_chapter_ad_freq_optimize_test")) {
          mStorage.putString("before_chapter_ad_freq_optimize_test", __json.optString("before_chapter_ad_freq_optimize_test"));
          mCachedSettings.remove("before_chapter_ad_freq_optimize_test");
        }
      }
      // Commits storage, then saves the update's token under this key's preference name, even if
      // the JSON had no entry for the key.
      mStorage.apply();
      String __content = __update.token;
      AppUtils.putStringPref(__preferences.prefs, "before_chapter_ad_freq_optimize_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdFreqOptConfigV410", __content);
    }
  }
}

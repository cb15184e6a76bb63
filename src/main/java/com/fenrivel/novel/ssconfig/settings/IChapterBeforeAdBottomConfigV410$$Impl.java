/*
 * Serves the before_chapter_ad_freq_bottom_test setting as a ChapterBeforeAdBottomModel. The value
 * is kept as a JSON string in the supplied KeyValueStorage. getModel parses it with Gson on first
 * use and memoizes the result, and updateSettings overwrites the string and drops the memo so
 * later reads see the new value. Called with null, updateSettings derives its own update from the
 * preferences entry named after this key and interface, which tracks version, token and migration.
 * Both methods are synchronized, so they run one at a time per instance.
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
import app.config.model.ChapterBeforeAdBottomModel;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IChapterBeforeAdBottomConfigV410$$Impl implements IChapterBeforeAdBottomConfigV410 {
  /**
   * Compared with the version recorded for this key; a mismatch makes a null updateSettings call
   * use the cached entry.
   */
  private static final int VERSION = 2144337865;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Holds the parsed model only after a successful non-null parse; updateSettings removes it
   * whenever it writes new text.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
     public <T> T create(Class<T> clz) {
      return null;
    }
  };

  private KeyValueStorage mStorage;

  private ExposedSettingsManager mExposedManager;

  private IEnsure iEnsure;

  /**
   * Dependencies are fetched at construction. The storage may be null and the IEnsure service may
   * be absent, and both are checked before use.
   */
  public IChapterBeforeAdBottomConfigV410$$Impl(KeyValueStorage storage) {
    this.mStorage = storage;
    this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    this.iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  @SuppressWarnings("all")
  public synchronized ChapterBeforeAdBottomModel getModel() {
    // Marked exposed on every call, cached or not, before the outcome is known.
    this.mExposedManager.markExposed("before_chapter_ad_freq_bottom_test");
    ChapterBeforeAdBottomModel __value;
    if(this.mCachedSettings.containsKey("before_chapter_ad_freq_bottom_test")) {
       __value = (ChapterBeforeAdBottomModel) this.mCachedSettings.get("before_chapter_ad_freq_bottom_test");
    } else {
      __value = null;
      // With no stored string, or with null storage, the result is null and nothing is cached, so
      // later calls check storage again.
      if (mStorage != null && mStorage.contains("before_chapter_ad_freq_bottom_test")) {
        String __rawValue = mStorage.getString("before_chapter_ad_freq_bottom_test");
        try {
          __value = GSON.fromJson(__rawValue, new TypeToken<ChapterBeforeAdBottomModel>() {
          }.getType());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      if (null != __value) {
        this.mCachedSettings.put("before_chapter_ad_freq_bottom_test", __value);
      }
    }
    return __value;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate pUpdate) {
    SettingsUpdate __update = pUpdate;
    SettingsPreferences __preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
    if (__update == null) {
      // Example: with a differing recorded version, the shared store on and no cached entry, the
      // version stays old, __update is null and nothing is applied, so the same path repeats on
      // the next null call.
      if (VERSION != __preferences.getVersion("before_chapter_ad_freq_bottom_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdBottomConfigV410")) {
        SettingsUpdate __cacheUpdate = AppUtils.getCacheEntry("");
        try {
          if (this.mExposedManager.useOneSpForAppSettings) {
            if (__cacheUpdate != null) {
              __preferences.setVersion("before_chapter_ad_freq_bottom_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdBottomConfigV410", VERSION);
            }
          } else {
            __preferences.setVersion("before_chapter_ad_freq_bottom_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdBottomConfigV410", VERSION);
          }
        } catch (Throwable t) {
          if (__cacheUpdate != null) {
            __preferences.setVersion("before_chapter_ad_freq_bottom_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdBottomConfigV410", VERSION);
          }
          IEnsure iEnsure = this.iEnsure;
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
        __update = __cacheUpdate;
      } else {
        // When the version matches, a changed token means the cached entry is used.
        if (__preferences.isTokenChanged("before_chapter_ad_freq_bottom_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdBottomConfigV410", "")) {
          SettingsUpdate __cacheUpdate = AppUtils.getCacheEntry("");
          __update = __cacheUpdate;
        } else {
          try {
               // Otherwise a single migration load runs, only with the shared store on and the key
               // unmigrated. Failures from the flag or the loader are reported and leave the key
               // unmigrated.
               if(__update == null && mExposedManager.useOneSpForAppSettings && !__preferences.isMigrated("before_chapter_ad_freq_bottom_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdBottomConfigV410")) {
               SettingsUpdate __fabricUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
              __update = __fabricUpdate;
              __preferences.markMigrated("before_chapter_ad_freq_bottom_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdBottomConfigV410");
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
    // A non-null pUpdate skips all fallback logic and is applied here directly.
    if (__update != null && mStorage != null) {
      JSONObject __json = __update.json;
      if (__json != null) {
        if (__json.has("before_chapter_ad_freq_bottom_test")) {
          // Stores the key's value as text, so an object becomes its JSON string, then clears the
          // memo for a fresh parse.
          mStorage.putString("before_chapter_ad_freq_bottom_test", __json.optString("before_chapter_ad_freq_bottom_test"));
          mCachedSettings.remove("before_chapter_ad_freq_bottom_test");
        }
      }
      // apply and the token save happen even when the JSON is null or lacks this key.
      mStorage.apply();
      String __content = __update.token;
      AppUtils.putStringPref(__preferences.prefs, "before_chapter_ad_freq_bottom_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdBottomConfigV410", __content);
    }
  }
}

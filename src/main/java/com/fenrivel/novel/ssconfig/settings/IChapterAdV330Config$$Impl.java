/*
 * Backs the chapter_ad_v330 setting with a key-value store and an in-memory memo. getConfig parses
 * the stored JSON string with Gson into a ChapterAd and memoizes it. updateSettings writes a new
 * raw string and evicts the memo so the next read reparses it. Given null, updateSettings picks a
 * fallback update from this key's version, token and migration state. Both methods are
 * synchronized on the instance, so a read cannot interleave with an update.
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
import app.config.model.AdConfigV320Model;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IChapterAdV330Config$$Impl implements IChapterAdV330Config {
  private static final int VERSION = 1715976772;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Parsed values by storage key. An entry exists only after a non-null parse and is dropped
   * whenever updateSettings stores a new string for the key.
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

  public IChapterAdV330Config$$Impl(KeyValueStorage storage) {
    this.mStorage = storage;
    this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    this.iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  @SuppressWarnings("all")
  public synchronized AdConfigV320Model.ChapterAd getConfig() {
    // Exposure is marked before any lookup, so it is recorded even for a cache hit or a null
    // result.
    this.mExposedManager.markExposed("chapter_ad_v330");
    AdConfigV320Model.ChapterAd __value;
    // Only non-null results are cached, so an absent or unparsable value is looked up in storage
    // again on every call.
    if(this.mCachedSettings.containsKey("chapter_ad_v330")) {
       __value = (AdConfigV320Model.ChapterAd) this.mCachedSettings.get("chapter_ad_v330");
    } else {
      __value = null;
      if (mStorage != null && mStorage.contains("chapter_ad_v330")) {
        String __rawValue = mStorage.getString("chapter_ad_v330");
        // A malformed string is printed and swallowed, so the caller gets null rather than an
        // exception.
        try {
          __value = GSON.fromJson(__rawValue, new TypeToken<AdConfigV320Model.ChapterAd>() {
          }.getType());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      if (null != __value) {
        this.mCachedSettings.put("chapter_ad_v330", __value);
      }
    }
    return __value;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate pUpdate) {
    SettingsUpdate __update = pUpdate;
    SettingsPreferences __preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
    if (__update == null) {
      // A recorded version that differs from VERSION makes the cached entry replace the null
      // argument. With the shared store on, the version is recorded only when that entry exists.
      // For example, no entry leaves the version unchanged and __update null, so this branch runs
      // again on the next null call.
      if (VERSION != __preferences.getVersion("chapter_ad_v330_com.fenrivel.novel.ssconfig.settings.IChapterAdV330Config")) {
        SettingsUpdate __cacheUpdate = AppUtils.getCacheEntry("");
        try {
          if (this.mExposedManager.useOneSpForAppSettings) {
            if (__cacheUpdate != null) {
              __preferences.setVersion("chapter_ad_v330_com.fenrivel.novel.ssconfig.settings.IChapterAdV330Config", VERSION);
            }
          } else {
            __preferences.setVersion("chapter_ad_v330_com.fenrivel.novel.ssconfig.settings.IChapterAdV330Config", VERSION);
          }
        } catch (Throwable t) {
          if (__cacheUpdate != null) {
            __preferences.setVersion("chapter_ad_v330_com.fenrivel.novel.ssconfig.settings.IChapterAdV330Config", VERSION);
          }
          IEnsure iEnsure = this.iEnsure;
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
        __update = __cacheUpdate;
      } else {
        // When the version matches, a changed token also switches to the cached entry.
        if (__preferences.isTokenChanged("chapter_ad_v330_com.fenrivel.novel.ssconfig.settings.IChapterAdV330Config", "")) {
          SettingsUpdate __cacheUpdate = AppUtils.getCacheEntry("");
          __update = __cacheUpdate;
        } else {
          try {
               // __update is always null here. The one-time load runs only with the shared store
               // on, and markMigrated keeps later calls from repeating it.
               if(__update == null && mExposedManager.useOneSpForAppSettings && !__preferences.isMigrated("chapter_ad_v330_com.fenrivel.novel.ssconfig.settings.IChapterAdV330Config")) {
               SettingsUpdate __fabricUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
              __update = __fabricUpdate;
              __preferences.markMigrated("chapter_ad_v330_com.fenrivel.novel.ssconfig.settings.IChapterAdV330Config");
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
    // A null fallback or null storage leaves both the stored value and the saved token untouched.
    if (__update != null && mStorage != null) {
      JSONObject __json = __update.json;
      if (__json != null) {
        if (__json.has("chapter_ad_v330")) {
          // optString yields the value as text, so an object value is stored as its JSON string
          // for getConfig to parse.
          mStorage.putString("chapter_ad_v330", __json.optString("chapter_ad_v330"));
          mCachedSettings.remove("chapter_ad_v330");
        }
      }
      // apply runs even when the key was absent, and the update's token is then saved under this
      // key's preference name.
      mStorage.apply();
      String __content = __update.token;
      AppUtils.putStringPref(__preferences.prefs, "chapter_ad_v330_com.fenrivel.novel.ssconfig.settings.IChapterAdV330Config", __content);
    }
  }
}

/*
 * Stores and serves the chapter_ad_v335 setting as a ChapterAdConfig. Raw JSON lives in the
 * KeyValueStorage passed to the constructor. getConfig turns it into an object once and keeps it
 * in mCachedSettings, and updateSettings replaces the raw text and clears that object. A null
 * update makes updateSettings fall back to a cached entry or a one-time loader result, chosen from
 * preferences kept under this key's name.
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
import app.config.model.ChapterAdConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IChapterAdV335Config$$Impl implements IChapterAdV335Config {
  private static final int VERSION = 1715976777;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
     public <T> T create(Class<T> clz) {
      return null;
    }
  };

  /**
   * May be null; getConfig then returns null, and updateSettings saves neither value nor token.
   */
  private KeyValueStorage mStorage;

  private ExposedSettingsManager mExposedManager;

  private IEnsure iEnsure;

  /**
   * The IEnsure service is looked up once and may be null; each report checks it.
   */
  public IChapterAdV335Config$$Impl(KeyValueStorage storage) {
    this.mStorage = storage;
    this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    this.iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  @SuppressWarnings("all")
  public synchronized ChapterAdConfig getConfig() {
    this.mExposedManager.markExposed("chapter_ad_v335");
    ChapterAdConfig __value;
    // Cached objects are reused as they are, so repeated calls return the same instance until an
    // update evicts it.
    if(this.mCachedSettings.containsKey("chapter_ad_v335")) {
       __value = (ChapterAdConfig) this.mCachedSettings.get("chapter_ad_v335");
    } else {
      __value = null;
      if (mStorage != null && mStorage.contains("chapter_ad_v335")) {
        String __rawValue = mStorage.getString("chapter_ad_v335");
        try {
          // The anonymous TypeToken subclass carries the full type for Gson. A parse failure
          // leaves null and is only printed.
          __value = GSON.fromJson(__rawValue, new TypeToken<ChapterAdConfig>() {
          }.getType());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      if (null != __value) {
        this.mCachedSettings.put("chapter_ad_v335", __value);
      }
    }
    return __value;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate pUpdate) {
    SettingsUpdate __update = pUpdate;
    SettingsPreferences __preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
    if (__update == null) {
      // On a version mismatch the cached entry becomes the update. Without the shared store,
      // VERSION is recorded at once; with it, only once an entry exists, so a missing entry is
      // retried later.
      if (VERSION != __preferences.getVersion("chapter_ad_v335_com.fenrivel.novel.ssconfig.settings.IChapterAdV335Config")) {
        SettingsUpdate __cacheUpdate = AppUtils.getCacheEntry("");
        try {
          if (this.mExposedManager.useOneSpForAppSettings) {
            if (__cacheUpdate != null) {
              __preferences.setVersion("chapter_ad_v335_com.fenrivel.novel.ssconfig.settings.IChapterAdV335Config", VERSION);
            }
          } else {
            __preferences.setVersion("chapter_ad_v335_com.fenrivel.novel.ssconfig.settings.IChapterAdV335Config", VERSION);
          }
        } catch (Throwable t) {
          // If reading useOneSpForAppSettings throws, the version is still recorded when an entry
          // exists, and the error is reported without stopping the update.
          if (__cacheUpdate != null) {
            __preferences.setVersion("chapter_ad_v335_com.fenrivel.novel.ssconfig.settings.IChapterAdV335Config", VERSION);
          }
          IEnsure iEnsure = this.iEnsure;
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
        __update = __cacheUpdate;
      } else {
        if (__preferences.isTokenChanged("chapter_ad_v335_com.fenrivel.novel.ssconfig.settings.IChapterAdV335Config", "")) {
          // A token change under the same version also takes the cached entry, which may be null.
          SettingsUpdate __cacheUpdate = AppUtils.getCacheEntry("");
          __update = __cacheUpdate;
        } else {
          try {
               // Reached only with no update, a matching version and an unchanged token. The
               // loader result is taken once per key because the key is marked migrated right
               // after; a throwing load is reported and left unmarked.
               if(__update == null && mExposedManager.useOneSpForAppSettings && !__preferences.isMigrated("chapter_ad_v335_com.fenrivel.novel.ssconfig.settings.IChapterAdV335Config")) {
               SettingsUpdate __fabricUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
              __update = __fabricUpdate;
              __preferences.markMigrated("chapter_ad_v335_com.fenrivel.novel.ssconfig.settings.IChapterAdV335Config");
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
    // Applying needs both an update and storage; otherwise nothing is written.
    if (__update != null && mStorage != null) {
      JSONObject __json = __update.json;
      if (__json != null) {
        if (__json.has("chapter_ad_v335")) {
          // The raw text replaces the stored value and the memo is cleared, so the next getConfig
          // parses the new text.
          mStorage.putString("chapter_ad_v335", __json.optString("chapter_ad_v335"));
          mCachedSettings.remove("chapter_ad_v335");
        }
      }
      // Storage is committed and the token saved even when the JSON lacks this key.
      mStorage.apply();
      String __content = __update.token;
      AppUtils.putStringPref(__preferences.prefs, "chapter_ad_v335_com.fenrivel.novel.ssconfig.settings.IChapterAdV335Config", __content);
    }
  }
}

package com.fenrivel.novel.ssconfig.settings;

import b.a.b0.a.b.f.e_2;
import b.a.b0.a.b.f.i.a;
import b.a.b0.a.b.g.c;
import b.a.b0.a.b.g.d;
import b.a.b0.a.b.g.f;
import app.config.model.PreloadSizeConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Caches the decoded model in memory over mStorage. updateSettings rewrites storage and drops the
 * cached copy.
 */
public class IAudioHistoryPreloadSizeConfig$$Impl implements IAudioHistoryPreloadSizeConfig {
  /**
   * Compared with preferences.c for the class-qualified key. A mismatch sends a null update down
   * the first branch.
   */
  private static final int VERSION = -1039827189;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private e_2 mStorage;

  private a mExposedManager;

  private IEnsure iEnsure;

  private final c mInstanceCreator = new c() {
    @Override
    public <T> T create(final Class<T> clazz) {
      return null;
    }
  };

  public IAudioHistoryPreloadSizeConfig$$Impl(e_2 storage) {
    this.mStorage = storage;
    mExposedManager = a.a(b.a.b0.a.b.g.a.a());
    iEnsure = b.a.b0.a.a.a.c.a(IEnsure.class);
  }

  @Override
  public PreloadSizeConfig getModel() {
    mExposedManager.b("audio_history_preload_size");
    PreloadSizeConfig result = null;
    // Null results are never cached, so a missing or undecodable value is read from storage again
    // on each call.
    if (mCachedSettings.containsKey("audio_history_preload_size")) {
      result = (PreloadSizeConfig)mCachedSettings.get("audio_history_preload_size");
    }
    else {
      if (mStorage != null && mStorage.contains("audio_history_preload_size")) {
        String dataContent = mStorage.getString("audio_history_preload_size");
        try {
          // Any exception is printed and result stays null.
          result = (PreloadSizeConfig)GSON.e(dataContent, new b.j.d.y.a<PreloadSizeConfig>(){}.b_4);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      if (result != null) {
        mCachedSettings.put("audio_history_preload_size", result);
      }
    }
    return result;
  }

  @Override
  public void updateSettings(b.a.b0.a.b.f.c update) {
    f preferences = f.b(b.a.b0.a.b.g.a.a());
    b.a.b0.a.b.f.c contentEntry = null;
    if (update == null) {
      if(VERSION!= preferences.c("audio_history_preload_size_com.fenrivel.novel.ssconfig.settings.IAudioHistoryPreloadSizeConfig")) {
        contentEntry = AppUtils.getCacheEntry("");
        try {
          if (!mExposedManager.i) {
            // With mExposedManager.i set, VERSION is recorded only once a cache entry exists, so
            // this branch repeats until then.
            preferences.g("audio_history_preload_size_com.fenrivel.novel.ssconfig.settings.IAudioHistoryPreloadSizeConfig", VERSION );
          } else if (contentEntry != null) {
            preferences.g("audio_history_preload_size_com.fenrivel.novel.ssconfig.settings.IAudioHistoryPreloadSizeConfig", VERSION );
          }
        } catch (Throwable t) {
          if (contentEntry != null) {
            preferences.g("audio_history_preload_size_com.fenrivel.novel.ssconfig.settings.IAudioHistoryPreloadSizeConfig", VERSION );
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      } else if (!preferences.e("audio_history_preload_size_com.fenrivel.novel.ssconfig.settings.IAudioHistoryPreloadSizeConfig", "")) {
        try {
          // contentEntry is always null here, so only the other two checks decide.
          if (contentEntry == null && mExposedManager.i && !preferences.d("audio_history_preload_size_com.fenrivel.novel.ssconfig.settings.IAudioHistoryPreloadSizeConfig")) {
            d defaultSettingsLoader = d.b(b.a.b0.a.b.g.a.a());
            contentEntry = defaultSettingsLoader.c("");
            preferences.f("audio_history_preload_size_com.fenrivel.novel.ssconfig.settings.IAudioHistoryPreloadSizeConfig");
          }
        } catch (Throwable t) {
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        contentEntry = AppUtils.getCacheEntry("");
      }
    }
    else {
      contentEntry = update;
    }

    if (contentEntry != null && mStorage != null) {
      JSONObject jsonObject = contentEntry.a;
      // Storage changes only when the JSON holds the key. Removing the cached model makes the next
      // getModel read it.
      if (jsonObject != null && jsonObject.has("audio_history_preload_size")) {
        mStorage.putString("audio_history_preload_size", jsonObject.optString("audio_history_preload_size"));
        mCachedSettings.remove("audio_history_preload_size");
      }
      mStorage.apply();
      String content = contentEntry.c;
      // Stores contentEntry.c under the same key whose int value is compared with VERSION.
      AppUtils.putStringPref(preferences.b_4, "audio_history_preload_size_com.fenrivel.novel.ssconfig.settings.IAudioHistoryPreloadSizeConfig", content);
    }
  }


}

package com.fenrivel.novel.ssconfig.settings;

import b.a.b0.a.b.f.e_2;
import b.a.b0.a.b.f.i.a;
import b.a.b0.a.b.g.c;
import b.a.b0.a.b.g.d;
import b.a.b0.a.b.g.f;
import app.config.model.SchedulerConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Caches the decoded model in memory over mStorage. updateSettings rewrites storage and drops the
 * cached copy.
 */
public class IAsyncSchedulerOptHighCore24q2Config$$Impl implements IAsyncSchedulerOptHighCore24q2Config {
  /**
   * Compared with preferences.c for the class-qualified key. A mismatch sends a null update down
   * the first branch.
   */
  private static final int VERSION = -184639015;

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

  public IAsyncSchedulerOptHighCore24q2Config$$Impl(e_2 storage) {
    this.mStorage = storage;
    mExposedManager = a.a(b.a.b0.a.b.g.a.a());
    iEnsure = b.a.b0.a.a.a.c.a(IEnsure.class);
  }

  @Override
  public SchedulerConfig getModel() {
    mExposedManager.b("async_scheduler_opt_high_core_24q2");
    SchedulerConfig result = null;
    // Null results are never cached, so a missing or undecodable value is read from storage again
    // on each call.
    if (mCachedSettings.containsKey("async_scheduler_opt_high_core_24q2")) {
      result = (SchedulerConfig)mCachedSettings.get("async_scheduler_opt_high_core_24q2");
    }
    else {
      if (mStorage != null && mStorage.contains("async_scheduler_opt_high_core_24q2")) {
        String dataContent = mStorage.getString("async_scheduler_opt_high_core_24q2");
        try {
          // Any exception is printed and result stays null.
          result = (SchedulerConfig)GSON.e(dataContent, new b.j.d.y.a<SchedulerConfig>(){}.b_4);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      if (result != null) {
        mCachedSettings.put("async_scheduler_opt_high_core_24q2", result);
      }
    }
    return result;
  }

  @Override
  public void updateSettings(b.a.b0.a.b.f.c update) {
    f preferences = f.b(b.a.b0.a.b.g.a.a());
    b.a.b0.a.b.f.c contentEntry = null;
    if (update == null) {
      if(VERSION!= preferences.c("async_scheduler_opt_high_core_24q2_com.fenrivel.novel.ssconfig.settings.IAsyncSchedulerOptHighCore24q2Config")) {
        contentEntry = AppUtils.getCacheEntry("");
        try {
          if (!mExposedManager.i) {
            // With mExposedManager.i set, VERSION is recorded only once a cache entry exists, so
            // this branch repeats until then.
            preferences.g("async_scheduler_opt_high_core_24q2_com.fenrivel.novel.ssconfig.settings.IAsyncSchedulerOptHighCore24q2Config", VERSION );
          } else if (contentEntry != null) {
            preferences.g("async_scheduler_opt_high_core_24q2_com.fenrivel.novel.ssconfig.settings.IAsyncSchedulerOptHighCore24q2Config", VERSION );
          }
        } catch (Throwable t) {
          if (contentEntry != null) {
            preferences.g("async_scheduler_opt_high_core_24q2_com.fenrivel.novel.ssconfig.settings.IAsyncSchedulerOptHighCore24q2Config", VERSION );
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      } else if (!preferences.e("async_scheduler_opt_high_core_24q2_com.fenrivel.novel.ssconfig.settings.IAsyncSchedulerOptHighCore24q2Config", "")) {
        try {
          // contentEntry is always null here, so only the other two checks decide.
          if (contentEntry == null && mExposedManager.i && !preferences.d("async_scheduler_opt_high_core_24q2_com.fenrivel.novel.ssconfig.settings.IAsyncSchedulerOptHighCore24q2Config")) {
            d defaultSettingsLoader = d.b(b.a.b0.a.b.g.a.a());
            contentEntry = defaultSettingsLoader.c("");
            preferences.f("async_scheduler_opt_high_core_24q2_com.fenrivel.novel.ssconfig.settings.IAsyncSchedulerOptHighCore24q2Config");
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
      // getModel read the new string.
      if (jsonObject != null && jsonObject.has("async_scheduler_opt_high_core_24q2")) {
        mStorage.putString("async_scheduler_opt_high_core_24q2", jsonObject.optString("async_scheduler_opt_high_core_24q2"));
        mCachedSettings.remove("async_scheduler_opt_high_core_24q2");
      }
      mStorage.apply();
      String content = contentEntry.c;
      // Stores contentEntry.c under the same key whose int value is compared with VERSION.
      AppUtils.putStringPref(preferences.b_4, "async_scheduler_opt_high_core_24q2_com.fenrivel.novel.ssconfig.settings.IAsyncSchedulerOptHighCore24q2Config", content);
    }
  }


}

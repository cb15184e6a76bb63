package com.fenrivel.novel.ssconfig.settings;

import app.config.model.CollectCardConfig;
import app.util2.AppUtils;
import b.a.b0.a.b.f.e_2;
import b.a.b0.a.b.f.i.a;
import b.a.b0.a.b.g.c;
import b.a.b0.a.b.g.d;
import b.a.b0.a.b.g.f;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Settings stored under "series_collect_v440". The parsed CollectCardConfig is cached per instance
 * until updateSettings replaces the stored JSON.
 */
public class ISeriesCollectV440Config$$Impl implements ISeriesCollectV440Config {
  private static final int VERSION = 794612791;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private IEnsure iEnsure;

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private final c mInstanceCreator = new c() {
    @Override
    public <T> T create(Class<T> clazz) {
      return null;
    }
  };

  private e_2 mStorage;

  private a mExposedManager;

  public ISeriesCollectV440Config$$Impl(e_2 storage) {
    mStorage = storage;
    mExposedManager = b.a.b0.a.b.f.i.a.a(b.a.b0.a.b.g.a.a());
    iEnsure = b.a.b0.a.a.a.c.a(IEnsure.class);
  }

  @Override
  public CollectCardConfig getModel() {
    mExposedManager.b("series_collect_v440");
    // The cache only ever holds non-null parsed values. An absent or unparsable entry is therefore
    // parsed again from storage on each call.
    if (mCachedSettings.containsKey("series_collect_v440")) {
      return (CollectCardConfig) mCachedSettings.get("series_collect_v440");
    }
    CollectCardConfig local = null;
    if (mStorage != null && mStorage.contains("series_collect_v440")) {
      String json = mStorage.getString("series_collect_v440");
      try {
        // A parse failure is only printed, and local stays null, so the caller gets null instead
        // of an exception.
        local = (CollectCardConfig) GSON.e(json, new b.j.d.y.a<CollectCardConfig>(){}.b_4);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    if (local != null) {
      mCachedSettings.put("series_collect_v440", local);
      return local;
    }
    return null;
  }

  @Override
  public void updateSettings(b.a.b0.a.b.f.c settingsBean) {
    f prefManager = f.b(b.a.b0.a.b.g.a.a());
    // The marker key is the storage key plus the interface name, keeping this class's VERSION
    // record apart from the others'.
    if ((settingsBean == null) && VERSION != prefManager.c("series_collect_v440_com.fenrivel.novel.ssconfig.settings.ISeriesCollectV440Config")) {
      settingsBean = AppUtils.getCacheEntry("");
      try {
        // With i set, VERSION is stored only after a cache entry is found. If none is found, the
        // marker stays unchanged and this branch is taken again later.
        if (mExposedManager.i) {
          if (settingsBean != null) {
            prefManager.g("series_collect_v440_com.fenrivel.novel.ssconfig.settings.ISeriesCollectV440Config", VERSION);
          }
        } else  {
          prefManager.g("series_collect_v440_com.fenrivel.novel.ssconfig.settings.ISeriesCollectV440Config", VERSION);
        }
      } 
      catch (java.lang.Throwable throwable) {
        if (settingsBean != null) {
          prefManager.g("series_collect_v440_com.fenrivel.novel.ssconfig.settings.ISeriesCollectV440Config", VERSION);
        }
        if (iEnsure != null) {
          iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
        }
      }
      
    }
    else if (settingsBean == null && prefManager.e("series_collect_v440_com.fenrivel.novel.ssconfig.settings.ISeriesCollectV440Config", "")) {
      settingsBean = AppUtils.getCacheEntry("");
    }
    else  {
      try {
        if (settingsBean == null && mExposedManager.i && !prefManager.d("series_collect_v440_com.fenrivel.novel.ssconfig.settings.ISeriesCollectV440Config")) {
          settingsBean = d.b(b.a.b0.a.b.g.a.a()).c("");
          prefManager.f("series_collect_v440_com.fenrivel.novel.ssconfig.settings.ISeriesCollectV440Config");
        }
      } 
      catch (java.lang.Throwable throwable) {
        if (iEnsure != null) {
          iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
        }
      }
      
    }
    if (settingsBean != null && mStorage != null) {
      JSONObject json_ = settingsBean.a;
      if (json_ != null && json_.has("series_collect_v440")) {
        // The store is updated before the cache entry is removed, so the next getModel re-parses
        // the fresh JSON.
        mStorage.putString("series_collect_v440", json_.optString("series_collect_v440"));
        mCachedSettings.remove("series_collect_v440");
      }
      // apply and the content wrapper write happen even when the bean has no entry for this key.
      mStorage.apply();
      String content_wrapper_config = settingsBean.c;
      AppUtils.putStringPref(prefManager.b_4, "series_collect_v440_com.fenrivel.novel.ssconfig.settings.ISeriesCollectV440Config", content_wrapper_config);
    }
  }

}

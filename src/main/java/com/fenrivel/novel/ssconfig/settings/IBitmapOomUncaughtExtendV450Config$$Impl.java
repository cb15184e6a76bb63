package com.fenrivel.novel.ssconfig.settings;

import b.a.b0.a.b.f.e_2;
import b.a.b0.a.b.f.i.a;
import b.a.b0.a.b.g.c;
import b.a.b0.a.b.g.d;
import b.a.b0.a.b.g.f;
import app.novel.settings.model.feature.BitmapOomUncaughtExtendModel;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Serves one settings key and caches the parsed model in memory. Its version record sits in the
 * shared store sp, under the key name joined to this class name.
 */
public class IBitmapOomUncaughtExtendV450Config$$Impl implements IBitmapOomUncaughtExtendV450Config {
  private static final int VERSION = 411872822;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private e_2 mStorage;

  private final c mInstanceCreator = new c() {
    @Override
    public <T> T create(Class<T> clazz) {
      return null;
    }
  };

  @Override
  public BitmapOomUncaughtExtendModel getModel() {
    mExposedManager.b("bitmap_oom_uncaught_extend_v450");
    BitmapOomUncaughtExtendModel result;
    // A cached model is returned without reading storage. Only updateSettings clears this entry.
    if (mCachedSettings.containsKey("bitmap_oom_uncaught_extend_v450")) {
      result = (BitmapOomUncaughtExtendModel) mCachedSettings.get("bitmap_oom_uncaught_extend_v450");
    } else {
      result = null;
      if(mStorage != null && mStorage.contains("bitmap_oom_uncaught_extend_v450")) {
        String value = this.mStorage.getString("bitmap_oom_uncaught_extend_v450");
        try {
          // Gson returns null for an empty string. A parse failure is printed and also leaves
          // null.
          result = GSON.fromJson(value, new TypeToken<BitmapOomUncaughtExtendModel>(){}.getType());
        } catch (Exception e1) {
          e1.printStackTrace();
        }
      }
      // Null is never cached, so a missing or bad value is read from storage again on every call.
      if(result != null) {
        mCachedSettings.put("bitmap_oom_uncaught_extend_v450", result);
      }
    }
    return result;
  }

  @Override
  public void updateSettings(b.a.b0.a.b.f.c entry) {
    f sp = f.b(b.a.b0.a.b.g.a.a());
    if (entry == null) {
      int version = sp.c("bitmap_oom_uncaught_extend_v450_com.fenrivel.novel.ssconfig.settings.IBitmapOomUncaughtExtendV450Config");
      // Any stored version other than VERSION takes this branch.
      if(VERSION != version) {
        entry = b.f.b.a.a.O("");
        try {
          // With flag i set, VERSION is recorded only once an entry was obtained. Without it,
          // VERSION is recorded regardless.
          if(mExposedManager.i) {
            if(entry != null) {
              sp.g("bitmap_oom_uncaught_extend_v450_com.fenrivel.novel.ssconfig.settings.IBitmapOomUncaughtExtendV450Config", VERSION);
            }
          } else {
            sp.g("bitmap_oom_uncaught_extend_v450_com.fenrivel.novel.ssconfig.settings.IBitmapOomUncaughtExtendV450Config", VERSION);
          }
        } catch (Throwable e) {
          //failed
          if(entry != null) {
            sp.g("bitmap_oom_uncaught_extend_v450_com.fenrivel.novel.ssconfig.settings.IBitmapOomUncaughtExtendV450Config", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        boolean isInit = sp.e("bitmap_oom_uncaught_extend_v450_com.fenrivel.novel.ssconfig.settings.IBitmapOomUncaughtExtendV450Config", "");
        if (isInit) {
          entry = b.f.b.a.a.O("");
        } else {
          try {
            if (entry == null && mExposedManager.i) {
              if(!sp.d("bitmap_oom_uncaught_extend_v450_com.fenrivel.novel.ssconfig.settings.IBitmapOomUncaughtExtendV450Config")) {
                entry = d.b(b.a.b0.a.b.g.a.a()).c("");
                sp.f("bitmap_oom_uncaught_extend_v450_com.fenrivel.novel.ssconfig.settings.IBitmapOomUncaughtExtendV450Config");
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
    if (entry != null && mStorage != null) {
      JSONObject json = entry.a;
      // Only a key present in the entry overwrites storage. An absent key keeps the old stored
      // string.
      if (json != null && json.has("bitmap_oom_uncaught_extend_v450")) {
        this.mStorage.putString("bitmap_oom_uncaught_extend_v450", json.optString("bitmap_oom_uncaught_extend_v450"));
        // The cache is dropped after the new string is written, so the next getModel parses it.
        // Dropping it first could let a concurrent read cache the old value again.
        this.mCachedSettings.remove("bitmap_oom_uncaught_extend_v450");
      }
      this.mStorage.apply();
      String oldVersion = entry.c;
      b.f.b.a.a.f(sp.b_4, "bitmap_oom_uncaught_extend_v450_com.fenrivel.novel.ssconfig.settings.IBitmapOomUncaughtExtendV450Config", oldVersion);
    }
  }

  private IEnsure iEnsure;

  private a mExposedManager;

  public IBitmapOomUncaughtExtendV450Config$$Impl(e_2 storage) {
    mStorage = storage;
    mExposedManager = a.a(b.a.b0.a.b.g.a.a());
    iEnsure = b.a.b0.a.a.a.c.a(IEnsure.class);
  }
}

package com.fenrivel.novel.ssconfig.settings;

import b.a.b0.a.b.f.e_2;
import b.a.b0.a.b.f.i.a;
import b.a.b0.a.b.g.c;
import b.a.b0.a.b.g.d;
import b.a.b0.a.b.g.f;
import app.novel.settings.model.cover.BookCoverConfigModel;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Serves one settings key and keeps the parsed model in a per-instance cache. Its version is
 * recorded in sp under the key name joined to this class name.
 */
public class IBookCoverConfig$$Impl implements IBookCoverConfig {
  private static final int VERSION = 270575867;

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
  public BookCoverConfigModel getConfigModel() {
    mExposedManager.b("book_cover_level_config");
    BookCoverConfigModel result;
    if (mCachedSettings.containsKey("book_cover_level_config")) {
      result = (BookCoverConfigModel) mCachedSettings.get("book_cover_level_config");
    } else {
      result = null;
      // Storage may be null. The getter then returns null and caches nothing.
      if(mStorage != null && mStorage.contains("book_cover_level_config")) {
        String value = this.mStorage.getString("book_cover_level_config");
        try {
          result = GSON.fromJson(value, new TypeToken<BookCoverConfigModel>(){}.getType());
        } catch (Exception e1) {
          e1.printStackTrace();
        }
      }
      if(result != null) {
        // Only a non-null result is cached, so a failed parse is retried on the next call.
        mCachedSettings.put("book_cover_level_config", result);
      }
    }
    return result;
  }

  @Override
  public void updateSettings(b.a.b0.a.b.f.c entry) {
    f sp = f.b(b.a.b0.a.b.g.a.a());
    if (entry == null) {
      int version = sp.c("book_cover_level_config_com.fenrivel.novel.ssconfig.settings.IBookCoverConfig");
      if(VERSION != version) {
        entry = b.f.b.a.a.O("");
        try {
          if(mExposedManager.i) {
            if(entry != null) {
              sp.g("book_cover_level_config_com.fenrivel.novel.ssconfig.settings.IBookCoverConfig", VERSION);
            }
          } else {
            sp.g("book_cover_level_config_com.fenrivel.novel.ssconfig.settings.IBookCoverConfig", VERSION);
          }
        } catch (Throwable e) {
          //failed
          if(entry != null) {
            sp.g("book_cover_level_config_com.fenrivel.novel.ssconfig.settings.IBookCoverConfig", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        boolean isInit = sp.e("book_cover_level_config_com.fenrivel.novel.ssconfig.settings.IBookCoverConfig", "");
        // When the versions match, a true result from sp.e reloads the entry the same way a
        // version change does.
        if (isInit) {
          entry = b.f.b.a.a.O("");
        } else {
          try {
            if (entry == null && mExposedManager.i) {
              // The fetch runs only while sp.d reports false for this key. sp.f is called on the
              // same key right after.
              if(!sp.d("book_cover_level_config_com.fenrivel.novel.ssconfig.settings.IBookCoverConfig")) {
                entry = d.b(b.a.b0.a.b.g.a.a()).c("");
                sp.f("book_cover_level_config_com.fenrivel.novel.ssconfig.settings.IBookCoverConfig");
              }
            }
          } catch (Throwable e1) {
            // Failures are reported when IEnsure is available. The method still goes on to persist
            // any entry it already has.
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(e1, "isUseOneSpForAppSettings error");
            }
          }
        }
      }
    } 
    // Without storage, nothing is written and the version text from entry.c is not passed on
    // either.
    if (entry != null && mStorage != null) {
      JSONObject json = entry.a;
      if (json != null && json.has("book_cover_level_config")) {
        // A nested JSON object is stored as its text, e.g. {"a":1} becomes the string {"a":1}.
        // getConfigModel parses that text later.
        this.mStorage.putString("book_cover_level_config", json.optString("book_cover_level_config"));
        this.mCachedSettings.remove("book_cover_level_config");
      }
      this.mStorage.apply();
      String oldVersion = entry.c;
      b.f.b.a.a.f(sp.b_4, "book_cover_level_config_com.fenrivel.novel.ssconfig.settings.IBookCoverConfig", oldVersion);
    }
  }

  private IEnsure iEnsure;

  private a mExposedManager;

  public IBookCoverConfig$$Impl(e_2 storage) {
    mStorage = storage;
    mExposedManager = a.a(b.a.b0.a.b.g.a.a());
    iEnsure = b.a.b0.a.a.a.c.a(IEnsure.class);
  }
}

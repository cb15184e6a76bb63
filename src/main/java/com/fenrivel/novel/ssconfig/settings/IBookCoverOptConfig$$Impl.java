package com.fenrivel.novel.ssconfig.settings;

import b.a.b0.a.b.f.e_2;
import b.a.b0.a.b.f.i.a;
import b.a.b0.a.b.g.c;
import b.a.b0.a.b.g.d;
import b.a.b0.a.b.g.f;
import app.novel.settings.model.cover.BookCoverOptModel;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Serves one settings key, caching the parsed model. The version marker lives in sp under the key
 * name plus this class name.
 */
public class IBookCoverOptConfig$$Impl implements IBookCoverOptConfig {
  private static final int VERSION = 1729145611;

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
  public BookCoverOptModel isOptimize() {
    mExposedManager.b("book_cover_opt_v315");
    BookCoverOptModel result;
    if (mCachedSettings.containsKey("book_cover_opt_v315")) {
      result = (BookCoverOptModel) mCachedSettings.get("book_cover_opt_v315");
    } else {
      result = null;
      if(mStorage != null && mStorage.contains("book_cover_opt_v315")) {
        String value = this.mStorage.getString("book_cover_opt_v315");
        try {
          // An empty stored string makes Gson return null. An exception is printed and also leaves
          // null.
          result = GSON.fromJson(value, new TypeToken<BookCoverOptModel>(){}.getType());
        } catch (Exception e1) {
          e1.printStackTrace();
        }
      }
      // Null is left out of the cache, so isOptimize keeps rereading storage until a valid value
      // is parsed.
      if(result != null) {
        mCachedSettings.put("book_cover_opt_v315", result);
      }
    }
    return result;
  }

  @Override
  public void updateSettings(b.a.b0.a.b.f.c entry) {
    f sp = f.b(b.a.b0.a.b.g.a.a());
    if (entry == null) {
      int version = sp.c("book_cover_opt_v315_com.fenrivel.novel.ssconfig.settings.IBookCoverOptConfig");
      // A stored version differing from VERSION takes this branch.
      if(VERSION != version) {
        entry = b.f.b.a.a.O("");
        try {
          if(mExposedManager.i) {
            if(entry != null) {
              sp.g("book_cover_opt_v315_com.fenrivel.novel.ssconfig.settings.IBookCoverOptConfig", VERSION);
            }
          } else {
            sp.g("book_cover_opt_v315_com.fenrivel.novel.ssconfig.settings.IBookCoverOptConfig", VERSION);
          }
        } catch (Throwable e) {
          //failed
          if(entry != null) {
            sp.g("book_cover_opt_v315_com.fenrivel.novel.ssconfig.settings.IBookCoverOptConfig", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        boolean isInit = sp.e("book_cover_opt_v315_com.fenrivel.novel.ssconfig.settings.IBookCoverOptConfig", "");
        if (isInit) {
          entry = b.f.b.a.a.O("");
        } else {
          try {
            if (entry == null && mExposedManager.i) {
              if(!sp.d("book_cover_opt_v315_com.fenrivel.novel.ssconfig.settings.IBookCoverOptConfig")) {
                entry = d.b(b.a.b0.a.b.g.a.a()).c("");
                sp.f("book_cover_opt_v315_com.fenrivel.novel.ssconfig.settings.IBookCoverOptConfig");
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
    // Both the entry and the storage are needed. Otherwise the call changes nothing in storage.
    if (entry != null && mStorage != null) {
      JSONObject json = entry.a;
      if (json != null && json.has("book_cover_opt_v315")) {
        // optString turns a nested object into its JSON text, which Gson parses on the next read.
        this.mStorage.putString("book_cover_opt_v315", json.optString("book_cover_opt_v315"));
        this.mCachedSettings.remove("book_cover_opt_v315");
      }
      // apply runs even when the entry lacks this key.
      this.mStorage.apply();
      String oldVersion = entry.c;
      b.f.b.a.a.f(sp.b_4, "book_cover_opt_v315_com.fenrivel.novel.ssconfig.settings.IBookCoverOptConfig", oldVersion);
    }
  }

  private IEnsure iEnsure;

  private a mExposedManager;

  public IBookCoverOptConfig$$Impl(e_2 storage) {
    mStorage = storage;
    mExposedManager = a.a(b.a.b0.a.b.g.a.a());
    iEnsure = b.a.b0.a.a.a.c.a(IEnsure.class);
  }
}

/*
 * Holds the book_detail_add_post_v420 setting as an AdSwitchConfig. updateSettings brings new raw
 * JSON text for this key into storage and forgets the cached model. With a null argument, it first
 * decides from the saved version, token and migration state whether a fallback entry should be
 * used. getModel parses the stored text with Gson on demand and caches it. Both methods
 * synchronize on the instance.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.util2.AppUtils;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.config.model.AdSwitchConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IBookDetailAddPostV420Config$$Impl implements IBookDetailAddPostV420Config {
  /**
   * A null update whose saved version differs from this value fetches the getCacheEntry entry.
   */
  private static final int VERSION = 452088709;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Filled only by getModel with non-null parses; updateSettings removes the key each time it
   * writes new text.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  /**
   * Set once by the constructor and possibly null.
   */
  private KeyValueStorage mStorage;

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
    public <T> T create(Class<T> clazz) {
      return null;
    }
  };

  @Override
  public synchronized AdSwitchConfig getModel() {
    // Exposure is marked before anything else, even when the result is null.
    mExposedManager.markExposed("book_detail_add_post_v420");
    AdSwitchConfig result;
    if (mCachedSettings.containsKey("book_detail_add_post_v420")) {
      result = (AdSwitchConfig) mCachedSettings.get("book_detail_add_post_v420");
    } else {
      result = null;
      if(mStorage != null && mStorage.contains("book_detail_add_post_v420")) {
        String value = this.mStorage.getString("book_detail_add_post_v420");
        try {
          result = GSON.fromJson(value, new TypeToken<AdSwitchConfig>(){}.getType());
        } catch (Exception e1) {
          // Parse errors are printed, not thrown, and the caller gets null.
          e1.printStackTrace();
        }
      }
      if(result != null) {
        mCachedSettings.put("book_detail_add_post_v420", result);
      }
    }
    return result;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate entry) {
    SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
    if (entry == null) {
      int version = sp.getVersion("book_detail_add_post_v420_com.fenrivel.novel.ssconfig.settings.IBookDetailAddPostV420Config");
      // Example: a saved 1 against this value differs, so the getCacheEntry entry is fetched. A
      // match leads to the token and migration checks instead.
      if(VERSION != version) {
        entry = AppUtils.getCacheEntry("");
        try {
          if(mExposedManager.useOneSpForAppSettings) {
            if(entry != null) {
              sp.setVersion("book_detail_add_post_v420_com.fenrivel.novel.ssconfig.settings.IBookDetailAddPostV420Config", VERSION);
            }
          } else {
            sp.setVersion("book_detail_add_post_v420_com.fenrivel.novel.ssconfig.settings.IBookDetailAddPostV420Config", VERSION);
          }
        } catch (Throwable e) {
          //failed
          if(entry != null) {
            // If reading useOneSpForAppSettings fails, the version is saved only when an entry was
            // found.
            sp.setVersion("book_detail_add_post_v420_com.fenrivel.novel.ssconfig.settings.IBookDetailAddPostV420Config", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        boolean isInit = sp.isTokenChanged("book_detail_add_post_v420_com.fenrivel.novel.ssconfig.settings.IBookDetailAddPostV420Config", "");
        // When isTokenChanged is true, the getCacheEntry entry is used as the update.
        if (isInit) {
          entry = AppUtils.getCacheEntry("");
        } else {
          try {
            if (entry == null && mExposedManager.useOneSpForAppSettings) {
              if(!sp.isMigrated("book_detail_add_post_v420_com.fenrivel.novel.ssconfig.settings.IBookDetailAddPostV420Config")) {
                // The migration load happens once per key. If it throws, markMigrated is skipped
                // and the load is tried on a later null update.
                entry = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                sp.markMigrated("book_detail_add_post_v420_com.fenrivel.novel.ssconfig.settings.IBookDetailAddPostV420Config");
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
      JSONObject json = entry.json;
      // Without this key in the JSON, storage keeps its old text and the cached model stays.
      if (json != null && json.has("book_detail_add_post_v420")) {
        this.mStorage.putString("book_detail_add_post_v420", json.optString("book_detail_add_post_v420"));
        this.mCachedSettings.remove("book_detail_add_post_v420");
      }
      this.mStorage.apply();
      String oldVersion = entry.token;
      // The entry's token is written under the same key string used for the version and the
      // migration flag.
      AppUtils.putStringPref(sp.prefs, "book_detail_add_post_v420_com.fenrivel.novel.ssconfig.settings.IBookDetailAddPostV420Config", oldVersion);
    }
  }

  private IEnsure iEnsure;

  private ExposedSettingsManager mExposedManager;

  public IBookDetailAddPostV420Config$$Impl(KeyValueStorage storage) {
    mStorage = storage;
    mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    // Looked up once and may be null, so error reports check it first.
    iEnsure = ServiceManager.getService(IEnsure.class);
  }
}

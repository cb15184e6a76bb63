/*
 * Serves one remote setting as a parsed BookStoreValidTimeModel and keeps its stored copy current.
 * getModel reads raw JSON from the injected key-value storage, parses it with Gson and caches the
 * object. updateSettings writes new raw JSON and drops the cached object so the next read reparses
 * it. The model is stored and cached under reading_bookstore_valid_time_config. The version,
 * migration and token entries use a prefs key that starts with
 * reading_bookshelf_valid_time_config, as in the interface's annotation. Both methods are
 * synchronized on the instance, so updates and reads on one object do not interleave.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config4.BookStoreValidTimeModel;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IBookStoreValidTime$$Impl implements IBookStoreValidTime {
  private static final int VERSION = 1445039383;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Only non-null parse results are kept, so an absent or unparsable value sends every later call
   * back to storage.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
      @Override
      public <T> T create(Class<T> clazz) {
        return null;
      }
    };

  /**
   * When this is null, getModel returns null and updateSettings skips its storage writes and token
   * save.
   */
  private KeyValueStorage mStorage;

  private ExposedSettingsManager mExposedManager;

  /**
   * Null-checked at each use before a caught error is reported.
   */
  private IEnsure iEnsure;

  public IBookStoreValidTime$$Impl(KeyValueStorage storage) {
    this.mStorage = storage;
    this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    this.iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized BookStoreValidTimeModel getModel() {
    // Exposure is recorded on every call, before the cache is consulted.
    this.mExposedManager.markExposed("reading_bookstore_valid_time_config");
    BookStoreValidTimeModel value;
    if (this.mCachedSettings.containsKey("reading_bookstore_valid_time_config")) {
      value = (BookStoreValidTimeModel)this.mCachedSettings.get("reading_bookstore_valid_time_config");
    } else {
      value = null;
      // Missing storage or a missing entry leaves value null, which is returned without caching.
      if (this.mStorage != null && this.mStorage.contains("reading_bookstore_valid_time_config")) {
        Gson gson = GSON;
        String json = this.mStorage.getString("reading_bookstore_valid_time_config");
        try {
          // Gson parses the stored text into the model type. An exception is printed, and value
          // stays null.
          Type type = new TypeToken<BookStoreValidTimeModel>() {}.getType();
          value = (BookStoreValidTimeModel)gson.fromJson(json, type);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      if (value != null)
        this.mCachedSettings.put("reading_bookstore_valid_time_config", value);
    }

    return value;
  }

  /**
   * Only a null update triggers the lookup below; a supplied update is written directly.
   */
  @Override
  public synchronized void updateSettings(SettingsUpdate update) {
    SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());
    if(update == null){
      // Example: on a version mismatch a cached entry is fetched. In one-SP mode the version is
      // recorded only if that entry is non-null, so a missing entry makes the next null call
      // repeat this path. Otherwise the version is recorded regardless.
      if (1445039383 != prefs.getVersion("reading_bookshelf_valid_time_config_com.fenrivel.novel.ssconfig.settings.IBookStoreValidTime")) {
        update = AppUtils.getCacheEntry("");

        try {
          if (this.mExposedManager.useOneSpForAppSettings){
            if(update != null)prefs.setVersion("reading_bookshelf_valid_time_config_com.fenrivel.novel.ssconfig.settings.IBookStoreValidTime", 1445039383);
          } else{
            prefs.setVersion("reading_bookshelf_valid_time_config_com.fenrivel.novel.ssconfig.settings.IBookStoreValidTime", 1445039383);
          }
        } catch (Throwable t) {
          // If the flag read or setVersion throws, the version is still recorded when an entry
          // exists, and the error is reported.
          if(update != null)prefs.setVersion("reading_bookshelf_valid_time_config_com.fenrivel.novel.ssconfig.settings.IBookStoreValidTime", 1445039383);
          IEnsure ensure = this.iEnsure;
          if(ensure != null){
            ensure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }        }
      } else {
        // Defaults are loaded only if the marker matches, one-SP mode is on and the key is unset.
        // The key is cleared after loading.
        if (!prefs.isTokenChanged("reading_bookshelf_valid_time_config_com.fenrivel.novel.ssconfig.settings.IBookStoreValidTime", "")){
          try{
            // Because markMigrated follows load, a throwing load leaves the key unmarked, and a
            // later null call retries it.
            if (update == null && this.mExposedManager.useOneSpForAppSettings && !prefs.isMigrated("reading_bookshelf_valid_time_config_com.fenrivel.novel.ssconfig.settings.IBookStoreValidTime")) {
              update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
              prefs.markMigrated("reading_bookshelf_valid_time_config_com.fenrivel.novel.ssconfig.settings.IBookStoreValidTime");
            }
          }catch (Throwable t){
            IEnsure ensure = this.iEnsure;
            if(ensure != null){
              ensure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
            }
          }
        }else{
          // A changed token leads to fetching a cached entry rather than loading defaults.
          update = AppUtils.getCacheEntry("");
        }
      }
    }

    // With no update or no storage, the method ends without writing or saving the token.
    if (update != null && this.mStorage != null) {
      JSONObject jsonObj = update.json;
      // If the JSON has no entry under the model key, the stored text and cached object are kept,
      // but apply and the token save still happen.
      if (jsonObj != null && jsonObj.has("reading_bookstore_valid_time_config")) {
        // optString turns the value into text; for example, a nested object {"days":3} is stored
        // as the string {"days":3}.
        this.mStorage.putString("reading_bookstore_valid_time_config", jsonObj.optString("reading_bookstore_valid_time_config"));
        // Removing the cached object makes the next getModel parse the text just written.
        this.mCachedSettings.remove("reading_bookstore_valid_time_config");
      }

      // Called even when no value was written above.
      this.mStorage.apply();
      String etag = update.token;
      // The token is saved under the prefs key that begins with the bookshelf name, not under the
      // model's storage key.
      AppUtils.putStringPref(prefs.prefs, "reading_bookshelf_valid_time_config_com.fenrivel.novel.ssconfig.settings.IBookStoreValidTime", etag);
    }

  }
}

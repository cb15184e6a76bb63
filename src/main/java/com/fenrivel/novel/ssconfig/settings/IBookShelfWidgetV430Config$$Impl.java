/*
 * Serves one remote setting as a parsed ConfigOptionC and keeps its stored copy current. getModel
 * reads the raw JSON string from the injected key-value storage, parses it with Gson and caches
 * the object in memory. updateSettings writes new raw JSON into that storage and drops the cached
 * object, so the next read parses the new text. When updateSettings receives no update, it uses
 * the version, token and migration entries in SettingsPreferences to decide whether to fetch a
 * cached entry or load defaults. Both methods are synchronized on the instance, so a read cannot
 * interleave with an update on the same object.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ConfigOptionC;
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

public class IBookShelfWidgetV430Config$$Impl implements IBookShelfWidgetV430Config {
  private static final int VERSION = -1780940789;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Holds the parsed model by storage key. Only non-null results are put here, so a missing or
   * unparsable value is looked up in storage again on every call.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
      @Override
      public <T> T create(Class<T> clazz) {
        return null;
      }
    };

  /**
   * When this is null, both methods skip all storage reads and writes, and getModel returns null.
   */
  private KeyValueStorage mStorage;

  private ExposedSettingsManager mExposedManager;

  /**
   * Each use checks this for null before reporting a caught error through it.
   */
  private IEnsure iEnsure;

  public IBookShelfWidgetV430Config$$Impl(KeyValueStorage storage) {
    this.mStorage = storage;
    this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    this.iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized ConfigOptionC getModel() {
    // The key is marked exposed on every call, including cache hits and calls that return null.
    this.mExposedManager.markExposed("book_shelf_widget_v430");
    ConfigOptionC value;
    if (this.mCachedSettings.containsKey("book_shelf_widget_v430")) {
      value = (ConfigOptionC)this.mCachedSettings.get("book_shelf_widget_v430");
    } else {
      value = null;
      // Without storage or a stored entry, the result stays null and nothing is cached.
      if (this.mStorage != null && this.mStorage.contains("book_shelf_widget_v430")) {
          Gson gson = GSON;
        String json = this.mStorage.getString("book_shelf_widget_v430");
        try {
          // The TypeToken gives Gson the target Type. Any parse exception is printed and leaves
          // value null instead of reaching the caller.
          Type type = new TypeToken<ConfigOptionC>() {}.getType();
          value = (ConfigOptionC)gson.fromJson(json, type);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      if(value != null) this.mCachedSettings.put("book_shelf_widget_v430", value);
    }

    return value;
  }

  /**
   * A non-null update goes straight to the write step below; a null update first goes through the
   * lookup that follows.
   */
  @Override
  public synchronized void updateSettings(SettingsUpdate update) {
    SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());
    if(update == null){
      // Example: if the stored version for this prefs key differs from the constant, a cached
      // entry is fetched. In one-SP mode a null entry leaves the version unrecorded, so the next
      // null call takes this path again. Outside one-SP mode the version is recorded even when no
      // entry was found.
      if (-1780940789 != prefs.getVersion("book_shelf_widget_v430_com.fenrivel.novel.ssconfig.settings.IBookShelfWidgetV430Config")) {
        update = AppUtils.getCacheEntry("");

        try {
          if (this.mExposedManager.useOneSpForAppSettings){
            if(update != null)prefs.setVersion("book_shelf_widget_v430_com.fenrivel.novel.ssconfig.settings.IBookShelfWidgetV430Config", -1780940789);
          } else{
            prefs.setVersion("book_shelf_widget_v430_com.fenrivel.novel.ssconfig.settings.IBookShelfWidgetV430Config", -1780940789);
          }
        } catch (Throwable t) {
          // A throw from the flag read or from setVersion still records the version when an entry
          // was found, and is then reported.
          if(update != null)prefs.setVersion("book_shelf_widget_v430_com.fenrivel.novel.ssconfig.settings.IBookShelfWidgetV430Config", -1780940789);

          IEnsure ensure = this.iEnsure;
          if(ensure != null){
            ensure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        // Defaults are loaded only when the marker matches, one-SP mode is on and the key is
        // unset. The key is cleared afterwards.
        if (!prefs.isTokenChanged("book_shelf_widget_v430_com.fenrivel.novel.ssconfig.settings.IBookShelfWidgetV430Config", "")){
          try{
            // markMigrated runs only after load returns, so if load throws, the key stays unmarked
            // and the load is tried again on the next null call.
            if (update == null && this.mExposedManager.useOneSpForAppSettings && !prefs.isMigrated("book_shelf_widget_v430_com.fenrivel.novel.ssconfig.settings.IBookShelfWidgetV430Config")) {
              update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
              prefs.markMigrated("book_shelf_widget_v430_com.fenrivel.novel.ssconfig.settings.IBookShelfWidgetV430Config");
            }
          }catch (Throwable t){
            IEnsure ensure = this.iEnsure;
            if(ensure != null){
              ensure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
            }
          }
        }else{
          // When the token check reports a change, a cached entry is fetched instead of defaults.
          update = AppUtils.getCacheEntry("");
        }
      }
    }

    // Without an update or storage, nothing is written and the token is not saved.
    if (update != null && this.mStorage != null) {
      JSONObject jsonObj = update.json;
      // JSON that lacks this key leaves storage and the cached model untouched, but apply and the
      // token save below still run.
      if (jsonObj != null && jsonObj.has("book_shelf_widget_v430")) {
        // optString stores the value's string form, so a nested object such as {"a":1} is kept as
        // the text {"a":1} for getModel to parse later.
        this.mStorage.putString("book_shelf_widget_v430", jsonObj.optString("book_shelf_widget_v430"));
        // Dropping the cached object after the write makes the next getModel parse the new string
        // instead of returning the old model.
        this.mCachedSettings.remove("book_shelf_widget_v430");
      }

      // apply runs whether or not the key was written above, and before the token is saved.
      this.mStorage.apply();
      String etag = update.token;
      // The update's token is saved under the same prefs key used for the version and migration
      // entries.
      AppUtils.putStringPref(prefs.prefs, "book_shelf_widget_v430_com.fenrivel.novel.ssconfig.settings.IBookShelfWidgetV430Config", etag);
    }

  }
}

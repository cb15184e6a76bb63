/*
 * Keeps one setting, stored as a JSON string under new_user_comment_revert_test, and returns it
 * parsed by Gson into a NewUserCommentRevertTestModel. updateSettings copies that key's string
 * from a SettingsUpdate into the key-value storage. When the argument is null, it first picks a
 * local update through stored version, token and migration checks. Each write removes the parsed
 * copy from mCachedSettings. getModel then reparses storage on its next call and caches the
 * result. Both methods are synchronized on the instance, so a read cannot see a new stored string
 * alongside the old cached model.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.util2.AppUtils;
import app.config.model.NewUserCommentRevertTestModel;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import lib.infra.common.settings.service.registry.ServiceManager;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class INewUserCommentRevertTestConfig$$Impl implements INewUserCommentRevertTestConfig {

  /**
   * Checked against the version saved under this class's preference key. A mismatch sends a null
   * update to the cache entry and saves this value.
   */
  private static final int VERSION = 411368312;
  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String,Object>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String,Object>();

  /**
   * Parsed model per storage key. It is filled only by a successful non-null parse in getModel and
   * cleared when updateSettings stores a new string.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String,Object>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
     @Override
     public <T> T create(Class<T> type) {
        return null;
     }
  };

  /**
   * Nullable. Without storage, getModel always returns null and updateSettings writes nothing.
   */
  private KeyValueStorage mStorage;

  /**
   * Fetched once in the constructor. When null, errors caught in updateSettings are dropped
   * without a report.
   */
  private IEnsure iEnsure;

  /**
   * Used to mark exposure in getModel. Its useOneSpForAppSettings flag steers the version and
   * migration branches of updateSettings.
   */
  private ExposedSettingsManager mExposedManager;

  /**
   * The caller supplies storage. The exposure manager and reporting service are resolved once
   * here.
   */
  public INewUserCommentRevertTestConfig$$Impl(KeyValueStorage storage) {
     this.mStorage = storage;
     mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
     iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized NewUserCommentRevertTestModel getModel() {
     // Marking comes first, so cache hits and null results are counted too.
     mExposedManager.markExposed("new_user_comment_revert_test");
     NewUserCommentRevertTestModel result = null;
     // Cached models return without reading storage. Since null is never cached, an absent or bad
     // value is re-read each call.
     if (mCachedSettings.containsKey("new_user_comment_revert_test")) {
       return (NewUserCommentRevertTestModel) mCachedSettings.get("new_user_comment_revert_test");
     }
     if (mStorage != null && mStorage.contains("new_user_comment_revert_test")) {
       String json = mStorage.getString("new_user_comment_revert_test");
       try {
         // If Gson throws, the trace is printed, result stays null, and nothing is cached.
         result = GSON.fromJson(json, new TypeToken<NewUserCommentRevertTestModel>() {}.getType());
       } catch (Exception e) {
         e.printStackTrace();
       }
     }
     if (result != null) {
       mCachedSettings.put("new_user_comment_revert_test", result);
     }
     return result;
  }

  /**
   * A null argument triggers a local lookup first. If that finds nothing, storage and the saved
   * token are left alone, although the version may still be saved.
   */
  @Override
  public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
     SettingsPreferences fpSettingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
     // Without an update, fall back to locally cached or default settings data
     if (settingsUpdate == null) {
       // Version mismatch: use the cache entry and save VERSION so later null calls reach the
       // token check. Under useOneSpForAppSettings, the save needs a found entry, so a miss is
       // retried on the next call.
       if (VERSION != fpSettingsPreferences.getVersion("new_user_comment_revert_test_com.fenrivel.novel.ssconfig.settings.INewUserCommentRevertTestConfig")) {
         settingsUpdate = AppUtils.getCacheEntry("");
         try {
           if (mExposedManager.useOneSpForAppSettings) {
             if (settingsUpdate != null) {
               fpSettingsPreferences.setVersion("new_user_comment_revert_test_com.fenrivel.novel.ssconfig.settings.INewUserCommentRevertTestConfig", VERSION);
             }
           } else {
             fpSettingsPreferences.setVersion("new_user_comment_revert_test_com.fenrivel.novel.ssconfig.settings.INewUserCommentRevertTestConfig", VERSION);
           }
         } catch (Throwable t) {
           // When the flag read throws, the version is saved only if an entry was found, and the
           // error goes to the reporting service if there is one.
           if (settingsUpdate != null) {
             fpSettingsPreferences.setVersion("new_user_comment_revert_test_com.fenrivel.novel.ssconfig.settings.INewUserCommentRevertTestConfig", VERSION);
           }
           if (iEnsure != null) {
             iEnsure.ensureNotReachHere(t,"isUseOneSpForAppSettings error") ;
           }
         }
       } else {
         // Versions equal. A token change reloads the cache entry.
         if (fpSettingsPreferences.isTokenChanged("new_user_comment_revert_test_com.fenrivel.novel.ssconfig.settings.INewUserCommentRevertTestConfig", "")) {
           settingsUpdate = AppUtils.getCacheEntry("");
         } else {
           try {
             // Without a token change, an unmigrated key under useOneSpForAppSettings is loaded
             // once through DefaultSettingsLoader, then marked migrated. A throwing load leaves it
             // unmarked, so the load repeats on the next null call.
             if (settingsUpdate == null && mExposedManager.useOneSpForAppSettings && !fpSettingsPreferences.isMigrated("new_user_comment_revert_test_com.fenrivel.novel.ssconfig.settings.INewUserCommentRevertTestConfig")) {
                DefaultSettingsLoader loader =
                     DefaultSettingsLoader.getInstance(AppContextProvider.getContext());
                settingsUpdate = loader.load("");
                fpSettingsPreferences.markMigrated("new_user_comment_revert_test_com.fenrivel.novel.ssconfig.settings.INewUserCommentRevertTestConfig");
             }
           } catch (Throwable t) {
             if (iEnsure != null) {
               iEnsure.ensureNotReachHere(t,"isUseOneSpForAppSettings error") ;
             }
           }
         }
       }
     }
     // Storage is touched only with both an update and storage present.
     if (settingsUpdate != null && mStorage != null) {
       JSONObject jsonObj = settingsUpdate.json;
       if (jsonObj != null) {
         // The stored string is replaced only if the JSON has this key, and the cached model is
         // dropped so getModel reparses. Otherwise the previous value is kept.
         if (jsonObj.has("new_user_comment_revert_test")) {
           mStorage.putString("new_user_comment_revert_test", jsonObj.optString("new_user_comment_revert_test"));
           mCachedSettings.remove("new_user_comment_revert_test");
         }
       }
       // Committed whether or not a value was put, before the token is written.
       mStorage.apply();
       String totalJson = settingsUpdate.token;
       // The update's token goes under the same key string used by the version, token and
       // migration checks.
       AppUtils.putStringPref(fpSettingsPreferences.prefs, "new_user_comment_revert_test_com.fenrivel.novel.ssconfig.settings.INewUserCommentRevertTestConfig", totalJson);
     }

  }
}

/*
 * Serves the "fizzo_chat_bot_v440" setting from the KeyValueStorage supplied at construction.
 * getModel consults mCachedSettings first and otherwise parses the stored JSON with Gson.
 * updateSettings writes replacement text, evicts the cached object and saves the update's token.
 * Both methods are synchronized on the instance, so cache lookups and evictions cannot interleave.
 * Given null, updateSettings decides whether to fetch a cached entry or run a one-time migration
 * load, by comparing the VERSION constant and a token with values held in SettingsPreferences.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ConfigOptionA;
import app.util2.AppUtils;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Reads "fizzo_chat_bot_v440" as a ConfigOptionA. The stored JSON is parsed once, and the object
 * is reused until an update writes a new string.
 */
public class IFizzoChatBotV440Config$$Impl implements IFizzoChatBotV440Config {


  /**
   * When the stored version differs from this constant, a null update fetches a cached entry and
   * then stores this value as the version.
   */
  private static final int VERSION = 1194732678;
  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Filled only by getModel after a non-null parse; emptied for the key whenever updateSettings
   * stores new text.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
  private KeyValueStorage mStorage;
  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
    public <T> T create(Class<T> type) {

      return null;
    }
  };
  private ExposedSettingsManager mExposedManager;
  private IEnsure iEnsure;

  /**
   * Storage can be null. All storage access is then skipped, so getModel returns null every time.
   */
  public IFizzoChatBotV440Config$$Impl(KeyValueStorage storage) {
    this.mStorage = storage;
    this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    this.iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized ConfigOptionA getModel() {
    // Runs ahead of the lookup, so exposure is logged on cache hits and on null results alike.
    mExposedManager.markExposed("fizzo_chat_bot_v440");

    ConfigOptionA value = null;
    if (mCachedSettings.containsKey("fizzo_chat_bot_v440")) {
      Object temp = mCachedSettings.get("fizzo_chat_bot_v440");
      value = (ConfigOptionA) temp;

    } else {
      // No key, or text Gson rejects, leaves value null; the exception is printed and not
      // rethrown.
      if (mStorage != null && mStorage.contains("fizzo_chat_bot_v440")) {
        String json = mStorage.getString("fizzo_chat_bot_v440");
        try {
          value = GSON.fromJson(json,
              new TypeToken<ConfigOptionA>() {
              }.getType());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      // Only non-null results are cached, so a null result is retried from storage on the next
      // call.
      if (value != null) {
        mCachedSettings.put("fizzo_chat_bot_v440", value);
      }
    }
    return value;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate arg) {
    SettingsPreferences preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
    if (arg == null) {
      // Preference keys are "fizzo_chat_bot_v440_" plus the interface's full name. On a version
      // mismatch the cached entry is fetched.
      if (VERSION != preferences.getVersion("fizzo_chat_bot_v440_com.fenrivel.novel.ssconfig.settings.IFizzoChatBotV440Config")) {
        arg = AppUtils.getCacheEntry("");

        try {
          // If useOneSpForAppSettings is on and the entry is null, the version is left as is, so
          // the next null update retries. If the flag is off, the version is written anyway.
          if (mExposedManager.useOneSpForAppSettings) {
            if(null != arg){
              preferences.setVersion("fizzo_chat_bot_v440_com.fenrivel.novel.ssconfig.settings.IFizzoChatBotV440Config", VERSION);
            }
          } else {
            preferences.setVersion("fizzo_chat_bot_v440_com.fenrivel.novel.ssconfig.settings.IFizzoChatBotV440Config", VERSION);
          }
        }catch (Throwable t){
          // Should the flag read throw, the version is still written when an entry exists, and
          // IEnsure is told of the error if it is available.
          if(null != arg){
            preferences.setVersion("fizzo_chat_bot_v440_com.fenrivel.novel.ssconfig.settings.IFizzoChatBotV440Config", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        // With the version up to date, a changed token alone leads to fetching the cached entry.
        if (preferences.isTokenChanged("fizzo_chat_bot_v440_com.fenrivel.novel.ssconfig.settings.IFizzoChatBotV440Config", "")) {
          arg = AppUtils.getCacheEntry("");
        }else {
          try {

            // Otherwise an unmigrated key with the flag on gets a single full load. It is marked
            // migrated only once load has returned; an exception is reported and the load retried
            // later.
            if (null == arg && mExposedManager.useOneSpForAppSettings && !preferences.isMigrated("fizzo_chat_bot_v440_com.fenrivel.novel.ssconfig.settings.IFizzoChatBotV440Config")) {
              arg = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
              preferences.markMigrated("fizzo_chat_bot_v440_com.fenrivel.novel.ssconfig.settings.IFizzoChatBotV440Config");
            }
          }catch (Throwable t){
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
            }
          }
        }
      }
    }

    // No update or no storage means nothing is written.
    if (arg != null && mStorage != null) {
      JSONObject settings = arg.json;
      if (settings != null && settings.has("fizzo_chat_bot_v440")) {
        // optString stores a nested object as its JSON text, which getModel parses later.
        mStorage.putString("fizzo_chat_bot_v440", settings.optString("fizzo_chat_bot_v440"));
        // 获取数据后删除缓存。
        mCachedSettings.remove("fizzo_chat_bot_v440");
      }
      // apply is called whether or not the key was found. The token is then recorded under the
      // class-qualified preference key.
      mStorage.apply();
      String jsonString=arg.token;
      AppUtils.putStringPref(preferences.prefs, "fizzo_chat_bot_v440_com.fenrivel.novel.ssconfig.settings.IFizzoChatBotV440Config", jsonString);
    }
  }
}

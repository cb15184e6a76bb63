/*
 * Provides the recommend_coin_text_v315 setting as an EndPageConfig. updateSettings takes the
 * key's JSON text from a passed or fallback SettingsUpdate, writes it to KeyValueStorage and
 * clears the cached object. getModel turns the text into an EndPageConfig with Gson and caches it.
 * Both methods lock the instance. Progress markers are kept in SettingsPreferences under the
 * combined key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.config.model.EndPageConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IRecommendCoinTextV315Config$$Impl implements IRecommendCoinTextV315Config {

  private static final Gson GSON = new Gson();

  /**
   * A saved version different from this one makes a null update fall back to the cached settings
   * entry.
   */
  private static final int VERSION = 651347688;

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Maps the storage key to its parsed object. updateSettings removes the entry whenever new text
   * for the key is stored.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
    public <T> T create(Class<T> type) {
      return null;
    }
  };

  private KeyValueStorage mStorage;

  private IEnsure iEnsure;

  private ExposedSettingsManager mExposedManager;

  public IRecommendCoinTextV315Config$$Impl(KeyValueStorage storage) {
    mStorage = storage;
    this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    iEnsure= ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized EndPageConfig getModel() {
    mExposedManager.markExposed("recommend_coin_text_v315");
    // A cached hit skips storage entirely, so edits to storage made outside updateSettings are not
    // seen until the entry is removed.
    if (mCachedSettings.containsKey("recommend_coin_text_v315")) {
      return (EndPageConfig) mCachedSettings.get("recommend_coin_text_v315");
    }

    EndPageConfig ret = null;

    if (ret == null && mStorage != null && mStorage.contains("recommend_coin_text_v315")) {
      String json = mStorage.getString("recommend_coin_text_v315");
      // Gson errors are printed and swallowed. The caller gets null, and no cache entry is made.
      try {
        final Type type = new TypeToken<EndPageConfig>() {}.getType();
        ret = GSON.fromJson(json, type);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    if (ret != null) {
      mCachedSettings.put("recommend_coin_text_v315", ret);
    }
    return ret;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
    SettingsPreferences sharedPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
    if (settingsUpdate == null) {
      // the stored version differs from this build: take the cached settings
      if (VERSION != sharedPreferences.getVersion("recommend_coin_text_v315_com.fenrivel.novel.ssconfig.settings.IRecommendCoinTextV315Config")) {
        settingsUpdate = AppUtils.getCacheEntry("");
        try {
          // One-file mode records the version only if a cached entry exists. Otherwise the version
          // is recorded unconditionally.
          if(mExposedManager.useOneSpForAppSettings){
            if (settingsUpdate != null) {
              sharedPreferences.setVersion("recommend_coin_text_v315_com.fenrivel.novel.ssconfig.settings.IRecommendCoinTextV315Config",VERSION);
            }
          }else {
            sharedPreferences.setVersion("recommend_coin_text_v315_com.fenrivel.novel.ssconfig.settings.IRecommendCoinTextV315Config",VERSION);
          }
        } catch (Throwable t) {
          // The fallback path still saves the version when the entry is present, then reports the
          // error if a reporter exists.
          if (settingsUpdate != null) {
            sharedPreferences.setVersion("recommend_coin_text_v315_com.fenrivel.novel.ssconfig.settings.IRecommendCoinTextV315Config",VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      } else if (sharedPreferences.isTokenChanged("recommend_coin_text_v315_com.fenrivel.novel.ssconfig.settings.IRecommendCoinTextV315Config","")) {
        settingsUpdate = AppUtils.getCacheEntry("");
      } else {
        try {
          // Runs only in one-file mode for a key not yet migrated. After a load that does not
          // throw, the key is marked and never loaded this way again.
          if (settingsUpdate==null && mExposedManager.useOneSpForAppSettings && !sharedPreferences.isMigrated("recommend_coin_text_v315_com.fenrivel.novel.ssconfig.settings.IRecommendCoinTextV315Config")) {
            settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
            sharedPreferences.markMigrated("recommend_coin_text_v315_com.fenrivel.novel.ssconfig.settings.IRecommendCoinTextV315Config");
          }
        } catch (Throwable t) {
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      }
    }
    if (settingsUpdate == null) {
      return;
    }
    // Without storage there is nowhere to write, so the token is not recorded either.
    if (mStorage == null) {
      return;
    }
    JSONObject settingsRet = settingsUpdate.json;
    if(settingsRet != null) {
      // Only this key is copied. Other fields in the update's JSON are ignored here.
      if (settingsRet.has("recommend_coin_text_v315")) {
        String json = settingsRet.optString("recommend_coin_text_v315");
        mStorage.putString("recommend_coin_text_v315",json);
        mCachedSettings.remove("recommend_coin_text_v315");
      }
    }
    mStorage.apply();
    // Saved even if the JSON lacked the key, so the token reflects the update rather than a change
    // to this value.
    AppUtils.putStringPref(sharedPreferences.prefs, "recommend_coin_text_v315_com.fenrivel.novel.ssconfig.settings.IRecommendCoinTextV315Config", settingsUpdate.token);
  }
}

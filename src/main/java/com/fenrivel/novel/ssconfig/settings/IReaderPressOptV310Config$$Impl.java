/*
 * Serves the reader_press_opt_v310 setting as a SearchEnableConfig. updateSettings copies that
 * key's raw JSON text from a SettingsUpdate into the injected KeyValueStorage. getModel parses the
 * stored text with Gson and memoizes the result in mCachedSettings. Each write evicts the memoized
 * model so the next read parses again, and both methods are synchronized, so a read and an update
 * never interleave.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.config.model.SearchEnableConfig;
import app.util2.AppUtils;
import lib.infra.common.settings.service.registry.ServiceManager;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IReaderPressOptV310Config$$Impl implements IReaderPressOptV310Config {
  private static final Gson GSON = new Gson();

  private KeyValueStorage mStorage;

  private IEnsure iEnsure;

  private ExposedSettingsManager mExposedManager;

  private static final int VERSION = 71199456;

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @SuppressWarnings("unchecked")
    @Override
    public <T> T create(final Class<T> type) {
      return null;
    }
  };

  /**
   * If storage is null, getModel always returns null and updateSettings stores neither a value nor
   * a token.
   */
  public IReaderPressOptV310Config$$Impl(KeyValueStorage storage) {
    this.mStorage = storage;
    this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    this.iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized SearchEnableConfig getModel() {
    mExposedManager.markExposed("reader_press_opt_v310");
    SearchEnableConfig value = null;
    // Only non-null models are ever put in the cache, so a hit always yields a parsed model.
    if (mCachedSettings.containsKey("reader_press_opt_v310")) {
      value = (SearchEnableConfig) mCachedSettings.get("reader_press_opt_v310");
    } else {
      if (mStorage != null && mStorage.contains("reader_press_opt_v310")) {
        final String jsonString = mStorage.getString("reader_press_opt_v310");
        // Malformed text makes fromJson throw; the error is printed, value stays null and nothing
        // is cached, so the next call tries the parse again.
        try {
            Type type = new TypeToken<SearchEnableConfig>() { }.getType();
            value = GSON.fromJson(jsonString, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
      }
      if (value != null) {
        mCachedSettings.put("reader_press_opt_v310", value);
      }
    }
    return value;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate data) {
    final SettingsPreferences fastPrefs = SettingsPreferences.getInstance(AppContextProvider.getContext());
    if (data == null) {
      // A stored version that differs from this class's constant makes the method fetch an entry
      // from AppUtils.getCacheEntry and record the constant.
      if (fastPrefs.getVersion("reader_press_opt_v310_com.fenrivel.novel.ssconfig.settings.IReaderPressOptV310Config") != 71199456) {
        data = AppUtils.getCacheEntry("");
        try {
          // With useOneSpForAppSettings set, the version is recorded only when an entry was found,
          // so a miss repeats this branch on the next null call.
          if (mExposedManager.useOneSpForAppSettings) {
            if (data != null) {
              fastPrefs.setVersion("reader_press_opt_v310_com.fenrivel.novel.ssconfig.settings.IReaderPressOptV310Config", 71199456);
            }
          } else {
            fastPrefs.setVersion("reader_press_opt_v310_com.fenrivel.novel.ssconfig.settings.IReaderPressOptV310Config", 71199456);
          }
        } catch (Throwable e) {
          if (data != null) {
            fastPrefs.setVersion("reader_press_opt_v310_com.fenrivel.novel.ssconfig.settings.IReaderPressOptV310Config", 71199456);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        if (fastPrefs.isTokenChanged("reader_press_opt_v310_com.fenrivel.novel.ssconfig.settings.IReaderPressOptV310Config", "")) {
          data = AppUtils.getCacheEntry("");
        } else {
          try {
            // data is always null here. markMigrated makes this load run once per class key; if
            // load throws, the flag stays unset and the load is tried again on a later call.
            if (data == null && mExposedManager.useOneSpForAppSettings && !fastPrefs.isMigrated("reader_press_opt_v310_com.fenrivel.novel.ssconfig.settings.IReaderPressOptV310Config")) {
                data = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                fastPrefs.markMigrated("reader_press_opt_v310_com.fenrivel.novel.ssconfig.settings.IReaderPressOptV310Config");
            }
          } catch (Throwable e) {
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
            }
          }
        }
      }
    }
    // If the update's JSON lacks this key, the stored text and the cache are left alone, but apply
    // and the token write still run.
    if (null != data && null != mStorage) {
      final JSONObject jsonObjInSettings = data.json;
      if (null != jsonObjInSettings) {
        if (jsonObjInSettings.has("reader_press_opt_v310")) {
          // optString stores a nested JSON object as its serialized text, which getModel later
          // parses.
          mStorage.putString("reader_press_opt_v310", jsonObjInSettings.optString("reader_press_opt_v310"));
          if (mCachedSettings.containsKey("reader_press_opt_v310")) {
            mCachedSettings.remove("reader_press_opt_v310");
          }
        }
      }
      mStorage.apply();
      // The update's token is saved under the same composite key that the version and migration
      // checks use.
      AppUtils.putStringPref(fastPrefs.prefs, "reader_press_opt_v310_com.fenrivel.novel.ssconfig.settings.IReaderPressOptV310Config", data.token);
    }
  }
}

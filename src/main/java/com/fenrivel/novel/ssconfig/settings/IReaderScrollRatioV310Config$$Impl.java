/*
 * Serves the reader_scroll_ratio_v310 setting as a RatioConfig. updateSettings copies that key's
 * raw JSON text from a SettingsUpdate into the injected KeyValueStorage. getModel parses the
 * stored text with Gson and keeps the result in mCachedSettings. Every write drops the cached
 * model so the next read parses again, and both methods are synchronized on the instance, so a
 * read never sees a half-applied update.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.config.model.RatioConfig;
import app.util2.AppUtils;
import lib.infra.common.settings.service.registry.ServiceManager;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IReaderScrollRatioV310Config$$Impl implements IReaderScrollRatioV310Config {
  private static final Gson GSON = new Gson();

  private KeyValueStorage mStorage;

  private IEnsure iEnsure;

  private ExposedSettingsManager mExposedManager;

  private static final int VERSION = 1429009734;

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
   * With a null storage, getModel always returns null and updateSettings writes neither the value
   * nor the token.
   */
  public IReaderScrollRatioV310Config$$Impl(KeyValueStorage storage) {
    this.mStorage = storage;
    this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    this.iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized RatioConfig getModel() {
    mExposedManager.markExposed("reader_scroll_ratio_v310");
    RatioConfig value = null;
    // The cache holds only non-null models, so a hit here always returns a parsed RatioConfig.
    if (mCachedSettings.containsKey("reader_scroll_ratio_v310")) {
      value = (RatioConfig) mCachedSettings.get("reader_scroll_ratio_v310");
    } else {
      if (mStorage != null && mStorage.contains("reader_scroll_ratio_v310")) {
        final String jsonString = mStorage.getString("reader_scroll_ratio_v310");
        // If fromJson throws on malformed text, the error is printed, value stays null and nothing
        // is cached, so the parse is attempted again on the next call.
        try {
            Type type = new TypeToken<RatioConfig>() { }.getType();
            value = GSON.fromJson(jsonString, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
      }
      if (value != null) {
        mCachedSettings.put("reader_scroll_ratio_v310", value);
      }
    }
    return value;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate data) {
    final SettingsPreferences fastPrefs = SettingsPreferences.getInstance(AppContextProvider.getContext());
    if (data == null) {
      // When the stored version differs from this class's constant, an entry is fetched from
      // AppUtils.getCacheEntry and the constant is recorded.
      if (fastPrefs.getVersion("reader_scroll_ratio_v310_com.fenrivel.novel.ssconfig.settings.IReaderScrollRatioV310Config") != 1429009734) {
        data = AppUtils.getCacheEntry("");
        try {
          // Under useOneSpForAppSettings the version is recorded only if an entry was found, so a
          // miss leads back into this branch on the next null call.
          if (mExposedManager.useOneSpForAppSettings) {
            if (data != null) {
              fastPrefs.setVersion("reader_scroll_ratio_v310_com.fenrivel.novel.ssconfig.settings.IReaderScrollRatioV310Config", 1429009734);
            }
          } else {
            fastPrefs.setVersion("reader_scroll_ratio_v310_com.fenrivel.novel.ssconfig.settings.IReaderScrollRatioV310Config", 1429009734);
          }
        } catch (Throwable e) {
          if (data != null) {
            fastPrefs.setVersion("reader_scroll_ratio_v310_com.fenrivel.novel.ssconfig.settings.IReaderScrollRatioV310Config", 1429009734);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        if (fastPrefs.isTokenChanged("reader_scroll_ratio_v310_com.fenrivel.novel.ssconfig.settings.IReaderScrollRatioV310Config", "")) {
          data = AppUtils.getCacheEntry("");
        } else {
          try {
            // data is always null at this point. markMigrated limits this load to once per class
            // key; a throwing load leaves the flag unset, so the load is attempted again later.
            if (data == null && mExposedManager.useOneSpForAppSettings && !fastPrefs.isMigrated("reader_scroll_ratio_v310_com.fenrivel.novel.ssconfig.settings.IReaderScrollRatioV310Config")) {
                data = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                fastPrefs.markMigrated("reader_scroll_ratio_v310_com.fenrivel.novel.ssconfig.settings.IReaderScrollRatioV310Config");
            }
          } catch (Throwable e) {
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
            }
          }
        }
      }
    }
    // When the update's JSON lacks this key, storage and the cache are untouched, yet apply and
    // the token write still happen.
    if (null != data && null != mStorage) {
      final JSONObject jsonObjInSettings = data.json;
      if (null != jsonObjInSettings) {
        if (jsonObjInSettings.has("reader_scroll_ratio_v310")) {
          // optString keeps a nested JSON object as serialized text, the form getModel parses.
          mStorage.putString("reader_scroll_ratio_v310", jsonObjInSettings.optString("reader_scroll_ratio_v310"));
          if (mCachedSettings.containsKey("reader_scroll_ratio_v310")) {
            mCachedSettings.remove("reader_scroll_ratio_v310");
          }
        }
      }
      mStorage.apply();
      // The token is stored under the same composite key that the version and migration checks
      // use.
      AppUtils.putStringPref(fastPrefs.prefs, "reader_scroll_ratio_v310_com.fenrivel.novel.ssconfig.settings.IReaderScrollRatioV310Config", data.token);
    }
  }
}

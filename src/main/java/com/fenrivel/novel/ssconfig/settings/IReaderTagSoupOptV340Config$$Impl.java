/*
 * Serves the reader_tag_soup_opt_v340 setting as a ConfigItemB. updateSettings writes that key's
 * raw JSON text from a SettingsUpdate into the injected KeyValueStorage. getModel parses the
 * stored text with Gson and memoizes the model in mCachedSettings. Writing new text evicts the
 * memoized model so the next read parses afresh, and both methods are synchronized, so a read and
 * an update never run at once.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.config.model.ConfigItemB;
import app.util2.AppUtils;
import lib.infra.common.settings.service.registry.ServiceManager;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IReaderTagSoupOptV340Config$$Impl implements IReaderTagSoupOptV340Config {
  private static final Gson GSON = new Gson();

  private KeyValueStorage mStorage;

  private IEnsure iEnsure;

  private ExposedSettingsManager mExposedManager;

  private static final int VERSION = -1291018068;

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
   * If storage is null, getModel always returns null and updateSettings persists neither the value
   * nor the token.
   */
  public IReaderTagSoupOptV340Config$$Impl(KeyValueStorage storage) {
    this.mStorage = storage;
    this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    this.iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized ConfigItemB getModel() {
    mExposedManager.markExposed("reader_tag_soup_opt_v340");
    ConfigItemB value = null;
    // The cache receives only non-null models, so a hit always yields a parsed ConfigItemB.
    if (mCachedSettings.containsKey("reader_tag_soup_opt_v340")) {
      value = (ConfigItemB) mCachedSettings.get("reader_tag_soup_opt_v340");
    } else {
      if (mStorage != null && mStorage.contains("reader_tag_soup_opt_v340")) {
        final String jsonString = mStorage.getString("reader_tag_soup_opt_v340");
        // Malformed text makes fromJson throw; the error is printed, value is left null and
        // nothing is cached, so a later call tries the parse again.
        try {
            Type type = new TypeToken<ConfigItemB>() { }.getType();
            value = GSON.fromJson(jsonString, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
      }
      if (value != null) {
        mCachedSettings.put("reader_tag_soup_opt_v340", value);
      }
    }
    return value;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate data) {
    final SettingsPreferences fastPrefs = SettingsPreferences.getInstance(AppContextProvider.getContext());
    if (data == null) {
      // A stored version that differs from this class's constant causes an entry to be fetched
      // from AppUtils.getCacheEntry and the constant to be recorded.
      if (fastPrefs.getVersion("reader_tag_soup_opt_v340_com.fenrivel.novel.ssconfig.settings.IReaderTagSoupOptV340Config") != -1291018068) {
        data = AppUtils.getCacheEntry("");
        try {
          // When useOneSpForAppSettings is set, the version is saved only if an entry was found,
          // so a miss repeats this branch on the next null call.
          if (mExposedManager.useOneSpForAppSettings) {
            if (data != null) {
              fastPrefs.setVersion("reader_tag_soup_opt_v340_com.fenrivel.novel.ssconfig.settings.IReaderTagSoupOptV340Config", -1291018068);
            }
          } else {
            fastPrefs.setVersion("reader_tag_soup_opt_v340_com.fenrivel.novel.ssconfig.settings.IReaderTagSoupOptV340Config", -1291018068);
          }
        } catch (Throwable e) {
          if (data != null) {
            fastPrefs.setVersion("reader_tag_soup_opt_v340_com.fenrivel.novel.ssconfig.settings.IReaderTagSoupOptV340Config", -1291018068);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        if (fastPrefs.isTokenChanged("reader_tag_soup_opt_v340_com.fenrivel.novel.ssconfig.settings.IReaderTagSoupOptV340Config", "")) {
          data = AppUtils.getCacheEntry("");
        } else {
          try {
            // data is always null here. markMigrated keeps this load to once per class key; if
            // load throws, the flag remains unset and the load runs again on a later call.
            if (data == null && mExposedManager.useOneSpForAppSettings && !fastPrefs.isMigrated("reader_tag_soup_opt_v340_com.fenrivel.novel.ssconfig.settings.IReaderTagSoupOptV340Config")) {
                data = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                fastPrefs.markMigrated("reader_tag_soup_opt_v340_com.fenrivel.novel.ssconfig.settings.IReaderTagSoupOptV340Config");
            }
          } catch (Throwable e) {
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
            }
          }
        }
      }
    }
    // If the update's JSON has no entry for this key, storage and the cache stay as they are, but
    // apply and the token write still execute.
    if (null != data && null != mStorage) {
      final JSONObject jsonObjInSettings = data.json;
      if (null != jsonObjInSettings) {
        if (jsonObjInSettings.has("reader_tag_soup_opt_v340")) {
          // optString saves a nested JSON object as its serialized text, ready for getModel to
          // parse.
          mStorage.putString("reader_tag_soup_opt_v340", jsonObjInSettings.optString("reader_tag_soup_opt_v340"));
          if (mCachedSettings.containsKey("reader_tag_soup_opt_v340")) {
            mCachedSettings.remove("reader_tag_soup_opt_v340");
          }
        }
      }
      mStorage.apply();
      // The token is kept under the same composite key that the version and migration checks use.
      AppUtils.putStringPref(fastPrefs.prefs, "reader_tag_soup_opt_v340_com.fenrivel.novel.ssconfig.settings.IReaderTagSoupOptV340Config", data.token);
    }
  }
}

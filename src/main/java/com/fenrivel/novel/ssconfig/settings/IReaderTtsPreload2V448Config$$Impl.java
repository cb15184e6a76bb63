/*
 * Serves the reader_tts_preload_2_v448 setting as a ConfigItemD object. updateSettings copies that
 * key's JSON text from an incoming or fallback SettingsUpdate into KeyValueStorage and drops the
 * cached object. getModel then parses the stored text with Gson and keeps the result in
 * mCachedSettings. Both methods are synchronized, so the cache check and fill never interleave
 * with an update.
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
import app.config.model.ConfigItemD;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IReaderTtsPreload2V448Config$$Impl implements IReaderTtsPreload2V448Config {

  private static final Gson GSON = new Gson();

  /**
   * Compared with the version saved in SettingsPreferences. A mismatch sends updateSettings to the
   * cached settings entry, and saving this value afterwards lets later calls skip that branch.
   */
  private static final int VERSION = 984889645;

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
    public <T> T create(Class<T> type) {
      return null;
    }
  };

  /**
   * May be null. In that case getModel always returns null, and updateSettings returns before
   * writing data or a token.
   */
  private KeyValueStorage mStorage;

  private IEnsure iEnsure;

  private ExposedSettingsManager mExposedManager;

  public IReaderTtsPreload2V448Config$$Impl(KeyValueStorage storage) {
    mStorage = storage;
    this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    iEnsure= ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized ConfigItemD getModel() {
    mExposedManager.markExposed("reader_tts_preload_2_v448");
    // Example: the first call misses the cache, parses the stored JSON and caches it. A second
    // call returns that same instance without parsing.
    if (mCachedSettings.containsKey("reader_tts_preload_2_v448")) {
      return (ConfigItemD) mCachedSettings.get("reader_tts_preload_2_v448");
    }

    ConfigItemD ret = null;

    if (ret == null && mStorage != null && mStorage.contains("reader_tts_preload_2_v448")) {
      String json = mStorage.getString("reader_tts_preload_2_v448");
      // A parse failure is only printed. ret stays null, nothing is cached, and the next call
      // reads storage again.
      try {
        final Type type = new TypeToken<ConfigItemD>() {}.getType();
        ret = GSON.fromJson(json, type);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    if (ret != null) {
      mCachedSettings.put("reader_tts_preload_2_v448", ret);
    }
    return ret;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
    SettingsPreferences sharedPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
    // A null argument means no update was supplied. At most one of the fallback branches below
    // runs, tested in order: version mismatch, then token change, then migration.
    if (settingsUpdate == null) {
      // the stored version differs from this build: take the cached settings
      if (VERSION != sharedPreferences.getVersion("reader_tts_preload_2_v448_com.fenrivel.novel.ssconfig.settings.IReaderTtsPreload2V448Config")) {
        settingsUpdate = AppUtils.getCacheEntry("");
        try {
          // In one-file mode the version is saved only when an entry was found, so a miss retries
          // this branch on the next null update. In the other mode it is saved either way.
          if(mExposedManager.useOneSpForAppSettings){
            if (settingsUpdate != null) {
              sharedPreferences.setVersion("reader_tts_preload_2_v448_com.fenrivel.novel.ssconfig.settings.IReaderTtsPreload2V448Config",VERSION);
            }
          }else {
            sharedPreferences.setVersion("reader_tts_preload_2_v448_com.fenrivel.novel.ssconfig.settings.IReaderTtsPreload2V448Config",VERSION);
          }
        } catch (Throwable t) {
          if (settingsUpdate != null) {
            sharedPreferences.setVersion("reader_tts_preload_2_v448_com.fenrivel.novel.ssconfig.settings.IReaderTtsPreload2V448Config",VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      } else if (sharedPreferences.isTokenChanged("reader_tts_preload_2_v448_com.fenrivel.novel.ssconfig.settings.IReaderTtsPreload2V448Config","")) {
        settingsUpdate = AppUtils.getCacheEntry("");
      } else {
        try {
          // markMigrated runs only if load returns without throwing, so a failed load is retried
          // later. Otherwise it loads once.
          if (settingsUpdate==null && mExposedManager.useOneSpForAppSettings && !sharedPreferences.isMigrated("reader_tts_preload_2_v448_com.fenrivel.novel.ssconfig.settings.IReaderTtsPreload2V448Config")) {
            settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
            sharedPreferences.markMigrated("reader_tts_preload_2_v448_com.fenrivel.novel.ssconfig.settings.IReaderTtsPreload2V448Config");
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
    if (mStorage == null) {
      return;
    }
    JSONObject settingsRet = settingsUpdate.json;
    if(settingsRet != null) {
      // optString stores a nested value as its JSON text. Removing the cache entry makes the next
      // getModel parse the new text.
      if (settingsRet.has("reader_tts_preload_2_v448")) {
        String json = settingsRet.optString("reader_tts_preload_2_v448");
        mStorage.putString("reader_tts_preload_2_v448",json);
        mCachedSettings.remove("reader_tts_preload_2_v448");
      }
    }
    // apply and the token write run even when the key was absent, so the saved token still moves
    // to this update's token.
    mStorage.apply();
    AppUtils.putStringPref(sharedPreferences.prefs, "reader_tts_preload_2_v448_com.fenrivel.novel.ssconfig.settings.IReaderTtsPreload2V448Config", settingsUpdate.token);
  }
}

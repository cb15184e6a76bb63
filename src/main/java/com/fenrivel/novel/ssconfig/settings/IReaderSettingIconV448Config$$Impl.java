/*
 * Serves the reader_setting_icon_v448 setting as a GroupIndexConfig. updateSettings moves that
 * key's raw JSON text from a SettingsUpdate into the injected KeyValueStorage. getModel turns the
 * stored text into a model with Gson and memoizes it in mCachedSettings. A write removes the
 * memoized model so the next read parses the new text, and synchronization on the instance keeps
 * reads and updates from overlapping.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.config.model.GroupIndexConfig;
import app.util2.AppUtils;
import lib.infra.common.settings.service.registry.ServiceManager;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IReaderSettingIconV448Config$$Impl implements IReaderSettingIconV448Config {
  private static final Gson GSON = new Gson();

  private KeyValueStorage mStorage;

  private IEnsure iEnsure;

  private ExposedSettingsManager mExposedManager;

  private static final int VERSION = -154605091;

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
   * A null storage makes getModel always return null and stops updateSettings from storing a value
   * or token.
   */
  public IReaderSettingIconV448Config$$Impl(KeyValueStorage storage) {
    this.mStorage = storage;
    this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    this.iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized GroupIndexConfig getModel() {
    mExposedManager.markExposed("reader_setting_icon_v448");
    GroupIndexConfig value = null;
    // Because only non-null models are cached, a hit always gives back a parsed GroupIndexConfig.
    if (mCachedSettings.containsKey("reader_setting_icon_v448")) {
      value = (GroupIndexConfig) mCachedSettings.get("reader_setting_icon_v448");
    } else {
      if (mStorage != null && mStorage.contains("reader_setting_icon_v448")) {
        final String jsonString = mStorage.getString("reader_setting_icon_v448");
        // On malformed text fromJson throws; the trace is printed, value remains null and no cache
        // entry is made, so the next call parses again.
        try {
            Type type = new TypeToken<GroupIndexConfig>() { }.getType();
            value = GSON.fromJson(jsonString, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
      }
      if (value != null) {
        mCachedSettings.put("reader_setting_icon_v448", value);
      }
    }
    return value;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate data) {
    final SettingsPreferences fastPrefs = SettingsPreferences.getInstance(AppContextProvider.getContext());
    if (data == null) {
      // A stored version other than this class's constant triggers a fetch from
      // AppUtils.getCacheEntry and records the constant.
      if (fastPrefs.getVersion("reader_setting_icon_v448_com.fenrivel.novel.ssconfig.settings.IReaderSettingIconV448Config") != -154605091) {
        data = AppUtils.getCacheEntry("");
        try {
          // With useOneSpForAppSettings on, the version is written only when an entry exists, so a
          // miss runs this branch again on the next null call.
          if (mExposedManager.useOneSpForAppSettings) {
            if (data != null) {
              fastPrefs.setVersion("reader_setting_icon_v448_com.fenrivel.novel.ssconfig.settings.IReaderSettingIconV448Config", -154605091);
            }
          } else {
            fastPrefs.setVersion("reader_setting_icon_v448_com.fenrivel.novel.ssconfig.settings.IReaderSettingIconV448Config", -154605091);
          }
        } catch (Throwable e) {
          if (data != null) {
            fastPrefs.setVersion("reader_setting_icon_v448_com.fenrivel.novel.ssconfig.settings.IReaderSettingIconV448Config", -154605091);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        if (fastPrefs.isTokenChanged("reader_setting_icon_v448_com.fenrivel.novel.ssconfig.settings.IReaderSettingIconV448Config", "")) {
          data = AppUtils.getCacheEntry("");
        } else {
          try {
            // data is always null here. markMigrated restricts this load to once per class key,
            // but if load throws the flag is never set and the load is tried again later.
            if (data == null && mExposedManager.useOneSpForAppSettings && !fastPrefs.isMigrated("reader_setting_icon_v448_com.fenrivel.novel.ssconfig.settings.IReaderSettingIconV448Config")) {
                data = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                fastPrefs.markMigrated("reader_setting_icon_v448_com.fenrivel.novel.ssconfig.settings.IReaderSettingIconV448Config");
            }
          } catch (Throwable e) {
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
            }
          }
        }
      }
    }
    // A SettingsUpdate whose JSON lacks this key leaves storage and the cache as they were, though
    // apply and the token write still run.
    if (null != data && null != mStorage) {
      final JSONObject jsonObjInSettings = data.json;
      if (null != jsonObjInSettings) {
        if (jsonObjInSettings.has("reader_setting_icon_v448")) {
          // optString stores a nested JSON object as its serialized text, which is what getModel
          // later parses.
          mStorage.putString("reader_setting_icon_v448", jsonObjInSettings.optString("reader_setting_icon_v448"));
          if (mCachedSettings.containsKey("reader_setting_icon_v448")) {
            mCachedSettings.remove("reader_setting_icon_v448");
          }
        }
      }
      mStorage.apply();
      // The token goes under the same composite key that the version and migration checks use.
      AppUtils.putStringPref(fastPrefs.prefs, "reader_setting_icon_v448_com.fenrivel.novel.ssconfig.settings.IReaderSettingIconV448Config", data.token);
    }
  }
}

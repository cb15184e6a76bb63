/*
 * Gives out a CloseConfig that Gson builds from the JSON string stored under
 * close_chapter_anim_v305, and replaces that string when an update carries the key. getModel
 * parses once and keeps the object in mCachedSettings; updateSettings drops that entry after
 * writing, which ties the two methods together through the shared cache and storage. A null update
 * is filled, when possible, from a cached or migrated source chosen by version and token checks in
 * SettingsPreferences. Both methods lock the instance.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.util2.AppUtils;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.config.model.CloseConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ICloseChapterAnimV305Config$$Impl implements ICloseChapterAnimV305Config {
  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();

  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator(){

    @Override
    public <T> T create(Class<T> type) {
      return null;
    }
  };

  private KeyValueStorage mStorage;

  private ExposedSettingsManager mExposedManager;

  private IEnsure iEnsure;

  /**
   * Checked against the version stored for this interface; while they differ, each null update
   * tries the cached entry again, and a setVersion call with this value ends that.
   */
  private static final int VERSION = 305493687;

  private static final Gson GSON = new Gson();

  /**
   * Keeps the given storage, which may be null, and looks up the exposure manager and the IEnsure
   * service once per instance.
   */
  public ICloseChapterAnimV305Config$$Impl(KeyValueStorage storage) {
    this.mStorage = storage;
    mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
    iEnsure =ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized CloseConfig getModel() {
    // Exposure is recorded before the cache check, so cached reads count too.
    mExposedManager.markExposed("close_chapter_anim_v305");
    CloseConfig result = null;
    // Example: a first call with stored {"x":1} parses and caches a CloseConfig; a second call
    // returns that same instance without touching storage.
    if (mCachedSettings.containsKey("close_chapter_anim_v305")) {
      result = (CloseConfig)mCachedSettings.get("close_chapter_anim_v305");
    } else {
      if (mStorage != null && mStorage.contains("close_chapter_anim_v305")) {
        String json = mStorage.getString("close_chapter_anim_v305");
        try {
          final Type type = new TypeToken<CloseConfig>() {}.getType();
          result = GSON.fromJson(json, type);
        } catch (Exception ex) {
          // Bad JSON leaves result null, which is neither cached nor thrown, so callers must
          // handle null.
          ex.printStackTrace();
        }
      }
      if (result != null) {
        mCachedSettings.put("close_chapter_anim_v305", result);
      }
    }
    return result;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
    SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());

    // Only a null update goes through the fallback search; a non-null one is written as given.
    if (settingsUpdate == null) {
      if (VERSION != prefs.getVersion("close_chapter_anim_v305_com.fenrivel.novel.ssconfig.settings.ICloseChapterAnimV305Config")) {
        settingsUpdate = AppUtils.getCacheEntry("");
        try {
          boolean isUseOneSpForAppSettings =   mExposedManager.useOneSpForAppSettings;
          // When the flag is off the version is set even if getCacheEntry returned null, so this
          // fallback is not retried.
          if (isUseOneSpForAppSettings) {
            if (settingsUpdate != null) {
              prefs.setVersion("close_chapter_anim_v305_com.fenrivel.novel.ssconfig.settings.ICloseChapterAnimV305Config",VERSION);
            }
          } else {
            prefs.setVersion("close_chapter_anim_v305_com.fenrivel.novel.ssconfig.settings.ICloseChapterAnimV305Config",VERSION);
          }
        } catch (Throwable ex) {
          if (settingsUpdate != null) {
            prefs.setVersion("close_chapter_anim_v305_com.fenrivel.novel.ssconfig.settings.ICloseChapterAnimV305Config",VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        // isTokenChanged is checked before migration, so a changed token takes priority over the
        // one-time DefaultSettingsLoader load.
        if (prefs.isTokenChanged("close_chapter_anim_v305_com.fenrivel.novel.ssconfig.settings.ICloseChapterAnimV305Config", "")) {
          settingsUpdate = AppUtils.getCacheEntry("");
        } else {
          try {
            boolean isUseOneSpForAppSettings =   mExposedManager.useOneSpForAppSettings;
            if (settingsUpdate == null && isUseOneSpForAppSettings && !prefs.isMigrated("close_chapter_anim_v305_com.fenrivel.novel.ssconfig.settings.ICloseChapterAnimV305Config")) {
              settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
              // Marked after the load returns, even with null; if the load throws, the mark is
              // skipped and the load is tried again next time.
              prefs.markMigrated("close_chapter_anim_v305_com.fenrivel.novel.ssconfig.settings.ICloseChapterAnimV305Config");
            }
          } catch (Throwable ex) {
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
            }
          }
        }
      }
    }

    if (settingsUpdate != null && mStorage != null) {
      final JSONObject json = settingsUpdate.json;
      // Only this key's value is taken from the update JSON; other keys in the update are ignored
      // here.
      if (json != null && json.has("close_chapter_anim_v305")) {
        mStorage.putString("close_chapter_anim_v305", json.optString("close_chapter_anim_v305"));
        mCachedSettings.remove("close_chapter_anim_v305");
      }
      // Storage is committed before the token is saved.
      mStorage.apply();
      final String settingsData = settingsUpdate.token;
      // Saves the update's token under this setting's prefs key, which is close_chapter_anim_v305,
      // an underscore and the full interface name.
      AppUtils.putStringPref(prefs.prefs, "close_chapter_anim_v305_com.fenrivel.novel.ssconfig.settings.ICloseChapterAnimV305Config", settingsData);
    }
  }
}

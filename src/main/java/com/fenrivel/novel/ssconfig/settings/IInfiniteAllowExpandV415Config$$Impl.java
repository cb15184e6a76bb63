/*
 * Reads the "infinite_allow_expand_v415" entry from a key-value storage as a SettingsHolder and
 * applies updates to it. getModel parses the stored JSON with Gson once and caches the object.
 * updateSettings writes new JSON, evicts that object and records the update's token. A null update
 * may be replaced by a locally kept one, chosen from a stored version, token and migration mark.
 * Both methods lock the instance, so parsing and updating do not overlap.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.SettingsHolder;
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

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IInfiniteAllowExpandV415Config$$Impl implements IInfiniteAllowExpandV415Config {
  /**
   * Compared with the version stored under this class's preference key; a mismatch makes a null
   * update look up the cached entry.
   */
  private static final int VERSION = -1692259770;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Caches the parsed SettingsHolder by storage key. Only non-null results are put here, so an
   * absent or unparsable entry is read from storage on every call.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {

    @Override
    public <T> T create(Class<T> cls) {
        return null;
    }
  };

  /**
   * If null, getModel returns null every time and updateSettings stores neither entry nor token.
   */
  private KeyValueStorage mStorage;

  private ExposedSettingsManager mExposedManager;

  private IEnsure iEnsure;

  public IInfiniteAllowExpandV415Config$$Impl(KeyValueStorage storage) {
    mStorage = storage;

    mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());

    iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized SettingsHolder getModel() {
    // Recorded on each call, cache hits too, before the cache is consulted.
    mExposedManager.markExposed("infinite_allow_expand_v415");

    SettingsHolder result = null;

    if (mCachedSettings.containsKey("infinite_allow_expand_v415")) {
      // Callers receive the same cached instance until an update containing this key evicts it.
      return (SettingsHolder) mCachedSettings.get("infinite_allow_expand_v415");
    }

    // try to get from storage
    if (mStorage != null && mStorage.contains("infinite_allow_expand_v415")) {
      String json = mStorage.getString("infinite_allow_expand_v415");

      try {
        // Bad JSON throws; the exception is printed and result stays null. Nothing is cached, so
        // every later call re-parses the stored text.
        result = GSON.fromJson(json, new TypeToken<SettingsHolder>(){}.getType());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    if (result != null) {
      mCachedSettings.put("infinite_allow_expand_v415", result);
    }
    return result;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
    SettingsPreferences spContainer = SettingsPreferences.getInstance(AppContextProvider.getContext());

    String raw;

    // no update given: fall back to locally kept settings data
    if (settingsUpdate == null) {
        // This one key, the storage key plus "_" plus the interface's full name, holds the
        // version, token and migration mark.
        if (VERSION != spContainer.getVersion("infinite_allow_expand_v415_com.fenrivel.novel.ssconfig.settings.IInfiniteAllowExpandV415Config")) {
            settingsUpdate = AppUtils.getCacheEntry("");

          try {
              // With the flag set, the version is saved only if an entry was found, so a miss is
              // tried again on a later null update; with it unset, the version is saved
              // regardless.
              if (mExposedManager.useOneSpForAppSettings) {
                  if (settingsUpdate != null) {
                      spContainer.setVersion("infinite_allow_expand_v415_com.fenrivel.novel.ssconfig.settings.IInfiniteAllowExpandV415Config", VERSION);
                  }
              } else {
                  spContainer.setVersion("infinite_allow_expand_v415_com.fenrivel.novel.ssconfig.settings.IInfiniteAllowExpandV415Config", VERSION);
              }
          } catch (Throwable e) {
              // If the flag read or version write throws, the version is still saved when an entry
              // exists, and the failure is reported.
              if (settingsUpdate != null) {
                  spContainer.setVersion("infinite_allow_expand_v415_com.fenrivel.novel.ssconfig.settings.IInfiniteAllowExpandV415Config", VERSION);
              }
              if (iEnsure != null) {
                  iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
              }
          }
        } else {
            // Stored version equals VERSION here; a changed token fetches the cached entry again.
            if (spContainer.isTokenChanged("infinite_allow_expand_v415_com.fenrivel.novel.ssconfig.settings.IInfiniteAllowExpandV415Config", "")) {
                settingsUpdate = AppUtils.getCacheEntry("");
            } else {
              try {
                  if (settingsUpdate == null) {
                      // Flag set and key not yet migrated: load once through the default loader.
                      // The migration mark is set even when that load returns null, so it is not
                      // repeated.
                      if (mExposedManager.useOneSpForAppSettings && !spContainer.isMigrated("infinite_allow_expand_v415_com.fenrivel.novel.ssconfig.settings.IInfiniteAllowExpandV415Config")) {
                          settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");

                          spContainer.markMigrated("infinite_allow_expand_v415_com.fenrivel.novel.ssconfig.settings.IInfiniteAllowExpandV415Config");
                      }
                  }

              } catch (Throwable e) {
                  if (iEnsure != null) {
                      iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                  }
              }
            }
        }
    }

    // With no update from any source, nothing in storage, cache or token changes.
    if (settingsUpdate == null) {
      return;
    }

    if (mStorage != null) {
      JSONObject json = settingsUpdate.json;

      // Writes only when the update carries the key; optString stores a nested object or array as
      // its JSON text. Removing the cached model makes the next read parse the new text.
      if (json != null && json.has("infinite_allow_expand_v415")) {
        mStorage.putString("infinite_allow_expand_v415", json.optString("infinite_allow_expand_v415"));

        mCachedSettings.remove("infinite_allow_expand_v415");
      }

      // Called whether or not this key changed, before the token is written.
      mStorage.apply();

      // Saved whenever storage exists, even for updates without this entry; later null updates
      // pass the same key to isTokenChanged.
      raw = settingsUpdate.token;

      AppUtils.putStringPref(spContainer.prefs, "infinite_allow_expand_v415_com.fenrivel.novel.ssconfig.settings.IInfiniteAllowExpandV415Config", raw);
    }
  }
}

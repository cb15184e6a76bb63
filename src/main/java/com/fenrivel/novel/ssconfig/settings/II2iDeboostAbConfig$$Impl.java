/*
 * Reads the "i2i_deboost_ab" entry from a key-value storage as a RefreshTimingConfig and applies
 * settings updates to that entry. getModel parses the stored JSON with Gson on first use and keeps
 * the object in mCachedSettings. updateSettings writes new JSON into storage and drops that cached
 * object, so the next getModel parses it again. Both methods synchronize on the instance, so a
 * read never sees a half-applied update. When updateSettings gets null, it uses a stored version
 * and token to decide whether to pull a locally kept update instead.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.RefreshTimingConfig;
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

public class II2iDeboostAbConfig$$Impl implements II2iDeboostAbConfig {
  /**
   * Compared with the version recorded under this class's preference key; a mismatch makes a null
   * update fetch the locally kept settings entry.
   */
  private static final int VERSION = 99984061;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Holds only successfully parsed models, keyed by storage key. ConcurrentHashMap rejects null
   * values, so an absent or unparsable entry is never cached and is read again on the next call.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {

    @Override
    public <T> T create(Class<T> cls) {
        return null;
    }
  };

  /**
   * May be null; then getModel always returns null and updateSettings writes neither the entry nor
   * the token.
   */
  private KeyValueStorage mStorage;

  private ExposedSettingsManager mExposedManager;

  private IEnsure iEnsure;

  public II2iDeboostAbConfig$$Impl(KeyValueStorage storage) {
    mStorage = storage;

    mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());

    iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized RefreshTimingConfig getModel() {
    // Marked on every call, cache hits included, before any lookup.
    mExposedManager.markExposed("i2i_deboost_ab");

    RefreshTimingConfig result = null;

    // The cached object is returned as is, so callers share one instance until an update that
    // carries this key evicts it.
    if (mCachedSettings.containsKey("i2i_deboost_ab")) {
      return (RefreshTimingConfig) mCachedSettings.get("i2i_deboost_ab");
    }

    // try to get from storage
    if (mStorage != null && mStorage.contains("i2i_deboost_ab")) {
      String json = mStorage.getString("i2i_deboost_ab");

      try {
        // Malformed JSON throws here and leaves result null; the entry is then re-read and
        // re-parsed on each call until storage holds parsable JSON.
        result = GSON.fromJson(json, new TypeToken<RefreshTimingConfig>(){}.getType());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    if (result != null) {
      mCachedSettings.put("i2i_deboost_ab", result);
    }
    return result;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
    SettingsPreferences spContainer = SettingsPreferences.getInstance(AppContextProvider.getContext());

    String raw;

    // no update given: fall back to locally kept settings data
    if (settingsUpdate == null) {
        // The key is the storage key and the interface's full name joined by an underscore; the
        // version, token and migration mark are all kept under it.
        if (VERSION != spContainer.getVersion("i2i_deboost_ab_com.fenrivel.novel.ssconfig.settings.II2iDeboostAbConfig")) {
            settingsUpdate = AppUtils.getCacheEntry("");

          try {
              // With the flag set, the version is recorded only when an entry was found, so a miss
              // is tried again on the next null update; without it, the version is recorded even
              // when nothing was found.
              if (mExposedManager.useOneSpForAppSettings) {
                  if (settingsUpdate != null) {
                      spContainer.setVersion("i2i_deboost_ab_com.fenrivel.novel.ssconfig.settings.II2iDeboostAbConfig", VERSION);
                  }
              } else {
                  spContainer.setVersion("i2i_deboost_ab_com.fenrivel.novel.ssconfig.settings.II2iDeboostAbConfig", VERSION);
              }
          } catch (Throwable e) {
              // If reading the flag or saving the version throws, the version is still recorded
              // when an entry exists, and the error is reported.
              if (settingsUpdate != null) {
                  spContainer.setVersion("i2i_deboost_ab_com.fenrivel.novel.ssconfig.settings.II2iDeboostAbConfig", VERSION);
              }
              if (iEnsure != null) {
                  iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
              }
          }
        } else {
            // Reached when the stored version equals VERSION; a changed token makes it fetch the
            // cached entry again.
            if (spContainer.isTokenChanged("i2i_deboost_ab_com.fenrivel.novel.ssconfig.settings.II2iDeboostAbConfig", "")) {
                settingsUpdate = AppUtils.getCacheEntry("");
            } else {
              try {
                  if (settingsUpdate == null) {
                      // Loads once through the default loader when the flag is set and this key is
                      // not yet migrated; the mark is set even if the load returns null, so it is
                      // not retried.
                      if (mExposedManager.useOneSpForAppSettings && !spContainer.isMigrated("i2i_deboost_ab_com.fenrivel.novel.ssconfig.settings.II2iDeboostAbConfig")) {
                          settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");

                          spContainer.markMigrated("i2i_deboost_ab_com.fenrivel.novel.ssconfig.settings.II2iDeboostAbConfig");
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

    // Nothing found on any path: storage, cache and token stay as they were.
    if (settingsUpdate == null) {
      return;
    }

    if (mStorage != null) {
      JSONObject json = settingsUpdate.json;

      // Only an update that carries the key overwrites storage; optString keeps a nested object or
      // array as its JSON text. Evicting the cached model makes the next getModel parse the new
      // value.
      if (json != null && json.has("i2i_deboost_ab")) {
        mStorage.putString("i2i_deboost_ab", json.optString("i2i_deboost_ab"));

        mCachedSettings.remove("i2i_deboost_ab");
      }

      // Called whether or not this key was written, before the token is saved.
      mStorage.apply();

      // Saved whenever storage exists, even if the update had no value for this entry, under the
      // same key that later null updates pass to isTokenChanged.
      raw = settingsUpdate.token;

      AppUtils.putStringPref(spContainer.prefs, "i2i_deboost_ab_com.fenrivel.novel.ssconfig.settings.II2iDeboostAbConfig", raw);
    }
  }
}

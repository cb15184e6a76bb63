/*
 * Exposes the "infinite_interact_opt" entry of a key-value storage as a ShrinkConfig and keeps it
 * current through updates. getModel parses the stored JSON once with Gson and caches the result.
 * updateSettings writes the entry's new JSON, evicts the cached object and saves the update's
 * token. For a null update it may substitute a locally kept one, chosen from a stored version,
 * token and migration mark. Both methods are synchronized on the instance.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ShrinkConfig;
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

public class IInfiniteInteractOptConfig$$Impl implements IInfiniteInteractOptConfig {
  /**
   * Matched against the version kept under this class's preference key; only a difference makes a
   * null update pull the cached entry.
   */
  private static final int VERSION = 398944629;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Holds the parsed ShrinkConfig by storage key. A null result is never put here, so a missing or
   * broken entry is looked up again on each call.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {

    @Override
    public <T> T create(Class<T> cls) {
        return null;
    }
  };

  /**
   * A null storage makes getModel always return null and makes updateSettings skip every write,
   * the token included.
   */
  private KeyValueStorage mStorage;

  private ExposedSettingsManager mExposedManager;

  private IEnsure iEnsure;

  public IInfiniteInteractOptConfig$$Impl(KeyValueStorage storage) {
    mStorage = storage;

    mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());

    iEnsure = ServiceManager.getService(IEnsure.class);
  }

  @Override
  public synchronized ShrinkConfig getModel() {
    // Exposure is marked first, so cache hits are counted too.
    mExposedManager.markExposed("infinite_interact_opt");

    ShrinkConfig result = null;

    if (mCachedSettings.containsKey("infinite_interact_opt")) {
      // The cached instance is shared by all callers until an update with this key removes it.
      return (ShrinkConfig) mCachedSettings.get("infinite_interact_opt");
    }

    // try to get from storage
    if (mStorage != null && mStorage.contains("infinite_interact_opt")) {
      String json = mStorage.getString("infinite_interact_opt");

      try {
        // On a parse exception only a stack trace is printed; result stays null and nothing is
        // cached, so the next call parses again.
        result = GSON.fromJson(json, new TypeToken<ShrinkConfig>(){}.getType());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    if (result != null) {
      mCachedSettings.put("infinite_interact_opt", result);
    }
    return result;
  }

  @Override
  public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
    SettingsPreferences spContainer = SettingsPreferences.getInstance(AppContextProvider.getContext());

    String raw;

    // no update given: fall back to locally kept settings data
    if (settingsUpdate == null) {
        // The preference key, storage key plus "_" plus the interface's full name, stores the
        // version, token and migration mark.
        if (VERSION != spContainer.getVersion("infinite_interact_opt_com.fenrivel.novel.ssconfig.settings.IInfiniteInteractOptConfig")) {
            settingsUpdate = AppUtils.getCacheEntry("");

          try {
              // When the flag is set, the version is recorded only after a successful fetch, so a
              // miss is retried; when it is not set, the version is recorded anyway.
              if (mExposedManager.useOneSpForAppSettings) {
                  if (settingsUpdate != null) {
                      spContainer.setVersion("infinite_interact_opt_com.fenrivel.novel.ssconfig.settings.IInfiniteInteractOptConfig", VERSION);
                  }
              } else {
                  spContainer.setVersion("infinite_interact_opt_com.fenrivel.novel.ssconfig.settings.IInfiniteInteractOptConfig", VERSION);
              }
          } catch (Throwable e) {
              // A throw while reading the flag or saving the version still saves the version if an
              // entry was found, then reports the error.
              if (settingsUpdate != null) {
                  spContainer.setVersion("infinite_interact_opt_com.fenrivel.novel.ssconfig.settings.IInfiniteInteractOptConfig", VERSION);
              }
              if (iEnsure != null) {
                  iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
              }
          }
        } else {
            // Version already current; only a changed token refetches the cached entry.
            if (spContainer.isTokenChanged("infinite_interact_opt_com.fenrivel.novel.ssconfig.settings.IInfiniteInteractOptConfig", "")) {
                settingsUpdate = AppUtils.getCacheEntry("");
            } else {
              try {
                  if (settingsUpdate == null) {
                      // One load through the default loader for flag-on keys not yet migrated. The
                      // mark is set even if the load returns null, so the load happens at most
                      // once.
                      if (mExposedManager.useOneSpForAppSettings && !spContainer.isMigrated("infinite_interact_opt_com.fenrivel.novel.ssconfig.settings.IInfiniteInteractOptConfig")) {
                          settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");

                          spContainer.markMigrated("infinite_interact_opt_com.fenrivel.novel.ssconfig.settings.IInfiniteInteractOptConfig");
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

    // Nothing to apply: storage, cache and token are left alone.
    if (settingsUpdate == null) {
      return;
    }

    if (mStorage != null) {
      JSONObject json = settingsUpdate.json;

      // Storage changes only if the update holds the key; optString keeps a nested object or array
      // as its JSON text. Evicting the cached model forces the next getModel to parse the new
      // value.
      if (json != null && json.has("infinite_interact_opt")) {
        mStorage.putString("infinite_interact_opt", json.optString("infinite_interact_opt"));

        mCachedSettings.remove("infinite_interact_opt");
      }

      // Runs whether or not this key was written, before the token is saved.
      mStorage.apply();

      // Stored for every applied update, even one without this entry, under the key that later
      // null updates pass to isTokenChanged.
      raw = settingsUpdate.token;

      AppUtils.putStringPref(spContainer.prefs, "infinite_interact_opt_com.fenrivel.novel.ssconfig.settings.IInfiniteInteractOptConfig", raw);
    }
  }
}

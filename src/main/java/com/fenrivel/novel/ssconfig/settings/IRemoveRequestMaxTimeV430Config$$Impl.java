/*
 * Supplies the "remove_request_max_time_v430" setting as a TimeConfig, which Gson parses from a
 * JSON string in the injected KeyValueStorage. getModel returns a memoized object or parses and
 * memoizes the stored string. updateSettings stores a new string from a given or reloaded
 * SettingsUpdate and clears the memo so the next read parses again. Both methods hold the instance
 * lock, so reads never see a partly applied update. SettingsPreferences keeps version, token and
 * migration records that decide what a null update reloads.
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
import app.util2.AppUtils;
import app.config.model.TimeConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IRemoveRequestMaxTimeV430Config$$Impl implements IRemoveRequestMaxTimeV430Config {
    /**
     * Checked against the recorded version; an unequal record makes a null update reload the
     * cached entry.
     */
    private static final int VERSION = -1991271609;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
  private IEnsure iEnsure;
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    /**
     * A null storage makes both methods skip storage access entirely.
     */
    public IRemoveRequestMaxTimeV430Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
      mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
      iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized TimeConfig getModel() {
      // Exposure is noted before the memo check, so cached hits count too.
      mExposedManager.markExposed("remove_request_max_time_v430");
        if (mCachedSettings.containsKey("remove_request_max_time_v430")) {
            return (TimeConfig) mCachedSettings.get("remove_request_max_time_v430");
        }
        TimeConfig model = null;
        String value;
        if (mStorage != null && mStorage.contains("remove_request_max_time_v430")) {
            value = mStorage.getString("remove_request_max_time_v430");
            // A parse failure is logged and ignored; stored text "}" leaves model null, so null is
            // returned and parsing is retried on the next call.
            try {
                Type type = new TypeToken<TimeConfig>(){}.getType();
                model = GSON.fromJson(value, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // ConcurrentHashMap cannot hold null, so only a real model is memoized; absent entries are
        // read again each call.
        if (model != null) {
            mCachedSettings.put("remove_request_max_time_v430", model);
        }
        return model;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (update == null) {
            // 版本号与记录不一致时重新读取
            if (VERSION != settingsPreferences.getVersion("remove_request_max_time_v430_com.fenrivel.novel.ssconfig.settings.IRemoveRequestMaxTimeV430Config")) {
                // Under the single store the version is recorded only when an entry was found, so
                // a miss retries later; otherwise it is recorded immediately.
                update = AppUtils.getCacheEntry("");
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                      if (update != null) {
                        settingsPreferences.setVersion("remove_request_max_time_v430_com.fenrivel.novel.ssconfig.settings.IRemoveRequestMaxTimeV430Config", VERSION);
                      }
                    } else {
                      settingsPreferences.setVersion("remove_request_max_time_v430_com.fenrivel.novel.ssconfig.settings.IRemoveRequestMaxTimeV430Config", VERSION);
                    }
                } catch (Throwable t) {
                  // If the mode flag throws, the version is still recorded for a found entry and
                  // the error is reported.
                  if (update != null) {
                    settingsPreferences.setVersion("remove_request_max_time_v430_com.fenrivel.novel.ssconfig.settings.IRemoveRequestMaxTimeV430Config", VERSION);
                  }
                  if (iEnsure != null) {
                    iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                  }
                }
            } else if (settingsPreferences.isTokenChanged("remove_request_max_time_v430_com.fenrivel.novel.ssconfig.settings.IRemoveRequestMaxTimeV430Config", "")) {
              update = AppUtils.getCacheEntry("");
            } else {
              try {
                if (update == null &&
                    mExposedManager.useOneSpForAppSettings &&
                    !settingsPreferences.isMigrated("remove_request_max_time_v430_com.fenrivel.novel.ssconfig.settings.IRemoveRequestMaxTimeV430Config")) {
                  // 从打底里面找
                  update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                  // 记录是否找过
                  settingsPreferences.markMigrated("remove_request_max_time_v430_com.fenrivel.novel.ssconfig.settings.IRemoveRequestMaxTimeV430Config");
                }
              } catch (Throwable t) {
                if (iEnsure != null) {
                  iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                }
              }
            }
        }
        if (update != null && mStorage != null) {
            JSONObject json = update.json;
            // has() keeps a missing key from storing an empty string; optString writes a nested
            // object as JSON text.
            if (json != null && json.has("remove_request_max_time_v430")) {
                mStorage.putString("remove_request_max_time_v430", json.optString("remove_request_max_time_v430"));
                // Eviction makes the next getModel parse the new string rather than reuse the old
                // object.
                mCachedSettings.remove("remove_request_max_time_v430");
            }
            // Reached even without the key, so the prior stored value remains. update.json is
            // saved either way.
            mStorage.apply();
            // Written even when this key was absent from the update, under the name isTokenChanged
            // receives.
            AppUtils.putStringPref(settingsPreferences.prefs, "remove_request_max_time_v430_com.fenrivel.novel.ssconfig.settings.IRemoveRequestMaxTimeV430Config", update.token);
        }
    }

}

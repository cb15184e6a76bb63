/*
 * Serves the "referral_dialog_jump_detail_V450" setting as a ConfigOptionD, parsed by Gson from a
 * JSON string in the injected KeyValueStorage. getModel returns a memoized object, or parses the
 * stored string and memoizes the result. updateSettings writes a new string from a given or
 * reloaded SettingsUpdate, then evicts the memo so the next read reparses. Both methods lock the
 * same instance, so a read never sees storage and memo half-updated. Version, token and migration
 * records in SettingsPreferences decide whether a null update reloads anything.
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
import app.config.model.ConfigOptionD;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IReferralJumpDetailV450Config$$Impl implements IReferralJumpDetailV450Config {
    /**
     * Compared with the version recorded in SettingsPreferences; a mismatch makes a null update
     * reload the cached entry.
     */
    private static final int VERSION = 1816977867;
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
     * Storage may be null, in which case both methods skip every storage read and write.
     */
    public IReferralJumpDetailV450Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
      mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
      iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized ConfigOptionD getModel() {
      // Recorded before the cache check, so memoized hits also count as exposures.
      mExposedManager.markExposed("referral_dialog_jump_detail_V450");
        if (mCachedSettings.containsKey("referral_dialog_jump_detail_V450")) {
            return (ConfigOptionD) mCachedSettings.get("referral_dialog_jump_detail_V450");
        }
        ConfigOptionD model = null;
        String value;
        if (mStorage != null && mStorage.contains("referral_dialog_jump_detail_V450")) {
            value = mStorage.getString("referral_dialog_jump_detail_V450");
            // Malformed JSON is swallowed: a stored "{" yields a null model, and the next call
            // parses again.
            try {
                Type type = new TypeToken<ConfigOptionD>(){}.getType();
                model = GSON.fromJson(value, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // ConcurrentHashMap rejects null values, so only a parsed model is memoized; a missing
        // entry is re-read on each call.
        if (model != null) {
            mCachedSettings.put("referral_dialog_jump_detail_V450", model);
        }
        return model;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (update == null) {
            // 版本号与记录不一致时重新读取
            if (VERSION != settingsPreferences.getVersion("referral_dialog_jump_detail_V450_com.fenrivel.novel.ssconfig.settings.IReferralJumpDetailV450Config")) {
                // In single-store mode the version is recorded only when an entry was found, so a
                // miss retries on the next null update; otherwise it is recorded at once.
                update = AppUtils.getCacheEntry("");
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                      if (update != null) {
                        settingsPreferences.setVersion("referral_dialog_jump_detail_V450_com.fenrivel.novel.ssconfig.settings.IReferralJumpDetailV450Config", VERSION);
                      }
                    } else {
                      settingsPreferences.setVersion("referral_dialog_jump_detail_V450_com.fenrivel.novel.ssconfig.settings.IReferralJumpDetailV450Config", VERSION);
                    }
                } catch (Throwable t) {
                  // If reading the mode flag throws, the version is still recorded when an entry
                  // exists, and then the failure is reported.
                  if (update != null) {
                    settingsPreferences.setVersion("referral_dialog_jump_detail_V450_com.fenrivel.novel.ssconfig.settings.IReferralJumpDetailV450Config", VERSION);
                  }
                  if (iEnsure != null) {
                    iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                  }
                }
            } else if (settingsPreferences.isTokenChanged("referral_dialog_jump_detail_V450_com.fenrivel.novel.ssconfig.settings.IReferralJumpDetailV450Config", "")) {
              update = AppUtils.getCacheEntry("");
            } else {
              try {
                // Runs once per key, because the migrated mark is set even when the loader returns
                // null.
                if (update == null &&
                    mExposedManager.useOneSpForAppSettings &&
                    !settingsPreferences.isMigrated("referral_dialog_jump_detail_V450_com.fenrivel.novel.ssconfig.settings.IReferralJumpDetailV450Config")) {
                  // 从打底里面找
                  update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                  // 记录是否找过
                  settingsPreferences.markMigrated("referral_dialog_jump_detail_V450_com.fenrivel.novel.ssconfig.settings.IReferralJumpDetailV450Config");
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
            if (json != null && json.has("referral_dialog_jump_detail_V450")) {
                // has() stops an absent key from becoming an empty string; optString turns a
                // nested JSON object into its text for getModel to parse.
                mStorage.putString("referral_dialog_jump_detail_V450", json.optString("referral_dialog_jump_detail_V450"));
                // Evicting makes the next getModel reparse instead of returning the stale object.
                mCachedSettings.remove("referral_dialog_jump_detail_V450");
            }
            // Runs even when the key is absent, which keeps the old stored value. update.json is
            // saved either way.
            mStorage.apply();
            // The token is saved even when the update lacked this key, under the same name
            // isTokenChanged is queried with.
            AppUtils.putStringPref(settingsPreferences.prefs, "referral_dialog_jump_detail_V450_com.fenrivel.novel.ssconfig.settings.IReferralJumpDetailV450Config", update.token);
        }
    }

}

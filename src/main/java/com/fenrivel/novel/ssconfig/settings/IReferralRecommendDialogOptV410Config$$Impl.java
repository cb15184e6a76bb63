/*
 * Provides the "referral_recommend_dialog_opt_v410" setting as a ReferralRecommendDialogOptConfig,
 * decoded with Gson from a JSON string held in the injected KeyValueStorage. getModel hands back a
 * memoized object or decodes and memoizes the stored text. updateSettings stores new text from a
 * passed-in or reloaded SettingsUpdate and drops the memo so the next read decodes again. Both
 * methods synchronize on the instance, so storage and memo change together as seen by readers.
 * Records in SettingsPreferences for version, token and migration choose what a null update
 * reloads.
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
import app.core.settings.ssconfig.model.ReferralRecommendDialogOptConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IReferralRecommendDialogOptV410Config$$Impl implements IReferralRecommendDialogOptV410Config {
    /**
     * Checked against the recorded version on a null update; if they differ, the cached entry is
     * fetched again.
     */
    private static final int VERSION = -2068996965;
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
     * A null storage is tolerated: every storage access below is skipped.
     */
    public IReferralRecommendDialogOptV410Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
      mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
      iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized ReferralRecommendDialogOptConfig getModel() {
      // Runs ahead of the memo lookup, so each call, cached or not, is marked exposed.
      mExposedManager.markExposed("referral_recommend_dialog_opt_v410");
        if (mCachedSettings.containsKey("referral_recommend_dialog_opt_v410")) {
            return (ReferralRecommendDialogOptConfig) mCachedSettings.get("referral_recommend_dialog_opt_v410");
        }
        ReferralRecommendDialogOptConfig model = null;
        String value;
        if (mStorage != null && mStorage.contains("referral_recommend_dialog_opt_v410")) {
            value = mStorage.getString("referral_recommend_dialog_opt_v410");
            // Parse errors are printed and dropped; for example a stored "abc" leaves model null
            // and getModel returns null.
            try {
                Type type = new TypeToken<ReferralRecommendDialogOptConfig>(){}.getType();
                model = GSON.fromJson(value, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Guard needed because ConcurrentHashMap throws on null values; an absent or bad entry is
        // therefore parsed again on every call.
        if (model != null) {
            mCachedSettings.put("referral_recommend_dialog_opt_v410", model);
        }
        return model;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (update == null) {
            // 版本号与记录不一致时重新读取
            if (VERSION != settingsPreferences.getVersion("referral_recommend_dialog_opt_v410_com.fenrivel.novel.ssconfig.settings.IReferralRecommendDialogOptV410Config")) {
                // With the single store enabled, the version is written only if an entry came
                // back, letting a later null update retry a miss; in the other mode it is written
                // unconditionally.
                update = AppUtils.getCacheEntry("");
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                      if (update != null) {
                        settingsPreferences.setVersion("referral_recommend_dialog_opt_v410_com.fenrivel.novel.ssconfig.settings.IReferralRecommendDialogOptV410Config", VERSION);
                      }
                    } else {
                      settingsPreferences.setVersion("referral_recommend_dialog_opt_v410_com.fenrivel.novel.ssconfig.settings.IReferralRecommendDialogOptV410Config", VERSION);
                    }
                } catch (Throwable t) {
                  // A failure reading the mode flag still records the version when an entry
                  // exists, then reports through IEnsure if that service is available.
                  if (update != null) {
                    settingsPreferences.setVersion("referral_recommend_dialog_opt_v410_com.fenrivel.novel.ssconfig.settings.IReferralRecommendDialogOptV410Config", VERSION);
                  }
                  if (iEnsure != null) {
                    iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                  }
                }
            } else if (settingsPreferences.isTokenChanged("referral_recommend_dialog_opt_v410_com.fenrivel.novel.ssconfig.settings.IReferralRecommendDialogOptV410Config", "")) {
              // A changed token triggers a reload but leaves the recorded version alone.
              update = AppUtils.getCacheEntry("");
            } else {
              try {
                // A one-time fallback lookup: markMigrated runs whether or not the loader found
                // anything.
                if (update == null &&
                    mExposedManager.useOneSpForAppSettings &&
                    !settingsPreferences.isMigrated("referral_recommend_dialog_opt_v410_com.fenrivel.novel.ssconfig.settings.IReferralRecommendDialogOptV410Config")) {
                  // 从打底里面找
                  update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                  // 记录是否找过
                  settingsPreferences.markMigrated("referral_recommend_dialog_opt_v410_com.fenrivel.novel.ssconfig.settings.IReferralRecommendDialogOptV410Config");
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
            if (json != null && json.has("referral_recommend_dialog_opt_v410")) {
                // Writing only when has() is true keeps an absent key from overwriting the stored
                // text; optString serializes a nested object as JSON text.
                mStorage.putString("referral_recommend_dialog_opt_v410", json.optString("referral_recommend_dialog_opt_v410"));
                // Without this eviction getModel would keep serving the object parsed from the old
                // string.
                mCachedSettings.remove("referral_recommend_dialog_opt_v410");
            }
            // Also runs when the key is absent, leaving the stored string as it was. update.json
            // is always saved here.
            mStorage.apply();
            // The token is written under the name later passed to isTokenChanged, even if this
            // update did not carry the setting.
            AppUtils.putStringPref(settingsPreferences.prefs, "referral_recommend_dialog_opt_v410_com.fenrivel.novel.ssconfig.settings.IReferralRecommendDialogOptV410Config", update.token);
        }
    }

}

package com.fenrivel.novel.ssconfig.settings;

import lib.platform.config.sdk.settings.api.KeyValueStorage;
import lib.platform.config.sdk.settings.api.exposure.ExposedSettingsManager;
import lib.platform.config.sdk.settings.runtime.InstanceCreator;
import lib.platform.config.sdk.settings.runtime.DefaultSettingsLoader;
import lib.platform.config.sdk.settings.runtime.SettingsPreferences;
import lib.platform.config.sdk.settings.runtime.AppContextProvider;
import lib.platform.config.sdk.settings.api.SettingsUpdate;
import lib.platform.config.sdk.service.locator.ServiceLocator;
import app.util2.AppUtils;
import lib.novel.app.settings.model.RecommendDialogOptConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Serves getModel from the JSON string stored under referral_recommend_dialog_opt_v410. It is
 * parsed with Gson once and cached in mCachedSettings until updateSettings writes a new string.
 */
public class IReferralRecommendDialogOptV410Config$$Impl implements IReferralRecommendDialogOptV410Config {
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

    public IReferralRecommendDialogOptV410Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
      mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.get());
      iEnsure = ServiceLocator.get(IEnsure.class);
    }

    @Override
    public RecommendDialogOptConfig getModel() {
      // Recorded before the cache lookup, so every call counts as an access, cached or not.
      mExposedManager.recordAccess("referral_recommend_dialog_opt_v410");
        if (mCachedSettings.containsKey("referral_recommend_dialog_opt_v410")) {
            return (RecommendDialogOptConfig) mCachedSettings.get("referral_recommend_dialog_opt_v410");
        }
        // Remains null if storage is absent, the key is unset or Gson throws. Null is not cached,
        // so later calls retry the parse.
        RecommendDialogOptConfig model = null;
        String value;
        if (mStorage != null && mStorage.contains("referral_recommend_dialog_opt_v410")) {
            value = mStorage.getString("referral_recommend_dialog_opt_v410");
            try {
                Type type = new TypeToken<RecommendDialogOptConfig>(){}.getType();
                model = GSON.fromJson(value, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (model != null) {
            mCachedSettings.put("referral_recommend_dialog_opt_v410", model);
        }
        return model;
    }

    @Override
    public void updateSettings(SettingsUpdate update) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.get());
        if (update == null) {
            // 版本号与记录不一致时重新读取
            if (VERSION != settingsPreferences.getInt("referral_recommend_dialog_opt_v410_com.fenrivel.novel.ssconfig.settings.IReferralRecommendDialogOptV410Config")) {
                update = AppUtils.getCacheEntry("");
                try {
                    // When exposed, the version is written only once a cache entry exists, so a
                    // missing entry is retried on the next null update. When not exposed, it is
                    // written immediately.
                    if (mExposedManager.exposed) {
                      if (update != null) {
                        settingsPreferences.putInt("referral_recommend_dialog_opt_v410_com.fenrivel.novel.ssconfig.settings.IReferralRecommendDialogOptV410Config", VERSION);
                      }
                    } else {
                      settingsPreferences.putInt("referral_recommend_dialog_opt_v410_com.fenrivel.novel.ssconfig.settings.IReferralRecommendDialogOptV410Config", VERSION);
                    }
                } catch (Throwable t) {
                  // A found entry still marks this version as handled. The failure goes to iEnsure
                  // instead of propagating.
                  if (update != null) {
                    settingsPreferences.putInt("referral_recommend_dialog_opt_v410_com.fenrivel.novel.ssconfig.settings.IReferralRecommendDialogOptV410Config", VERSION);
                  }
                  if (iEnsure != null) {
                    iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                  }
                }
            } else if (settingsPreferences.containsValue("referral_recommend_dialog_opt_v410_com.fenrivel.novel.ssconfig.settings.IReferralRecommendDialogOptV410Config", "")) {
              update = AppUtils.getCacheEntry("");
            } else {
              try {
                // The flag is set only after load returns, so if load throws, the defaults are
                // looked up again next time.
                if (update == null &&
                    mExposedManager.exposed &&
                    !settingsPreferences.isFlagSet("referral_recommend_dialog_opt_v410_com.fenrivel.novel.ssconfig.settings.IReferralRecommendDialogOptV410Config")) {
                  // 从打底里面找
                  update = DefaultSettingsLoader.getInstance(AppContextProvider.get()).load("");
                  // 记录是否找过
                  settingsPreferences.markLoaded("referral_recommend_dialog_opt_v410_com.fenrivel.novel.ssconfig.settings.IReferralRecommendDialogOptV410Config");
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
                // optString gives the JSON text of an object value, and that text is what Gson
                // later parses.
                mStorage.putString("referral_recommend_dialog_opt_v410", json.optString("referral_recommend_dialog_opt_v410"));
                // Dropping the cached model forces the next getModel to parse the new string.
                mCachedSettings.remove("referral_recommend_dialog_opt_v410");
            }
            // Also runs when the key is absent, leaving the stored string as it was. update.data
            // is always saved here.
            mStorage.apply();
            AppUtils.putStringPref(settingsPreferences.sharedPreferences, "referral_recommend_dialog_opt_v410_com.fenrivel.novel.ssconfig.settings.IReferralRecommendDialogOptV410Config", update.data);
        }
    }

}

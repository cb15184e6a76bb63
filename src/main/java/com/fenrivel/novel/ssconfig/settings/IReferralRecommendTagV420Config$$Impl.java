/*
 * Exposes the "referral_recommend_tag_v420" setting as a ReferralRecommendTagConfig, parsed with
 * Gson from JSON text in the injected KeyValueStorage. getModel returns the memoized object or
 * parses and memoizes the stored text; updateSettings saves new text from a supplied or reloaded
 * SettingsUpdate and removes the memo so the next read parses afresh. Sharing the instance lock
 * keeps a read from interleaving with a write. SettingsPreferences records of version, token and
 * migration govern whether a null update reloads.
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
import app.core.settings.ssconfig.model.ReferralRecommendTagConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IReferralRecommendTagV420Config$$Impl implements IReferralRecommendTagV420Config {
    /**
     * Matched against the version SettingsPreferences recorded for this key; a difference sends a
     * null update down the reload path.
     */
    private static final int VERSION = -1451905338;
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
     * Storage may be null; reads then return null and updates write nothing.
     */
    public IReferralRecommendTagV420Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
      mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
      iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized ReferralRecommendTagConfig getModel() {
      // Marked before the memo is checked, so cached returns count as exposures.
      mExposedManager.markExposed("referral_recommend_tag_v420");
        if (mCachedSettings.containsKey("referral_recommend_tag_v420")) {
            return (ReferralRecommendTagConfig) mCachedSettings.get("referral_recommend_tag_v420");
        }
        ReferralRecommendTagConfig model = null;
        String value;
        if (mStorage != null && mStorage.contains("referral_recommend_tag_v420")) {
            value = mStorage.getString("referral_recommend_tag_v420");
            // Bad JSON is caught and logged; a stored "[" gives a null model, which is returned
            // and retried next time.
            try {
                Type type = new TypeToken<ReferralRecommendTagConfig>(){}.getType();
                model = GSON.fromJson(value, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only non-null models enter the map, since ConcurrentHashMap refuses nulls; a missing
        // entry is re-read each call.
        if (model != null) {
            mCachedSettings.put("referral_recommend_tag_v420", model);
        }
        return model;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (update == null) {
            // 版本号与记录不一致时重新读取
            if (VERSION != settingsPreferences.getVersion("referral_recommend_tag_v420_com.fenrivel.novel.ssconfig.settings.IReferralRecommendTagV420Config")) {
                // Single-store mode records the version only on a hit, so a miss is retried later;
                // the other mode records it straight away.
                update = AppUtils.getCacheEntry("");
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                      if (update != null) {
                        settingsPreferences.setVersion("referral_recommend_tag_v420_com.fenrivel.novel.ssconfig.settings.IReferralRecommendTagV420Config", VERSION);
                      }
                    } else {
                      settingsPreferences.setVersion("referral_recommend_tag_v420_com.fenrivel.novel.ssconfig.settings.IReferralRecommendTagV420Config", VERSION);
                    }
                } catch (Throwable t) {
                  // When the mode flag throws, a found entry still gets the version recorded, and
                  // the error is reported.
                  if (update != null) {
                    settingsPreferences.setVersion("referral_recommend_tag_v420_com.fenrivel.novel.ssconfig.settings.IReferralRecommendTagV420Config", VERSION);
                  }
                  if (iEnsure != null) {
                    iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                  }
                }
            } else if (settingsPreferences.isTokenChanged("referral_recommend_tag_v420_com.fenrivel.novel.ssconfig.settings.IReferralRecommendTagV420Config", "")) {
              update = AppUtils.getCacheEntry("");
            } else {
              try {
                if (update == null &&
                    mExposedManager.useOneSpForAppSettings &&
                    !settingsPreferences.isMigrated("referral_recommend_tag_v420_com.fenrivel.novel.ssconfig.settings.IReferralRecommendTagV420Config")) {
                  // 从打底里面找
                  update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                  // 记录是否找过
                  settingsPreferences.markMigrated("referral_recommend_tag_v420_com.fenrivel.novel.ssconfig.settings.IReferralRecommendTagV420Config");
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
            // The has() check stops a missing key from storing an empty string; optString stores a
            // nested object as JSON text.
            if (json != null && json.has("referral_recommend_tag_v420")) {
                mStorage.putString("referral_recommend_tag_v420", json.optString("referral_recommend_tag_v420"));
                // Removing the memo forces the next getModel to parse the new text.
                mCachedSettings.remove("referral_recommend_tag_v420");
            }
            // Also reached when the key is absent, keeping the previous stored value. update.json
            // is saved regardless.
            mStorage.apply();
            // Saved even without this key in the update, under the name isTokenChanged is given.
            AppUtils.putStringPref(settingsPreferences.prefs, "referral_recommend_tag_v420_com.fenrivel.novel.ssconfig.settings.IReferralRecommendTagV420Config", update.token);
        }
    }

}

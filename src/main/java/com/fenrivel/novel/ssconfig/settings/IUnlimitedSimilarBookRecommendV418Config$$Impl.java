/*
 * Serves the setting unlimited_similar_book_recommend_v418 as a SimilarBookRecommendConfig,
 * keeping its JSON text in the KeyValueStorage passed to the constructor. updateSettings is the
 * only writer: it puts new text into storage, removes the cached object and saves the update's
 * token. getModel reads lazily: it returns the cached object or parses the stored text with Gson
 * and caches it. Both methods synchronize on the instance, so a parse never runs halfway through
 * an update.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.config.model.SimilarBookRecommendConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IUnlimitedSimilarBookRecommendV418Config$$Impl implements IUnlimitedSimilarBookRecommendV418Config {
    /**
     * Checked against the version stored in SettingsPreferences. When they differ, a null update
     * reloads from the cached settings entry and then saves this value.
     */
    private static final int VERSION = 1677539372;

    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Holds the parsed config. An entry exists only after a successful parse, because
     * ConcurrentHashMap cannot hold null; an update that writes new text removes it.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clazz) {
            return null;
        }
    };
    /**
     * Can be null. In that case getModel returns null and updateSettings skips storing, since both
     * methods test it first.
     */
    private KeyValueStorage mStorage;
    private IEnsure iEnsure;
    private ExposedSettingsManager mExposedManager;

    public IUnlimitedSimilarBookRecommendV418Config$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized SimilarBookRecommendConfig getModel() {
        mExposedManager.markExposed("unlimited_similar_book_recommend_v418");
        SimilarBookRecommendConfig config = null;
        if (mCachedSettings.containsKey("unlimited_similar_book_recommend_v418")) {
            config = (SimilarBookRecommendConfig) mCachedSettings.get("unlimited_similar_book_recommend_v418");
        } else if (mStorage != null && mStorage.contains("unlimited_similar_book_recommend_v418")) {
            String valueStr = mStorage.getString("unlimited_similar_book_recommend_v418");
            try {
                config = GSON.fromJson(valueStr, new TypeToken<SimilarBookRecommendConfig>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Null results stay uncached, so a bad stored value costs a fresh parse on every call.
            if (config != null) {
                mCachedSettings.put("unlimited_similar_book_recommend_v418", config);
            }
        }
        return config;
    }

    /**
     * Applies profile to storage. A null profile is replaced by a value chosen by three checks: a
     * version mismatch, an unchanged token, or a changed token. Example: version mismatch with
     * one-SP mode on and no cache entry leaves profile null; the version is not saved, and the
     * next null update takes this branch again.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate profile) {
        String rawJson = null;
        SettingsPreferences preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (profile == null) {
            if (VERSION != preferences.getVersion(
                    "unlimited_similar_book_recommend_v418_com.fenrivel.novel.ssconfig.settings.IUnlimitedSimilarBookRecommendV418Config")) {
                profile = AppUtils.getCacheEntry("");
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (profile != null) {
                            preferences.setVersion("unlimited_similar_book_recommend_v418_com.fenrivel.novel.ssconfig.settings.IUnlimitedSimilarBookRecommendV418Config", VERSION);
                        }
                    } else {
                        preferences.setVersion("unlimited_similar_book_recommend_v418_com.fenrivel.novel.ssconfig.settings.IUnlimitedSimilarBookRecommendV418Config", VERSION);
                    }
                } catch (Throwable t) {
                    // Even after a failure, such as reading the mode flag, the version is saved
                    // when an entry was found, and the Throwable is reported if IEnsure is
                    // available.
                    if (profile != null) {
                        preferences.setVersion("unlimited_similar_book_recommend_v418_com.fenrivel.novel.ssconfig.settings.IUnlimitedSimilarBookRecommendV418Config", VERSION);
                    }
                    IEnsure ensure = iEnsure;
                    if (ensure != null) {
                        ensure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (!preferences.isTokenChanged("unlimited_similar_book_recommend_v418_com.fenrivel.novel.ssconfig.settings.IUnlimitedSimilarBookRecommendV418Config",
                    "")) {
                try {
                    // Runs only in one-SP mode before the migrated mark exists; markMigrated
                    // follows the load, so later null updates with the same version and token load
                    // nothing.
                    if (profile == null && mExposedManager.useOneSpForAppSettings && !preferences.isMigrated(
                            "unlimited_similar_book_recommend_v418_com.fenrivel.novel.ssconfig.settings.IUnlimitedSimilarBookRecommendV418Config")) {
                        profile = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        preferences.markMigrated("unlimited_similar_book_recommend_v418_com.fenrivel.novel.ssconfig.settings.IUnlimitedSimilarBookRecommendV418Config");
                    }
                } catch (Throwable t) {
                    IEnsure ensure = iEnsure;
                    if (ensure != null) {
                        ensure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // A changed token falls back to the cached settings entry.
                profile = AppUtils.getCacheEntry("");
            }
        }
        if (!(profile == null || mStorage == null)) {
            JSONObject json = profile.json;
            if (json != null) {
                // Storage changes only when the JSON carries this key; otherwise the previous text
                // and the cached object are kept.
                if (json.has("unlimited_similar_book_recommend_v418")) {
                    mStorage.putString("unlimited_similar_book_recommend_v418", json.optString("unlimited_similar_book_recommend_v418"));
                    mCachedSettings.remove("unlimited_similar_book_recommend_v418");
                }
            }
            // Called whether or not a value was put.
            mStorage.apply();
            rawJson = profile.token;
            // Saves the token under the per-setting key that combines the storage key with the
            // interface name, the same key the version and token checks use.
            AppUtils.putStringPref(preferences.prefs, "unlimited_similar_book_recommend_v418_com.fenrivel.novel.ssconfig.settings.IUnlimitedSimilarBookRecommendV418Config", rawJson);
        }
    }
}

/*
 * Implements IAttributionBookDislikeRecommend by storing the config as a JSON string in
 * KeyValueStorage and caching the AttributionBookDislikeConfig that Gson parses from it. getConfig
 * reads through that cache. updateSettings writes a new string and evicts the cached copy. When
 * updateSettings is passed null, it may load settings from DefaultSettingsLoader, depending on the
 * version, token and migration records in SettingsPreferences. Both methods are synchronized on
 * the instance.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;

import lib.novel.app.config.model.AttributionBookDislikeConfig;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.util2.AppUtils;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Serves the dislike-recommend config from an in-memory cache backed by KeyValueStorage. Values
 * are read and written under attribution_book_dislike_recommend_v110. Version, migration and token
 * records use the attribution_book_dislike_recommend_config name.
 */
public class IAttributionBookDislikeRecommend$$Impl implements IAttributionBookDislikeRecommend {
    public static final Gson GSON = new Gson();
    /**
     * Compared with the version saved under the _config record name, and a difference makes a null
     * update reload settings.
     */
    public static final int VERSION = -1627924435;
    public final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };
    public final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Only non-null parsed configs end up here, since ConcurrentHashMap refuses null values.
     */
    public final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    /**
     * With null storage, getConfig returns null and updateSettings can still touch preference
     * records but never writes a value or token.
     */
    public KeyValueStorage mStorage = null;
    public ExposedSettingsManager mExposedManager = null;
    public IEnsure iEnsure = null;

    public IAttributionBookDislikeRecommend$$Impl(KeyValueStorage settingsStorage) {
        this.mStorage = settingsStorage;
        AppContextProvider.checkInit();
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        // May be null, so both error reports check it before use.
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized AttributionBookDislikeConfig getConfig() {
        // Exposure is recorded before the cache check, so every call counts.
        this.mExposedManager.markExposed("attribution_book_dislike_recommend_v110");
        AttributionBookDislikeConfig attributionBookDislikeConfig = null;
        if (this.mCachedSettings.containsKey("attribution_book_dislike_recommend_v110")) {
            return (AttributionBookDislikeConfig) this.mCachedSettings.get("attribution_book_dislike_recommend_v110");
        }
        KeyValueStorage settingsStorage = this.mStorage;
        if (settingsStorage != null && settingsStorage.contains("attribution_book_dislike_recommend_v110")) {
            String string = this.mStorage.getString("attribution_book_dislike_recommend_v110");
            try {
                // Gson needs the TypeToken to know the target type. A parse failure is printed and
                // getConfig returns null.
                attributionBookDislikeConfig = (AttributionBookDislikeConfig) GSON.fromJson(string, new TypeToken<AttributionBookDislikeConfig>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Nulls are not cached, so a missing or bad value is looked up in storage on each call.
        if (attributionBookDislikeConfig != null) {
            this.mCachedSettings.put("attribution_book_dislike_recommend_v110", attributionBookDislikeConfig);
        }
        return attributionBookDislikeConfig;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsResult) {
        AppContextProvider.checkInit();
        SettingsPreferences spManager = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Without a fresh result, fall back to the locally stored settings
        if (settingsResult == null) {
            // The record name is the _config storage key followed by the interface's full name.
            if (VERSION != spManager.getVersion("attribution_book_dislike_recommend_config_com.fenrivel.novel.ssconfig.settings.IAttributionBookDislikeRecommend")) {
                AppContextProvider.checkInit();
                settingsResult = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                try {
                    // With single-SP mode on, the version is saved only when the load returned a
                    // result, so an empty load is tried again next time.
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (settingsResult != null) {
                            spManager.setVersion("attribution_book_dislike_recommend_config_com.fenrivel.novel.ssconfig.settings.IAttributionBookDislikeRecommend", VERSION);
                        }
                    } else {
                        spManager.setVersion("attribution_book_dislike_recommend_config_com.fenrivel.novel.ssconfig.settings.IAttributionBookDislikeRecommend", VERSION);
                    }
                } catch (Throwable e) {
                    // A throw inside the block still records the version for a non-null result,
                    // then goes to iEnsure.
                    if (settingsResult != null) {
                        spManager.setVersion("attribution_book_dislike_recommend_config_com.fenrivel.novel.ssconfig.settings.IAttributionBookDislikeRecommend", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (spManager.isTokenChanged("attribution_book_dislike_recommend_config_com.fenrivel.novel.ssconfig.settings.IAttributionBookDislikeRecommend", "")) {
                AppContextProvider.checkInit();
                settingsResult = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
            } else {
                try {
                    if (settingsResult == null && this.mExposedManager.useOneSpForAppSettings && !spManager.isMigrated("attribution_book_dislike_recommend_config_com.fenrivel.novel.ssconfig.settings.IAttributionBookDislikeRecommend")) {
                        AppContextProvider.checkInit();
                        settingsResult = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        // Once the record is marked, later null updates skip this load.
                        spManager.markMigrated("attribution_book_dislike_recommend_config_com.fenrivel.novel.ssconfig.settings.IAttributionBookDislikeRecommend");
                    }
                } catch (Throwable e) {
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // All paths meet here, and a null result leaves storage, cache and token record unchanged.
        if (settingsResult != null && this.mStorage != null) {
            JSONObject settingsJson = settingsResult.json;
            // The JSON is checked for the _v110 key, so a payload keyed only under the _config
            // name writes no value.
            if (settingsJson != null && settingsJson.has("attribution_book_dislike_recommend_v110")) {
                // optString keeps a nested object as its JSON text, which getConfig parses later.
                this.mStorage.putString("attribution_book_dislike_recommend_v110", settingsJson.optString("attribution_book_dislike_recommend_v110"));
                // Evicting the cached copy makes the next getConfig parse the string written
                // above.
                this.mCachedSettings.remove("attribution_book_dislike_recommend_v110");
            }
            // Runs whether or not the value changed, along with the token write below.
            this.mStorage.apply();
            String token = settingsResult.token;
            // The token goes under the _config record name, which is what isTokenChanged compares
            // on the next null update.
            AppUtils.putStringPref(spManager.prefs, "attribution_book_dislike_recommend_config_com.fenrivel.novel.ssconfig.settings.IAttributionBookDislikeRecommend", token);
        }
    }
}

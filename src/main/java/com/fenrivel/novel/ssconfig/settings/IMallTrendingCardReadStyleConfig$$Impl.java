/*
 * Keeps one remote setting stored as a JSON string under mall_trending_card_read_style and returns
 * it as a ReadStyleConfig. getModel parses the stored string with Gson on a cache miss and keeps
 * non-null results in mCachedSettings. updateSettings writes a new string for the key, removes
 * that cached model so the next read parses afresh, commits storage and saves the update's token.
 * Both methods are synchronized on the instance, so the cache and storage stay in step.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ReadStyleConfig;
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

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IMallTrendingCardReadStyleConfig$$Impl implements IMallTrendingCardReadStyleConfig {

    /**
     * Used as storage key, JSON field, cache key and exposure name.
     */
    private static final String mStorageKey = "mall_trending_card_read_style";
    /**
     * Compared with the saved version for this setting; a mismatch sends updateSettings to the
     * cache entry.
     */
    private static final int VERSION = -877875448;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings;
    private final ConcurrentHashMap<String, Object> mTransientSettings;
    /**
     * Holds only non-null parsed models; removed whenever updateSettings stores new JSON.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings;
    private final InstanceCreator mInstanceCreator;
    /**
     * When null, getModel returns null and updateSettings skips all writes.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    public IMallTrendingCardReadStyleConfig$$Impl(KeyValueStorage storage) {
        mStickySettings = new ConcurrentHashMap<>();
        mTransientSettings = new ConcurrentHashMap<>();
        mCachedSettings = new ConcurrentHashMap<>();
        mInstanceCreator = new InstanceCreator() {
            @Override
            public <T> T create(Class<T> clazz) {
                return null;
            }
        };
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        // Each use checks this for null before reporting an error.
        iEnsure = ServiceManager.getService(IEnsure.class);
    }


    @Override
    public synchronized ReadStyleConfig getModel() {
        // Marked on every call, including cache hits and null results.
        mExposedManager.markExposed(mStorageKey);
        ReadStyleConfig settingi;
        if (mCachedSettings.containsKey(mStorageKey)) {
            settingi = (ReadStyleConfig) mCachedSettings.get(mStorageKey);
        }
        else {
            settingi = null;
            if (mStorage != null && mStorage.contains(mStorageKey)) {
                String resultString = mStorage.getString(mStorageKey);
                try {
                    Type type = new TypeToken<ReadStyleConfig>(){}.getType();
                    // A parse error leaves the model null and uncached, so later calls retry
                    // parsing the same string.
                    Object configModel = GSON.fromJson(resultString, type);
                    settingi = (ReadStyleConfig) configModel;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (settingi != null) {
                mCachedSettings.put(mStorageKey, settingi);
            }

        }
        return settingi;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        JSONObject settingsJson;
        String emptyText = "";
        if (settingsUpdate == null) {
            // The stored version differs from this class's version
            if (VERSION != settingsPreferences.getVersion("mall_trending_card_read_style_com.fenrivel.novel.ssconfig.settings.IMallTrendingCardReadStyleConfig")) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    // With useOneSpForAppSettings set, the version is saved only when an entry was
                    // found, so a miss is retried on a later call.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                            settingsPreferences.setVersion("mall_trending_card_read_style_com.fenrivel.novel.ssconfig.settings.IMallTrendingCardReadStyleConfig", VERSION);
                        }
                    } else {
                        settingsPreferences.setVersion("mall_trending_card_read_style_com.fenrivel.novel.ssconfig.settings.IMallTrendingCardReadStyleConfig", VERSION);
                    }
                } catch (Throwable throwable) {
                    // The version is still recorded if an entry was loaded, and the error goes to
                    // iEnsure when available.
                    if (settingsUpdate != null) {
                        settingsPreferences.setVersion("mall_trending_card_read_style_com.fenrivel.novel.ssconfig.settings.IMallTrendingCardReadStyleConfig", VERSION);
                    }
                    IEnsure ensure = iEnsure;
                    if (ensure != null) {
                        ensure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (!settingsPreferences.isTokenChanged("mall_trending_card_read_style_com.fenrivel.novel.ssconfig.settings.IMallTrendingCardReadStyleConfig", emptyText)) {
                try {
                    // Because settingsUpdate is null in this branch, defaults load only when
                    // useOneSpForAppSettings is set and isMigrated returns true.
                    if (!(settingsUpdate != null || !mExposedManager.useOneSpForAppSettings || !settingsPreferences.isMigrated("mall_trending_card_read_style_com.fenrivel.novel.ssconfig.settings.IMallTrendingCardReadStyleConfig"))) {
                        settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load(emptyText);
                        settingsPreferences.markMigrated("mall_trending_card_read_style_com.fenrivel.novel.ssconfig.settings.IMallTrendingCardReadStyleConfig");
                    }
                } catch (Throwable throwable) {
                    IEnsure ensure = iEnsure;
                    if (ensure != null) {
                        ensure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // Token changed, so the cache entry is loaded again.
                settingsUpdate = AppUtils.getCacheEntry(emptyText);
            }
        }
        // Example: version equal, token unchanged, flag off; settingsUpdate remains null, so
        // nothing is stored and no token is saved.
        if (settingsUpdate != null && mStorage != null) {
            // If the JSON lacks this key, the stored value and cached model are kept, while apply
            // and the token save still run.
            if (!(settingsUpdate.json == null || (settingsJson = settingsUpdate.json) == null || !settingsJson.has(mStorageKey))) {
                mStorage.putString(mStorageKey, settingsUpdate.json.optString(mStorageKey));
                // Removed after the write so the next getModel reads the new string.
                mCachedSettings.remove(mStorageKey);
            }
            mStorage.apply();
            String rawText = settingsUpdate.token;
            // Uses the same name given to isTokenChanged above.
            AppUtils.putStringPref(settingsPreferences.prefs, "mall_trending_card_read_style_com.fenrivel.novel.ssconfig.settings.IMallTrendingCardReadStyleConfig", rawText);
        }
    }
}

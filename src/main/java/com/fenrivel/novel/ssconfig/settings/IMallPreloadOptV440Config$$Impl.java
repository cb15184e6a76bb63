/*
 * Keeps one remote setting, stored as a JSON string under mall_preload_opt_v440, and hands it out
 * as a SettingsHolderAlt. getModel parses the stored string with Gson and caches the result in
 * mCachedSettings. updateSettings writes a new string, drops the cached model so the next read
 * parses again, and saves the update's token. Both methods are synchronized, so a read never sees
 * storage and cache out of step.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.SettingsHolderAlt;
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

public class IMallPreloadOptV440Config$$Impl implements IMallPreloadOptV440Config {

    /**
     * Serves as the storage key, the JSON field read from an update, the cache key and the name
     * marked as exposed.
     */
    private static final String mStorageKey = "mall_preload_opt_v440";
    /**
     * Checked against the version saved for this setting; a mismatch makes updateSettings reload
     * from the cache entry.
     */
    private static final int VERSION = 1589244871;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings;
    private final ConcurrentHashMap<String, Object> mTransientSettings;
    /**
     * Holds only non-null parsed models; updateSettings removes the entry whenever it stores new
     * JSON.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings;
    private final InstanceCreator mInstanceCreator;
    /**
     * May be null; then getModel returns null and updateSettings writes nothing.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    public IMallPreloadOptV440Config$$Impl(KeyValueStorage storage) {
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
        // Every use null-checks this before reporting.
        iEnsure = ServiceManager.getService(IEnsure.class);
    }


    @Override
    public synchronized SettingsHolderAlt getModel() {
        // Marked on every call, even when the result comes from the cache or is null.
        mExposedManager.markExposed(mStorageKey);
        SettingsHolderAlt settingi;
        if (mCachedSettings.containsKey(mStorageKey)) {
            settingi = (SettingsHolderAlt) mCachedSettings.get(mStorageKey);
        }
        else {
            settingi = null;
            if (mStorage != null && mStorage.contains(mStorageKey)) {
                String resultString = mStorage.getString(mStorageKey);
                try {
                    Type type = new TypeToken<SettingsHolderAlt>(){}.getType();
                    // On malformed JSON the model stays null and is not cached, so each later call
                    // parses the stored string again.
                    Object configModel = GSON.fromJson(resultString, type);
                    settingi = (SettingsHolderAlt) configModel;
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
            if (VERSION != settingsPreferences.getVersion("mall_preload_opt_v440_com.fenrivel.novel.ssconfig.settings.IMallPreloadOptV440Config")) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    // With useOneSpForAppSettings set, the version is saved only when an entry was
                    // found, so a miss is retried on a later call.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                            settingsPreferences.setVersion("mall_preload_opt_v440_com.fenrivel.novel.ssconfig.settings.IMallPreloadOptV440Config", VERSION);
                        }
                    } else {
                        settingsPreferences.setVersion("mall_preload_opt_v440_com.fenrivel.novel.ssconfig.settings.IMallPreloadOptV440Config", VERSION);
                    }
                } catch (Throwable throwable) {
                    // Still records the version if an entry was loaded, then reports through
                    // iEnsure when it exists.
                    if (settingsUpdate != null) {
                        settingsPreferences.setVersion("mall_preload_opt_v440_com.fenrivel.novel.ssconfig.settings.IMallPreloadOptV440Config", VERSION);
                    }
                    IEnsure ensure = iEnsure;
                    if (ensure != null) {
                        ensure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (!settingsPreferences.isTokenChanged("mall_preload_opt_v440_com.fenrivel.novel.ssconfig.settings.IMallPreloadOptV440Config", emptyText)) {
                try {
                    // settingsUpdate is always null in this branch, so defaults load only when
                    // useOneSpForAppSettings is set and isMigrated returns true.
                    if (!(settingsUpdate != null || !mExposedManager.useOneSpForAppSettings || !settingsPreferences.isMigrated("mall_preload_opt_v440_com.fenrivel.novel.ssconfig.settings.IMallPreloadOptV440Config"))) {
                        settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load(emptyText);
                        settingsPreferences.markMigrated("mall_preload_opt_v440_com.fenrivel.novel.ssconfig.settings.IMallPreloadOptV440Config");
                    }
                } catch (Throwable throwable) {
                    IEnsure ensure = iEnsure;
                    if (ensure != null) {
                        ensure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // The token has changed, so the cache entry is read again.
                settingsUpdate = AppUtils.getCacheEntry(emptyText);
            }
        }
        // Example: saved version equals VERSION, token unchanged, flag off; settingsUpdate stays
        // null, so nothing is written and no token is saved.
        if (settingsUpdate != null && mStorage != null) {
            // Without this key the stored value and cached model stay as they were, but apply and
            // the token save still run.
            if (!(settingsUpdate.json == null || (settingsJson = settingsUpdate.json) == null || !settingsJson.has(mStorageKey))) {
                mStorage.putString(mStorageKey, settingsUpdate.json.optString(mStorageKey));
                // Removed after the write so the next getModel parses the new string.
                mCachedSettings.remove(mStorageKey);
            }
            mStorage.apply();
            String rawText = settingsUpdate.token;
            // Saved under the same name passed to isTokenChanged above.
            AppUtils.putStringPref(settingsPreferences.prefs, "mall_preload_opt_v440_com.fenrivel.novel.ssconfig.settings.IMallPreloadOptV440Config", rawText);
        }
    }
}

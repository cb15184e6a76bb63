/*
 * Serves the social emoji setting by keeping its JSON text under "social_emoji_v345" and turning
 * it into an EmojiConfig with Gson when getModel is first called after a write. updateSettings
 * accepts either a real update or null. With null, it consults SettingsPreferences (stored
 * version, token change, migration flag) to find a substitute from the cached entry or
 * DefaultSettingsLoader. It then writes, evicts the cached model and saves the token. Shared state
 * is mStorage plus the per-key model cache, and synchronization on the instance keeps reads and
 * writes in order.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.EmojiConfig;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ISocialEmojiV345Config$$Impl implements ISocialEmojiV345Config {
    /**
     * A stored version different from this constant means null updates have not yet been resolved
     * for this class key.
     */
    private static final int VERSION = 2055677481;

    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    public ISocialEmojiV345Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * One entry at most, keyed by the storage key; it is filled by getModel and cleared by
     * updateSettings.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clazz) {
            return null;
        }
    };

    /**
     * Returns the memoized EmojiConfig when present; otherwise parses the stored text, and it
     * marks the key exposed on every call.
     */
    @Override
    public synchronized EmojiConfig getModel() {
        mExposedManager.markExposed("social_emoji_v345");
        if (mCachedSettings.containsKey("social_emoji_v345")) {
            return (EmojiConfig)mCachedSettings.get("social_emoji_v345");
        }
        // When there is no storage or no value, the result is null and nothing is cached.
        if (mStorage == null || !mStorage.contains("social_emoji_v345")) {
            return null;
        }
        final String json = mStorage.getString("social_emoji_v345");
        EmojiConfig result = null;
        // Bad JSON is logged, not thrown; because null is never put in the cache, later calls
        // parse again.
        try {
            result = (EmojiConfig) GSON.fromJson(json, new com.google.gson.reflect.TypeToken<EmojiConfig>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result != null) {
            mCachedSettings.put("social_emoji_v345", result);
        }
        return result;
    }

    /**
     * If the argument is null and no recovery path finds a substitute, the method returns before
     * touching storage or the token.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate settings) {
        SettingsPreferences cahcePreference = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if(settings == null) {
            // First null update after a version change: fetch the cached entry and, under the
            // rules below, record VERSION.
            if(VERSION != cahcePreference.getVersion("social_emoji_v345_com.fenrivel.novel.ssconfig.settings.ISocialEmojiV345Config")){
                settings = AppUtils.getCacheEntry("");
                try {
                    // If the flag is set and no entry was found, VERSION is left unrecorded, so
                    // this branch runs again next time.
                    if (mExposedManager.useOneSpForAppSettings){
                        if (settings != null){
                            cahcePreference.setVersion("social_emoji_v345_com.fenrivel.novel.ssconfig.settings.ISocialEmojiV345Config", VERSION);
                        }
                    } else {
                        cahcePreference.setVersion("social_emoji_v345_com.fenrivel.novel.ssconfig.settings.ISocialEmojiV345Config", VERSION);
                    }
                } catch (Throwable e) {
                    if (settings != null){
                        cahcePreference.setVersion("social_emoji_v345_com.fenrivel.novel.ssconfig.settings.ISocialEmojiV345Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // Token changed while the version matched: reload the cached entry.
                if (cahcePreference.isTokenChanged("social_emoji_v345_com.fenrivel.novel.ssconfig.settings.ISocialEmojiV345Config", "")) {
                    settings = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // settings is null in this branch, so the flag alone selects the migration
                        // path, which loads once and then marks the key migrated.
                        if (settings != null || !mExposedManager.useOneSpForAppSettings) {
                            // ignored
                        } else {
                            if (!cahcePreference.isMigrated("social_emoji_v345_com.fenrivel.novel.ssconfig.settings.ISocialEmojiV345Config")) {
                                DefaultSettingsLoader loader = DefaultSettingsLoader.getInstance(AppContextProvider.getContext());
                                settings = loader.load("");
                                cahcePreference.markMigrated("social_emoji_v345_com.fenrivel.novel.ssconfig.settings.ISocialEmojiV345Config");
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

        if (settings == null) {
            return;
        }
        if (mStorage == null) {
            return;
        }
        JSONObject settingsJson = settings.json;

        // Example: {"social_emoji_v345": {"k": 2}} stores the text {"k":2}; if the key is absent,
        // storage and cache are left as they were.
        if (settingsJson != null && settingsJson.has("social_emoji_v345")) {
            mStorage.putString("social_emoji_v345",settingsJson.optString("social_emoji_v345"));
            mCachedSettings.remove("social_emoji_v345");
        }
        // Applied on every update that reaches this point, changed or not, before the token is
        // saved.
        mStorage.apply();
        String rawString = settings.token;
        AppUtils.putStringPref(cahcePreference.prefs, "social_emoji_v345_com.fenrivel.novel.ssconfig.settings.ISocialEmojiV345Config", rawString);
    }
}

/*
 * Keeps one setting as JSON text in the KeyValueStorage given to the constructor, under the key
 * unlimited_similar_book_opt_v454, and returns it as a TypeConfig4. updateSettings writes fresh
 * text into that storage and drops the cached object. The text comes from the given SettingsUpdate
 * or, when that is null, from a source picked by the stored version and token. The next getModel
 * call then parses the text with Gson and caches the result. Both methods are synchronized on the
 * instance, so a read and an update on the same object never interleave.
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
import app.config.model.TypeConfig4;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Serves one setting that is held as a JSON string in mStorage and parsed into
 * TypeConfig4 on first read.
 */
public class IUnlimitedSimilarBookOptV454Config$$Impl implements IUnlimitedSimilarBookOptV454Config {
    /**
     * Compared with the version saved in SettingsPreferences. A mismatch makes a null update fetch
     * the cached settings entry and then record this value.
     */
    private static final int VERSION = -305686515;

    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Parsed objects by storage key. ConcurrentHashMap rejects null values, so only successful
     * parses are kept here, and updateSettings removes the entry whenever it writes new text.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clazz) {
            return null;
        }
    };
    /**
     * May be null. Both methods check it first; without it getModel returns null and
     * updateSettings stores nothing.
     */
    private KeyValueStorage mStorage;
    private IEnsure iEnsure;
    private ExposedSettingsManager mExposedManager;

    public IUnlimitedSimilarBookOptV454Config$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized TypeConfig4 getModel() {
        // Marked on every call, before the lookup, so a read that yields null still counts as
        // exposed.
        mExposedManager.markExposed("unlimited_similar_book_opt_v454");
        TypeConfig4 config = null;
        if (mCachedSettings.containsKey("unlimited_similar_book_opt_v454")) {
            config = (TypeConfig4) mCachedSettings.get("unlimited_similar_book_opt_v454");
        } else if (mStorage != null && mStorage.contains("unlimited_similar_book_opt_v454")) {
            String valueStr = mStorage.getString("unlimited_similar_book_opt_v454");
            try {
                config = GSON.fromJson(valueStr, new TypeToken<TypeConfig4>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A failed parse leaves config null, and null is not cached, so unreadable text is
            // read and parsed again on each call.
            if (config != null) {
                mCachedSettings.put("unlimited_similar_book_opt_v454", config);
            }
        }
        return config;
    }

    /**
     * Stores the setting carried by profile; when profile is null, it first picks a source from
     * the stored version and token. Example: profile null, stored version equal to VERSION,
     * isTokenChanged false and one-SP mode off leaves profile null, so nothing is written.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate profile) {
        String rawJson = null;
        SettingsPreferences preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (profile == null) {
            if (VERSION != preferences.getVersion(
                    "unlimited_similar_book_opt_v454_com.fenrivel.novel.ssconfig.settings.IUnlimitedSimilarBookOptV454Config")) {
                profile = AppUtils.getCacheEntry("");
                try {
                    // With one-SP mode on, the version is recorded only when an entry was found,
                    // so a miss is retried on the next null update. With the mode off, it is
                    // recorded even when the entry is null.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (profile != null) {
                            preferences.setVersion("unlimited_similar_book_opt_v454_com.fenrivel.novel.ssconfig.settings.IUnlimitedSimilarBookOptV454Config", VERSION);
                        }
                    } else {
                        preferences.setVersion("unlimited_similar_book_opt_v454_com.fenrivel.novel.ssconfig.settings.IUnlimitedSimilarBookOptV454Config", VERSION);
                    }
                } catch (Throwable t) {
                    if (profile != null) {
                        preferences.setVersion("unlimited_similar_book_opt_v454_com.fenrivel.novel.ssconfig.settings.IUnlimitedSimilarBookOptV454Config", VERSION);
                    }
                    IEnsure ensure = iEnsure;
                    if (ensure != null) {
                        ensure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (!preferences.isTokenChanged("unlimited_similar_book_opt_v454_com.fenrivel.novel.ssconfig.settings.IUnlimitedSimilarBookOptV454Config",
                    "")) {
                // Reached when the version matches and the token is unchanged. In one-SP mode the
                // default loader runs once, until the migrated mark is set; otherwise profile
                // stays null.
                try {
                    if (profile == null && mExposedManager.useOneSpForAppSettings && !preferences.isMigrated(
                            "unlimited_similar_book_opt_v454_com.fenrivel.novel.ssconfig.settings.IUnlimitedSimilarBookOptV454Config")) {
                        profile = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        preferences.markMigrated("unlimited_similar_book_opt_v454_com.fenrivel.novel.ssconfig.settings.IUnlimitedSimilarBookOptV454Config");
                    }
                } catch (Throwable t) {
                    IEnsure ensure = iEnsure;
                    if (ensure != null) {
                        ensure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                profile = AppUtils.getCacheEntry("");
            }
        }
        if (!(profile == null || mStorage == null)) {
            JSONObject json = profile.json;
            if (json != null) {
                // Only a present key overwrites storage; when it is missing, the old text and the
                // cached object both stay. A nested JSON object comes out of optString as its JSON
                // text, which getModel later parses.
                if (json.has("unlimited_similar_book_opt_v454")) {
                    mStorage.putString("unlimited_similar_book_opt_v454", json.optString("unlimited_similar_book_opt_v454"));
                    // Dropped so the next getModel call parses the new text instead of returning
                    // the old object.
                    mCachedSettings.remove("unlimited_similar_book_opt_v454");
                }
            }
            mStorage.apply();
            rawJson = profile.token;
            // The update's token is saved under the same per-setting key that the version and
            // token checks read.
            AppUtils.putStringPref(preferences.prefs, "unlimited_similar_book_opt_v454_com.fenrivel.novel.ssconfig.settings.IUnlimitedSimilarBookOptV454Config", rawJson);
        }
    }
}

/*
 * Backs the remove_tts_guide_v420 setting. getModel parses the JSON string held in the supplied
 * KeyValueStorage into an AbConfigBaseB and keeps the result in mCachedSettings. updateSettings
 * writes new JSON into that storage and evicts the cached copy, so the next read parses the new
 * text. When it is handed no update, it chooses between the app cache entry and a one-time
 * migration load, using the version, token and migration flag that SettingsPreferences keeps for
 * this setting. Both methods lock the instance, so a read cannot interleave with a write and its
 * eviction.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.AbConfigBaseB;
import app.util2.AppUtils;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import lib.infra.common.settings.service.registry.ServiceManager;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IRemoveTtsGuideV420Config$$Impl implements IRemoveTtsGuideV420Config {

    /**
     * Compared with the version stored for this setting; when the two differ, updateSettings
     * fetches the cache entry and records this value.
     */
    private final static int VERSION = 1987785606;
    private static final Gson GSON = new Gson();
    private KeyValueStorage mStorage;

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
    /**
     * Maps the storage key to the parsed model. It holds only non-null values, because
     * ConcurrentHashMap rejects nulls, and updateSettings removes the entry whenever it writes new
     * JSON.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    /**
     * The storage may be null, in which case getModel returns null and updateSettings writes
     * nothing. iEnsure may also be null, and every use of it checks for that.
     */
    public IRemoveTtsGuideV420Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized AbConfigBaseB getModel() {
        // The setting is marked before the cache check, so every call is recorded, cache hits
        // included.
        mExposedManager.markExposed("remove_tts_guide_v420");
        if (mCachedSettings.containsKey("remove_tts_guide_v420")) {
            return (AbConfigBaseB) mCachedSettings.get("remove_tts_guide_v420");
        }
        AbConfigBaseB localValue = null;
        if (mStorage != null) {
            if (mStorage.contains("remove_tts_guide_v420")) {
                String savedStr = mStorage.getString("remove_tts_guide_v420");
                // A parse failure is only printed. localValue stays null, nothing is cached, and
                // the next call parses the same string again.
                try {
                    localValue = GSON.fromJson(savedStr,
                            new TypeToken<AbConfigBaseB>() {
                            }.getType()
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Because only a non-null result is cached, a missing key or bad JSON sends every call
        // back to storage.
        if (localValue != null) {
            mCachedSettings.put("remove_tts_guide_v420", localValue);
        }
        return localValue;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        // One preference key, the storage key plus "_" plus this interface's full name
        // (remove_tts_guide_v420_com.fenrivel.novel.ssconfig.settings.IRemoveTtsGuideV420Config),
        // is passed to getVersion, isTokenChanged, isMigrated and the token write below.
        SettingsPreferences settingsStorage = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // An update supplied by the caller skips all of this lookup and is applied directly.
        if (update == null) {
            int version = settingsStorage.getVersion("remove_tts_guide_v420_com.fenrivel.novel.ssconfig.settings.IRemoveTtsGuideV420Config");
            // When the version matches, a changed token pulls the cache entry; otherwise the
            // one-time migration load is the only other source.
            if (VERSION == version) {
                if (settingsStorage.isTokenChanged("remove_tts_guide_v420_com.fenrivel.novel.ssconfig.settings.IRemoveTtsGuideV420Config", "")) {
                    update = AppUtils.getCacheEntry("");
                }
                else {
                    try {
                        if (update == null) {
                            if (mExposedManager.useOneSpForAppSettings) {
                                // The migration flag is set even when load returns null, so it
                                // runs once per key, and later calls without an update end at the
                                // early return.
                                if (!settingsStorage.isMigrated("remove_tts_guide_v420_com.fenrivel.novel.ssconfig.settings.IRemoveTtsGuideV420Config")) {
                                    update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                                    settingsStorage.markMigrated("remove_tts_guide_v420_com.fenrivel.novel.ssconfig.settings.IRemoveTtsGuideV420Config");
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // The error is reported when iEnsure exists and is otherwise swallowed;
                        // update keeps its value, which may still be null.
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(e,"isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
            else {
                // When the version differs from VERSION, the cache entry is fetched whatever the
                // token says.
                update = AppUtils.getCacheEntry("");

                try {
                    // In one-sp mode the version is recorded only if an entry was found, so a miss
                    // leaves the mismatch in place for the next call; in the other mode it is
                    // recorded regardless.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (update != null) {
                            settingsStorage.setVersion("remove_tts_guide_v420_com.fenrivel.novel.ssconfig.settings.IRemoveTtsGuideV420Config", VERSION);
                        }
                    } else {
                        settingsStorage.setVersion("remove_tts_guide_v420_com.fenrivel.novel.ssconfig.settings.IRemoveTtsGuideV420Config", VERSION);
                    }
                } catch (Throwable e) {
                    // If reading the mode flag throws, a found entry still gets its version
                    // recorded before the error is reported.
                    if (update != null) {
                        settingsStorage.setVersion("remove_tts_guide_v420_com.fenrivel.novel.ssconfig.settings.IRemoveTtsGuideV420Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e,"isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // With no update or no storage, neither the JSON nor the token is written.
        if (update == null || mStorage == null) {
            return;
        }
        JSONObject jsonObject = update.json;
        // JSON without this key leaves both the stored string and the cached model alone. For a
        // nested object, optString stores its JSON text, which getModel parses later.
        if (jsonObject != null && jsonObject.has("remove_tts_guide_v420")) {
            mStorage.putString("remove_tts_guide_v420", jsonObject.optString("remove_tts_guide_v420"));
            // Evicting after the write makes the next getModel parse the new string instead of
            // returning the old model.
            mCachedSettings.remove("remove_tts_guide_v420");
        }
        // apply runs even when nothing was put.
        mStorage.apply();
        // The update's token is saved last, under the same preference key, and only after the data
        // has been applied.
        String str = update.token;
        AppUtils.putStringPref(settingsStorage.prefs, "remove_tts_guide_v420_com.fenrivel.novel.ssconfig.settings.IRemoveTtsGuideV420Config", str);
    }
}

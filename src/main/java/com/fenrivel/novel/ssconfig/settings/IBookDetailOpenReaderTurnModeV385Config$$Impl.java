/*
 * Serves the book_detail_open_reader_turn_mode_v385 setting as a GuideConfig. updateSettings
 * copies the setting's JSON text from an update into the KeyValueStorage and saves the update's
 * token, and getModel parses that text with Gson on first use. getModel keeps the parsed object in
 * mCachedSettings until the next write for the key evicts it. When no update is passed,
 * updateSettings looks for one itself, in the cache entry or the default loader. Both methods lock
 * the instance, so a parse and an eviction never interleave.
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
import app.config.model.GuideConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IBookDetailOpenReaderTurnModeV385Config$$Impl implements IBookDetailOpenReaderTurnModeV385Config {
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    /**
     * Compared with the version saved under this class's preference key; a mismatch makes a null
     * update fall back to the cache entry.
     */
    private static final int VERSION = 1740898739;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();
    /**
     * Holds the parsed model; filled only by a successful getModel parse and cleared whenever
     * updateSettings writes a new value for the key.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    private IEnsure iEnsure;

    public IBookDetailOpenReaderTurnModeV385Config$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized GuideConfig getModel() {
        // Exposure is marked on every call, even a cache hit or a call that returns null.
        mExposedManager.markExposed("book_detail_open_reader_turn_mode_v385");
        GuideConfig res = null;
        if (mCachedSettings.containsKey("book_detail_open_reader_turn_mode_v385")) {
            res = (GuideConfig) mCachedSettings.get("book_detail_open_reader_turn_mode_v385");
        } else {
            // Parse the stored JSON once and keep the result in memory
            if (mStorage != null && mStorage.contains("book_detail_open_reader_turn_mode_v385")) {
                String json = mStorage.getString("book_detail_open_reader_turn_mode_v385");
                try {
                    res = GSON.fromJson(json, new com.google.gson.reflect.TypeToken<GuideConfig>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Null is never cached, so after a missing key or a failed parse (printed, not
            // rethrown) the next call reads storage again.
            if (res!= null) {
                mCachedSettings.put("book_detail_open_reader_turn_mode_v385", res);
            }
        }
        return res;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Without an update, fall back to locally cached settings
        if (update == null) {
            // On a version mismatch the version is saved unconditionally unless
            // useOneSpForAppSettings is set; then it is saved only if an entry was found, so a
            // later call retries.
            if (VERSION != preferences.getVersion("book_detail_open_reader_turn_mode_v385_com.fenrivel.novel.ssconfig.settings.IBookDetailOpenReaderTurnModeV385Config")) {
                update = AppUtils.getCacheEntry("");
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (update != null) {
                            preferences.setVersion("book_detail_open_reader_turn_mode_v385_com.fenrivel.novel.ssconfig.settings.IBookDetailOpenReaderTurnModeV385Config", VERSION);
                        }
                    } else {
                        preferences.setVersion("book_detail_open_reader_turn_mode_v385_com.fenrivel.novel.ssconfig.settings.IBookDetailOpenReaderTurnModeV385Config", VERSION);
                    }
                } catch (Throwable t) {
                    // Even when the flag read or the version write throws, a found entry still
                    // records the version, and the failure goes to iEnsure if that service was
                    // found.
                    if (update != null) {
                        preferences.setVersion("book_detail_open_reader_turn_mode_v385_com.fenrivel.novel.ssconfig.settings.IBookDetailOpenReaderTurnModeV385Config", VERSION);
                    }
                    if (iEnsure!= null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // Versions match: a changed token forces a new cache read; otherwise only the
                // one-time migration load can supply an update.
                if (preferences.isTokenChanged("book_detail_open_reader_turn_mode_v385_com.fenrivel.novel.ssconfig.settings.IBookDetailOpenReaderTurnModeV385Config", "")) {
                    update = AppUtils.getCacheEntry("");
                } else {
                    try {
                        if (update == null && mExposedManager.useOneSpForAppSettings && !preferences.isMigrated("book_detail_open_reader_turn_mode_v385_com.fenrivel.novel.ssconfig.settings.IBookDetailOpenReaderTurnModeV385Config")) {
                            update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            // Marked only after load returns, so a throwing load leaves the key
                            // unmigrated and it is tried again on a later null update.
                            preferences.markMigrated("book_detail_open_reader_turn_mode_v385_com.fenrivel.novel.ssconfig.settings.IBookDetailOpenReaderTurnModeV385Config");
                        }
                    } catch (Throwable t) {
                        if (iEnsure!= null) {
                            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }
        if (update != null && mStorage != null) {
            JSONObject json = update.json;
            if (json != null && json.has("book_detail_open_reader_turn_mode_v385")) {
                // optString gives a nested JSON object as its text, which getModel parses later;
                // dropping the cached object makes that parse happen.
                mStorage.putString("book_detail_open_reader_turn_mode_v385", json.optString("book_detail_open_reader_turn_mode_v385"));
                mCachedSettings.remove("book_detail_open_reader_turn_mode_v385");
            }
            // Storage is applied and the token saved even when the update lacks this key.
            mStorage.apply();
            String version = update.token;
            AppUtils.putStringPref(preferences.prefs, "book_detail_open_reader_turn_mode_v385_com.fenrivel.novel.ssconfig.settings.IBookDetailOpenReaderTurnModeV385Config", version);
        }
    }
}

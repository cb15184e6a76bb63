/*
 * Makes the remote setting under "chapter_end_add_shelf_enable_v405" available as a
 * ShelfEnableConfig2. updateSettings takes the JSON text for this key out of an update, writes it
 * to the injected KeyValueStorage, clears the cached model and stores the update token. getModel
 * marks the key exposed, returns the cached model if one exists, and otherwise parses the stored
 * text with Gson and caches any non-null result. When no update is passed, the code tries the app
 * cache entry or the default loader, choosing by stored version, token and migration flag. Both
 * methods are synchronized on the instance.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ShelfEnableConfig2;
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

public class IChapterEndAddShelfEnableV405Config$$Impl implements IChapterEndAddShelfEnableV405Config {
    /**
     * Compared to the saved version for the composite key; a mismatch makes a null update use the
     * cache entry and then record this value.
     */
    private static final int VERSION = 829613494;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Caches parsed models by storage key; entries appear only after a successful parse and vanish
     * when updateSettings stores new text.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;

    /**
     * With null storage, getModel always returns null and updateSettings returns before writing.
     */
    public IChapterEndAddShelfEnableV405Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        // Obtained once and possibly null, so reports are guarded.
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized ShelfEnableConfig2 getModel() {
        // Exposure is recorded on each call, cache hit or not.
        mExposedManager.markExposed("chapter_end_add_shelf_enable_v405");
        ShelfEnableConfig2 value = null;
        if (mCachedSettings.containsKey("chapter_end_add_shelf_enable_v405")) {
            value =  (ShelfEnableConfig2) mCachedSettings.get("chapter_end_add_shelf_enable_v405");
        } else {
            if (mStorage != null && mStorage.contains("chapter_end_add_shelf_enable_v405")) {
                String json = mStorage.getString("chapter_end_add_shelf_enable_v405");
                try {
                    // Gson uses the TypeToken's captured type; an exception is printed and value
                    // remains null.
                    Type type = new TypeToken<ShelfEnableConfig2>() {
                    }.getType();
                    value = GSON.fromJson(json, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Because null is never cached, a missing or unparsable entry is read and parsed again
            // on every call.
            if (value != null) {
                mCachedSettings.put("chapter_end_add_shelf_enable_v405", value);
            }
        }
        return value;
    }

    private IEnsure iEnsure;

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Recovery applies only when no update was passed in.
        if (update == null) {
            // Stored settings version differs from this build's
            if (VERSION != prefs.getVersion("chapter_end_add_shelf_enable_v405_com.fenrivel.novel.ssconfig.settings.IChapterEndAddShelfEnableV405Config")) {
                // Example: if the saved version differs from VERSION and the one-SP flag is false,
                // VERSION is saved even when this lookup gives null; with the flag true, only a
                // non-null entry gets the version saved.
                update = AppUtils.getCacheEntry("");
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (update != null) {
                            prefs.setVersion("chapter_end_add_shelf_enable_v405_com.fenrivel.novel.ssconfig.settings.IChapterEndAddShelfEnableV405Config", VERSION);
                        }
                    } else {
                        prefs.setVersion("chapter_end_add_shelf_enable_v405_com.fenrivel.novel.ssconfig.settings.IChapterEndAddShelfEnableV405Config", VERSION);
                    }
                } catch (Throwable t) {
                    // When reading the flag throws, a found entry still gets its version recorded,
                    // and the error is reported instead of rethrown.
                    if (update != null) {
                        prefs.setVersion("chapter_end_add_shelf_enable_v405_com.fenrivel.novel.ssconfig.settings.IChapterEndAddShelfEnableV405Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // Versions agree: a token change reported by prefs reloads the cache entry;
                // otherwise the default loader may run once under the one-SP flag.
                if (prefs.isTokenChanged("chapter_end_add_shelf_enable_v405_com.fenrivel.novel.ssconfig.settings.IChapterEndAddShelfEnableV405Config","")) {
                    update = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // try to load default config
                        if (update == null && mExposedManager.useOneSpForAppSettings
                                && !prefs.isMigrated("chapter_end_add_shelf_enable_v405_com.fenrivel.novel.ssconfig.settings.IChapterEndAddShelfEnableV405Config")) {
                            update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext())
                                    .load("");
                            // Marked even if load returned null, so this key never retries the
                            // default loader.
                            prefs.markMigrated("chapter_end_add_shelf_enable_v405_com.fenrivel.novel.ssconfig.settings.IChapterEndAddShelfEnableV405Config");
                        }
                    } catch (Throwable t) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }
        // Exiting here also skips saving the token.
        if (update == null || mStorage == null) {
            return;
        }
        JSONObject json = update.json;
        // If the update lacks this key, stored text and cached model stay unchanged, while apply()
        // and the token write still run.
        if ((json != null) && json.has("chapter_end_add_shelf_enable_v405")) {
            mStorage.putString("chapter_end_add_shelf_enable_v405",
                    json.optString("chapter_end_add_shelf_enable_v405"));
            // Removing the cached model forces the next getModel to parse the newly written text.
            mCachedSettings.remove("chapter_end_add_shelf_enable_v405");
        }
        mStorage.apply();

        String s = update.token;
        // Stored under the composite key string also given to the version, token and migration
        // checks above.
        AppUtils.putStringPref(prefs.prefs, "chapter_end_add_shelf_enable_v405_com.fenrivel.novel.ssconfig.settings.IChapterEndAddShelfEnableV405Config", s);
    }
}

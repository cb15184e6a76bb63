/*
 * Serves the setting stored under "landing_page_book_expand_enable" as a CommentDialogConfig, and
 * updates its stored JSON from incoming settings. getModel answers from an in-memory cache or, on
 * a miss, parses the string in the KeyValueStorage with Gson and caches a non-null result.
 * updateSettings writes the key's new string into the storage and removes the cached model, so the
 * next getModel parses the fresh value. Both methods are synchronized on the instance; a null
 * update makes updateSettings use stored version, token and migration records to decide whether to
 * fetch an update on its own.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.CommentDialogConfig;
import app.util2.AppUtils;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ILandingPageBookExpandEnableConfig$$Impl implements ILandingPageBookExpandEnableConfig {

    /**
     * Matched against the version saved under this key's preference name; when they differ, a null
     * updateSettings call takes the reload branch.
     */
    private static final int VERSION = -1975758470;

    /**
     * Shared across all instances; getModel uses it to rebuild the model from the stored string.
     */
    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Cached models by key; getModel adds a parsed model and updateSettings removes it when a new
     * string is written for the key.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    /**
     * If null, nothing is ever cached, getModel always yields null, and updateSettings writes
     * nothing.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    /**
     * Error reporter looked up from the service registry; may be null, and every use checks.
     */
    private IEnsure iEnsure;

    /**
     * The exposure manager and error reporter are resolved once here rather than on each call.
     */
    public ILandingPageBookExpandEnableConfig$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized CommentDialogConfig getModel() {
        // Recorded on every call, cache hit or not, even when null is returned.
        mExposedManager.markExposed("landing_page_book_expand_enable");
        CommentDialogConfig value = null;
        if (mCachedSettings.containsKey("landing_page_book_expand_enable")) {
            value = (CommentDialogConfig) mCachedSettings.get("landing_page_book_expand_enable");
        } else {
            if (mStorage != null && mStorage.contains("landing_page_book_expand_enable")) {
                String json = mStorage.getString("landing_page_book_expand_enable");
                try {
                    // The anonymous TypeToken subclass gives Gson the full model type; on any
                    // exception the stack trace is printed and value stays null, which is not
                    // cached, so the next call tries the storage again.
                    value = GSON.fromJson(json, new TypeToken<CommentDialogConfig>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (value != null) {
                mCachedSettings.put("landing_page_book_expand_enable", value);
            }
        }
        return value;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences preferences = SettingsPreferences.getInstance(
                AppContextProvider.getContext());

        if (settingsUpdate == null) {
            // Per-interface record name: storage key plus interface name, so versions, tokens and
            // migration marks don't collide between interfaces.
            int oldVersion = preferences.getVersion("landing_page_book_expand_enable_com.fenrivel.novel.ssconfig.settings.ILandingPageBookExpandEnableConfig");

            // Stored version differs: reload the settings and record the current version.
            if (VERSION != oldVersion) {
                settingsUpdate = AppUtils.getCacheEntry("");

                try {
                    // With the flag on, the version is saved only once an entry was found, leaving
                    // a miss to be retried by the next null call; with it off, it is saved
                    // unconditionally.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                            preferences.setVersion("landing_page_book_expand_enable_com.fenrivel.novel.ssconfig.settings.ILandingPageBookExpandEnableConfig", VERSION);
                        }
                    } else {
                        preferences.setVersion("landing_page_book_expand_enable_com.fenrivel.novel.ssconfig.settings.ILandingPageBookExpandEnableConfig", VERSION);
                    }
                } catch (Throwable throwable) {
                    // When reading the flag throws, an entry that was found still gets its version
                    // recorded, and the error is reported.
                    if (settingsUpdate != null) {
                        preferences.setVersion("landing_page_book_expand_enable_com.fenrivel.novel.ssconfig.settings.ILandingPageBookExpandEnableConfig", VERSION);
                    }

                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // Version unchanged: a changed token refetches the entry, otherwise the one-time
                // migration may load it.
                boolean isSaved = preferences.isTokenChanged("landing_page_book_expand_enable_com.fenrivel.novel.ssconfig.settings.ILandingPageBookExpandEnableConfig", "");
                if (isSaved) {
                    settingsUpdate = AppUtils.getCacheEntry("");
                } else {
                    try {
                        if ((settingsUpdate == null)) {
                            // The key is marked after a load that returns, even with null, so the
                            // loader runs at most once; a load that throws leaves the mark unset
                            // for a later attempt.
                            if (mExposedManager.useOneSpForAppSettings && !preferences.isMigrated("landing_page_book_expand_enable_com.fenrivel.novel.ssconfig.settings.ILandingPageBookExpandEnableConfig")) {
                                settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                                preferences.markMigrated("landing_page_book_expand_enable_com.fenrivel.novel.ssconfig.settings.ILandingPageBookExpandEnableConfig");
                            }
                        }
                    } catch (Throwable throwable) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                        }
                    }
                }

            }
        }
        // Requires both an update and a storage; otherwise nothing is written.
        if (settingsUpdate != null && mStorage != null) {
            JSONObject data = settingsUpdate.json;

            // JSON lacking the key leaves the stored string and cached model untouched; otherwise
            // the new text replaces them and the next getModel reparses.
            if (data != null && data.has("landing_page_book_expand_enable")) {
                mStorage.putString("landing_page_book_expand_enable", data.optString("landing_page_book_expand_enable"));
                mCachedSettings.remove("landing_page_book_expand_enable");
            }
            // Called even when the key was absent from the update.
            mStorage.apply();
            String rawText = settingsUpdate.token;
            // Saving the token under the per-key name lets a later null call ask isTokenChanged
            // whether it moved.
            AppUtils.putStringPref(preferences.prefs, "landing_page_book_expand_enable_com.fenrivel.novel.ssconfig.settings.ILandingPageBookExpandEnableConfig", rawText);
        }
    }
}

/*
 * Reads and refreshes the JSON setting stored under reader_add_bookshelf_opt_v385 as an
 * EnableFlagConfig4. getModel parses the stored string with Gson on first use and keeps the
 * non-null result in mCachedSettings. updateSettings writes new JSON into the same KeyValueStorage
 * and evicts that cached entry, so the following read parses again. A null update is replaced by a
 * fallback chosen from the version, token and migration state in SettingsPreferences. Both methods
 * lock the instance, so they never interleave.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.EnableFlagConfig4;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

public class IReaderAddBookshelfOptV385Config$$Impl implements IReaderAddBookshelfOptV385Config {
    /**
     * Checked against the saved version when updateSettings gets null; any difference takes the
     * cached-entry path, which stores this value afterwards.
     */
    private static final int VERSION = -1812514498;
    private final static Gson GSON = new Gson();

    /**
     * May be null if the service is not registered, so each report is guarded.
     */
    private IEnsure iEnsure;

    /**
     * A null storage makes getModel return null and updateSettings stop before writing.
     */
    public IReaderAddBookshelfOptV385Config$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Caches the parsed model for this key only; entries are added by getModel and removed when
     * updateSettings writes this key.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() { @Override public <T> T create(Class<T> type) { return null; } };
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;

    @Override
    public synchronized EnableFlagConfig4 getModel() {
        // Marked as exposed on each call, cached or not.
        mExposedManager.markExposed("reader_add_bookshelf_opt_v385");
        // Only non-null models are ever put, and the method is synchronized, so a key found here
        // yields a non-null model.
        if (mCachedSettings.containsKey("reader_add_bookshelf_opt_v385")) {
            return ((EnableFlagConfig4) mCachedSettings.get("reader_add_bookshelf_opt_v385"));
        }
        EnableFlagConfig4 value = null;
        // With no storage or no stored key, the method returns null without caching.
        if (mStorage != null && mStorage.contains("reader_add_bookshelf_opt_v385")) {
            String json = mStorage.getString("reader_add_bookshelf_opt_v385");
            try {
                // A parse failure is printed and swallowed; with nothing cached, each call parses
                // the same bad string again.
                value = GSON.fromJson(json, new com.google.gson.reflect.TypeToken<EnableFlagConfig4>() {}.getType());
            } catch (Exception e) { e.printStackTrace(); }
        }
        // A null result is never cached, so later calls still look in storage.
        if (value != null) {
            mCachedSettings.put("reader_add_bookshelf_opt_v385", value);
        }
        return value;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (update == null) {
            int savedVersion = preferences.getVersion("reader_add_bookshelf_opt_v385_com.fenrivel.novel.ssconfig.settings.IReaderAddBookshelfOptV385Config");
            // Example: a saved version that differs from VERSION uses the entry from
            // AppUtils.getCacheEntry and saves VERSION, so matching versions later route to the
            // token check.
            if (VERSION != savedVersion) {
                SettingsUpdate placeholder = AppUtils.getCacheEntry("");
                {
                    try {
                        // When the flag is set and no cached entry exists, VERSION is not saved,
                        // so the mismatch remains and is retried on the next null call.
                        if (mExposedManager.useOneSpForAppSettings) {
                            if (placeholder != null) {
                                preferences.setVersion("reader_add_bookshelf_opt_v385_com.fenrivel.novel.ssconfig.settings.IReaderAddBookshelfOptV385Config", VERSION);
                            }
                        } else {
                            preferences.setVersion("reader_add_bookshelf_opt_v385_com.fenrivel.novel.ssconfig.settings.IReaderAddBookshelfOptV385Config", VERSION);
                        }
                    } catch (Throwable throwable) {
                        // Failure while checking the flag still saves VERSION when an entry
                        // exists, then reports the Throwable instead of rethrowing.
                        if (placeholder != null) {
                            preferences.setVersion("reader_add_bookshelf_opt_v385_com.fenrivel.novel.ssconfig.settings.IReaderAddBookshelfOptV385Config", VERSION);
                        }
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                        }
                    }
                }
                // A null entry here ends the method at the storage guard.
                update = placeholder;

            } else {

                // A true result reloads the cached entry although the version already matches.
                boolean isDone = preferences.isTokenChanged("reader_add_bookshelf_opt_v385_com.fenrivel.novel.ssconfig.settings.IReaderAddBookshelfOptV385Config", "");
                if (isDone) {
                    SettingsUpdate placeholder;
                    placeholder = AppUtils.getCacheEntry("");
                    update = placeholder;
                } else {

                    SettingsUpdate currentUpdateFinal = update;
                    if (currentUpdateFinal == null) {
                        try {
                            if (mExposedManager.useOneSpForAppSettings) {
                                // Loading is gated by the migration mark and followed by
                                // markMigrated. An exception skips the mark, is reported, and
                                // leaves update null.
                                if (!preferences.isMigrated("reader_add_bookshelf_opt_v385_com.fenrivel.novel.ssconfig.settings.IReaderAddBookshelfOptV385Config")) {
                                    SettingsUpdate loaded = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                                    currentUpdateFinal = loaded;
                                    preferences.markMigrated("reader_add_bookshelf_opt_v385_com.fenrivel.novel.ssconfig.settings.IReaderAddBookshelfOptV385Config");

                                }
                            }
                        } catch (Throwable throwable) {
                            if (iEnsure != null) {
                                iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                            }
                        }

                        update = currentUpdateFinal;
                    }
                }
            }
        }
        // No write and no token update happen without both an update and storage.
        if (update == null || mStorage == null) return;
        org.json.JSONObject jsonObject = update.json;
        // If the update lacks this key, the stored JSON and cache stay as they are; apply and the
        // token write still run.
        if (jsonObject != null && jsonObject.has("reader_add_bookshelf_opt_v385")) {
            // optString gives the value's string form, so an object value is kept as JSON text for
            // Gson to read later.
            String jsonString = jsonObject.optString("reader_add_bookshelf_opt_v385");
            mStorage.putString("reader_add_bookshelf_opt_v385", jsonString);
            // Removed after storing so the next getModel parses the new text rather than returning
            // the old model.
            mCachedSettings.remove("reader_add_bookshelf_opt_v385");
        }
        mStorage.apply();
        String rawValue = update.token;
        // The update's token goes under the same key string used for the version, token and
        // migration checks, after storage apply.
        AppUtils.putStringPref(preferences.prefs, "reader_add_bookshelf_opt_v385_com.fenrivel.novel.ssconfig.settings.IReaderAddBookshelfOptV385Config", rawValue);
    }
}

/*
 * Serves one remote setting, the JSON kept under comic_add_bookshelf_opt_v400, as a
 * ConfigSubtypeB. updateSettings picks a data source, writes the raw JSON string into the
 * key-value storage and evicts the parsed copy. getModel then reads that string, parses it with
 * Gson and caches the object. Both methods are synchronized on the instance, so a read cannot
 * interleave with a write. A version and a token saved in SettingsPreferences under the key plus
 * the interface name decide whether a call without an update reloads anything.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.config.model.ConfigSubtypeB;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IComicAddBookshelfOptV400Config$$Impl implements IComicAddBookshelfOptV400Config {
    /**
     * Compared with the version saved under the composite key; a mismatch makes a call without an
     * update reload from the cached entry.
     */
    private static final int VERSION = -864151702;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override // lib.platform.settings.common.core.internal.InstanceCreator
        public <T> T create(Class<T> cls) {
            return null;
        }
    };
    /**
     * May be null: getModel then returns null and updateSettings writes nothing.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    public IComicAddBookshelfOptV400Config$$Impl(KeyValueStorage keyValueStorage) {
        this.mStorage = keyValueStorage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override // com.fenrivel.novel.ssconfig.settings.IComicAddBookshelfOptV400Config
    public synchronized ConfigSubtypeB getModel() {
        ConfigSubtypeB configSubtypeB;
        // Marked on every call, cache hits included.
        this.mExposedManager.markExposed("comic_add_bookshelf_opt_v400");
        if (this.mCachedSettings.containsKey("comic_add_bookshelf_opt_v400")) {
            return (ConfigSubtypeB) this.mCachedSettings.get("comic_add_bookshelf_opt_v400");
        }
        KeyValueStorage keyValueStorage = this.mStorage;
        if (keyValueStorage == null || !keyValueStorage.contains("comic_add_bookshelf_opt_v400")) {
            configSubtypeB = null;
        } else {
            String string = this.mStorage.getString("comic_add_bookshelf_opt_v400");
            configSubtypeB = null;
            try {
                // Malformed JSON lands in the catch, where the trace is printed and null is
                // returned.
                configSubtypeB = (ConfigSubtypeB) GSON.fromJson(string, new TypeToken<ConfigSubtypeB>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only non-null results are cached, so a missing or unparsable value is read and parsed
        // again on every call.
        if (configSubtypeB != null) {
            this.mCachedSettings.put("comic_add_bookshelf_opt_v400", configSubtypeB);
        }
        return configSubtypeB;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // No data was passed in, so the branches below choose a source by saved version, then by
        // token, then by migration flag.
        if (settingsUpdate == null) {
            // Key is storage key + "_" + interface name, e.g.
            // "comic_add_bookshelf_opt_v400_com.fenrivel.novel.ssconfig.settings.IComicAddBookshelfOptV400Config".
            if (VERSION != settingsPreferences.getVersion("comic_add_bookshelf_opt_v400_com.fenrivel.novel.ssconfig.settings.IComicAddBookshelfOptV400Config")) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    // When useOneSpForAppSettings is set, the version is saved only if a cached
                    // entry was found, so a miss is retried on the next call; otherwise it is
                    // saved whether or not an entry exists.
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                            settingsPreferences.setVersion("comic_add_bookshelf_opt_v400_com.fenrivel.novel.ssconfig.settings.IComicAddBookshelfOptV400Config", VERSION);
                        }
                    } else {
                        settingsPreferences.setVersion("comic_add_bookshelf_opt_v400_com.fenrivel.novel.ssconfig.settings.IComicAddBookshelfOptV400Config", VERSION);
                    }
                } catch (Throwable th) {
                    // If saving the version throws, it is still saved when an entry was found, and
                    // the error goes to IEnsure when that service exists.
                    if (settingsUpdate != null) {
                        settingsPreferences.setVersion("comic_add_bookshelf_opt_v400_com.fenrivel.novel.ssconfig.settings.IComicAddBookshelfOptV400Config", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (settingsPreferences.isTokenChanged("comic_add_bookshelf_opt_v400_com.fenrivel.novel.ssconfig.settings.IComicAddBookshelfOptV400Config", "")) {
                // The version is the same but the token changed, so the cached entry is reloaded.
                settingsUpdate = AppUtils.getCacheEntry("");
            } else {
                try {
                    // Nothing changed: with useOneSpForAppSettings set, a key not yet migrated is
                    // loaded once through DefaultSettingsLoader and then flagged; if the load
                    // throws, the flag stays unset and the next call tries again.
                    if (settingsUpdate == null && this.mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("comic_add_bookshelf_opt_v400_com.fenrivel.novel.ssconfig.settings.IComicAddBookshelfOptV400Config")) {
                        settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        settingsPreferences.markMigrated("comic_add_bookshelf_opt_v400_com.fenrivel.novel.ssconfig.settings.IComicAddBookshelfOptV400Config");
                    }
                } catch (Throwable th2) {
                    IEnsure iEnsure2 = this.iEnsure;
                    if (iEnsure2 != null) {
                        iEnsure2.ensureNotReachHere(th2, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // With no update or no storage, neither the value nor the token is saved.
        if (settingsUpdate != null && this.mStorage != null) {
            JSONObject jSONObject = settingsUpdate.json;
            if (jSONObject != null && jSONObject.has("comic_add_bookshelf_opt_v400")) {
                this.mStorage.putString("comic_add_bookshelf_opt_v400", jSONObject.optString("comic_add_bookshelf_opt_v400"));
                // Evicting after the write makes the next getModel parse the new string instead of
                // returning the stale object.
                this.mCachedSettings.remove("comic_add_bookshelf_opt_v400");
            }
            this.mStorage.apply();
            String str = settingsUpdate.token;
            // Saved under the same composite key that isTokenChanged is asked about on later calls
            // without an update.
            AppUtils.putStringPref(settingsPreferences.prefs, "comic_add_bookshelf_opt_v400_com.fenrivel.novel.ssconfig.settings.IComicAddBookshelfOptV400Config", str);
        }
    }
}

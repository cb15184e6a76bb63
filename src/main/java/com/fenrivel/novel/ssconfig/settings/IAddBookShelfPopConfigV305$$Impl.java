/*
 * Keeps one remote setting, the bookshelf-pop model stored under exit_reader_addbookshelf_v305,
 * and hands it out through IAddBookShelfPopConfigV305. updateSettings picks the SettingsUpdate to
 * apply: the one passed in, a cached entry, or a single load from the default loader. It then
 * copies the key's raw JSON text into mStorage and evicts the parsed copy. getConfig parses that
 * text with Gson on first use and keeps the result in mCachedSettings. Both methods are
 * synchronized on the instance, so an eviction never runs in the middle of a parse-and-cache.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.util2.AppUtils;
import app.config.model.AddBookShelfPopConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IAddBookShelfPopConfigV305$$Impl implements IAddBookShelfPopConfigV305 {

    /**
     * Compared with the version SettingsPreferences holds for this key; on a mismatch, a
     * null-argument update fetches the cached entry again.
     */
    private final static int VERSION = 374682694;

    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Parsed model by storage key: getConfig fills it, and updateSettings removes it whenever it
     * writes new raw text.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator =
            new InstanceCreator() {
                @Override
                public <T> T create(Class<T> type) {
                    return null;
                }
            };

    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    /**
     * storage may be null; both methods then skip every read and write on it. The IEnsure service
     * is looked up once here, and each use below checks it for null.
     */
    public IAddBookShelfPopConfigV305$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized AddBookShelfPopConfig getConfig() {
        // Exposure is recorded on every call, including cache hits and calls that return null.
        mExposedManager.markExposed("exit_reader_addbookshelf_v305");
        AddBookShelfPopConfig value = null;
        if (mCachedSettings.containsKey("exit_reader_addbookshelf_v305")) {
            value = (AddBookShelfPopConfig) mCachedSettings.get("exit_reader_addbookshelf_v305");
        } else {
            // The result stays null when storage is missing, lacks the key, or holds text that
            // fails to parse; a parse failure is only printed.
            if (mStorage != null && mStorage.contains("exit_reader_addbookshelf_v305")) {
                String val = mStorage.getString("exit_reader_addbookshelf_v305");
                try {
                    Type type = new TypeToken<AddBookShelfPopConfig>(){}.getType();
                    value = (AddBookShelfPopConfig) GSON.fromJson(val, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A null result is not cached, so the next call reads storage again, for example after
            // updateSettings first writes the key.
            if (null != value) {
                mCachedSettings.put("exit_reader_addbookshelf_v305", value);
            }
        }
        return value;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
        SettingsUpdate entry = settingsUpdate;
        // A non-null update skips this whole block and is written exactly as given.
        if (entry == null) {
            int version = sp.getVersion("exit_reader_addbookshelf_v305_" + IAddBookShelfPopConfigV305.class.getName());
            boolean needUpdateSp = VERSION != version;
            // Stored version differs: take the cached entry and record this version
            if (needUpdateSp) {
                entry = AppUtils.getCacheEntry("");
                try {
                    // With useOneSpForAppSettings set, a null entry leaves the version unrecorded,
                    // so the next call takes this branch again.
                    if (!mExposedManager.useOneSpForAppSettings) {
                        sp.setVersion(
                            "exit_reader_addbookshelf_v305_" + IAddBookShelfPopConfigV305.class.getName(), VERSION);
                    } else if (entry != null) {
                        sp.setVersion(
                            "exit_reader_addbookshelf_v305_" + IAddBookShelfPopConfigV305.class.getName(), VERSION);
                    }
                } catch (Throwable e) {
                    // If reading the flag throws, the version is still recorded when an entry was
                    // found, and the error is reported rather than rethrown.
                    if (entry != null) {
                        sp.setVersion(
                            "exit_reader_addbookshelf_v305_" + IAddBookShelfPopConfigV305.class.getName(), VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }

            } else {
                // Versions match, so a cached entry is fetched only when isTokenChanged reports a
                // change for this key's name.
                boolean containKey =
                        sp.isTokenChanged(
                            "exit_reader_addbookshelf_v305_" + IAddBookShelfPopConfigV305.class.getName(), "");
                if (containKey) {
                    entry = AppUtils.getCacheEntry("");
                } else {
                    // Fall back to the default loader once per key
                    try {
                        // entry is still null at this point; the load runs only with
                        // useOneSpForAppSettings set and only before the key is marked migrated.
                        if ((entry == null)
                                && mExposedManager.useOneSpForAppSettings) {
                            boolean hasBeenLoaded =
                                    sp.isMigrated("exit_reader_addbookshelf_v305_" + IAddBookShelfPopConfigV305.class.getName());
                            if (!hasBeenLoaded) {
                                DefaultSettingsLoader loader =
                                        DefaultSettingsLoader.getInstance(AppContextProvider.getContext());
                                entry = loader.load("");
                                // The mark follows the load, so a load that throws leaves it unset
                                // and the load is retried on the next call.
                                sp.markMigrated("exit_reader_addbookshelf_v305_" + IAddBookShelfPopConfigV305.class.getName());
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

        // Nothing is written when no entry was chosen, for example with a matching version, an
        // unchanged token and a migrated key.
        if (entry != null && mStorage != null) {
            JSONObject value = entry.json;
            if (value != null) {
                 // Only a present key overwrites storage; optString turns a nested JSON object
                 // into its text, which getConfig later parses with Gson.
                 if (value.has("exit_reader_addbookshelf_v305")) {
                     mStorage.putString("exit_reader_addbookshelf_v305", value.optString("exit_reader_addbookshelf_v305"));
                     mCachedSettings.remove("exit_reader_addbookshelf_v305");
                 }
            }
            // Runs even when the key was absent from the entry, and before the token is saved.
            mStorage.apply();
            String content = entry.token;
            // The token is stored under the same per-key name passed for the version and migration
            // checks.
            AppUtils.putStringPref(sp.prefs,"exit_reader_addbookshelf_v305_" + IAddBookShelfPopConfigV305.class.getName(), content);
        }
    }
}

/*
 * Serves the bottom-reader model kept under add_reader_bottom_v450 through
 * IAddReaderBottomV450Config. A SettingsUpdate reaches updateSettings directly, or is chosen there
 * from a cached entry or a single default-loader load. That method writes the key's raw JSON text
 * to mStorage and drops the parsed copy. getModel then rebuilds the parsed copy with Gson on the
 * next read and keeps it in mCachedSettings until the next write. Both methods synchronize on the
 * instance, so reads and updates never interleave.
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
import app.config.model.ShowOptionsConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IAddReaderBottomV450Config$$Impl implements IAddReaderBottomV450Config {

    /**
     * A null-argument update compares this with the version SettingsPreferences holds for the key;
     * any difference makes it pull the cached entry.
     */
    private final static int VERSION = -1454540273;

    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Parsed model by storage key; it is empty until the first successful read and is cleared by
     * each write of new raw text.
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
     * storage may be null, in which case every storage read and write below is skipped. Each use
     * of the IEnsure service checks it for null.
     */
    public IAddReaderBottomV450Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized ShowOptionsConfig getModel() {
        // Recorded on every call, whether the value comes from the cache, from storage or is null.
        mExposedManager.markExposed("add_reader_bottom_v450");
        ShowOptionsConfig value = null;
        if (mCachedSettings.containsKey("add_reader_bottom_v450")) {
            value = (ShowOptionsConfig) mCachedSettings.get("add_reader_bottom_v450");
        } else {
            // Stays null when storage is missing, lacks the key, or the stored text fails to
            // parse; parse errors are printed and swallowed.
            if (mStorage != null && mStorage.contains("add_reader_bottom_v450")) {
                String val = mStorage.getString("add_reader_bottom_v450");
                try {
                    Type type = new TypeToken<ShowOptionsConfig>(){}.getType();
                    value = (ShowOptionsConfig) GSON.fromJson(val, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Null is not cached, so a later call checks storage again once updateSettings has
            // written the key.
            if (null != value) {
                mCachedSettings.put("add_reader_bottom_v450", value);
            }
        }
        return value;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
        SettingsUpdate entry = settingsUpdate;
        // A caller-supplied update bypasses the version, token and migration checks.
        if (entry == null) {
            int version = sp.getVersion("add_reader_bottom_v450_" + IAddReaderBottomV450Config.class.getName());
            boolean needUpdateSp = VERSION != version;
            // Stored version differs: take the cached entry and record this version
            if (needUpdateSp) {
                entry = AppUtils.getCacheEntry("");
                try {
                    // When useOneSpForAppSettings is on and no entry was found, the version stays
                    // unrecorded and the next call retries this branch.
                    if (!mExposedManager.useOneSpForAppSettings) {
                        sp.setVersion(
                            "add_reader_bottom_v450_" + IAddReaderBottomV450Config.class.getName(), VERSION);
                    } else if (entry != null) {
                        sp.setVersion(
                            "add_reader_bottom_v450_" + IAddReaderBottomV450Config.class.getName(), VERSION);
                    }
                } catch (Throwable e) {
                    // A failure reading the flag still records the version if an entry exists, and
                    // it is reported rather than rethrown.
                    if (entry != null) {
                        sp.setVersion(
                            "add_reader_bottom_v450_" + IAddReaderBottomV450Config.class.getName(), VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }

            } else {
                // With matching versions, the cached entry is fetched only when isTokenChanged
                // reports a change for the per-key name.
                boolean containKey =
                        sp.isTokenChanged(
                            "add_reader_bottom_v450_" + IAddReaderBottomV450Config.class.getName(), "");
                if (containKey) {
                    entry = AppUtils.getCacheEntry("");
                } else {
                    // Fall back to the default loader once per key
                    try {
                        // The default loader is used at most until the key is marked migrated, and
                        // only when useOneSpForAppSettings is on.
                        if ((entry == null)
                                && mExposedManager.useOneSpForAppSettings) {
                            boolean hasBeenLoaded =
                                    sp.isMigrated("add_reader_bottom_v450_" + IAddReaderBottomV450Config.class.getName());
                            if (!hasBeenLoaded) {
                                DefaultSettingsLoader loader =
                                        DefaultSettingsLoader.getInstance(AppContextProvider.getContext());
                                entry = loader.load("");
                                // Marking after the load means a throwing load leaves the key
                                // unmarked, so the load is tried again next time.
                                sp.markMigrated("add_reader_bottom_v450_" + IAddReaderBottomV450Config.class.getName());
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

        // With no entry chosen, for example a matching version, an unchanged token and an already
        // migrated key, nothing is written.
        if (entry != null && mStorage != null) {
            JSONObject value = entry.json;
            if (value != null) {
                 // An absent key leaves stored text untouched; a nested object is stored as its
                 // JSON text through optString, and the parsed copy is evicted.
                 if (value.has("add_reader_bottom_v450")) {
                     mStorage.putString("add_reader_bottom_v450", value.optString("add_reader_bottom_v450"));
                     mCachedSettings.remove("add_reader_bottom_v450");
                 }
            }
            // Applied whether or not the key was present, and before the token is saved.
            mStorage.apply();
            String content = entry.token;
            // Stored under the same per-key name used for the version and migration checks.
            AppUtils.putStringPref(sp.prefs,"add_reader_bottom_v450_" + IAddReaderBottomV450Config.class.getName(), content);
        }
    }
}

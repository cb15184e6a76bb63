/*
 * Holds the author_speak_show_simple setting as a JSON string in KeyValueStorage and hands it out
 * as a DisabledFlagConfig. getModel parses the string with the shared Gson instance once and keeps
 * the object in mCachedSettings until updateSettings writes new content for the key.
 * updateSettings then applies the storage and saves the update token in SettingsPreferences. When
 * passed null, it looks for an update to apply, guided by a stored version, a token check and a
 * migration flag. Both methods lock the instance, so cache and storage change together.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.DisabledFlagConfig;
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

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IAuthorSpeakShowSimpleConfig$$Impl implements IAuthorSpeakShowSimpleConfig {

    /**
     * The stored per-key version is checked against this constant. A mismatch sends a null update
     * down the cached-entry path, which then writes this value.
     */
    private static final int VERSION = 254377619;
    private KeyValueStorage mStorage;
    private final static Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Cache of the parsed DisabledFlagConfig. Nothing is stored for a null result, so a missing or
     * unparsable string costs a storage read and parse on each call.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    private ExposedSettingsManager mExposedManager;

    private IEnsure iEnsure;

    /**
     * With a null storage, getModel always returns null and updateSettings stops before writing.
     * The IEnsure lookup may yield null, and each use checks for that.
     */
    public IAuthorSpeakShowSimpleConfig$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized DisabledFlagConfig getModel() {
        // Exposure is recorded on every call, including cache hits and null results.
        mExposedManager.markExposed("author_speak_show_simple");
        DisabledFlagConfig value = null;
        if (mCachedSettings.containsKey("author_speak_show_simple")) {
            value = (DisabledFlagConfig) mCachedSettings.get("author_speak_show_simple");
        } else {
            if (mStorage != null && mStorage.contains("author_speak_show_simple")) {
                String cachedValue = mStorage.getString("author_speak_show_simple");
                try {
                    // On malformed JSON the exception is printed, value stays null, and the null
                    // is returned without being cached.
                    value = GSON.fromJson(cachedValue, new TypeToken<DisabledFlagConfig>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (value != null) {
                mCachedSettings.put("author_speak_show_simple", value);
            }
        }
        return value;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());

        // Without new data, fall back to the locally stored settings
        if (update == null) {
            if (VERSION != sp.getVersion(
                    "author_speak_show_simple_com.fenrivel.novel.ssconfig.settings.IAuthorSpeakShowSimpleConfig")) {
                update = AppUtils.getCacheEntry("");
                try {
                    // The flag decides when the version is saved. If true, it is saved only once a
                    // cached entry was found, so a miss retries this path next time. If false, it
                    // is saved regardless, and later null updates go to the token and migration
                    // checks.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (update != null) {
                            sp.setVersion(
                                    "author_speak_show_simple_com.fenrivel.novel.ssconfig.settings.IAuthorSpeakShowSimpleConfig",
                                    VERSION);
                        }
                    } else {
                        sp.setVersion(
                                "author_speak_show_simple_com.fenrivel.novel.ssconfig.settings.IAuthorSpeakShowSimpleConfig",
                                VERSION);
                    }
                } catch (Throwable ex) {
                    // A failure reading the flag still keeps any recovered update, saves the
                    // version if an entry was found, and reports the error.
                    if (update != null) {
                        sp.setVersion(
                                "author_speak_show_simple_com.fenrivel.novel.ssconfig.settings.IAuthorSpeakShowSimpleConfig",
                                VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // The version matches, so a changed token triggers a fresh fetch of the cached
                // entry.
                if (sp.isTokenChanged("author_speak_show_simple_com.fenrivel.novel.ssconfig.settings.IAuthorSpeakShowSimpleConfig", "")) {
                    update = AppUtils.getCacheEntry("");
                } else {
                    try {
                        if (update == null) {
                            if (mExposedManager.useOneSpForAppSettings) {
                                // The default loader runs only while the key is unmigrated. The
                                // key is marked right after, even if the loader returned null. An
                                // exception skips the mark, and the error is reported.
                                boolean flag = !sp.isMigrated("author_speak_show_simple_com.fenrivel.novel.ssconfig.settings.IAuthorSpeakShowSimpleConfig");
                                if (flag) {
                                    update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                                    sp.markMigrated("author_speak_show_simple_com.fenrivel.novel.ssconfig.settings.IAuthorSpeakShowSimpleConfig");
                                }
                            }
                        }
                    } catch (Throwable ex) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }
        // Nothing to apply, so storage and the recorded token stay as they were.
        if (update == null) {
            return;
        }
        if (mStorage == null) {
            return;
        }
        final JSONObject json = update.json;
        if (json != null) {
            // An update without this key leaves the stored string and cache alone. Storage is
            // still applied, and the token is still saved.
            if (json.has("author_speak_show_simple")) {
                String content = json.optString("author_speak_show_simple");
                mStorage.putString("author_speak_show_simple", content);
                // Dropping the cached object after the write makes the next getModel parse the new
                // string.
                mCachedSettings.remove("author_speak_show_simple");
            }
        }
        mStorage.apply();
        String raw = update.token;
        // This saves the token under the same preference key that isTokenChanged consults on the
        // null-update path.
        AppUtils.putStringPref(sp.prefs, "author_speak_show_simple_com.fenrivel.novel.ssconfig.settings.IAuthorSpeakShowSimpleConfig", raw);
    }
}

/*
 * Provides the bad_phone_opt_v320 setting as a BookDetailOptConfig parsed from a JSON string in
 * KeyValueStorage. getModel parses the string once with Gson and then serves the object from
 * mCachedSettings. updateSettings stores new content, evicts that object, applies storage, and
 * saves the update token in SettingsPreferences. When updateSettings receives null, it picks a
 * local source for an update from a stored version, a token comparison and a migration flag.
 * Synchronizing both methods keeps the cache consistent with storage.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.BookDetailOptConfig;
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

public class IBadPhoneOptV320Config$$Impl implements IBadPhoneOptV320Config {

    /**
     * Matched against the version saved under this setting's preference key. While they differ, a
     * null update draws on the cached entry and then saves this value.
     */
    private static final int VERSION = -1387683150;
    private KeyValueStorage mStorage;
    private final static Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Keyed by storage key and holding only successfully parsed objects. A missing or broken value
     * is therefore re-read and re-parsed on each getModel call.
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
     * storage can be null, making getModel return null and updateSettings return early. IEnsure
     * can be missing and is null-checked before use.
     */
    public IBadPhoneOptV320Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized BookDetailOptConfig getModel() {
        // Marked as exposed on every call, whatever the outcome.
        mExposedManager.markExposed("bad_phone_opt_v320");
        BookDetailOptConfig value = null;
        if (mCachedSettings.containsKey("bad_phone_opt_v320")) {
            value = (BookDetailOptConfig) mCachedSettings.get("bad_phone_opt_v320");
        } else {
            if (mStorage != null && mStorage.contains("bad_phone_opt_v320")) {
                String cachedValue = mStorage.getString("bad_phone_opt_v320");
                try {
                    // Gson errors are printed and swallowed. The method then returns null and
                    // leaves the cache untouched.
                    value = GSON.fromJson(cachedValue, new TypeToken<BookDetailOptConfig>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (value != null) {
                mCachedSettings.put("bad_phone_opt_v320", value);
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
                    "bad_phone_opt_v320_com.fenrivel.novel.ssconfig.settings.IBadPhoneOptV320Config")) {
                update = AppUtils.getCacheEntry("");
                try {
                    // Example: if the flag is false, the version is saved even when getCacheEntry
                    // returned null, so the next null update skips to the token branch. If it is
                    // true, the version is saved only with a found entry, and a miss retries here.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (update != null) {
                            sp.setVersion(
                                    "bad_phone_opt_v320_com.fenrivel.novel.ssconfig.settings.IBadPhoneOptV320Config",
                                    VERSION);
                        }
                    } else {
                        sp.setVersion(
                                "bad_phone_opt_v320_com.fenrivel.novel.ssconfig.settings.IBadPhoneOptV320Config",
                                VERSION);
                    }
                } catch (Throwable ex) {
                    // When reading the flag throws, a found entry is still applied, its version is
                    // saved, and the error is reported.
                    if (update != null) {
                        sp.setVersion(
                                "bad_phone_opt_v320_com.fenrivel.novel.ssconfig.settings.IBadPhoneOptV320Config",
                                VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // The version matches here, so only a changed token refetches the cached entry.
                if (sp.isTokenChanged("bad_phone_opt_v320_com.fenrivel.novel.ssconfig.settings.IBadPhoneOptV320Config", "")) {
                    update = AppUtils.getCacheEntry("");
                } else {
                    try {
                        if (update == null) {
                            if (mExposedManager.useOneSpForAppSettings) {
                                // This tests isMigrated directly and acts when it is false. The
                                // mark follows the load even when the load returns null, so later
                                // calls skip the loader. A thrown error leaves the key unmarked.
                                boolean flag = sp.isMigrated("bad_phone_opt_v320_com.fenrivel.novel.ssconfig.settings.IBadPhoneOptV320Config");
                                if (!flag) {
                                    update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                                    sp.markMigrated("bad_phone_opt_v320_com.fenrivel.novel.ssconfig.settings.IBadPhoneOptV320Config");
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
        // If no update was found, nothing is written and no token is recorded.
        if (update == null) {
            return;
        }
        if (mStorage == null) {
            return;
        }
        final JSONObject json = update.json;
        if (json != null) {
            // If the key is missing, the old string and cached object stay, but apply and the
            // token write below still happen.
            if (json.has("bad_phone_opt_v320")) {
                String content = json.optString("bad_phone_opt_v320");
                mStorage.putString("bad_phone_opt_v320", content);
                // Evicting after the write ensures the next getModel reads the new content.
                mCachedSettings.remove("bad_phone_opt_v320");
            }
        }
        mStorage.apply();
        String raw = update.token;
        // This records the token under the key that the null-update path checks with
        // isTokenChanged.
        AppUtils.putStringPref(sp.prefs, "bad_phone_opt_v320_com.fenrivel.novel.ssconfig.settings.IBadPhoneOptV320Config", raw);
    }
}

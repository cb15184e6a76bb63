/*
 * Serves the reader_download_expand_v448 setting as a ReaderDownloadExpandConfig. getModel returns
 * a cached object, or parses the JSON string held in the injected KeyValueStorage with Gson and
 * caches any non-null result. updateSettings writes new strings into that storage and drops the
 * cached object, so the next getModel parses again. When given a null update, it uses a stored
 * version and token for this key to choose a cached entry or a one-time migrated load instead.
 * Both methods are synchronized on the instance.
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
import app.config.model.ReaderDownloadExpandConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IReaderDownloadExpandV448Config$$Impl implements IReaderDownloadExpandV448Config {
    /**
     * Compared with the version stored for this key; a mismatch makes a null update use the cached
     * entry and record this value.
     */
    private static final int VERSION = -213525300;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Filled only by getModel with non-null parses, and cleared for the key whenever
     * updateSettings stores a new string.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };
    /**
     * When null, getModel always returns null and updateSettings writes nothing, not even the
     * token.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;

    private IEnsure iEnsure;
    public IReaderDownloadExpandV448Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized ReaderDownloadExpandConfig getModel() {
        // Exposure is marked on every call, including cache hits and calls that return null.
        mExposedManager.markExposed("reader_download_expand_v448");
        ReaderDownloadExpandConfig value;
        // Only non-null values are cached, so a missing or unparsable setting is read from storage
        // again on each call.
        if (mCachedSettings.containsKey("reader_download_expand_v448")) {
            return (ReaderDownloadExpandConfig) mCachedSettings.get("reader_download_expand_v448");
        }
        value = null;
        if (mStorage != null && mStorage.contains("reader_download_expand_v448")) {
            String json = mStorage.getString("reader_download_expand_v448");
            try {
                Type type = new TypeToken<ReaderDownloadExpandConfig>() {}.getType();
                // A parse failure is printed and leaves value null, so callers get null rather
                // than an exception.
                value = GSON.fromJson(json, type);
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
        if (value != null) {
            mCachedSettings.put("reader_download_expand_v448", value);
        }
        return value;
    }

    @Override
    public synchronized void updateSettings(final SettingsUpdate update) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
        SettingsUpdate nowUpdate = update;
        // Without new data, fall back to locally kept settings depending on the recorded version
        if (nowUpdate == null) {
            // If the stored version equals VERSION, the token and migration checks below decide
            // instead.
            boolean shouldUpdate = VERSION != sp.getVersion("reader_download_expand_v448_com.fenrivel.novel.ssconfig.settings.IReaderDownloadExpandV448Config");
            if (shouldUpdate) {
                SettingsUpdate fix = AppUtils.getCacheEntry("");
                try {
                    // In shared-file mode the version is recorded only when a cached entry exists,
                    // so a later null update retries; otherwise it is always recorded. Either way
                    // nowUpdate becomes fix, which may be null.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (fix != null) {
                            sp.setVersion("reader_download_expand_v448_com.fenrivel.novel.ssconfig.settings.IReaderDownloadExpandV448Config", VERSION);
                        }
                    } else {
                        sp.setVersion("reader_download_expand_v448_com.fenrivel.novel.ssconfig.settings.IReaderDownloadExpandV448Config", VERSION);
                    }
                    nowUpdate = fix;
                } catch (Throwable th) {
                    if (fix != null) {
                        sp.setVersion("reader_download_expand_v448_com.fenrivel.novel.ssconfig.settings.IReaderDownloadExpandV448Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                    nowUpdate = fix;
                }
            } else {
                if (sp.isTokenChanged("reader_download_expand_v448_com.fenrivel.novel.ssconfig.settings.IReaderDownloadExpandV448Config", "")) {
                    nowUpdate = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // markMigrated runs only after load returns, so a load that throws leaves
                        // the key unmigrated and it is tried again on the next null update.
                        if (nowUpdate == null && mExposedManager.useOneSpForAppSettings && !sp.isMigrated("reader_download_expand_v448_com.fenrivel.novel.ssconfig.settings.IReaderDownloadExpandV448Config")) {
                            nowUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            sp.markMigrated("reader_download_expand_v448_com.fenrivel.novel.ssconfig.settings.IReaderDownloadExpandV448Config");
                        }
                    } catch (Throwable th2) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(th2, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }
        SettingsUpdate entry = nowUpdate;
        if (entry != null && mStorage != null) {
            JSONObject json = entry.json;
            if (json != null) {
                // optString yields a nested JSON object as its string form, which getModel later
                // parses.
                if (json.has("reader_download_expand_v448")) {
                    String s = json.optString("reader_download_expand_v448");
                    mStorage.putString("reader_download_expand_v448", s);
                    mCachedSettings.remove("reader_download_expand_v448");
                }
            }
            // apply and the token write happen even when the update lacks this key.
            mStorage.apply();
            String body = entry.token;
            // Stores the token under the same name that isTokenChanged is given on later null
            // updates.
            AppUtils.putStringPref(sp.prefs, "reader_download_expand_v448_com.fenrivel.novel.ssconfig.settings.IReaderDownloadExpandV448Config", body);
        }
    }
}

/*
 * Serves the reader_font_size_v390 setting as a ReservedAbConfigSeven. getModel returns a cached
 * object, or parses the JSON string held in the injected KeyValueStorage with Gson and caches a
 * non-null result. updateSettings stores new strings there and clears the cached object, so later
 * reads parse the fresh value. When it is called with null, a stored version and token for this
 * key decide whether a cached entry or a one-time migrated load stands in. Both methods are
 * synchronized on the instance.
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
import app.config.model.ReservedAbConfigSeven;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IReaderFontSizeV390Config$$Impl implements IReaderFontSizeV390Config {
    /**
     * A stored version that differs from this value sends a null update to the cached entry, which
     * then records this value.
     */
    private static final int VERSION = 1206477534;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Only getModel adds to this map, and only non-null parses; updateSettings removes the key
     * whenever it stores a new string.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };
    /**
     * If null, getModel returns null every time and updateSettings changes neither storage nor
     * token.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;

    private IEnsure iEnsure;
    public IReaderFontSizeV390Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized ReservedAbConfigSeven getModel() {
        // Marked on every call, whether the result comes from cache, storage or is null.
        mExposedManager.markExposed("reader_font_size_v390");
        ReservedAbConfigSeven value;
        // Null results are never cached, so an absent or bad setting is read from storage on each
        // call.
        if (mCachedSettings.containsKey("reader_font_size_v390")) {
            return (ReservedAbConfigSeven) mCachedSettings.get("reader_font_size_v390");
        }
        value = null;
        if (mStorage != null && mStorage.contains("reader_font_size_v390")) {
            String json = mStorage.getString("reader_font_size_v390");
            try {
                Type type = new TypeToken<ReservedAbConfigSeven>() {}.getType();
                // Parse errors are printed and leave value null instead of propagating.
                value = GSON.fromJson(json, type);
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
        if (value != null) {
            mCachedSettings.put("reader_font_size_v390", value);
        }
        return value;
    }

    @Override
    public synchronized void updateSettings(final SettingsUpdate update) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
        SettingsUpdate nowUpdate = update;
        // Without new data, fall back to locally kept settings depending on the recorded version
        if (nowUpdate == null) {
            boolean shouldUpdate = VERSION != sp.getVersion("reader_font_size_v390_com.fenrivel.novel.ssconfig.settings.IReaderFontSizeV390Config");
            if (shouldUpdate) {
                SettingsUpdate fix = AppUtils.getCacheEntry("");
                try {
                    // In shared-file mode the version is written only with a non-null cached
                    // entry, so a null entry is retried later; otherwise it is always written.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (fix != null) {
                            sp.setVersion("reader_font_size_v390_com.fenrivel.novel.ssconfig.settings.IReaderFontSizeV390Config", VERSION);
                        }
                    } else {
                        sp.setVersion("reader_font_size_v390_com.fenrivel.novel.ssconfig.settings.IReaderFontSizeV390Config", VERSION);
                    }
                    nowUpdate = fix;
                } catch (Throwable th) {
                    if (fix != null) {
                        sp.setVersion("reader_font_size_v390_com.fenrivel.novel.ssconfig.settings.IReaderFontSizeV390Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                    nowUpdate = fix;
                }
            } else {
                if (sp.isTokenChanged("reader_font_size_v390_com.fenrivel.novel.ssconfig.settings.IReaderFontSizeV390Config", "")) {
                    nowUpdate = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // The load comes before markMigrated, so a failed load is retried on a
                        // later null update; once marked, it never runs again for this key.
                        if (nowUpdate == null && mExposedManager.useOneSpForAppSettings && !sp.isMigrated("reader_font_size_v390_com.fenrivel.novel.ssconfig.settings.IReaderFontSizeV390Config")) {
                            nowUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            sp.markMigrated("reader_font_size_v390_com.fenrivel.novel.ssconfig.settings.IReaderFontSizeV390Config");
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
                // Updates without this key leave the stored string and cached model as they are.
                if (json.has("reader_font_size_v390")) {
                    String s = json.optString("reader_font_size_v390");
                    mStorage.putString("reader_font_size_v390", s);
                    mCachedSettings.remove("reader_font_size_v390");
                }
            }
            // Applied, and the token saved, even when the update did not carry this key.
            mStorage.apply();
            String body = entry.token;
            // Saved under the name that isTokenChanged checks when a later update is null.
            AppUtils.putStringPref(sp.prefs, "reader_font_size_v390_com.fenrivel.novel.ssconfig.settings.IReaderFontSizeV390Config", body);
        }
    }
}

/*
 * Serves one JSON-encoded BookScoreDisplayConfig stored under detail_info_bar_v450. getModel
 * records the key as exposed, then returns the cached object or parses the stored string with Gson
 * and caches a non-null result. When updateSettings gets null, it may pull an update from a local
 * cache or a default loader, chosen by a stored version, a token check and a migration flag. It
 * then writes the key's raw JSON to storage, drops the cached object so the next read reparses,
 * and stores the update's token. Both methods are synchronized on the instance, so the cache never
 * changes mid-read.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.util2.AppUtils;
import app.config.model.BookScoreDisplayConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IDetailInfoBarV450Config$$Impl implements IDetailInfoBarV450Config {
    /**
     * Matched against the number saved under the composite preference name; a mismatch makes a
     * null update reload from the cache entry.
     */
    private static final int VERSION = 2121463624;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Only non-null parsed objects go in, since ConcurrentHashMap takes no null values; each write
     * of a new string in updateSettings removes the entry.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    /**
     * When null, getModel returns null and updateSettings stores nothing.
     */
    private KeyValueStorage mStorage;
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };
    private ExposedSettingsManager mExposedManager;

    private IEnsure iEnsure;

    public IDetailInfoBarV450Config$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized BookScoreDisplayConfig getModel() {
        // Marked before the cache check, so every call counts, including cached hits and null
        // results.
        mExposedManager.markExposed("detail_info_bar_v450");
        BookScoreDisplayConfig result;
        if (mCachedSettings.containsKey("detail_info_bar_v450")) {
            result = (BookScoreDisplayConfig) mCachedSettings.get("detail_info_bar_v450");
        } else {
            result = null;
            if (mStorage != null && mStorage.contains("detail_info_bar_v450")) {
                String value = mStorage.getString("detail_info_bar_v450");
                // Bad JSON is printed and swallowed, so result stays null and is not cached; the
                // same string is parsed again on each later call.
                try {
                    Type type = new TypeToken<BookScoreDisplayConfig>() {}.getType();
                    result = GSON.fromJson(value, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (result != null) {
                mCachedSettings.put("detail_info_bar_v450", result);
            }
        }
        return result;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settings) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // No update given: fall back to locally cached settings
        if (settings == null) {
            // Version mismatch: reload from the cache entry. In one-SP mode the version is saved
            // only when an entry came back, so an empty cache is tried again next time.
            if (VERSION != sp.getVersion("detail_info_bar_v450_com.fenrivel.novel.ssconfig.settings.IDetailInfoBarV450Config")) {
                settings = AppUtils.getCacheEntry("");
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settings != null) {
                            sp.setVersion("detail_info_bar_v450_com.fenrivel.novel.ssconfig.settings.IDetailInfoBarV450Config", VERSION);
                        }
                    } else {
                        sp.setVersion("detail_info_bar_v450_com.fenrivel.novel.ssconfig.settings.IDetailInfoBarV450Config", VERSION);
                    }
                } catch (Throwable th2) {
                    // A throw while reading the mode flag still saves the version when an entry
                    // exists, and the error is reported through IEnsure if registered.
                    if (settings != null) {
                        sp.setVersion("detail_info_bar_v450_com.fenrivel.novel.ssconfig.settings.IDetailInfoBarV450Config", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th2, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (sp.isTokenChanged("detail_info_bar_v450_com.fenrivel.novel.ssconfig.settings.IDetailInfoBarV450Config", "")) {
                // Versions match but the token check reports a change: reload the cache entry
                // without saving a version.
                settings = AppUtils.getCacheEntry("");
            } else {
                // Else, only in one-SP mode, load once from the default loader; the migration flag
                // is set after the load, so a load that throws is retried.
                try {
                    if (settings == null && mExposedManager.useOneSpForAppSettings) {
                        if (!sp.isMigrated("detail_info_bar_v450_com.fenrivel.novel.ssconfig.settings.IDetailInfoBarV450Config")) {
                            settings = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            sp.markMigrated("detail_info_bar_v450_com.fenrivel.novel.ssconfig.settings.IDetailInfoBarV450Config");
                        }
                    }
                } catch (Throwable th3) {
                    IEnsure iEnsure2 = this.iEnsure;
                    if (iEnsure2 != null) {
                        iEnsure2.ensureNotReachHere(th3, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        if (settings != null && mStorage != null) {
            JSONObject resolveCompat = settings.json;
            // Without this key the update changes nothing stored; optString returns the raw text,
            // so a nested object is stored as JSON.
            if (resolveCompat != null && resolveCompat.has("detail_info_bar_v450")) {
                String newValue2 = resolveCompat.optString("detail_info_bar_v450");
                mStorage.putString("detail_info_bar_v450", newValue2);
                // Removing the cached object after the write makes getModel parse the new value.
                mCachedSettings.remove("detail_info_bar_v450");
            }

            mStorage.apply();
            String version = settings.token;
            // Records the update's token under the composite name also given to the version and
            // migration checks.
            AppUtils.putStringPref(sp.prefs, "detail_info_bar_v450_com.fenrivel.novel.ssconfig.settings.IDetailInfoBarV450Config", version);
        }
    }
}

/*
 * Serves one JSON-encoded AbConfigExtension stored under detail_read_btn_v452. getModel flags the
 * key as exposed, then returns the cached object or parses the stored string with Gson, caching a
 * non-null result. A null argument lets updateSettings look for an update in a local cache or a
 * default loader, depending on a stored version, a token check and a migration flag. It then
 * copies the key's raw JSON into storage, evicts the cached object so getModel reparses it, and
 * saves the update's token. Both methods hold the instance lock, so reads and evictions cannot
 * overlap.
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
import app.config.model.AbConfigExtension;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IDetailReadBtnV452Config$$Impl implements IDetailReadBtnV452Config {
    /**
     * Checked against the number saved under the composite preference name; a mismatch reloads a
     * null update from the cache entry.
     */
    private static final int VERSION = 443747001;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Stores only non-null parse results, since ConcurrentHashMap forbids null values;
     * updateSettings clears the entry whenever it writes a new string.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    /**
     * If null, getModel returns null and updateSettings writes nothing.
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

    public IDetailReadBtnV452Config$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized AbConfigExtension getModel() {
        // Happens before the cache lookup, so every call is recorded, including cached hits and
        // null results.
        mExposedManager.markExposed("detail_read_btn_v452");
        AbConfigExtension result;
        if (mCachedSettings.containsKey("detail_read_btn_v452")) {
            result = (AbConfigExtension) mCachedSettings.get("detail_read_btn_v452");
        } else {
            result = null;
            if (mStorage != null && mStorage.contains("detail_read_btn_v452")) {
                String value = mStorage.getString("detail_read_btn_v452");
                // A parse failure is printed and swallowed; result stays null, is not cached, and
                // the same string is parsed again on the next call.
                try {
                    Type type = new TypeToken<AbConfigExtension>() {}.getType();
                    result = GSON.fromJson(value, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (result != null) {
                mCachedSettings.put("detail_read_btn_v452", result);
            }
        }
        return result;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settings) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // No update given: fall back to locally cached settings
        if (settings == null) {
            // Version mismatch: take the cache entry. In one-SP mode the version is saved only
            // when an entry was found, so an empty cache is tried again later.
            if (VERSION != sp.getVersion("detail_read_btn_v452_com.fenrivel.novel.ssconfig.settings.IDetailReadBtnV452Config")) {
                settings = AppUtils.getCacheEntry("");
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settings != null) {
                            sp.setVersion("detail_read_btn_v452_com.fenrivel.novel.ssconfig.settings.IDetailReadBtnV452Config", VERSION);
                        }
                    } else {
                        sp.setVersion("detail_read_btn_v452_com.fenrivel.novel.ssconfig.settings.IDetailReadBtnV452Config", VERSION);
                    }
                } catch (Throwable th2) {
                    // When reading the mode flag throws, the version is still saved if an entry
                    // exists, and the error goes to IEnsure when one is registered.
                    if (settings != null) {
                        sp.setVersion("detail_read_btn_v452_com.fenrivel.novel.ssconfig.settings.IDetailReadBtnV452Config", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th2, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (sp.isTokenChanged("detail_read_btn_v452_com.fenrivel.novel.ssconfig.settings.IDetailReadBtnV452Config", "")) {
                // Versions match but the token check reports a change: reload the cache entry and
                // keep the saved version.
                settings = AppUtils.getCacheEntry("");
            } else {
                // Otherwise, only in one-SP mode, load once from the default loader; the flag is
                // set after the load, so a load that throws is retried.
                try {
                    if (settings == null && mExposedManager.useOneSpForAppSettings) {
                        if (!sp.isMigrated("detail_read_btn_v452_com.fenrivel.novel.ssconfig.settings.IDetailReadBtnV452Config")) {
                            settings = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            sp.markMigrated("detail_read_btn_v452_com.fenrivel.novel.ssconfig.settings.IDetailReadBtnV452Config");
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
            // An update lacking this key changes neither storage nor cache; optString returns the
            // raw text, so a nested object is kept as JSON.
            if (resolveCompat != null && resolveCompat.has("detail_read_btn_v452")) {
                String newValue2 = resolveCompat.optString("detail_read_btn_v452");
                mStorage.putString("detail_read_btn_v452", newValue2);
                // Clearing the cache after the write forces the next getModel to parse the new
                // string.
                mCachedSettings.remove("detail_read_btn_v452");
            }

            mStorage.apply();
            String version = settings.token;
            // Saves the update's token under the composite name used for the version and migration
            // checks.
            AppUtils.putStringPref(sp.prefs, "detail_read_btn_v452_com.fenrivel.novel.ssconfig.settings.IDetailReadBtnV452Config", version);
        }
    }
}

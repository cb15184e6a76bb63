/*
 * Exposes the bad_phone_opt_v325 setting as a GsonOptConfig and stores its updates. The setting
 * sits as a JSON string in KeyValueStorage. getModel parses it with Gson on first read and caches
 * the result. updateSettings writes new content, clears that cached object, applies storage and
 * records the update token in SettingsPreferences. Given null, updateSettings first tries to find
 * an update locally, based on a stored version, a token check and a migration flag. Both methods
 * are synchronized on the instance.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.GsonOptConfig;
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

public class IBadPhoneOptV325Config$$Impl implements IBadPhoneOptV325Config {

    /**
     * Checked against the version stored for this preference key. A difference makes a null update
     * take the cached-entry path, which then stores this constant.
     */
    private static final int VERSION = -1387683145;
    private KeyValueStorage mStorage;
    private final static Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Parsed GsonOptConfig per key. Null results are never inserted, so a missing or unparsable
     * value is fetched and parsed again on each call.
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
     * A null storage makes getModel return null and updateSettings exit before writing. IEnsure
     * may be absent and is checked before each report.
     */
    public IBadPhoneOptV325Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized GsonOptConfig getModel() {
        // Exposure is recorded on every call, even a cached or null one.
        mExposedManager.markExposed("bad_phone_opt_v325");
        GsonOptConfig value = null;
        if (mCachedSettings.containsKey("bad_phone_opt_v325")) {
            value = (GsonOptConfig) mCachedSettings.get("bad_phone_opt_v325");
        } else {
            if (mStorage != null && mStorage.contains("bad_phone_opt_v325")) {
                String cachedValue = mStorage.getString("bad_phone_opt_v325");
                try {
                    // A parse exception is printed and swallowed. Null is returned and nothing is
                    // cached.
                    value = GSON.fromJson(cachedValue, new TypeToken<GsonOptConfig>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (value != null) {
                mCachedSettings.put("bad_phone_opt_v325", value);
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
                    "bad_phone_opt_v325_com.fenrivel.novel.ssconfig.settings.IBadPhoneOptV325Config")) {
                update = AppUtils.getCacheEntry("");
                try {
                    // Example: when the flag is false, the version is stored even without a cached
                    // entry, so the next null update uses the token and migration checks. When it
                    // is true, storing waits until an entry is found.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (update != null) {
                            sp.setVersion(
                                    "bad_phone_opt_v325_com.fenrivel.novel.ssconfig.settings.IBadPhoneOptV325Config",
                                    VERSION);
                        }
                    } else {
                        sp.setVersion(
                                "bad_phone_opt_v325_com.fenrivel.novel.ssconfig.settings.IBadPhoneOptV325Config",
                                VERSION);
                    }
                } catch (Throwable ex) {
                    // If reading the flag throws, a found entry is still applied, its version is
                    // stored, and the error is reported.
                    if (update != null) {
                        sp.setVersion(
                                "bad_phone_opt_v325_com.fenrivel.novel.ssconfig.settings.IBadPhoneOptV325Config",
                                VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // The version is current, so a changed token alone triggers a new fetch of the
                // cached entry.
                if (sp.isTokenChanged("bad_phone_opt_v325_com.fenrivel.novel.ssconfig.settings.IBadPhoneOptV325Config", "")) {
                    update = AppUtils.getCacheEntry("");
                } else {
                    try {
                        if (update == null) {
                            if (mExposedManager.useOneSpForAppSettings) {
                                // The load happens only for an unmigrated key, and the mark
                                // follows even if the load returned null. An exception skips the
                                // mark and is reported.
                                boolean flag = !sp.isMigrated("bad_phone_opt_v325_com.fenrivel.novel.ssconfig.settings.IBadPhoneOptV325Config");
                                if (flag) {
                                    update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                                    sp.markMigrated("bad_phone_opt_v325_com.fenrivel.novel.ssconfig.settings.IBadPhoneOptV325Config");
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
        // Without any update, storage and the recorded token stay unchanged.
        if (update == null) {
            return;
        }
        if (mStorage == null) {
            return;
        }
        final JSONObject json = update.json;
        if (json != null) {
            // An update lacking this key keeps the existing string and cache, but storage is still
            // applied and the token still saved.
            if (json.has("bad_phone_opt_v325")) {
                String content = json.optString("bad_phone_opt_v325");
                mStorage.putString("bad_phone_opt_v325", content);
                // Clearing after the write makes the next getModel parse the new string.
                mCachedSettings.remove("bad_phone_opt_v325");
            }
        }
        mStorage.apply();
        String raw = update.token;
        // This saves the token under the key that the null-update path later compares with
        // isTokenChanged.
        AppUtils.putStringPref(sp.prefs, "bad_phone_opt_v325_com.fenrivel.novel.ssconfig.settings.IBadPhoneOptV325Config", raw);
    }
}

/*
 * Serves the author_config setting as a parsed GeckoWriterConfig and stores incoming updates for
 * it. The value is kept as a JSON string in the injected KeyValueStorage. getConfig parses it with
 * Gson on first read and caches the object. updateSettings writes new content, evicts the cached
 * object and records the update token in SettingsPreferences. When given a null update, it first
 * tries to recover one locally. Both methods are synchronized, so a read cannot interleave with an
 * update.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config4.GeckoWriterConfig;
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

public class IAuthorSettingConfig$$Impl implements IAuthorSettingConfig {

    /**
     * Compared with the version SettingsPreferences holds under this setting's preference key.
     * While they differ, a null update pulls a cached entry and then stores this value.
     */
    private static final int VERSION = 1978571894;
    private KeyValueStorage mStorage;
    private final static Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Parsed model per storage key. Only non-null results are put here, so a missing or unparsable
     * value is read from storage and parsed again on each call.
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
     * storage may be null. In that case getConfig returns null and updateSettings returns before
     * writing anything. IEnsure may also be absent and is checked before each report.
     */
    public IAuthorSettingConfig$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized GeckoWriterConfig getConfig() {
        mExposedManager.markExposed("author_config");
        GeckoWriterConfig value = null;
        if (mCachedSettings.containsKey("author_config")) {
            value = (GeckoWriterConfig) mCachedSettings.get("author_config");
        } else {
            if (mStorage != null && mStorage.contains("author_config")) {
                String cachedValue = mStorage.getString("author_config");
                try {
                    // The anonymous TypeToken subclass carries the target type. A parse failure is
                    // printed and swallowed, so the method returns null and caches nothing.
                    value = GSON.fromJson(cachedValue, new TypeToken<GeckoWriterConfig>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (value != null) {
                mCachedSettings.put("author_config", value);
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
                    "author_config_com.fenrivel.novel.ssconfig.settings.IAuthorSettingConfig")) {
                update = AppUtils.getCacheEntry("");
                try {
                    // Example: with the flag false, the version is stored even when no cached
                    // entry exists, so the next null update takes the token and migration branch.
                    // With the flag true, the version is stored only once an entry is found.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (update != null) {
                            sp.setVersion(
                                    "author_config_com.fenrivel.novel.ssconfig.settings.IAuthorSettingConfig",
                                    VERSION);
                        }
                    } else {
                        sp.setVersion(
                                "author_config_com.fenrivel.novel.ssconfig.settings.IAuthorSettingConfig",
                                VERSION);
                    }
                } catch (Throwable ex) {
                    // If reading the flag throws, the recovered update is still kept and the
                    // version is stored when an entry exists.
                    if (update != null) {
                        sp.setVersion(
                                "author_config_com.fenrivel.novel.ssconfig.settings.IAuthorSettingConfig",
                                VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(ex, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // The version is already current here, so only a changed token causes the cached
                // entry to be fetched again.
                if (sp.isTokenChanged("author_config_com.fenrivel.novel.ssconfig.settings.IAuthorSettingConfig", "")) {
                    update = AppUtils.getCacheEntry("");
                } else {
                    try {
                        if (update == null) {
                            if (mExposedManager.useOneSpForAppSettings) {
                                // The key is marked right after the load, even when the load
                                // returns null, so later calls skip this load. If the load throws,
                                // the mark is skipped.
                                boolean flag = !sp.isMigrated("author_config_com.fenrivel.novel.ssconfig.settings.IAuthorSettingConfig");
                                if (flag) {
                                    update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                                    sp.markMigrated("author_config_com.fenrivel.novel.ssconfig.settings.IAuthorSettingConfig");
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
        // No update came from any source, so the stored value and the recorded token stay
        // unchanged.
        if (update == null) {
            return;
        }
        if (mStorage == null) {
            return;
        }
        final JSONObject json = update.json;
        if (json != null) {
            // If the key is absent, the stored string and the cached object are kept, but apply
            // and the token record still run.
            if (json.has("author_config")) {
                String content = json.optString("author_config");
                mStorage.putString("author_config", content);
                // Eviction follows the write, so the next getConfig parses the new content instead
                // of returning the old object.
                mCachedSettings.remove("author_config");
            }
        }
        mStorage.apply();
        String raw = update.token;
        // The token is recorded under the same key that the null-update path checks, for every
        // update that gets this far.
        AppUtils.putStringPref(sp.prefs, "author_config_com.fenrivel.novel.ssconfig.settings.IAuthorSettingConfig", raw);
    }
}

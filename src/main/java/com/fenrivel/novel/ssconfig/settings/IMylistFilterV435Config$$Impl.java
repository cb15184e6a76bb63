/*
 * Stores the "mylist_filter_v435" setting as raw JSON text in a key-value store and returns it
 * parsed into an EnableFlagConfigAlt. updateSettings writes new text for that key and evicts the
 * cached object, so the next getModel parses the stored text with Gson and caches the result. When
 * given null, updateSettings first tries to get an update by itself, from a version check, a token
 * check or a one-time migration. Both methods are synchronized, so a read never runs in the middle
 * of an update.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.EnableFlagConfigAlt;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IMylistFilterV435Config$$Impl implements IMylistFilterV435Config {
    private KeyValueStorage mStorage;

    /**
     * Compared with the version recorded in SettingsPreferences; while the two differ, a null
     * update fetches a cached entry and records this value.
     */
    private static final int VERSION = 114363730;

    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Holds the parsed model under its storage key. Only non-null results are put here, so a value
     * that is missing or can't be parsed is read from storage again on every call.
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

    public IMylistFilterV435Config$$Impl(KeyValueStorage mStorage) {
        this.mStorage = mStorage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized EnableFlagConfigAlt getModel() {
        mExposedManager.markExposed("mylist_filter_v435");
        if (mCachedSettings.containsKey("mylist_filter_v435")) {
            Object result = mCachedSettings.get("mylist_filter_v435");
            return (EnableFlagConfigAlt) result;
        }
        EnableFlagConfigAlt result = null;
        if (mStorage != null && mStorage.contains("mylist_filter_v435")) {
            String content = mStorage.getString("mylist_filter_v435");

            try {
                Type type = new TypeToken<EnableFlagConfigAlt>() {
                }.getType();
                result = GSON.fromJson(content, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (result != null) {
            mCachedSettings.put("mylist_filter_v435", result);
        }
        return result;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());

        // With no update passed in, the sources are tried in this order: a cached entry on a
        // version mismatch, then a cached entry on a token change, then the default loader on the
        // first run with useOneSpForAppSettings set.
        if (settingsUpdate == null) {
            if (VERSION != sp.getVersion("mylist_filter_v435_com.fenrivel.novel.ssconfig.settings.IMylistFilterV435Config")) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    // With useOneSpForAppSettings set, the version is recorded only when an entry
                    // was found, so a miss is tried again next time. If this block throws, the
                    // version is still recorded when an entry exists.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                            sp.setVersion("mylist_filter_v435_com.fenrivel.novel.ssconfig.settings.IMylistFilterV435Config", VERSION);
                        }
                    } else {
                        sp.setVersion("mylist_filter_v435_com.fenrivel.novel.ssconfig.settings.IMylistFilterV435Config", VERSION);
                    }
                } catch (Throwable e) {
                    if (settingsUpdate != null) {
                        sp.setVersion("mylist_filter_v435_com.fenrivel.novel.ssconfig.settings.IMylistFilterV435Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (sp.isTokenChanged("mylist_filter_v435_com.fenrivel.novel.ssconfig.settings.IMylistFilterV435Config", "")) {
                settingsUpdate = AppUtils.getCacheEntry("");
            } else {
                try {
                    // A throw from the flag, the loader or markMigrated is reported if IEnsure is
                    // available, and any update that was already loaded is still applied below.
                    if (settingsUpdate == null && mExposedManager.useOneSpForAppSettings && !sp.isMigrated("mylist_filter_v435_com.fenrivel.novel.ssconfig.settings.IMylistFilterV435Config")) {
                        //首次用oneSP，需要读取配置项
                        settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        //标记检查过配置项
                        sp.markMigrated("mylist_filter_v435_com.fenrivel.novel.ssconfig.settings.IMylistFilterV435Config");
                    }
                } catch (Throwable e) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }

        if (settingsUpdate != null && mStorage != null) {
            JSONObject json = settingsUpdate.json;
            if (json != null) {
                // Only a key that is present is written, and optString turns an object value into
                // its JSON text. If the json lacks the key, the stored text and the cache stay as
                // they were, but apply and the token write still run.
                if (json.has("mylist_filter_v435")) {
                    mStorage.putString("mylist_filter_v435", json.optString("mylist_filter_v435"));
                    // Without this eviction, getModel would keep returning the object parsed from
                    // the old text.
                    mCachedSettings.remove("mylist_filter_v435");
                }

            }
            mStorage.apply();
            String content = settingsUpdate.token;
            // The token is saved under the same composite key that the version and migration
            // checks above use.
            AppUtils.putStringPref(sp.prefs, "mylist_filter_v435_com.fenrivel.novel.ssconfig.settings.IMylistFilterV435Config", content);
        }
    }
}

/*
 * Keeps the praise_dialog_es_pt_v315 remote setting and serves it as an AppRateConfig through
 * getModel. updateSettings takes a SettingsUpdate, or chooses one itself when given null. It puts
 * this key's raw JSON text into the KeyValueStorage and stores the update's token. getModel reads
 * that text, turns it into an AppRateConfig with Gson and memoizes it in mCachedSettings. Each
 * write of new text evicts the memo, so the next read parses the new text. Both methods
 * synchronize on the instance, so a read and an update never run at the same time on one object.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config4.AppRateConfig;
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

public class IPraiseDialogEsPtV315Config$$Impl implements IPraiseDialogEsPtV315Config {
    /**
     * Compared with the version SettingsPreferences keeps for this setting; when they differ,
     * updateSettings fetches the cached update entry and stores this number.
     */
    private static final int VERSION = 732628863;

    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Parsed configs by storage key. Only non-null parses go in, and an update that writes this
     * key removes its entry.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    /**
     * Can be null; getModel then always yields null and updateSettings stores nothing.
     */
    private KeyValueStorage mStorage;

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };

    private ExposedSettingsManager mExposedManager;

    /**
     * Comes from ServiceManager and may be null, so every report is guarded by a null check.
     */
    private IEnsure iEnsure;

    public IPraiseDialogEsPtV315Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }


    @Override
    public synchronized AppRateConfig getModel() {
        // Exposure is marked on each call, before the cache is consulted and even if nothing is
        // found.
        mExposedManager.markExposed("praise_dialog_es_pt_v315");
        AppRateConfig result = null;

        if (mCachedSettings.containsKey("praise_dialog_es_pt_v315")) {
            result = (AppRateConfig) mCachedSettings.get("praise_dialog_es_pt_v315");
        } else {
            if (mStorage != null && mStorage.contains("praise_dialog_es_pt_v315")) {
                String json = mStorage.getString("praise_dialog_es_pt_v315");
                // A parse error is printed and suppressed, so result stays null and no exception
                // reaches the caller.
                try {
                    result = GSON.fromJson(json, new TypeToken<AppRateConfig>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // Null is never cached, so a missing or unparsable value is fetched from storage and
            // parsed again on each call.
            if (result != null) {
                mCachedSettings.put("praise_dialog_es_pt_v315", result);
            }
        }

        return result;
    }


    @Override
    public synchronized void updateSettings(SettingsUpdate settings) {
        SettingsPreferences pref = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Given null, the method picks its own source in order: a version mismatch first, then a
        // changed token, then a one-time migration in single-preferences mode.
        if (settings == null) {
            int version = pref
                    .getVersion("praise_dialog_es_pt_v315_com.fenrivel.novel.ssconfig.settings.IPraiseDialogEsPtV315Config");
            if (VERSION != version) {
                settings = AppUtils.getCacheEntry("");
                try {
                    // When single-preferences mode is on, the version is stored only if an entry
                    // was returned, so a later call can retry; when it is off, the version is
                    // stored at once.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settings != null) {
                            pref.setVersion("praise_dialog_es_pt_v315_com.fenrivel.novel.ssconfig.settings.IPraiseDialogEsPtV315Config",
                                    VERSION);
                        }
                    } else {
                        pref.setVersion("praise_dialog_es_pt_v315_com.fenrivel.novel.ssconfig.settings.IPraiseDialogEsPtV315Config",
                                VERSION);
                    }
                } catch (Throwable e) {
                    // Should reading the mode flag throw, the version is still stored when an
                    // entry exists, and the error is reported.
                    if (settings != null) {
                        pref.setVersion("praise_dialog_es_pt_v315_com.fenrivel.novel.ssconfig.settings.IPraiseDialogEsPtV315Config",
                                VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }

            } else if (pref.isTokenChanged("praise_dialog_es_pt_v315_com.fenrivel.novel.ssconfig.settings.IPraiseDialogEsPtV315Config",
                    "")) {
                settings = AppUtils.getCacheEntry("");
            } else {
                try {
                    // The loader runs at most once per key: markMigrated follows only a load that
                    // did not throw, and isMigrated then prevents a rerun.
                    if (settings == null && mExposedManager.useOneSpForAppSettings
                            && !pref.isMigrated("praise_dialog_es_pt_v315_com.fenrivel.novel.ssconfig.settings.IPraiseDialogEsPtV315Config")) {
                        settings = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        pref.markMigrated("praise_dialog_es_pt_v315_com.fenrivel.novel.ssconfig.settings.IPraiseDialogEsPtV315Config");
                    }
                } catch (Throwable e) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }


        // No update or no storage means nothing is written here, including the token.
        if (settings != null && mStorage != null) {
            JSONObject landSettings = settings.json;

            // The value is kept as text: for {"praise_dialog_es_pt_v315": {"a":1}} the stored
            // string is {"a":1}. Removing the cache entry makes getModel parse it on the next
            // call.
            if (landSettings != null && landSettings.has("praise_dialog_es_pt_v315")) {
                mStorage.putString("praise_dialog_es_pt_v315", landSettings.optString("praise_dialog_es_pt_v315"));
                mCachedSettings.remove("praise_dialog_es_pt_v315");
            }
            // Applied even when the key was missing from the update, so then only the token below
            // changes.
            mStorage.apply();
            // Saved under the same key string that isTokenChanged is checked with above.
            String content = settings.token;
            AppUtils.putStringPref(pref.prefs,
                    "praise_dialog_es_pt_v315_com.fenrivel.novel.ssconfig.settings.IPraiseDialogEsPtV315Config", content);
        }

    }


}

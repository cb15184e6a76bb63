/*
 * Serves one remote setting, kept under pangle_webview_file_lock_config_v360, as a
 * PangleWebViewFileLockConfig model. getModel parses the stored JSON text with Gson and caches the
 * result in memory. updateSettings takes a supplied update or, with none, uses the version, token
 * and migration state in SettingsPreferences to choose a source. It then writes the setting text
 * and the update's token back. Both methods lock on the instance, so their calls never interleave.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.PangleWebViewFileLockConfig;
import app.util2.AppUtils;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import lib.infra.common.settings.service.registry.ServiceManager;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IPangleWebViewFileLockConfigV360$$Impl implements IPangleWebViewFileLockConfigV360 {
    
    /**
     * Compared with the version SettingsPreferences holds for this class's key; a mismatch makes
     * updateSettings pull an entry when no update is given.
     */
    private static final int VERSION = 140891009;
    
    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Holds the parsed model under the storage key; getModel fills it only with non-null results,
     * and updateSettings drops it whenever new text is written.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };
    
    private KeyValueStorage mStorage;
    
    private ExposedSettingsManager mExposedManager;

    
    private IEnsure iEnsure;

    public IPangleWebViewFileLockConfigV360$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    /**
     * Returns the cached model or parses the stored text, yielding null when the key is absent,
     * storage is null or parsing fails.
     */
    @Override
    public synchronized PangleWebViewFileLockConfig getModel() {
        this.mExposedManager.markExposed("pangle_webview_file_lock_config_v360");
        PangleWebViewFileLockConfig settingModel = (PangleWebViewFileLockConfig)null;
        if (this.mCachedSettings.containsKey("pangle_webview_file_lock_config_v360")) {
            settingModel = (PangleWebViewFileLockConfig)this.mCachedSettings.get("pangle_webview_file_lock_config_v360");
        } else {
            if (this.mStorage != null && this.mStorage.contains("pangle_webview_file_lock_config_v360")) {
                String str = this.mStorage.getString("pangle_webview_file_lock_config_v360");
                try {
                    // Example: stored text {} yields a model with default field values, which is
                    // then cached; malformed text throws, is printed and leaves the result null.
                    settingModel = (PangleWebViewFileLockConfig)this.GSON.fromJson(str, (new TypeToken<PangleWebViewFileLockConfig>() {
            }).getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Null results are not cached, so a later call retries the storage read.
            if (settingModel != null) {
                this.mCachedSettings.put("pangle_webview_file_lock_config_v360", (Object)settingModel);
                
            }
        }
        return settingModel;
}

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
         SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Without an update, reload cached settings when the stored version differs or a reload is due
        if (update != null) {}
        else if (VERSION != settingsPreferences.getVersion("pangle_webview_file_lock_config_v360_com.fenrivel.novel.ssconfig.settings.IPangleWebViewFileLockConfigV360")){
            // Version mismatch: fetch an entry, then record VERSION so later calls skip this
            // branch; in one-sp mode a null entry leaves the version unrecorded, so the next call
            // retries.
            update = AppUtils.getCacheEntry("");
            try{
                if (this.mExposedManager.useOneSpForAppSettings) {
                    if (update != null) {
                        settingsPreferences.setVersion("pangle_webview_file_lock_config_v360_com.fenrivel.novel.ssconfig.settings.IPangleWebViewFileLockConfigV360", VERSION);
                    }
                } else {
                     settingsPreferences.setVersion("pangle_webview_file_lock_config_v360_com.fenrivel.novel.ssconfig.settings.IPangleWebViewFileLockConfigV360", VERSION);
                }
            } catch (Throwable th) {
                // If reading the mode or writing the version throws, the version is still recorded
                // when an entry was obtained, and the failure is reported.
                if (update != null) {
                    settingsPreferences.setVersion("pangle_webview_file_lock_config_v360_com.fenrivel.novel.ssconfig.settings.IPangleWebViewFileLockConfigV360", VERSION);
                }
                IEnsure iEnsure = this.iEnsure;
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                }
            } 
        }else if (settingsPreferences.isTokenChanged("pangle_webview_file_lock_config_v360_com.fenrivel.novel.ssconfig.settings.IPangleWebViewFileLockConfigV360", "")) {
            // Same version but a changed token: fetch the entry again without touching the stored
            // version.
            update = AppUtils.getCacheEntry("");
        } else{
            try{
                // Marking comes after the load, so a load that throws leaves the key unmigrated
                // and is tried again on the next call.
                if (update == null && this.mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("pangle_webview_file_lock_config_v360_com.fenrivel.novel.ssconfig.settings.IPangleWebViewFileLockConfigV360")){
                    update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                    settingsPreferences.markMigrated("pangle_webview_file_lock_config_v360_com.fenrivel.novel.ssconfig.settings.IPangleWebViewFileLockConfigV360");
                }
            } catch (Throwable th) {
                IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
            }
        }
        

        if (update != null && this.mStorage != null) {
            JSONObject jSONObject = update.json;
            // Only a present key overwrites storage; optString turns a nested JSON object into its
            // text, and the cache entry goes so getModel re-parses.
            if (jSONObject != null && jSONObject.has("pangle_webview_file_lock_config_v360")) {
                this.mStorage.putString("pangle_webview_file_lock_config_v360", jSONObject.optString("pangle_webview_file_lock_config_v360"));
                this.mCachedSettings.remove("pangle_webview_file_lock_config_v360");
            }
            // Commits storage and records the token even when the JSON lacked this key.
            this.mStorage.apply();
            String string = update.token;
            AppUtils.putStringPref(settingsPreferences.prefs, "pangle_webview_file_lock_config_v360_com.fenrivel.novel.ssconfig.settings.IPangleWebViewFileLockConfigV360", string);
        }
    }
}

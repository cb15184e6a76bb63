/*
 * Serves the remote setting stored as JSON under wifi_switch_to_network as a VideoAutoSwitchConfig
 * and keeps it up to date. getModel records an exposure, answers from mCachedSettings when
 * possible, and otherwise parses the stored text with Gson, memoizing only non-null results.
 * updateSettings stores the setting's JSON from a SettingsUpdate, clears the memo so getModel
 * reparses, and saves the update's token. When passed null it decides on a fallback entry from
 * version, token and migration state in SettingsPreferences. Both methods synchronize on the
 * instance, so parsing and storing do not overlap for one object.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.config.model.VideoAutoSwitchConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IWifiSwitchToNetworkV370Config$$Impl implements IWifiSwitchToNetworkV370Config {

    /**
     * Checked against the int SettingsPreferences holds for this class's preference key; when they
     * differ, a null update reloads the cached entry.
     */
    private static final int VERSION = 672864171;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Memo of the parsed VideoAutoSwitchConfig; filled only with non-null parses and cleared for
     * the key when updateSettings stores fresh JSON.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };
    /**
     * Can be null; getModel then yields null and updateSettings skips both the JSON and the token
     * write.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    /**
     * Possibly null when ServiceManager has no implementation; each report checks it first.
     */
    private IEnsure iEnsure;

    /**
     * mExposedManager is dereferenced unguarded in getModel and updateSettings, so getInstance has
     * to return an object here.
     */
    public IWifiSwitchToNetworkV370Config$$Impl(KeyValueStorage mStorage) {
        this.mStorage = mStorage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
            }

    @Override
    public synchronized VideoAutoSwitchConfig getModel() {
        // The exposure is recorded before the memo lookup, so cached reads are counted too.
        mExposedManager.markExposed("wifi_switch_to_network");
        if (mCachedSettings.containsKey("wifi_switch_to_network")) {
                    return (VideoAutoSwitchConfig) mCachedSettings.get("wifi_switch_to_network");
                }
                VideoAutoSwitchConfig returnValue = null;
                if (mStorage != null && mStorage.contains("wifi_switch_to_network")) {
            final String json = mStorage.getString("wifi_switch_to_network");
            // A parse exception is printed and leaves returnValue null; the method returns null
            // and the next call reads storage again.
            try {
                       java.lang.reflect.Type resType = new TypeToken<VideoAutoSwitchConfig>() {}.getType();
                       returnValue = GSON.fromJson(json, resType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only non-null results enter the memo, so an absent or bad value is fetched from storage
        // on each call.
        if (returnValue != null) {
            mCachedSettings.put("wifi_switch_to_network", returnValue);
            }
        return returnValue;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate entry) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (entry == null) {
            // Version mismatch: the cached entry is fetched; if useOneSpForAppSettings is set,
            // VERSION is saved only when that entry exists, leaving the mismatch for a later retry
            // otherwise.
            if (VERSION != sp.getVersion("wifi_switch_to_network_com.fenrivel.novel.ssconfig.settings.IWifiSwitchToNetworkV370Config")) {
                entry = AppUtils.getCacheEntry("");
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (entry != null) {
                            sp.setVersion("wifi_switch_to_network_com.fenrivel.novel.ssconfig.settings.IWifiSwitchToNetworkV370Config", VERSION);
                        }
                    } else {
                        sp.setVersion("wifi_switch_to_network_com.fenrivel.novel.ssconfig.settings.IWifiSwitchToNetworkV370Config", VERSION);
                    }
                } catch (Throwable e) {
                    // When the flag read throws, VERSION is still saved if an entry was found, and
                    // the throwable goes to iEnsure.
                    if (entry != null) {
                        sp.setVersion("wifi_switch_to_network_com.fenrivel.novel.ssconfig.settings.IWifiSwitchToNetworkV370Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (sp.isTokenChanged("wifi_switch_to_network_com.fenrivel.novel.ssconfig.settings.IWifiSwitchToNetworkV370Config", "")) {
                entry = AppUtils.getCacheEntry("");
            } else {
                try {
                    // Migration runs once per key: loads via DefaultSettingsLoader only if the
                    // flag is on and the key is unmarked, and marks it afterwards, so a failed
                    // load is retried on the next null update.
                    if (entry == null && mExposedManager.useOneSpForAppSettings && !sp.isMigrated("wifi_switch_to_network_com.fenrivel.novel.ssconfig.settings.IWifiSwitchToNetworkV370Config")) {
                        entry = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        sp.markMigrated("wifi_switch_to_network_com.fenrivel.novel.ssconfig.settings.IWifiSwitchToNetworkV370Config");
                    }
                } catch (Throwable e) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Nothing is stored when no entry was obtained or storage is null.
        if (entry != null && mStorage != null) {
            JSONObject json = entry.json;
            // The stored JSON changes only if the payload contains wifi_switch_to_network;
            // otherwise the old value and memo stay, while apply and the token save still happen.
            if (json != null && json.has("wifi_switch_to_network")) {
                mStorage.putString("wifi_switch_to_network", json.optString("wifi_switch_to_network"));
                // Clearing the memo after the write forces the next getModel to parse the new
                // JSON.
                mCachedSettings.remove("wifi_switch_to_network");
            }
            mStorage.apply();
            String extra = entry.token;
            // The token goes under the same preference key string that the version and token
            // checks read.
            AppUtils.putStringPref(sp.prefs, "wifi_switch_to_network_com.fenrivel.novel.ssconfig.settings.IWifiSwitchToNetworkV370Config", extra);
        }
    }

}

/*
 * Stores one JSON-encoded setting in a KeyValueStorage under a fixed key and returns it as a
 * parsed TypeConfig2. updateSettings copies that key's string from a SettingsUpdate into storage
 * and drops the cached object. On the next call, getModel parses the string with Gson and caches
 * the result. Both methods are synchronized on the instance, so calls to them never interleave.
 * When updateSettings gets null, it uses a stored version number, a token check and a migration
 * flag to decide whether to fetch an update from elsewhere.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.util2.AppUtils;
import app.config.model.TypeConfig2;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IShortVideoUnlimitedShowInfoV454Config$$Impl implements IShortVideoUnlimitedShowInfoV454Config {
    private static final Gson GSON = new Gson();
    /**
     * This is compared with the version kept in SettingsPreferences; on a mismatch, a null update
     * is reloaded from the cache entry and this value is then recorded.
     */
    private static final int VERSION = -167002543;

    private KeyValueStorage mStorage;

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();
    /**
     * This holds the object getModel parsed; updateSettings removes the entry whenever it writes a
     * new string, so the next read parses again.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    /**
     * The storage may be null; getModel then returns null and updateSettings skips every storage
     * access.
     */
    public IShortVideoUnlimitedShowInfoV454Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized TypeConfig2 getModel() {
        // The key is marked exposed on every call, before the cache check, so cached and null
        // results count too.
        mExposedManager.markExposed("short_video_unlimited_show_info_v454");
        TypeConfig2 value = null;
        // Only non-null values are cached, so a missing or unparsable string is read and parsed
        // again on each call.
        if (mCachedSettings.containsKey("short_video_unlimited_show_info_v454")) {
            value = (TypeConfig2) mCachedSettings.get("short_video_unlimited_show_info_v454");
        } else {
            if (mStorage != null && mStorage.contains("short_video_unlimited_show_info_v454")) {
                String v = mStorage.getString("short_video_unlimited_show_info_v454");
                try {
                    Type type = new TypeToken<TypeConfig2>(){}.getType();
                    // A parse failure is printed and swallowed, leaving value null.
                    value = (TypeConfig2) GSON.fromJson(v, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (value != null) {
                mCachedSettings.put("short_video_unlimited_show_info_v454", value);
            }
        }

        return value;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Without new data, fall back to the cached or default settings
        if (update == null) {
            // The preference key joins the storage key with the interface's full name, so each
            // setting has its own version, token and migration entries.
            int cachedVersion = sp.getVersion("short_video_unlimited_show_info_v454_com.fenrivel.novel.ssconfig.settings.IShortVideoUnlimitedShowInfoV454Config");
            if (VERSION != cachedVersion) {
                update = AppUtils.getCacheEntry("");
                try {
                    // With useOneSpForAppSettings set, the version is saved only if an update was
                    // found, so a miss is retried on the next null call. Otherwise it is saved
                    // regardless.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (update != null) {
                            sp.setVersion("short_video_unlimited_show_info_v454_com.fenrivel.novel.ssconfig.settings.IShortVideoUnlimitedShowInfoV454Config", VERSION);
                        }
                    } else {
                        sp.setVersion("short_video_unlimited_show_info_v454_com.fenrivel.novel.ssconfig.settings.IShortVideoUnlimitedShowInfoV454Config", VERSION);
                    }
                } catch (Throwable t) {
                    if (update != null) {
                        sp.setVersion("short_video_unlimited_show_info_v454_com.fenrivel.novel.ssconfig.settings.IShortVideoUnlimitedShowInfoV454Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (sp.isTokenChanged("short_video_unlimited_show_info_v454_com.fenrivel.novel.ssconfig.settings.IShortVideoUnlimitedShowInfoV454Config", "")) {
                update = AppUtils.getCacheEntry("");
            } else {
                try {
                    // markMigrated runs only after load returns, so a throwing load leaves the key
                    // unmigrated and the load is tried again on a later null call.
                    if (update == null && mExposedManager.useOneSpForAppSettings && !sp.isMigrated("short_video_unlimited_show_info_v454_com.fenrivel.novel.ssconfig.settings.IShortVideoUnlimitedShowInfoV454Config")) {
                        update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        sp.markMigrated("short_video_unlimited_show_info_v454_com.fenrivel.novel.ssconfig.settings.IShortVideoUnlimitedShowInfoV454Config");
                    }
                } catch (Throwable t) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }

        // Nothing is written when no update was found or storage is null, though the version may
        // already have been saved above.
        if (update != null && mStorage != null) {
            JSONObject json = update.json;
            if (json != null) {
                // An update without this key still applies storage and saves its token, but keeps
                // the old string and cached object.
                if (json.has("short_video_unlimited_show_info_v454")) {
                    // optString stores the value's text, so a nested JSON object is kept as a JSON
                    // string for getModel to parse.
                    mStorage.putString("short_video_unlimited_show_info_v454", json.optString("short_video_unlimited_show_info_v454"));
                    mCachedSettings.remove("short_video_unlimited_show_info_v454");
                }
            }
            mStorage.apply();

            // The token is saved under the same preference key that isTokenChanged is checked with
            // on later null calls.
            String rawJsonString = update.token;
            AppUtils.putStringPref(sp.prefs, "short_video_unlimited_show_info_v454_com.fenrivel.novel.ssconfig.settings.IShortVideoUnlimitedShowInfoV454Config", rawJsonString);
        }

    }

}

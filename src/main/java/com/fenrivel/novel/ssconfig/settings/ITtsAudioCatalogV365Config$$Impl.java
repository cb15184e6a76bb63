/*
 * Serves the JSON stored under key tts_audio_catalog_v365 as a PlaceholderAbConfig and refreshes
 * that text from settings updates. getModel pulls the raw string from the KeyValueStorage, parses
 * it with Gson and caches the object. updateSettings replaces the stored text and drops the cached
 * object, so the following read parses again. A null update is first resolved from local sources,
 * guided by a version constant, a token check and a one-time migration marker held in
 * SettingsPreferences. Both methods are synchronized on the instance, so a read cannot run in the
 * middle of a write and eviction.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.config.model.PlaceholderAbConfig;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ITtsAudioCatalogV365Config$$Impl implements ITtsAudioCatalogV365Config {

    private KeyValueStorage mStorage;
    /**
     * Matched in updateSettings against the version saved under the per-class preference key. A
     * mismatch sends a null update through the refresh path, which may then store this value so
     * later calls take the matching branch.
     */
    private static final int VERSION = -2011658761;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();
    /**
     * Parsed PlaceholderAbConfig by storage key. Only non-null results are cached, and
     * updateSettings removes the entry when it writes new text.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };

    /**
     * A null storage means getModel returns null and updateSettings skips its write step. iEnsure
     * is null-checked before each call on it.
     */
    public ITtsAudioCatalogV365Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(
                AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized PlaceholderAbConfig getModel() {
        // Executed before the cache is consulted, so even cached reads count as exposures.
        mExposedManager.markExposed("tts_audio_catalog_v365");
        if (mCachedSettings.containsKey("tts_audio_catalog_v365")) {
            return (PlaceholderAbConfig) mCachedSettings.get("tts_audio_catalog_v365");
        }
        PlaceholderAbConfig result = null;
        if (mStorage != null && mStorage.contains("tts_audio_catalog_v365")) {
            String value = mStorage.getString("tts_audio_catalog_v365");
            try {
                result = GSON.fromJson(value, new TypeToken<PlaceholderAbConfig>(
                ) {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Skipping null results means an absent key or bad JSON is read and parsed again on each
        // call until usable text is stored.
        if (result != null) {
            mCachedSettings.put("tts_audio_catalog_v365", result);
        }
        return result;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Only a null update is filled in locally. A non-null one proceeds straight to the write
        // step.
        if (settingsUpdate == null) {
            int version = sp.getVersion("tts_audio_catalog_v365_com.fenrivel.novel.ssconfig.settings.ITtsAudioCatalogV365Config");
            // Settings version changed since the last stored update
            if (version != VERSION) {
                String rawString = "";
                settingsUpdate = AppUtils.getCacheEntry(rawString);
                try {
                    // With the flag set, the version is stored only when an update was found, so a
                    // miss keeps the mismatch for the next call. Without it, the version is stored
                    // unconditionally.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settingsUpdate != null) {
                            sp.setVersion("tts_audio_catalog_v365_com.fenrivel.novel.ssconfig.settings.ITtsAudioCatalogV365Config", VERSION);
                        }
                    } else {
                        sp.setVersion("tts_audio_catalog_v365_com.fenrivel.novel.ssconfig.settings.ITtsAudioCatalogV365Config", VERSION);
                    }
                } catch (Throwable throwable) {
                    // Any Throwable above still stores the version if an update was found, then
                    // passes the error to IEnsure when present.
                    if (settingsUpdate != null) {
                        sp.setVersion("tts_audio_catalog_v365_com.fenrivel.novel.ssconfig.settings.ITtsAudioCatalogV365Config", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // Version matches. With an empty stored value, exposure enabled and no cached
                // value, defaults are loaded and the preference key is removed afterwards.
                if (!sp.isTokenChanged("tts_audio_catalog_v365_com.fenrivel.novel.ssconfig.settings.ITtsAudioCatalogV365Config", "")) {
                    try {
                        // settingsUpdate is null here in all cases, so the flag and migration
                        // marker decide. Marking happens after load, so a load that throws is
                        // attempted again on a later call.
                        if (settingsUpdate == null && mExposedManager.useOneSpForAppSettings && !sp.isMigrated("tts_audio_catalog_v365_com.fenrivel.novel.ssconfig.settings.ITtsAudioCatalogV365Config")) {
                            settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            sp.markMigrated("tts_audio_catalog_v365_com.fenrivel.novel.ssconfig.settings.ITtsAudioCatalogV365Config");
                        }
                    } catch (Throwable throwable2) {
                        IEnsure iEnsure2 = this.iEnsure;
                        if (iEnsure2 != null) {
                            iEnsure2.ensureNotReachHere(throwable2, "isUseOneSpForAppSettings error");
                        }
                    }
                } else {
                    settingsUpdate = AppUtils.getCacheEntry("");
                }
            }
        }

        if (settingsUpdate != null && mStorage != null) {
            JSONObject json = settingsUpdate.json;
            // Only an update whose JSON includes this key changes the stored text. optString
            // returns it as text for getModel to parse, and clearing the cache entry forces that
            // parse on the next read.
            if (json != null && json.has("tts_audio_catalog_v365")) {
                mStorage.putString(
                        "tts_audio_catalog_v365",
                        json.optString("tts_audio_catalog_v365")
                );
                mCachedSettings.remove("tts_audio_catalog_v365");
            }
            mStorage.apply();

            // The token is written under the same key string used for the version, token and
            // migration calls above.
            AppUtils.putStringPref(sp.prefs, "tts_audio_catalog_v365_com.fenrivel.novel.ssconfig.settings.ITtsAudioCatalogV365Config", settingsUpdate.token);
        }
    }
}

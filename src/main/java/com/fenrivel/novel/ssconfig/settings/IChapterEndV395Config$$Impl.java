/*
 * Manages the remote setting stored under chapter_end_v395: raw JSON in a key-value store and the
 * parsed AdFrequencyConfig in an in-memory map. updateSettings uses the passed update, or on null
 * a cache entry or a one-time migration load decided by the stored version, token and migration
 * flag. From that update it writes this key's string, clears the parsed copy and records the
 * token. getModel marks the key exposed and returns the cached model or parses the stored string
 * with Gson. Both methods are synchronized on the instance.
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
import app.util2.AppUtils;
import app.config.model.AdFrequencyConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IChapterEndV395Config$$Impl implements IChapterEndV395Config {
    /**
     * Checked against the version recorded under this class's preference key; a mismatch makes a
     * null update fetch the cache entry and record this value.
     */
    private static final int VERSION = 445982447;
    private KeyValueStorage mStorage;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    private ExposedSettingsManager mExposedManager;
    private IEnsure apm;
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };
    private static final Gson GSON = new Gson();
    /**
     * Parsed model per key; getModel adds only non-null results and updateSettings removes the key
     * whenever it writes new text.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    /**
     * A null store leaves updates with nothing to write and makes getModel always return null,
     * since the cache only fills from the store.
     */
    public IChapterEndV395Config$$Impl(KeyValueStorage keyValueStorage) {
        this.mStorage = keyValueStorage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        // IEnsure may be absent; every call is guarded.
        this.apm = ServiceManager.getService(IEnsure.class);
    }

    /**
     * A non-null argument is applied as is. For null, a version or token change fetches the cache
     * entry; otherwise a one-time load runs when the single-preferences mode is on and the key is
     * unmigrated.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsUpdate cacheEntry;
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (settingsUpdate == null) {
            if (VERSION != settingsPreferences.getVersion("chapter_end_v395_com.fenrivel.novel.ssconfig.settings.IChapterEndV395Config")) {
                cacheEntry = AppUtils.getCacheEntry("");
                try {
                    // Without the single-preferences mode the version is recorded regardless; with
                    // it, only when an entry came back, so a later call retries.
                    if (!this.mExposedManager.useOneSpForAppSettings) {
                        settingsPreferences.setVersion("chapter_end_v395_com.fenrivel.novel.ssconfig.settings.IChapterEndV395Config", VERSION);
                    } else if (cacheEntry != null) {
                        settingsPreferences.setVersion("chapter_end_v395_com.fenrivel.novel.ssconfig.settings.IChapterEndV395Config", VERSION);
                    }
                } catch (Throwable th) {
                    // A throw from the mode flag still records the version if an entry was found;
                    // the error is reported, not rethrown.
                    if (cacheEntry != null) {
                        settingsPreferences.setVersion("chapter_end_v395_com.fenrivel.novel.ssconfig.settings.IChapterEndV395Config", VERSION);
                    }
                    IEnsure iEnsure = this.apm;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (settingsPreferences.isTokenChanged("chapter_end_v395_com.fenrivel.novel.ssconfig.settings.IChapterEndV395Config", "")) {
                cacheEntry = AppUtils.getCacheEntry("");
            } else {
                cacheEntry = null;
                try {
                    // The migrated mark is set only after a successful load, so a failed load is
                    // retried on a later call and a successful one is not repeated.
                    if (settingsUpdate == null && this.mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("chapter_end_v395_com.fenrivel.novel.ssconfig.settings.IChapterEndV395Config")) {
                        cacheEntry = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        settingsPreferences.markMigrated("chapter_end_v395_com.fenrivel.novel.ssconfig.settings.IChapterEndV395Config");
                    }
                } catch (Throwable th2) {
                    IEnsure iEnsure2 = this.apm;
                    if (iEnsure2 != null) {
                        iEnsure2.ensureNotReachHere(th2, "isUseOneSpForAppSettings error");
                    }
                }
            }
        } else {
            cacheEntry = settingsUpdate;
        }
        // Skipped if no update was chosen or the store is null.
        if (cacheEntry != null && this.mStorage != null) {
            JSONObject jSONObject = cacheEntry.json;
            // Only a payload containing this key replaces the stored string; dropping the cached
            // model makes the next getModel parse it.
            if (jSONObject != null && jSONObject.has("chapter_end_v395")) {
                this.mStorage.putString("chapter_end_v395", jSONObject.optString("chapter_end_v395"));
                this.mCachedSettings.remove("chapter_end_v395");
            }
            // Apply and the token save run even without this key, so the recorded token tracks
            // each applied update.
            this.mStorage.apply();
            AppUtils.putStringPref(settingsPreferences.prefs, "chapter_end_v395_com.fenrivel.novel.ssconfig.settings.IChapterEndV395Config", cacheEntry.token);
        }
    }

    /**
     * Returns null with no store, no entry or unparseable text; nulls are not cached, so such
     * reads go to the store again.
     */
    @Override // com.fenrivel.novel.ssconfig.settings.IChapterEndV395Config
    public synchronized AdFrequencyConfig getModel() {
        Object obj = null;
        // Exposure is marked on each call, cache hit included.
        this.mExposedManager.markExposed("chapter_end_v395");
        if (this.mCachedSettings.containsKey("chapter_end_v395")) {
            return (AdFrequencyConfig) this.mCachedSettings.get("chapter_end_v395");
        }
        KeyValueStorage keyValueStorage = this.mStorage;
        if (keyValueStorage != null && keyValueStorage.contains("chapter_end_v395")) {
            String string = this.mStorage.getString("chapter_end_v395");
            try {
                // The TypeToken gives Gson the target type; a parse error is printed and obj stays
                // null.
                obj = GSON.fromJson(string, new TypeToken<AdFrequencyConfig>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (obj != null) {
            this.mCachedSettings.put("chapter_end_v395", obj);
        }
        return (AdFrequencyConfig) obj;
    }
}

/*
 * Holds the remote setting stored under chapter_end_scroll_v395, keeping the raw JSON in a
 * key-value store and the parsed MultiListScrollConfig in a map. updateSettings takes the given
 * update, or, when given null, a cache entry or a one-time migration load selected by the stored
 * version, token and migration flag. It saves this key's string from that update, discards the
 * parsed copy and stores the update's token. getModel marks the key exposed and serves the cached
 * object or parses the stored string with Gson. Both methods are synchronized, so updates and
 * reads run one at a time.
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
import app.config.model.MultiListScrollConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IChapterEndScrollV395Config$$Impl implements IChapterEndScrollV395Config {
    /**
     * Matched against the version kept under this class's preference key; a difference makes a
     * null update fetch the cache entry and store this value.
     */
    private static final int VERSION = -706575563;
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
     * Parsed model keyed by storage key. It holds only non-null parses, and updateSettings removes
     * the key on each new write so stale models are not served.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    /**
     * If the store is null, updates write nothing and getModel always returns null, as the cache
     * can only be filled from the store.
     */
    public IChapterEndScrollV395Config$$Impl(KeyValueStorage keyValueStorage) {
        this.mStorage = keyValueStorage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        // IEnsure may not be registered; each use is null-checked.
        this.apm = ServiceManager.getService(IEnsure.class);
    }

    /**
     * A non-null argument is applied directly. For null, a version change or token change fetches
     * the cache entry, and otherwise a migration load runs once when the single-preferences mode
     * is on and the key is not marked migrated.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsUpdate cacheEntry;
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (settingsUpdate == null) {
            if (VERSION != settingsPreferences.getVersion("chapter_end_scroll_v395_com.fenrivel.novel.ssconfig.settings.IChapterEndScrollV395Config")) {
                cacheEntry = AppUtils.getCacheEntry("");
                try {
                    // The version is saved unconditionally outside the single-preferences mode,
                    // but inside it only when an entry came back, leaving later calls to retry.
                    if (!this.mExposedManager.useOneSpForAppSettings) {
                        settingsPreferences.setVersion("chapter_end_scroll_v395_com.fenrivel.novel.ssconfig.settings.IChapterEndScrollV395Config", VERSION);
                    } else if (cacheEntry != null) {
                        settingsPreferences.setVersion("chapter_end_scroll_v395_com.fenrivel.novel.ssconfig.settings.IChapterEndScrollV395Config", VERSION);
                    }
                } catch (Throwable th) {
                    // If the mode flag read throws, the version is still saved when an entry
                    // exists, and the error goes to IEnsure instead of escaping.
                    if (cacheEntry != null) {
                        settingsPreferences.setVersion("chapter_end_scroll_v395_com.fenrivel.novel.ssconfig.settings.IChapterEndScrollV395Config", VERSION);
                    }
                    IEnsure iEnsure = this.apm;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (settingsPreferences.isTokenChanged("chapter_end_scroll_v395_com.fenrivel.novel.ssconfig.settings.IChapterEndScrollV395Config", "")) {
                cacheEntry = AppUtils.getCacheEntry("");
            } else {
                cacheEntry = null;
                try {
                    // markMigrated runs only after load succeeds, so one success ends further
                    // loads while a thrown load leaves the key to be tried again.
                    if (settingsUpdate == null && this.mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("chapter_end_scroll_v395_com.fenrivel.novel.ssconfig.settings.IChapterEndScrollV395Config")) {
                        cacheEntry = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        settingsPreferences.markMigrated("chapter_end_scroll_v395_com.fenrivel.novel.ssconfig.settings.IChapterEndScrollV395Config");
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
        // No write happens without a chosen update or a store.
        if (cacheEntry != null && this.mStorage != null) {
            JSONObject jSONObject = cacheEntry.json;
            // The stored string is replaced only when the payload carries this key, and the cached
            // model is dropped so the next read parses the new value.
            if (jSONObject != null && jSONObject.has("chapter_end_scroll_v395")) {
                this.mStorage.putString("chapter_end_scroll_v395", jSONObject.optString("chapter_end_scroll_v395"));
                this.mCachedSettings.remove("chapter_end_scroll_v395");
            }
            // Apply and the token save happen even without this key in the payload, keeping the
            // saved token in step with each applied update.
            this.mStorage.apply();
            AppUtils.putStringPref(settingsPreferences.prefs, "chapter_end_scroll_v395_com.fenrivel.novel.ssconfig.settings.IChapterEndScrollV395Config", cacheEntry.token);
        }
    }

    /**
     * Returns null for a missing store, a missing entry or unparseable text; null is never cached,
     * so such reads hit the store each time.
     */
    @Override // com.fenrivel.novel.ssconfig.settings.IChapterEndScrollV395Config
    public synchronized MultiListScrollConfig getModel() {
        Object obj = null;
        // Marked exposed on every call, before the cache check.
        this.mExposedManager.markExposed("chapter_end_scroll_v395");
        if (this.mCachedSettings.containsKey("chapter_end_scroll_v395")) {
            return (MultiListScrollConfig) this.mCachedSettings.get("chapter_end_scroll_v395");
        }
        KeyValueStorage keyValueStorage = this.mStorage;
        if (keyValueStorage != null && keyValueStorage.contains("chapter_end_scroll_v395")) {
            String string = this.mStorage.getString("chapter_end_scroll_v395");
            try {
                // An anonymous TypeToken supplies the target type; a parse failure prints its
                // trace and leaves obj null.
                obj = GSON.fromJson(string, new TypeToken<MultiListScrollConfig>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (obj != null) {
            this.mCachedSettings.put("chapter_end_scroll_v395", obj);
        }
        return (MultiListScrollConfig) obj;
    }
}

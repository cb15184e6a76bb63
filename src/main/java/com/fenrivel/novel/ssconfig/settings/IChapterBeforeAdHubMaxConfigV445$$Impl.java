/*
 * Serves one remote setting, stored under "before_chapter_hub_max_test", as a
 * ChapterBeforeAdHubMaxModel parsed from JSON text. updateSettings writes incoming JSON text into
 * the injected KeyValueStorage and clears the in-memory entry. getModel reads that text back,
 * parses it with Gson and keeps the result in mCachedSettings until the next update evicts it.
 * When updateSettings receives null, it tries to recover an update from the app cache or the
 * default loader, guided by the stored version, token and migration flags. Both methods are
 * synchronized on the instance, so a read and a write never interleave.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ChapterBeforeAdHubMaxModel;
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

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IChapterBeforeAdHubMaxConfigV445$$Impl implements IChapterBeforeAdHubMaxConfigV445 {
    /**
     * Compared with the version stored in SettingsPreferences; a mismatch makes a null update fall
     * back to the cached settings entry and then record this value.
     */
    private static final int VERSION = -616146423;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Holds parsed models by storage key; only non-null results are put here, and updateSettings
     * removes the entry whenever new JSON text is stored.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;

    /**
     * The storage may be null; then getModel always returns null and updateSettings writes nothing
     * to it.
     */
    public IChapterBeforeAdHubMaxConfigV445$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        // Looked up once and may be null, so each report site checks it before use.
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized ChapterBeforeAdHubMaxModel getModel() {
        // Exposure is recorded on every call, before the cache is consulted, so cached reads count
        // too.
        mExposedManager.markExposed("before_chapter_hub_max_test");
        ChapterBeforeAdHubMaxModel value = null;
        if (mCachedSettings.containsKey("before_chapter_hub_max_test")) {
            value =  (ChapterBeforeAdHubMaxModel) mCachedSettings.get("before_chapter_hub_max_test");
        } else {
            if (mStorage != null && mStorage.contains("before_chapter_hub_max_test")) {
                String json = mStorage.getString("before_chapter_hub_max_test");
                try {
                    // The anonymous TypeToken subclass gives Gson the full target type; malformed
                    // JSON throws, is only printed, and leaves value null.
                    Type type = new TypeToken<ChapterBeforeAdHubMaxModel>() {
                    }.getType();
                    value = GSON.fromJson(json, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Null results are not cached, so a missing or unparsable entry is read from storage
            // again on every call until an update stores valid JSON.
            if (value != null) {
                mCachedSettings.put("before_chapter_hub_max_test", value);
            }
        }
        return value;
    }

    private IEnsure iEnsure;

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences prefs = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // A null update means no payload was handed in; the branches below try to obtain one from
        // local sources.
        if (update == null) {
            // Stored settings version differs from this build's
            if (VERSION != prefs.getVersion("before_chapter_hub_max_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdHubMaxConfigV445")) {
                // Example: the stored version differs from VERSION and the cache lookup returns
                // null while the one-SP flag is set; the version is then not recorded, so the next
                // null update takes this branch again.
                update = AppUtils.getCacheEntry("");
                try {
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (update != null) {
                            prefs.setVersion("before_chapter_hub_max_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdHubMaxConfigV445", VERSION);
                        }
                    } else {
                        prefs.setVersion("before_chapter_hub_max_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdHubMaxConfigV445", VERSION);
                    }
                } catch (Throwable t) {
                    // If reading the flag throws, the version is still recorded when a cache entry
                    // was found, and the error is reported instead of rethrown.
                    if (update != null) {
                        prefs.setVersion("before_chapter_hub_max_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdHubMaxConfigV445", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // With matching versions, a token change reported by prefs triggers a reload of
                // the cache entry; otherwise the default loader may be used once.
                if (prefs.isTokenChanged("before_chapter_hub_max_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdHubMaxConfigV445","")) {
                    update = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // try to load default config
                        if (update == null && mExposedManager.useOneSpForAppSettings
                                && !prefs.isMigrated("before_chapter_hub_max_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdHubMaxConfigV445")) {
                            update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext())
                                    .load("");
                            // Marked even when load returns null, so the default loader is not
                            // tried again for this key.
                            prefs.markMigrated("before_chapter_hub_max_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdHubMaxConfigV445");
                        }
                    } catch (Throwable t) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }
        // With nothing to apply or nowhere to write it, the token below is not saved either.
        if (update == null || mStorage == null) {
            return;
        }
        JSONObject json = update.json;
        // Payloads without this key leave storage and cache untouched, but apply() and the token
        // write below still run.
        if ((json != null) && json.has("before_chapter_hub_max_test")) {
            mStorage.putString("before_chapter_hub_max_test",
                    json.optString("before_chapter_hub_max_test"));
            // Eviction forces the next getModel to parse the newly stored text instead of
            // returning the previous model.
            mCachedSettings.remove("before_chapter_hub_max_test");
        }
        mStorage.apply();

        String s = update.token;
        // The token goes under the same composite key string that is passed to isTokenChanged
        // above.
        AppUtils.putStringPref(prefs.prefs, "before_chapter_hub_max_test_com.fenrivel.novel.ssconfig.settings.IChapterBeforeAdHubMaxConfigV445", s);
    }
}

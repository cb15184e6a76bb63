/*
 * Delivers the play_from_word_v425 setting as a GroupConfig model. getModel decodes stored JSON
 * text with Gson and caches the result. updateSettings chooses an update source from the caller or
 * from version, token and migration state. It writes the key's text and the update token, and
 * invalidates the cache so the next read decodes the new text. Instance locking keeps the two
 * methods from running together.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.GroupConfig;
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

public class IPlayFromWordV425Config$$Impl implements IPlayFromWordV425Config {
    
    /**
     * Matched against the version recorded for this class; a mismatch makes updateSettings fetch
     * an entry when given no update.
     */
    private static final int VERSION = 993972076;

    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Caches the decoded model under play_from_word_v425; only non-null results enter, and a
     * storage rewrite removes it.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();


    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };

    /**
     * Storage for the raw text; null storage means getModel returns null and updates persist
     * nothing.
     */
    private KeyValueStorage mStorage;

    private ExposedSettingsManager mExposedManager;

    /**
     * Reporter for caught failures, looked up once; each use tolerates null.
     */
    private IEnsure iEnsure;

    public IPlayFromWordV425Config$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    /**
     * Marks the key exposed, then answers from cache or decodes storage, returning null if the key
     * is missing or decoding fails.
     */
    @Override
    public synchronized GroupConfig getModel() {
        this.mExposedManager.markExposed("play_from_word_v425");
        GroupConfig settingModel = (GroupConfig) null;
        if (this.mCachedSettings.containsKey("play_from_word_v425")) {
            settingModel = (GroupConfig) this.mCachedSettings.get("play_from_word_v425");
        } else {
            if (this.mStorage != null && this.mStorage.contains("play_from_word_v425")) {
                String str = this.mStorage.getString("play_from_word_v425");
                try {
                    // Example: stored {} gives a default-valued model that gets cached; broken
                    // text is printed and yields null.
                    settingModel = (GroupConfig) this.GSON.fromJson(str, (new TypeToken<GroupConfig>() {
                    }).getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Leaving null out of the cache lets a later call pick up text written afterwards.
            if (settingModel != null) {
                this.mCachedSettings.put("play_from_word_v425", (Object) settingModel);

            }
        }
        return settingModel;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences settingsPreferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // Without an update, reload cached settings when the stored version differs or a reload is due
        if (update != null) {
        } else if (VERSION != settingsPreferences.getVersion("play_from_word_v425_com.fenrivel.novel.ssconfig.settings.IPlayFromWordV425Config")) {
            // A version mismatch fetches an entry and records VERSION; in one-sp mode without an
            // entry it records nothing, so the branch repeats next time.
            update = AppUtils.getCacheEntry("");
            try {
                if (this.mExposedManager.useOneSpForAppSettings) {
                    if (update != null) {
                        settingsPreferences.setVersion("play_from_word_v425_com.fenrivel.novel.ssconfig.settings.IPlayFromWordV425Config", VERSION);
                    }
                } else {
                    settingsPreferences.setVersion("play_from_word_v425_com.fenrivel.novel.ssconfig.settings.IPlayFromWordV425Config", VERSION);
                }
            } catch (Throwable th) {
                // On a thrown error the version is recorded only with an entry in hand, then the
                // error is reported.
                if (update != null) {
                    settingsPreferences.setVersion("play_from_word_v425_com.fenrivel.novel.ssconfig.settings.IPlayFromWordV425Config", VERSION);
                }
                IEnsure iEnsure = this.iEnsure;
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                }
            }
        } else if (settingsPreferences.isTokenChanged("play_from_word_v425_com.fenrivel.novel.ssconfig.settings.IPlayFromWordV425Config", "")) {
            // An unchanged version with a changed token fetches an entry anew.
            update = AppUtils.getCacheEntry("");
        } else {
            try {
                // For an unmigrated key in one-sp mode, load then mark; a load that throws skips
                // the mark, so it is retried.
                if (update == null && this.mExposedManager.useOneSpForAppSettings && !settingsPreferences.isMigrated("play_from_word_v425_com.fenrivel.novel.ssconfig.settings.IPlayFromWordV425Config")) {
                    update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                    settingsPreferences.markMigrated("play_from_word_v425_com.fenrivel.novel.ssconfig.settings.IPlayFromWordV425Config");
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
            // Example: json {"play_from_word_v425":{"x":2}} stores {"x":2} and clears the cache;
            // without the key, storage and cache stay as they were.
            if (jSONObject != null && jSONObject.has("play_from_word_v425")) {
                this.mStorage.putString("play_from_word_v425", jSONObject.optString("play_from_word_v425"));
                this.mCachedSettings.remove("play_from_word_v425");
            }
            // Commit and token write run for any non-null update, even without this key.
            this.mStorage.apply();
            String string = update.token;
            AppUtils.putStringPref(settingsPreferences.prefs, "play_from_word_v425_com.fenrivel.novel.ssconfig.settings.IPlayFromWordV425Config", string);
        }
    }
}

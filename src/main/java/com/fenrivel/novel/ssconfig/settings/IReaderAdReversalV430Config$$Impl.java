/*
 * Reads and refreshes one JSON-backed setting kept under the reader_ad_reversal_v430 key. getModel
 * parses the stored string into an EnableConfigAlt with Gson and keeps the result in
 * mCachedSettings. updateSettings writes new JSON into the same KeyValueStorage and evicts that
 * cached entry, so the next getModel parses again. Both methods are synchronized on the instance,
 * so a read never interleaves with an update. When updateSettings receives null, it first picks a
 * fallback update from the state held in SettingsPreferences.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.EnableConfigAlt;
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

import java.util.concurrent.ConcurrentHashMap;

public class IReaderAdReversalV430Config$$Impl implements IReaderAdReversalV430Config {
    /**
     * Compared with the version saved in SettingsPreferences; a mismatch sends a null update down
     * the cached-entry branch, which then saves this value.
     */
    private static final int VERSION = 418605708;
    /**
     * One Gson instance is shared by every parse in this class.
     */
    private final static Gson GSON = new Gson();

    /**
     * Looked up once in the constructor and possibly null, so each use is guarded before a caught
     * Throwable is reported.
     */
    private IEnsure iEnsure;

    /**
     * storage may be null; getModel then returns null and updateSettings returns before writing
     * anything.
     */
    public IReaderAdReversalV430Config$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Holds only successfully parsed, non-null models under the storage key; updateSettings
     * removes the entry whenever it writes new JSON.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() { @Override public <T> T create(Class<T> type) { return null; } };
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;

    @Override
    public synchronized EnableConfigAlt getModel() {
        // Exposure is recorded on every call, before the cache check, so cached reads are counted
        // too.
        mExposedManager.markExposed("reader_ad_reversal_v430");
        Object cached = mCachedSettings.get("reader_ad_reversal_v430");
        // On a hit, the same object is returned until an update evicts it.
        if (cached != null) {
            return ((EnableConfigAlt) cached);
        }
        EnableConfigAlt value = null;
        // Missing storage or an absent key falls through with value left null.
        if (mStorage != null && mStorage.contains("reader_ad_reversal_v430")) {
            String json = mStorage.getString("reader_ad_reversal_v430");
            try {
                // Malformed JSON is caught and printed, leaving value null; because nothing is
                // cached then, every later call reads and parses the same string again.
                value = GSON.fromJson(json, new com.google.gson.reflect.TypeToken<EnableConfigAlt>() {}.getType());
            } catch (Exception e) { e.printStackTrace(); }
        }
        // ConcurrentHashMap rejects null values, so only a parsed result is cached.
        if (value != null) {
            mCachedSettings.put("reader_ad_reversal_v430", value);
        }
        return value;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
        SettingsPreferences preferences = SettingsPreferences.getInstance(AppContextProvider.getContext());
        if (update == null) {
            int savedVersion = preferences.getVersion("reader_ad_reversal_v430_com.fenrivel.novel.ssconfig.settings.IReaderAdReversalV430Config");
            // For example, when the saved version differs from VERSION, the cached entry becomes
            // the update and VERSION is recorded, so the next null call goes to the else branch.
            if (VERSION != savedVersion) {
                SettingsUpdate placeholder = AppUtils.getCacheEntry("");
                {
                    try {
                        // With useOneSpForAppSettings on, VERSION is recorded only when a cached
                        // entry exists, so a missing entry leaves the mismatch for a later call to
                        // retry. With the flag off, it is recorded unconditionally.
                        if (mExposedManager.useOneSpForAppSettings) {
                            if (placeholder != null) {
                                preferences.setVersion("reader_ad_reversal_v430_com.fenrivel.novel.ssconfig.settings.IReaderAdReversalV430Config", VERSION);
                            }
                        } else {
                            preferences.setVersion("reader_ad_reversal_v430_com.fenrivel.novel.ssconfig.settings.IReaderAdReversalV430Config", VERSION);
                        }
                    } catch (Throwable throwable) {
                        // If reading the flag throws, the version is still recorded when an entry
                        // exists, the error is reported, and the method carries on.
                        if (placeholder != null) {
                            preferences.setVersion("reader_ad_reversal_v430_com.fenrivel.novel.ssconfig.settings.IReaderAdReversalV430Config", VERSION);
                        }
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                        }
                    }
                }
                // May be null, in which case the storage guard below returns without writing.
                update = placeholder;

            } else {

                // When this reports true, the cached entry is used even though the version
                // matches.
                boolean isDone = preferences.isTokenChanged("reader_ad_reversal_v430_com.fenrivel.novel.ssconfig.settings.IReaderAdReversalV430Config", "");
                if (isDone) {
                    SettingsUpdate placeholder;
                    placeholder = AppUtils.getCacheEntry("");
                    update = placeholder;
                } else {

                    SettingsUpdate currentUpdateFinal = update;
                    if (currentUpdateFinal == null) {
                        try {
                            if (mExposedManager.useOneSpForAppSettings) {
                                // The load happens only while no migration is recorded, and it is
                                // marked right afterwards. If load throws, markMigrated is
                                // skipped, the error is reported and update stays null.
                                if (!preferences.isMigrated("reader_ad_reversal_v430_com.fenrivel.novel.ssconfig.settings.IReaderAdReversalV430Config")) {
                                    SettingsUpdate loaded = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                                    currentUpdateFinal = loaded;
                                    preferences.markMigrated("reader_ad_reversal_v430_com.fenrivel.novel.ssconfig.settings.IReaderAdReversalV430Config");

                                }
                            }
                        } catch (Throwable throwable) {
                            if (iEnsure != null) {
                                iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                            }
                        }

                        update = currentUpdateFinal;
                    }
                }
            }
        }
        // No update found or no storage given means nothing is stored and no token is saved.
        if (update == null || mStorage == null) return;
        org.json.JSONObject jsonObject = update.json;
        // An update without this key leaves the stored value and the cache untouched, but apply
        // and the token write below still run.
        if (jsonObject != null && jsonObject.has("reader_ad_reversal_v430")) {
            // optString returns the value's text, so a nested JSON object is stored in serialized
            // form for getModel to parse later.
            String jsonString = jsonObject.optString("reader_ad_reversal_v430");
            mStorage.putString("reader_ad_reversal_v430", jsonString);
            // Evicting after the write makes the next getModel parse the new string instead of
            // returning the old model.
            mCachedSettings.remove("reader_ad_reversal_v430");
        }
        mStorage.apply();
        String rawValue = update.token;
        // The token is saved under the same key string used for the version, token and migration
        // checks above, after storage has been applied.
        AppUtils.putStringPref(preferences.prefs, "reader_ad_reversal_v430_com.fenrivel.novel.ssconfig.settings.IReaderAdReversalV430Config", rawValue);
    }
}

/*
 * Keeps the post_card_opt_v420 remote setting and serves it as an EnableGateConfig. updateSettings
 * takes a SettingsUpdate, or picks one itself when given null. It copies this key's raw JSON text
 * into the KeyValueStorage and records the update's token. getModel reads that text back, parses
 * it with Gson and memoizes the model in mCachedSettings. Each write of new text drops the
 * memoized model, so the next read re-parses. Both methods lock the instance, so a read and an
 * update never interleave on one object.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.EnableGateConfig;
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

public class IPostCardOptV420Config$$Impl implements IPostCardOptV420Config {
    /**
     * Compared with the version stored in SettingsPreferences for this setting; when they differ,
     * updateSettings pulls the cached update entry and stores this value.
     */
    private static final int VERSION = -1201493448;

    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Parsed models by storage key. getModel puts only non-null results here, and updateSettings
     * removes the key whenever new text for it is written.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    /**
     * May be null; both methods then skip storage entirely, so getModel returns null and updates
     * are dropped.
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
     * Fetched from ServiceManager and possibly null, so each report through it is guarded.
     */
    private IEnsure iEnsure;

    public IPostCardOptV420Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }


    @Override
    public synchronized EnableGateConfig getModel() {
        // Exposure is recorded on every call, before the cache check and even when the result ends
        // up null.
        mExposedManager.markExposed("post_card_opt_v420");
        EnableGateConfig result = null;

        if (mCachedSettings.containsKey("post_card_opt_v420")) {
            result = (EnableGateConfig) mCachedSettings.get("post_card_opt_v420");
        } else {
            if (mStorage != null && mStorage.contains("post_card_opt_v420")) {
                String json = mStorage.getString("post_card_opt_v420");
                // Malformed JSON is printed and swallowed, leaving result null instead of throwing
                // to the caller.
                try {
                    result = GSON.fromJson(json, new TypeToken<EnableGateConfig>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // Only a parsed model is memoized; an absent or unparsable value is looked up and
            // parsed again on every call.
            if (result != null) {
                mCachedSettings.put("post_card_opt_v420", result);
            }
        }

        return result;
    }


    @Override
    public synchronized void updateSettings(SettingsUpdate settings) {
        SettingsPreferences pref = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // With no update given, the source is chosen in order: a version mismatch, then a changed
        // token, then a one-time migration in single-preferences mode.
        if (settings == null) {
            int version = pref
                    .getVersion("post_card_opt_v420_com.fenrivel.novel.ssconfig.settings.IPostCardOptV420Config");
            if (VERSION != version) {
                settings = AppUtils.getCacheEntry("");
                try {
                    // In single-preferences mode the version is stored only when an entry was
                    // found, so a missing entry is tried again on a later call; otherwise it is
                    // stored regardless.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settings != null) {
                            pref.setVersion("post_card_opt_v420_com.fenrivel.novel.ssconfig.settings.IPostCardOptV420Config",
                                    VERSION);
                        }
                    } else {
                        pref.setVersion("post_card_opt_v420_com.fenrivel.novel.ssconfig.settings.IPostCardOptV420Config",
                                VERSION);
                    }
                } catch (Throwable e) {
                    // If reading the mode flag throws, the version is still stored when an entry
                    // exists, and the error is reported.
                    if (settings != null) {
                        pref.setVersion("post_card_opt_v420_com.fenrivel.novel.ssconfig.settings.IPostCardOptV420Config",
                                VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }

            } else if (pref.isTokenChanged("post_card_opt_v420_com.fenrivel.novel.ssconfig.settings.IPostCardOptV420Config", "")) {
                settings = AppUtils.getCacheEntry("");
            } else {
                try {
                    // DefaultSettingsLoader is consulted at most once per key: markMigrated runs
                    // only after a load that did not throw, and isMigrated then skips this branch.
                    if (settings == null && mExposedManager.useOneSpForAppSettings
                            && !pref.isMigrated("post_card_opt_v420_com.fenrivel.novel.ssconfig.settings.IPostCardOptV420Config")) {
                        settings = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        pref.markMigrated("post_card_opt_v420_com.fenrivel.novel.ssconfig.settings.IPostCardOptV420Config");
                    }
                } catch (Throwable e) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }


        // Nothing is written when no update was found or storage is absent, so the saved token
        // stays unchanged as well.
        if (settings != null && mStorage != null) {
            JSONObject landSettings = settings.json;

            // optString keeps the value as text; a nested object such as {"a":1} is stored as that
            // JSON string, which getModel later parses after the cache removal.
            if (landSettings != null && landSettings.has("post_card_opt_v420")) {
                mStorage.putString("post_card_opt_v420", landSettings.optString("post_card_opt_v420"));
                mCachedSettings.remove("post_card_opt_v420");
            }
            // apply runs even when the update lacked this key, so only the token changes then.
            mStorage.apply();
            // The token is saved under the same key string that isTokenChanged is checked with
            // above.
            String content = settings.token;
            AppUtils.putStringPref(pref.prefs,
                    "post_card_opt_v420_com.fenrivel.novel.ssconfig.settings.IPostCardOptV420Config", content);
        }

    }


}

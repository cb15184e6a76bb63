/*
 * Serves the half_login_in_social_v380 setting as an OneTapConfig that Gson parses from a
 * key-value store, and folds incoming settings updates into that store. getModel marks the key
 * exposed and returns the object held in mCachedSettings. On a miss it parses the stored JSON
 * string and caches any non-null result. updateSettings writes a new string for the key into
 * mStorage and evicts the cached object, so the next getModel reparses it. Both methods lock the
 * instance, so a read cannot observe the store already updated while the stale object is still
 * cached.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.util2.AppUtils;
import app.config.model.OneTapConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IHalfLoginInSocialV380Config$$Impl implements IHalfLoginInSocialV380Config {
    /**
     * Checked against the version SettingsPreferences holds under the sp key; on a mismatch
     * updateSettings fetches an entry and records this value.
     */
    private static final int VERSION = -1638028337;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
    /**
     * Maps the storage key to its parsed model; an entry appears only after a non-null parse and
     * is removed whenever updateSettings stores a new string.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };
    /**
     * Set only in the constructor; if it is null, getModel returns null on every call and
     * updateSettings stores nothing.
     */
    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    public IHalfLoginInSocialV380Config$$Impl(KeyValueStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }

    /**
     * Returns null when storage is absent, lacks the key, or holds text that fails to parse;
     * because null is never cached, each such call reads storage again.
     */
    @Override
    public synchronized OneTapConfig getModel() {
        this.mExposedManager.markExposed("half_login_in_social_v380");
        OneTapConfig model = null;
        if (this.mCachedSettings.containsKey("half_login_in_social_v380")) {
            model = (OneTapConfig)this.mCachedSettings.get("half_login_in_social_v380");
        } else {
            String json;
            if (this.mStorage != null && this.mStorage.contains("half_login_in_social_v380")) {
                json = this.mStorage.getString("half_login_in_social_v380");

                // Any exception from Gson, such as one for malformed JSON, is only printed and
                // leaves model null.
                try {
                    Type type = (new TypeToken<OneTapConfig>() {
                    }).getType();
                    model = GSON.fromJson(json, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (model != null) {
                this.mCachedSettings.put("half_login_in_social_v380", model);
            }
        }

        return model;
    }

    /**
     * A non-null argument skips the version and migration checks and is applied as given; with
     * null, SettingsPreferences decides whether an entry is obtained before the apply step.
     */
    @Override
    public synchronized void updateSettings(SettingsUpdate cacheResult) {
        SettingsPreferences p = SettingsPreferences.getInstance(AppContextProvider.getContext());
        String cache;
        if (cacheResult == null) {
            String sp = "half_login_in_social_v380_com.fenrivel.novel.ssconfig.settings.IHalfLoginInSocialV380Config";

            // A stored version other than this one means the cached settings must be read again.
            if (VERSION != p.getVersion(sp)) {
                // Fetched before the version is written, so in one-sp mode a null entry leaves the
                // version unrecorded and the next null-argument call takes this branch again.
                cacheResult = AppUtils.getCacheEntry("");

                try {
                    boolean isUseOneSp;
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        isUseOneSp = true;
                    } else {
                        isUseOneSp = false;
                    }

                    if (isUseOneSp) {
                        if (cacheResult != null) {
                            p.setVersion(sp, VERSION);
                        }
                    } else {
                        p.setVersion(sp, VERSION);
                    }
                } catch (Throwable e) {
                    // If reading the flag throws, the version is still recorded when an entry
                    // exists, and the error goes to iEnsure if that service was found.
                    if (cacheResult != null) {
                        p.setVersion(sp, VERSION);
                    }

                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (p.isTokenChanged(sp, "")) {
                // The versions match but a token change is reported, so an entry is fetched again
                // and the recorded version is left alone.
                cacheResult = AppUtils.getCacheEntry("");
            } else {
                try {
                    boolean isUseOneSpx;
                    // cacheResult is still null here, so the test reduces to the flag being on and
                    // sp not yet marked migrated.
                    if (cacheResult == null && this.mExposedManager.useOneSpForAppSettings && !p.isMigrated(sp)) {
                        isUseOneSpx = true;
                    } else {
                        isUseOneSpx = false;
                    }

                    if (isUseOneSpx) {
                        DefaultSettingsLoader loader = DefaultSettingsLoader.getInstance(AppContextProvider.getContext());
                        cacheResult = loader.load("");
                        // Reached only if load returns without throwing, so a failed load leaves
                        // sp unmigrated and this path is retried on a later call.
                        p.markMigrated(sp);
                    }
                } catch (Throwable e) {
                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }

        if (cacheResult != null && this.mStorage != null) {
            cache = cacheResult.token;

            JSONObject root = cacheResult.json;
            if (root != null && root.has("half_login_in_social_v380")) {
                // optString yields a nested object as its JSON text, which is the form getModel
                // parses; evicting afterwards makes the next getModel rebuild from this string.
                this.mStorage.putString("half_login_in_social_v380", root.optString("half_login_in_social_v380"));
                this.mCachedSettings.remove("half_login_in_social_v380");
            }

            this.mStorage.apply();
            // Stores the entry's token under the same string used as sp; apply and this write run
            // even when the JSON lacked the key.
            AppUtils.putStringPref(p.prefs,"half_login_in_social_v380_com.fenrivel.novel.ssconfig.settings.IHalfLoginInSocialV380Config", cache);
        }

    }
}

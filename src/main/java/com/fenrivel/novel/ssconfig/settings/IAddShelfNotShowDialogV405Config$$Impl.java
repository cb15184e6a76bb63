/*
 * Provides the enabled-by-default model stored under add_shelf_not_show_dialog_v405 through
 * IAddShelfNotShowDialogV405Config. updateSettings chooses an update, either the argument, a
 * cached entry when version or token has moved, or a single default-loader load. It writes the
 * key's raw JSON text into mStorage and evicts the cached model. getModel parses that text with
 * Gson when the cache is empty and keeps a non-null result. Both methods are synchronized per
 * instance, so a read never sees a write half done.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.util2.AppUtils;
import app.config.model.EnabledByDefaultConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IAddShelfNotShowDialogV405Config$$Impl implements IAddShelfNotShowDialogV405Config {

    /**
     * Matched against the version stored for this key; when they differ, a null-argument update
     * re-reads the cached entry.
     */
    private final static int VERSION = 2027204759;

    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Parsed model by storage key; written by getModel on a successful parse and removed by
     * updateSettings when fresh text is stored.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator =
            new InstanceCreator() {
                @Override
                public <T> T create(Class<T> type) {
                    return null;
                }
            };

    private KeyValueStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    /**
     * With a null storage, getModel returns null and updateSettings writes nothing. The IEnsure
     * lookup may give null; each use checks for that.
     */
    public IAddShelfNotShowDialogV405Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized EnabledByDefaultConfig getModel() {
        // Marked exposed on each call, regardless of where the value comes from or whether it is
        // null.
        mExposedManager.markExposed("add_shelf_not_show_dialog_v405");
        EnabledByDefaultConfig value = null;
        if (mCachedSettings.containsKey("add_shelf_not_show_dialog_v405")) {
            value = (EnabledByDefaultConfig) mCachedSettings.get("add_shelf_not_show_dialog_v405");
        } else {
            // Missing storage, a missing key or unparseable text all leave the result null; a
            // parse exception is printed only.
            if (mStorage != null && mStorage.contains("add_shelf_not_show_dialog_v405")) {
                String val = mStorage.getString("add_shelf_not_show_dialog_v405");
                try {
                    Type type = new TypeToken<EnabledByDefaultConfig>(){}.getType();
                    value = (EnabledByDefaultConfig) GSON.fromJson(val, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Only non-null models are cached, so a miss keeps going back to storage until the key
            // is written.
            if (null != value) {
                mCachedSettings.put("add_shelf_not_show_dialog_v405", value);
            }
        }
        return value;
    }

    @Override
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
        SettingsUpdate entry = settingsUpdate;
        // The checks below run only when no update was passed; a passed update goes straight to
        // the write step.
        if (entry == null) {
            int version = sp.getVersion("add_shelf_not_show_dialog_v405_" + IAddShelfNotShowDialogV405Config.class.getName());
            boolean needUpdateSp = VERSION != version;
            // Stored version differs: take the cached entry and record this version
            if (needUpdateSp) {
                entry = AppUtils.getCacheEntry("");
                try {
                    // Under useOneSpForAppSettings a null entry leaves the version unrecorded, so
                    // the mismatch and refetch recur on the next call.
                    if (!mExposedManager.useOneSpForAppSettings) {
                        sp.setVersion(
                            "add_shelf_not_show_dialog_v405_" + IAddShelfNotShowDialogV405Config.class.getName(), VERSION);
                    } else if (entry != null) {
                        sp.setVersion(
                            "add_shelf_not_show_dialog_v405_" + IAddShelfNotShowDialogV405Config.class.getName(), VERSION);
                    }
                } catch (Throwable e) {
                    // If reading the flag throws, the version is recorded only when an entry
                    // exists, and the error goes to IEnsure when it is available.
                    if (entry != null) {
                        sp.setVersion(
                            "add_shelf_not_show_dialog_v405_" + IAddShelfNotShowDialogV405Config.class.getName(), VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }

            } else {
                // With matching versions, the cached entry is fetched only if isTokenChanged
                // reports a change for this key's name.
                boolean containKey =
                        sp.isTokenChanged(
                            "add_shelf_not_show_dialog_v405_" + IAddShelfNotShowDialogV405Config.class.getName(), "");
                if (containKey) {
                    entry = AppUtils.getCacheEntry("");
                } else {
                    // Fall back to the default loader once per key
                    try {
                        // The one-time load needs useOneSpForAppSettings on and the key not yet
                        // marked migrated; entry is always null here.
                        if ((entry == null)
                                && mExposedManager.useOneSpForAppSettings) {
                            boolean hasBeenLoaded =
                                    sp.isMigrated("add_shelf_not_show_dialog_v405_" + IAddShelfNotShowDialogV405Config.class.getName());
                            if (!hasBeenLoaded) {
                                DefaultSettingsLoader loader =
                                        DefaultSettingsLoader.getInstance(AppContextProvider.getContext());
                                entry = loader.load("");
                                // The key is marked only after load returns, so an exception skips
                                // the mark and the load repeats on the next call.
                                sp.markMigrated("add_shelf_not_show_dialog_v405_" + IAddShelfNotShowDialogV405Config.class.getName());
                            }
                        }
                    } catch (Throwable e) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }

        // No entry means nothing is written; this happens with a matching version, an unchanged
        // token and a migrated key.
        if (entry != null && mStorage != null) {
            JSONObject value = entry.json;
            if (value != null) {
                 // Storage changes only when the entry carries the key; optString yields a nested
                 // object's JSON text for getModel to parse, and the stale model is evicted.
                 if (value.has("add_shelf_not_show_dialog_v405")) {
                     mStorage.putString("add_shelf_not_show_dialog_v405", value.optString("add_shelf_not_show_dialog_v405"));
                     mCachedSettings.remove("add_shelf_not_show_dialog_v405");
                 }
            }
            // Applied even when the key was absent, and before the token write.
            mStorage.apply();
            String content = entry.token;
            // The entry's token is kept under the per-key name also passed for the version and
            // migration checks.
            AppUtils.putStringPref(sp.prefs,"add_shelf_not_show_dialog_v405_" + IAddShelfNotShowDialogV405Config.class.getName(), content);
        }
    }
}

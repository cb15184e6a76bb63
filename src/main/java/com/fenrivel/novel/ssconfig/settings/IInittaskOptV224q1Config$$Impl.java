/*
 * Exposes one remote setting as a DowngradeConfig, reading and writing its JSON string in the
 * KeyValueStorage handed to the constructor. A read marks the key exposed and returns a model
 * cached in mCachedSettings, parsing the stored string with Gson only on a miss. An update, either
 * passed in or loaded locally when none is given, overwrites that string, evicts the cached model
 * and saves the update token. Both methods are synchronized, so updates and reads on one instance
 * run one at a time.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.DowngradeConfig;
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

public class IInittaskOptV224q1Config$$Impl implements com.fenrivel.novel.ssconfig.settings.IInittaskOptV224q1Config {
	private KeyValueStorage mStorage;
	private ExposedSettingsManager mExposedManager;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    /**
     * Only equality with the recorded version matters; a mismatch sends updateSettings down the
     * local-entry branch, which then records this value.
     */
    private static final int VERSION = -1181511857;
    private static final Gson GSON = new Gson();

	/**
	 * Storage may be null: getModel then always returns null and updateSettings skips every write.
	 */
	public IInittaskOptV224q1Config$$Impl(KeyValueStorage storage) {
		mStorage = storage;
		mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
		iEnsure = ServiceManager.getService(IEnsure.class);
	}
	
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clazz) {
            return null;
        }
    };
    
    private IEnsure iEnsure;
    
    @Override
    public synchronized DowngradeConfig getModel() {
        // Called before the cache lookup, so a cache hit is recorded as an exposure too.
        mExposedManager.markExposed("inittask_opt_v2_24q1");
		DowngradeConfig ret;
		// The parsed model is cached until the next update replaces the stored value
		if (mCachedSettings.containsKey("inittask_opt_v2_24q1")) {
			ret = (DowngradeConfig)mCachedSettings.get("inittask_opt_v2_24q1");
		} else {
			DowngradeConfig deserialized = null;
			if (mStorage != null && mStorage.contains("inittask_opt_v2_24q1")) {
				String value = mStorage.getString("inittask_opt_v2_24q1");
				try {
					// Gson exceptions are caught here and printed, leaving the result null instead
					// of failing the caller.
					deserialized = GSON.fromJson(value, new TypeToken<DowngradeConfig>(){}.getType());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			ret = deserialized;
			// A null result is never cached, so each later call reads storage again until a
			// parsable value appears.
			if (deserialized != null) {
				mCachedSettings.put("inittask_opt_v2_24q1", deserialized);
			}
		}
		return ret;
    }
    
    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
		SettingsPreferences settingsPrefs = SettingsPreferences.getInstance(AppContextProvider.getContext());
		// Without a given update, load one locally depending on the recorded version and state
		if (update == null) {
			if (VERSION != settingsPrefs.getVersion("inittask_opt_v2_24q1" + "_com.fenrivel.novel.ssconfig.settings.IInittaskOptV224q1Config")) {
                String value = "";
				update = AppUtils.getCacheEntry(value);
                try {
                    // With single-preference mode on, the version is written only when an entry
                    // was found; with it off, the version is written even when the lookup returned
                    // null.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (update != null) {
                            settingsPrefs.setVersion("inittask_opt_v2_24q1" + "_com.fenrivel.novel.ssconfig.settings.IInittaskOptV224q1Config", VERSION);
                        }
                    } else {
                        settingsPrefs.setVersion("inittask_opt_v2_24q1" + "_com.fenrivel.novel.ssconfig.settings.IInittaskOptV224q1Config", VERSION);
                    }
                } catch (Throwable throwable) {
                    // Reached when the mode check throws; the version is still saved if an entry
                    // exists, and the error goes to iEnsure when present.
                    if (update != null) {
                        settingsPrefs.setVersion("inittask_opt_v2_24q1" + "_com.fenrivel.novel.ssconfig.settings.IInittaskOptV224q1Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
			} else if (!settingsPrefs.isTokenChanged("inittask_opt_v2_24q1" + "_com.fenrivel.novel.ssconfig.settings.IInittaskOptV224q1Config", "")) {
                try {
                    if (update == null && mExposedManager.useOneSpForAppSettings) {
                        if (!settingsPrefs.isMigrated("inittask_opt_v2_24q1" + "_com.fenrivel.novel.ssconfig.settings.IInittaskOptV224q1Config")) {
                            // Runs once per key in single-preference mode: the migrated mark
                            // written next stops later calls on this branch from loading again.
                            update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            settingsPrefs.markMigrated("inittask_opt_v2_24q1" + "_com.fenrivel.novel.ssconfig.settings.IInittaskOptV224q1Config");
                        }
                    }
                } catch (Throwable throwable) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
			} else {
                String value = "";
				update = AppUtils.getCacheEntry(value);
			}
		}
		// A null update, whether given or left after the branches above, changes nothing and saves
		// no token.
		if (update != null && mStorage != null) {
			JSONObject json = update.json;
			if (json != null && json.has("inittask_opt_v2_24q1")) {
				mStorage.putString("inittask_opt_v2_24q1", json.optString("inittask_opt_v2_24q1"));
				// Evicting after the write makes the next getModel parse the new string instead of
				// returning the old model.
				mCachedSettings.remove("inittask_opt_v2_24q1");
			}
			mStorage.apply();
			// Stored even when the update's JSON lacked this key, so the token advances regardless
			// of whether a value was written.
			AppUtils.putStringPref(settingsPrefs.prefs, "inittask_opt_v2_24q1" + "_com.fenrivel.novel.ssconfig.settings.IInittaskOptV224q1Config", update.token);
		}
    }
}

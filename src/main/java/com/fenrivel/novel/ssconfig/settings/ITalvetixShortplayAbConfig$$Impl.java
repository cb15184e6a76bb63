/*
 * Serves the setting stored under "talvetix_shortplay_ab" as a TalvetixShortplayAb. getModel
 * parses the string held in KeyValueStorage with Gson and keeps the model in mCachedSettings until
 * an update replaces the string. updateSettings writes the new text, drops the kept model, applies
 * storage and then saves the update's token. Passing null lets the method find its own update from
 * a cache entry or a one-time default load. Both methods synchronize on the instance, so reading
 * and updating never run together.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.TalvetixShortplayAb;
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

public class ITalvetixShortplayAbConfig$$Impl implements ITalvetixShortplayAbConfig {

	/**
	 * Compared with the saved version for this class key; a difference makes a null update load
	 * the cache entry.
	 */
	private static final int VERSION = -174974574;
	private static final Gson GSON = new Gson();
	private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
	private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
	/**
	 * Filled only by a successful parse and emptied for the key when updateSettings stores new
	 * text.
	 */
	private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
	private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };
	/**
	 * A null storage makes reads return null and updates stop before writing.
	 */
	private KeyValueStorage mStorage;
	private ExposedSettingsManager mExposedManager;
	private IEnsure iEnsure;

	public ITalvetixShortplayAbConfig$$Impl(KeyValueStorage storage) {
		mStorage = storage;
		mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
		iEnsure = ServiceManager.getService(IEnsure.class);
	}

	/**
	 * Exposure is recorded before the lookup, even when nothing is stored. Null results come from
	 * absent storage, a missing key, or a failed parse.
	 */
	@Override
	public synchronized TalvetixShortplayAb getModel() {

		mExposedManager.markExposed("talvetix_shortplay_ab");

		if (mCachedSettings.containsKey("talvetix_shortplay_ab")) {
			return (TalvetixShortplayAb) mCachedSettings.get("talvetix_shortplay_ab");
		}

		TalvetixShortplayAb value = null;

		if (mStorage != null && mStorage.contains("talvetix_shortplay_ab")) {
			String fromJson = mStorage.getString("talvetix_shortplay_ab");
			try {
				// A parse failure is printed by the catch and leaves value null.
				value = GSON.fromJson(fromJson, new TypeToken<TalvetixShortplayAb>() {}.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Only a non-null model is kept, since ConcurrentHashMap disallows null values, so a
		// failed read is retried on the next call.
		if (value != null) {
			mCachedSettings.put("talvetix_shortplay_ab", value);
		}

		return value;
	}

	/**
	 * Without an update, the version, token and migration flag choose a source; if none applies,
	 * the method returns without writing.
	 */
	@Override
	public synchronized void updateSettings(SettingsUpdate update) {
		final SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());

		if (update == null) {
			if (VERSION != sp.getVersion("talvetix_shortplay_ab_com.fenrivel.novel.ssconfig.settings.ITalvetixShortplayAbConfig")) {
				//版本号不一致
				update = AppUtils.getCacheEntry("");
				try {
					// With one shared preference file, the version is saved only once a cache
					// entry exists, so a later call can retry.
					if (mExposedManager.useOneSpForAppSettings) {//update不为空才写版本号
						if (update != null) {
							sp.setVersion("talvetix_shortplay_ab_com.fenrivel.novel.ssconfig.settings.ITalvetixShortplayAbConfig", VERSION);
						}
					} else {
						sp.setVersion("talvetix_shortplay_ab_com.fenrivel.novel.ssconfig.settings.ITalvetixShortplayAbConfig", VERSION);
					}

				} catch (Throwable e) {
					//抛错时update不为空也写版本号
					if (update != null) {
						sp.setVersion("talvetix_shortplay_ab_com.fenrivel.novel.ssconfig.settings.ITalvetixShortplayAbConfig", VERSION);
					}
					if (iEnsure != null) {
						iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
					}
				}

			} else {//版本号一致
				// Even with matching versions, a changed token reloads the cache entry.
				if (sp.isTokenChanged("talvetix_shortplay_ab_com.fenrivel.novel.ssconfig.settings.ITalvetixShortplayAbConfig", "")) {

					update = AppUtils.getCacheEntry("");
				} else {

					try {
						if (null == update) {
							// The default load runs once per key because markMigrated is called
							// right after it.
							if (mExposedManager.useOneSpForAppSettings && !sp.isMigrated("talvetix_shortplay_ab_com.fenrivel.novel.ssconfig.settings.ITalvetixShortplayAbConfig")) {
								update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
								sp.markMigrated("talvetix_shortplay_ab_com.fenrivel.novel.ssconfig.settings.ITalvetixShortplayAbConfig");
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

		// When no update or storage exists, no value or token is written.
		if (update == null || mStorage == null) return;

		JSONObject config = update.json;

		// An update whose JSON lacks the key leaves the stored value alone, though apply and the
		// token write still occur.
		if (config != null && config.has("talvetix_shortplay_ab")) {

			mStorage.putString("talvetix_shortplay_ab", config.optString("talvetix_shortplay_ab"));
			mCachedSettings.remove("talvetix_shortplay_ab");

		}

		mStorage.apply();
		String newCache = update.token;
		// The token is saved under the same key the null-update path passes to isTokenChanged.
		AppUtils.putStringPref(sp.prefs, "talvetix_shortplay_ab_com.fenrivel.novel.ssconfig.settings.ITalvetixShortplayAbConfig", newCache);
	}
}

/*
 * Serves the setting stored under "talvetix_readhistory_frequency_detail_ab" as an IsEnableConfig.
 * getModel turns the stored JSON string into a model with Gson and keeps it in mCachedSettings, so
 * later reads skip parsing. updateSettings puts a new string for the key into the KeyValueStorage,
 * removes the kept model, applies storage and records the update's token. A null update is
 * resolved internally: a version or token mismatch loads the cache entry, and otherwise a first
 * call under a shared preference file loads defaults once. Both methods are synchronized, so a
 * read and an update on one instance never overlap.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.IsEnableConfig;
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

public class ITalvetixReadhistoryFrequencyDetailAbConfig$$Impl implements ITalvetixReadhistoryFrequencyDetailAbConfig {

	/**
	 * Matched against the version saved under the class preference key; a mismatch sends a null
	 * update to the cache entry.
	 */
	private static final int VERSION = -946502551;
	private static final Gson GSON = new Gson();
	private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
	private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
	/**
	 * Contains the key only after a parse gave a non-null model; updateSettings clears it whenever
	 * new text is stored.
	 */
	private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
	private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };
	/**
	 * If null, getModel yields null and updateSettings returns early.
	 */
	private KeyValueStorage mStorage;
	private ExposedSettingsManager mExposedManager;
	private IEnsure iEnsure;

	public ITalvetixReadhistoryFrequencyDetailAbConfig$$Impl(KeyValueStorage storage) {
		mStorage = storage;
		mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
		iEnsure = ServiceManager.getService(IEnsure.class);
	}

	/**
	 * The key is marked exposed first, on cached, missing and parsed reads alike. Null is returned
	 * when storage is null, has no entry for the key, or its text fails to parse.
	 */
	@Override
	public synchronized IsEnableConfig getModel() {

		mExposedManager.markExposed("talvetix_readhistory_frequency_detail_ab");

		// updateSettings cannot remove the entry between this check and the get, as both methods
		// hold the instance lock.
		if (mCachedSettings.containsKey("talvetix_readhistory_frequency_detail_ab")) {
			return (IsEnableConfig) mCachedSettings.get("talvetix_readhistory_frequency_detail_ab");
		}

		IsEnableConfig value = null;

		if (mStorage != null && mStorage.contains("talvetix_readhistory_frequency_detail_ab")) {
			String fromJson = mStorage.getString("talvetix_readhistory_frequency_detail_ab");
			try {
				// The TypeToken subclass carries IsEnableConfig as the target type; bad JSON is
				// caught below and printed.
				value = GSON.fromJson(fromJson, new TypeToken<IsEnableConfig>() {}.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// ConcurrentHashMap cannot hold null, so a missing or unparsable value is not kept and
		// storage is read again next time.
		if (value != null) {
			mCachedSettings.put("talvetix_readhistory_frequency_detail_ab", value);
		}

		return value;
	}

	/**
	 * A non-null update is written straight away. For null, the stored version, token and
	 * migration flag select a source, and with none the method ends without writing.
	 */
	@Override
	public synchronized void updateSettings(SettingsUpdate update) {
		final SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());

		if (update == null) {
			// Example: if the saved version differs from VERSION, the cache entry becomes the
			// update and VERSION is saved, so the next null call takes the matching-version
			// branch.
			if (VERSION != sp.getVersion("talvetix_readhistory_frequency_detail_ab_com.fenrivel.novel.ssconfig.settings.ITalvetixReadhistoryFrequencyDetailAbConfig")) {
				//版本号不一致
				update = AppUtils.getCacheEntry("");
				try {
					// Under one shared preference file the version is only saved when a cache
					// entry was found, leaving the reload to be retried later.
					if (mExposedManager.useOneSpForAppSettings) {//update不为空才写版本号
						if (update != null) {
							sp.setVersion("talvetix_readhistory_frequency_detail_ab_com.fenrivel.novel.ssconfig.settings.ITalvetixReadhistoryFrequencyDetailAbConfig", VERSION);
						}
					} else {
						sp.setVersion("talvetix_readhistory_frequency_detail_ab_com.fenrivel.novel.ssconfig.settings.ITalvetixReadhistoryFrequencyDetailAbConfig", VERSION);
					}

				} catch (Throwable e) {
					//抛错时update不为空也写版本号
					if (update != null) {
						sp.setVersion("talvetix_readhistory_frequency_detail_ab_com.fenrivel.novel.ssconfig.settings.ITalvetixReadhistoryFrequencyDetailAbConfig", VERSION);
					}
					// A failure reading the flag is reported through IEnsure when that service was
					// found.
					if (iEnsure != null) {
						iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
					}
				}

			} else {//版本号一致
				// With matching versions, a changed token still triggers a reload of the cache
				// entry.
				if (sp.isTokenChanged("talvetix_readhistory_frequency_detail_ab_com.fenrivel.novel.ssconfig.settings.ITalvetixReadhistoryFrequencyDetailAbConfig", "")) {

					update = AppUtils.getCacheEntry("");
				} else {

					try {
						if (null == update) {
							// The migration load runs at most once per key, since markMigrated
							// follows it regardless of what load returned.
							if (mExposedManager.useOneSpForAppSettings && !sp.isMigrated("talvetix_readhistory_frequency_detail_ab_com.fenrivel.novel.ssconfig.settings.ITalvetixReadhistoryFrequencyDetailAbConfig")) {
								update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
								sp.markMigrated("talvetix_readhistory_frequency_detail_ab_com.fenrivel.novel.ssconfig.settings.ITalvetixReadhistoryFrequencyDetailAbConfig");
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

		// With no update or no storage, neither the value nor the token is written.
		if (update == null || mStorage == null) return;

		JSONObject config = update.json;

		// If the JSON lacks the key, storage keeps its old string, yet apply and the token write
		// below still run.
		if (config != null && config.has("talvetix_readhistory_frequency_detail_ab")) {

			mStorage.putString("talvetix_readhistory_frequency_detail_ab", config.optString("talvetix_readhistory_frequency_detail_ab"));
			// Clearing the kept model makes the next getModel parse the fresh string instead of
			// returning the old object.
			mCachedSettings.remove("talvetix_readhistory_frequency_detail_ab");

		}

		mStorage.apply();
		String newCache = update.token;
		// The token is stored under the key that the null-update path checks with isTokenChanged.
		AppUtils.putStringPref(sp.prefs, "talvetix_readhistory_frequency_detail_ab_com.fenrivel.novel.ssconfig.settings.ITalvetixReadhistoryFrequencyDetailAbConfig", newCache);
	}
}

/*
 * Keeps the remote setting stored under "comic_detail_img_display_v345" and returns it as a
 * SizeConfig2. Reads go through getModel, which checks the in-memory cache first and then parses
 * the KeyValueStorage string with Gson. Writes go through updateSettings, which stores the new
 * string, evicts the cached model and records the update token. Given null, it first looks for an
 * update using the version, token and migration flags held under one composite key in
 * SettingsPreferences.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.SizeConfig2;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import lib.infra.common.settings.service.registry.ServiceManager;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IComicDetailImgDisplayV345Config$$Impl implements IComicDetailImgDisplayV345Config {
    /**
     * Only compared for equality with the stored version; a differing value triggers the refetch
     * branch of updateSettings.
     */
    private static final int VERSION = 2064541281;
	private static final Gson GSON = new Gson();
	private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
	private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
	private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
	private KeyValueStorage mStorage;
	private final InstanceCreator mInstanceCreator = new InstanceCreator() {

		@Override
		public <T> T create(Class<T> clz) {
			return null;
		}
	};
	
	private ExposedSettingsManager mExposedManager;
	private IEnsure iEnsure;

	public IComicDetailImgDisplayV345Config$$Impl(KeyValueStorage storage) {
		mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
		// Each use of iEnsure is null-checked, so without the service the failures below go
		// unreported.
		iEnsure = ServiceManager.getService(IEnsure.class);
	}

	@Override
	public synchronized SizeConfig2 getModel() {
		mExposedManager.markExposed("comic_detail_img_display_v345");
		SizeConfig2 value;
		// A hit always casts a non-null model, because only non-null values are put into the cache
		// below.
		if (mCachedSettings.containsKey("comic_detail_img_display_v345")) {
			value = (SizeConfig2)mCachedSettings.get("comic_detail_img_display_v345");
		} else {
			value = null;
			if (mStorage != null && mStorage.contains("comic_detail_img_display_v345")) {
				String json = mStorage.getString("comic_detail_img_display_v345");
				try {
					value = GSON.fromJson(json, new TypeToken<SizeConfig2>(){}.getType());
				} catch (Exception em) {
					em.printStackTrace();
				}
			}
			// Caching nothing on failure means a bad stored string is reparsed, and fails again,
			// on every call until an update replaces it.
			if (value != null) {
				mCachedSettings.put("comic_detail_img_display_v345", value);
			}
		}
		return value;
	}

	@Override
	public synchronized void updateSettings(SettingsUpdate settingsData) {
		SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
		if (settingsData == null) {
			// Stored settings version differs from this build's version
			if (VERSION != sp.getVersion("comic_detail_img_display_v345_com.fenrivel.novel.ssconfig.settings.IComicDetailImgDisplayV345Config")) {
				settingsData = AppUtils.getCacheEntry("");
				try {
					// When the flag reads without error and is set, the version is saved only if
					// an entry arrived, leaving the mismatch to retry on a later call.
					if (mExposedManager.useOneSpForAppSettings) {
						if (settingsData != null) {
							sp.setVersion("comic_detail_img_display_v345_com.fenrivel.novel.ssconfig.settings.IComicDetailImgDisplayV345Config", VERSION);
						}
					} else {
						sp.setVersion("comic_detail_img_display_v345_com.fenrivel.novel.ssconfig.settings.IComicDetailImgDisplayV345Config", VERSION);
					}
				} catch (Throwable e) {
					if (settingsData != null) {
						sp.setVersion("comic_detail_img_display_v345_com.fenrivel.novel.ssconfig.settings.IComicDetailImgDisplayV345Config", VERSION);
					}
					if (iEnsure != null) {
						iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
					}
				}
			} else if (sp.isTokenChanged("comic_detail_img_display_v345_com.fenrivel.novel.ssconfig.settings.IComicDetailImgDisplayV345Config", "")) {
				// Versions match but the token differs, so the cached entry is fetched again.
				settingsData = AppUtils.getCacheEntry("");
			} else {
				try {
					// settingsData is null on every path into this branch; the load runs only when
					// useOneSpForAppSettings is set and only until markMigrated succeeds.
					if (settingsData == null && mExposedManager.useOneSpForAppSettings && !sp.isMigrated("comic_detail_img_display_v345_com.fenrivel.novel.ssconfig.settings.IComicDetailImgDisplayV345Config")) {
						settingsData = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
						sp.markMigrated("comic_detail_img_display_v345_com.fenrivel.novel.ssconfig.settings.IComicDetailImgDisplayV345Config");
					}
				} catch (Throwable e) {
					if (iEnsure != null) {
						iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
					}
				}
			}
		}
		// If no update was passed or found, nothing is stored and the token pref keeps its old
		// value.
		if (settingsData != null && mStorage != null) {
			JSONObject jsonObject = settingsData.json;
			if (jsonObject != null && jsonObject.has("comic_detail_img_display_v345")) {
				mStorage.putString("comic_detail_img_display_v345", jsonObject.optString("comic_detail_img_display_v345"));
				mCachedSettings.remove("comic_detail_img_display_v345");
			}
			// apply is called whether or not this key was present in the payload.
			mStorage.apply();
			String key = "comic_detail_img_display_v345_com.fenrivel.novel.ssconfig.settings.IComicDetailImgDisplayV345Config";
			String data = settingsData.token;
			AppUtils.putStringPref(sp.prefs, key, data);
		}
	}

}

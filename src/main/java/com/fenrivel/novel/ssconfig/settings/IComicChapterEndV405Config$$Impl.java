/*
 * Serves the remote setting kept under "comic_chapter_end_v405" as a parsed IntRangeConfig.
 * updateSettings writes fresh JSON into the KeyValueStorage from the constructor and evicts the
 * parsed copy from mCachedSettings, so the next getModel reparses the stored string and caches it.
 * With a null argument, updateSettings picks its own source from version, token and migration
 * flags in SettingsPreferences. Both methods are synchronized on the instance.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.IntRangeConfig;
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

public class IComicChapterEndV405Config$$Impl implements IComicChapterEndV405Config {
    /**
     * A mismatch with the version saved under the composite key makes a null update pull a cached
     * entry and record this value.
     */
    private static final int VERSION = -2065892611;
	private static final Gson GSON = new Gson();
	private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
	private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
	/**
	 * ConcurrentHashMap holds no null values, so a present key always yields a parsed model.
	 */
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

	public IComicChapterEndV405Config$$Impl(KeyValueStorage storage) {
		mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
		iEnsure = ServiceManager.getService(IEnsure.class);
	}

	@Override
	public synchronized IntRangeConfig getModel() {
		mExposedManager.markExposed("comic_chapter_end_v405");
		IntRangeConfig value;
		if (mCachedSettings.containsKey("comic_chapter_end_v405")) {
			value = (IntRangeConfig)mCachedSettings.get("comic_chapter_end_v405");
		} else {
			value = null;
			if (mStorage != null && mStorage.contains("comic_chapter_end_v405")) {
				String json = mStorage.getString("comic_chapter_end_v405");
				try {
					value = GSON.fromJson(json, new TypeToken<IntRangeConfig>(){}.getType());
				} catch (Exception em) {
					em.printStackTrace();
				}
			}
			// Only non-null results are cached, so after a missing key or failed parse each later
			// call retries storage and parsing.
			if (value != null) {
				mCachedSettings.put("comic_chapter_end_v405", value);
			}
		}
		return value;
	}

	@Override
	public synchronized void updateSettings(SettingsUpdate settingsData) {
		SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
		if (settingsData == null) {
			// Stored settings version differs from this build's version
			if (VERSION != sp.getVersion("comic_chapter_end_v405_com.fenrivel.novel.ssconfig.settings.IComicChapterEndV405Config")) {
				// Example: versions differ, useOneSpForAppSettings is set and no cached entry
				// comes back; the version is not saved, so the next null call lands here again.
				settingsData = AppUtils.getCacheEntry("");
				try {
					if (mExposedManager.useOneSpForAppSettings) {
						if (settingsData != null) {
							sp.setVersion("comic_chapter_end_v405_com.fenrivel.novel.ssconfig.settings.IComicChapterEndV405Config", VERSION);
						}
					} else {
						sp.setVersion("comic_chapter_end_v405_com.fenrivel.novel.ssconfig.settings.IComicChapterEndV405Config", VERSION);
					}
				} catch (Throwable e) {
					if (settingsData != null) {
						sp.setVersion("comic_chapter_end_v405_com.fenrivel.novel.ssconfig.settings.IComicChapterEndV405Config", VERSION);
					}
					if (iEnsure != null) {
						iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
					}
				}
			} else if (sp.isTokenChanged("comic_chapter_end_v405_com.fenrivel.novel.ssconfig.settings.IComicChapterEndV405Config", "")) {
				settingsData = AppUtils.getCacheEntry("");
			} else {
				try {
					// When useOneSpForAppSettings is set, this load runs once per key because
					// markMigrated follows it; if load throws, the flag stays unset and a later
					// call retries.
					if (settingsData == null && mExposedManager.useOneSpForAppSettings && !sp.isMigrated("comic_chapter_end_v405_com.fenrivel.novel.ssconfig.settings.IComicChapterEndV405Config")) {
						settingsData = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
						sp.markMigrated("comic_chapter_end_v405_com.fenrivel.novel.ssconfig.settings.IComicChapterEndV405Config");
					}
				} catch (Throwable e) {
					if (iEnsure != null) {
						iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
					}
				}
			}
		}
		if (settingsData != null && mStorage != null) {
			JSONObject jsonObject = settingsData.json;
			// A payload lacking this key leaves the stored string and cached model alone, though
			// the token below is still saved.
			if (jsonObject != null && jsonObject.has("comic_chapter_end_v405")) {
				mStorage.putString("comic_chapter_end_v405", jsonObject.optString("comic_chapter_end_v405"));
				// Evicting after the write makes the next getModel parse the new string instead of
				// returning the old model.
				mCachedSettings.remove("comic_chapter_end_v405");
			}
			mStorage.apply();
			String key = "comic_chapter_end_v405_com.fenrivel.novel.ssconfig.settings.IComicChapterEndV405Config";
			String data = settingsData.token;
			// Stores the update's token under the composite key also passed to isTokenChanged.
			AppUtils.putStringPref(sp.prefs, key, data);
		}
	}

}

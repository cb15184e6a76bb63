package com.fenrivel.novel.ssconfig.settings;

import app.config.model.IntRangeConfig;
import lib.base.settings.sdk.core.runtime.AppContextProvider;
import lib.base.settings.sdk.core.runtime.DefaultSettingsLoader;
import lib.base.settings.sdk.core.runtime.InstanceCreator;
import lib.base.settings.sdk.core.runtime.SettingsPreferences;
import lib.base.settings.sdk.core.storage.KeyValueStorage;
import lib.base.settings.sdk.core.storage.SettingsUpdate;
import lib.base.settings.sdk.core.storage.exposure.ExposedSettingsManager;
import lib.base.settings.sdk.service.locator.ServiceLocator;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IComicChapterEndV405Config$$Impl implements IComicChapterEndV405Config {
    private static final int VERSION = -2065892611;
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

	public IComicChapterEndV405Config$$Impl(KeyValueStorage storage) {
		mStorage = storage;
        mExposedManager = ExposedSettingsManager.forContext(AppContextProvider.getContext());
		iEnsure = ServiceLocator.getService(IEnsure.class);
	}

	@Override
	public IntRangeConfig getModel() {
		mExposedManager.recordAccess("comic_chapter_end_v405");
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
			if (value != null) {
				mCachedSettings.put("comic_chapter_end_v405", value);
			}
		}
		return value;
	}

	@Override
	public void updateSettings(SettingsUpdate settingsData) {
		SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
		if (settingsData == null) {
			// Stored settings version differs from this build's version
			if (VERSION != sp.getInt("comic_chapter_end_v405_com.fenrivel.novel.ssconfig.settings.IComicChapterEndV405Config")) {
				settingsData = AppUtils.getCacheEntry("");
				try {
					if (mExposedManager.exposed) {
						if (settingsData != null) {
							sp.putInt("comic_chapter_end_v405_com.fenrivel.novel.ssconfig.settings.IComicChapterEndV405Config", VERSION);
						}
					} else {
						sp.putInt("comic_chapter_end_v405_com.fenrivel.novel.ssconfig.settings.IComicChapterEndV405Config", VERSION);
					}
				} catch (Throwable e) {
					if (settingsData != null) {
						sp.putInt("comic_chapter_end_v405_com.fenrivel.novel.ssconfig.settings.IComicChapterEndV405Config", VERSION);
					}
					if (iEnsure != null) {
						iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
					}
				}
			} else if (sp.hasValue("comic_chapter_end_v405_com.fenrivel.novel.ssconfig.settings.IComicChapterEndV405Config", "")) {
				settingsData = AppUtils.getCacheEntry("");
			} else {
				try {
					if (settingsData == null && mExposedManager.exposed && !sp.hasStored("comic_chapter_end_v405_com.fenrivel.novel.ssconfig.settings.IComicChapterEndV405Config")) {
						settingsData = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
						sp.markStored("comic_chapter_end_v405_com.fenrivel.novel.ssconfig.settings.IComicChapterEndV405Config");
					}
				} catch (Throwable e) {
					if (iEnsure != null) {
						iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
					}
				}
			}
		}
		if (settingsData != null && mStorage != null) {
			JSONObject jsonObject = settingsData.jsonObject;
			if (jsonObject != null && jsonObject.has("comic_chapter_end_v405")) {
				mStorage.putString("comic_chapter_end_v405", jsonObject.optString("comic_chapter_end_v405"));
				mCachedSettings.remove("comic_chapter_end_v405");
			}
			mStorage.apply();
			String key = "comic_chapter_end_v405_com.fenrivel.novel.ssconfig.settings.IComicChapterEndV405Config";
			String data = settingsData.rawData;
			AppUtils.putStringPref(sp.prefs, key, data);
		}
	}

}

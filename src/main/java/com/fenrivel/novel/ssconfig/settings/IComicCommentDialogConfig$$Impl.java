/*
 * Parses the JSON stored under "comic_comment_dialog" into a GuideDialogConfig and keeps it in
 * mCachedSettings until updateSettings replaces the stored string. An update carries a JSON object
 * and a token: its field for this key goes into the KeyValueStorage, and its token goes into
 * SettingsPreferences under a composite key built from the storage key and the interface name. A
 * null update is filled from a cached entry or a default load, chosen by stored version, token and
 * migration state.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.GuideDialogConfig;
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

public class IComicCommentDialogConfig$$Impl implements IComicCommentDialogConfig {
    private static final int VERSION = 102813068;
	private static final Gson GSON = new Gson();
	private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
	private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
	private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
	/**
	 * When null, getModel never finds or caches a value and updateSettings writes nothing.
	 */
	private KeyValueStorage mStorage;
	private final InstanceCreator mInstanceCreator = new InstanceCreator() {

		@Override
		public <T> T create(Class<T> clz) {
			return null;
		}
	};
	
	private ExposedSettingsManager mExposedManager;
	private IEnsure iEnsure;

	public IComicCommentDialogConfig$$Impl(KeyValueStorage storage) {
		mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
		iEnsure = ServiceManager.getService(IEnsure.class);
	}

	@Override
	public synchronized GuideDialogConfig getModel() {
		// Exposure is marked on every call, before the cache is checked, so a cache hit still
		// counts.
		mExposedManager.markExposed("comic_comment_dialog");
		GuideDialogConfig value;
		if (mCachedSettings.containsKey("comic_comment_dialog")) {
			value = (GuideDialogConfig)mCachedSettings.get("comic_comment_dialog");
		} else {
			value = null;
			if (mStorage != null && mStorage.contains("comic_comment_dialog")) {
				String json = mStorage.getString("comic_comment_dialog");
				try {
					value = GSON.fromJson(json, new TypeToken<GuideDialogConfig>(){}.getType());
				} catch (Exception em) {
					em.printStackTrace();
				}
			}
			if (value != null) {
				mCachedSettings.put("comic_comment_dialog", value);
			}
		}
		return value;
	}

	@Override
	public synchronized void updateSettings(SettingsUpdate settingsData) {
		SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
		if (settingsData == null) {
			// Stored settings version differs from this build's version
			if (VERSION != sp.getVersion("comic_comment_dialog_com.fenrivel.novel.ssconfig.settings.IComicCommentDialogConfig")) {
				settingsData = AppUtils.getCacheEntry("");
				try {
					// With the flag set and no cached entry, the version stays stale, so the
					// mismatch branch repeats on the next null update.
					if (mExposedManager.useOneSpForAppSettings) {
						if (settingsData != null) {
							sp.setVersion("comic_comment_dialog_com.fenrivel.novel.ssconfig.settings.IComicCommentDialogConfig", VERSION);
						}
					} else {
						// Without the flag, the version is saved even if no entry came back, so
						// the mismatch branch runs only once.
						sp.setVersion("comic_comment_dialog_com.fenrivel.novel.ssconfig.settings.IComicCommentDialogConfig", VERSION);
					}
				} catch (Throwable e) {
					// If reading the flag throws, the version is still saved when an entry was
					// found, and the error goes to iEnsure when present.
					if (settingsData != null) {
						sp.setVersion("comic_comment_dialog_com.fenrivel.novel.ssconfig.settings.IComicCommentDialogConfig", VERSION);
					}
					if (iEnsure != null) {
						iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
					}
				}
			} else if (sp.isTokenChanged("comic_comment_dialog_com.fenrivel.novel.ssconfig.settings.IComicCommentDialogConfig", "")) {
				// Reached only when versions match; a changed token pulls the cached entry again.
				settingsData = AppUtils.getCacheEntry("");
			} else {
				try {
					if (settingsData == null && mExposedManager.useOneSpForAppSettings && !sp.isMigrated("comic_comment_dialog_com.fenrivel.novel.ssconfig.settings.IComicCommentDialogConfig")) {
						settingsData = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
						sp.markMigrated("comic_comment_dialog_com.fenrivel.novel.ssconfig.settings.IComicCommentDialogConfig");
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
			if (jsonObject != null && jsonObject.has("comic_comment_dialog")) {
				// optString stores the field's text form, so a nested object is kept as a JSON
				// string for getModel to parse.
				mStorage.putString("comic_comment_dialog", jsonObject.optString("comic_comment_dialog"));
				mCachedSettings.remove("comic_comment_dialog");
			}
			mStorage.apply();
			String key = "comic_comment_dialog_com.fenrivel.novel.ssconfig.settings.IComicCommentDialogConfig";
			String data = settingsData.token;
			AppUtils.putStringPref(sp.prefs, key, data);
		}
	}

}

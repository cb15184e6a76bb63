/*
 * Serves the setting stored under "bookshelf_tab_anchor_v454" as a ReaderSlideConfigModel. Reads
 * go through getModel: storage string, then Gson parse, then a kept copy in mCachedSettings.
 * updateSettings stores new text for the key and removes that copy, so the following read parses
 * the new text. When called with null, updateSettings decides for itself whether a cache entry or
 * a one-time default load supplies the data. Both methods synchronize on the instance, which keeps
 * the cache check and the storage write from interleaving.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ReaderSlideConfigModel;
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

public class IBookshelfTabAnchorV454Config$$Impl implements IBookshelfTabAnchorV454Config {

	/**
	 * Checked against the version saved for this class key; when they differ, a null update pulls
	 * the cache entry and saves this value.
	 */
	private static final int VERSION = 186201055;
	private static final Gson GSON = new Gson();
	private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
	private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
	/**
	 * Entries appear only after a non-null parse and are removed by updateSettings when new text
	 * is stored.
	 */
	private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
	private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };
	/**
	 * Null storage makes getModel return null and updateSettings stop before any write.
	 */
	private KeyValueStorage mStorage;
	private ExposedSettingsManager mExposedManager;
	private IEnsure iEnsure;

	public IBookshelfTabAnchorV454Config$$Impl(KeyValueStorage storage) {
		mStorage = storage;
		mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
		iEnsure = ServiceManager.getService(IEnsure.class);
	}

	/**
	 * Exposure is recorded before the lookup, even when no value exists. Null comes back if
	 * storage is absent, the key is missing, or parsing fails.
	 */
	@Override
	public synchronized ReaderSlideConfigModel getModel() {

		mExposedManager.markExposed("bookshelf_tab_anchor_v454");

		if (mCachedSettings.containsKey("bookshelf_tab_anchor_v454")) {
			return (ReaderSlideConfigModel) mCachedSettings.get("bookshelf_tab_anchor_v454");
		}

		ReaderSlideConfigModel value = null;

		if (mStorage != null && mStorage.contains("bookshelf_tab_anchor_v454")) {
			String fromJson = mStorage.getString("bookshelf_tab_anchor_v454");
			try {
				// A malformed string throws here; the catch prints it and value stays null.
				value = GSON.fromJson(fromJson, new TypeToken<ReaderSlideConfigModel>() {}.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Only non-null models are kept, as ConcurrentHashMap refuses null values; a failed read
		// is tried again on the next call.
		if (value != null) {
			mCachedSettings.put("bookshelf_tab_anchor_v454", value);
		}

		return value;
	}

	/**
	 * Given null, the method chooses its own source from the version, token and migration flag;
	 * with no source it returns without touching storage.
	 */
	@Override
	public synchronized void updateSettings(SettingsUpdate update) {
		final SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());

		if (update == null) {
			if (VERSION != sp.getVersion("bookshelf_tab_anchor_v454_com.fenrivel.novel.ssconfig.settings.IBookshelfTabAnchorV454Config")) {
				//版本号不一致
				update = AppUtils.getCacheEntry("");
				try {
					// With one shared preference file, skipping the version write while no cache
					// entry exists lets a later null call try again.
					if (mExposedManager.useOneSpForAppSettings) {//update不为空才写版本号
						if (update != null) {
							sp.setVersion("bookshelf_tab_anchor_v454_com.fenrivel.novel.ssconfig.settings.IBookshelfTabAnchorV454Config", VERSION);
						}
					} else {
						sp.setVersion("bookshelf_tab_anchor_v454_com.fenrivel.novel.ssconfig.settings.IBookshelfTabAnchorV454Config", VERSION);
					}

				} catch (Throwable e) {
					//抛错时update不为空也写版本号
					if (update != null) {
						sp.setVersion("bookshelf_tab_anchor_v454_com.fenrivel.novel.ssconfig.settings.IBookshelfTabAnchorV454Config", VERSION);
					}
					if (iEnsure != null) {
						iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
					}
				}

			} else {//版本号一致
				// A changed token means the cache entry is reloaded even though the version
				// already matches.
				if (sp.isTokenChanged("bookshelf_tab_anchor_v454_com.fenrivel.novel.ssconfig.settings.IBookshelfTabAnchorV454Config", "")) {

					update = AppUtils.getCacheEntry("");
				} else {

					try {
						if (null == update) {
							// The default load happens once per key; markMigrated runs after it
							// whatever load returned.
							if (mExposedManager.useOneSpForAppSettings && !sp.isMigrated("bookshelf_tab_anchor_v454_com.fenrivel.novel.ssconfig.settings.IBookshelfTabAnchorV454Config")) {
								update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
								sp.markMigrated("bookshelf_tab_anchor_v454_com.fenrivel.novel.ssconfig.settings.IBookshelfTabAnchorV454Config");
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

		// Nothing is written, token included, when no update was found or storage is null.
		if (update == null || mStorage == null) return;

		JSONObject config = update.json;

		// The key may be absent from the JSON; then the stored value stays, but apply and the
		// token write still happen.
		if (config != null && config.has("bookshelf_tab_anchor_v454")) {

			mStorage.putString("bookshelf_tab_anchor_v454", config.optString("bookshelf_tab_anchor_v454"));
			// Removing the kept model forces the next getModel to parse the new string.
			mCachedSettings.remove("bookshelf_tab_anchor_v454");

		}

		mStorage.apply();
		String newCache = update.token;
		// The token goes under the key the null-update path hands to isTokenChanged.
		AppUtils.putStringPref(sp.prefs, "bookshelf_tab_anchor_v454_com.fenrivel.novel.ssconfig.settings.IBookshelfTabAnchorV454Config", newCache);
	}
}

/*
 * Serves the setting stored under "bookshelf_filter_anchor_v420" as an EnableModel2. getModel
 * reads the raw JSON string from the injected KeyValueStorage, parses it with Gson and keeps the
 * result in mCachedSettings. updateSettings writes a fresh string into that storage and drops the
 * kept entry, so the next read parses the new text. When updateSettings receives null it picks its
 * own source: a cache entry if the stored version or token differs, otherwise a one-time migration
 * load. Both methods lock the instance, so a read cannot interleave with an update.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.EnableModel2;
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

public class IBookshelfFilterAnchorV420Config$$Impl implements IBookshelfFilterAnchorV420Config {

	/**
	 * Compared with the version stored under this class's preference key; a mismatch makes a null
	 * update reload from the cache entry.
	 */
	private static final int VERSION = -1964235171;
	private static final Gson GSON = new Gson();
	private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
	private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
	/**
	 * Holds the parsed model after a successful read; updateSettings removes the entry whenever it
	 * stores a new string for the key.
	 */
	private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
	private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };
	/**
	 * May be null; getModel then returns null and updateSettings returns before writing anything.
	 */
	private KeyValueStorage mStorage;
	private ExposedSettingsManager mExposedManager;
	private IEnsure iEnsure;

	public IBookshelfFilterAnchorV420Config$$Impl(KeyValueStorage storage) {
		mStorage = storage;
		mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
		iEnsure = ServiceManager.getService(IEnsure.class);
	}

	/**
	 * Marks the key exposed before any lookup, so a missing value still counts as exposed. Returns
	 * null when storage is null, lacks the key, or holds text Gson cannot turn into an
	 * EnableModel2.
	 */
	@Override
	public synchronized EnableModel2 getModel() {

		mExposedManager.markExposed("bookshelf_filter_anchor_v420");

		// The check and the get cannot be split by updateSettings, since both methods hold the
		// instance lock.
		if (mCachedSettings.containsKey("bookshelf_filter_anchor_v420")) {
			return (EnableModel2) mCachedSettings.get("bookshelf_filter_anchor_v420");
		}

		EnableModel2 value = null;

		if (mStorage != null && mStorage.contains("bookshelf_filter_anchor_v420")) {
			String fromJson = mStorage.getString("bookshelf_filter_anchor_v420");
			try {
				// The anonymous TypeToken supplies the target type; a parse error is printed and
				// leaves value null.
				value = GSON.fromJson(fromJson, new TypeToken<EnableModel2>() {}.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// ConcurrentHashMap rejects null values, so only a parsed model is kept and a null result
		// is retried from storage on the next call.
		if (value != null) {
			mCachedSettings.put("bookshelf_filter_anchor_v420", value);
		}

		return value;
	}

	/**
	 * A non-null update is applied as given; for null, the version, token and migration flag
	 * decide the source, and the method returns without writing if none is found.
	 */
	@Override
	public synchronized void updateSettings(SettingsUpdate update) {
		final SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());

		if (update == null) {
			if (VERSION != sp.getVersion("bookshelf_filter_anchor_v420_com.fenrivel.novel.ssconfig.settings.IBookshelfFilterAnchorV420Config")) {
				//版本号不一致
				update = AppUtils.getCacheEntry("");
				try {
					// With one shared preference file, the version is recorded only once a cache
					// entry exists, so a later call can retry the reload.
					if (mExposedManager.useOneSpForAppSettings) {//update不为空才写版本号
						if (update != null) {
							sp.setVersion("bookshelf_filter_anchor_v420_com.fenrivel.novel.ssconfig.settings.IBookshelfFilterAnchorV420Config", VERSION);
						}
					} else {
						sp.setVersion("bookshelf_filter_anchor_v420_com.fenrivel.novel.ssconfig.settings.IBookshelfFilterAnchorV420Config", VERSION);
					}

				} catch (Throwable e) {
					//抛错时update不为空也写版本号
					if (update != null) {
						sp.setVersion("bookshelf_filter_anchor_v420_com.fenrivel.novel.ssconfig.settings.IBookshelfFilterAnchorV420Config", VERSION);
					}
					if (iEnsure != null) {
						iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
					}
				}

			} else {//版本号一致
				// An empty token is checked against the stored one; a change reloads the cache
				// entry even though the version matches.
				if (sp.isTokenChanged("bookshelf_filter_anchor_v420_com.fenrivel.novel.ssconfig.settings.IBookshelfFilterAnchorV420Config", "")) {

					update = AppUtils.getCacheEntry("");
				} else {

					try {
						if (null == update) {
							// markMigrated follows the default load, so this load runs once per
							// key even if it returned nothing.
							if (mExposedManager.useOneSpForAppSettings && !sp.isMigrated("bookshelf_filter_anchor_v420_com.fenrivel.novel.ssconfig.settings.IBookshelfFilterAnchorV420Config")) {
								update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
								sp.markMigrated("bookshelf_filter_anchor_v420_com.fenrivel.novel.ssconfig.settings.IBookshelfFilterAnchorV420Config");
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

		// No source or no storage means nothing is written, not even the token.
		if (update == null || mStorage == null) return;

		JSONObject config = update.json;

		// If the key is absent, the stored string and the kept model stay as they were, but apply
		// and the token write still run.
		if (config != null && config.has("bookshelf_filter_anchor_v420")) {

			mStorage.putString("bookshelf_filter_anchor_v420", config.optString("bookshelf_filter_anchor_v420"));
			// Dropping the kept model makes the next getModel parse the string just written.
			mCachedSettings.remove("bookshelf_filter_anchor_v420");

		}

		mStorage.apply();
		String newCache = update.token;
		// The token is saved under the same key that the null-update path passes to
		// isTokenChanged.
		AppUtils.putStringPref(sp.prefs, "bookshelf_filter_anchor_v420_com.fenrivel.novel.ssconfig.settings.IBookshelfFilterAnchorV420Config", newCache);
	}
}

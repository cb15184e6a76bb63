/*
 * Supplies one setting as an InsideChapterHubAdVerifyTestV1Model by parsing a JSON string held in
 * a KeyValueStorage, and refreshes that string from settings updates. getModel records the key as
 * exposed, then returns a cached model or deserializes the stored string with Gson and caches it
 * when parsing succeeds. updateSettings picks an update from the argument or, when that is null,
 * from a local source chosen by the recorded version, token and migration state; it then writes
 * the key's string, drops the cached model and saves the token. Both methods are synchronized on
 * the instance.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.InsideChapterHubAdVerifyTestV1Model;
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

public class IInsideChapterHubAdVerifyTestV1Config$$Impl implements com.fenrivel.novel.ssconfig.settings.IInsideChapterHubAdVerifyTestV1Config {
	private KeyValueStorage mStorage;
	private ExposedSettingsManager mExposedManager;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    /**
     * Matched against the stored version for this setting; when they differ updateSettings falls
     * back to a local entry and records this constant.
     */
    private static final int VERSION = 1188768479;
    private static final Gson GSON = new Gson();

	/**
	 * The storage argument may be null, in which case reads return null and updates write nothing.
	 */
	public IInsideChapterHubAdVerifyTestV1Config$$Impl(KeyValueStorage storage) {
		mStorage = storage;
		mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
		// The service may be absent; every use below is guarded by a null check.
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
    public synchronized InsideChapterHubAdVerifyTestV1Model getModel() {
        // Exposure is recorded whether the model comes from the cache, from storage, or is not
        // found.
        mExposedManager.markExposed("inside_chapter_hub_ad_verify_test_v1");
		InsideChapterHubAdVerifyTestV1Model ret;
		// The parsed model is cached until the next update replaces the stored value
		if (mCachedSettings.containsKey("inside_chapter_hub_ad_verify_test_v1")) {
			ret = (InsideChapterHubAdVerifyTestV1Model)mCachedSettings.get("inside_chapter_hub_ad_verify_test_v1");
		} else {
			InsideChapterHubAdVerifyTestV1Model deserialized = null;
			if (mStorage != null && mStorage.contains("inside_chapter_hub_ad_verify_test_v1")) {
				String value = mStorage.getString("inside_chapter_hub_ad_verify_test_v1");
				try {
					// Parse failures are printed and swallowed, so the caller gets null for this
					// call.
					deserialized = GSON.fromJson(value, new TypeToken<InsideChapterHubAdVerifyTestV1Model>(){}.getType());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			ret = deserialized;
			// Caching only non-null models means a missing or bad value is retried on every call.
			if (deserialized != null) {
				mCachedSettings.put("inside_chapter_hub_ad_verify_test_v1", deserialized);
			}
		}
		return ret;
    }
    
    @Override
    public synchronized void updateSettings(SettingsUpdate update) {
		SettingsPreferences settingsPrefs = SettingsPreferences.getInstance(AppContextProvider.getContext());
		// Without a given update, load one locally depending on the recorded version and state
		if (update == null) {
			// Three cases follow: a version mismatch, a matching version with an unchanged token,
			// and a matching version with a changed token.
			if (VERSION != settingsPrefs.getVersion("inside_chapter_hub_ad_verify_test_v1" + "_com.fenrivel.novel.ssconfig.settings.IInsideChapterHubAdVerifyTestV1Config")) {
                String value = "";
				update = AppUtils.getCacheEntry(value);
                try {
                    // In single-preference mode a null entry leaves the version unrecorded so the
                    // next call retries; outside it the version is recorded at once.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (update != null) {
                            settingsPrefs.setVersion("inside_chapter_hub_ad_verify_test_v1" + "_com.fenrivel.novel.ssconfig.settings.IInsideChapterHubAdVerifyTestV1Config", VERSION);
                        }
                    } else {
                        settingsPrefs.setVersion("inside_chapter_hub_ad_verify_test_v1" + "_com.fenrivel.novel.ssconfig.settings.IInsideChapterHubAdVerifyTestV1Config", VERSION);
                    }
                } catch (Throwable throwable) {
                    // On a thrown mode check, the version is still saved when an entry was found
                    // and the error is reported, not rethrown.
                    if (update != null) {
                        settingsPrefs.setVersion("inside_chapter_hub_ad_verify_test_v1" + "_com.fenrivel.novel.ssconfig.settings.IInsideChapterHubAdVerifyTestV1Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
			} else if (!settingsPrefs.isTokenChanged("inside_chapter_hub_ad_verify_test_v1" + "_com.fenrivel.novel.ssconfig.settings.IInsideChapterHubAdVerifyTestV1Config", "")) {
                // Version matches and the token is unchanged: in single-preference mode a default
                // loader supplies the update once per key.
                try {
                    if (update == null && mExposedManager.useOneSpForAppSettings) {
                        if (!settingsPrefs.isMigrated("inside_chapter_hub_ad_verify_test_v1" + "_com.fenrivel.novel.ssconfig.settings.IInsideChapterHubAdVerifyTestV1Config")) {
                            update = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            // Follows the load, so a throwing load leaves the key unmarked and the
                            // load is tried again later.
                            settingsPrefs.markMigrated("inside_chapter_hub_ad_verify_test_v1" + "_com.fenrivel.novel.ssconfig.settings.IInsideChapterHubAdVerifyTestV1Config");
                        }
                    }
                } catch (Throwable throwable) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
			} else {
                // Version matches but the token changed, so a local cache entry is taken as the
                // update.
                String value = "";
				update = AppUtils.getCacheEntry(value);
			}
		}
		if (update != null && mStorage != null) {
			JSONObject json = update.json;
			// For example, with json {"inside_chapter_hub_ad_verify_test_v1": {"a": 1}} optString
			// yields the object's text form, which is stored; a JSON without the key leaves
			// storage and cache untouched.
			if (json != null && json.has("inside_chapter_hub_ad_verify_test_v1")) {
				mStorage.putString("inside_chapter_hub_ad_verify_test_v1", json.optString("inside_chapter_hub_ad_verify_test_v1"));
				mCachedSettings.remove("inside_chapter_hub_ad_verify_test_v1");
			}
			mStorage.apply();
			// Written for every applied update, including one whose JSON lacked this key.
			AppUtils.putStringPref(settingsPrefs.prefs, "inside_chapter_hub_ad_verify_test_v1" + "_com.fenrivel.novel.ssconfig.settings.IInsideChapterHubAdVerifyTestV1Config", update.token);
		}
    }
}

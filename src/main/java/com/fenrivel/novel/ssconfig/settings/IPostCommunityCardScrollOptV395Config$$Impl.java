/*
 * Keeps the post_community_card_scroll_opt_v395 remote setting and serves it as a TypeOnlyConfig2.
 * updateSettings accepts a SettingsUpdate, or finds one itself when handed null. It writes this
 * key's raw JSON text to the KeyValueStorage and saves the update's token. getModel turns the
 * stored text back into an object with Gson and keeps it in mCachedSettings. Writing new text
 * evicts the kept object, so the following read parses the fresh text. Both methods are
 * synchronized on the instance, so reads and updates on one object run one at a time.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.TypeOnlyConfig2;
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

public class IPostCommunityCardScrollOptV395Config$$Impl implements IPostCommunityCardScrollOptV395Config {
    /**
     * Checked against the version SettingsPreferences holds for this setting; a difference makes
     * updateSettings fetch the cached update entry and save this number.
     */
    private static final int VERSION = -490485635;

    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Parsed models keyed by storage key. Only non-null parses are added, and an update that
     * writes this key removes its entry.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    /**
     * Can be null; then getModel always returns null and updateSettings writes nothing.
     */
    private KeyValueStorage mStorage;

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };

    private ExposedSettingsManager mExposedManager;

    /**
     * Comes from ServiceManager and may be missing, hence the null checks before each report.
     */
    private IEnsure iEnsure;

    public IPostCommunityCardScrollOptV395Config$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        this.iEnsure = ServiceManager.getService(IEnsure.class);
    }


    @Override
    public synchronized TypeOnlyConfig2 getModel() {
        // Marked as exposed on every call, whether the value comes from the cache, from storage or
        // is absent.
        mExposedManager.markExposed("post_community_card_scroll_opt_v395");
        TypeOnlyConfig2 result = null;

        if (mCachedSettings.containsKey("post_community_card_scroll_opt_v395")) {
            result = (TypeOnlyConfig2) mCachedSettings.get("post_community_card_scroll_opt_v395");
        } else {
            if (mStorage != null && mStorage.contains("post_community_card_scroll_opt_v395")) {
                String json = mStorage.getString("post_community_card_scroll_opt_v395");
                // A parse failure is printed and ignored, so the method returns null rather than
                // propagating the exception.
                try {
                    result = GSON.fromJson(json, new TypeToken<TypeOnlyConfig2>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // A null result is not cached, so a missing or broken value is read from storage again
            // on the next call.
            if (result != null) {
                mCachedSettings.put("post_community_card_scroll_opt_v395", result);
            }
        }

        return result;
    }


    @Override
    public synchronized void updateSettings(SettingsUpdate settings) {
        SettingsPreferences pref = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // When the caller passes null, the source is chosen in order: a version mismatch first,
        // then a changed token, then a one-time migration in single-preferences mode.
        if (settings == null) {
            int version = pref
                    .getVersion("post_community_card_scroll_opt_v395_com.fenrivel.novel.ssconfig.settings.IPostCommunityCardScrollOptV395Config");
            if (VERSION != version) {
                settings = AppUtils.getCacheEntry("");
                try {
                    // With single-preferences mode on, the version is saved only if an entry came
                    // back, leaving a later call to try again; with it off, the version is saved
                    // at once.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (settings != null) {
                            pref.setVersion("post_community_card_scroll_opt_v395_com.fenrivel.novel.ssconfig.settings.IPostCommunityCardScrollOptV395Config",
                                    VERSION);
                        }
                    } else {
                        pref.setVersion("post_community_card_scroll_opt_v395_com.fenrivel.novel.ssconfig.settings.IPostCommunityCardScrollOptV395Config",
                                VERSION);
                    }
                } catch (Throwable e) {
                    // A failure reading the mode flag still saves the version when an entry
                    // exists, then reports the error.
                    if (settings != null) {
                        pref.setVersion("post_community_card_scroll_opt_v395_com.fenrivel.novel.ssconfig.settings.IPostCommunityCardScrollOptV395Config",
                                VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }

            } else if (pref.isTokenChanged("post_community_card_scroll_opt_v395_com.fenrivel.novel.ssconfig.settings.IPostCommunityCardScrollOptV395Config",
                    "")) {
                settings = AppUtils.getCacheEntry("");
            } else {
                try {
                    // The loader runs at most once per key: markMigrated follows only a load that
                    // did not throw, and isMigrated keeps this branch from running again.
                    if (settings == null && mExposedManager.useOneSpForAppSettings
                            && !pref.isMigrated("post_community_card_scroll_opt_v395_com.fenrivel.novel.ssconfig.settings.IPostCommunityCardScrollOptV395Config")) {
                        settings = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        pref.markMigrated("post_community_card_scroll_opt_v395_com.fenrivel.novel.ssconfig.settings.IPostCommunityCardScrollOptV395Config");
                    }
                } catch (Throwable e) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }


        // If no update was obtained or there is no storage, neither the value nor the token is
        // written.
        if (settings != null && mStorage != null) {
            JSONObject landSettings = settings.json;

            // The value is copied as text: for {"post_community_card_scroll_opt_v395": {"a":1}}
            // the stored string is {"a":1}. Evicting the cache makes getModel parse it on the next
            // read.
            if (landSettings != null && landSettings.has("post_community_card_scroll_opt_v395")) {
                mStorage.putString("post_community_card_scroll_opt_v395", landSettings.optString("post_community_card_scroll_opt_v395"));
                mCachedSettings.remove("post_community_card_scroll_opt_v395");
            }
            // Applied even when this key was absent, in which case only the token below changes.
            mStorage.apply();
            // Saved under the same key string passed to isTokenChanged above.
            String content = settings.token;
            AppUtils.putStringPref(pref.prefs,
                    "post_community_card_scroll_opt_v395_com.fenrivel.novel.ssconfig.settings.IPostCommunityCardScrollOptV395Config",
                    content);
        }

    }


}

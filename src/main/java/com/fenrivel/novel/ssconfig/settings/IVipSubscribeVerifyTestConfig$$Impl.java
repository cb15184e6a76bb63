/*
 * Serves the "vip_subscribe_verify_test" setting as a VipSubscribeVerifyTest object.
 * updateSettings copies the raw JSON text for that key from a SettingsUpdate into the injected
 * KeyValueStorage, and getModel parses that text with Gson and keeps the result in
 * mCachedSettings. Both methods are synchronized on the instance, so a read cannot interleave with
 * a write that replaces the text and clears the cache. When updateSettings gets null, it picks its
 * own source from version, token and migration state in SettingsPreferences. That state is kept
 * under one prefs key that joins the storage key with the interface name.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.VipSubscribeVerifyTest;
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
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

public class IVipSubscribeVerifyTestConfig$$Impl implements IVipSubscribeVerifyTestConfig {
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Holds at most one entry, the parsed model; updateSettings removes it whenever new text is
     * stored, so the next read parses again.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    /**
     * Looked up once in the constructor and may be null, so each error report checks it first.
     */
    private IEnsure iEnsure;

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clazz) {
            return null;
        }
    };

    private KeyValueStorage mStorage;

    private ExposedSettingsManager mExposedManager;

    public IVipSubscribeVerifyTestConfig$$Impl(KeyValueStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override()
    public synchronized VipSubscribeVerifyTest getModel() {
        // The key is marked exposed on every call, including calls that end up returning null.
        mExposedManager.markExposed("vip_subscribe_verify_test");
        VipSubscribeVerifyTest result = null;
        // A cached object is returned without reading storage; only non-null parse results ever
        // reach the cache.
        if (mCachedSettings.containsKey("vip_subscribe_verify_test")) {
            result = (VipSubscribeVerifyTest) mCachedSettings.get("vip_subscribe_verify_test");
        } else {
            if (mStorage != null && mStorage.contains("vip_subscribe_verify_test")) {
                String json = mStorage.getString("vip_subscribe_verify_test");
                try {
                    java.lang.reflect.Type type = new TypeToken<VipSubscribeVerifyTest>() {
                    }.getType();

                    // Malformed JSON throws here and is only printed, leaving result null.
                    result = GSON.fromJson(json, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A missing key or failed parse is not cached, so the same stored text is read and
            // parsed again on every later call until valid text arrives.
            if (result != null) {
                mCachedSettings.put("vip_subscribe_verify_test", result);
            }
        }
        return result;
    }

    @Override()
    public synchronized void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());
        // With no update supplied, at most one source is tried: the cached entry after a version
        // change, the cached entry after a token change, or a one-time migration load.
        if (settingsUpdate == null) {
            // Stored settings version differs from VERSION
            if (VERSION != sp.getVersion("vip_subscribe_verify_test_com.fenrivel.novel.ssconfig.settings.IVipSubscribeVerifyTestConfig")) {

                // Fetched before any version is written, because whether VERSION gets recorded in
                // one-prefs mode depends on this entry being non-null.
                SettingsUpdate settingsData = AppUtils.getCacheEntry("");

                try {
                    // Outside one-prefs mode VERSION is recorded at once; in that mode only when a
                    // cached entry exists, so a null entry leaves the old version and this branch
                    // runs again next time.
                    if (!mExposedManager.useOneSpForAppSettings) {
                        sp.setVersion("vip_subscribe_verify_test_com.fenrivel.novel.ssconfig.settings.IVipSubscribeVerifyTestConfig", VERSION);
                    } else if (settingsData != null) {
                        sp.setVersion("vip_subscribe_verify_test_com.fenrivel.novel.ssconfig.settings.IVipSubscribeVerifyTestConfig", VERSION);
                    }
                } catch (Throwable t) {
                    // If recording fails, the version is still written when there is data to
                    // apply, and the error is then reported.
                    if (settingsData != null) {
                        sp.setVersion("vip_subscribe_verify_test_com.fenrivel.novel.ssconfig.settings.IVipSubscribeVerifyTestConfig", VERSION);
                    }
                    if (iEnsure != null) iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                }
                settingsUpdate = settingsData;
            } else if (sp.isTokenChanged("vip_subscribe_verify_test_com.fenrivel.novel.ssconfig.settings.IVipSubscribeVerifyTestConfig", "")) {
                settingsUpdate = AppUtils.getCacheEntry("");
            } else {
                try {
                    // markMigrated right after the load limits this to one load per prefs key in
                    // one-prefs mode.
                    if (settingsUpdate == null && mExposedManager.useOneSpForAppSettings && !sp.isMigrated("vip_subscribe_verify_test_com.fenrivel.novel.ssconfig.settings.IVipSubscribeVerifyTestConfig")) {
                        settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        sp.markMigrated("vip_subscribe_verify_test_com.fenrivel.novel.ssconfig.settings.IVipSubscribeVerifyTestConfig");
                    }
                } catch (Throwable t) {
                    if (iEnsure != null) iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                }
            }
        }

        // Skipped when no source yielded an update or no storage was injected; the saved token
        // then stays as it was.
        if (settingsUpdate != null && mStorage != null) {
            org.json.JSONObject json = settingsUpdate.json;
            if (json != null) {

                if (json.has("vip_subscribe_verify_test")) {
                    // optString stores the value in text form, so a nested object such as {"a":1}
                    // is saved as the string {"a":1} for getModel to parse.
                    mStorage.putString("vip_subscribe_verify_test", json.optString("vip_subscribe_verify_test"));
                    // An update that lacks this key leaves both the stored text and the cached
                    // object untouched.
                    mCachedSettings.remove("vip_subscribe_verify_test");
                }

            }
            // apply runs even when the update has no JSON or lacks this key.
            mStorage.apply();
            String etag = settingsUpdate.token;
            // Saved under the same key string that the version, token and migration calls above
            // use.
            AppUtils.putStringPref(sp.prefs, "vip_subscribe_verify_test_com.fenrivel.novel.ssconfig.settings.IVipSubscribeVerifyTestConfig", etag);
        }
    }

    /**
     * A stored version that differs from this value makes a null-argument updateSettings reapply
     * the cached update.
     */
    private static final int VERSION = -1313678719;

    private static final com.google.gson.Gson GSON = new com.google.gson.Gson();
}

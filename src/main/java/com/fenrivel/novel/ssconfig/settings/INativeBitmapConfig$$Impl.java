package com.fenrivel.novel.ssconfig.settings;

import app.config4.DownloadCallback;
import app.settings.api.KeyValueStorage;
import app.settings.api.SettingsUpdate;
import app.settings.api.exposed.ExposedSettingsManager;
import app.settings.internal.AppContextProvider;
import app.settings.internal.DefaultSettingsLoader;
import app.settings.internal.InstanceCreator;
import app.settings.internal.SettingsPreferences;
import app.settings.service.ServiceLocator;
import app.util2.AppUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Holds one JSON config in key-value storage, parsed on first read and cached until an update
 * carrying this key replaces it.
 */
public class INativeBitmapConfig$$Impl implements INativeBitmapConfig {
    private KeyValueStorage mStorage;

    /**
     * Compared with the int kept under the per-class preference key; a mismatch sends a null
     * update to the cached entry.
     */
    private static final int VERSION = -935260539;

    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    private ExposedSettingsManager mExposedManager;

    private IEnsure iEnsure;

    public INativeBitmapConfig$$Impl(KeyValueStorage mStorage) {
        this.mStorage = mStorage;
        this.mExposedManager = ExposedSettingsManager.create(AppContextProvider.getContext());
        iEnsure = ServiceLocator.get(IEnsure.class);
    }

    @Override
    public DownloadCallback getConfig() {
        // Exposure is recorded ahead of the cache check, so cache hits count as reads.
        mExposedManager.markExposed("comic_native_bitmap_config_v280");
        if (mCachedSettings.containsKey("comic_native_bitmap_config_v280")) {
            Object result = mCachedSettings.get("comic_native_bitmap_config_v280");
            return (DownloadCallback) result;
        }
        // Null is never cached, so an absent or unparsable value is fetched and parsed again on
        // every call.
        DownloadCallback result = null;
        if (mStorage != null && mStorage.contains("comic_native_bitmap_config_v280")) {
            String content = mStorage.getString("comic_native_bitmap_config_v280");

            try {
                Type type = new TypeToken<DownloadCallback>() {
                }.getType();
                // A parse error is printed and swallowed, and the caller gets null.
                result = GSON.fromJson(content, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (result != null) {
            mCachedSettings.put("comic_native_bitmap_config_v280", result);
        }
        return result;
    }

    @Override
    public void updateSettings(SettingsUpdate settingsUpdate) {
        SettingsPreferences sp = SettingsPreferences.getInstance(AppContextProvider.getContext());

        if (settingsUpdate == null) {
            if (VERSION != sp.getInt("comic_native_bitmap_config_v280_com.fenrivel.novel.ssconfig.settings.INativeBitmapConfig")) {
                settingsUpdate = AppUtils.getCacheEntry("");
                try {
                    // In shared-file mode the version is written only when an entry exists, so a
                    // missing one is retried later.
                    if (mExposedManager.useOneSp) {
                        if (settingsUpdate != null) {
                            sp.putInt("comic_native_bitmap_config_v280_com.fenrivel.novel.ssconfig.settings.INativeBitmapConfig", VERSION);
                        }
                    } else {
                        sp.putInt("comic_native_bitmap_config_v280_com.fenrivel.novel.ssconfig.settings.INativeBitmapConfig", VERSION);
                    }
                } catch (Throwable e) {
                    // If the flag lookup throws, a found entry still writes the version.
                    if (settingsUpdate != null) {
                        sp.putInt("comic_native_bitmap_config_v280_com.fenrivel.novel.ssconfig.settings.INativeBitmapConfig", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (sp.isEmptyValue("comic_native_bitmap_config_v280_com.fenrivel.novel.ssconfig.settings.INativeBitmapConfig", "")) {
                // The version is current but nothing was stored, so the cached entry is read
                // again.
                settingsUpdate = AppUtils.getCacheEntry("");
            } else {
                try {
                    // Marking the key checked right after limits the default load to once.
                    if (settingsUpdate == null && mExposedManager.useOneSp && !sp.isChecked("comic_native_bitmap_config_v280_com.fenrivel.novel.ssconfig.settings.INativeBitmapConfig")) {
                        //首次用oneSP，需要读取配置项
                        settingsUpdate = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                        //标记检查过配置项
                        sp.markChecked("comic_native_bitmap_config_v280_com.fenrivel.novel.ssconfig.settings.INativeBitmapConfig");
                    }
                } catch (Throwable e) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }

        if (settingsUpdate != null && mStorage != null) {
            JSONObject json = settingsUpdate.json;
            if (json != null) {
                // Only an update that contains this key changes the stored string; the cached
                // model otherwise stays.
                if (json.has("comic_native_bitmap_config_v280")) {
                    mStorage.putString("comic_native_bitmap_config_v280", json.optString("comic_native_bitmap_config_v280"));
                    // Clearing the cache makes the next read parse the new string.
                    mCachedSettings.remove("comic_native_bitmap_config_v280");
                }

            }
            mStorage.apply();
            String content = settingsUpdate.content;
            // Later null updates test this stored content for emptiness.
            AppUtils.putStringPref(sp.prefs, "comic_native_bitmap_config_v280_com.fenrivel.novel.ssconfig.settings.INativeBitmapConfig", content);
        }
    }
}

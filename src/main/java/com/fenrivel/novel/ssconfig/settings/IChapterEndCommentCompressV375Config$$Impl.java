/*
 * Backs the chapter_end_comment_compress_v375 setting with a SwitchConfig model. getModel reads
 * the stored JSON string for that key, parses it with Gson and caches the result in
 * mCachedSettings. updateSettings stores new JSON and evicts that cache entry, so the two
 * synchronized methods stay consistent. A null update makes updateSettings choose between a cache
 * entry, a version refresh and a one-time migration load, based on SettingsPreferences records
 * under the storage key joined to the interface's full name.
 */
package com.fenrivel.novel.ssconfig.settings;

import lib.infra.common.settings.service.registry.ServiceManager;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.impl.ExposedSettingsManager;
import app.lib.settings.sdk.loader.impl.InstanceCreator;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.impl.SettingsPreferences;
import app.util2.AppUtils;
import app.config.model.SwitchConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IChapterEndCommentCompressV375Config$$Impl implements IChapterEndCommentCompressV375Config {
    private static final Gson GSON = new Gson();
    private KeyValueStorage mStorage;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Only successfully parsed values are put here, so a key that is absent means storage has to
     * be consulted.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private ExposedSettingsManager mExposedManager;
    /**
     * updateSettings compares this with the recorded version and, when they differ, fetches data
     * and records it.
     */
    private static final int VERSION = -1091439326;
    private IEnsure iEnsure;

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {

        @Override
        public <T> T create(Class<T> object) {
            return null;
        }
    };

    /**
     * A null storage is accepted; reads then yield null and updates skip the write. IEnsure may
     * also come back null and is checked before use.
     */
    public IChapterEndCommentCompressV375Config$$Impl(KeyValueStorage storage) {
        super();
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextProvider.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public synchronized SwitchConfig getModel() {
        // Marked as exposed before the cache check, so cached reads count too.
        mExposedManager.markExposed("chapter_end_comment_compress_v375");
        SwitchConfig value;
        if(mCachedSettings.containsKey("chapter_end_comment_compress_v375")) {
            value = (SwitchConfig)mCachedSettings.get("chapter_end_comment_compress_v375");
        } else {
            value = null;
            if (mStorage != null) {
                if (mStorage.contains("chapter_end_comment_compress_v375")) {
                    String json = mStorage.getString("chapter_end_comment_compress_v375");
                    try {
                        // Any exception while parsing is printed and swallowed, and value stays
                        // null.
                        value = (SwitchConfig)GSON.fromJson(json, new TypeToken<SwitchConfig>() {}.getType());
                        
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Because null is not cached, an absent or broken entry costs a storage read and
                // parse on each call.
                if(value != null) {
                    mCachedSettings.put("chapter_end_comment_compress_v375", value);
                }
            };
        }
        return value;
    }
    
    @Override
    public synchronized void updateSettings(SettingsUpdate da) {
        SettingsPreferences preference = SettingsPreferences.getInstance(AppContextProvider.getContext());

        if(da == null){

            // Recorded version for this key differs from VERSION
            if(VERSION != preference.getVersion(
                    "chapter_end_comment_compress_v375_com.fenrivel.novel.ssconfig.settings.IChapterEndCommentCompressV375Config"
            )) {
                // This is the mismatch path. The entry from AppUtils.getCacheEntry may be null,
                // and that case is checked before recording and writing.
                da = AppUtils.getCacheEntry("");

                try {
                    // While mExposedManager.useOneSpForAppSettings is true, VERSION is stored only if an entry came
                    // back, so an empty result is retried later.
                    if(mExposedManager.useOneSpForAppSettings) {
                        if(da != null) {
                            preference.setVersion(
                                    "chapter_end_comment_compress_v375_com.fenrivel.novel.ssconfig.settings.IChapterEndCommentCompressV375Config",
                                    VERSION);
                        }
                    } else {
                        preference.setVersion(
                                "chapter_end_comment_compress_v375_com.fenrivel.novel.ssconfig.settings.IChapterEndCommentCompressV375Config",
                                VERSION);
                    }
                } catch (Throwable t) {
                    // After a throw, the version is still stored when an entry exists, and the
                    // failure goes to IEnsure if one was found.
                    if(da != null) {
                        preference.setVersion(
                                "chapter_end_comment_compress_v375_com.fenrivel.novel.ssconfig.settings.IChapterEndCommentCompressV375Config",
                                VERSION);
                    }
                    if ( iEnsure != null) iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                }
            } else {
                // Versions agree, so refetching depends only on whether SettingsPreferences sees a
                // changed token.
                if (preference.isTokenChanged("chapter_end_comment_compress_v375_com.fenrivel.novel.ssconfig.settings.IChapterEndCommentCompressV375Config","")) {
                    da = AppUtils.getCacheEntry("");
                } else {
                    try {
                        // Reaching this branch means da is null, so the load depends only on
                        // mExposedManager.useOneSpForAppSettings and the migrated record.
                        if (da == null && mExposedManager.useOneSpForAppSettings
                                && !preference.isMigrated(
                                "chapter_end_comment_compress_v375_com.fenrivel.novel.ssconfig.settings.IChapterEndCommentCompressV375Config"
                        )) {
                            da = DefaultSettingsLoader.getInstance(AppContextProvider.getContext()).load("");
                            // The key is marked migrated whether or not load returned data, so the
                            // load runs at most once per key unless load throws first.
                            preference.markMigrated(
                                    "chapter_end_comment_compress_v375_com.fenrivel.novel.ssconfig.settings.IChapterEndCommentCompressV375Config");
                        }
                    } catch (Throwable t) {
                        if ( iEnsure != null) iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }

        // Both da and mStorage are needed to write; the version or migration records set earlier
        // are kept even when this is skipped.
        if(da != null && mStorage != null) {
            final JSONObject json = da.json;
            // For json {"chapter_end_comment_compress_v375":{"x":true}}, optString yields
            // {"x":true}. That string is stored and the cached SwitchConfig is removed for
            // reparsing.
            if(json != null && json.has("chapter_end_comment_compress_v375")) {
                mStorage.putString("chapter_end_comment_compress_v375", json.optString("chapter_end_comment_compress_v375"));
                mCachedSettings.remove("chapter_end_comment_compress_v375");
            };

            // Committed even if this update carried no value for the key.
            mStorage.apply();

            final String data = da.token;
            // Stores da.token under the same combined key used for the version and migration
            // records.
            AppUtils.putStringPref(preference.prefs, "chapter_end_comment_compress_v375_com.fenrivel.novel.ssconfig.settings.IChapterEndCommentCompressV375Config", data);
        }

    }
}

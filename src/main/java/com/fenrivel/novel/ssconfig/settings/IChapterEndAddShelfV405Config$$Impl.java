package com.fenrivel.novel.ssconfig.settings;

import b.a.b0.a.b.f.e_2;
import b.a.b0.a.b.f.i.a;
import b.a.b0.a.b.g.c;
import b.a.b0.a.b.g.d;
import b.a.b0.a.b.g.f;
import app.util2.AppUtils;
import app.config.model.AddShelfShowConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Serves one setting from an in-memory cache backed by stored JSON; updates rewrite the JSON and
 * evict the cache.
 */
public class IChapterEndAddShelfV405Config$$Impl implements IChapterEndAddShelfV405Config {
    private static final Gson GSON = new Gson();
    private e_2 mStorage;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private a mExposedManager;
    private static final int VERSION = 1776380268;
    private IEnsure iEnsure;

    private final c mInstanceCreator = new c() {

        @Override
        public <T> T create(Class<T> object) {
            return null;
        }
    };

    public IChapterEndAddShelfV405Config$$Impl(e_2 storage) {
        super();
        mStorage = storage;
        mExposedManager = a.a(b.a.b0.a.b.g.a.a());
        iEnsure = b.a.b0.a.a.a.c.a(IEnsure.class);
    }

    @Override
    public AddShelfShowConfig getModel() {
        mExposedManager.b("chapter_end_add_shelf_v405");
        AddShelfShowConfig value;
        // A cache hit skips storage and parsing, so an old model stays until updateSettings evicts
        // the key.
        if(mCachedSettings.containsKey("chapter_end_add_shelf_v405")) {
            value = (AddShelfShowConfig)mCachedSettings.get("chapter_end_add_shelf_v405");
        } else {
            value = null;
            if (mStorage != null) {
                if (mStorage.contains("chapter_end_add_shelf_v405")) {
                    String json = mStorage.getString("chapter_end_add_shelf_v405");
                    try {
                        // Parse failures are only printed, leaving value null for the caller.
                        value = (AddShelfShowConfig)GSON.fromJson(json, new TypeToken<AddShelfShowConfig>() {}.getType());
                        
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Null is never cached, so a missing or unparsable entry is looked up again on
                // every call.
                if(value != null) {
                    mCachedSettings.put("chapter_end_add_shelf_v405", value);
                }
            };
        }
        return value;
    }
    
    @Override
    public void updateSettings(b.a.b0.a.b.f.c da) {
        f preference = f.b(b.a.b0.a.b.g.a.a());

        if(da == null){

            // Recorded version for this key differs from VERSION
            if(VERSION != preference.c(
                    "chapter_end_add_shelf_v405_com.fenrivel.novel.ssconfig.settings.IChapterEndAddShelfV405Config"
            )) {
                // Changing VERSION sends the next null-argument update down this branch.
                da = AppUtils.getCacheEntry("");

                try {
                    // With mExposedManager.i true, VERSION is recorded only when an entry was
                    // found, so an empty lookup is retried next update.
                    if(mExposedManager.i) {
                        if(da != null) {
                            preference.g(
                                    "chapter_end_add_shelf_v405_com.fenrivel.novel.ssconfig.settings.IChapterEndAddShelfV405Config",
                                    VERSION);
                        }
                    } else {
                        preference.g(
                                "chapter_end_add_shelf_v405_com.fenrivel.novel.ssconfig.settings.IChapterEndAddShelfV405Config",
                                VERSION);
                    }
                } catch (Throwable t) {
                    // Errors are reported, not rethrown; an entry already obtained still gets its
                    // version recorded and flows to the write below.
                    if(da != null) {
                        preference.g(
                                "chapter_end_add_shelf_v405_com.fenrivel.novel.ssconfig.settings.IChapterEndAddShelfV405Config",
                                VERSION);
                    }
                    if ( iEnsure != null) iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                }
            } else {
                if (preference.e("chapter_end_add_shelf_v405_com.fenrivel.novel.ssconfig.settings.IChapterEndAddShelfV405Config","")) {
                    da = AppUtils.getCacheEntry("");
                } else {
                    try {
                        if (da == null && mExposedManager.i
                                && !preference.d(
                                "chapter_end_add_shelf_v405_com.fenrivel.novel.ssconfig.settings.IChapterEndAddShelfV405Config"
                        )) {
                            da = d.b(b.a.b0.a.b.g.a.a()).c("");
                            preference.f(
                                    "chapter_end_add_shelf_v405_com.fenrivel.novel.ssconfig.settings.IChapterEndAddShelfV405Config");
                        }
                    } catch (Throwable t) {
                        if ( iEnsure != null) iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }

        if(da != null && mStorage != null) {
            final JSONObject json = da.a;
            // An absent key leaves the stored value in place rather than clearing it.
            if(json != null && json.has("chapter_end_add_shelf_v405")) {
                mStorage.putString("chapter_end_add_shelf_v405", json.optString("chapter_end_add_shelf_v405"));
                // Evicting after the write makes the next getModel parse the new string.
                mCachedSettings.remove("chapter_end_add_shelf_v405");
            };

            mStorage.apply();

            final String data = da.c;
            // This composite key must stay identical to the one used in the version checks above.
            AppUtils.putStringPref(preference.b_4, "chapter_end_add_shelf_v405_com.fenrivel.novel.ssconfig.settings.IChapterEndAddShelfV405Config", data);
        }

    }
}

package com.fenrivel.novel.ssconfig.settings;

import b.a.b0.a.b.f.e_2;
import b.a.b0.a.b.f.i.a;
import b.a.b0.a.b.g.c;
import b.a.b0.a.b.g.d;
import b.a.b0.a.b.g.f;
import app.util2.AppUtils;
import app.config.novel.model.chapter.ChapterEndRecommendConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Holds one setting as stored JSON with a parsed copy cached in memory; updates overwrite the JSON
 * and evict the copy.
 */
public class IChapterEndRecommendV370Config$$Impl implements IChapterEndRecommendV370Config {
    private static final Gson GSON = new Gson();
    private e_2 mStorage;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private a mExposedManager;
    private static final int VERSION = 817406159;
    private IEnsure iEnsure;

    private final c mInstanceCreator = new c() {

        @Override
        public <T> T create(Class<T> object) {
            return null;
        }
    };

    public IChapterEndRecommendV370Config$$Impl(e_2 storage) {
        super();
        mStorage = storage;
        mExposedManager = a.a(b.a.b0.a.b.g.a.a());
        iEnsure = b.a.b0.a.a.a.c.a(IEnsure.class);
    }

    @Override
    public ChapterEndRecommendConfig getModel() {
        mExposedManager.b("chapter_end_recommend_v370");
        ChapterEndRecommendConfig value;
        // A cached model is returned as is, without touching storage, until updateSettings removes
        // it.
        if(mCachedSettings.containsKey("chapter_end_recommend_v370")) {
            value = (ChapterEndRecommendConfig)mCachedSettings.get("chapter_end_recommend_v370");
        } else {
            value = null;
            if (mStorage != null) {
                if (mStorage.contains("chapter_end_recommend_v370")) {
                    String json = mStorage.getString("chapter_end_recommend_v370");
                    try {
                        // Parse errors are printed and swallowed, so callers see null.
                        value = (ChapterEndRecommendConfig)GSON.fromJson(json, new TypeToken<ChapterEndRecommendConfig>() {}.getType());
                        
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Because null is never cached, missing or unparsable data is read again on every
                // call.
                if(value != null) {
                    mCachedSettings.put("chapter_end_recommend_v370", value);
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
                    "chapter_end_recommend_v370_com.fenrivel.novel.ssconfig.settings.IChapterEndRecommendV370Config"
            )) {
                // Bumping VERSION makes the next update without an entry reload through this
                // branch.
                da = AppUtils.getCacheEntry("");

                try {
                    // With mExposedManager.i true the version is recorded only after an entry was
                    // found, so a miss is retried; otherwise it is recorded unconditionally.
                    if(mExposedManager.i) {
                        if(da != null) {
                            preference.g(
                                    "chapter_end_recommend_v370_com.fenrivel.novel.ssconfig.settings.IChapterEndRecommendV370Config",
                                    VERSION);
                        }
                    } else {
                        preference.g(
                                "chapter_end_recommend_v370_com.fenrivel.novel.ssconfig.settings.IChapterEndRecommendV370Config",
                                VERSION);
                    }
                } catch (Throwable t) {
                    // Reported, not rethrown; an already loaded entry still has VERSION recorded
                    // and reaches the write below.
                    if(da != null) {
                        preference.g(
                                "chapter_end_recommend_v370_com.fenrivel.novel.ssconfig.settings.IChapterEndRecommendV370Config",
                                VERSION);
                    }
                    if ( iEnsure != null) iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                }
            } else {
                if (preference.e("chapter_end_recommend_v370_com.fenrivel.novel.ssconfig.settings.IChapterEndRecommendV370Config","")) {
                    da = AppUtils.getCacheEntry("");
                } else {
                    try {
                        if (da == null && mExposedManager.i
                                && !preference.d(
                                "chapter_end_recommend_v370_com.fenrivel.novel.ssconfig.settings.IChapterEndRecommendV370Config"
                        )) {
                            da = d.b(b.a.b0.a.b.g.a.a()).c("");
                            preference.f(
                                    "chapter_end_recommend_v370_com.fenrivel.novel.ssconfig.settings.IChapterEndRecommendV370Config");
                        }
                    } catch (Throwable t) {
                        if ( iEnsure != null) iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }

        if(da != null && mStorage != null) {
            final JSONObject json = da.a;
            if(json != null && json.has("chapter_end_recommend_v370")) {
                // optString writes nested objects as JSON text, the form getModel expects.
                mStorage.putString("chapter_end_recommend_v370", json.optString("chapter_end_recommend_v370"));
                // Eviction follows the write so the next getModel parses the new value.
                mCachedSettings.remove("chapter_end_recommend_v370");
            };

            mStorage.apply();

            final String data = da.c;
            // The composite key here must equal the one in the version checks.
            AppUtils.putStringPref(preference.b_4, "chapter_end_recommend_v370_com.fenrivel.novel.ssconfig.settings.IChapterEndRecommendV370Config", data);
        }

    }
}

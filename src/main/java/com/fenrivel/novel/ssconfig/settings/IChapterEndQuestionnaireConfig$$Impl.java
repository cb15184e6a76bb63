package com.fenrivel.novel.ssconfig.settings;

import b.a.b0.a.b.f.e_2;
import b.a.b0.a.b.f.i.a;
import b.a.b0.a.b.g.c;
import b.a.b0.a.b.g.d;
import b.a.b0.a.b.g.f;
import app.util2.AppUtils;
import app.config4.ChapterFillConfig;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Caches the parsed setting in memory and falls back to stored JSON; updates replace the JSON and
 * drop the cache entry.
 */
public class IChapterEndQuestionnaireConfig$$Impl implements IChapterEndQuestionnaireConfig {
    private static final Gson GSON = new Gson();
    private e_2 mStorage;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private a mExposedManager;
    private static final int VERSION = -498328247;
    private IEnsure iEnsure;

    private final c mInstanceCreator = new c() {

        @Override
        public <T> T create(Class<T> object) {
            return null;
        }
    };

    public IChapterEndQuestionnaireConfig$$Impl(e_2 storage) {
        super();
        mStorage = storage;
        mExposedManager = a.a(b.a.b0.a.b.g.a.a());
        iEnsure = b.a.b0.a.a.a.c.a(IEnsure.class);
    }

    @Override
    public ChapterFillConfig getModel() {
        mExposedManager.b("chapter_end_questionnaire_v250");
        ChapterFillConfig value;
        // A hit returns the same instance until updateSettings evicts the key; storage is not
        // consulted.
        if(mCachedSettings.containsKey("chapter_end_questionnaire_v250")) {
            value = (ChapterFillConfig)mCachedSettings.get("chapter_end_questionnaire_v250");
        } else {
            value = null;
            if (mStorage != null) {
                if (mStorage.contains("chapter_end_questionnaire_v250")) {
                    String json = mStorage.getString("chapter_end_questionnaire_v250");
                    try {
                        // On malformed JSON the exception is printed and null is returned.
                        value = (ChapterFillConfig)GSON.fromJson(json, new TypeToken<ChapterFillConfig>() {}.getType());
                        
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Only non-null models are cached, so absent or malformed data is rechecked on
                // each call.
                if(value != null) {
                    mCachedSettings.put("chapter_end_questionnaire_v250", value);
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
                    "chapter_end_questionnaire_v250_com.fenrivel.novel.ssconfig.settings.IChapterEndQuestionnaireConfig"
            )) {
                // A different VERSION sends the next update without an entry down this path.
                da = AppUtils.getCacheEntry("");

                try {
                    // If mExposedManager.i is set, VERSION is saved only once an entry is found;
                    // otherwise it is saved even when none was.
                    if(mExposedManager.i) {
                        if(da != null) {
                            preference.g(
                                    "chapter_end_questionnaire_v250_com.fenrivel.novel.ssconfig.settings.IChapterEndQuestionnaireConfig",
                                    VERSION);
                        }
                    } else {
                        preference.g(
                                "chapter_end_questionnaire_v250_com.fenrivel.novel.ssconfig.settings.IChapterEndQuestionnaireConfig",
                                VERSION);
                    }
                } catch (Throwable t) {
                    // Failures are reported instead of thrown, and a loaded entry still has its
                    // version saved.
                    if(da != null) {
                        preference.g(
                                "chapter_end_questionnaire_v250_com.fenrivel.novel.ssconfig.settings.IChapterEndQuestionnaireConfig",
                                VERSION);
                    }
                    if ( iEnsure != null) iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                }
            } else {
                if (preference.e("chapter_end_questionnaire_v250_com.fenrivel.novel.ssconfig.settings.IChapterEndQuestionnaireConfig","")) {
                    da = AppUtils.getCacheEntry("");
                } else {
                    try {
                        if (da == null && mExposedManager.i
                                && !preference.d(
                                "chapter_end_questionnaire_v250_com.fenrivel.novel.ssconfig.settings.IChapterEndQuestionnaireConfig"
                        )) {
                            da = d.b(b.a.b0.a.b.g.a.a()).c("");
                            preference.f(
                                    "chapter_end_questionnaire_v250_com.fenrivel.novel.ssconfig.settings.IChapterEndQuestionnaireConfig");
                        }
                    } catch (Throwable t) {
                        // A failed fallback is swallowed after reporting, leaving da null so
                        // nothing is written.
                        if ( iEnsure != null) iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }

        if(da != null && mStorage != null) {
            final JSONObject json = da.a;
            // When the key is missing from the JSON, the previously stored string is kept.
            if(json != null && json.has("chapter_end_questionnaire_v250")) {
                mStorage.putString("chapter_end_questionnaire_v250", json.optString("chapter_end_questionnaire_v250"));
                mCachedSettings.remove("chapter_end_questionnaire_v250");
            };

            mStorage.apply();

            final String data = da.c;
            // This composite key must match the one used by the version checks above.
            AppUtils.putStringPref(preference.b_4, "chapter_end_questionnaire_v250_com.fenrivel.novel.ssconfig.settings.IChapterEndQuestionnaireConfig", data);
        }

    }
}

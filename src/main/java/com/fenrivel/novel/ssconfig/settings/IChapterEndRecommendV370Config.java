package com.fenrivel.novel.ssconfig.settings;

import b.a.b0.a.b.f.g.a;
import app.config.novel.model.chapter.ChapterEndRecommendConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@a(storageKey = "chapter_end_recommend_v370")
public interface IChapterEndRecommendV370Config extends ISettings {
    /**
     * Null if nothing is stored under the key or parsing fails.
     */
    ChapterEndRecommendConfig getModel();
}

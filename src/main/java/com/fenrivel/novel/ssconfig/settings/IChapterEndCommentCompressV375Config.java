package com.fenrivel.novel.ssconfig.settings;

import b.a.b0.a.b.f.g.a;
import app.config.model.SwitchConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@a(storageKey = "chapter_end_comment_compress_v375")
public interface IChapterEndCommentCompressV375Config extends ISettings {
    /**
     * Returns null if no JSON is stored or it cannot be parsed.
     */
    SwitchConfig getModel();
}

package com.fenrivel.novel.ssconfig.settings;

import app.novel.settings.model.cover.BookCoverOptModel;
import b.a.b0.a.b.f.g.a;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@a(storageKey = "book_cover_opt_v315")
public interface IBookCoverOptConfig extends ISettings
{
    /**
     * Returns the model stored under this key, or null when nothing is stored or it cannot be
     * parsed.
     */
    BookCoverOptModel isOptimize();
}

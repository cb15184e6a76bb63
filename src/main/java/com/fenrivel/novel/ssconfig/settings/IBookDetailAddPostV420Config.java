package com.fenrivel.novel.ssconfig.settings;

import app.novel.settings.model.feature.BookDetailAddPostModel;
import b.a.b0.a.b.f.g.a;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@a(storageKey = "book_detail_add_post_v420")
public interface IBookDetailAddPostV420Config extends ISettings{
    /**
     * Returns the model stored under this key, or null when nothing is stored or it cannot be
     * parsed.
     */
    BookDetailAddPostModel getModel();
}

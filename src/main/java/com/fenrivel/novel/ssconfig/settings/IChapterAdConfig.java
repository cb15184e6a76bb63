package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import com.framework.common.core.settings.api.annotation.StorageKeyAnnotation;
import com.reader.app.config.model.ChapterAdModel;

/**
 * Must equal the literal key the implementation stores, caches and exposes.
 */
@StorageKeyAnnotation(storageKey = "read_book_show_chapter_ad_v130")
public interface IChapterAdConfig extends ISettings {
    ChapterAdModel getChapterAdConfig();
}

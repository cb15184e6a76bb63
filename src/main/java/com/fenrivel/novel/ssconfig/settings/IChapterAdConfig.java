/*
 * Declares the settings interface whose getChapterAdConfig returns the ChapterAdModel stored under
 * key read_book_show_chapter_ad_v130.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import com.reader.app.config.model.ChapterAdModel;

@SettingsAnnotation(storageKey = "read_book_show_chapter_ad_v130")
public interface IChapterAdConfig extends ISettings {
    ChapterAdModel getChapterAdConfig();
}

/*
 * Declares the setting kept under before_chapter_ad_freq_bottom_test, with getModel returning it
 * as a ChapterBeforeAdBottomModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ChapterBeforeAdBottomModel;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "before_chapter_ad_freq_bottom_test")
public interface IChapterBeforeAdBottomConfigV410 extends ISettings {
    ChapterBeforeAdBottomModel getModel();
}

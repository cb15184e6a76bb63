/*
 * Declares the setting kept under before_chapter_ad_freq_optimize_test, with getModel returning it
 * as a ChapterBeforeAdFreqOptModel.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ChapterBeforeAdFreqOptModel;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "before_chapter_ad_freq_optimize_test")
public interface IChapterBeforeAdFreqOptConfigV410 extends ISettings {
    ChapterBeforeAdFreqOptModel getModel();
}

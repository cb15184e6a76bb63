/*
 * Declares the settings contract for storage key "before_chapter_max_test"; getModel yields a
 * parsed ChapterBeforeAdMaxModel, or null when nothing is stored.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ChapterBeforeAdMaxModel;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "before_chapter_max_test")
public interface IChapterBeforeAdMaxConfigV420 extends ISettings {
    ChapterBeforeAdMaxModel getModel();
}

/*
 * Declares the settings contract bound to storage key "before_chapter_admob_revert_test"; getModel
 * returns a parsed ChapterBeforeAdRevertModel, or null when absent.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.ChapterBeforeAdRevertModel;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "before_chapter_admob_revert_test")
public interface IChapterBeforeAdRevertConfigV415 extends ISettings {
    ChapterBeforeAdRevertModel getModel();
}

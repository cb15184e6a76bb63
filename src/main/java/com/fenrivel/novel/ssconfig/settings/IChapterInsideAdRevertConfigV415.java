/*
 * Declares the settings contract whose getModel yields the ChapterInsideAdRevert kept under the
 * inside_chapter_admob_revert_test storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ChapterInsideAdRevert;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "inside_chapter_admob_revert_test")
public interface IChapterInsideAdRevertConfigV415 extends ISettings {

    ChapterInsideAdRevert getModel();
}

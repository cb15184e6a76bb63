/*
 * Declares the settings contract whose getModel yields the ChapterInsideAdOpt kept under the
 * chapter_inside_ad_opt_v440 storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ChapterInsideAdOpt;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "chapter_inside_ad_opt_v440")
public interface IChapterInsideAdOptConfigV440 extends ISettings {

    ChapterInsideAdOpt getModel();
}

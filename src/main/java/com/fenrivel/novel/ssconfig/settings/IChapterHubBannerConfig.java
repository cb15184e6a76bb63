/*
 * Declares the settings contract whose getModel yields the ChapterHubBannerModel kept under the
 * inside_chapter_hub_banner_test storage key.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ChapterHubBannerModel;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "inside_chapter_hub_banner_test")
public interface IChapterHubBannerConfig extends ISettings {

    ChapterHubBannerModel getModel();
}

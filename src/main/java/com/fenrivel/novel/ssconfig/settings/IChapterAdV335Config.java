/*
 * Declares the setting stored under chapter_ad_v335; getConfig returns it as a ChapterAdConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.ChapterAdConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "chapter_ad_v335")
public interface IChapterAdV335Config extends ISettings {
    ChapterAdConfig getConfig();
}

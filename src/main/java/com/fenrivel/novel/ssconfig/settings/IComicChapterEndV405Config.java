/*
 * Declares the settings contract bound to storage key comic_chapter_end_v405, whose getModel gives
 * that value as an IntRangeConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.config.model.IntRangeConfig;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "comic_chapter_end_v405")
public interface IComicChapterEndV405Config extends ISettings {

        IntRangeConfig getModel();
}

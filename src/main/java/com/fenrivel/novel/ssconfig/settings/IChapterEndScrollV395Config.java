/*
 * Declares a setting whose getModel reads JSON stored under key chapter_end_scroll_v395 as
 * MultiListScrollConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.MultiListScrollConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "chapter_end_scroll_v395")
public interface IChapterEndScrollV395Config extends ISettings {
    MultiListScrollConfig getModel();
}

/*
 * Declares the chapter_end_recommend_v370 setting under its annotated storage key; getModel
 * returns an AddShelfShowConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config.model.AddShelfShowConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "chapter_end_recommend_v370")
public interface IChapterEndRecommendV370Config extends ISettings {
    AddShelfShowConfig getModel();
}

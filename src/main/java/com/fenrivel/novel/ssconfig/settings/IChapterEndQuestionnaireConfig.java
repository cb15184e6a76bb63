/*
 * Declares the chapter_end_questionnaire_v250 setting by its annotated storage key, with getModel
 * returning a ChapterFillConfig.
 */
package com.fenrivel.novel.ssconfig.settings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.config4.ChapterFillConfig;

import com.bytedance.news.common.settings.api.annotation.ISettings;

@SettingsAnnotation(storageKey = "chapter_end_questionnaire_v250")
public interface IChapterEndQuestionnaireConfig extends ISettings {
    ChapterFillConfig getModel();
}

/*
 * Declares the settings interface whose getChapterQuestionConfig returns the ChapterQuestionModel
 * stored under key read_book_show_questionnaire_v160.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import com.reader.app.config.model.ChapterQuestionModel;

@SettingsAnnotation(storageKey = "read_book_show_questionnaire_v160")
public interface IChapterQuestionConfig extends ISettings {
    ChapterQuestionModel getChapterQuestionConfig();
}

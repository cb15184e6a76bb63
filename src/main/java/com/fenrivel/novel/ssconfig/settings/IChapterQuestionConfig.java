package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import com.framework.common.core.settings.api.annotation.StorageKeyAnnotation;
import com.reader.app.config.model.ChapterQuestionModel;

/**
 * Must stay equal to the key literal in the implementing class.
 */
@StorageKeyAnnotation(storageKey = "read_book_show_questionnaire_v160")
public interface IChapterQuestionConfig extends ISettings {
    ChapterQuestionModel getChapterQuestionConfig();
}

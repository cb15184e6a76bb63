package com.reader.app.config.model;

/**
 * The model of the "read_book_show_questionnaire_v160" setting. Nothing reads a field of it yet.
 */
public final class ChapterQuestionModel {
}

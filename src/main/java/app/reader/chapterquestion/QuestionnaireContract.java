/*
 * Operations the chapter-end question line calls on its helper; QuestionReportClickListener passes
 * chapter id, question index, selected answer, input text and score to reportAnswer in that order.
 */
package app.reader.chapterquestion;

import app.feedback.view.ShareDialog2;
import app.reader.questionnaire.QuestionnaireModel;

public interface QuestionnaireContract {
    ShareDialog2 findSubmitView(String title, String content);

    QuestionnaireModel getQuestionByIndex(int index);

    void reportAnswer(QuestionnaireModel question, String bookId, int type, String bookName, String content, Integer count);

    void saveAnswer(QuestionnaireModel question, String chapterId, int position);

    void showResult(QuestionnaireModel question, String content, int position);

    void updateQuestion(int position, QuestionnaireModel questionData);
}

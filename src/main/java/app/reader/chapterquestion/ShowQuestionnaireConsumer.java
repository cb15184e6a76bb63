/*
 * Passes a fetched QuestionnaireInfo to the helper's getFine with its pendingQuestions and true;
 * HideQuestionnaireConsumer is the counterpart, using candidateQuestions and false.
 */
package app.reader.chapterquestion;

import com.fenrivel.novel.rpc.model.QuestionnaireInfo;

import io.reactivex.functions.Consumer;

public final class ShowQuestionnaireConsumer implements Consumer<QuestionnaireInfo> {
    public final ChapterEndQuestionInsertHelper presenter;

    public ShowQuestionnaireConsumer(ChapterEndQuestionInsertHelper questionInsertHelper) {
        presenter = questionInsertHelper;
    }

    @Override
    public void accept(QuestionnaireInfo questionnaireInfo) {
        QuestionnaireInfo info = questionnaireInfo;
        ChapterEndQuestionInsertHelper chapterEndQuestionInsertHelper = presenter;
        // pendingQuestions is read when accept runs, not when the consumer is built.
        chapterEndQuestionInsertHelper.getFine(info, presenter.pendingQuestions, true);
    }
}

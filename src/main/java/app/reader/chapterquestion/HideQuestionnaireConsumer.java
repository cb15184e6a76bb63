/*
 * Passes a fetched QuestionnaireInfo to the helper's getFine with its candidateQuestions and
 * false. ShowQuestionnaireConsumer does the same with pendingQuestions and true; the list is read
 * at accept time.
 */
package app.reader.chapterquestion;

import com.fenrivel.novel.rpc.model.QuestionnaireInfo;

import io.reactivex.functions.Consumer;

public final class HideQuestionnaireConsumer implements Consumer<QuestionnaireInfo> {
    public final ChapterEndQuestionInsertHelper presenter;

    public HideQuestionnaireConsumer(ChapterEndQuestionInsertHelper questionInsertHelper) {
        presenter = questionInsertHelper;
    }

    @Override
    public void accept(QuestionnaireInfo questionnaireInfo) {
        QuestionnaireInfo info = questionnaireInfo;
        ChapterEndQuestionInsertHelper chapterEndQuestionInsertHelper = presenter;
        chapterEndQuestionInsertHelper.getFine(info, presenter.candidateQuestions, false);
    }
}

/*
 * On a successful questionnaire report, signals the question line via onLoadResult(true). It then
 * asks the helper to update the question at the line's index with the line's current data; the
 * response itself is unused.
 */
package app.reader.chapterquestion;

import com.fenrivel.novel.rpc.model.ReportQuestionnaireResponse;

import io.reactivex.functions.Consumer;

public final class ReportSuccessConsumer<T> implements Consumer<ReportQuestionnaireResponse> {
    public final ChapterEndQuestionLine fragment;

    public ReportSuccessConsumer(ChapterEndQuestionLine questionLine) {
        fragment = questionLine;
    }

    @Override
    public void accept(ReportQuestionnaireResponse reportQuestionnaireResponse) {
        ChapterEndQuestionLine.onLoadResult(fragment, true);
        ChapterEndQuestionLine questionLine = fragment;
        questionLine.questionHelper.updateQuestion(questionLine.questionIndex, questionLine.questionData);
    }
}

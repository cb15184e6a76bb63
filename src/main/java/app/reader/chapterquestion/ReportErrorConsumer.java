/*
 * On a failed questionnaire report, tells the question line the load failed via
 * onLoadResult(false) and shows the common network error toast; the question is not updated.
 */
package app.reader.chapterquestion;

import app.image.ToastUtils;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

public final class ReportErrorConsumer<T> implements Consumer<Throwable> {
    public final ChapterEndQuestionLine fragment;

    public ReportErrorConsumer(ChapterEndQuestionLine questionLine) {
        fragment = questionLine;
    }

    @Override
    public void accept(Throwable error) {
        ChapterEndQuestionLine.onLoadResult(fragment, false);
        ToastUtils.showResToast(R.string.common_errors_network);
    }
}

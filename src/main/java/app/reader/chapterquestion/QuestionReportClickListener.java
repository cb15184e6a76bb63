/*
 * Submits the chosen answer of a chapter-end question. It sends a ViewApi message, locks the line
 * against repeat clicks, shows a loading spinner and hands the answer to the questionnaire helper.
 * It also dislikes the book when the question is enabled, then posts a questionnaire report whose
 * result goes to ReportSuccessConsumer or ReportErrorConsumer on the main thread.
 */
package app.reader.chapterquestion;

import android.view.View;
import android.widget.ProgressBar;

import com.fenrivel.novel.rpc.model.QuestionInfo;
import com.fenrivel.novel.rpc.model.QuestionSelectType;
import com.fenrivel.novel.rpc.model.ReportQuestionnaireRequest;

import ebooks.reader.mytopia.bookreader.R;

import app.book.data.BookDataRepository;
import app.book.data.ReportResponseValidator;
import app.book.dislike.DislikeManager;
import app.player.callback.AppUtils;
import app.reader.audiosync.PermissionIntercept;
import app.reader.questionnaire.QuestionnaireModel;
import app.view.dispatch.ViewApi;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class QuestionReportClickListener implements View.OnClickListener {

    public final ChapterEndQuestionLine fragment;

    public QuestionReportClickListener(ChapterEndQuestionLine chapterEndQuestionLine) {
        fragment = chapterEndQuestionLine;
    }

    @Override
    public final void onClick(View view) {
        Integer score;
        // The ViewApi message goes out on every click, before the disabled check, so it is sent
        // even while an answer is already being submitted.
        ViewApi viewApi = fragment.readerContext.obtainViewApi(4, 303);
        viewApi.setParamA(fragment.bookId);
        viewApi.setParamB(Boolean.TRUE);
        viewApi.setParamC(PermissionIntercept.PermissionReason.QUESTION_OPERATION);
        viewApi.send();
        ChapterEndQuestionLine chapterEndQuestionLine = fragment;
        if (chapterEndQuestionLine.disabled) {
            return;
        }
        // The flag is set before any work, so a second click while the request runs returns early;
        // this listener never clears it.
        chapterEndQuestionLine.disabled = true;
        ProgressBar loadIndicator = null;
        // The spinner lives inside answerButton; with no button nothing is shown, but
        // updateLoadingIndicator still runs.
        if (chapterEndQuestionLine.answerButton != null) {
            loadIndicator = chapterEndQuestionLine.answerButton.findViewById(R.id.pb_loading);
        }
        if (loadIndicator != null) {
            loadIndicator.setVisibility(View.VISIBLE);
        }
        chapterEndQuestionLine.updateLoadingIndicator();
        QuestionnaireContract contract = chapterEndQuestionLine.questionHelper;
        QuestionnaireModel question = chapterEndQuestionLine.questionData;
        String chapterId = chapterEndQuestionLine.chapterId;
        int i = chapterEndQuestionLine.questionIndex;
        String selectedAnswer = chapterEndQuestionLine.getSelectedAnswer();
        String inputText = chapterEndQuestionLine.inputText;
        QuestionnaireModel scoredQuestion = chapterEndQuestionLine.questionData;
        // A score is sent only for a SCORING question with a positive selection: selectedIndex 3
        // gives 3, while 0, or any non-scoring question, gives null.
        if (scoredQuestion == null || scoredQuestion.questionInfo.selectType != QuestionSelectType.SCORING || chapterEndQuestionLine.selectedIndex <= 0) {
            score = null;
        } else {
            score = Integer.valueOf(chapterEndQuestionLine.selectedIndex);
        }
        // The helper receives the answer before the network report is sent, so it has the answer
        // even when the report later fails.
        contract.reportAnswer(question, chapterId, i, selectedAnswer, inputText, score);
        QuestionnaireModel dislikedQuestion = chapterEndQuestionLine.questionData;
        // Only a question marked isEnabled also dislikes the book, passing the selected answer,
        // chapter id and the question id narrowed to int.
        if (dislikedQuestion != null && dislikedQuestion.isEnabled) {
            DislikeManager.dislikeBook$default(DislikeManager.INSTANCE, chapterEndQuestionLine.bookId, null, chapterEndQuestionLine.getSelectedAnswer(), chapterEndQuestionLine.chapterId, (int) dislikedQuestion.questionInfo.questionId, false, 32);
        }
        BookDataRepository sharedRepository = BookDataRepository.INSTANCE;
        BookDataRepository repository = BookDataRepository.getInstance();
        String bookId = chapterEndQuestionLine.bookId;
        QuestionnaireModel answeredQuestion = chapterEndQuestionLine.questionData;
        QuestionInfo questionInfo;
        String questionId;
        // With no question data the request carries an empty question id; otherwise it carries the
        // long id in decimal, e.g. 42 gives "42".
        if (answeredQuestion == null || (questionInfo = answeredQuestion.questionInfo) == null) {
            questionId = "";
        } else {
            questionId = Long.valueOf(questionInfo.questionId).toString();
        }
        ReportQuestionnaireRequest request = new ReportQuestionnaireRequest();
        request.bookId = bookId;
        request.questionId = questionId;
        // Each response passes through ReportResponseValidator; the call runs on the io scheduler,
        // and both consumers run on the Android main thread.
        Single single = Single.fromObservable(AppUtils.getRpcApi().reportQuestionnaire(request).map(ReportResponseValidator.INSTANCE));
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReportSuccessConsumer<>(chapterEndQuestionLine), new ReportErrorConsumer<>(chapterEndQuestionLine));
    }
}

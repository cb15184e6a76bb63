/*
 * Opens the text-answer dialog for a chapter-end question. After sending the same ViewApi message
 * as QuestionReportClickListener, it asks the questionnaire helper for a dialog, passing the
 * question title and the current input text. It then wires the dialog's submit to
 * TextSubmitCallback.
 */
package app.reader.chapterquestion;

import android.view.View;

import app.feedback.view.ShareDialog2;
import app.reader.audiosync.PermissionIntercept;
import app.reader.questionnaire.QuestionnaireModel;
import app.view.dispatch.ViewApi;

public final class QuestionSubmitClickListener implements View.OnClickListener {

    public final ChapterEndQuestionLine fragment;

    public final QuestionnaireModel questionItem;

    public QuestionSubmitClickListener(ChapterEndQuestionLine chapterEndQuestionLine, QuestionnaireModel questionnaireModel) {
        fragment = chapterEndQuestionLine;
        questionItem = questionnaireModel;
    }

    @Override
    public final void onClick(View view) {
        ViewApi viewApi = fragment.readerContext.obtainViewApi(4, 303);
        viewApi.setParamA(fragment.bookId);
        viewApi.setParamB(Boolean.TRUE);
        viewApi.setParamC(PermissionIntercept.PermissionReason.QUESTION_OPERATION);
        viewApi.send();
        ChapterEndQuestionLine questionLine2 = fragment;
        // A disabled line, one whose answer is being reported, opens nothing; if findSubmitView
        // returns null, no listener is attached.
        if (!questionLine2.disabled) {
            String title = questionItem.title;
            ShareDialog2 shareDialog2 = questionLine2.questionHelper.findSubmitView(title, questionLine2.inputText);
            if (shareDialog2 != null) {
                shareDialog2.setOnSubmitListener(new TextSubmitCallback(questionLine2));
            }
        }
    }
}

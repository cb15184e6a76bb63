/*
 * Receives the text submitted in the answer dialog and stores it in the line's inputText, which
 * QuestionReportClickListener later reports. It also passes the text to setInputText.
 */
package app.reader.chapterquestion;

import app.feedback.view.ShareDialog2;

public final class TextSubmitCallback implements ShareDialog2.OnSubmitListener {
    public final ChapterEndQuestionLine fragment;

    public TextSubmitCallback(ChapterEndQuestionLine chapterEndQuestionLine) {
        fragment = chapterEndQuestionLine;
    }

    @Override
    public void onSubmit(String str) {
        ChapterEndQuestionLine questionLine = fragment;
        questionLine.inputText = str;
        questionLine.setInputText(str);
    }
}

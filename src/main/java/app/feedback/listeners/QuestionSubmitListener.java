/*
 * Submit click handler for the question dialog: when submitEnabled is set it passes the trimmed
 * feedback text to the dialog's OnSubmitListener and dismisses the dialog; otherwise it shows a
 * word-limit toast and leaves the dialog open.
 */
package app.feedback.listeners;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.image.ToastUtils;
import app.feedback.view.ShareDialog2.OnSubmitListener;
import com.fenrivel.novel.feature.feedback.dialog.FeedbackQuestionDialog;

import ebooks.reader.mytopia.R;

public final class QuestionSubmitListener implements View.OnClickListener {
    public final FeedbackQuestionDialog dialog;

    public QuestionSubmitListener(FeedbackQuestionDialog feedbackQuestionDialog) {
        this.dialog = feedbackQuestionDialog;
    }

    @Override
    public final void onClick(View view) {
        String str;
        if (!this.dialog.submitEnabled) {
            ToastUtils.showTextToast(this.dialog.getResources().getString(R.string.feedback_bookrate_submit_fail_toast_wordexceed));
            return;
        }
        EditText editText = this.dialog.feedbackEditText;
        Editable text;
        String feeling2;
        // A missing edit text or text falls back to an empty string, so onSubmit always gets a
        // non-null value; input of only spaces also becomes empty.
        if (editText == null || (text = editText.getText()) == null || (feeling2 = text.toString()) == null || (str = kotlin.text.StringsKt.trim(feeling2).toString()) == null) {
            str = "";
        }
        OnSubmitListener submitListener = this.dialog.submitListener;
        if (submitListener != null) {
            submitListener.onSubmit(str);
        }
        // Dismiss runs even when no listener is set, in which case the entered text goes nowhere.
        this.dialog.dismiss();
    }
}

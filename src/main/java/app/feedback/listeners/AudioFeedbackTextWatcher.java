/*
 * Watches the audio feedback text field and, after each edit, updates the character counter, the
 * dialog's canSubmit flag and the submit button background. Text of up to 300 characters can be
 * submitted; longer text turns the counter to the main color and blocks submission.
 */
package app.feedback.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackAudioPlayerDialog;

import ebooks.reader.mytopia.R;

public final class AudioFeedbackTextWatcher implements TextWatcher {
    public final FeedbackAudioPlayerDialog dialog;

    public AudioFeedbackTextWatcher(FeedbackAudioPlayerDialog feedbackAudioPlayerDialog) {
        this.dialog = feedbackAudioPlayerDialog;
    }

    @Override
    public void afterTextChanged(Editable charSequence) {
        // String.valueOf turns a null Editable into the text null, so the counter would then read
        // 4/300.
        String feedbackContent = String.valueOf(charSequence);
        TextView textView = this.dialog.editCountView;
        if (textView != null) {
            textView.setText(feedbackContent.length() + "/300");
        }
        // Exactly 300 characters still passes; 301 sets canSubmit to false and switches the
        // counter color.
        if (feedbackContent.length() <= 300) {
            this.dialog.canSubmit = true;
            TextView textView2 = this.dialog.editCountView;
            if (textView2 != null) {
                textView2.setTextColor(this.dialog.getResources().getColor(R.color.color_888888));
            }
        } else {
            this.dialog.canSubmit = false;
            TextView textView3 = this.dialog.editCountView;
            if (textView3 != null) {
                textView3.setTextColor(this.dialog.getResources().getColor(R.color.color_main));
            }
        }
        // Runs in both branches, so the button background follows the canSubmit value just set.
        FeedbackAudioPlayerDialog.updateSubmitBackground(this.dialog);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

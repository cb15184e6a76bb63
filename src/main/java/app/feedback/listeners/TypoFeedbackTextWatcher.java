/*
 * Watches the typo feedback text field and after each edit updates the x/300 counter and sets the
 * dialog's isAttached flag to whether the text fits in 300 characters. When isSubmitting is set,
 * it also swaps the submit button background between its on and off drawables.
 */
package app.feedback.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackTypoDialog;

import ebooks.reader.mytopia.R;

public final class TypoFeedbackTextWatcher implements TextWatcher {
    public final FeedbackTypoDialog dialog;

    public TypoFeedbackTextWatcher(FeedbackTypoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void afterTextChanged(Editable charSequence) {
        // A null Editable becomes the text null through String.valueOf, which counts as 4
        // characters.
        String feedbackText = String.valueOf(charSequence);
        TextView textView = this.dialog.editCountView;
        if (textView != null) {
            textView.setText(feedbackText.length() + "/300");
        }
        // 300 characters is still within the limit; 301 clears isAttached and shows the counter in
        // the main color.
        if (feedbackText.length() <= 300) {
            this.dialog.isAttached = true;
            TextView textView2 = this.dialog.editCountView;
            if (textView2 != null) {
                textView2.setTextColor(this.dialog.getResources().getColor(R.color.color_888888));
            }
            // The button background changes only while isSubmitting is true; otherwise only the
            // counter shows the limit.
            if (this.dialog.isSubmitting && this.dialog.submitButton != null) {
                this.dialog.submitButton.setBackground(AppCompatResources.getDrawable(this.dialog.getContext(), R.drawable.bg_feedback_submit_on));
                return;
            }
            return;
        }
        this.dialog.isAttached = false;
        TextView textView3 = this.dialog.editCountView;
        if (textView3 != null) {
            textView3.setTextColor(this.dialog.getResources().getColor(R.color.color_main));
        }
        if (this.dialog.isSubmitting && this.dialog.submitButton != null) {
            this.dialog.submitButton.setBackground(AppCompatResources.getDrawable(this.dialog.getContext(), R.drawable.bg_feedback_submit_off));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}

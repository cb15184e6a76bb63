/*
 * After each edit of a FeedbackMoreDialog's text field, updates the character counter, two flags
 * read by the submit check, the counter colour, and then the submit background; the other two
 * watcher callbacks do nothing.
 */
package app.feedback.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.fenrivel.novel.feature.feedback.dialog.FeedbackMoreDialog;

import ebooks.reader.mytopia.R;

public final class FeedbackMoreTextWatcher implements TextWatcher {

    public final FeedbackMoreDialog $dialog;

    public FeedbackMoreTextWatcher(FeedbackMoreDialog $dialog) {
        this.$dialog = $dialog;
    }

    @Override
    public void afterTextChanged(Editable $receiver) {
        String content = String.valueOf($receiver);
        TextView textView = $dialog.editCountText;
        if (textView != null) {
            // The counter shows length against a 300-character limit, e.g. 12 typed characters
            // give "12/300".
            textView.setText(content.length() + "/300");
        }
        $dialog.enabledByDefault = kotlin.text.StringsKt.isBlank(content);
        // True only past the limit: 300 characters give false, 301 give true;
        // MoreDialogSubmitClickListener refuses to submit while it is true, and the counter turns
        // the main colour.
        $dialog.hasSelection = content.length() > 300;
        if ($dialog.hasSelection) {
            TextView textView2 = $dialog.editCountText;
            if (textView2 != null) {
                textView2.setTextColor($dialog.getResources().getColor(R.color.color_main));
            }
        } else {
            TextView textView3 = $dialog.editCountText;
            if (textView3 != null) {
                textView3.setTextColor($dialog.getResources().getColor(R.color.color_888888));
            }
        }
        FeedbackMoreDialog.updateSubmitBackground($dialog);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

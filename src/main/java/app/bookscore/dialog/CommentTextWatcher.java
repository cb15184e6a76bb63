/*
 * Watches the comment text in BookCommentDialog. After every edit it updates the character counter
 * against the 800 limit. It enables submit only when the star score or the text differs from the
 * comment saved in the presenter's status data. Each dialog view and the presenter are
 * null-checked, and the two empty callbacks exist only to satisfy TextWatcher.
 */
package app.bookscore.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.comment.helper.CommentHelper;

import com.fenrivel.novel.feature.social.view.dialog.BookCommentDialog;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class CommentTextWatcher implements TextWatcher {
    public final BookCommentDialog dialog;

    public CommentTextWatcher(BookCommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String feedbackItem = String.valueOf(editable);
        if (dialog.editCountView != null) {
            dialog.editCountView.setText(feedbackItem.length() + "/800");
        }

        // Up to 800 characters keeps the grey counter; 801 characters shows "801/800" in the main
        // colour. Typing past the limit is not blocked here.
        if (feedbackItem.length() <= 800) {
            if (dialog.editCountView != null) {
                dialog.editCountView.setTextColor(dialog.getResources().getColor(R.color.color_888888));
            }
        } else {
            if (dialog.editCountView != null) {
                dialog.editCountView.setTextColor(dialog.getResources().getColor(R.color.color_main));
            }
        }
        EditText feedbackEditText = dialog.feedbackEditText;
        // String.valueOf turns a missing edit text into the four-letter string "null", and that
        // string takes part in the comparison below.
        String content = String.valueOf(feedbackEditText != null ? feedbackEditText.getText() : null);

        // The float score is truncated to an int, so 3.9 becomes 3, to compare against the saved
        // score. With no star view the score is null.
        Integer score = dialog.starView != null ? (int) dialog.starView.getScore() : null;
        CommentHelper presenter = dialog.presenter;
        String text;
        // The saved text is null when there is no presenter, status value or data. Because content
        // is never null, nothing saved always counts as a change.
        if (presenter != null && presenter.commentListVm.statusLiveData != null &&
                presenter.commentListVm.statusLiveData.getValue() != null &&
                presenter.commentListVm.statusLiveData.getValue().data != null) {
            text = presenter.commentListVm.statusLiveData.getValue().data.text;
        } else {
            text = null;
        }
        Integer oldScore = dialog.presenter != null && dialog.presenter.commentListVm.statusLiveData != null &&
                dialog.presenter.commentListVm.statusLiveData.getValue() != null &&
                dialog.presenter.commentListVm.statusLiveData.getValue().data != null ?
                dialog.presenter.commentListVm.statusLiveData.getValue().data.score : null;

        // Submitting is only allowed when score or text differ from the saved comment.
        boolean isChange = !Intrinsics.areEqual(score, oldScore) || !Intrinsics.areEqual(content, text);
        if (isChange) {
            dialog.enableSubmit();
        } else {
            dialog.disableSubmit();
        }
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}

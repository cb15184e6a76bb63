/*
 * Close-button handler for BookCommentDialog that reports a popup_click event carrying the book's
 * genre and then closes the dialog.
 */
package app.bookscore.dialog;

import android.view.View;

import analytics.event.Params;

import app.book.model.BookCategory;
import app.report2.ReportManager;

import com.fenrivel.novel.feature.social.view.dialog.BookCommentDialog;

public final class CommentCloseClickListener implements View.OnClickListener {
    public final BookCommentDialog dialog;

    public CommentCloseClickListener(BookCommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Genre stays null when the dialog has no presenter or the view model holds no genre, and
        // the event then carries a null genre.
        BookCategory category = null;
        if (this.dialog.presenter != null) {
            category = this.dialog.presenter.viewModel.genre;
        }

        Params params = new Params();
        params.put("popup_type", "book_comment_guide");
        params.put("clicked_content", "close");
        params.put("genre", category != null ? category.getValue() : null);
        ReportManager.onReportV2("popup_click", params);
        this.dialog.closeDialog();
    }
}

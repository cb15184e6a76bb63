package app.comment.helper2;

import android.content.Context;

import analytics.event.Params;

import app.book.model.BookCategory;
import app.bookscore.dialog.BookCommentShowAnimation;
import app.report2.ReportManager;

import com.fenrivel.novel.feature.social.view.dialog.BookCommentDialog;

/**
 * Builds and shows the book comment guide dialog wherever it is posted, normally on the main
 * looper from saveReadProgress. It makes a new dialog the helper's current one, sets book info and
 * the "book_comment_guide_popup" position, and attaches it with a show animation. It then reports
 * a popup_show event with the genre and installs StarClickListener, so later star clicks are
 * marked as coming from this dialog.
 */
public final class ShowCommentDialogRunnable implements Runnable {
    public final Context context;
    public final CommentHelper helper;

    public ShowCommentDialogRunnable(CommentHelper commentHelper, Context context) {
        this.helper = commentHelper;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Replaces any earlier dialog reference, so the consumers act on this dialog from now on.
        this.helper.commentDialog = new BookCommentDialog(this.context, null, 0, null, 14);
        CommentHelper commentHelper = this.helper;
        BookCommentDialog bookCommentDialog2 = commentHelper.commentDialog;
        if (bookCommentDialog2 != null) {
            bookCommentDialog2.setBookInfo(commentHelper.bookName, commentHelper.numericBookId, commentHelper.authorId, commentHelper.bookType);
        }
        BookCommentDialog bookCommentDialog3 = this.helper.commentDialog;
        if (bookCommentDialog3 != null) {
            bookCommentDialog3.setPosition("book_comment_guide_popup");
        }
        final BookCommentDialog bookCommentDialog4 = this.helper.commentDialog;
        if (bookCommentDialog4 != null) {
            bookCommentDialog4.attachToActivity();
            // The animation is queued on the dialog view, so it runs after the current message,
            // once the dialog has been attached.
            bookCommentDialog4.post(new BookCommentShowAnimation(bookCommentDialog4));
            app.comment.helper.CommentHelper presenter = bookCommentDialog4.presenter;
            BookCategory bookCategory = null;
            // Without a presenter, the genre stays null and is reported as null.
            if (presenter != null) {
                bookCategory = presenter.viewModel.genre;
            }
            Params params = new Params();
            params.put("popup_type", "book_comment_guide");
            params.put("genre", bookCategory != null ? Integer.valueOf(bookCategory.getValue()) : null);
            ReportManager.reportEvent("popup_show", params);
        }
        CommentHelper commentHelper2 = this.helper;
        BookCommentDialog bookCommentDialog5 = commentHelper2.commentDialog;
        if (bookCommentDialog5 != null) {
            // Star clicks in this dialog set clickSource, which BookCommentResultConsumer reads to
            // dismiss the dialog or switch it to edit mode.
            bookCommentDialog5.setOnStarClickListener(new StarClickListener(commentHelper2));
        }
    }
}

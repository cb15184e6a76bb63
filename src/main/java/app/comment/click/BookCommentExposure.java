/*
 * Reports one show event for a book comment the first time its row has any visible area on screen.
 * It runs as a pre-draw listener on the holder's item view and removes itself on its first call,
 * so each registration checks visibility only once.
 */
package app.comment.click;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import app.social.comment.model.BookCommentModel;
import app.social.comment.model2.CommentEventReporter;

import com.fenrivel.novel.feature.social.comment.holder.BookCommentHolder;

public final class BookCommentExposure implements ViewTreeObserver.OnPreDrawListener {
    public final BookCommentModel comment;
    public final BookCommentHolder holder;
    public final int position;

    public BookCommentExposure(BookCommentModel bookCommentModel, BookCommentHolder bookCommentHolder, int i) {
        this.comment = bookCommentModel;
        this.holder = bookCommentHolder;
        this.position = i;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        // isShown lives on the model, so a comment already reported is skipped even when a new
        // listener is registered for it.
        if (!this.comment.isShown) {
            Rect rect = new Rect();
            if (this.holder.itemView.getGlobalVisibleRect(rect)) {
                BookCommentModel bookCommentModel = this.comment;
                bookCommentModel.isShown = true;
                // Rank is one-based: position 0 is sent as 1.
                CommentEventReporter.reportCommentShow$default(CommentEventReporter.INSTANCE, this.holder.bookId, 0L, bookCommentModel.commentId, this.position + 1, "book_comment", this.holder.tab, 0, null, null, 448);
            }
        }
        this.holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}

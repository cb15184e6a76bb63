/*
 * Expands a folded book comment to its full text when the unfold button is tapped, and reports an
 * "unfold" click.
 */
package app.comment.click;

import android.view.View;

import app.social.comment.model.BookCommentModel;

import com.fenrivel.novel.feature.social.comment.holder.BookCommentHolder;

public final class BookCommentUnfoldClick implements View.OnClickListener {
    public final BookCommentModel comment;
    public final BookCommentHolder holder;
    public final int position;

    public BookCommentUnfoldClick(BookCommentModel bookCommentModel, BookCommentHolder bookCommentHolder, int i) {
        this.comment = bookCommentModel;
        this.holder = bookCommentHolder;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The model flag is cleared together with the view changes.
        // Integer.MAX_VALUE lifts the line limit.
        this.comment.isFolded = false;
        // GONE also removes the button from layout, so it takes no space once the text is
        // expanded.
        this.holder.unfoldButton.setVisibility(View.GONE);
        this.holder.contentText.setMaxLines(Integer.MAX_VALUE);
        // Reported with the same comment and position the listener was built with.
        BookCommentHolder.reportClick(this.holder, "unfold", this.comment, this.position);
    }
}

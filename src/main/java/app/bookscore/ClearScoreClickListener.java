/*
 * Forwards a click to the comment-list listener of the BookScoreLayout it was built with. When no
 * listener is set, the click does nothing.
 */
package app.bookscore;

import android.view.View;

import com.fenrivel.novel.feature.social.view.BookScoreLayout;

public final class ClearScoreClickListener implements View.OnClickListener {
    public final BookScoreLayout layout;

    public ClearScoreClickListener(BookScoreLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read at click time, so one set on the layout after construction is still
        // used.
        BookScoreLayout.OnTryOpenCommentListListener listener = layout.onTryOpenCommentListListener;
        if (listener != null) {
            listener.onTryOpenCommentList();
        }
    }

}

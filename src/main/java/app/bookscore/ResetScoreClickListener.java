/*
 * Forwards a click to the layout's comment-dialog listener with a fixed score of 0.0F. When no
 * listener is set, the click is ignored.
 */
package app.bookscore;

import android.view.View;

import com.fenrivel.novel.feature.social.view.BookScoreLayout;

public final class ResetScoreClickListener implements View.OnClickListener {
    public final BookScoreLayout layout;

    public ResetScoreClickListener(BookScoreLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        BookScoreLayout.OnTryOpenCommentDialogListener listener = layout.onTryOpenCommentDialogListener;
        if (listener != null) {
            listener.onTryOpenCommentDialog(0.0F);
        }
    }
}

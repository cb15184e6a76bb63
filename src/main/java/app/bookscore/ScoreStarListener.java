/*
 * Star-click handler that passes the clicked score on to the layout's comment-dialog listener, if
 * one is set. The star index is ignored.
 */
package app.bookscore;

import com.fenrivel.novel.feature.social.view.BookScoreLayout;
import com.fenrivel.novel.widget.CommonStarView;

public final class ScoreStarListener implements CommonStarView.OnStarClickListener {
    public final BookScoreLayout layout;

    public ScoreStarListener(BookScoreLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean onStarClick(int index, float score) {
        BookScoreLayout.OnTryOpenCommentDialogListener dialogListener = layout.onTryOpenCommentDialogListener;
        if (dialogListener != null) {
            dialogListener.onTryOpenCommentDialog(score);
        }
        // Always returns false, whether or not a listener ran.
        return false;
    }
}

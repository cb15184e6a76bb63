/*
 * Click listener on the book comment page that opens the comment dialog with its score preset to 0
 * rather than a tapped star value.
 */
package social.comment.listener;

import android.view.View;

import com.fenrivel.novel.feature.social.comment.page.BookCommentListFragment;

public final class ClearScoreClickListener implements View.OnClickListener {
    public final BookCommentListFragment fragment;

    public ClearScoreClickListener(BookCommentListFragment bookCommentListFragment) {
        this.fragment = bookCommentListFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.showCommentDialog(Float.valueOf(0.0f));
    }
}

/*
 * Star-rating click handler for the book comment page. A logged-in user goes straight to the
 * comment dialog with the tapped score. Otherwise the score and the STAR mode are stored on the
 * view model, the stars are cleared and a login dialog opens. The STAR branch of the consumer that
 * handles the user's own comment later reads these values back to open the dialog.
 */
package social.comment.listener;

import app.account.AccountManager2;
import app.social.comment.model2.CommentAction;

import com.fenrivel.novel.feature.social.comment.page.BookCommentListFragment;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.feature.social.comment.viewmodel.BookCommentViewModel;
import com.fenrivel.novel.widget.CommonStarView;

public final class StarScoreListener implements CommonStarView.OnStarClickListener {
    public final BookCommentListFragment fragment;

    public StarScoreListener(BookCommentListFragment bookCommentListFragment) {
        this.fragment = bookCommentListFragment;
    }

    @Override
    public boolean onStarClick(int i, float f) {
        AccountManager2 instance = AccountManager2.getInstance();
        if (instance.isLoggedIn()) {
            this.fragment.showCommentDialog(Float.valueOf(f));
        } else {
            // Remember the chosen score and ask the user to log in first
            AbsCommentViewModel absCommentViewModel = this.fragment.viewModel;
            if (absCommentViewModel != null) {
                // STAR mode is what makes the own-comment consumer open the rating dialog, not the
                // like or report steps.
                absCommentViewModel.setMode(CommentAction.STAR);
            }
            BookCommentViewModel bookCommentViewModel = this.fragment.viewModel;
            if (bookCommentViewModel != null) {
                // Kept in ratio so the dialog can later open with this same score.
                bookCommentViewModel.ratio = f;
            }
            CommonStarView commonStarView = this.fragment.starView;
            if (commonStarView != null) {
                // Reset to 0 so the tapped stars do not stay lit while the user has not yet rated.
                commonStarView.setScore(0.0f);
            }
            BookCommentViewModel bookCommentViewModel2 = this.fragment.viewModel;
            if (bookCommentViewModel2 != null) {
                AbsCommentViewModel.openLoginDialog$default(bookCommentViewModel2, this.fragment.getActivity(), null, 2, null);
            }
        }
        // False is returned on both paths.
        return false;
    }
}

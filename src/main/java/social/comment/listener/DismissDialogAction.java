/*
 * Rx completion action that closes the book comment page's loading dialog. If the fragment holds
 * no dialog, running it does nothing.
 */
package social.comment.listener;

import app.common.ui.dialog.QueueDialog;

import com.fenrivel.novel.feature.social.comment.page.BookCommentListFragment;

public final class DismissDialogAction implements io.reactivex.functions.Action {
    public final BookCommentListFragment fragment;

    public DismissDialogAction(BookCommentListFragment bookCommentListFragment) {
        this.fragment = bookCommentListFragment;
    }

    @Override
    public final void run() {
        QueueDialog queueDialog = this.fragment.loadingDialog;
        if (queueDialog != null) {
            queueDialog.dismiss();
        }
    }
}

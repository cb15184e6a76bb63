/*
 * When run, this either sends the detail page's queued reply target as a reply event on the
 * message bus or, with nothing queued, toggles the soft keyboard.
 */
package social.comment.listener;

import app.comment.event.ReplyCommentEvent;
import app.player.callback.AppUtils;
import app.social.comment.model.CommentModel;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.novel.feature.social.comment.page.CommentDetailFragment;

public final class DetailDraftRunnable implements Runnable {
    public final CommentDetailFragment fragment;

    public DetailDraftRunnable(CommentDetailFragment commentDetailFragment) {
        this.fragment = commentDetailFragment;
    }

    @Override
    public final void run() {
        CommentDetailFragment commentDetailFragment = this.fragment;
        CommentModel commentModel = commentDetailFragment.pendingTarget;
        if (commentModel != null) {
            BusProvider.post(new ReplyCommentEvent(commentModel));
        } else {
            AppUtils.toggleKeyboard(commentDetailFragment.getContext());
        }
        // Reset after either branch, so the queued target is consumed once.
        this.fragment.pendingTarget = null;
    }
}

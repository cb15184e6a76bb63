/*
 * When run, this either starts a reply to the chapter comment the fragment has queued, by posting
 * a reply event on the message bus, or, with nothing queued, toggles the soft keyboard.
 */
package social.comment.listener;

import app.comment.event.ReplyCommentEvent;
import app.player.callback.AppUtils;
import app.social.comment.model.CommentModel;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.novel.feature.social.comment.page.ChapterCommentListFragment;

public final class ChapterDraftRunnable implements Runnable {
    public final ChapterCommentListFragment fragment;

    public ChapterDraftRunnable(ChapterCommentListFragment chapterCommentListFragment) {
        this.fragment = chapterCommentListFragment;
    }

    @Override
    public final void run() {
        ChapterCommentListFragment chapterCommentListFragment = this.fragment;
        CommentModel commentModel = chapterCommentListFragment.pendingTarget;
        if (commentModel != null) {
            BusProvider.post(new ReplyCommentEvent(commentModel));
        } else {
            AppUtils.toggleKeyboard(chapterCommentListFragment.getContext());
        }
        // Cleared after either branch, so a queued target is used once and a later run toggles the
        // keyboard instead.
        this.fragment.pendingTarget = null;
    }
}

/*
 * Finishes a reply on the post detail page: posts a ReplyCommentEvent for the fragment's pending
 * reply target, or toggles the keyboard when none is set.
 */
package post.detail.listener;

import app.comment.event.ReplyCommentEvent;
import app.player.callback.AppUtils;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.novel.feature.social.post.page.PostDetailFragment;

public final class PostDetailClearTask implements Runnable {

    public final PostDetailFragment fragment;

    public PostDetailClearTask(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        PostDetailFragment fragment = this.fragment;
        if (fragment.pendingReplyTarget != null) {
            BusProvider.post(new ReplyCommentEvent(fragment.pendingReplyTarget));
        } else {
            AppUtils.toggleKeyboard(fragment.getContext());
        }
        // Cleared in both branches, so running the task again does not repost the same target.
        fragment.pendingReplyTarget = null;
    }

}

/*
 * Retry handler for the chapter comment list's error layout: each tap restarts loading, passing
 * "retry" as the reason string.
 */
package social.comment.listener;

import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.feature.social.comment.page.ChapterCommentListFragment;

public final class ChapterRetryListener implements CommonLayout.OnErrorClickListener {
    public final ChapterCommentListFragment fragment;

    public ChapterRetryListener(ChapterCommentListFragment chapterCommentListFragment) {
        this.fragment = chapterCommentListFragment;
    }

    @Override
    public final void onRetryClick() {
        this.fragment.startLoad("retry");
    }
}

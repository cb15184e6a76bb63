package social.comment.listener;

import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.feature.social.comment.page.BookCommentListFragment;

public final class RetryListener implements CommonLayout.OnErrorClickListener {
    public final BookCommentListFragment fragment;

    public RetryListener(BookCommentListFragment bookCommentListFragment) {
        this.fragment = bookCommentListFragment;
    }

    @Override
    public final void onRetryClick() {
        // Tapping retry on the error layout requests the comment list again, tagged "retry".
        this.fragment.requestComments("retry");
    }
}

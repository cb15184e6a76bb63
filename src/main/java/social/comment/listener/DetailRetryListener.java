/*
 * Retry handler for the comment detail page's error layout: it re-requests the data with the
 * "retry" reason and then changes the layout's status.
 */
package social.comment.listener;

import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.feature.social.comment.page.CommentDetailFragment;

public final class DetailRetryListener implements CommonLayout.OnErrorClickListener {
    public final CommentDetailFragment fragment;

    public DetailRetryListener(CommentDetailFragment commentDetailFragment) {
        this.fragment = commentDetailFragment;
    }

    @Override
    public final void onRetryClick() {
        this.fragment.requestData("retry");
        CommonLayout commonLayout = this.fragment.commonLayout;
        // If the layout is not there, only the request is made.
        if (commonLayout != null) {
            commonLayout.setStatus(1);
        }
    }
}

/*
 * On the error view's retry click, asks the holder's comment view model to reload comment data,
 * then sets the holder's CommonLayout to status 1. Either step is skipped when its field is null,
 * and both are read at click time.
 */
package app.social.post.listener;

import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.feature.social.post.holder.ErrorHolder;

public final class ErrorRetryListener implements CommonLayout.OnErrorClickListener {
    public final ErrorHolder holder;

    public ErrorRetryListener(ErrorHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onRetryClick() {
        AbsCommentViewModel commentViewModel = holder.viewModel;
        if (commentViewModel != null) {
            commentViewModel.loadCommentData();
        }

        CommonLayout commonLayout = holder.commonLayout;
        if (commonLayout != null) {
            commonLayout.setStatus(1);
        }
    }
}

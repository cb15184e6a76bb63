/*
 * Load-more row for replies in the post detail list: reply count updates go to the view model, and
 * its load-more clicks send no analytics.
 */
package com.fenrivel.novel.feature.social.post.holder;

import android.view.ViewGroup;

import app.social.comment.model.CommentModel;

import com.fenrivel.novel.feature.social.comment.holder.AbsReplyLoadMoreHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;

public final class PostReplyLoadMoreHolder extends AbsReplyLoadMoreHolder {
    public final AbsCommentViewModel commentViewModel;
    public PostReplyLoadMoreHolder(ViewGroup parent, AbsCommentViewModel viewModel) {
        super(parent, viewModel);
        this.commentViewModel = viewModel;
    }

    @Override
    public void updateLoadMoreState(long replyCount, long commentId) {
        if (commentViewModel != null) {
            // Hands the new reply count for the comment to the view model.
            commentViewModel.onReplyUpdated(replyCount, commentId);
        }
    }

    @Override
    public void trackClickLoadMore(String clickedContent, CommentModel data) {
        // Load-more clicks on post replies are not reported.
    }
}

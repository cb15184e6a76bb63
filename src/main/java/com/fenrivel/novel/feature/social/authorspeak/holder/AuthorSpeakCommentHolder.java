/*
 * Binds first-level comments on an author-speak topic. Count updates, likes and reports go to the
 * AbsCommentViewModel given to the constructor. Every hook does nothing when that view model is
 * null, and diggComment then returns null. Impression and click events, and the ids written into
 * the "more" popup, are sent only when the view model is an AuthorSpeakViewModel. They are built
 * from its pageSource and pageName strings.
 */
package com.fenrivel.novel.feature.social.authorspeak.holder;

import android.view.ViewGroup;

import analytics.event.Params;
import app.report2.ReportManager;
import app.social.authorspeak.model.TopicCommentModel;
import app.social.comment.model.CommentModel;
import app.comment.popup.CommentPopupWindow;

import com.fenrivel.novel.feature.social.authorspeak.AuthorSpeakViewModel;
import com.fenrivel.novel.feature.social.comment.holder.AbsLevel1CommentHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog;

import io.reactivex.Observable;

/**
 * 作者发言的一级评论
 */
public final class AuthorSpeakCommentHolder extends AbsLevel1CommentHolder<TopicCommentModel> {
    /**
     * Holds the constructor's view model. The same object is also handed to the base class, whose
     * viewModel field onMorePopupCreated reads.
     */
    public final AbsCommentViewModel viewModel2;

    public AuthorSpeakCommentHolder(ViewGroup viewGroup, final AbsCommentViewModel viewModel2) {
        super(viewGroup, null, viewModel2, 2);
        this.viewModel2 = viewModel2;
    }

    @Override
    public void updateCommentState(long commentCount, long replyCount) {
        if (viewModel2 != null)
            viewModel2.updateCommentCounts(commentCount, replyCount);
    }

    @Override
    public Observable<Integer> diggComment(long commentId, boolean isDigg) {
        // In the Kotlin $default helper, mask 4 sets bit 2, so the third parameter takes its
        // declared default and the null passed for it is only a placeholder.
        return viewModel2 != null ?
                AbsCommentViewModel.diggComment$default(viewModel2, commentId, isDigg, null, 4, null)
                : null;
    }

    @Override
    public void trackClickComment(String clickedContent, CommentModel data) {
        AuthorSpeakViewModel authorSpeakViewModel = null;
        // Only an AuthorSpeakViewModel produces events. Any other view model type sends nothing.
        if (viewModel2 instanceof AuthorSpeakViewModel)
            authorSpeakViewModel = (AuthorSpeakViewModel) viewModel2;
        if (authorSpeakViewModel != null) {
            // pageSource is sent as book_id and pageName as group_id.
            String bookId = authorSpeakViewModel.pageSource;
            String chapterId = authorSpeakViewModel.pageName;
            long commentId = data.commentId;
            // Rank is the base class's display index for this comment.
            long rank = getDisplayIndex(data);
            Params params = new Params();
            params.put("book_id", bookId);
            params.put("group_id", chapterId);
            params.put("comment_id", commentId);
            params.put("rank", rank);
            // The constant type "author_note" and level 1 mark these events as first-level
            // author-note comments.
            params.put("type", "author_note");
            params.put("level", 1);
            params.put("clicked_content", clickedContent);
            // The parameters are the same as in trackShowComment plus clicked_content, sent under
            // click_comment.
            ReportManager.onReport("click_comment", params);
        }
    }

    @Override
    public void reportComment(long topicId, final String reason, final String reasonType, long commentId) {
        if (viewModel2 != null)
            viewModel2.reportComment(topicId, reason, reasonType, commentId);
    }

    @Override
    public void trackShowComment(CommentModel data) {
        AuthorSpeakViewModel authorSpeakViewModel = null;
        if (viewModel2 instanceof AuthorSpeakViewModel)
            authorSpeakViewModel = (AuthorSpeakViewModel) viewModel2;
        if (authorSpeakViewModel != null) {
            String bookId = authorSpeakViewModel.pageSource;
            String chapterId = authorSpeakViewModel.pageName;
            long commentId = data.commentId;
            long rank = getDisplayIndex(data);
            Params params = new Params();
            params.put("book_id", bookId);
            params.put("group_id", chapterId);
            params.put("comment_id", commentId);
            params.put("rank", rank);
            params.put("type", "author_note");
            params.put("level", 1);
            // Impression event. It has no clicked_content, unlike the click event.
            ReportManager.onReport("impr_comment", params);
        }
    }

    @Override
    public void onReportDialogShow(final FeedbackCommentReportDialog feedbackCommentReportDialog) {
        // Tags the report dialog with the "topic_comment" entry type so reports from here are told
        // apart.
        if (feedbackCommentReportDialog != null)
        feedbackCommentReportDialog.setEnterType("topic_comment");
    }

    @Override
    public void onMorePopupCreated(CommentPopupWindow commentPopupWindow) {
        AuthorSpeakViewModel authorSpeakViewModel = null;
        if (viewModel instanceof AuthorSpeakViewModel)
            authorSpeakViewModel = (AuthorSpeakViewModel) viewModel;
        // Both strings are parsed with Long.parseLong. Mask 12 (4 + 8) sets bits 2 and 3, so the
        // two 0L arguments are placeholders and those parameters keep their defaults.
        if (authorSpeakViewModel != null && commentPopupWindow != null)
            CommentPopupWindow.updateIds$default(
                    commentPopupWindow,
                    Long.parseLong(authorSpeakViewModel.pageSource),
                    Long.parseLong(authorSpeakViewModel.pageName),
                    0L, 0L, 12);
    }
}

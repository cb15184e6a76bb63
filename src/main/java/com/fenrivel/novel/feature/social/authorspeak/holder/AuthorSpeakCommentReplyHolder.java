/*
 * Reply-level holder for author-note threads, filling in the hooks that AbsLevel2CommentHolder
 * calls for TopicReplyModel rows. The analytics and popup-menu hooks act only when the view model
 * is an AuthorSpeakViewModel, taking book and chapter ids from it. Likes, reports and count
 * updates are passed on to whatever view model was supplied, and each does nothing (or returns
 * null) when there is none.
 */
package com.fenrivel.novel.feature.social.authorspeak.holder;

import android.view.ViewGroup;

import app.social.authorspeak.model.TopicReplyModel;
import app.social.comment.model.CommentLevel2Model;
import app.social.comment.model.CommentModel;
import app.comment.popup.CommentPopupWindow;
import analytics.event.Params;
import app.report2.ReportManager;

import com.fenrivel.novel.feature.social.authorspeak.AuthorSpeakViewModel;
import com.fenrivel.novel.feature.social.comment.holder.AbsLevel2CommentHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog;

import io.reactivex.Observable;

public final class AuthorSpeakCommentReplyHolder extends AbsLevel2CommentHolder<TopicReplyModel> {
    /**
     * Typed as the base view model; every hook checks for null and, where it needs book or chapter
     * ids, for the AuthorSpeakViewModel type.
     */
    public final AbsCommentViewModel commentViewModel;

    public AuthorSpeakCommentReplyHolder(ViewGroup parent, AbsCommentViewModel viewModel) {
        super(parent, null, viewModel, 2);
        this.commentViewModel = viewModel;
    }

    /**
     * data must be a CommentLevel2Model because of the cast; rank is the number of replies before
     * it as counted by countReplyBefore, and level is the inherited replyState.
     */
    @Override
    public void trackShowComment(CommentModel data) {
        AbsCommentViewModel absCommentViewModel = this.commentViewModel;
        AuthorSpeakViewModel authorSpeakViewModel = absCommentViewModel instanceof AuthorSpeakViewModel ? (AuthorSpeakViewModel) absCommentViewModel : null;
        if (authorSpeakViewModel != null) {
            String bookId = String.valueOf(authorSpeakViewModel.bookId);
            String chapterId = authorSpeakViewModel.chapterId;
            long replyId = ((CommentLevel2Model) data).replyId;
            long countReplyBefore = countReplyBefore(data);
            int replyState = this.replyState;
            Params params = new Params();
            params.put("book_id", bookId);
            params.put("group_id", chapterId);
            params.put("comment_id", replyId);
            params.put("rank", countReplyBefore);
            params.put("type", "author_note");
            params.put("level", replyState);
            ReportManager.onReport("impr_comment", params);
        }
    }

    /**
     * Without an AuthorSpeakViewModel or a popup window, the popup keeps whatever ids it already
     * had.
     */
    @Override
    public void setActionMenu(CommentPopupWindow commentPopupWindow) {
        AbsCommentViewModel absCommentViewModel = this.commentViewModel;
        AuthorSpeakViewModel authorSpeakViewModel = absCommentViewModel instanceof AuthorSpeakViewModel ? (AuthorSpeakViewModel) absCommentViewModel : null;
        if (authorSpeakViewModel != null && commentPopupWindow != null) {
            // chapterId must be a decimal string, since Long.parseLong throws
            // NumberFormatException otherwise.
            CommentPopupWindow.updateIds$default(commentPopupWindow, authorSpeakViewModel.bookId, Long.parseLong(authorSpeakViewModel.chapterId), 0L, 0L, 12);
        }
    }

    @Override
    public Observable<Integer> diggComment(long commentId, boolean isDig) {
        AbsCommentViewModel absCommentViewModel = this.commentViewModel;
        if (absCommentViewModel != null) {
            return AbsCommentViewModel.diggComment$default(absCommentViewModel, commentId, isDig, (com.fenrivel.novel.rpc.model.DiggTargetType) null, 4, (Object) null);
        }
        return null;
    }

    /**
     * Does nothing without a view model; replayId is passed through unchanged.
     */
    @Override
    public void reportComment(long commentId, String reason, String reasonType, long replayId) {
        AbsCommentViewModel absCommentViewModel = this.commentViewModel;
        if (absCommentViewModel != null) {
            absCommentViewModel.reportComment(commentId, reason, reasonType, replayId);
        }
    }

    /**
     * Sends the same fields as the impression event in trackShowComment, plus clicked_content,
     * under the click_comment event.
     */
    @Override
    public void trackClickComment(String clickedContent, CommentModel data) {
        AbsCommentViewModel absCommentViewModel = this.commentViewModel;
        AuthorSpeakViewModel authorSpeakViewModel = absCommentViewModel instanceof AuthorSpeakViewModel ? (AuthorSpeakViewModel) absCommentViewModel : null;
        if (authorSpeakViewModel != null) {
            String bookId = String.valueOf(authorSpeakViewModel.bookId);
            String chapterId = authorSpeakViewModel.chapterId;
            long replyId = ((CommentLevel2Model) data).replyId;
            long countReplyBefore = countReplyBefore(data);
            int replyState = this.replyState;
            Params params = new Params();
            params.put("book_id", bookId);
            params.put("group_id", chapterId);
            params.put("comment_id", replyId);
            params.put("rank", countReplyBefore);
            params.put("type", "author_note");
            params.put("level", replyState);
            params.put("clicked_content", clickedContent);
            ReportManager.onReport("click_comment", params);
        }
    }

    @Override
    public void showReportDialog(FeedbackCommentReportDialog feedbackCommentReportDialog) {
        // Marks the report dialog's entry point as topic_comment; a null dialog is ignored.
        if (feedbackCommentReportDialog != null) {
            feedbackCommentReportDialog.setEnterType("topic_comment");
        }
    }

    /**
     * Hands the new digg count for the given comment id to the view model, which holds the shared
     * comment state; nothing happens without a view model.
     */
    @Override
    public void updateCommentState(long commentId, long diggCount) {
        AbsCommentViewModel absCommentViewModel = this.commentViewModel;
        if (absCommentViewModel != null) {
            absCommentViewModel.updateCommentCounts(commentId, diggCount);
        }
    }
}

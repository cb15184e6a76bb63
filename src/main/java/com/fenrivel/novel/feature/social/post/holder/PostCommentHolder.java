/*
 * Adapts the first-level comment row to a post detail screen by forwarding its actions to the
 * comment view model and reporting analytics events. The popup ids and both tracking events need
 * the stored view model to be a PostDetailViewModel and do nothing otherwise. Counts, likes and
 * reports work with any AbsCommentViewModel and are skipped when it is null. Both tracking methods
 * build the same Params with level fixed at 1; only the click event adds clicked_content, and the
 * event names differ.
 */
package com.fenrivel.novel.feature.social.post.holder;

import android.view.ViewGroup;

import analytics.event.Params;
import app.report2.ReportManager;
import app.social.comment.model.CommentModel;
import post.model.PostCommentRequest;
import app.comment.popup.CommentPopupWindow;

import com.fenrivel.novel.feature.social.comment.holder.AbsLevel1CommentHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.feature.social.post.viewmodel.PostDetailViewModel;
import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class PostCommentHolder extends AbsLevel1CommentHolder<PostCommentRequest> {

    public final AbsCommentViewModel commentViewModel;

    public PostCommentHolder(ViewGroup viewGroup, AbsCommentViewModel viewModel, String from) {
        // The base receives the view model too; this holder keeps its own reference for the
        // overrides below.
        super(viewGroup, null, viewModel, 2);
        this.commentViewModel = viewModel;
    }

    @Override
    public void onMorePopupCreated(CommentPopupWindow mPopupWindow) {
        AbsCommentViewModel viewModel = this.commentViewModel;
        PostDetailViewModel postViewModel = viewModel instanceof PostDetailViewModel ? (PostDetailViewModel) viewModel : null;
        if (postViewModel != null) {
            if (mPopupWindow != null) {
                // origin is parsed as a long, so a non-numeric origin throws NumberFormatException
                // here. The zeros and 14 are passed as they are.
                CommentPopupWindow.updateIds(mPopupWindow, Long.parseLong(postViewModel.origin), 0L, 0L, 0L, 14);
            }
        }
    }

    @Override
    public void updateCommentState(long commentId, long status) {
        AbsCommentViewModel absCommentViewModel = this.commentViewModel;
        if (absCommentViewModel != null) {
            // Forwards to the view model with the id and status unchanged.
            absCommentViewModel.updateCommentCounts(commentId, status);
        }
    }


    @Override
    public Observable<Integer> diggComment(long commentId, boolean isDigg) {
        AbsCommentViewModel absCommentViewModel = this.commentViewModel;
        // the digg target type is left to its default value
        return absCommentViewModel != null ? AbsCommentViewModel.diggComment$default(absCommentViewModel, commentId, isDigg, null, 4, null) : null;
    }

    @Override
    public void trackClickComment(String contentType, CommentModel commentModel) {
        AbsCommentViewModel model = this.commentViewModel;
        PostDetailViewModel viewModel = model instanceof PostDetailViewModel ? (PostDetailViewModel) model : null;
        if (viewModel != null) {
            String bookId = viewModel.origin;
            long postId = viewModel.postId;
            long commentId = commentModel.commentId;
            // rank is the comment's display index, as given by the base holder.
            long countSelf = getDisplayIndex(commentModel);
            String keyword = viewModel.keyword;
            String SOURCE = viewModel.source;
            // Each check throws before any event is built if its value is null, naming the given
            // parameter.
            Intrinsics.checkNotNullParameter(bookId, "bookId");

            Intrinsics.checkNotNullParameter(contentType, "clickedContent");

            Intrinsics.checkNotNullParameter(keyword, "position");

            Intrinsics.checkNotNullParameter(SOURCE, "tabName");

            Params buildCommon = new Params();

            buildCommon.put("parent_id", postId);
            buildCommon.put("comment_id", commentId);
            buildCommon.put("rank", countSelf);
            buildCommon.put("type", "post_comment");
            buildCommon.put("level", 1); // 一级评论level 为1
            buildCommon.put("clicked_content", contentType);

            buildCommon.put("position", keyword);
            // inbox_tab_name is added only when position is exactly "inbox". Any other position,
            // or a null one, leaves it out.
            if (Intrinsics.areEqual(keyword, "inbox")) {
                buildCommon.put("inbox_tab_name", SOURCE);
            }
            // Sent as a click; trackShowComment sends the same fields, minus clicked_content, as
            // impr_comment.
            ReportManager.reportEvent("click_comment", buildCommon);
        }
    }

    @Override
    public void reportComment(long l, String reason, String reasonType, long CommentId) {
        // A null reason or reasonType throws before anything is forwarded.
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(reasonType, "reasonType");
        AbsCommentViewModel absCommentViewModel = this.commentViewModel;
        if (absCommentViewModel != null) {
            absCommentViewModel.reportComment(l, reason, reasonType, CommentId);
        }
    }

    @Override
    public void onReportDialogShow(FeedbackCommentReportDialog reportDialog) {
        if (reportDialog != null) {
            // Tags the report dialog as coming from a post comment.
            reportDialog.setEnterType("post_comment");
        }
    }

    @Override
    public void trackShowComment(CommentModel commentModel) {
        AbsCommentViewModel model = this.commentViewModel;
        PostDetailViewModel viewModel = model instanceof PostDetailViewModel ? (PostDetailViewModel) model : null;
        if (viewModel != null) {
            String bookId = viewModel.origin;
            long postId = viewModel.postId;
            long commentId = commentModel.commentId;
            long countSelf = getDisplayIndex(commentModel);
            String keyword = viewModel.keyword;
            String SOURCE = viewModel.source;
            Intrinsics.checkNotNullParameter(bookId, "bookId");

            Intrinsics.checkNotNullParameter(keyword, "position");

            Intrinsics.checkNotNullParameter(SOURCE, "tabName");

            Params buildCommon = new Params();

            buildCommon.put("parent_id", postId);
            buildCommon.put("comment_id", commentId);
            buildCommon.put("rank", countSelf);
            buildCommon.put("type", "post_comment");
            buildCommon.put("level", 1); // 一级评论level 为1

            buildCommon.put("position", keyword);
            // Same inbox rule as the click event.
            if (Intrinsics.areEqual(keyword, "inbox")) {
                buildCommon.put("inbox_tab_name", SOURCE);
            }
            ReportManager.reportEvent("impr_comment", buildCommon);
        }
    }

}

/*
 * Adapts the second-level reply row to a post detail screen by forwarding its actions to the
 * comment view model and reporting analytics events. Only the popup ids and the tracking events
 * require a PostDetailViewModel; the other actions need just a non-null view model. Unlike the
 * first-level holder, likes target DiggTargetType.Reply. The tracking events take comment_id from
 * the reply id, rank from countReplyBefore, and level from the inherited replyState.
 */
package com.fenrivel.novel.feature.social.post.holder;

import android.view.ViewGroup;

import analytics.event.Params;
import app.report2.ReportManager;
import app.social.comment.model.CommentLevel2Model;
import app.social.comment.model.CommentModel;
import post.model.PostCommentServiceInfo;
import app.comment.popup.CommentPopupWindow;

import com.fenrivel.novel.feature.social.comment.holder.AbsLevel2CommentHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.feature.social.post.viewmodel.PostDetailViewModel;
import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog;
import com.fenrivel.novel.rpc.model.DiggTargetType;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class PostCommentReplyHolder extends AbsLevel2CommentHolder<PostCommentServiceInfo> {
    public final AbsCommentViewModel replyViewModel;



    public PostCommentReplyHolder(ViewGroup viewGroup, AbsCommentViewModel viewModel, String from) {
        // The base receives the view model too; this holder keeps its own reference for the
        // overrides below.
        super(viewGroup, null, viewModel, 2);
        this.replyViewModel = viewModel;
    }

    @Override
    public void setActionMenu(CommentPopupWindow mPopupWindow) {
        AbsCommentViewModel model = this.replyViewModel;
        PostDetailViewModel viewModel = (model instanceof PostDetailViewModel ? (PostDetailViewModel) model : null);
        if (viewModel != null) {
            if (mPopupWindow != null) {
                // origin must parse as a long or this throws NumberFormatException. The zeros and
                // 14 are passed as they are.
                CommentPopupWindow.updateIds(mPopupWindow, Long.parseLong(viewModel.origin), 0L, 0L, 0L, 14);
            }
        }
    }

    @Override
    public void updateCommentState(long commentId, long status) {
        AbsCommentViewModel absCommentViewModel = this.replyViewModel;
        if (absCommentViewModel != null) {
            // Forwards to the view model with the id and status unchanged.
            absCommentViewModel.updateCommentCounts(commentId, status);
        }
    }


    @Override
    public Observable<Integer> diggComment(long commentId, boolean isDigg) {
        AbsCommentViewModel absCommentViewModel = this.replyViewModel;
        // Names Reply as the like target explicitly. It returns null when there is no view model,
        // so callers must check.
        return absCommentViewModel != null ? absCommentViewModel.diggComment(commentId, isDigg, DiggTargetType.Reply) : null;
    }

    @Override
    public void trackClickComment(String contentType, CommentModel commentModel) {
        AbsCommentViewModel model = this.replyViewModel;
        PostDetailViewModel viewModel = model instanceof PostDetailViewModel ? (PostDetailViewModel) model : null;
        if (viewModel != null) {
            String bookId = viewModel.origin;
            long postId = viewModel.postId;
            // The cast requires the model to be a CommentLevel2Model; any other CommentModel
            // throws ClassCastException. The reply id stands in for comment_id.
            long commentId = ((CommentLevel2Model) commentModel).replyId;
            // rank counts the replies before this one, as computed by the base holder.
            long countSelf = countReplyBefore(commentModel);
            // level is the inherited replyState at call time, not a fixed value.
            int replyState = this.replyState;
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
            buildCommon.put("level", replyState);
            buildCommon.put("clicked_content", contentType);

            buildCommon.put("position", keyword);
            // inbox_tab_name is added only when position equals "inbox".
            if (Intrinsics.areEqual(keyword, "inbox")) {
                buildCommon.put("inbox_tab_name", SOURCE);
            }
            // Sent as a click; trackShowComment sends the same fields, minus clicked_content, as
            // impr_comment.
            ReportManager.reportEvent("click_comment", buildCommon);
        }
    }

    @Override
    public void reportComment(long l, String reason, String reasonType, long parentCommentId) {
        // A null reason or reasonType throws before anything is forwarded.
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(reasonType, "reasonType");
        AbsCommentViewModel absCommentViewModel = this.replyViewModel;
        if (absCommentViewModel != null) {
            absCommentViewModel.reportComment(l, reason, reasonType, parentCommentId);
        }
    }

    @Override
    public void showReportDialog(FeedbackCommentReportDialog reportDialog) {
        if (reportDialog != null) {
            // Tags the report dialog as coming from a post comment.
            reportDialog.setEnterType("post_comment");
        }
    }

    @Override
    public void trackShowComment(CommentModel commentModel) {
        AbsCommentViewModel model = this.replyViewModel;
        PostDetailViewModel viewModel = model instanceof PostDetailViewModel ? (PostDetailViewModel) model : null;
        if (viewModel != null) {
            String bookId = viewModel.origin;
            long postId = viewModel.postId;
            // Same cast rule as the click path: the model must be a CommentLevel2Model.
            long commentId = ((CommentLevel2Model) commentModel).replyId;
            long countSelf = countReplyBefore(commentModel);
            int replyState = this.replyState;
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
            buildCommon.put("level", replyState);

            buildCommon.put("position", keyword);
            // Same inbox rule as the click event.
            if (Intrinsics.areEqual(keyword, "inbox")) {
                buildCommon.put("inbox_tab_name", SOURCE);
            }
            ReportManager.reportEvent("impr_comment", buildCommon);
        }
    }

}

/*
 * Binds the top-level comment row in the post detail list. It passes likes, counts and reports to
 * the shared comment view model. It sends "click_comment" and "impr_comment" events with the post
 * id and the comment's display rank, and paints the top background with the detail view model's
 * color. The background fades out or in once for each flag that is set on the request, and each
 * flag is cleared after use.
 */
package com.fenrivel.novel.feature.social.post.holder;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import analytics.event.Params;
import app.report2.ReportManager;
import app.social.comment.model.CommentModel;
import post.model.PostReplyRequest;

import com.fenrivel.novel.feature.social.comment.holder.AbsLevel1CommentHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.feature.social.post.viewmodel.PostDetailViewModel;
import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog;
import app.comment.popup.CommentPopupWindow;

import ebooks.reader.mytopia.social.R;

import io.reactivex.Observable;

public final class PostTopCommentHolder extends AbsLevel1CommentHolder<PostReplyRequest> {

    public final AbsCommentViewModel commentViewModel;
    /**
     * Background view that is colored and faded in or out in bindData.
     */
    public View topBgView;

    public PostTopCommentHolder(ViewGroup parent, AbsCommentViewModel viewModel, String from) {
        super(parent, LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(R.layout.item_top_post_comment, parent, false), viewModel);

        this.commentViewModel = viewModel;
        this.topBgView = itemView.findViewById(R.id.view_top_bg);
    }

    @Override
    public void updateCommentState(long replyCount, long commentId) {
        if (commentViewModel != null) {
            commentViewModel.updateCommentCounts(replyCount, commentId);
        }
    }

    @Override
    public Observable<Integer> diggComment(long commentId, boolean isDigg) {
        // Returns null when the holder has no view model, so any caller must handle a null
        // Observable.
        if (commentViewModel != null) {
            return AbsCommentViewModel.diggComment$default(commentViewModel, commentId, isDigg, null, 4, null);
        }
        return null;
    }

    @Override
    public void trackClickComment(String clickedContent, CommentModel data) {
        AbsCommentViewModel abstractModel = commentViewModel;
        if (!(abstractModel instanceof PostDetailViewModel)) {
            abstractModel = null;
        }
        PostDetailViewModel detailModel = (PostDetailViewModel) abstractModel;
        if (detailModel != null) {
            long parentId = detailModel.postId;
            long commentId = data.commentId;
            // The rank is the comment's display index from the base holder, so clicks and
            // impressions report the same rank.
            long rank = getDisplayIndex(data);
            String position = detailModel.keyword;
            String tabName = detailModel.source;
            Params params = new Params();
            params.put("parent_id", parentId);
            params.put("comment_id", commentId);
            params.put("rank", rank);
            params.put("type", "post_comment");
            params.put("level", 1);
            params.put("clicked_content", clickedContent);
            params.put("position", position);
            // As in PostHolder, the tab name is added only for the "inbox" position.
            if (position.equals("inbox")) {
                params.put("inbox_tab_name", tabName);
            }
            ReportManager.reportEvent("click_comment", params);
        }
    }

    @Override
    public void reportComment(long commentId, String reason, String reasonType, long replyId) {
        if (commentViewModel != null) {
            commentViewModel.reportComment(commentId, reason, reasonType, replyId
            );
        }
    }

    @Override
    public void trackShowComment(CommentModel data) {
        AbsCommentViewModel abstractModel = commentViewModel;
        if (!(abstractModel instanceof PostDetailViewModel)) {
            abstractModel = null;
        }
        PostDetailViewModel detailModel = (PostDetailViewModel) abstractModel;
        if (detailModel != null) {
            long parentId =  detailModel.postId;
            long commentId = data.commentId;
            long rank = getDisplayIndex(data);
            String position = detailModel.keyword;
            String tabName = detailModel.source;
            Params params = new Params();
            params.put("parent_id", parentId);
            params.put("comment_id", commentId);
            params.put("rank", rank);
            params.put("type", "post_comment");
            params.put("level", 1);
            params.put("position", position);
            if (position.equals("inbox")) {
                params.put("inbox_tab_name", tabName);
            }
            ReportManager.reportEvent("impr_comment", params);
        }
    }

    @Override
    public void onReportDialogShow(FeedbackCommentReportDialog dialog) {
        if (dialog != null) {
            // Marks the report dialog as coming from a post comment.
            dialog.setEnterType("post_comment");
        }
    }

    @Override
    public void onMorePopupCreated(CommentPopupWindow popupWindow) {
        AbsCommentViewModel abstractModel = viewModel;
        if (!(abstractModel instanceof PostDetailViewModel)) {
            abstractModel = null;
        }
        PostDetailViewModel detailModel = (PostDetailViewModel) abstractModel;
        if (detailModel != null && popupWindow != null) {
            // The origin string must hold a decimal number, because Long.parseLong throws on
            // anything else. Nothing is done if the view model is not a PostDetailViewModel or the
            // popup is null.
            String postId = detailModel.origin;
            CommentPopupWindow.updateIds(popupWindow,
                    Long.parseLong(postId),
                    0L, 0L, 0L,14);
        }
    }

    @Override
    public void bindData(PostReplyRequest data, int position) {
        // The base holder binds the comment first, and this method then changes only the top
        // background.
        super.bindData(data, position);

        AbsCommentViewModel abstractModel = viewModel;
        if (!(abstractModel instanceof PostDetailViewModel)) {
            abstractModel = null;
        }
        PostDetailViewModel detailModel = (PostDetailViewModel) abstractModel;
        if (detailModel != null) {
            String color = detailModel.sort;
            int bgColor;
            // The color may come without a leading '#'.
            try {
                // Example: "FF8800" is parsed as "#FF8800", while "#FF8800" is parsed as given. A
                // value that fails to parse falls back to a fixed color.
                bgColor = color.length() > 0 && color.charAt(0) != '#' ? Color.parseColor("#" + color)
                        : Color.parseColor(color);
            } catch (Throwable e) {
                bgColor = Color.parseColor("#D3E5DE");
            }
            topBgView.setBackgroundColor(bgColor);
        }

        // Clearing each flag before the animation starts means a later rebind of the same request
        // does not play it again. Each fade takes 200 ms.
        if (data.expanded2) {
            data.expanded2 = false;
            ObjectAnimator animator = ObjectAnimator.ofFloat(topBgView, "alpha", new float[]{1.0f, 0.0f});
            animator.setDuration(200L);
            animator.start();
        }

        // showPinned fades the background from transparent back to fully opaque.
        if (data.showPinned) {
            data.showPinned = false;
            ObjectAnimator animator = ObjectAnimator.ofFloat(topBgView, "alpha", new float[]{0.0f, 1.0f});
            animator.setDuration(200L);
            animator.start();
        }
    }
}

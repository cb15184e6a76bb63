/*
 * Top comment row for the author-speak screen, built on the generic level-1 comment holder. Count
 * updates, likes and reports are forwarded to the view model passed in, and each is skipped when
 * that model is null. When it is an AuthorSpeakViewModel, its pageSource and pageName go out as
 * book and group ids on click and impression events, and are also parsed as longs for the
 * more-actions popup. bindData runs the base binding first, then tints the top background and
 * plays one-shot fade animations driven by flags on the model.
 */
package com.fenrivel.novel.feature.social.authorspeak.holder;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import analytics.event.Params;
import app.report2.ReportManager;
import app.social.authorspeak.model.PostCommentModel;
import app.social.comment.model.CommentModel;
import app.comment.popup.CommentPopupWindow;

import com.fenrivel.novel.feature.social.authorspeak.AuthorSpeakViewModel;
import com.fenrivel.novel.feature.social.comment.holder.AbsLevel1CommentHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog;

import io.reactivex.Observable;

/**
 * 顶部评论的holder
 */
public final class AuthorSpeakTopCommentHolder extends AbsLevel1CommentHolder<PostCommentModel> {
    /**
     * The same object handed to the base constructor; the overrides below reach the view model
     * through this field.
     */
    public final AbsCommentViewModel viewModel3;
    public View topBackground;

    public AuthorSpeakTopCommentHolder(ViewGroup parent, AbsCommentViewModel viewModel3) {
        // The inflated item_top_post_comment view, the parent and the view model all go to the
        // base holder.
        super(parent, LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(ebooks.reader.mytopia.social.R.layout.item_top_post_comment, parent, false), viewModel3);
        this.viewModel3 = viewModel3;
        topBackground = itemView.findViewById(ebooks.reader.mytopia.social.R.id.view_top_bg);
    }

    /**
     * 更新评论数量
     */
    @Override
    public void updateCommentState(long parentId, long commentId) {
        AbsCommentViewModel absCommentViewModel = this.viewModel3;
        if (absCommentViewModel != null) {
            absCommentViewModel.updateCommentCounts(parentId, commentId);
        }
    }

    /**
     * 评论点赞
     */
    @Override
    public Observable<Integer> diggComment(long comment_id, boolean like) {
        AbsCommentViewModel absCommentViewModel = this.viewModel3;
        if (absCommentViewModel != null) {
            // Delegates the like or unlike to the view model, leaving its remaining argument at
            // the default.
            return AbsCommentViewModel.diggComment$default(absCommentViewModel, comment_id, like, null, 4, null);
        }
        // With no view model the result is null, so callers must handle a null Observable.
        return null;
    }

    /**
     * 评论点击
     */
    @Override
    public void trackClickComment(String value, CommentModel data) {
        long display_rank;

        AbsCommentViewModel model = viewModel3;
        // Any other view model type sends no event at all.
        AuthorSpeakViewModel authorSpeakViewModel = (model instanceof AuthorSpeakViewModel) ? (AuthorSpeakViewModel) model : null;

        if (authorSpeakViewModel != null) {
            String bookId = authorSpeakViewModel.pageSource;
            String chapterId = authorSpeakViewModel.pageName;

            long comment_id = data.commentId;
            // rank is the base holder's display index for this comment.
            display_rank = getDisplayIndex(data);

            String type = "author_note";
            int level = 1;
            Params params = new Params();
            params.put("book_id", bookId);
            params.put("group_id", chapterId);
            params.put("comment_id", comment_id);
            params.put("rank", display_rank);
            params.put("type", type);
            params.put("level", level);
            params.put("clicked_content", value);
            ReportManager.report("click_comment", params);
        }
    }

    /**
     * 评论举报
     */
    @Override
    public void reportComment(long reportType, String reason, String reasonType, long replyNumber) {
        AbsCommentViewModel absCommentViewModel = this.viewModel3;
        if (absCommentViewModel != null) {
            absCommentViewModel.reportComment(reportType, reason, reasonType, replyNumber);
        }
    }

    /**
     * Impression counterpart of trackClickComment: it sends the same fields without
     * clicked_content, as impr_comment.
     */
    @Override
    public void trackShowComment(CommentModel data) {
        long comment_id;
        long display_rank;

        AbsCommentViewModel model = viewModel3;
        AuthorSpeakViewModel authorSpeakViewModel = (model instanceof AuthorSpeakViewModel) ? (AuthorSpeakViewModel) model : null;

        if (authorSpeakViewModel != null) {
            String bookId = authorSpeakViewModel.pageSource;
            String chapterId = authorSpeakViewModel.pageName;

            comment_id = data.commentId;
            display_rank = getDisplayIndex(data);

            String type = "author_note";

            int level = 1;
            Params params = new Params();
            params.put("book_id", bookId);
            params.put("group_id", chapterId);
            params.put("comment_id", comment_id);
            params.put("rank", display_rank);
            params.put("type", type);
            params.put("level", level);
            ReportManager.report("impr_comment", params);
        }
    }

    @Override
    public void onReportDialogShow(FeedbackCommentReportDialog dialog) {
        if (dialog != null) {
            // Tags the report dialog so its entry point is recorded as topic_comment.
            dialog.setEnterType("topic_comment");
        }
    }

    @Override
    public void onMorePopupCreated(CommentPopupWindow morePopup) {
        AuthorSpeakViewModel authorSpeakViewModel = viewModel instanceof AuthorSpeakViewModel ? (AuthorSpeakViewModel) viewModel : null;
        if (authorSpeakViewModel != null && morePopup != null) {
            // pageSource and pageName must be numeric strings here, because Long.parseLong throws
            // NumberFormatException otherwise. The two trailing ids are passed as 0.
            CommentPopupWindow.updateIds$default(morePopup, Long.parseLong(authorSpeakViewModel.pageSource), Long.parseLong(authorSpeakViewModel.pageName), 0L, 0L, 12);
        }
    }

    @Override
    public void bindData(PostCommentModel data, int position) {
        super.bindData(data, position);

        if (viewModel != null) {
            // A missing '#' is prepended, and anything Color.parseColor rejects, including a null
            // sort, falls back to the fixed colour.
            String colorValue = viewModel.sort;
            int backgroundColor;
            try {
                // 没有 # 前缀时补上
                if (colorValue.length() > 0 && colorValue.charAt(0) != '#') {
                    backgroundColor = Color.parseColor("#" + colorValue);
                } else {
                    backgroundColor = Color.parseColor(colorValue);
                }
            } catch (Throwable e) {
                backgroundColor = Color.parseColor("#D3E5DE");
            }
            topBackground.setBackgroundColor(backgroundColor);
        }

        // Each flag is cleared before its 200 ms animation starts, so a later rebind of the same
        // model does not replay it. Deletion fades the top background out, and editing fades it
        // back in.
        if (data.isDeleted) {
            data.isDeleted = false;
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(topBackground, "alpha", 1.0f, 0.0f);
            objectAnimator.setDuration(200L);
            objectAnimator.start();
        }

        if (data.isEditing) {
            data.isEditing = false;
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(topBackground, "alpha", 0.0f, 1.0f);
            objectAnimator.setDuration(200L);
            objectAnimator.start();
        }

    }

}

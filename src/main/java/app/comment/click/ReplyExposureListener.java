/*
 * Reports an impression for a reply the first time its row is visible on screen. Registered as a
 * pre-draw hook, it checks the item view's global visible rect; if any part is visible it sets the
 * model's isShown flag and passes holder and view-model values to
 * CommentEventReporter.reportImprComment. The tab, source and comment id come only from a
 * CommentDetailViewModel; any other view model, or none, sends null for them. The hook removes
 * itself after this one pass either way.
 */
package app.comment.click;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.fenrivel.novel.feature.social.comment.holder.CommentDetailReplyHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.feature.social.comment.viewmodel.CommentDetailViewModel;

import app.social.comment.model.CommentDetailReplyModel;
import app.social.comment.model2.CommentEventReporter;

public final class ReplyExposureListener implements ViewTreeObserver.OnPreDrawListener {
    public final CommentDetailReplyModel model;
    public final CommentDetailReplyHolder holder;
    public final int position;

    public ReplyExposureListener(CommentDetailReplyModel model, CommentDetailReplyHolder holder, int position) {
        this.model = model;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onPreDraw() {
        // isShown lives on the model, so each reply is reported at most once while that model
        // object is kept.
        if (!model.isShown) {
            Rect rect = new Rect();
            // getGlobalVisibleRect returns false when no part of the view is on screen; isShown
            // then stays false so a later registration can report it.
            if (holder.itemView.getGlobalVisibleRect(rect)) {
                model.isShown = true;
                CommentEventReporter reporter = CommentEventReporter.INSTANCE;
                long commentId = holder.bookId;
                long groupId = holder.itemId;
                long replyId = model.replyId;
                // The position is sent 1-based: the row at position 0 is reported as 1.
                int nextPosition = position + 1;
                String fromPage = holder.commentType;
                AbsCommentViewModel viewModel = holder.viewModel;
                String tab = null;
                CommentDetailViewModel commentDetailViewModel = (viewModel instanceof CommentDetailViewModel) ? (CommentDetailViewModel) viewModel : null;
                if (commentDetailViewModel != null) {
                    tab = commentDetailViewModel.enterFrom;
                }
                int tabType = holder.replyLevel;
                CommentDetailViewModel commentDetailViewModel2 = (viewModel instanceof CommentDetailViewModel) ? (CommentDetailViewModel) viewModel : null;
                String source = commentDetailViewModel2 != null ? commentDetailViewModel2.reportPosition : null;
                CommentDetailViewModel commentDetailViewModel3 = (viewModel instanceof CommentDetailViewModel) ? (CommentDetailViewModel) viewModel : null;
                reporter.reportImprComment(
                        commentId,
                        groupId,
                        replyId,
                        nextPosition,
                        fromPage,
                        tab,
                        tabType,
                        source,
                        commentDetailViewModel3 != null ? Long.valueOf(commentDetailViewModel3.commentId) : null);
            }
        }
        // Removal happens whether or not an impression was sent, so an off-screen row is checked
        // on this frame only.
        holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}

/*
 * Reports visibility of a comment in the comment detail view the first time its row is on screen
 * during a draw pass. It sends a comment show event through CommentEventReporter and, when the
 * holder's view model is a CommentDetailViewModel, also a show_book event through ReportManager
 * built from that view model's fields. The listener removes itself after its first call, and the
 * model's isShown flag keeps a comment from being reported twice.
 */
package app.comment.click;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import analytics.event.Params;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.social.comment.model.CommentDetailModel;
import app.social.comment.model2.CommentEventReporter;

import com.fenrivel.novel.feature.social.comment.holder.CommentDetailHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.feature.social.comment.viewmodel.CommentDetailViewModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class CommentDetailExposure implements ViewTreeObserver.OnPreDrawListener {
    public final CommentDetailModel comment;
    public final CommentDetailHolder holder;
    public final int position;

    public CommentDetailExposure(CommentDetailModel commentDetailModel, CommentDetailHolder commentDetailHolder, int position) {
        this.comment = commentDetailModel;
        this.holder = commentDetailHolder;
        this.position = position;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        // Skipped when isShown is already set; the listener still unregisters below.
        if (!this.comment.isShown) {
            Rect rect = new Rect();
            // getGlobalVisibleRect returns false when no part of the view is visible, so an
            // off-screen row is not reported, and since the listener is removed below, this
            // listener will not report it later.
            if (this.holder.itemView.getGlobalVisibleRect(rect)) {
                CommentDetailModel commentDetailModel = this.comment;
                commentDetailModel.isShown = true;
                CommentEventReporter commentEventReporter = CommentEventReporter.INSTANCE;
                CommentDetailHolder commentDetailHolder = this.holder;
                long itemId = commentDetailHolder.itemId;
                long targetId = commentDetailHolder.getTargetId();
                long commentId = commentDetailModel.commentId;
                // One-based rank: position 2 is sent as 3.
                int rank = this.position + 1;
                String commentScene = commentDetailHolder.getCommentScene();
                String moduleName = null;
                // Each cast to CommentDetailViewModel falls back to null when the view model is
                // another type or missing, so enterFrom, reportPosition and the view model's
                // commentId are then passed as null.
                AbsCommentViewModel absCommentViewModel = commentDetailHolder.viewModel;
                if (!(absCommentViewModel instanceof CommentDetailViewModel)) {
                    absCommentViewModel = null;
                }
                CommentDetailViewModel commentDetailViewModel = (CommentDetailViewModel) absCommentViewModel;
                String enterFrom = commentDetailViewModel != null ? commentDetailViewModel.enterFrom : null;
                int sourceType = commentDetailHolder.getSourceType();
                AbsCommentViewModel absCommentViewModel2 = this.holder.viewModel;
                if (!(absCommentViewModel2 instanceof CommentDetailViewModel)) {
                    absCommentViewModel2 = null;
                }
                CommentDetailViewModel commentDetailViewModel2 = (CommentDetailViewModel) absCommentViewModel2;
                String reportPosition = commentDetailViewModel2 != null ? commentDetailViewModel2.reportPosition : null;
                AbsCommentViewModel absCommentViewModel3 = this.holder.viewModel;
                if (!(absCommentViewModel3 instanceof CommentDetailViewModel)) {
                    absCommentViewModel3 = null;
                }
                CommentDetailViewModel commentDetailViewModel3 = (CommentDetailViewModel) absCommentViewModel3;
                commentEventReporter.reportCommentShow(itemId, targetId, commentId, rank, commentScene, enterFrom, sourceType, reportPosition, commentDetailViewModel3 != null ? Long.valueOf(commentDetailViewModel3.commentId) : null);
                AbsCommentViewModel absCommentViewModel4 = this.holder.viewModel;
                if (!(absCommentViewModel4 instanceof CommentDetailViewModel)) {
                    absCommentViewModel4 = null;
                }
                CommentDetailViewModel commentDetailViewModel4 = (CommentDetailViewModel) absCommentViewModel4;
                // Without a CommentDetailViewModel the show_book event is not sent at all.
                if (commentDetailViewModel4 != null) {
                    long bookId = commentDetailViewModel4.bookId;
                    String showEnterFrom = commentDetailViewModel4.enterFrom;
                    long reportCommentId = commentDetailViewModel4.commentId;
                    String inboxTabName = commentDetailViewModel4.reportPosition;
                    long commentUserId = commentDetailViewModel4.commentUserId;
                    PageRecorder pageRecorder = commentDetailViewModel4.dialogParams;
                    // module_name from the dialog's extra params is used only when it is a String;
                    // any other type or a missing entry leaves it null.
                    Serializable serializable = pageRecorder != null ? pageRecorder.extraParams.get("module_name") : null;
                    if (serializable instanceof String) {
                        moduleName = (String) serializable;
                    }
                    Params params = new Params();
                    params.put("book_id", bookId);
                    // Intrinsics.areEqual is null-safe, so a null enterFrom takes the else branch.
                    // For "inbox" the module name is fixed and inbox_tab_name carries
                    // reportPosition; otherwise module_name comes from the extra params and may be
                    // null.
                    if (Intrinsics.areEqual(showEnterFrom, "inbox")) {
                        params.put("module_name", "inbox");
                        params.put("inbox_tab_name", inboxTabName);
                    } else {
                        params.put("module_name", moduleName);
                    }
                    params.put("page_type", "chapter_comment");
                    params.put("detail_page_position", "comment");
                    params.put("comment_id", reportCommentId);
                    // user_id is added only for positive IDs; 0 or a negative value leaves the key
                    // out.
                    if (commentUserId > 0) {
                        params.put("user_id", commentUserId);
                    }
                    ReportManager.onReport("show_book", params);
                }
            }
        }
        // Removed on every call, visible or not, so this listener runs at most once; returning
        // true lets the current draw go ahead.
        this.holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}

/*
 * Handles a tap tied to the book info of a detail comment. When the comment carries book info, it
 * reports a click_book event built from the CommentDetailViewModel's fields and then may show the
 * search_click_18_popup_content toast.
 */
package app.comment.click;

import android.view.View;

import analytics.event.Params;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.image.ToastHelper;
import app.social.comment.model.CommentDetailModel;

import com.fenrivel.novel.feature.social.comment.holder.CommentDetailHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.feature.social.comment.viewmodel.CommentDetailViewModel;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import ebooks.reader.mytopia.R;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class CommentDetailPelneFenClick implements View.OnClickListener {
    public final CommentDetailModel comment;
    public final CommentDetailHolder holder;

    public CommentDetailPelneFenClick(CommentDetailModel commentDetailModel, CommentDetailHolder commentDetailHolder) {
        this.comment = commentDetailModel;
        this.holder = commentDetailHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ApiBookInfo apiBookInfo = this.comment.bookInfo;
        // With no bookInfo the tap does nothing: no event and no toast.
        if (apiBookInfo != null) {
            AbsCommentViewModel absCommentViewModel = this.holder.viewModel;
            if (!(absCommentViewModel instanceof CommentDetailViewModel)) {
                absCommentViewModel = null;
            }
            CommentDetailViewModel commentDetailViewModel = (CommentDetailViewModel) absCommentViewModel;
            // The click_book event is sent only when the view model is a CommentDetailViewModel,
            // but the toast check below runs either way.
            if (commentDetailViewModel != null) {
                long bookId = commentDetailViewModel.bookId;
                String enterFrom = commentDetailViewModel.enterFrom;
                long commentId = commentDetailViewModel.commentId;
                String inboxTabName = commentDetailViewModel.reportPosition;
                long commentUserId = commentDetailViewModel.commentUserId;
                PageRecorder pageRecorder = commentDetailViewModel.dialogParams;
                Serializable moduleName = null;
                // module_name from the dialog's extra params is kept only when it is a String;
                // otherwise it stays null and is written as null in the else branch.
                Serializable moduleValue = pageRecorder != null ? pageRecorder.extraParams.get("module_name") : null;
                if (moduleValue instanceof String) {
                    moduleName = moduleValue;
                }
                Params params = new Params();
                params.put("book_id", bookId);
                // Null-safe comparison: for "inbox" the module name is fixed and inbox_tab_name is
                // added from reportPosition.
                if (Intrinsics.areEqual(enterFrom, "inbox")) {
                    params.put("module_name", "inbox");
                    params.put("inbox_tab_name", inboxTabName);
                } else {
                    params.put("module_name", (String) moduleName);
                }
                params.put("page_type", "chapter_comment");
                params.put("detail_page_position", "comment");
                params.put("comment_id", commentId);
                // user_id is left out for 0 or negative IDs.
                if (commentUserId > 0) {
                    params.put("user_id", commentUserId);
                }
                // The keys match those of the show_book event sent in CommentDetailExposure.
                ReportManager.onReport("click_book", params);
            }
            // filteredByPelneFen is compared as the string "1". Any other value, including null,
            // shows no toast.
            if (Intrinsics.areEqual(apiBookInfo.filteredByPelneFen, "1")) {
                ToastHelper.showToast(R.string.search_click_18_popup_content);
            }
        }
    }
}

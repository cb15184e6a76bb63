/*
 * Handles the score layout's request to open the comment list by sending two reports. The first is
 * a comment exposure for the helper's book and current chapter at position "reader_end"; the
 * second is a click on the reader-end module with clicked_content "book_comment". Book id,
 * chapter, name, type and report params are read from the shared helper at click time, so the
 * reports carry whatever the helper holds at that moment.
 */
package app.comment.helper2;

import android.content.Context;

import analytics.event.Params;

import app.player.callback.AppUtils;
import app.report2.ReportManager;
import app.social.route.SocialRouter;

import com.fenrivel.novel.feature.social.view.BookScoreLayout;

import kotlin.jvm.internal.Intrinsics;

public final class BookCommentClickListener implements BookScoreLayout.OnTryOpenCommentListListener {
    public final Context context;
    public final CommentHelper helper;

    public BookCommentClickListener(CommentHelper commentHelper, Context context) {
        this.helper = commentHelper;
        this.context = context;
    }

    @Override // com.fenrivel.novel.feature.social.view.BookScoreLayout.OnTryOpenCommentListListener
    public void onTryOpenCommentList() {
        SocialRouter socialRouter = SocialRouter.INSTANCE;
        Context hostContext = this.context;
        CommentHelper commentHelper = this.helper;
        socialRouter.reportCommentExposure(hostContext, commentHelper.bookId, commentHelper.currentChapterId, commentHelper.bookName, commentHelper.bookType, "reader_end", 0, commentHelper.reportParams, null);
        CommentHelper commentHelper2 = this.helper;
        String bookId = commentHelper2.bookId;
        // The helper's bookId was already checked non-null in its constructor, so this check
        // passes for any helper built normally.
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter("book_comment", "clickedContent");
        Params params = new Params();
        params.put("book_id", bookId);
        params.put("module_name", "mark");
        params.put("clicked_content", "book_comment");
        ReportManager.reportEvent("click_reader_end_module", params);
    }
}

/*
 * Click handler for the reader menu's comment button. It opens a comment page through the reader's
 * comment actions with the current theme, then always reports a click_reader event with
 * clicked_content chapter_comment.
 */
package app.reader.menu.download;

import android.content.Context;

import analytics.event.Params;
import app.comment.model.CommentActions;
import app.player.callback.AppUtils;
import app.reader.bookdetail.BookDetailPageLineModel;
import app.view.host.ViewHost;
import app.report2.ReportManager;
import app.share.util.ShareUtils;

import com.fenrivel.novel.feature.bookreader.menu.ReaderMenuDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CommentClickFunction extends Lambda implements Function1 {
    public final ReaderMenuDialog this$0;

    public CommentClickFunction(ReaderMenuDialog dialog) {
        super(1);
        this.this$0 = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        ShareUtils.logReaderOperation("click comment btn");
        ReaderMenuDialog dialog = this.this$0;
        ViewHost readerDelegate = dialog.readerContext3.dataController;
        // The page opens only when both the data controller and its comment actions are non-null;
        // the event below is reported either way.
        if (readerDelegate != null) {
            CommentActions delegate = readerDelegate.getCommentActions();
            if (delegate != null) {
                Context context = dialog.getContext();
                AppUtils.openUrlPage(delegate, context, "reader_config", null, dialog.readerClient.readerConfig.getTheme(), 4, null);
            }
        }
        // Unlike the catalog and night-mode handlers, this one checks for the detail page by
        // testing the current page data directly for BookDetailPageLineModel, and it adds no
        // genre.
        boolean isNewDetailPage = dialog.readerClient.frameController.getCurrentPageData() instanceof BookDetailPageLineModel;
        String bookId = dialog.getBookId();
        Params params = new Params();
        params.put("book_id", bookId);
        params.put("clicked_content", "chapter_comment");
        if (isNewDetailPage) {
            params.put("is_new_detail_page", 1);
        }
        ReportManager.reportEvent("click_reader", params);
        return Unit.INSTANCE;
    }
}

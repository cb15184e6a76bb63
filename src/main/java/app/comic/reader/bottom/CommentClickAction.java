/*
 * Runs when the comic reader's comment entry is tapped. It reports a "click_reader" event with
 * clicked content "comment" and the comic genre. It then opens the comment page through the bottom
 * bar's comment dispatcher, using the bar's context.
 */
package app.comic.reader.bottom;

import android.content.Context;

import app.comment.model.CommentActions;
import app.comic.reader.data.ComicReaderDataSource;
import app.player.callback.AppUtils;
import analytics.event.Params;
import app.report2.ReportManager;
import app.book.model.BookCategory;

import com.fenrivel.novel.feature.comic.ui.widget.ComicReaderBottom;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A Kotlin Lambda of arity zero, so callers run it through Function0.invoke.
 */
public final class CommentClickAction extends Lambda<Object> implements Function0<Object> {

    public final ComicReaderBottom readerBottom;

    public CommentClickAction(ComicReaderBottom readerBottom) {
        super(0);
        this.readerBottom = readerBottom;
    }

    public final Object invoke() {
        String bookId;
        ComicReaderDataSource readerState = this.readerBottom.readerState;
        // Without reader state the book id is reported as null, and the event is still sent.
        if (readerState != null) {
            bookId = readerState.getBookId();
        } else {
            bookId = null;
        }

        Params reportParams = new Params();
        reportParams.put("book_id", bookId);
        reportParams.put("clicked_content", "comment");
        reportParams.put("genre", BookCategory.COMIC.getValue());
        ReportManager.reportEvent("click_reader", reportParams);

        CommentActions commentDispatcher = this.readerBottom.getCommentDispatcher();
        // No page opens when the bar has no comment dispatcher, but the click has already been
        // reported.
        if (commentDispatcher != null) {
            Context context = this.readerBottom.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            AppUtils.openUrlPage(commentDispatcher, context, "reader_config", null, 0, 12, null);
        }
        // Returns Unit because the action has no result.
        return Unit.INSTANCE;
    }
}

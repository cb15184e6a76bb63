/*
 * Handles a tap on the comic reader's add-to-bookshelf button. It first reports an "add_bookshelf"
 * analytics event tagged with the book, the reader tool position and the comic genre. It then asks
 * the bookshelf manager to add the book for the signed-in user. The result comes back on the main
 * thread, where AddToBookshelfSuccessAction or AddToBookshelfErrorConsumer updates the same
 * ComicReaderBottom.
 */
package app.comic.reader.bottom;

import android.view.View;

import app.account.AccountManager2;
import app.book.history.draft.BookHistoryDraft;
import app.book.model.BookCategory;
import app.book.model.BookKind;
import app.player.callback.AppUtils;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import analytics.event.Params;

import com.fenrivel.novel.feature.comic.ui.widget.ComicReaderBottom;


import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class AddToBookshelfClickListener implements View.OnClickListener {

    /**
     * The book that each tap adds; it is also sent as "book_id" in the report.
     */
    public final String bookId;
    public final ComicReaderBottom readerBottom;

    public AddToBookshelfClickListener(String bookId, ComicReaderBottom readerBottom) {
        this.bookId = bookId;
        this.readerBottom = readerBottom;
    }

    public final void onClick(View v) {
        // The page recorder comes from the bottom bar's context and may be null. In that case the
        // module name is sent as null and "from_push" is left out.
        PageRecorder recorder = AppUtils.getPageRecordFromObject(readerBottom.getContext());
        String bookId = this.bookId;
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Params params = AppUtils.buildReportExtras(recorder);
        params.put("book_id", bookId);
        params.put("position", "reader_tool");
        params.put("genre", BookCategory.COMIC.getValue());
        params.put("reader_end_module_name", recorder != null ? recorder.extraParams.get("reader_end_module_name") : null);
        // "from_push" is copied only when the recorder holds exactly "1"; any other value or a
        // missing entry leaves the key out.
        if (Intrinsics.areEqual(recorder != null ? recorder.extraParams.get("from_push") : null, "1")) {
            params.put("from_push", "1");
        }
        // The event is reported before the request is made, so it counts taps whether or not the
        // add succeeds.
        ReportManager.reportEvent("add_bookshelf", params);
        // Sends a one-element list holding a draft of kind READ. Both callbacks run on the main
        // thread because both touch views.
        Disposable disposable = BookShelfManager.getInstance().addToBookshelf(AccountManager2.getInstance().getUserIdString(), AppUtilsKt.singletonListOf(new BookHistoryDraft(this.bookId, BookKind.READ))).observeOn(AndroidSchedulers.mainThread()).subscribe(new AddToBookshelfSuccessAction(readerBottom), new AddToBookshelfErrorConsumer(readerBottom));
        Intrinsics.checkNotNullExpressionValue(disposable, "private fun updateAddShe\u2026       })\n        }\n    }");
    }
}

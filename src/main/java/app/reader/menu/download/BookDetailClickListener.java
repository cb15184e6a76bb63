/*
 * Opens the book detail page from the reader menu, using the book info held by the reader client's
 * book provider. When that info is null it only logs an error and leaves the dialog open.
 * Otherwise it navigates, reports click_note with the book id and dismisses the menu dialog.
 */
package app.reader.menu.download;

import android.view.View;

import analytics.event.Params;
import app.book.model.BookCategory;
import app.image.LogUtils2;
import app.navigation.AppNavigator;
import app.player.callback.AppUtils;
import app.reader.BookReaderUsageUtils;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;
import com.fenrivel.novel.feature.bookreader.menu.ReaderMenuDialog;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import reader.ReaderClient;

public final class BookDetailClickListener implements View.OnClickListener {
    public final ReaderMenuDialog dialog;

    public BookDetailClickListener(ReaderMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ReaderClient readerClient = this.dialog.readerClient;
        ApiBookInfo bookInfo = BookReaderUsageUtils.getBookProvider(readerClient).getBookInfo();
        if (bookInfo == null) {
            LogUtils2.errorLogAlt("BookGoDetail", "bookInfo is null,can't go detail");
        } else {
            // The detail page gets bookInfo.id plus a one-element list holding bookInfo itself;
            // the other positional arguments are literals.
            AppNavigator.openBookDetail(AppNavigator.INSTANCE, this.dialog.getContext(), bookInfo.id, AppUtils.getPageRecordFromObject(this.dialog.getContext()), null, 0, 0, false, BookCategory.NOVEL.getValue(),
                    null, null, false, null, AppUtilsKt.singletonListOf(bookInfo), null,
                    null, null, null, null, 257912);
            String bookId = this.dialog.getBookId();
            // The report uses the dialog's book id, not bookInfo.id, and falls back to an empty
            // string so params never carry null.
            if (bookId == null) {
                bookId = "";
            }

            Params params = new Params();
            params.put("book_id", bookId);
            ReportManager.onReport("click_note", params);
            // Dismissal happens only on the non-null path, after navigation and reporting.
            this.dialog.dismiss();
        }
    }
}

/*
 * Click handler for the reader menu's catalog button, run as a one-argument Kotlin function that
 * receives the clicked View. It opens the catalog, posts an UnderlineStyle bus event and closes
 * any chapter-before ad popup. It then reports a click_reader event and returns Unit.
 */
package app.reader.menu.download;

import android.view.View;

import analytics.event.Params;
import app.book.model.BookCategory;
import app.report2.ReportManager;
import app.reader.underline2.UnderlineStyle;
import app.share.util.ShareUtils;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.novel.advert.chapterbeforead.api.ChapterBeforeAdDelegator;
import com.fenrivel.novel.feature.bookreader.menu.ReaderMenuDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CatalogClickFunction extends Lambda implements Function1 {
    public final ReaderMenuDialog this$0;

    public CatalogClickFunction(ReaderMenuDialog dialog) {
        super(1);
        this.this$0 = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a View; it goes straight to openCatalog.
        View view = (View) obj;
        ShareUtils.logReaderOperation("click catalog btn");
        this.this$0.openCatalog(view);
        BusProvider.post(new UnderlineStyle(1001));
        ChapterBeforeAdDelegator.INSTANCE.closePopup(this.this$0.readerContext3);
        String bookId = this.this$0.getBookId();
        boolean isNewDetailPage = ReaderMenuDialog.isNewDetailPage(this.this$0);
        Params params = new Params();
        params.put("book_id", bookId);
        params.put("clicked_content", "catalogue");
        params.put("genre", BookCategory.NOVEL.getValue());
        // is_new_detail_page is sent only when true; otherwise the key is absent rather than 0.
        if (isNewDetailPage) {
            params.put("is_new_detail_page", 1);
        }
        ReportManager.reportEvent("click_reader", params);
        return Unit.INSTANCE;
    }
}

/*
 * Handles a click on the bottom bar's catalogue entry as an RxJava Consumer. While the resolution
 * dialog is on screen the click is only logged. Otherwise the catalog button view goes to the
 * bar's navigation listener, and a "click_reader" event with content "catalogue" is reported.
 */
package app.comic.reader.bottom;

import android.view.View;
import android.widget.FrameLayout;

import app.analytics.Args;
import app.book.model.BookCategory;
import app.comic.reader.data.ComicReaderDataSource;
import app.image.LogUtils2;
import app.report2.ReportManager;

import com.fenrivel.novel.feature.comic.ui.widget.ComicReaderBottom;

import io.reactivex.functions.Consumer;

public final class CatalogClickConsumer<T> implements Consumer<Object> {
    public final ComicReaderBottom readerBottom;

    public CatalogClickConsumer(ComicReaderBottom bottom) {
        this.readerBottom = bottom;
    }

    @Override
    public final void accept(Object obj) {
        FrameLayout frameLayout = this.readerBottom.resolutionDialog;
        // This early return skips both the navigation and the report, so the catalogue cannot open
        // over the resolution dialog.
        if (frameLayout != null && frameLayout.isShown()) {
            LogUtils2.infoLogAlt("ComicReaderBottom", "click catalog with resolution click");
            return;
        }
        View view = this.readerBottom.catalogButton;
        if (view != null) {
            ComicReaderBottom.ComicBottomNavListener comicBottomNavListener = this.readerBottom.getComicBottomNavListener();
            if (comicBottomNavListener != null) {
                comicBottomNavListener.onNavViewClick(view);
            }
        }
        // The report is sent even when the catalog button or the navigation listener is null. The
        // book id is null when there is no reader state.
        ComicReaderDataSource comicReaderDataSource = this.readerBottom.readerState;
        Args args = new Args();
        args.put("book_id", comicReaderDataSource != null ? comicReaderDataSource.getBookId() : null);
        args.put("clicked_content", "catalogue");
        args.put("genre", BookCategory.COMIC.getValue());
        ReportManager.onReport("click_reader", args);
    }
}

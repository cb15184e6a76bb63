/*
 * Click handler for the reader menu's night-mode button, run as a one-argument Kotlin function
 * whose argument is ignored. It posts an UnderlineStyle bus event and closes the chapter-before ad
 * popup, then toggles the theme. From theme 5 it restores the last day theme kept in the reader
 * style and reports night_mode_off; from any other theme it applies theme 5 and reports
 * night_mode_on.
 */
package app.reader.menu.download;

import analytics.event.Params;
import app.book.model.BookCategory;
import app.report2.ReportManager;
import app.reader.underline2.UnderlineStyle;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.novel.advert.chapterbeforead.api.ChapterBeforeAdDelegator;
import com.fenrivel.novel.feature.bookreader.menu.ReaderMenuDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import reader.draw.listener.ReaderMenuDialog2;

public final class NightModeClickFunction extends Lambda implements Function1 {
    public final ReaderMenuDialog this$0;

    public NightModeClickFunction(ReaderMenuDialog dialog) {
        super(1);
        this.this$0 = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        BusProvider.post(new UnderlineStyle(1002));
        ChapterBeforeAdDelegator.INSTANCE.closePopup(this.this$0.readerContext3);
        // Theme 5 is the night theme.
        if (this.this$0.getThemeId() == 5) {
            // The dialog is read through its ReaderMenuDialog2 type to reach readerContext.style,
            // which holds the day theme to return to.
            ReaderMenuDialog2 menuDialog = this.this$0;
            menuDialog.applyTheme(menuDialog.readerContext.style.getLastDayTheme());
            String bookId = this.this$0.getBookId();
            boolean isNewDetailPage = ReaderMenuDialog.isNewDetailPage(this.this$0);
            Params params = new Params();
            params.put("book_id", bookId);
            params.put("clicked_content", "night_mode_off");
            params.put("genre", BookCategory.NOVEL.getValue());
            if (isNewDetailPage) {
                params.put("is_new_detail_page", 1);
            }
            ReportManager.reportEvent("click_reader", params);
        } else {
            this.this$0.applyTheme(5);
            String bookId = this.this$0.getBookId();
            boolean isNewDetailPage = ReaderMenuDialog.isNewDetailPage(this.this$0);
            Params params = new Params();
            params.put("book_id", bookId);
            params.put("clicked_content", "night_mode_on");
            params.put("genre", BookCategory.NOVEL.getValue());
            if (isNewDetailPage) {
                params.put("is_new_detail_page", 1);
            }
            ReportManager.reportEvent("click_reader", params);
        }
        // The no-argument applyTheme() runs after either branch, once the new theme id is set.
        this.this$0.applyTheme();
        return Unit.INSTANCE;
    }
}

/*
 * Reports a reader_leave click for the fragment's book id, with the comic genre, under the
 * click_reader event, then asks the activity to go back; ComicClientSetup runs it from the toolbar
 * back area.
 */
package app.comic.reader.ui;

import androidx.fragment.app.FragmentActivity;

import analytics.event.Params;
import app.report2.ReportManager;
import app.book.model.BookCategory;

import com.fenrivel.novel.feature.comic.page.ComicFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LeaveReaderAction extends Lambda<Unit> implements Function0<Unit> {
    public final FragmentActivity activity;
    public final ComicFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        String bookId = this.fragment.bookId;
        String clickedContent = "reader_leave";
        Params params = new Params();
        params.put("book_id", bookId);
        params.put("clicked_content", clickedContent);
        params.put("genre", BookCategory.COMIC.getValue());
        ReportManager.reportEvent("click_reader", params);
        // Going back is left to the activity's onBackPressed and happens only after the event has
        // been reported.
        this.activity.onBackPressed();
        return Unit.INSTANCE;
    }

    public LeaveReaderAction(ComicFragment comicFragment, FragmentActivity fragmentActivity) {
        super(0);
        this.fragment = comicFragment;
        this.activity = fragmentActivity;
    }
}

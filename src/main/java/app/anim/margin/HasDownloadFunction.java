/*
 * Kotlin two-argument function that takes a book id and a numeric type and returns the list view's
 * download status check for that pair.
 */
package app.anim.margin;

import com.fenrivel.novel.pages.library.history.BookHistoryListView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HasDownloadFunction extends Lambda implements Function2 {

    public final BookHistoryListView listView;

    public HasDownloadFunction(BookHistoryListView bookHistoryListView) {
        super(2);
        listView = bookHistoryListView;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        String bookId = (String) obj;
        // The second argument may be any Number and is narrowed with intValue, so an Integer or a
        // Long both work.
        int type = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        return listView.checkDownloadStatus(bookId, type);
    }
}

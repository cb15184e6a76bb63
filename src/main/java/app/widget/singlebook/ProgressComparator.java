/*
 * Orders reading-history entries newest first. For each entry it prefers the update time from the
 * read progress stored for the same book id and type, and falls back to the entry's own update
 * time when no progress is recorded in the map.
 */
package app.widget.singlebook;

import app.book.db.BookProgress;
import app.book.history.draft.BookKey;
import app.book.history.entity.BookHistory;
import app.settings.ssconfig.AppUtilsKt;

import java.util.Comparator;
import java.util.HashMap;

public final class ProgressComparator<T> implements Comparator<BookHistory> {
    public final HashMap<BookKey, BookProgress> progressByKey;

    public ProgressComparator(HashMap<BookKey, BookProgress> progressByKey) {
        this.progressByKey = progressByKey;
    }

    @Override
    public final int compare(BookHistory a, BookHistory b) {
        // The lookup rebuilds a BookKey from id and type, so it matches only entries that the
        // caller put into the map under an equal key.
        BookProgress progressA = this.progressByKey.get(new BookKey(a.bookId, a.bookType));
        // times are negated so that the most recently updated book comes first
        Long timeA = -(progressA != null ? progressA.updateTime : a.updateTime);
        BookProgress progressB = this.progressByKey.get(new BookKey(b.bookId, b.bookType));
        // Example: times 100 and 200 become -100 and -200, so the entry updated at 200 sorts ahead
        // of the one at 100.
        return AppUtilsKt.compareNullable(timeA, -(progressB != null ? progressB.updateTime : b.updateTime));
    }
}
